/*
 * Backs the data store contract with the injected cache alone. Reading estimated times as a
 * stream, writing a list of them and streaming the stored appointment ids all delegate straight to
 * the cache. The two network operations are not supported here and throw at call time, so fetches
 * and websocket streams have to go to another store.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.source

import com.elravia.telemed.components.appointment_estimated_time.data.cache.IAppointmentEstimatedTimeCache
import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class AppointmentEstimatedTimeLocalDataStore @Inject constructor(@Cache private val cache: IAppointmentEstimatedTimeCache) : IAppointmentEstimatedTimeDataStore {

    /**
     * Throws as soon as it is called, before any Single exists; the Nothing return type still
     * satisfies the interface's Single signature.
     */
    override fun getAppointmentsEstimatedTime(appointmentsIds: List<String>): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowAppointmentsEstimatedTimeWebSocket(appointmentsIds: List<String>): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowAppointmentsEstimatedTimeLocal(): Flowable<List<AppointmentEstimatedTimeApiModel>> = cache.flowAppointmentsEstimatedTime()

    override fun updateAppointmentsEstimatedTime(appointmentEstimatedTimeApiModels: List<AppointmentEstimatedTimeApiModel>): Completable =
            cache.updateAppointmentsEstimatedTime(appointmentEstimatedTimeApiModels)

    override fun flowLocalAppointmentsIds(): Flowable<List<String>> = cache.flowAppointmentsIds()
}
