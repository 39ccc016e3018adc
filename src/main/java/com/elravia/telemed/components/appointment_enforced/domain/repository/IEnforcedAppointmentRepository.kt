/*
 * Contract for enforced appointment data: one String result for the next enforced appointment,
 * plus Flowable streams of upcoming and ongoing card lists and of the enforced queue and ongoing
 * list sizes.
 */
package com.elravia.telemed.components.appointment_enforced.domain.repository

import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import io.reactivex.Flowable
import io.reactivex.Single

interface IEnforcedAppointmentRepository {
    fun getNextEnforcedAppointment(): Single<String>
    fun flowUpcomingAppointmentCardList(): Flowable<List<AppointmentCard>>
    fun flowOngoingAppointmentCardList(): Flowable<List<AppointmentCard>>
    fun flowEnforcedQueueSize(): Flowable<Int>
    fun flowOngoingAppointmentListSize(): Flowable<Int>
}
