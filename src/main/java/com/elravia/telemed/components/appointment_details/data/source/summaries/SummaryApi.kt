/*
 * Reads and writes appointment summaries. Reads come straight from a local appointment-details
 * cache, while writes send an Apollo mutation and copy the summary the server returns into that
 * cache. Each write builds its input inline, then maps the response through a mutation mapper and
 * the injected SummaryEntityMapper before saving or updating the entity. The live or archive cache
 * is chosen by a global flag at the moment the getter runs.
 */
package com.elravia.telemed.components.appointment_details.data.source.summaries

import com.elravia.telemed.apollo.CreateSummaryMutation
import com.elravia.telemed.apollo.UpdateSummaryMutation
import com.elravia.telemed.apollo.type.CreateSummaryInput
import com.elravia.telemed.apollo.type.UpdateSummaryInput
import com.elravia.telemed.components.appointment_details.data.cache.IAppointmentDetailsCache
import com.elravia.telemed.components.appointment_details.data.mapper.CreateSummaryMutationMapper
import com.elravia.telemed.components.appointment_details.data.mapper.UpdateSummaryMutationMapper
import com.elravia.telemed.components.appointment_details.data.model.SummaryInfoApiModel
import com.elravia.telemed.components.appointments.data.cache.mapper.SummaryEntityMapper
import com.elravia.telemed.components.utils.isAppointmentDetailsArchiveCache
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.cache.di.qualifier.CacheArchive
import com.elravia.telemed.core.network.ApolloOperationFactory

import dagger.Lazy

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SummaryApi @Inject constructor(
    private val operationFactory: ApolloOperationFactory,
    @Cache private val appointmentDetailsCacheLiveProvider: Lazy<IAppointmentDetailsCache>,
    @CacheArchive private val appointmentDetailsCacheArchiveProvider: Lazy<IAppointmentDetailsCache>,
    private val summaryEntityMapper: SummaryEntityMapper
) : ISummaryApi {

    // Picks the archive or the live cache, depending on the current mode
    private val cache: IAppointmentDetailsCache
        get() = if (isAppointmentDetailsArchiveCache) {
            // This is re-evaluated on each access. dagger.Lazy creates a cache only on its first
            // get() and then reuses it.
            appointmentDetailsCacheArchiveProvider
        } else {
            appointmentDetailsCacheLiveProvider
        }.get()

    override fun getSummaryInfo(appointmentId: String): Single<SummaryInfoApiModel> {
        // Unlike the prescription reader, this returns the cached model as is, with no
        // presentation mapping.
        return cache.getSummaryInfo(appointmentId)
    }

    override fun createSummary(
        appointmentId: String,
        summary: String,
        referrals: String
    ): Completable {
        // Create sends only the appointment id, description and referral. If the mutation fails,
        // the chain errors and the cache is left untouched.
        return operationFactory.createMutation(
            CreateSummaryMutation.builder()
                .inpt(
                    CreateSummaryInput.builder()
                        .appointmentId(appointmentId)
                        .description(summary)
                        .referral(referrals).build()
                )
                .build()
        ).map(CreateSummaryMutationMapper())
            .map(summaryEntityMapper::reverse)
            .flatMapCompletable {
                // The save is keyed by the appointment id, with the summary wrapped in a
                // one-element list.
                cache.saveSummaryEntities(appId = appointmentId, summaryEntities = listOf(it))
                Completable.complete()
            }
    }

    override fun updateSummary(
        appointmentId: String,
        summaryId: Int,
        summary: String,
        referrals: String
    ): Completable {
        // Update differs from create by sending summaryId, which selects the summary, and by the
        // cache call it ends in.
        return operationFactory.createMutation(
            UpdateSummaryMutation.builder()
                .inpt(
                    UpdateSummaryInput.builder()
                        .appointmentId(appointmentId)
                        .summaryId(summaryId)
                        .description(summary)
                        .referral(referrals).build()
                )
                .build()
        ).map(UpdateSummaryMutationMapper())
            .map(summaryEntityMapper::reverse)
            .flatMapCompletable {
                // Here the cache is asked to update rather than save, and no appointment id is
                // passed.
                cache.updateSummaryEntities(listOf(it))
                Completable.complete()
            }
    }
}
