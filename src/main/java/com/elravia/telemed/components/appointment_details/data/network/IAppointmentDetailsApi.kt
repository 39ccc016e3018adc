/*
 * Declares the two provider-assignment calls for an appointment; each reports only completion or
 * error.
 */
package com.elravia.telemed.components.appointment_details.data.network

import io.reactivex.Completable

interface IAppointmentDetailsApi {

    fun assignToMe(appointmentId: String, userId: String): Completable

    fun assignToGroup(appointmentId: String): Completable
}
