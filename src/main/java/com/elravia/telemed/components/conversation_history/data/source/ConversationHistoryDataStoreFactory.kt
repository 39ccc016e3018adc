/*
 * Hands out the single data store of this feature, the IConversationHistoryDataStore bound under
 * the LocalDataStore qualifier. One factory instance is kept per feature scope.
 */
package com.elravia.telemed.components.conversation_history.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import javax.inject.Inject

@PerFeature
class ConversationHistoryDataStoreFactory @Inject constructor(
    @LocalDataStore private val localConversationHistoryDataStore: IConversationHistoryDataStore
) {

    fun localDataStore(): IConversationHistoryDataStore {
        return localConversationHistoryDataStore
    }

}
