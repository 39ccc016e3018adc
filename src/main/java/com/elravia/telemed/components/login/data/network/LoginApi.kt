/*
 * Turns login-flow domain inputs into Apollo GraphQL queries and mutations, runs each through the
 * injected coroutine operation runner, and converts the results to domain models with the injected
 * mappers. Most mutations build a UserLoginInput first, wrap it in the operation builder, and on
 * ApiException pick a login-specific exception by error code, rethrowing the original when no code
 * matches. Integer user and client types are converted to Apollo enums by private extension
 * functions, which throw IllegalArgumentException for unknown values. The OTP, resend and terms
 * methods send a loginToken from their input, and submitPatientOtpAndProceed hands a token to the
 * caller through TosRequiredException when terms must be accepted first.
 */
package com.elravia.telemed.components.login.data.network

import com.elravia.telemed.apollo.AcceptTermsAndConditionsMutation
import com.elravia.telemed.apollo.CheckResetPassTokenMutation
import com.elravia.telemed.apollo.ClinicianChangePasswordMutation
import com.elravia.telemed.apollo.ClinicianResetPasswordConfirmMutation
import com.elravia.telemed.apollo.ClinicianResetPasswordMutation
import com.elravia.telemed.apollo.ExternalLoginMutation
import com.elravia.telemed.apollo.GetOrganizationConfigQuery
import com.elravia.telemed.apollo.GetOrganizationSettingsQuery
import com.elravia.telemed.apollo.GetOrganizationsListQuery
import com.elravia.telemed.apollo.GetSessionStatusQuery
import com.elravia.telemed.apollo.GetTermsAndConditionsQuery
import com.elravia.telemed.apollo.PatientUpcomingAppointmentQuery
import com.elravia.telemed.apollo.ResendOtpMutation
import com.elravia.telemed.apollo.SignOutMutation
import com.elravia.telemed.apollo.SubmitClinicianOtpMutation
import com.elravia.telemed.apollo.SubmitPatientOtpAndProceedMutation
import com.elravia.telemed.apollo.UpdateProfileMutation
import com.elravia.telemed.apollo.UserLoginMutation
import com.elravia.telemed.apollo.type.ClientType
import com.elravia.telemed.apollo.type.ExternalIdType
import com.elravia.telemed.apollo.type.OtpMethod
import com.elravia.telemed.apollo.type.UpdateUserInput
import com.elravia.telemed.apollo.type.UserLoginInput
import com.elravia.telemed.apollo.type.UserType
import com.elravia.telemed.components.login.data.exception.ClinicianChangePasswordException
import com.elravia.telemed.components.login.data.exception.ClinicianResetPasswordException
import com.elravia.telemed.components.login.data.exception.LoginTokenExpiredException
import com.elravia.telemed.components.login.data.exception.SubmitInvalidOtpException
import com.elravia.telemed.components.login.data.exception.SubmitOtpExpiredException
import com.elravia.telemed.components.login.data.exception.TosRequiredException
import com.elravia.telemed.components.login.data.exception.UnknownEmailException
import com.elravia.telemed.components.login.data.exception.createFrom
import com.elravia.telemed.components.login.data.mapper.AcceptTermsAndConditionsResponseMapper
import com.elravia.telemed.components.login.data.mapper.ExternalLoginResponseMapper
import com.elravia.telemed.components.login.data.mapper.OrganizationFragmentMapper
import com.elravia.telemed.components.login.data.mapper.OrganizationSettingsMapper
import com.elravia.telemed.components.login.data.mapper.SessionFragmentMapper
import com.elravia.telemed.components.login.data.mapper.SubmitCredentialsResponseMapper
import com.elravia.telemed.components.login.data.mapper.SubmitOtpResponseMapper
import com.elravia.telemed.components.login.data.mapper.SubmitPatientOtpAndProceedResponseMapper
import com.elravia.telemed.components.login.domain.model.AcceptTermsAndConditionsInput
import com.elravia.telemed.components.login.domain.model.ChangePasswordInput
import com.elravia.telemed.components.login.domain.model.CredentialsInput
import com.elravia.telemed.components.login.domain.model.ExternalLoginResponse
import com.elravia.telemed.components.login.domain.model.FindOrganizationInput
import com.elravia.telemed.components.login.domain.model.GetTermsAndConditionsInput
import com.elravia.telemed.components.login.domain.model.IdLoginInput
import com.elravia.telemed.components.login.domain.model.LoginException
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
import com.elravia.telemed.core.connection.ErrorCodes
import com.elravia.telemed.core.connection.exception.ApiException
import com.elravia.telemed.core.connection.exception.ResetPasswordException
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner
import com.elravia.telemed.core.network.NetworkAwareCoroutineOperationRunner
import java.util.Optional
import javax.inject.Inject

/**
 * Implements ILoginApi with no mutable state of its own; every network call goes through
 * operationRunner, which is injected under the NetworkAwareCoroutineOperationRunner qualifier, and
 * each mapper handles one response or fragment shape.
 */
class LoginApi @Inject constructor(@NetworkAwareCoroutineOperationRunner private val operationRunner: ICoroutineApolloOperationRunner,
                                   private val organizationFragmentMapper: OrganizationFragmentMapper,
                                   private val organizationSettingsMapper: OrganizationSettingsMapper,
                                   private val submitCredentialsResponseMapper: SubmitCredentialsResponseMapper,
                                   private val externalLoginResponseMapper: ExternalLoginResponseMapper,
                                   private val submitPatientOtpMapper: SubmitPatientOtpAndProceedResponseMapper,
                                   private val submitOtpResponseMapper: SubmitOtpResponseMapper,
                                   private val acceptTermsAndConditionsResponseMapper: AcceptTermsAndConditionsResponseMapper,
                                   private val sessionFragmentMapper: SessionFragmentMapper) : ILoginApi {

    /**
     * Email and password login; the response is mapped by submitCredentialsResponseMapper, and
     * only the frozen-account and invalid-credentials error codes are translated.
     */
    override suspend fun login(input: CredentialsInput): SubmitCredentialsResponse {
        // OtpMethod is chosen by the domain enum's ordinal, so the two enums must list their
        // constants in the same order; for example, ordinal 1 selects the second Apollo OtpMethod,
        // and an ordinal past the end throws ArrayIndexOutOfBoundsException.
        val userLoginInput = UserLoginInput
                .builder()
                .email(input.email)
                .password(input.password)
                .orgId(input.orgId)
                .userType(input.userType.getUserType())
                .otpMethod(OtpMethod.values()[input.otpMethod.ordinal])
                .build()

        val mutation = UserLoginMutation
                .builder()
                .ci(userLoginInput)
                .build()

        return try {
            val response = operationRunner.runMutation(mutation)

            submitCredentialsResponseMapper.map(response)
        } catch (exception: ApiException) {
            // The when expression only chooses which exception to throw: a frozen account is
            // rebuilt from the original exception by createFrom, and any other code rethrows the
            // ApiException unchanged.
            throw when (exception.errorCode) {
                ErrorCodes.ERROR_ACCOUNT_FROZEN -> createFrom(exception)
                ErrorCodes.ERROR_INVALID_CREDENTIALS -> LoginException.InvalidCredentialsException()
                else -> exception
            }
        }
    }

    /**
     * Login by external ID and phone number, sharing UserLoginMutation and its response mapper
     * with the email login above.
     */
    override suspend fun login(input: IdLoginInput): SubmitCredentialsResponse {
        // Both the OTP method and the external ID type are taken by ordinal, so both domain enums
        // must keep the same constant order as their Apollo counterparts.
        val userLoginInput = UserLoginInput
                .builder()
                .userType(input.userType.getUserType())
                .externalId(input.policyId)
                .phoneNumber(input.phoneNumber)
                .orgId(input.orgId)
                .locale(input.locale)
                .otpMethod(OtpMethod.values()[input.otpMethod.ordinal])
                .externalIdType(ExternalIdType.values()[input.externalIdType.ordinal])
                .build()

        val mutation = UserLoginMutation
                .builder()
                .ci(userLoginInput)
                .build()

        return try {
            val response = operationRunner.runMutation(mutation)

            submitCredentialsResponseMapper.map(response)
        } catch (exception: ApiException) {
            throw when (exception.errorCode) {
                // An invalid policy ID and an invalid phone number both become the same
                // InvalidCredentialsException, so the caller cannot tell which field the server
                // rejected.
                ErrorCodes.ERROR_INVALID_POLICY_ID, ErrorCodes.ERROR_INVALID_PHONE -> LoginException.InvalidCredentialsException()
                ErrorCodes.ERROR_ACCOUNT_FROZEN -> createFrom(exception)
                ErrorCodes.ERROR_USER_DONT_HAVE_APPOINTMENTS -> LoginException.UserDoesNotHaveAppointments()
                else -> exception
            }
        }
    }

    /**
     * No error codes are translated here, so any exception from the runner or the mapper reaches
     * the caller unchanged.
     */
    override suspend fun externalLogin(externalToken: String): ExternalLoginResponse {
        val externalLoginMutation = ExternalLoginMutation(externalToken)

        val response = operationRunner.runMutation(externalLoginMutation)
        return externalLoginResponseMapper.map(response)
    }

    /**
     * Clinician OTP submission; the email, org ID, user type and loginToken are sent together with
     * the code.
     */
    override suspend fun submitOtp(input: SubmitOtpInput): SubmitOtpResponse {

        // The login input is built before the with block, so the with block does not affect these
        // property reads.
        val userLoginInput = UserLoginInput
                .builder()
                .email(input.email)
                .otpMethod(OtpMethod.values()[input.otpMethod.ordinal])
                .orgId(input.orgId)
                .token(input.loginToken)
                .userType(input.userType.getUserType())
                .build()

        with(input) {

            val mutation = SubmitClinicianOtpMutation
                    .builder()
                    .ci(userLoginInput)
                    .otp(input.otp)
                    .build()
            return try {
                val response = operationRunner.runMutation(mutation)
                submitOtpResponseMapper.map(response)
            } catch (exception: ApiException) {
                throw when (exception.errorCode) {
                    // An invalid verification token and an expired token both map to
                    // LoginTokenExpiredException; wrong and expired OTP codes get their own
                    // exceptions.
                    ErrorCodes.ERROR_INVALID_VERIFICATION_TOKEN, ErrorCodes.ERROR_EXPIRED_TOKEN -> LoginTokenExpiredException()
                    ErrorCodes.ERROR_INVALID_OTP_CODE -> SubmitInvalidOtpException()
                    ErrorCodes.ERROR_EXPIRED_OTP -> SubmitOtpExpiredException()
                    ErrorCodes.ERROR_ACCOUNT_FROZEN -> createFrom(exception)
                    else -> exception
                }
            }
        }
    }

    /**
     * Patient OTP submission; the external ID type is always POLICY here, whatever the input
     * holds, and the timezone and locale go to the server together with the code.
     */
    override suspend fun submitPatientOtpAndProceed(input: SubmitOtpInput): SubmitOtpResponse {
        val userLoginInput = UserLoginInput
                .builder()
                .orgId(input.orgId)
                .timezone(input.timezone)
                .locale(input.locale)
                .externalId(input.externalId)
                .token(input.loginToken)
                .userType(input.userType.getUserType())
                .externalIdType(ExternalIdType.POLICY)
                .otpMethod(OtpMethod.values()[input.otpMethod.ordinal])
                .build()

        val mutation = SubmitPatientOtpAndProceedMutation.builder()
                .pi(userLoginInput)
                .otp(input.otp).build()

        return try {
            val response = operationRunner.runMutation(mutation)

            // tosRequired is nullable, so comparing it with true treats null as false; the check
            // runs before mapping, so a terms-required response is never mapped.
            if (response.submitPatientOtpAndProceed().tosRequired() == true) {
                // The token is passed on in TosRequiredException; a null token throws
                // IllegalArgumentException instead. Neither is caught by the ApiException handler
                // below unless it is itself an ApiException.
                throw TosRequiredException(response.submitPatientOtpAndProceed().token()
                        ?: throw IllegalArgumentException("Required value was null."))
            }

            submitPatientOtpMapper.map(response)
        } catch (exception: ApiException) {
            throw when (exception.errorCode) {
                ErrorCodes.ERROR_INVALID_VERIFICATION_TOKEN, ErrorCodes.ERROR_EXPIRED_TOKEN -> LoginTokenExpiredException()
                ErrorCodes.ERROR_INVALID_OTP_CODE -> SubmitInvalidOtpException()
                ErrorCodes.ERROR_EXPIRED_OTP -> SubmitOtpExpiredException()
                ErrorCodes.ERROR_ACCOUNT_FROZEN -> createFrom(exception)
                else -> exception
            }
        }
    }

    /**
     * Requests a new OTP and returns nothing; the mutation's response is not read.
     */
    override suspend fun resendOtp(input: ResendOtpInput) {
        val userLoginInput = UserLoginInput
                .builder()
                .orgId(input.orgId)
                .email(input.email)
                .externalId(input.externalId)
                .token(input.loginToken)
                .otpMethod(OtpMethod.values()[input.otpMethod.ordinal])
                .userType(input.userType.getUserType())
                .build()

        val mutation = ResendOtpMutation.builder()
                .ci(userLoginInput)
                .build()
        try {
            operationRunner.runMutation(mutation)
        } catch (exception: ApiException) {
            throw when (exception.errorCode) {
                // Only ERROR_EXPIRED_TOKEN becomes LoginTokenExpiredException here;
                // ERROR_INVALID_VERIFICATION_TOKEN is not in this list, so it falls through and is
                // rethrown as the raw ApiException.
                ErrorCodes.ERROR_EXPIRED_TOKEN -> LoginTokenExpiredException()
                ErrorCodes.ERROR_ACCOUNT_FROZEN -> createFrom(exception)
                else -> exception
            }
        }
    }

    /**
     * Lists organizations for a user type, given as 0 or 1 through getUserType.
     */
    override suspend fun getOrganizationList(userType: Int): List<Organization> {
        val query = GetOrganizationsListQuery(userType.getUserType())

        val response = operationRunner.runQuery(query)

        // Null list entries are dropped before mapping; for example, a response of [a, null, b]
        // yields two Organization objects.
        return response.organizationsDetails().filterNotNull()
                .map { it.fragments().organizationDetailsFragment() }
                .map(organizationFragmentMapper::map)
    }

    /**
     * Starts a password reset by email; a false success flag and an unknown email are both
     * surfaced as exceptions.
     */
    override suspend fun resetPassword(input: ResetPasswordInput) {
        val userLoginInput = UserLoginInput
                .builder()
                .email(input.email)
                .orgId(input.orgId)
                .userType(input.userType.getUserType())
                .build()

        val mutation = ClinicianResetPasswordMutation
                .builder()
                .ci(userLoginInput)
                .build()

        try {
            val response = operationRunner.runMutation(mutation)
            // A false success flag throws ResetPasswordException even when the server sent no
            // error code.
            if (!response.resetPassword().success()) {
                throw ResetPasswordException()
            }
        } catch (exception: ApiException) {
            throw when (exception.errorCode) {
                ErrorCodes.ERROR_UNKNOWN_EMAIL -> UnknownEmailException()
                else -> exception
            }
        }
    }

    /**
     * Confirms a reset with the new password and the reset token; a false success flag throws
     * ClinicianResetPasswordException.
     */
    override suspend fun resetPasswordConfirm(input: ResetPasswordConfirmInput) {
        val resetPasswordConfirmMutation = ClinicianResetPasswordConfirmMutation
                .builder()
                .pw(input.newPassword)
                .tk(input.resetPasswordToken)
                .build()
        try {
            val response = operationRunner.runMutation(resetPasswordConfirmMutation)

            if (!response.resetPasswordConfirm().success()) {
                throw ClinicianResetPasswordException()
            }
        } catch (exception: ApiException) {
            throw when (exception.errorCode) {
                ErrorCodes.ERROR_INVALID_RESET_PASSWORD_TOKEN -> LoginException.InvalidResetPasswordTokenException()
                ErrorCodes.ERROR_EXPIRED_RESET_PASSWORD_TOKEN -> LoginException.ExpiredResetPasswordTokenException()
                // Reuse of a recent password is reported as PasswordPolicyViolationException, the
                // same exception changePassword uses.
                ErrorCodes.ERROR_VIOLATION_OF_REPEATING_LAST_PASSWORDS -> LoginException.PasswordPolicyViolationException()
                else -> exception
            }
        }
    }

    /**
     * Changes the password for the given email; only the password-reuse error code is translated.
     */
    override suspend fun changePassword(input: ChangePasswordInput) {
        val mutation = ClinicianChangePasswordMutation
                .builder()
                .email(input.email)
                .pw(input.newPassword)
                .build()
        try {
            val response = operationRunner.runMutation(mutation)

            if (!response.changePassword().success()) {
                throw ClinicianChangePasswordException()
            }
        } catch (exception: ApiException) {
            throw when (exception.errorCode) {
                ErrorCodes.ERROR_VIOLATION_OF_REPEATING_LAST_PASSWORDS -> LoginException.PasswordPolicyViolationException()
                else -> exception
            }
        }
    }

    /**
     * Loads one organization's configuration for an org ID, language and user type, and maps it
     * with the same fragment mapper as getOrganizationList; the response is read without null
     * checks.
     */
    override suspend fun findOrganization(input: FindOrganizationInput): Organization {
        val getByOrgIdQuery = GetOrganizationConfigQuery
                .builder()
                .orgId(input.orgId)
                .locale(input.lang)
                .userType(input.userType.getUserType())
                .build()

        val data = operationRunner.runQuery(getByOrgIdQuery)
        val fragment = data.organizationDetails().fragments().organizationDetailsFragment()
        return organizationFragmentMapper.map(fragment)
    }

    /**
     * Validates a reset token before a new password is submitted. A false success flag and an
     * ERROR_INVALID_RESET_PASSWORD_TOKEN code both end as InvalidResetPasswordTokenException.
     */
    override suspend fun checkResetPasswordToken(resetPasswordToken: String) {
        val resetPassTokenMutation = CheckResetPassTokenMutation
                .builder()
                .tk(resetPasswordToken)
                .build()
        try {
            val response = operationRunner.runMutation(resetPassTokenMutation)
            if (!response.checkResetPassToken().success()) {
                throw LoginException.InvalidResetPasswordTokenException()
            }
        } catch (exception: ApiException) {
            throw when (exception.errorCode) {
                ErrorCodes.ERROR_INVALID_RESET_PASSWORD_TOKEN -> LoginException.InvalidResetPasswordTokenException()
                ErrorCodes.ERROR_EXPIRED_RESET_PASSWORD_TOKEN -> LoginException.ExpiredResetPasswordTokenException()
                else -> exception
            }
        }
    }

    /**
     * The client type integer must be 0, 1 or 2 (see getClientType); a null organization in the
     * response throws IllegalArgumentException instead of returning a value.
     */
    override suspend fun getOrganizationSettings(clientType: Int): OrganizationSettings {
        val query = GetOrganizationSettingsQuery
                .builder()
                .clientType(clientType.getClientType())
                .build()
        return operationRunner.runQuery(query).organization()?.let { it ->
            organizationSettingsMapper.map(it)
        }
                ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Returns the terms text for an organization, locale and user type.
     */
    override suspend fun getTermsAndConditions(input: GetTermsAndConditionsInput): String {
        val getTermsAndConditionsQuery = GetTermsAndConditionsQuery
                .builder()
                .id(input.orgId)
                .l(input.locale)
                .type(input.userType.getUserType())
                .build()

        // A null config or null terms text returns an empty string, so this method does not throw
        // for missing terms.
        return operationRunner.runQuery(getTermsAndConditionsQuery).organizationDetails().config()?.termsAndConditions()
                ?: ""
    }

    /**
     * Accepts the terms for a patient using the loginToken and returns a SubmitOtpResponse. The
     * error mapping is the same as in the OTP methods, because this call completes the login that
     * submitPatientOtpAndProceed interrupted.
     */
    override suspend fun acceptTermsAndConditions(input: AcceptTermsAndConditionsInput): SubmitOtpResponse {
        val userLoginInput = UserLoginInput.builder()
                .orgId(input.orgId)
                .externalId(input.externalId)
                .token(input.loginToken)
                .locale(input.locale)
                .externalIdType(ExternalIdType.values()[input.externalIdType.ordinal])
                .userType(input.userType.getUserType())
                .build()

        val mutation = AcceptTermsAndConditionsMutation.builder().pi(userLoginInput).build()

        try {
            val response = operationRunner.runMutation(mutation)
            return acceptTermsAndConditionsResponseMapper.map(response)
        } catch (exception: ApiException) {
            throw when (exception.errorCode) {
                ErrorCodes.ERROR_INVALID_VERIFICATION_TOKEN, ErrorCodes.ERROR_EXPIRED_TOKEN -> LoginTokenExpiredException()
                ErrorCodes.ERROR_INVALID_OTP_CODE -> SubmitInvalidOtpException()
                ErrorCodes.ERROR_EXPIRED_OTP -> SubmitOtpExpiredException()
                ErrorCodes.ERROR_ACCOUNT_FROZEN -> createFrom(exception)
                else -> exception
            }
        }
    }

    /**
     * Reads the current session status; a missing session or session fragment throws
     * IllegalArgumentException before the mapper is called.
     */
    override suspend fun getSessionInfo(): SessionInfo {
        val sessionQuery = GetSessionStatusQuery()

        val data = operationRunner.runQuery(sessionQuery)
        return sessionFragmentMapper.map(data.session()?.fragments()?.sessionFragment()
                ?: throw IllegalArgumentException("Required value was null."))
    }

    /**
     * Sends only the locale and timezone; the response is not read and errors are not translated.
     */
    override suspend fun updateProfile(input: UpdateProfileInput) {
        val updateUserInput = UpdateUserInput.builder()
                .locale(input.locale)
                .timezone(input.timezone)
                .build()
        val updateProfileMutation = UpdateProfileMutation(updateUserInput)

        operationRunner.runMutation(updateProfileMutation)
    }

    /**
     * Returns the first upcoming appointment's ID as an Optional.
     */
    override suspend fun getNearestAppointmentId(): Optional<String> {
        val query = PatientUpcomingAppointmentQuery()
        val data = operationRunner.runQuery(query)
        // Only the first edge is used; null or empty edges, or a null appointment or ID, give
        // Optional.empty.
        val appointmentId = data.patientAppointments().edges()?.firstOrNull()?.appointment()?.appointmentId()

        return Optional.ofNullable(appointmentId)
    }

    /**
     * Signs out on the server; errors from the runner propagate unchanged.
     */
    override suspend fun logout() {
        val signOutMutation = SignOutMutation()
        operationRunner.runMutation(signOutMutation)
    }

    /**
     * Integer user type as used across the domain inputs: 0 is PATIENT, 1 is CLINICIAN, and any
     * other value throws before a request is sent.
     */
    private fun Int.getUserType(): UserType {
        return when (this) {
            0 -> UserType.PATIENT
            1 -> UserType.CLINICIAN
            else -> throw IllegalArgumentException("Wrong userType")
        }
    }

    /**
     * Client type codes: 0 is ADMIN_CONSOLE, 1 is CLINICIAN_PORTAL, 2 is PATIENT_PORTAL; any other
     * value throws IllegalArgumentException.
     */
    private fun Int.getClientType(): ClientType {
        return when (this) {
            0 -> ClientType.ADMIN_CONSOLE
            1 -> ClientType.CLINICIAN_PORTAL
            2 -> ClientType.PATIENT_PORTAL
            else -> throw IllegalArgumentException("Wrong client type")
        }
    }

}
