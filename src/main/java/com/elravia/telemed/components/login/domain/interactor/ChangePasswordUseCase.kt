/*
 * Changes a user's password by packing an email and a new password into a ChangePasswordInput and
 * handing it to the login repository. The default dispatcher from DispatchersProvider is passed to
 * the CoroutineUseCase base.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.domain.model.ChangePasswordInput
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    @Repository private val loginDataRepository: ILoginRepository,
    dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<ChangePasswordUseCase.Params, Unit>(dispatchersProvider.default) {

    override suspend fun execute(params: Params) {
        // Arguments are positional, so their order must match ChangePasswordInput's constructor
        // parameters; swapping the two strings would still compile.
        val input =
            ChangePasswordInput(
                params.email,
                params.newPassword
            )
        loginDataRepository.changePassword(input)
    }

    data class Params(val email: String, val newPassword: String)
}
