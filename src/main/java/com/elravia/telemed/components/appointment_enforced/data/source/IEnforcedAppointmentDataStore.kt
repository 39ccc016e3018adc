/*
 * Contract for a source of enforced appointment cards, exposing only a stream of upcoming card
 * lists.
 */
package com.elravia.telemed.components.appointment_enforced.data.source

import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import io.reactivex.Flowable

interface IEnforcedAppointmentDataStore {

    fun flowUpcomingAppointmentCardList(): Flowable<List<AppointmentCard>>

}
