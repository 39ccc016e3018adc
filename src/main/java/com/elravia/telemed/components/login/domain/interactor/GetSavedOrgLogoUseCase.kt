/*
 * Returns the organization logo that the session manager holds, such as the one
 * ExternalLoginUseCase stores after a successful login.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.NoParamsCoroutineUseCase

import javax.inject.Inject

class GetSavedOrgLogoUseCase @Inject constructor(
    private val sessionManager: IJwtSessionManager,
    dispatchersProvider: DispatchersProvider
) : NoParamsCoroutineUseCase<String?>(dispatchersProvider.default) {

    /**
     * It reads the stored value only and makes no repository call.
     */
    override suspend fun execute(): String? {
        return sessionManager.organizationLogo
    }
}
