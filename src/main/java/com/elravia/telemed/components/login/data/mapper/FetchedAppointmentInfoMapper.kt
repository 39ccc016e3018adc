/*
 * Maps a session's fetched appointment to FetchedAppointmentInfo, copying the appointment id and
 * reading the fetched timestamp as a Long.
 */
package com.elravia.telemed.components.login.data.mapper

import com.elravia.telemed.apollo.fragment.SessionFragment.FetchedAppointment
import com.elravia.telemed.components.login.domain.model.FetchedAppointmentInfo
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class FetchedAppointmentInfoMapper @Inject constructor() : BaseMapper<FetchedAppointment, FetchedAppointmentInfo>() {
    override fun map(from: FetchedAppointment): FetchedAppointmentInfo {
        // If attributes or fetchedTimestamp is null, the timestamp falls back to 0L instead of
        // throwing.
        return FetchedAppointmentInfo(
                id = from.appointmentId(),
                timestamp = from.attributes()?.fetchedTimestamp()?.toLong() ?: 0L
        )
    }

    override fun reverse(to: FetchedAppointmentInfo): Nothing {
        throw IllegalStateException("not used")
    }
}
