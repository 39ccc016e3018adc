/*
 * Routes each read of conversation cards to either the live cache or the archive cache, choosing
 * on every call from isAppointmentDetailsArchiveCache. Both caches are held as Dagger Lazy
 * providers. A cache is therefore built only when it is first chosen, and the same instance is
 * reused after that.
 */
package com.elravia.telemed.components.conversation_history.data.source

import com.elravia.telemed.components.appointments.data.model.ConversationCardApiModel
import com.elravia.telemed.components.conversation_history.data.cache.IConversationHistoryCache
import com.elravia.telemed.components.utils.isAppointmentDetailsArchiveCache
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.cache.di.qualifier.CacheArchive

import dagger.Lazy

import io.reactivex.Single

import javax.inject.Inject

class LocalConversationHistoryDataStore @Inject constructor(
        @Cache private val conversationHistoryCacheLiveProvider: Lazy<IConversationHistoryCache>,
        @CacheArchive private val conversationHistoryCacheArchivedProvider: Lazy<IConversationHistoryCache>
) : IConversationHistoryDataStore {

        /**
         * The flag is checked on every call rather than once, so a switch between live and archive
         * takes effect on the next read.
         */
        private fun cache(): IConversationHistoryCache {
                return if (isAppointmentDetailsArchiveCache()) {
                        conversationHistoryCacheArchivedProvider
                } else {
                        conversationHistoryCacheLiveProvider
                }.get()
        }

        override fun getConversationCards(appointmentId: String): Single<List<ConversationCardApiModel>> {
                return cache().getConversationCards(appointmentId)
        }
}
