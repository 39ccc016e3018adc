/*
 * Checks a password-reset token by handing it to the login repository, inside a coroutine use case
 * that runs on the default dispatcher from the injected provider. The use case yields Unit, so
 * completing the call is its only result.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

import javax.inject.Inject

class CheckResetPasswordTokenUseCase @Inject constructor(
        @Repository private val loginRepository: ILoginRepository,
        dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<CheckResetPasswordTokenUseCase.Params, Unit>(
        dispatchersProvider.default
) {

    /**
     * Delegates without examining the token here, so any validation happens in the repository.
     */
    override suspend fun execute(params: Params) {
        loginRepository.checkResetPasswordToken(params.resetPasswordToken)
    }

    /**
     * Parameters for checking a reset password token.
     *
     * @property resetPasswordToken token to check
     */
    data class Params(
            val resetPasswordToken: String
    )
}
