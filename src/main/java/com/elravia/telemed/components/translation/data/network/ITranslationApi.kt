/*
 * Contract for fetching translations over the network for one key, locale and service id.
 */
package com.elravia.telemed.components.translation.data.network

import com.elravia.telemed.components.translation.data.model.TranslationApiModel
import io.reactivex.Single

interface ITranslationApi {
    fun loadTranslation(locale: String, key: String, serviceId: Int): Single<List<TranslationApiModel>>
}
