/*
 * Returns the result of PlayServicesInfoProvider.check() unchanged, as a no-parameter coroutine
 * use case built with the default dispatcher, so callers invoke it without arguments.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.core.PlayServicesCheckResult
import com.elravia.telemed.core.PlayServicesInfoProvider
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.NoParamsCoroutineUseCase
import javax.inject.Inject

class CheckPlayServicesUseCase @Inject constructor(
    private val playServicesInfoProvider: PlayServicesInfoProvider,
    dispatchersProvider: DispatchersProvider
) : NoParamsCoroutineUseCase<PlayServicesCheckResult>(dispatchersProvider.default) {

    override suspend fun execute(): PlayServicesCheckResult = playServicesInfoProvider.check()

}
