/*
 * Remote translation store that passes every request straight to the network API, with no caching
 * or transformation of its own.
 */
package com.elravia.telemed.components.translation.data.source

import com.elravia.telemed.components.translation.data.model.TranslationApiModel
import com.elravia.telemed.components.translation.data.network.ITranslationApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import io.reactivex.Single
import javax.inject.Inject

class RemoteTranslationDataStore @Inject constructor(
        @Api private val api: ITranslationApi
) : ITranslationDataStore {

    override fun loadTranslation(locale: String, key: String, serviceId: Int): Single<List<TranslationApiModel>> {
        return api.loadTranslation(locale, key, serviceId)
    }
}
