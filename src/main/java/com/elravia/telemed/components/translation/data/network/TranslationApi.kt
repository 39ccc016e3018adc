/*
 * Fetches translations from the GraphQL backend by mapping the caller's locale string onto the
 * schema's Locale enum and building a GetTranslations query for one key. The response goes through
 * GetTranslationsQueryMapper, and the resulting Single is passed to BaseApi's sendRequest.
 */
package com.elravia.telemed.components.translation.data.network

import com.apollographql.apollo.api.Input
import com.elravia.telemed.apollo.GetTranslationsQuery
import com.elravia.telemed.apollo.type.Locale
import com.elravia.telemed.components.translation.data.mapper.graph_ql.GetTranslationsQueryMapper
import com.elravia.telemed.components.translation.data.model.TranslationApiModel
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory
import io.reactivex.Single
import javax.inject.Inject

class TranslationApi @Inject constructor(
        networkProvider: NetworkProvider,
        private val apolloOperationFactory: ApolloOperationFactory,
        private val getTranslationsQueryMapper: GetTranslationsQueryMapper
) : BaseApi(networkProvider), ITranslationApi {
    override fun loadTranslation(locale: String, key: String, serviceId: Int): Single<List<TranslationApiModel>> {
        // Matching is exact and case-sensitive: "en" gives EN and "he" gives HE, while anything
        // else, such as "EN" or "fr", becomes $UNKNOWN instead of failing.
        val currentLocale = when(locale) {
            "en" -> Locale.EN
            "he" -> Locale.HE
            else -> Locale.`$UNKNOWN`
        }
        // The key is wrapped in a one-element list, and the service id and locale are sent as
        // optional inputs.
        val singleRequest = apolloOperationFactory.createQuery(GetTranslationsQuery(listOf(key), Input.optional(serviceId),
                Input.optional(currentLocale)))
                .map { response: GetTranslationsQuery.Data -> getTranslationsQueryMapper.map(response.translations) }
        return sendRequest(singleRequest)
    }

}
