/*
 * Ignores its string argument and returns readAndUpdate for the main phone number resource code
 * from the role resources passed at construction.
 */
package com.elravia.telemed.components.account.presentation.view

import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.utils.extentions.readAndUpdate

internal class PhonePermissionCheck(private val resources: List<RoleResource>) : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return resources.readAndUpdate(ResourceCode.USER_ACCOUNT_PHONE_NUMBER)
    }
}
