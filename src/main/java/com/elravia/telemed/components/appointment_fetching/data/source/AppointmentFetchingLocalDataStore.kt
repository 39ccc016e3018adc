/*
 * Provides the cached fetching appointment for the current session user and records it in the
 * session manager. Only flowFetchingAppointment and updateFetchingAppointment do work; the other
 * operations throw IllegalStateException. Each cache emission is checked against the session's
 * last fetched timestamp, then matched against the session user. A match stores the appointment's
 * id and timestamp in the session. Otherwise the id is cleared and an empty Optional is emitted.
 */
package com.elravia.telemed.components.appointment_fetching.data.source

import com.elravia.telemed.components.appointment_fetching.data.cache.IAppointmentFetchingCache
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class AppointmentFetchingLocalDataStore @Inject constructor(
    private val sessionManager: IJwtSessionManager,
    @Cache private val cache: IAppointmentFetchingCache) : IAppointmentFetchingDataStore {

    /**
     * Declared to return Nothing, so the exception is thrown as soon as the method is called. It
     * is never delivered as a stream error.
     */
    override fun fetchUnenforcedAppointment(appointmentId: String): Nothing {
        throw IllegalStateException("Operation not supported")
    }

    override fun fetchEnforcedAppointment(): Nothing {
        throw IllegalStateException("Operation not supported")
    }

    override fun unfetchAppointment(appointmentId: String): Nothing {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowAppointmentFetchingTimedOut(appointmentId: String): Nothing {
        throw IllegalStateException("Operation not supported")
    }

    override fun keepFetchingAppointment(appointmentId: String): Nothing {
        throw IllegalStateException("Operation not supported")
    }

    override fun flowFetchingAppointment(): Flowable<Optional<AppointmentApiModel?>> {
        // A null session userId is passed to the cache as an empty string.
        return cache.flowFetchingAppointmentBindToUser(sessionManager.userId ?: "")
            // skip appointments fetched before the last one known to the session
            .filter {
                // The comparison is strictly less-than. With a session timestamp of 100, an
                // emission stamped 90 is dropped, while one stamped 100 passes.
                val outDated = it.attributesApiModel.fetchedTimestamp < sessionManager.fetchedAppointmentTimestamp

                !outDated
            }
            .map {
                // Saving the timestamp here moves the filter's threshold forward, so later
                // emissions older than this appointment are dropped. In the else branch only the
                // id is cleared and the timestamp stays put.
                if(it.attributesApiModel.fetchedByUserId == sessionManager.userId) {
                    sessionManager.fetchedAppointmentId = it.appointmentId
                    sessionManager.fetchedAppointmentTimestamp = it.attributesApiModel.fetchedTimestamp
                    Optional.of(it)
                } else {
                    sessionManager.fetchedAppointmentId = ""
                    Optional.empty<AppointmentApiModel?>()
                }
            }
    }

    /**
     * Writes go straight to the cache, which then feeds flowFetchingAppointment subscribers.
     */
    override fun updateFetchingAppointment(appointment: AppointmentApiModel): Completable {
        return cache.updateFetchingAppointment(appointment)
    }
}
