/*
 * Builds an Organization from OrganizationDetailsFragment: orgId and name are required and throw
 * IllegalArgumentException when null, while the other fields default to empty text, false or the
 * INTERNAL login method.
 */
package com.elravia.telemed.components.login.data.mapper

import com.elravia.telemed.apollo.fragment.OrganizationDetailsFragment
import com.elravia.telemed.components.login.domain.model.Organization
import com.elravia.telemed.components.login.domain.model.PatientLoginMethod
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class OrganizationFragmentMapper @Inject constructor() : BaseMapper<OrganizationDetailsFragment, Organization>() {
    override fun map(from: OrganizationDetailsFragment): Organization {
        // PatientLoginMethod.valueOf needs an exact constant name, so an unknown string from the
        // config throws IllegalArgumentException, while a null config or method yields INTERNAL.
        return Organization(
                orgId = from.orgId() ?: throw IllegalArgumentException("Required value was null."),
                name = from.name() ?: throw IllegalArgumentException("Required value was null."),
                logo = from.logo() ?: "",
                logoLabels = from.logoLabels().map {
                    // Each logo label becomes a locale-to-value Pair, keeping the fragment's
                    // order.
                    it.locale() to it.value()
                },
                isDefaultLogo = from.isDefaultLogo() ?: false,
                hasTermsAndConditions = from.config()?.hasTermsAndConditions() ?: false,
                levelCode = from.levelCode() ?: "",
                patientLoginMethod = PatientLoginMethod.valueOf(from.config()?.patientLoginMethod() ?: "INTERNAL")
        )
    }

    override fun reverse(to: Organization): Nothing {
        throw IllegalStateException("Not used")
    }

}
