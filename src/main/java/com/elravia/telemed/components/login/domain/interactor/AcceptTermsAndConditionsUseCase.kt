/*
 * Completes a login by sending the user's terms-and-conditions acceptance to the login repository,
 * then saves the returned identity, tokens and optional fetched appointment into the session
 * manager. It then picks a client type from the session's user type and runs four network tasks at
 * once on the IO dispatcher, waiting for all of them. Only after that does it choose the
 * nearest-appointment value, because that choice reads organization settings written by one of
 * those tasks. A LoginBlockException anywhere in the flow is reported to the login blocker and
 * rethrown.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.ClientType
import com.elravia.telemed.components.login.data.exception.LoginBlockException
import com.elravia.telemed.components.login.domain.model.AcceptTermsAndConditionsInput
import com.elravia.telemed.components.login.domain.model.FindOrganizationInput
import com.elravia.telemed.components.login.domain.model.LoginData
import com.elravia.telemed.components.login.domain.model.UpdateProfileInput
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.components.notifications.data.PushNotificationManager
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.data.LogoLabel
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.utils.LoginBlocker

import java.util.Optional

import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The base use case gets the default dispatcher, so execute runs there and switches to IO only for
 * the concurrent block.
 */
class AcceptTermsAndConditionsUseCase @Inject constructor(@Repository private val loginRepository: ILoginRepository,
                                                          private val sessionManager: IJwtSessionManager,
                                                          private val pushNotificationManager: PushNotificationManager,
                                                          private val languageManager: FemiLanguageManager,
                                                          private val loginBlocker: LoginBlocker,
                                                          private val dispatchersProvider: DispatchersProvider) : CoroutineUseCase<AcceptTermsAndConditionsUseCase.Params, LoginData>(dispatchersProvider.default) {

    override suspend fun execute(params: Params): LoginData {
        // Language and user type are read from their managers at call time.
        val loginInput = AcceptTermsAndConditionsInput(params.orgId, params.externalId, params.loginToken, languageManager.currentLanguage, sessionManager.userType)
        try {
            val loginOutput = loginRepository.acceptTermsAndConditions(loginInput)
            // Destructuring is positional, so each name gets the output's component in declaration
            // order, whatever the name.
            val (userInfo, _queueEnforcementType, fetchedAppointmentInfo, _jwt, _refreshToken) = loginOutput
            with(sessionManager) {
                // The session writes are grouped in one inTransaction block.
                inTransaction {
                    organizationId = params.orgId
                    userId = userInfo.userId
                    email = userInfo.email
                    policyId = userInfo.externalId
                    userAvatar = userInfo.avatar
                    refreshToken = _refreshToken
                    jwt = _jwt
                    // A null queue enforcement type leaves the value already stored in the
                    // session.
                    _queueEnforcementType?.let {
                        queueEnforcementType = it
                    }
                }
            }

            fetchedAppointmentInfo?.let {
                val (appointmentId, appointmentTimestamp) = it
                sessionManager.fetchedAppointmentId = appointmentId
                // The timestamp is stored as a Double, so a value like 1700000000 becomes 1.7E9.
                sessionManager.fetchedAppointmentTimestamp = appointmentTimestamp.toDouble()
            }
            // user type 0 maps to client type 2, user type 1 to client type 1
            val clientType = when (sessionManager.userType) {
                UserType.PATIENT -> ClientType.PATIENT_PORTAL
                UserType.CLINICIAN -> ClientType.CLINICIAN_PORTAL
                else -> {
                    // error throws IllegalStateException, which the LoginBlockException handler
                    // below does not catch.
                    error("Cant map userType to clientType")
                }
            }
            withContext(dispatchersProvider.io) {
                // The four launches are children of the withContext scope. A failure in any one
                // cancels the others and is rethrown from withContext.
                joinAll(
                        launch {
                            // This write has to finish before the redirect check below reads
                            // organizationSettings. withContext returning after joinAll guarantees
                            // that.
                            sessionManager.organizationSettings = loginRepository.getOrganizationSettings(clientType)
                        },
                        launch {
                            val organizationOutput = loginRepository.findOrganization(FindOrganizationInput(params.orgId, languageManager.currentLanguage, sessionManager.userType))
                            sessionManager.organizationLogo = organizationOutput.logo
                            // Each pair becomes a LogoLabel, with the first element first and the
                            // second element second.
                            sessionManager.organizationLogoLabels = organizationOutput.logoLabels.map {
                                LogoLabel(it.first, it.second)
                            }
                        },
                        launch {
                            // Sends the device's default zone ID, such as "Europe/Berlin",
                            // together with the current language.
                            val timezone = TimeZone.getDefault().id
                            loginRepository.updateProfile(UpdateProfileInput(timezone, languageManager.currentLanguage))
                        },
                        launch {
                            pushNotificationManager.registerPushTokenAsync()
                        }
                )
            }

            // only user type 0 is redirected to the nearest appointment, and only if the organization allows it
            val nearestAppointmentButton =
                    if (sessionManager.userType != UserType.PATIENT || !sessionManager.organizationSettings.redirectPatientToNearestAppointment)
                        // Non-patients, and patients whose organization turns redirect off, skip
                        // the repository call and get an empty Optional.
                        Optional.empty<String>()
                    else
                        loginRepository.getNearestAppointmentId()

            return LoginData(loginOutput, nearestAppointmentButton)
        } catch (e: LoginBlockException) {
            // The unfreeze timestamp is recorded before the exception is rethrown, so the caller
            // still sees the failure.
            loginBlocker.onUserBlocked(e.unfreezeTimestamp)
            throw e
        }
    }

    /**
     * orgId is written into the session and also reused for the organization lookup.
     */
    data class Params(val orgId: Int, val loginToken: String, val externalId: String)
}
