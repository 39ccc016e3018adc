/*
 * Runs prescription operations by sending Apollo GraphQL mutations and then copying each server
 * result into a local appointment-details cache. Reads never touch the network: they come from the
 * cache and are mapped to the presentation model. Every write follows the same order: the model
 * becomes mutation input, the response becomes a cache entity, and only then is the cache changed.
 * All methods reach the cache through one getter, so they share whichever mode the global flag
 * holds.
 */
package com.elravia.telemed.components.appointment_details.data.source.prescriptions

import com.elravia.telemed.apollo.CreatePrescriptionMutation
import com.elravia.telemed.apollo.UpdatePrescriptionMutation
import com.elravia.telemed.components.appointment_details.data.cache.IAppointmentDetailsCache
import com.elravia.telemed.components.appointment_details.data.mapper.CreatePrescriptionInputMapper
import com.elravia.telemed.components.appointment_details.data.mapper.CreatePrescriptionMutationMapper
import com.elravia.telemed.components.appointment_details.data.mapper.DeletePrescriptionInputMapper
import com.elravia.telemed.components.appointment_details.data.mapper.UpdatePrescriptionInputMapper
import com.elravia.telemed.components.appointment_details.data.mapper.UpdatePrescriptionMutationMapper
import com.elravia.telemed.components.appointment_details.presentation.mapper.PrescriptionInfoModelMapper
import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionModel
import com.elravia.telemed.components.appointment_details.presentation.model.PrescriptionsInfoModel
import com.elravia.telemed.components.appointments.data.cache.mapper.PrescriptionEntityMapper
import com.elravia.telemed.components.utils.isAppointmentDetailsArchiveCache
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import com.elravia.telemed.core.base.data.cache.di.qualifier.CacheArchive
import com.elravia.telemed.core.network.ApolloOperationFactory

import dagger.Lazy

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class PrescriptionApi @Inject constructor(
    private val operationFactory: ApolloOperationFactory,
    @Cache private val appointmentDetailsCacheLiveProvider: Lazy<IAppointmentDetailsCache>,
    @CacheArchive private val appointmentDetailsCacheArchiveProvider: Lazy<IAppointmentDetailsCache>
) : IPrescriptionApi {

    // Picks the archive or the live cache, depending on the current mode
    private val cache: IAppointmentDetailsCache
        get() = if (isAppointmentDetailsArchiveCache) {
            // A custom getter, so the flag is read again on every access. dagger.Lazy builds each
            // cache on its first get() and reuses that instance, so a mode that is never used
            // never creates its cache.
            appointmentDetailsCacheArchiveProvider
        } else {
            appointmentDetailsCacheLiveProvider
        }.get()

    override fun getPrescriptionsInfo(appointmentId: String): Single<PrescriptionsInfoModel> {
        return cache.getPrescriptionsInfo(appointmentId)
            .map {
                PrescriptionInfoModelMapper().map(it)
            }
    }

    override fun createPrescription(
        appointmentId: String,
        prescription: PrescriptionModel
    ): Single<Long> {
        // The cache work sits in operators after the mutation. A network error therefore ends the
        // chain before the cache is touched, and the cache mode is only read once the response
        // arrives.
        return operationFactory.createMutation(
            CreatePrescriptionMutation.builder()
                .inpt(CreatePrescriptionInputMapper(appointmentId).apply(prescription)).build()
        )
            .map(CreatePrescriptionMutationMapper())
            .map { PrescriptionEntityMapper().reverse(it) }
            .map {
                cache.savePrescriptionsEntities(appId = appointmentId, prescriptionsEntities = listOf(it))
                // The entity's id becomes the Long result. An exception thrown inside this map,
                // whether from the save or from the conversion, becomes an error of the returned
                // Single.
                it.id.toLong()
            }
    }

    override fun updatePrescription(
        appointmentId: String,
        prescription: PrescriptionModel
    ): Completable {
        return operationFactory.createMutation(
            UpdatePrescriptionMutation.builder()
                .inpt(UpdatePrescriptionInputMapper(appointmentId).apply(prescription)).build()
        )
            .map(UpdatePrescriptionMutationMapper())
            .map { PrescriptionEntityMapper().reverse(it) }
            .flatMapCompletable {
                // The mapped entity is passed to the cache as a one-element list, and completion
                // is signalled after that call returns.
                cache.updatePrescriptionsEntities(listOf(it))
                Completable.complete()
            }
    }

    override fun deletePrescription(
        appointmentId: String,
        prescription: PrescriptionModel
    ): Completable {
        // Deletion is sent with the update mutation, with its input built by
        // DeletePrescriptionInputMapper. The response is never turned into an entity; only its id
        // is used to drop the cached prescription.
        return operationFactory.createMutation(
            UpdatePrescriptionMutation.builder()
                .inpt(DeletePrescriptionInputMapper(appointmentId).apply(prescription)).build()
        )
            .map(UpdatePrescriptionMutationMapper())
            .flatMapCompletable {
                cache.deletePrescriptionEntity(it.id)
                Completable.complete()
            }
    }

}
