/*
 * Asks the login repository to send a fresh one-time passcode, using the caller's identifiers plus
 * the user type held by the session manager. The call runs on the default dispatcher supplied to
 * CoroutineUseCase. When the repository reports a login block, the blocker is told when the block
 * ends, and the same exception then reaches the caller.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.data.exception.LoginBlockException
import com.elravia.telemed.components.login.domain.model.ResendOtpInput
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.utils.LoginBlocker

import javax.inject.Inject

class ResendOtpUseCase @Inject constructor(
        @Repository private val loginDataRepository: ILoginRepository,
        private val sessionManager: IJwtSessionManager,
        private val loginBlocker: LoginBlocker,
        dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<ResendOtpUseCase.Params, Unit>(dispatchersProvider.default) {

    override suspend fun execute(params: Params) {
        try {
            // A blank email or external id is passed as null rather than as text, so "  " becomes
            // null.
            val input = ResendOtpInput(
                    params.orgId,
                    params.email.takeIf { it.isNotBlank() },
                    params.externalId.takeIf { it.isNotBlank() },
                    params.loginToken,
                    sessionManager.userType
            )
            loginDataRepository.resendOtp(input)
        } catch (ex: LoginBlockException) {
            loginBlocker.onUserBlocked(ex.unfreezeTimestamp)
            // Rethrown after the block is recorded, so callers still see the failure.
            throw ex
        }
    }

    data class Params(
            val orgId: Int,
            val externalId: String,
            val email: String,
            val loginToken: String
    )
}
