/*
 * Abstraction over a source of translations, so the factory can hand out a store without callers
 * depending on where it comes from.
 */
package com.elravia.telemed.components.translation.data.source

import com.elravia.telemed.components.translation.data.model.TranslationApiModel
import io.reactivex.Single

interface ITranslationDataStore {
    fun loadTranslation(locale: String, key: String, serviceId: Int): Single<List<TranslationApiModel>>
}
