/*
 * Declares the suspending operations a login data source must provide: password or id sign-in,
 * external-token sign-in, one-time-code submission and resend, organization lookup and settings,
 * password reset and change, terms acceptance, session info, profile update and logout. Inputs
 * arrive as domain model objects or plain values, and results come back as domain models, so
 * callers never see how the data is obtained. Both code-submission methods and
 * acceptTermsAndConditions return SubmitOtpResponse, so a caller can handle those three results
 * the same way.
 */
package com.elravia.telemed.components.login.data.source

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

interface ILoginDataStore {

    /**
     * Overloaded by the IdLoginInput version below; the compiler picks one by the argument's
     * static type, and both yield the same SubmitCredentialsResponse.
     */
    suspend fun login(input: CredentialsInput): SubmitCredentialsResponse

    suspend fun login(input: IdLoginInput): SubmitCredentialsResponse

    suspend fun externalLogin(externalToken: String): ExternalLoginResponse

    suspend fun submitOtp(input: SubmitOtpInput): SubmitOtpResponse

    suspend fun submitPatientOtpAndProceed(input: SubmitOtpInput): SubmitOtpResponse

    suspend fun resendOtp(input: ResendOtpInput)

    suspend fun getOrganizationList(userType: Int): List<Organization>

    suspend fun findOrganization(input: FindOrganizationInput): Organization

    suspend fun resetPassword(input: ResetPasswordInput)

    suspend fun resetPasswordConfirm(input: ResetPasswordConfirmInput)

    suspend fun changePassword(input: ChangePasswordInput)

    suspend fun checkResetPasswordToken(resetPasswordToken: String)

    suspend fun getOrganizationSettings(clientType: Int): OrganizationSettings

    suspend fun getTermsAndConditions(input: GetTermsAndConditionsInput): String

    suspend fun acceptTermsAndConditions(input: AcceptTermsAndConditionsInput): SubmitOtpResponse

    suspend fun getSessionInfo(): SessionInfo

    suspend fun updateProfile(input: UpdateProfileInput)

    /**
     * Returns java.util.Optional rather than a nullable String, so a caller must unwrap it to
     * learn whether an id came back.
     */
    suspend fun getNearestAppointmentId(): Optional<String>

    suspend fun logout()
}
