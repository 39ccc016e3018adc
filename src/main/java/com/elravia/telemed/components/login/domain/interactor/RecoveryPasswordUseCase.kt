/*
 * Requests a password reset for an email within an organization. It adds the user type from the
 * JWT session manager and passes the built input to the login repository, returning nothing to the
 * caller.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.domain.model.ResetPasswordInput
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

import javax.inject.Inject

class RecoveryPasswordUseCase @Inject constructor(
        @Repository private val loginDataRepository: ILoginRepository,
        private val sessionManager: IJwtSessionManager,
        dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<RecoveryPasswordUseCase.Params, Unit>(dispatchersProvider.default) {

    override suspend fun execute(params: Params) {
        // Params lists email before organizationId, while ResetPasswordInput takes organizationId
        // first, so the arguments are swapped here on purpose.
        loginDataRepository.resetPassword(ResetPasswordInput(params.organizationId, params.email, sessionManager.userType))
    }

    data class Params(val email: String, val organizationId: Int)

}
