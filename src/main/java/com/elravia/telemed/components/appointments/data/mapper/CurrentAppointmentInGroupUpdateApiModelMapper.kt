/*
 * Copies the three ids groupId, userId and currentAppointmentId between the API model in the
 * appointment_group package and the CurrentAppointmentInGroupUpdate domain model, in both
 * directions, so a value round-trips unchanged.
 */
package com.elravia.telemed.components.appointments.data.mapper

import com.elravia.telemed.components.appointment_group.data.model.CurrentAppointmentInGroupUpdateApiModel
import com.elravia.telemed.components.appointments.domain.model.CurrentAppointmentInGroupUpdate
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class CurrentAppointmentInGroupUpdateApiModelMapper @Inject constructor() :
    BaseMapper<CurrentAppointmentInGroupUpdateApiModel, CurrentAppointmentInGroupUpdate>() {

    /**
     * No field is validated or converted, so whatever ids the API sends reach the domain object as
     * they are.
     */
    override fun map(from: CurrentAppointmentInGroupUpdateApiModel): CurrentAppointmentInGroupUpdate {
        return CurrentAppointmentInGroupUpdate(
            groupId = from.groupId,
            userId = from.userId,
            currentAppointmentId = from.currentAppointmentId,
        )
    }

    override fun reverse(to: CurrentAppointmentInGroupUpdate): CurrentAppointmentInGroupUpdateApiModel {
        return CurrentAppointmentInGroupUpdateApiModel(
            groupId = to.groupId,
            userId = to.userId,
            currentAppointmentId = to.currentAppointmentId,
        )
    }

}
