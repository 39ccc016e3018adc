/*
 * Sends summary creates and updates to a remote store, then saves the summary the remote store
 * returns into the local store. Both listing methods read only from the local store. The maximum
 * summary length comes straight from the remote store. If the remote call fails, the local save is
 * skipped.
 */
package com.elravia.telemed.components.appointments.data

import com.elravia.telemed.components.appointments.data.mapper.SummaryApiModelMapper
import com.elravia.telemed.components.appointments.data.source.summary.SummaryDataStoreFactory
import com.elravia.telemed.components.appointments.domain.model.Summary
import com.elravia.telemed.components.appointments.domain.repository.ISummaryRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class SummaryRepository @Inject constructor(private val factory: SummaryDataStoreFactory,
                                            private val summaryApiModelMapper: SummaryApiModelMapper) : ISummaryRepository {
    /**
     * Completes only after the remote call and then the local save both succeed. The same chain
     * serves updateSummary below.
     */
    override fun createSummary(appointmentId: String, summary: Summary): Completable =
        factory.remoteDataStore().createSummary(appointmentId, summaryApiModelMapper.reverse(summary))
            .flatMapCompletable { summaryApiModel ->
                factory.localDataStore().saveSummaries(appointmentId, listOf(summaryApiModel))
            }

    override fun updateSummary(appointmentId: String, summary: Summary): Completable =
        factory.remoteDataStore().updateSummary(appointmentId, summaryApiModelMapper.reverse(summary))
            .flatMapCompletable { summaryApiModel ->
                factory.localDataStore().saveSummaries(appointmentId, listOf(summaryApiModel))
            }

    override fun flowSummaries(appointmentId: String): Flowable<List<Summary>> =
        factory.localDataStore().flowSummaries(appointmentId)
            .map { summaryApiModel -> summaryApiModelMapper.map(summaryApiModel) }

    /**
     * Gives a one-time snapshot of the local summaries. flowSummaries above keeps emitting as the
     * local store changes.
     */
    override fun getSummaries(appointmentId: String): Single<List<Summary>> =
        factory.localDataStore().getSummaries(appointmentId)
            .map { summaryApiModel -> summaryApiModelMapper.map(summaryApiModel) }

    /**
     * This value is not cached, so each subscription asks the remote store.
     */
    override fun getConfigMaxSummaryLength(): Single<Int> = factory.remoteDataStore().getConfigMaxSummaryLength()
}
