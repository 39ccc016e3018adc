/*
 * Converts between the domain Appointment and the presentation AppointmentModel field by field, in
 * both directions. Nested parts (subject, participants, conversations, schedule, summaries,
 * prescriptions, service, files, role resources, config snapshot, group) go through their own
 * injected mappers, while ids, status, version, timestamps and other plain values are copied as
 * they are. map and reverse mirror each other, so a round trip keeps every field as far as each
 * nested mapper's reverse undoes its map.
 */
package com.elravia.telemed.components.appointment_crud.presentation.mapper

import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.appointment_details.presentation.mapper.prescription.PrescriptionMapper
import com.elravia.telemed.components.appointment_details.presentation.mapper.summary.SummaryMapper
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.appointments.domain.model.AppointmentAttributes
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentGroupMapper
import com.elravia.telemed.components.appointments.presentation.mapper.AppointmentSubjectMapper
import com.elravia.telemed.components.appointments.presentation.mapper.ParticipantMapper
import com.elravia.telemed.components.appointments.presentation.mapper.RoleResourceMapper
import com.elravia.telemed.components.appointments.presentation.mapper.ScheduleMapper
import com.elravia.telemed.components.appointments.presentation.mapper.ServiceConfigSnapshotMapper
import com.elravia.telemed.components.appointments.presentation.mapper.service.ServiceMapper
import com.elravia.telemed.components.appointments.presentation.model.AppointmentAttributesModel
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper
import com.elravia.telemed.components.file_manager.presentation.mapper.FileMetaDataMapper
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

/**
 * All eleven child mappers are injected, so a change to how a nested model is mapped belongs in
 * that mapper, not here.
 */
class AppointmentMapper @Inject constructor(
    private val appointmentSubjectMapper: AppointmentSubjectMapper,
    private val participantMapper: ParticipantMapper,
    private val scheduleMapper: ScheduleMapper,
    private val fileMetaDataMapper: FileMetaDataMapper,
    private val summaryMapper: SummaryMapper,
    private val prescriptionMapper: PrescriptionMapper,
    private val serviceMapper: ServiceMapper,
    private val serviceConfigSnapshotMapper: ServiceConfigSnapshotMapper,
    private val conversationMapper: ConversationMapper,
    private val roleResourceMapper: RoleResourceMapper,
    private val groupMapper: AppointmentGroupMapper
) : BaseMapper<Appointment, AppointmentModel>() {

    /**
     * Attributes are rebuilt inline from fetchedByUserId and fetchedTimestamp rather than through
     * a mapper, and group is mapped only when present, so a null group stays null instead of
     * reaching groupMapper.
     */
    override fun map(from: Appointment): AppointmentModel {
        // Arguments are positional, so their order must follow the AppointmentModel constructor
        // exactly; where neighbouring parameters have the same type, a swap would still compile
        // and silently exchange their values.
        return AppointmentModel(
            from.appointmentId,
            from.status,
            from.allowedConversationTypes,
            appointmentSubjectMapper.map(from.subject),
            participantMapper.map(from.participants),
            conversationMapper.map(from.conversations),
            from.version,
            scheduleMapper.map(from.schedule),
            summaryMapper.map(from.summaries),
            prescriptionMapper.map(from.prescriptions),
            serviceMapper.map(from.service),
            AppointmentAttributesModel(
                from.attributes.fetchedByUserId,
                from.attributes.fetchedTimestamp
            ),
            from.externalId,
            fileMetaDataMapper.map(from.fileMetaDatas),
            roleResourceMapper.map(from.roleResources),
            from.statusChangeTimestamp,
            from.completedTimestamp,
            from.listType,
            serviceConfigSnapshotMapper.map(from.serviceConfigSnapshot),
            from.priority,
            from.createdTimestamp,
            from.reopenedTimestamp,
            from.filePrerequisiteStatus,
            from.group?.let { groupMapper.map(it) },
            from.chatRoomId,
        )
    }

    /**
     * Inverse of map: each nested mapper's reverse is called on the matching model part, and the
     * plain values are copied back.
     */
    override fun reverse(to: AppointmentModel): Appointment {
        // Same positional order as in map; a new field has to be added at the matching position in
        // both constructor calls.
        return Appointment(
            to.appointmentId,
            to.status,
            to.allowedConversationTypes,
            appointmentSubjectMapper.reverse(to.subject),
            participantMapper.reverse(to.participants),
            conversationMapper.reverse(to.conversations),
            to.version,
            scheduleMapper.reverse(to.schedule),
            summaryMapper.reverse(to.summaries),
            prescriptionMapper.reverse(to.prescriptions),
            serviceMapper.reverse(to.service),
            AppointmentAttributes(
                to.attributes.fetchedByUserId,
                to.attributes.fetchedTimestamp
            ),
            to.externalId,
            fileMetaDataMapper.reverse(to.fileMetaDatas),
            roleResourceMapper.reverse(to.roleResources),
            to.statusChangeTimestamp,
            to.completedTimestamp,
            to.listType,
            serviceConfigSnapshotMapper.reverse(to.serviceConfigSnapshot),
            to.priority,
            to.createdTimestamp,
            to.reopenedTimestamp,
            to.filePrerequisiteStatus,
            to.group?.let { groupMapper.reverse(it) },
            to.chatRoomId,
        )
    }
}
