/*
 * Predicate that disregards its input and returns readAndUpdate for the description resource code,
 * the same code that gates the profile row.
 */
package com.elravia.telemed.components.account.presentation.view

import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.utils.extentions.readAndUpdate

internal class ProfilePermissionCheck(private val resources: List<RoleResource>): (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return resources.readAndUpdate(ResourceCode.USER_ACCOUNT_DESCRIPTION)
    }
}
