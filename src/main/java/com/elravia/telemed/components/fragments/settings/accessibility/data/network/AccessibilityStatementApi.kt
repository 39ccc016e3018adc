/*
 * Runs the GraphQL accessibility-templates query for the signed-in organization, the user's type
 * and the current language, then flattens the response into locale and value pairs. The query
 * parameters are read from the injected managers each time the method is called. The result is a
 * Single that emits those pairs.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.data.network

import com.elravia.telemed.apollo.GetAccessibilityTemplatesQuery
import com.elravia.telemed.apollo.type.UserType
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.fragments.settings.accessibility.data.model.AccessibilityStatementApiModel
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Single

import javax.inject.Inject

class AccessibilityStatementApi @Inject constructor(
        private val operationFactory: ApolloOperationFactory,
        private val sessionManager: IJwtSessionManager,
        private val femiLanguageManager: FemiLanguageManager,
        private val userTypeProvider: UserTypeProvider
) : IAccessibilityStatementApi {

    override fun getAccessibilityStatements(): Single<List<AccessibilityStatementApiModel>> {
        // The builder values are read now, when the Single is built, not when it is subscribed to.
        // A change of organization, user type or language after this call is therefore not seen by
        // this Single.
        return operationFactory.createQuery(
                GetAccessibilityTemplatesQuery.builder()
                        .id(sessionManager.organizationId)
                        // user type 1 is the clinician
                        .type(if (userTypeProvider.userType == 1) UserType.CLINICIAN else UserType.PATIENT)
                        .l(femiLanguageManager.currentLanguage)
                        .build()
        )
                .map {
                    // If config() or accessibilityStatement() is null, the chain falls through to
                    // an empty list and does not fail. organizationDetails() has no safe call on
                    // it.
                    it.organizationDetails().config()?.accessibilityStatement()?.map {
                        AccessibilityStatementApiModel(it.locale(), it.value())
                    } ?: listOf()
                }
    }

}
