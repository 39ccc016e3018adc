/*
 * Declares the suspending operations of the login flow, each taking one input model and returning
 * either a response model or Unit, so every call must run inside a coroutine. The login paths
 * cover credentials, an id-based input and an external token. Further calls cover OTP submission
 * and resend, the password reset steps, organization lookup and settings, session data, profile
 * updates and terms acceptance. The interface fixes no call order between these operations.
 */
package com.elravia.telemed.components.login.domain.repository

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

/**
 * Only the contract is given here; which checks, requests or storage back each call depends on the
 * implementing class.
 */
interface ILoginRepository {

    suspend fun login(input: CredentialsInput): SubmitCredentialsResponse

    /**
     * Overload of login, chosen at compile time by the input type; both overloads return the same
     * SubmitCredentialsResponse.
     */
    suspend fun login(input: IdLoginInput): SubmitCredentialsResponse

    suspend fun externalLogin(externalToken: String): ExternalLoginResponse

    suspend fun logout()

    /**
     * Absence is expressed with java.util.Optional rather than a nullable String, so callers test
     * isPresent before reading the id.
     */
    suspend fun getNearestAppointmentId(): Optional<String>

    suspend fun submitOtp(input: SubmitOtpInput): SubmitOtpResponse

    /**
     * Same parameter and return types as submitOtp, so the two differ only in name at this level.
     */
    suspend fun submitPatientOtpAndProceed(input: SubmitOtpInput): SubmitOtpResponse

    suspend fun resendOtp(input: ResendOtpInput)

    suspend fun resetPassword(input: ResetPasswordInput)

    suspend fun checkResetPasswordToken(resetPasswordToken: String)

    suspend fun resetPasswordConfirm(input: ResetPasswordConfirmInput)

    /**
     * userType is a plain Int, so the interface itself does not limit which values may be passed.
     */
    suspend fun getOrganizationList(userType: Int): List<Organization>

    suspend fun getOrganizationSettings(clientType: Int): OrganizationSettings

    suspend fun changePassword(input: ChangePasswordInput)

    suspend fun getSessionInfo(): SessionInfo

    suspend fun findOrganization(input: FindOrganizationInput): Organization

    suspend fun updateProfile(input: UpdateProfileInput)

    /**
     * Returns the terms as a single String rather than a model.
     */
    suspend fun getTermsAndConditions(input: GetTermsAndConditionsInput): String

    /**
     * Returns the same SubmitOtpResponse type as the OTP calls.
     */
    suspend fun acceptTermsAndConditions(input: AcceptTermsAndConditionsInput): SubmitOtpResponse
}
