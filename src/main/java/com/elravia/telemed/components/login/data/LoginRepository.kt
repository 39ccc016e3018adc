/*
 * Provides the login, OTP, password, organization, terms and session operations of
 * ILoginRepository by forwarding each call, with its arguments unchanged, to one ILoginDataStore
 * and returning that store's result as is. The class keeps no state and adds no caching, retries
 * or error mapping, so any exception the store throws reaches the caller unchanged. Every method
 * is a suspend function and must be called from a coroutine.
 */
package com.elravia.telemed.components.login.data

import com.elravia.telemed.components.login.data.source.ILoginDataStore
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
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.OrganizationSettings
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore

import java.util.Optional

import javax.inject.Inject

/**
 * The RemoteDataStore qualifier selects which ILoginDataStore binding the injector supplies, so
 * changing it changes the backend for every method in this class.
 */
class LoginRepository @Inject constructor(
        @RemoteDataStore private val remoteDataStore: ILoginDataStore
) : ILoginRepository {

    /**
     * Overloaded with the IdLoginInput version below: Kotlin picks one by the static type of the
     * argument, and each forwards to the store overload with the same input type.
     */
    override suspend fun login(input: CredentialsInput): SubmitCredentialsResponse {
        return remoteDataStore.login(input)
    }

    override suspend fun login(input: IdLoginInput): SubmitCredentialsResponse {
        return remoteDataStore.login(input)
    }

    override suspend fun externalLogin(externalToken: String): ExternalLoginResponse {
        return remoteDataStore.externalLogin(externalToken)
    }

    /**
     * Kept separate from submitPatientOtpAndProceed; each forwards to its own store method, so
     * callers choose the flow by which one they call.
     */
    override suspend fun submitOtp(input: SubmitOtpInput): SubmitOtpResponse {
        return remoteDataStore.submitOtp(input)
    }

    override suspend fun submitPatientOtpAndProceed(input: SubmitOtpInput): SubmitOtpResponse {
        return remoteDataStore.submitPatientOtpAndProceed(input)
    }

    /**
     * Methods returning Unit, like this one, report success only by completing; a failure surfaces
     * as whatever exception the store throws.
     */
    override suspend fun resendOtp(input: ResendOtpInput) {
        remoteDataStore.resendOtp(input)
    }

    override suspend fun getOrganizationList(userType: Int): List<Organization> {
        return remoteDataStore.getOrganizationList(userType)
    }

    override suspend fun resetPassword(input: ResetPasswordInput) {
        remoteDataStore.resetPassword(input)
    }

    override suspend fun resetPasswordConfirm(input: ResetPasswordConfirmInput) {
        remoteDataStore.resetPasswordConfirm(input)
    }

    override suspend fun changePassword(input: ChangePasswordInput) {
        remoteDataStore.changePassword(input)
    }

    override suspend fun findOrganization(input: FindOrganizationInput): Organization {
        return remoteDataStore.findOrganization(input)
    }

    override suspend fun checkResetPasswordToken(resetPasswordToken: String) {
        remoteDataStore.checkResetPasswordToken(resetPasswordToken)
    }

    override suspend fun getOrganizationSettings(clientType: Int): OrganizationSettings {
        return remoteDataStore.getOrganizationSettings(clientType)
    }

    override suspend fun getTermsAndConditions(input: GetTermsAndConditionsInput): String {
        return remoteDataStore.getTermsAndConditions(input)
    }

    /**
     * Returns the same SubmitOtpResponse type as OTP submission, so accepting the terms and
     * submitting an OTP end in the same kind of result.
     */
    override suspend fun acceptTermsAndConditions(input: AcceptTermsAndConditionsInput): SubmitOtpResponse {
        return remoteDataStore.acceptTermsAndConditions(input)
    }

    override suspend fun getSessionInfo(): SessionInfo {
        return remoteDataStore.getSessionInfo()
    }

    override suspend fun updateProfile(input: UpdateProfileInput) {
        remoteDataStore.updateProfile(input)
    }

    /**
     * Returns java.util.Optional rather than a Kotlin nullable, passed through as is, so callers
     * test for presence instead of comparing with null.
     */
    override suspend fun getNearestAppointmentId(): Optional<String> {
        return remoteDataStore.getNearestAppointmentId()
    }

    override suspend fun logout() {
        remoteDataStore.logout()
    }
}
