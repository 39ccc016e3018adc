/*
 * Implements the enforced appointment repository on top of EnforcedAppointmentDataStoreFactory.
 * Only the upcoming card list is read from a data store. The ongoing list, its size and the queue
 * size emit nothing and never complete. The next-appointment lookup fails at once with a bare
 * Exception.
 */
package com.elravia.telemed.components.appointment_enforced.data

import com.elravia.telemed.components.appointment_enforced.data.source.EnforcedAppointmentDataStoreFactory
import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository
import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class EnforcedAppointmentRepository @Inject constructor(
    private val dataStoreFactory: EnforcedAppointmentDataStoreFactory
) : IEnforcedAppointmentRepository {

    override fun flowOngoingAppointmentCardList(): Flowable<List<AppointmentCard>> =
        Flowable.never()

    /**
     * The store is chosen anew on each call through nonRetrieveDataStore, so the network state at
     * that moment decides which store is used.
     */
    override fun flowUpcomingAppointmentCardList(): Flowable<List<AppointmentCard>> =
        dataStoreFactory.nonRetrieveDataStore().flowUpcomingAppointmentCardList()

    override fun flowEnforcedQueueSize(): Flowable<Int> =
        Flowable.never()

    override fun getNextEnforcedAppointment(): Single<String> =
        Single.error(Exception())

    override fun flowOngoingAppointmentListSize(): Flowable<Int> =
        Flowable.never()
}
