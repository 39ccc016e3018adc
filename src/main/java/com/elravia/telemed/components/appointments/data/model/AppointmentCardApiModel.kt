/*
 * Holds one appointment card as a plain immutable value. It gathers the service, participants,
 * subject, schedule, conversations, permissions and flags into one object. A nullable group links
 * the card to related appointments through AppointmentGroupApiModel and its partial entries.
 */
package com.elravia.telemed.components.appointments.data.model

import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum

/**
 * As a data class, equality, hashCode and copy cover every constructor field, so two cards differ
 * if only version or a timestamp differs. Only attributesApiModel and group may be null; every
 * other field must be supplied. status and scheduleType stay raw Int values and the timestamps
 * stay Double, with no conversion here. filePrerequisiteStatus is already typed with the domain
 * enum.
 */
data class AppointmentCardApiModel(val id: String,
                                            val serviceId: Int,
                                            val serviceName: String,
                                            val serviceConfigApiModel: ServiceConfigApiModel,
                                            val filesPrerequisitesConfigApiModel: FilesPrerequisitesConfigApiModel,
                                            val status: Int,
                                            val participants: List<ParticipantApiModel>,
                                            val subject: AppointmentSubjectApiModel,
                                            val schedule: ScheduleApiModel,
                                            val conversations: List<ConversationCardApiModel>,
                                            val attributesApiModel: AppointmentAttributesApiModel?,
                                            val permissions: List<RoleResourcesApiModel>,
                                            val version: Long,
                                            val metaDataIds: List<Int>,
                                            val hasSummary: Boolean,
                                            val hasPrescriptions: Boolean,
                                            val canClose: Boolean,
                                            val canCancel: Boolean,
                                            val statusChangeTimestamp: Double,
                                            val completedTimestamp: Double,
                                            val listType: String,
                                            val scheduleType: Int,
                                            val filePrerequisiteStatus: FilePrerequisiteStatusEnum,
                                            val group: AppointmentGroupApiModel?)
