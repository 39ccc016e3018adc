/*
 * Contract for the in-memory card cache, where lists are addressed by a list type string and clear
 * either empties one list or drops cards by id.
 */
package com.elravia.telemed.components.appointment_crud.data.cache

import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel

interface IAppointmentCardsMemoryCache {
    fun clear(listType: String)
    fun getAppointmentCards(listType: String): List<AppointmentCardApiModel>
    fun update(listType: String, models: List<AppointmentCardApiModel>)
    fun clear(appointmentIds: List<String>)
}
