/*
 * Loads one organization's details by id through the login repository. The request is built from
 * the given id, the app's current language and the user type saved in the session.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.domain.model.FindOrganizationInput
import com.elravia.telemed.components.login.domain.model.Organization
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.language.FemiLanguageManager

import javax.inject.Inject

open class GetOrganisationUseCase @Inject constructor(
    @Repository private val loginDataRepository: ILoginRepository,
    private val languageManager: FemiLanguageManager,
    private val sessionManager: IJwtSessionManager,
    dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<GetOrganisationUseCase.Params, Organization>(dispatchersProvider.default) {

    /**
     * The language and user type are read at call time, so a language change applies to the next
     * call. Otherwise the repository result is returned unchanged.
     */
    override suspend fun execute(params: Params): Organization {
        val userType = sessionManager.userType
        return loginDataRepository.findOrganization(
            FindOrganizationInput(
                params.orgId,
                languageManager.currentLanguage,
                userType
            )
        )
    }

    data class Params(
        val orgId: Int
    )
}
