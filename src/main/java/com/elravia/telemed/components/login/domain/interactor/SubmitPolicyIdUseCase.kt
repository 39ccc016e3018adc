package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.data.exception.LoginBlockException
import com.elravia.telemed.components.login.domain.model.IdLoginInput
import com.elravia.telemed.components.login.domain.model.SubmitCredentialsResponse
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.utils.LoginBlocker

import javax.inject.Inject

class SubmitPolicyIdUseCase @Inject constructor(
    @Repository private val loginDataRepository: ILoginRepository,
    private val languageManager: FemiLanguageManager,
    private val loginBlocker: LoginBlocker,
    private val sessionManager: IJwtSessionManager,
    dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<SubmitPolicyIdUseCase.Params, SubmitCredentialsResponse>(dispatchersProvider.default) {

    override suspend fun execute(params: Params): SubmitCredentialsResponse {
        // A null phone number stays null and is passed on as is.
        val phoneNumber = params.phoneNumber?.let { formatPhone(it) }
        try {
            val idLoginInput = IdLoginInput(
                params.orgId,
                params.policyId,
                phoneNumber,
                languageManager.currentLanguage,
                sessionManager.userType
            )
            // Unlike SubmitCredentialsUseCase, the result is returned without checking whether the
            // user is verified.
            return loginDataRepository.login(idLoginInput)
        } catch (blocked: LoginBlockException) {
            // Record when the block lifts before rethrowing, so the caller still receives the
            // LoginBlockException.
            loginBlocker.onUserBlocked(blocked.unfreezeTimestamp)
            throw blocked
        }
    }

    // Turns a local Israeli mobile number (05...) into international form (+9725...)
    private fun formatPhone(phone: String): String {
        // Only 10-character numbers starting with "05" are rewritten; every other input, including
        // 13-character ones, comes back unchanged.
        return when {
            (phone.length == 10 && phone.startsWith(ISRAEL_INNER_LONG_CODE)) -> {
                // Example: "0521234567" becomes "+972521234567", because the first "05" is
                // replaced by "+9725".
                phone.replaceFirst(ISRAEL_INNER_LONG_CODE, ISRAEL_INT_CODE + ISRAEL_INNER_SHORT_CODE)
            }
            (phone.length == 13) -> {
                if (phone.startsWith(ISRAEL_INT_CODE))
                    phone
                else
                    phone
            }
            else -> phone
        }
    }

    data class Params(
        val orgId: Int,
        val policyId: String,
        val phoneNumber: String?
    )

    companion object {
        private const val ISRAEL_INT_CODE = "+972"
        private const val ISRAEL_INNER_SHORT_CODE = "5"
        private const val ISRAEL_INNER_LONG_CODE = "05"
    }
}
