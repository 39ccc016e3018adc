/*
 * Fetches the list of organizations available for the user type currently held in the session. The
 * login repository does the fetching.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.domain.model.SecuredOrganization
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.NoParamsCoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

import javax.inject.Inject

open class GetOrganizationListUseCase @Inject constructor(
    @Repository private val loginDataRepository: ILoginRepository,
    private val sessionManager: IJwtSessionManager,
    dispatchersProvider: DispatchersProvider
) : NoParamsCoroutineUseCase<List<SecuredOrganization>>(dispatchersProvider.default) {

    /**
     * This step only reads the user type from the session and passes it to the repository. It adds
     * no filtering or sorting of its own.
     */
    override suspend fun execute(): List<SecuredOrganization> {
        return loginDataRepository.getOrganizationList(sessionManager.userType)
    }
}
