package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.ClientType
import com.elravia.telemed.components.login.data.exception.LoginBlockException
import com.elravia.telemed.components.login.domain.model.FindOrganizationInput
import com.elravia.telemed.components.login.domain.model.LoginData
import com.elravia.telemed.components.login.domain.model.SubmitOtpInput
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

class SubmitOtpUseCase @Inject constructor(
    @Repository
    private val loginRepository: ILoginRepository,
    private val sessionManager: IJwtSessionManager,
    private val pushNotificationManager: PushNotificationManager,
    private val languageManager: FemiLanguageManager,
    private val loginBlocker: LoginBlocker,
    private val dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<SubmitOtpUseCase.Params, LoginData>(dispatchersProvider.default) {

    override suspend fun execute(params: Params): LoginData {
        val timezone = TimeZone.getDefault().id
        val currentLanguage = languageManager.getCurrentLanguage()

        val submitOtpInput = SubmitOtpInput(
            params.orgId,
            params.email,
            params.loginToken,
            params.otp,
            currentLanguage,
            timezone,
            params.externalId,
            sessionManager.userType
        )

        // User type 0 is a patient, 1 is a provider
        val loginDataResponse = try {
            when (sessionManager.userType) {
                UserType.PATIENT -> loginRepository.submitPatientOtpAndProceed(submitOtpInput)
                UserType.CLINICIAN -> loginRepository.submitOtp(submitOtpInput)
                else -> throw IllegalStateException("Unknown user type")
            }
        } catch (t: LoginBlockException) {
            loginBlocker.onUserBlocked(t.unfreezeTimestamp)
            throw t
        }

        val (userInfo, _queueEnforcementType, fetchedAppointmentInfo, _jwt, _refreshToken) = loginDataResponse

        sessionManager.inTransaction {
            organizationId = params.orgId
            userId = userInfo.userId
            email = userInfo.email
            policyId = userInfo.externalId
            userAvatar = userInfo.avatar

            refreshToken = _refreshToken
            jwt = _jwt
            _queueEnforcementType?.let {
                queueEnforcementType = it
            }
        }

        fetchedAppointmentInfo?.also {
            val (appointmentId, timestamp) = it
            sessionManager.fetchedAppointmentId = appointmentId
            sessionManager.fetchedAppointmentTimestamp = timestamp.toDouble()
        }

        // Client type id expected by the organization settings query
        val clientType = when (sessionManager.userType) {
            UserType.PATIENT -> ClientType.PATIENT_PORTAL
            UserType.CLINICIAN -> ClientType.CLINICIAN_PORTAL
            else -> throw IllegalStateException("Cant map userType to clientType")
        }

        withContext(dispatchersProvider.io) {
            joinAll(
                launch {
                    val organizationSettings = loginRepository.getOrganizationSettings(clientType)
                    sessionManager.organizationSettings = organizationSettings
                },
                launch {
                    val findOrganization = loginRepository.findOrganization(
                        FindOrganizationInput(
                            params.orgId,
                            languageManager.getCurrentLanguage(),
                            sessionManager.userType
                        )
                    )
                    sessionManager.organizationLogo = findOrganization.logo
                    sessionManager.organizationLogoLabels = (findOrganization.logoLabels
                        .map { LogoLabel(it.first, it.second) }
                    )
                },
                launch {
                    loginRepository.updateProfile(
                        UpdateProfileInput(
                            timezone,
                            languageManager.getCurrentLanguage()
                        )
                    )
                },
                launch {
                    pushNotificationManager.registerPushTokenAsync()
                }
            )
        }

        val redirectToAppointmentId = when {
            sessionManager.userType != UserType.PATIENT
                    || !sessionManager.organizationSettings.redirectPatientToNearestAppointment -> {
                Optional.empty()
            }

            else -> loginRepository.getNearestAppointmentId()
        }

        return LoginData(loginDataResponse, redirectToAppointmentId)
    }

    data class Params(
        val orgId: Int,
        val loginToken: String,
        val otp: String,
        val email: String?,
        val externalId: String?
    )

}
