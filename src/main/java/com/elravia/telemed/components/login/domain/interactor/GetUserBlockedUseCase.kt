/*
 * Reports whether login is currently blocked by asking LoginBlocker. It takes no parameters and
 * hands the default dispatcher to the coroutine use case base.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.NoParamsCoroutineUseCase
import com.elravia.telemed.core.utils.LoginBlocker

import javax.inject.Inject

class GetUserBlockedUseCase @Inject constructor(
        private val loginBlocker: LoginBlocker,
        dispatchersProvider: DispatchersProvider
) : NoParamsCoroutineUseCase<Boolean>(dispatchersProvider.default) {

    override suspend fun execute(): Boolean {
        return loginBlocker.isUserBlocked()
    }
}
