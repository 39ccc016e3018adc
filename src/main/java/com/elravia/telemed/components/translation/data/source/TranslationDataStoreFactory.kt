/*
 * Hands out the translation data store bound under the RemoteDataStore qualifier. The PerFeature
 * scope annotation ties the factory, and so the store reference it holds, to that scope's
 * lifetime.
 */
package com.elravia.telemed.components.translation.data.source

import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject

@PerFeature
class TranslationDataStoreFactory @Inject constructor(
        @RemoteDataStore private val remoteDataStore: ITranslationDataStore,
        private val networkProvider: NetworkProvider
) {

    fun remoteDataStore(): ITranslationDataStore {
        return remoteDataStore
    }
}
