/*
 * Turns a full appointment GraphQL fragment into an AppointmentApiModel as an RxJava Function, so
 * it can be passed to map on a stream of query results. apply reads each field, swaps missing
 * values for defaults and hands nested parts to the get... helpers. Only the list type is worked
 * out here, from the user type given at construction, the mapped status and the service's
 * configured list type.
 */
package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.fragment.AppointmentFragment
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.extension.toFilePrerequisiteStatusEnum
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentAttributesApiModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum
import com.elravia.telemed.core.UserType

import io.reactivex.functions.Function

/**
 * userType must be UserType.PATIENT or UserType.CLINICIAN; any other value makes every apply call
 * throw IllegalStateException from getAppointmentListType.
 */
class AppointmentFragmentMapper(val userType: Int) : Function<AppointmentFragment, AppointmentApiModel> {
    override fun apply(t: AppointmentFragment): AppointmentApiModel {
        val appointmentId = t.appointmentId()
        // The status is mapped once and reused, both as a model field and as an input to the list
        // type.
        val appointmentStatus = t.status().getAppointmentStatus()
        // The service is built before the model so that its configApiModel.listType can feed the
        // list type below.
        val service = getService(t.service()?.fragments()?.serviceFragment())
        // Nulls fall back to defaults: empty strings for text, 0.0 for timestamps, 0 for version
        // and priority, and COMPLETE for the file prerequisite status.
        return AppointmentApiModel(
                appointmentId,
                t.externalId() ?: "",
                appointmentStatus,
                t.allowedConversationTypes().getAllowedConversationTypes(),
                getSubjects(t.subject()),
                getParticipants(t),
                getConversations(t, appointmentId),
                AppointmentAttributesApiModel(t.attributes()?.fetchedBy() ?: "", t.attributes()?.fetchedTimestamp()
                        ?: 0.0),
                getAttachments(t),
                getSchedules(t),
                getSummaries(t),
                getPrescriptions(t),
                getRoleResources(t),
                t.version()?.toLong() ?: 0,
                service,
                t.statusChangedTimestamp() ?: 0.0,
                t.completedTimestamp() ?: 0.0,
                getAppointmentListType(
                        userType,
                        appointmentStatus,
                        service.configApiModel.listType
                ),
                getServiceConfigSnapshot(t),
                t.priority() ?: 0,
                t.createdTimestamp() ?: 0.0,
                t.reopenedTimestamp() ?: 0.0,
                t.filePrerequisiteStatus()?.toFilePrerequisiteStatusEnum()
                        ?: FilePrerequisiteStatusEnum.COMPLETE,
                getAppointmentGroup(t),
                t.chatRoomId() ?: ""
        )
    }

    // Statuses 0 and 1 get a list type depending on the user type; every other status is archived.
    private fun getAppointmentListType(userType: Int, appStatus: Int, serviceListType: String): String {
        // Example: a clinician with an ONGOING appointment whose service lists it under type L
        // gets L. A patient with the same appointment gets UNENFORCED. Either user gets ARCHIVE
        // for any status other than OPENED or ONGOING.
        return when (userType) {
            UserType.PATIENT -> when (appStatus) {
                AppointmentStatus.OPENED, AppointmentStatus.ONGOING -> "UNENFORCED"
                else -> "ARCHIVE"
            }
            UserType.CLINICIAN -> when (appStatus) {
                AppointmentStatus.OPENED, AppointmentStatus.ONGOING -> serviceListType
                else -> "ARCHIVE"
            }
            else -> throw IllegalStateException("Unknown userType")
        }
    }

}
