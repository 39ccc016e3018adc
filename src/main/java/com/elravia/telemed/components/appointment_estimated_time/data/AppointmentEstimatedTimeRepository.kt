/*
 * Keeps appointment estimated times in sync between a remote source and the local store, and
 * exposes them as domain models. The live stream watches the local appointment id list. For each
 * non-empty list it first fetches and stores a one-off snapshot, then follows the web socket feed
 * for those ids. Every socket batch is written locally before it is mapped and emitted. All of
 * this runs on the estimated-time executor.
 */
package com.elravia.telemed.components.appointment_estimated_time.data

import com.elravia.telemed.components.appointment_estimated_time.data.executor.EstimatedTimeThreadExecutor
import com.elravia.telemed.components.appointment_estimated_time.data.mapper.AppointmentEstimatedTimeApiModelMapper
import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import com.elravia.telemed.components.appointment_estimated_time.data.source.AppointmentEstimatedTimeDataStoreFactory
import com.elravia.telemed.components.appointment_estimated_time.domain.model.AppointmentEstimatedTime
import com.elravia.telemed.components.appointment_estimated_time.domain.repository.IAppointmentEstimatedTimeRepository
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppointmentEstimatedTimeRepository @Inject constructor(
        private val factory: AppointmentEstimatedTimeDataStoreFactory,
        private val appointmentEstimatedTimeApiModelMapper: AppointmentEstimatedTimeApiModelMapper,
        private val threadExecutor: EstimatedTimeThreadExecutor) : IAppointmentEstimatedTimeRepository {

    override fun flowAppointmentsEstimatedTimeWebSocket(): Flowable<List<AppointmentEstimatedTime>> {
        // Observing on the executor keeps the blocking fetch and the blocking local writes below
        // off the thread that emits the ids.
        return factory.localDataStore().flowLocalAppointmentsIds()
                .observeOn(Schedulers.from(threadExecutor))
                .doOnNext {
                    // The snapshot for ids ["a","b"] is fetched and stored synchronously, before
                    // switchMap opens the socket. Any error it returns is ignored here.
                    if (it.isNotEmpty()) {
                        retrieveRemoteEstimatedTime(it)
                    }
                }
                .switchMap {
                    // switchMap drops the previous socket whenever the id list changes. An empty
                    // list maps to never(), so nothing is emitted until ids appear again.
                    if (it.isEmpty()) {
                        Flowable.never<List<AppointmentEstimatedTimeApiModel>>()
                    } else {
                        factory.remoteDataStore().flowAppointmentsEstimatedTimeWebSocket(it)
                    }
                }
                .map {
                    // The write blocks until the batch is stored, so the local table holds the
                    // batch before downstream sees it.
                    factory.localDataStore().updateAppointmentsEstimatedTime(it).blockingGet()
                    it
                }
                .map(appointmentEstimatedTimeApiModelMapper::map)
    }

    /**
     * Runs the remote get and the local update as one chain and waits for both. It returns the
     * error if either fails, or null on success.
     */
    private fun retrieveRemoteEstimatedTime(appointmentsIds: List<String>): Throwable? {
        return factory.remoteDataStore().getAppointmentsEstimatedTime(appointmentsIds)
                .flatMapCompletable { factory.localDataStore().updateAppointmentsEstimatedTime(it) }
                .blockingGet()
    }

    /**
     * Reads only from the local store and does no network work.
     */
    override fun flowAppointmentsEstimatedTimeLocal(): Flowable<List<AppointmentEstimatedTime>> {
        return factory.localDataStore().flowAppointmentsEstimatedTimeLocal()
                .map(appointmentEstimatedTimeApiModelMapper::map)
    }
}
