/*
 * Sends a new password, together with the reset token that authorises it, to the login repository
 * on the default dispatcher. It has no local checks, so any repository failure reaches the caller
 * unchanged.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.domain.model.ResetPasswordConfirmInput
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

import javax.inject.Inject

class ResetPasswordConfirmUseCase @Inject constructor(
    @Repository private val loginRepository: ILoginRepository,
    dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<ResetPasswordConfirmUseCase.Params, Unit>(dispatchersProvider.default) {

    /**
     * Both values are forwarded as given: no trimming or validation happens here.
     */
    override suspend fun execute(params: Params) {
        loginRepository.resetPasswordConfirm(
            ResetPasswordConfirmInput(
                params.newPassword,
                params.resetPasswordToken
            )
        )
    }

    /**
     * The token proves that the reset request is allowed, and newPassword replaces the old
     * password.
     */
    data class Params(
        val newPassword: String,
        val resetPasswordToken: String
    )

}
