/*
 * Domain entry point that asks whether the running app needs an update. It takes no parameters:
 * the injected "VersionName" string supplies the version and the JWT session manager supplies the
 * user type, and both go to the repository. The base class receives the default dispatcher.
 */
package com.elravia.telemed.components.version_check.domain.interactor

import com.elravia.telemed.components.version_check.domain.model.VersionCheck
import com.elravia.telemed.components.version_check.domain.repository.IVersionCheckRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.NoParamsCoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

import javax.inject.Inject
import javax.inject.Named

class VersionCheckUseCase @Inject constructor(
    @Repository private val versionCheckRepository: IVersionCheckRepository,
    private val sessionManager: IJwtSessionManager,
    @param:Named("VersionName") private val versionName: String,
    dispatchersProvider: DispatchersProvider
) : NoParamsCoroutineUseCase<VersionCheck>(dispatchersProvider.default) {

    override suspend fun execute(): VersionCheck {
        // sessionManager.userType is read again on every execution, so the value reflects the
        // session at that moment.
        return versionCheckRepository.getVersionCheck(versionName, sessionManager.userType)
    }
}
