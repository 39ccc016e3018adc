/*
 * Contract for fetching translations by locale, key and service id, emitted as one list.
 */
package com.elravia.telemed.components.translation.domain.repository

import com.elravia.telemed.components.translation.domain.model.Translation

import io.reactivex.Single

interface ITranslationRepository {

    fun loadTranslation(locale: String, key: String, serviceId: Int): Single<List<Translation>>
}
