/*
 * Fetches the terms and conditions text for one organization. It combines the caller's
 * organization id with the current language from the language manager and the user type from the
 * JWT session manager, then passes all three to the login repository. The default dispatcher is
 * handed to the coroutine use case base.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.domain.model.GetTermsAndConditionsInput
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.language.FemiLanguageManager

import javax.inject.Inject

class GetTermsAndConditionsUseCase @Inject constructor(
        @Repository private val loginDataRepository: ILoginRepository,
        private val languageManager: FemiLanguageManager,
        private val sessionManager: IJwtSessionManager,
        dispatchersProvider: DispatchersProvider
) : CoroutineUseCase<GetTermsAndConditionsUseCase.Params, String>(dispatchersProvider.default) {

    override suspend fun execute(params: Params): String {
        val ordId = params.ordId
        val currentLanguage = languageManager.currentLanguage
        val userType = sessionManager.userType

        // Language and user type are read on each call, so a language switch or a new session
        // between calls changes the request.
        return loginDataRepository.getTermsAndConditions(GetTermsAndConditionsInput(ordId, currentLanguage, userType))
    }

    data class Params(val ordId: Int)

}
