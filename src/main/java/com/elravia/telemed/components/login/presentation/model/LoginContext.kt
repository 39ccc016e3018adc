/*
 * Mutable login state held in one scoped instance, so later steps can read the organization,
 * tokens and credentials that earlier steps set.
 */
package com.elravia.telemed.components.login.presentation.model

import com.elravia.telemed.components.login.domain.model.Organization
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject
import javax.inject.Named

/**
 * buildInOrgId comes from the binding named BuiltInOrganizationId and may be null; the token and
 * credential fields start as empty strings rather than null.
 */
@PerFeature
class LoginContext @Inject constructor(@Named("BuiltInOrganizationId") val buildInOrgId: Int?) {
    var organization: Organization? = null
    var organizationList: List<Organization> = emptyList()
    var tosToken: String = ""
    var loginToken: String = ""
    var resetPasswordToken: String = ""
    var maskedPhoneNumber: String? = null
    var targetAppointmentId: String? = null
    var externalId = ""
    var email = ""
    var password = ""
}
