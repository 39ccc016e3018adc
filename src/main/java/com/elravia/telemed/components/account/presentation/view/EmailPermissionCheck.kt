/*
 * Predicate over a string it never reads, returning readAndUpdate for the email resource code in
 * the captured role resources.
 */
package com.elravia.telemed.components.account.presentation.view

import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.utils.extentions.readAndUpdate

internal class EmailPermissionCheck(private val resources: List<RoleResource>): (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return resources.readAndUpdate(ResourceCode.USER_ACCOUNT_EMAIL)
    }
}
