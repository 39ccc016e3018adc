/*
 * Keeps appointment card lists in memory under three fixed list types, so callers can replace,
 * read and prune them. The map never gains or loses keys; only the lists inside it change.
 */
package com.elravia.telemed.components.appointment_crud.data.cache

import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import javax.inject.Inject

class AppointmentCardsMemoryCache @Inject constructor() : IAppointmentCardsMemoryCache {

    /**
     * Unknown list types are quietly ignored by clear and update, but getAppointmentCards throws
     * for them.
     */
    private val map: Map<String, MutableList<AppointmentCardApiModel>> = mapOf(
            "UNENFORCED" to mutableListOf(),
            "ENFORCED" to mutableListOf(),
            "ARCHIVE" to mutableListOf()
    )

    override fun clear(listType: String) {
        map[listType]?.clear()
    }

    override fun getAppointmentCards(listType: String): List<AppointmentCardApiModel> {
        // Returns a copy, so later update or clear calls don't change a list the caller already
        // holds.
        return map[listType]?.toList() ?: throw IllegalStateException("unknown list type")
    }

    override fun update(listType: String, models: List<AppointmentCardApiModel>) {
        map[listType]?.let { list ->
            list.clear()
            list.addAll(models)
        }
    }

    override fun clear(appointmentIds: List<String>) {
        // Removes matching ids from every list type, e.g. id "a" held in both ENFORCED and ARCHIVE
        // leaves both.
        map.values.forEach { list -> list.removeAll { it.id in appointmentIds } }
    }
}
