package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.data.exception.LoginBlockException
import com.elravia.telemed.components.login.domain.model.CredentialsInput
import com.elravia.telemed.components.login.domain.model.SubmitCredentialsResponse
import com.elravia.telemed.components.login.domain.model.UserNotVerifiedException
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.utils.LoginBlocker

import javax.inject.Inject

class SubmitCredentialsUseCase @Inject constructor(
    @Repository private val loginDataRepository: ILoginRepository,
    private val loginBlocker: LoginBlocker,
    private val sessionManager: IJwtSessionManager,
    dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<SubmitCredentialsUseCase.Params, SubmitCredentialsResponse>
    (dispatchersProvider.default) {

    override suspend fun execute(params: Params): SubmitCredentialsResponse {
        try {
            val credentialsInput = CredentialsInput(
                params.orgId,
                params.email,
                params.password,
				sessionManager.userType
            )
            val result = loginDataRepository.login(credentialsInput)
            // A login that succeeds but is not verified is turned into UserNotVerifiedException,
            // so callers only ever get a response for verified users.
            return if (!result.isVerified) {
                throw UserNotVerifiedException()
            } else
                result
        } catch (blocked: LoginBlockException) {
            // Record when the block lifts before rethrowing, so the caller still receives the
            // LoginBlockException.
            loginBlocker.onUserBlocked(blocked.unfreezeTimestamp)
            throw blocked
        }
    }

    data class Params(
        val orgId: Int,
        val email: String,
        val password: String
    )
}
