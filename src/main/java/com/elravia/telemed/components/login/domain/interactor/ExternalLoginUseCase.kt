/*
 * Signs a user in with a token from outside the app and, when the login succeeds, turns that
 * result into a full local session. The repository answers the login call first. On success, the
 * organization is looked up and the tokens, user profile, logo and queue and appointment data are
 * written into the session manager. Only after that does it fetch organization settings, register
 * for push and send the device time zone and language. A response that is not a Success is
 * returned as is, with no session changes.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.domain.model.ExternalLoginResponse
import com.elravia.telemed.components.login.domain.model.FindOrganizationInput
import com.elravia.telemed.components.login.domain.model.UpdateProfileInput
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.components.notifications.data.PushNotificationManager
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.data.LogoLabel
import com.elravia.telemed.core.language.FemiLanguageManager

import java.util.TimeZone

import javax.inject.Inject

class ExternalLoginUseCase @Inject constructor(
    @Repository private val loginRepository: ILoginRepository,
    private val sessionManager: IJwtSessionManager,
    private val languageManager: FemiLanguageManager,
    private val pushNotificationManager: PushNotificationManager,
    dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<ExternalLoginUseCase.Params, ExternalLoginResponse>(dispatchersProvider.default) {

    override suspend fun execute(params: Params): ExternalLoginResponse {
        val response = loginRepository.externalLogin(params.externalToken)
        if (response is ExternalLoginResponse.Success) {
            // Destructuring is by position, so reordering the properties of Success changes which
            // value each name receives.
            val (orgId, refreshToken, token, jwtInfo) = response

            // The stored user type is read once here and reused later for the settings request.
            val userType = sessionManager.userType
            val organization = loginRepository.findOrganization(
                FindOrganizationInput(
                    orgId,
                    languageManager.currentLanguage,
                    userType
                )
            )

            // Each pair becomes one label, with first and second in that order, so ("a", "b")
            // gives LogoLabel("a", "b").
            val logoLabels = organization.logoLabels.map { LogoLabel(it.first, it.second) }

            val (
                userInfo,
                queueEnforcement,
                appointmentInfo) = jwtInfo

            // These writes happen before and outside the transaction and replace any values left
            // from an earlier session. A missing type becomes "UNENFORCED", and a missing
            // appointment becomes id "" and timestamp 0.0.
            sessionManager.queueEnforcementType = jwtInfo.queueEnforcementType ?: "UNENFORCED"
            sessionManager.fetchedAppointmentId = jwtInfo.fetchedAppointmentInfo?.id ?: ""
            sessionManager.fetchedAppointmentTimestamp = (jwtInfo.fetchedAppointmentInfo?.timestamp ?: 0L).toDouble()

            sessionManager.inTransaction {
                this.jwt = token
                this.refreshToken = refreshToken
                this.organizationId = orgId
                this.userId = userInfo.userId
                this.phoneNumber = userInfo.phoneNumber
                this.email = userInfo.email
                this.userFirstName = userInfo.firstName
                this.userMiddleName = userInfo.middleName
                this.userLastName = userInfo.lastName
                this.userAvatar = userInfo.avatar
                this.userTitle = userInfo.title
                this.organizationLogo = organization.logo
                this.organizationLogoLabels = logoLabels

                // This is applied only when non-null, so the "UNENFORCED" default set above stays
                // in place otherwise.
                if (queueEnforcement != null) {
                    this.queueEnforcementType = queueEnforcement
                }
            }

            // This overrides the id and timestamp defaults set above whenever the token carries
            // appointment info.
            appointmentInfo?.let {
                sessionManager.fetchedAppointmentId = it.id
                sessionManager.fetchedAppointmentTimestamp = it.timestamp.toDouble()
            }

            // The following calls run only after the transaction has stored the new jwt and
            // organization id.
            sessionManager.organizationSettings =
                loginRepository.getOrganizationSettings(userType)

            pushNotificationManager.registerPushTokenAsync()

            val currentTimeZone = TimeZone.getDefault().id
            loginRepository.updateProfile(UpdateProfileInput(currentTimeZone, languageManager.currentLanguage))
        }
        return response
    }

    data class Params(
        val externalToken: String
    )
}
