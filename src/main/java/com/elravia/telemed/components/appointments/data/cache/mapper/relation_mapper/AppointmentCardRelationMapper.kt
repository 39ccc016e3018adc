/*
 * Turns cached appointment relations, which bundle the appointment entity with its services,
 * participants, users, subject, conversations, summaries, group and file metadata, into
 * appointment card API models. The list overload first trims each relation's participants and
 * conversations to the IDs the appointment lists, then hands every item to the single-item map.
 * That overload delegates nested parts to the injected sub-mappers and derives several flags
 * itself. Whether a summary exists depends on the service's summary template type. Close and
 * cancel rights come from AppointmentEntityCloseValidator, the prescriptions flag from relevant
 * prescription IDs, and file IDs exclude entries marked DELETED.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper.relation_mapper

import com.elravia.telemed.components.appointment_close.data.AppointmentEntityCloseValidator
import com.elravia.telemed.components.appointments.data.cache.entity.AnamnesisEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity
import com.elravia.telemed.components.appointments.data.cache.entity.RashEmbedded
import com.elravia.telemed.components.appointments.data.cache.entity.VitalsEmbedded
import com.elravia.telemed.components.appointments.data.cache.mapper.ParticipantEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.ScheduleEntityMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.service.FilesPrerequisitesConfigEmbeddedMapper
import com.elravia.telemed.components.appointments.data.cache.mapper.service.ServiceConfigEmbeddedMapper
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentCardRelation
import com.elravia.telemed.components.appointments.data.model.AppointmentAttributesApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentCardApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentCardRelationMapper @Inject constructor(
    private val participantEntityMapper: ParticipantEntityMapper,
    private val appointmentSubjectRelationMapper: AppointmentSubjectRelationMapper,
    private val scheduleEntityMapper: ScheduleEntityMapper,
    private val conversationCardRelationMapper: ConversationCardRelationMapper,
    private val serviceConfigEmbeddedMapper: ServiceConfigEmbeddedMapper,
    private val filesPrerequisitesConfigEmbeddedMapper: FilesPrerequisitesConfigEmbeddedMapper,
    private val appointmentGroupRelationMapper: AppointmentGroupRelationMapper,
) : BaseMapper<AppointmentCardRelation, AppointmentCardApiModel>() {

    /**
     * Each relation is changed in place: its participant and conversation lists are replaced by
     * filtered copies, so the caller's objects see the trimmed lists too. For example,
     * participantIds [a, b] with entities for a, b and c leaves only a and b.
     */
    override fun map(from: List<AppointmentCardRelation>): List<AppointmentCardApiModel> {
        return from.map { appointmentCardRelation ->
            //Filter all relations based on IDs relation
            appointmentCardRelation.participantEntities =
                appointmentCardRelation.participantEntities.filter {
                    appointmentCardRelation.participantIds.contains(it.id)
                }.toMutableList()
            appointmentCardRelation.conversationCardRelations =
                appointmentCardRelation.conversationCardRelations.filter {
                    appointmentCardRelation.conversationIds.contains(it.id)
                }.toMutableList()

            // Delegates to the single-item overload, which does no ID filtering of its own, so
            // callers that map one relation directly get its lists unfiltered.
            map(appointmentCardRelation)
        }
    }

    override fun map(from: AppointmentCardRelation): AppointmentCardApiModel {
        // The template type chosen in the service config snapshot decides which summary sections
        // count as content.
        val summaryTemplate =
            from.appointmentEntity.serviceConfigSnapshot.summaryTemplateType
        // Only the first summary relation is read; with none, the summary is null and
        // hasSummaryData falls back to false.
        val summary = from.summaryRelations.firstOrNull()?.summaryEntity
        val hasSummaryData = summary?.let { summ ->
            val diagnosticEntities = from.summaryRelations.firstOrNull()?.diagnosticEntities
            // A diagnostic counts only if its description or note is non-empty; a null diagnostic
            // list counts as no data.
            val hasDiagnosticData = diagnosticEntities?.any { !it.isEmpty() } ?: false
            // SUMMARY_DEFAULT checks description and referral, the next two template strings check
            // vitals, anamnesis or diagnostics, and the last one checks rash, anamnesis or
            // diagnostics. A summary with only a referral filled in gives true under
            // SUMMARY_DEFAULT but false under every other template, and an unlisted template
            // always gives false.
            when (summaryTemplate) {
                "SUMMARY_DEFAULT" -> !summ.description.isEmpty() || !summ.referral.isEmpty()
                "CLALIT_FAMILY_MEDICINE", "CLALIT_PEDIATRICS" ->
                    !summ.vitals.isEmpty() ||
                            !summ.anamnesis.isEmpty() ||
                            hasDiagnosticData
                "CLALIT_DERMATOLOGY" -> !summ.rash.isEmpty() ||
                        !summ.anamnesis.isEmpty() || hasDiagnosticData
                else -> false
            }
        } ?: false

        // Service fields come from services[0] and the subject from subjectRelation.first(), so
        // each relation must carry at least one service and one subject relation, or this throws
        // an index or NoSuchElementException.
        return AppointmentCardApiModel(
            id = from.appointmentEntity.id,
            serviceId = from.appointmentEntity.serviceId,
            serviceName = from.services[0].name,
            serviceConfigApiModel = serviceConfigEmbeddedMapper.map(from.services[0].serviceConfig),
            filesPrerequisitesConfigApiModel = filesPrerequisitesConfigEmbeddedMapper.map(from.services[0].filesPrerequisitesConfig),
            status = from.appointmentEntity.status,
            participants = participantEntityMapper.map(
                from.participantEntities,
                from.userEntities
            ),
            subject = appointmentSubjectRelationMapper.map(from.subjectRelation.first()),
            schedule = scheduleEntityMapper.map(from.appointmentEntity.schedule),
            version = from.appointmentEntity.version,
            conversations = from.conversationCardRelations.map {
                // Each remaining conversation is mapped on its own, keeping the order left by any
                // filtering.
                conversationCardRelationMapper.map(
                    it
                )
            },
            attributesApiModel = AppointmentAttributesApiModel(
                from.appointmentEntity.attributes.fetchedByUserId,
                from.appointmentEntity.attributes.fetchedTimestamp
            ),
            permissions = from.appointmentEntity.permissionList.map {
                // Each stored permission is copied into an API model, with its resource code and
                // five action flags passed by position.
                RoleResourcesApiModel(
                    it.resourceCode,
                    it.create,
                    it.read,
                    it.update,
                    it.delete,
                    it.assign
                )
            },
            metaDataIds = from.fileMetaDataIds.filter { it.fileStatusEnum != FileStatusEnum.DELETED }
                .map { it.metaDataId },
            hasSummary = hasSummaryData,
            hasPrescriptions = from.relevantPrescriptionIds.isNotEmpty(),
            canClose = isCloseActionPermitted(from),
            canCancel = isCancelActionPermitted(from),
            statusChangeTimestamp = from.appointmentEntity.statusChangeTime,
            completedTimestamp = from.appointmentEntity.completedTimestamp,
            listType = from.appointmentEntity.listType,
            scheduleType = from.services[0].serviceConfig.scheduleType,
            filePrerequisiteStatus = from.appointmentEntity.filePrerequisiteStatus,
            group = from.groupRelation.firstOrNull()?.let {
                // Group is optional: only the first group relation is used, and with none the
                // card's group is null.
                appointmentGroupRelationMapper.map(it)
            }
        )
    }

    override fun reverse(to: AppointmentCardApiModel): AppointmentCardRelation {
        throw IllegalStateException("Not realisation")
    }

    /**
     * Builds a fresh validator from the appointment status and permission list; the cancel check
     * below builds an identical one and differs only in the property it reads.
     */
    private fun isCloseActionPermitted(from: AppointmentCardRelation): Boolean {
        return AppointmentEntityCloseValidator(
            appointmentStatus = from.appointmentEntity.status,
            permissions = from.appointmentEntity.permissionList
        ).isCloseActionPermitted
    }

    /**
     * Same inputs as the close check, so a change to status or permissions affects both flags
     * together.
     */
    private fun isCancelActionPermitted(from: AppointmentCardRelation): Boolean {
        return AppointmentEntityCloseValidator(
            appointmentStatus = from.appointmentEntity.status,
            permissions = from.appointmentEntity.permissionList
        ).isCancelActionPermitted
    }

    /**
     * Vitals are empty only when all eight fields are empty; a single filled field, such as pulse,
     * makes them count as summary data.
     */
    private fun VitalsEmbedded.isEmpty(): Boolean {
        return height.isEmpty() &&
                weight.isEmpty() &&
                fever.isEmpty() &&
                bloodPressure.isEmpty() &&
                pulse.isEmpty() &&
                other.isEmpty() &&
                allergy.isEmpty() &&
                additionalSensitivity.isEmpty()
    }

    /**
     * Anamnesis is empty only when all four of its sections are empty.
     */
    private fun AnamnesisEmbedded.isEmpty(): Boolean {
        return backgroundDiseases.isEmpty() &&
                previousHospitalizations.isEmpty() &&
                generalState.isEmpty() &&
                consultReasonsAndGeneralComplaints.isEmpty()
    }

    /**
     * Rash data is empty only when all five fields, notes included, are empty.
     */
    private fun RashEmbedded.isEmpty(): Boolean {
        return affectedBodyArea.isEmpty() &&
                mainAffectedAreas.isEmpty() &&
                mainPrimaryLesions.isEmpty() &&
                secondaryLesions.isEmpty() &&
                notes.isEmpty()
    }

    /**
     * A diagnostic with either a description or a note is treated as content.
     */
    private fun DiagnosticEntity.isEmpty(): Boolean {
        return description.isEmpty() &&
                note.isEmpty()
    }
}
