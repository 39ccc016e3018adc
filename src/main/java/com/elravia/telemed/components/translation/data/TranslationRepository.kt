/*
 * Loads translations for a locale, key and service id from the remote data store and converts the
 * returned API models into domain Translation objects, so callers only ever see domain models.
 */
package com.elravia.telemed.components.translation.data

import com.elravia.telemed.components.translation.data.mapper.TranslationApiModelMapper
import com.elravia.telemed.components.translation.data.source.TranslationDataStoreFactory
import com.elravia.telemed.components.translation.domain.model.Translation
import com.elravia.telemed.components.translation.domain.repository.ITranslationRepository
import io.reactivex.Single
import javax.inject.Inject

class TranslationRepository @Inject constructor(
        private val factory: TranslationDataStoreFactory,
        private val translationApiModelMapper: TranslationApiModelMapper
) : ITranslationRepository {

    /**
     * If the remote store's Single fails, the map step never runs and the error passes through to
     * the subscriber.
     */
    override fun loadTranslation(locale: String, key: String, serviceId: Int): Single<List<Translation>> {
        return factory.remoteDataStore()
                .loadTranslation(locale, key, serviceId)
                .map(translationApiModelMapper::map)
    }
}
