/*
 * Declares the cache contract for observing a user's current fetching appointment and for writing
 * an updated appointment back.
 */
package com.elravia.telemed.components.appointment_fetching.data.cache

import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel

import io.reactivex.Completable
import io.reactivex.Flowable

interface IAppointmentFetchingCache {

    fun flowFetchingAppointmentBindToUser(userId: String): Flowable<AppointmentApiModel>

    fun updateFetchingAppointment(appointment: AppointmentApiModel): Completable
}
