/*
 * Copies organization data field for field between the domain Organization and the presentation
 * OrganizationModel, in both directions.
 */
package com.elravia.telemed.components.login.presentation.mapper

import com.elravia.telemed.components.login.domain.model.Organization
import com.elravia.telemed.components.login.presentation.model.OrganizationModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class OrganizationMapper @Inject constructor() : BaseMapper<Organization, OrganizationModel>() {
    override fun map(from: Organization): OrganizationModel {
        // Arguments are positional, so their order must track the OrganizationModel constructor.
        // Swapping two parameters of the same type there would silently mix fields.
        return OrganizationModel(
            from.orgId,
            from.name,
            from.logo,
            from.logoLabels,
            from.isDefaultLogo,
            from.hasTermsAndConditions,
            from.levelCode,
            from.patientLoginMethod
        )
    }

    /**
     * Mirrors map in the same order, so reverse(map(x)) carries x's field values.
     */
    override fun reverse(to: OrganizationModel): Organization {
        return Organization(
            to.orgId,
            to.name,
            to.logo,
            to.logoLabels,
            to.isDefaultLogo,
            to.hasTermsAndConditions,
            to.levelCode,
            to.patientLoginMethod
        )
    }
}
