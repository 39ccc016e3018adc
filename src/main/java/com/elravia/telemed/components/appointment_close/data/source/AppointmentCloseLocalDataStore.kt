/*
 * Serves appointment closing data from the injected cache, either once as a Single or as a
 * Flowable that can keep emitting. Cancel and close are rejected: they throw IllegalStateException
 * as soon as they are called, before any Single exists. The error therefore reaches the caller
 * directly, not through a subscriber's onError.
 */
package com.elravia.telemed.components.appointment_close.data.source

import com.elravia.telemed.components.appointment_close.data.cache.IAppointmentCloseCache
import com.elravia.telemed.components.appointment_close.data.model.AppointmentClosingDataApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentCloseLocalDataStore @Inject constructor(@param:Cache private val cache: IAppointmentCloseCache) : IAppointmentCloseDataStore {

    /**
     * Throwing here, instead of returning Single.error, means a chain built on this call fails at
     * assembly, so cancel must go to a store that supports it.
     */
    override fun cancelAppointment(appointmentId: String): Single<AppointmentApiModel> {
        throw IllegalStateException("Operation is not supported")
    }

    override fun closeAppointment(appointmentId: String, reason: Int): Single<AppointmentApiModel> {
        throw IllegalStateException("Operation is not supported")
    }

    /**
     * Both reads pass the id straight to the cache; what happens on an unknown id is decided by
     * the cache.
     */
    override fun getAppointmentClosingDataById(appointmentId: String): Single<AppointmentClosingDataApiModel> {
        return cache.getAppointmentClosingDataById(appointmentId)
    }

    override fun flowAppointmentClosingDataById(appointmentId: String): Flowable<AppointmentClosingDataApiModel> {
        return cache.flowAppointmentClosingDataById(appointmentId)
    }

}
