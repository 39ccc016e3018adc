/*
 * Declares the suspend network calls of the login flow, from organization lookup through
 * credential or external-token login, OTP steps, password handling and terms acceptance to session
 * info and logout. Each call suspends, so it must be made from a coroutine or another suspend
 * function. Calls returning Unit carry no result, so a caller learns of their outcome only by
 * whether the call returns.
 */
package com.elravia.telemed.components.login.data.network

import com.elravia.telemed.components.login.domain.model.AcceptTermsAndConditionsInput
import com.elravia.telemed.components.login.domain.model.ChangePasswordInput
import com.elravia.telemed.components.login.domain.model.CredentialsInput
import com.elravia.telemed.components.login.domain.model.ExternalLoginResponse
import com.elravia.telemed.components.login.domain.model.FindOrganizationInput
import com.elravia.telemed.components.login.domain.model.GetTermsAndConditionsInput
import com.elravia.telemed.components.login.domain.model.IdLoginInput
import com.elravia.telemed.components.login.domain.model.Organization
import com.elravia.telemed.components.login.domain.model.ResendOtpInput
import com.elravia.telemed.components.login.domain.model.ResetPasswordConfirmInput
import com.elravia.telemed.components.login.domain.model.ResetPasswordInput
import com.elravia.telemed.components.login.domain.model.SessionInfo
import com.elravia.telemed.components.login.domain.model.SubmitCredentialsResponse
import com.elravia.telemed.components.login.domain.model.SubmitOtpInput
import com.elravia.telemed.components.login.domain.model.SubmitOtpResponse
import com.elravia.telemed.components.login.domain.model.UpdateProfileInput
import com.elravia.telemed.core.OrganizationSettings

import java.util.Optional

interface ILoginApi {

    suspend fun getOrganizationList(userType: Int): List<Organization>

    /**
     * Overloaded on input type: passing CredentialsInput or IdLoginInput picks which login runs,
     * and both yield SubmitCredentialsResponse.
     */
    suspend fun login(input: CredentialsInput): SubmitCredentialsResponse

    suspend fun login(input: IdLoginInput): SubmitCredentialsResponse

    suspend fun externalLogin(externalToken: String): ExternalLoginResponse

    suspend fun submitOtp(input: SubmitOtpInput): SubmitOtpResponse

    /**
     * Takes and returns the same types as submitOtp, so only the patient-specific name tells the
     * two apart at this level.
     */
    suspend fun submitPatientOtpAndProceed(input: SubmitOtpInput): SubmitOtpResponse

    suspend fun resetPassword(input: ResetPasswordInput)

    suspend fun resetPasswordConfirm(input: ResetPasswordConfirmInput)

    suspend fun changePassword(input: ChangePasswordInput)

    suspend fun getSessionInfo(): SessionInfo

    suspend fun findOrganization(input: FindOrganizationInput): Organization

    suspend fun logout()

    suspend fun getTermsAndConditions(input: GetTermsAndConditionsInput): String

    /**
     * Shares its SubmitOtpResponse result type with the OTP submissions above.
     */
    suspend fun acceptTermsAndConditions(input: AcceptTermsAndConditionsInput): SubmitOtpResponse

    suspend fun resendOtp(input: ResendOtpInput)

    suspend fun updateProfile(input: UpdateProfileInput)

    /**
     * Uses java.util.Optional, so a missing appointment id comes back as an empty Optional rather
     * than null.
     */
    suspend fun getNearestAppointmentId(): Optional<String>

    suspend fun checkResetPasswordToken(resetPasswordToken: String)

    suspend fun getOrganizationSettings(clientType: Int): OrganizationSettings
}
