/*
 * Builds the same AppointmentApiModel as the full-fragment mapper, but from the shorter file
 * fragment, using the getShort... helpers for nested parts. Unlike the full mapper, it never
 * derives a list type: the value passed at construction is copied onto every model it produces,
 * whatever the appointment's status or service.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.fragment.AppointmentShortFileFragment
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.extension.toFilePrerequisiteStatusEnum
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentAttributesApiModel
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum

import io.reactivex.functions.Function

/**
 * ArchivedAppointmentsMapper passes "ARCHIVE" here; the value is not checked against any user type
 * or status.
 */
class AppointmentShortFileMapper(val listType: String) : Function<AppointmentShortFileFragment, AppointmentApiModel> {
    override fun apply(t: AppointmentShortFileFragment): AppointmentApiModel {
        val appointmentId = t.appointmentId()
        // Missing fields default as in the full mapper: empty strings, 0.0 timestamps, 0 for
        // version and priority, and COMPLETE for the file prerequisite status. The service still
        // goes through the shared getService.
        return AppointmentApiModel(
                appointmentId,
                t.externalId() ?: "",
                t.status().getAppointmentStatus(),
                t.allowedConversationTypes().getAllowedConversationTypes(),
                getShortSubjects(t.subject()),
                getShortParticipants(t),
                getShortConversation(t, appointmentId),
                AppointmentAttributesApiModel(t.attributes()?.fetchedBy() ?: "", t.attributes()?.fetchedTimestamp()
                        ?: 0.0),
                getShortAttachments(t),
                getShortSchedules(t),
                getShortSummaries(t),
                getShortPrescriptions(t),
                getShortRoleResources(t),
                t.version()?.toLong() ?: 0,
                getService(t.service()?.fragments()?.serviceFragment()),
                t.statusChangedTimestamp() ?: 0.0,
                t.completedTimestamp() ?: 0.0,
                listType,
                getShortServiceConfigSnapshot(t),
                t.priority() ?: 0,
                t.createdTimestamp() ?: 0.0,
                t.reopenedTimestamp() ?: 0.0,
                t.filePrerequisiteStatus()?.toFilePrerequisiteStatusEnum()
                        ?: FilePrerequisiteStatusEnum.COMPLETE,
                getAppointmentGroup(t),
                t.chatRoomId() ?: ""
        )
    }

}
