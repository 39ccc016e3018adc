/*
 * Fulfils the login data store contract by forwarding each call to an injected ILoginApi, one
 * method to one method, passing the same argument and returning the api's result untouched. No
 * mapping, caching or error handling happens here: any exception thrown by the api reaches the
 * caller of this store unchanged. Because each method only suspends on the api call, cancelling
 * the calling coroutine applies to that call as well.
 */
package com.elravia.telemed.components.login.data.source

import com.elravia.telemed.components.login.data.network.ILoginApi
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
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import java.util.Optional
import javax.inject.Inject

class LoginRemoteDataStore @Inject constructor(
    @Api private val loginApi: ILoginApi
) : ILoginDataStore {

    /**
     * Each login overload resolves to the matching ILoginApi overload, because the argument keeps
     * its static type when passed on.
     */
    override suspend fun login(input: CredentialsInput): SubmitCredentialsResponse {
        return loginApi.login(input)
    }

    override suspend fun login(input: IdLoginInput): SubmitCredentialsResponse {
        return loginApi.login(input)
    }

    override suspend fun externalLogin(externalToken: String): ExternalLoginResponse {
        return loginApi.externalLogin(externalToken)
    }

    override suspend fun submitOtp(input: SubmitOtpInput): SubmitOtpResponse {
        return loginApi.submitOtp(input)
    }

    override suspend fun submitPatientOtpAndProceed(input: SubmitOtpInput): SubmitOtpResponse {
        return loginApi.submitPatientOtpAndProceed(input)
    }

    /**
     * Returning a Unit-typed call is the same as calling it and falling through; the method
     * completes once the api call completes.
     */
    override suspend fun resendOtp(input: ResendOtpInput) {
        return loginApi.resendOtp(input)
    }

    /**
     * userType is forwarded without any check, and the list is returned as received, whether or
     * not it is empty.
     */
    override suspend fun getOrganizationList(userType: Int): List<Organization> {
        return loginApi.getOrganizationList(userType)
    }

    override suspend fun resetPassword(input: ResetPasswordInput) {
        return loginApi.resetPassword(input)
    }

    override suspend fun resetPasswordConfirm(input: ResetPasswordConfirmInput) {
        return loginApi.resetPasswordConfirm(input)
    }

    override suspend fun changePassword(input: ChangePasswordInput) {
        return loginApi.changePassword(input)
    }

    override suspend fun findOrganization(input: FindOrganizationInput): Organization {
        return loginApi.findOrganization(input)
    }

    override suspend fun checkResetPasswordToken(resetPasswordToken: String) {
        return loginApi.checkResetPasswordToken(resetPasswordToken)
    }

    /**
     * clientType is forwarded as given; this class enforces no range on it.
     */
    override suspend fun getOrganizationSettings(clientType: Int): OrganizationSettings {
        return loginApi.getOrganizationSettings(clientType)
    }

    override suspend fun getTermsAndConditions(input: GetTermsAndConditionsInput): String {
        return loginApi.getTermsAndConditions(input)
    }

    override suspend fun acceptTermsAndConditions(input: AcceptTermsAndConditionsInput): SubmitOtpResponse {
        return loginApi.acceptTermsAndConditions(input)
    }

    override suspend fun getSessionInfo(): SessionInfo {
        return loginApi.getSessionInfo()
    }

    override suspend fun updateProfile(input: UpdateProfileInput) {
        return loginApi.updateProfile(input)
    }

    /**
     * The Optional is passed on exactly as the api produced it, so whether it is empty is decided
     * there and not in this class.
     */
    override suspend fun getNearestAppointmentId(): Optional<String> {
        return loginApi.getNearestAppointmentId()
    }

    override suspend fun logout() {
        return loginApi.logout()
    }

}
