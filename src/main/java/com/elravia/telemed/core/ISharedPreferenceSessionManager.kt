/*
 * Declares persisted session data: tokens, device and instance ids, user profile and contact
 * fields, and organization settings and branding. inTransaction runs a block with the manager as
 * receiver, so several properties can be set in one call.
 */
package com.elravia.telemed.core

import com.elravia.telemed.core.data.LogoLabel

interface ISharedPreferenceSessionManager {
    var organizationId: Int
    var refreshToken: String?
    var jwt: String?
    val deviceId: String
    val instanceId: String
    var userId: String?
    var userTitle: String
    var userFirstName: String
    var userMiddleName: String
    var userLastName: String
    var userAvatar: String
    var phoneNumber: String?
    var email: String?
    var termsAndConditions: String
    var policyId: String?
    var queueEnforcementType: String
    var organizationSettings: OrganizationSettings
    var organizationLogo: String
    var organizationLogoLabels: List<LogoLabel>
    var availabilityCalendarUrlTemplate: String

    fun inTransaction(func: ISharedPreferenceSessionManager.() -> Unit)
}
