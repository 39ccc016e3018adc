/*
 * Builds the data layer's api models from the GraphQL fragments of an appointment, with public
 * functions per part. A missing optional field mostly becomes a neutral value (an empty string, 0,
 * false, an empty list or getEmptyUser), so a partial response still maps. A conversation without
 * id or status, a missing or unlisted file status and a missing or unlisted appointment status
 * throw IllegalStateException through error. Server enums become Int codes through when tables or
 * through ordinal, which ties the result to the generated enums' declaration order. JvmName fixes
 * the Java class name as AppointmentFragmentMapperKt.
 */
@file:JvmName("AppointmentFragmentMapperKt")

package com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper

import com.elravia.telemed.apollo.fragment.AppointmentFragment
import com.elravia.telemed.apollo.fragment.AppointmentGroupFragment
import com.elravia.telemed.apollo.fragment.AppointmentShortFileFragment
import com.elravia.telemed.apollo.fragment.ConversationFragment
import com.elravia.telemed.apollo.fragment.FileMetaDataFragment
import com.elravia.telemed.apollo.fragment.ParticipantFragment
import com.elravia.telemed.apollo.fragment.PermissionFragment
import com.elravia.telemed.apollo.fragment.PrescriptionFragment
import com.elravia.telemed.apollo.fragment.ScheduleFragment
import com.elravia.telemed.apollo.fragment.ServiceConfigFragment
import com.elravia.telemed.apollo.fragment.ServiceFragment
import com.elravia.telemed.apollo.fragment.SubjectFragment
import com.elravia.telemed.apollo.fragment.UserFragment
import com.elravia.telemed.apollo.type.AppointmentStatus
import com.elravia.telemed.apollo.type.ConversationType
import com.elravia.telemed.apollo.type.FileStatus
import com.elravia.telemed.apollo.type.PrescriptionStatus
import com.elravia.telemed.apollo.type.PrescriptionTemplate
import com.elravia.telemed.apollo.type.QueueEnforcementType
import com.elravia.telemed.apollo.type.QueueType
import com.elravia.telemed.apollo.type.ResourceCode
import com.elravia.telemed.apollo.type.RoleScope
import com.elravia.telemed.apollo.type.ScheduleStatus
import com.elravia.telemed.apollo.type.SummaryTemplate
import com.elravia.telemed.components.appointment_create_patient.data.mapper.graphql_mapper.getConversationType
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupPartialApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentSubjectApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationStatusHistoryApiModel
import com.elravia.telemed.components.appointments.data.model.DrugApiModel
import com.elravia.telemed.components.appointments.data.model.ExternalUserApiModel
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.appointments.data.model.FilesPrerequisitesAttributesApiModel
import com.elravia.telemed.components.appointments.data.model.FilesPrerequisitesConfigApiModel
import com.elravia.telemed.components.appointments.data.model.OrgNodeApiModel
import com.elravia.telemed.components.appointments.data.model.ParticipantApiModel
import com.elravia.telemed.components.appointments.data.model.PermissionApiModel
import com.elravia.telemed.components.appointments.data.model.PredictiveDialerConfigApiModel
import com.elravia.telemed.components.appointments.data.model.PrescriptionApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.data.model.ScheduleApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceConfigApiModel
import com.elravia.telemed.components.appointments.data.model.ServiceConfigSnapshotApiModel
import com.elravia.telemed.components.appointments.data.model.SummaryApiModel
import com.elravia.telemed.components.appointments.data.model.UserApiModel
import com.elravia.telemed.components.appointments.data.model.UserProfileApiModel
import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum
import com.elravia.telemed.components.appointments.domain.model.Gender
import com.elravia.telemed.components.appointments.domain.model.ListType
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.conversations.data.mapper.ConversationInitiatorMapper
import com.elravia.telemed.components.conversations.data.mapper.ConversationStatusMapper
import com.elravia.telemed.components.conversations.data.mapper.getUserAvailabilityReason
import com.elravia.telemed.components.conversations.data.mapper.getUserAvailabilityStatus
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus as AppointmentStatusCode
import com.elravia.telemed.components.appointments.domain.model.PrescriptionStatus as PrescriptionStatusCode
import com.elravia.telemed.components.appointments.domain.model.ResourceCode as ResourceCodeValue
import com.elravia.telemed.components.appointments.domain.model.ScheduleStatus as ScheduleStatusCode

// Apollo fragments of an appointment to the data layer's api models. The full fragment
// (AppointmentFragment) and the list fragment (AppointmentShortFileFragment) differ only in the
// attachments they carry, so each getX has a getShortX twin that unwraps the other fragment's
// nested classes and hands the same inner fragments to one shared mapping.

fun AppointmentStatus.appointmentStatusMap(): Int =
    when (this) {
        // Each of the seven listed server statuses maps to the domain code of the same name;
        // anything else reaches the else branch and throws, so an appointment whose status this
        // table lacks cannot be mapped at all.
        AppointmentStatus.OPENED -> AppointmentStatusCode.OPENED
        AppointmentStatus.ONGOING -> AppointmentStatusCode.ONGOING
        AppointmentStatus.COMPLETED -> AppointmentStatusCode.COMPLETED
        AppointmentStatus.CANCELED -> AppointmentStatusCode.CANCELED
        AppointmentStatus.COULD_NOT_CONNECT -> AppointmentStatusCode.COULD_NOT_CONNECT
        AppointmentStatus.DELETED -> AppointmentStatusCode.DELETED
        AppointmentStatus.DRAFT -> AppointmentStatusCode.DRAFT
        else -> error("Unknown AppointmentStatus type")
    }

/**
 * A null status throws with its own message, so a missing status and an unknown one give different
 * errors; group partials go through this in getAppointmentGroup.
 */
fun AppointmentStatus?.getAppointmentStatus(): Int =
    this?.appointmentStatusMap() ?: error("Appointment status is missing")

/**
 * A null list gives an empty one rather than null; entries keep the server's order, duplicates
 * included, each converted by the create-appointment mapper's getConversationType.
 */
fun List<ConversationType>?.getAllowedConversationTypes(): List<Int> =
    this?.map { it.getConversationType() } ?: emptyList()

/**
 * The receiver is nullable but there is no null branch: when on null falls to else, so a missing
 * file status throws the same error as an unlisted one.
 */
fun FileStatus?.toFileStatusEnum(): FileStatusEnum =
    when (this) {
        FileStatus.CREATED -> FileStatusEnum.CREATED
        FileStatus.UPLOADED -> FileStatusEnum.UPLOADED
        FileStatus.DELETED -> FileStatusEnum.DELETED
        FileStatus.REJECTED -> FileStatusEnum.REJECTED
        FileStatus.TO_MOVE -> FileStatusEnum.TO_MOVE
        FileStatus.PROCESSING -> FileStatusEnum.PROCESSING
        else -> error("Unknown FileStatus type")
    }

// ---------------------------------------------------------------- users

fun getUser(user: UserFragment): UserApiModel {
    // profile is read once; every field below then falls back on its own, so a user with no
    // profile still maps, with the values getEmptyUser gives except for userId and userType.
    val profile = user.profile()
    // Required strings fall back to empty strings and optional ones stay null. userType is the
    // ordinal of the server's user type, so a missing type and the first declared constant both
    // give 0. gender keeps the server's raw string, Gender.UNKNOWN otherwise, and policyId is
    // filled from the profile's externalId.
    return UserApiModel(
        userId = user.userId() ?: "",
        userType = user.type()?.ordinal ?: 0,
        profileApiModel = UserProfileApiModel(
            phoneNumber = profile?.phoneNumber(),
            additionalPhoneNumber = profile?.additionalPhoneNumber(),
            sipPhoneNumber = profile?.SIPPhoneNumber(),
            firstName = profile?.firstName() ?: "",
            lastName = profile?.lastName() ?: "",
            middleName = profile?.middleName(),
            title = profile?.title(),
            dateOfBirth = profile?.dateOfBirth(),
            email = profile?.email() ?: "",
            gender = profile?.gender()?.rawValue() ?: Gender.UNKNOWN,
            avatar = profile?.avatar(),
            isVerified = profile?.isVerified() ?: false,
            isTosAccepted = profile?.isTosAccepted() ?: false,
            isIdEligible = profile?.isIdEligible() ?: false,
            policyId = profile?.externalId(),
            address = profile?.address(),
            description = profile?.description()
        )
    )
}

/**
 * Used where a participant comes without a user, so participant models never hold a null user; its
 * values equal what getUser gives for a fragment whose fields are all null.
 */
fun getEmptyUser(): UserApiModel =
    UserApiModel(
        userId = "",
        userType = 0,
        profileApiModel = UserProfileApiModel(
            phoneNumber = null,
            additionalPhoneNumber = null,
            sipPhoneNumber = null,
            firstName = "",
            lastName = "",
            middleName = null,
            title = null,
            dateOfBirth = null,
            email = "",
            gender = Gender.UNKNOWN,
            avatar = null,
            isVerified = false,
            isTosAccepted = false,
            isIdEligible = false,
            policyId = null,
            address = null,
            description = null
        )
    )

// ---------------------------------------------------------------- subjects

fun getSubjects(subject: AppointmentFragment.Subject?): AppointmentSubjectApiModel =
    getSubject(subject?.fragments()?.subjectFragment())

/**
 * The list fragment's subject unwraps to the same SubjectFragment; like getSubjects it returns a
 * model even for a null subject.
 */
fun getShortSubjects(subject: AppointmentShortFileFragment.Subject?): AppointmentSubjectApiModel =
    getSubject(subject?.fragments()?.subjectFragment())

/**
 * Never null: with no fragment subjectId is 0, user and externalUser null and description empty.
 * The two user fields are filled independently, so a subject may carry both, either or neither.
 */
private fun getSubject(subject: SubjectFragment?): AppointmentSubjectApiModel =
    AppointmentSubjectApiModel(
        subjectId = subject?.subjectId() ?: 0,
        user = subject?.user()?.fragments()?.userFragment()?.let { getUser(it) },
        externalUser = subject?.externalUserDto()?.fragments()?.externalUserDtoFragment()?.let {
            // Missing id and name become empty strings and a missing gender Gender.UNKNOWN, as
            // getUser fills a profile.
            ExternalUserApiModel(it.id() ?: "", it.name() ?: "", it.gender()?.rawValue() ?: Gender.UNKNOWN)
        },
        description = subject?.description() ?: ""
    )

// ---------------------------------------------------------------- participants and conversations

fun getParticipants(appointment: AppointmentFragment): List<ParticipantApiModel> {
    // Every participant gets the appointment's service id, 0 when the appointment has no service,
    // so all participants of one appointment share one service id.
    val serviceId = appointment.service()?.fragments()?.serviceFragment()?.serviceId() ?: 0
    // A null participant list maps to an empty one; the server's order is kept.
    return appointment.participants().orEmpty().map { getParticipant(it.fragments().participantFragment(), serviceId) }
}

/**
 * The list fragment's service and participant wrappers are their own generated classes, yet both
 * unwrap to ServiceFragment and ParticipantFragment, so the result matches getParticipants.
 */
fun getShortParticipants(appointment: AppointmentShortFileFragment): List<ParticipantApiModel> {
    val serviceId = appointment.service()?.fragments()?.serviceFragment()?.serviceId() ?: 0
    return appointment.participants().orEmpty().map { getParticipant(it.fragments().participantFragment(), serviceId) }
}

/**
 * A participant without user gets getEmptyUser, never null. participantType is the ordinal of the
 * server's enum, 0 when missing. A missing availability gives status 0 and reason INACTIVE; each
 * is checked on its own, so a known status may pair with the INACTIVE fallback.
 */
private fun getParticipant(participant: ParticipantFragment, serviceId: Int): ParticipantApiModel =
    ParticipantApiModel(
        userApiModel = participant.user()?.fragments()?.userFragment()?.let { getUser(it) } ?: getEmptyUser(),
        serviceId = serviceId,
        participantType = participant.participantType()?.ordinal ?: 0,
        userAvailabilityStatus = participant.userAvailability()?.status()?.let { getUserAvailabilityStatus(it) } ?: 0,
        userAvailabilityReason = participant.userAvailability()?.reason()?.let { getUserAvailabilityReason(it) } ?: "INACTIVE"
    )

// The appointment id names the appointment in the error raised for a conversation without an id.
fun getConversations(appointment: AppointmentFragment, appointmentId: String): List<ConversationApiModel> {
    // The service id is looked up once and passed to every conversation, which stamps it on each
    // of its participants.
    val serviceId = appointment.service()?.fragments()?.serviceFragment()?.serviceId() ?: 0
    return appointment.conversations().orEmpty().map { getConversation(it.fragments().conversationFragment(), appointmentId, serviceId) }
}

/**
 * The list fragment's twin of getConversations, returning the whole list, empty when the fragment
 * has none.
 */
fun getShortConversation(appointment: AppointmentShortFileFragment, appointmentId: String): List<ConversationApiModel> {
    val serviceId = appointment.service()?.fragments()?.serviceFragment()?.serviceId() ?: 0
    return appointment.conversations().orEmpty().map { getConversation(it.fragments().conversationFragment(), appointmentId, serviceId) }
}

private fun getConversation(conversation: ConversationFragment, appointmentId: String, serviceId: Int): ConversationApiModel {
    // start is kept so a missing end can fall back to it: start 1200.0 with no end maps to end
    // 1200.0, a zero-length conversation; a missing start and end give 0.0 for both.
    val start = conversation.start() ?: 0.0
    // The id is required, and a missing status throws too. A missing type maps to 0, a missing
    // initiator to 1 and a missing createdBy to an empty initiatorId. History entries without a
    // status are dropped, one without createdAt gets time 0, and the call's deadline is narrowed
    // to Float, 0 when there is no call.
    return ConversationApiModel(
        conversationId = conversation.conversationId() ?: error("Conversation without id in appointment $appointmentId"),
        initiatorId = conversation.createdBy() ?: "",
        type = conversation.type()?.getConversationType() ?: 0,
        start = start,
        end = conversation.end() ?: start,
        participantApiModels = conversation.participants().orEmpty().map {
            // These entries expose user, type and availability directly instead of through
            // ParticipantFragment, so getParticipant cannot take them; the defaults here repeat
            // its defaults.
            ParticipantApiModel(
                userApiModel = it.user()?.fragments()?.userFragment()?.let { user -> getUser(user) } ?: getEmptyUser(),
                serviceId = serviceId,
                participantType = it.participantType()?.ordinal ?: 0,
                userAvailabilityStatus = it.userAvailability()?.status()?.let { status -> getUserAvailabilityStatus(status) } ?: 0,
                userAvailabilityReason = it.userAvailability()?.reason()?.let { reason -> getUserAvailabilityReason(reason) } ?: "INACTIVE"
            )
        },
        status = ConversationStatusMapper().reverse(conversation.status() ?: error("Conversation status is missing")),
        statusHistoryApiModels = conversation.statusHistory().orEmpty().mapNotNull { history ->
            history.status()?.let { ConversationStatusHistoryApiModel(ConversationStatusMapper().reverse(it), history.createdAt()?.toLong() ?: 0L) }
        },
        callDeadLineTimestamp = conversation.call()?.callDeadLineTimestamp()?.toFloat() ?: 0F,
        callerName = conversation.call()?.callerName() ?: "",
        conversationInitiatorType = conversation.initiator()?.let { ConversationInitiatorMapper().reverse(it) } ?: 1
    )
}

// ---------------------------------------------------------------- attachments and schedules

fun getAttachments(appointment: AppointmentFragment): List<FileMetaDataApiModel> =
    appointment.attachments().orEmpty().map { getAttachment(it.fragments().fileMetaDataFragment()) }

// The list fragment carries only the id and the status of each file.
fun getShortAttachments(appointment: AppointmentShortFileFragment): List<FileMetaDataApiModel> =
    appointment.attachments().orEmpty().map {
        // Arguments are positional in the order getAttachment names them: id and status come from
        // the fragment; mime type, name and download route are empty, thumbnail and comment null,
        // size 0. A file with no status throws in toFileStatusEnum.
        FileMetaDataApiModel(it.metaDataId() ?: 0, "", "", null, "", 0, null, it.status().toFileStatusEnum())
    }

/**
 * Missing strings become empty and a missing size 0, thumbnail and comment stay nullable, and the
 * status goes through toFileStatusEnum, which throws when it is absent or unlisted.
 */
private fun getAttachment(file: FileMetaDataFragment): FileMetaDataApiModel =
    FileMetaDataApiModel(
        metaDataId = file.metaDataId() ?: 0,
        mimeType = file.mimeType() ?: "",
        name = file.name() ?: "",
        thumbnail = file.thumbnail(),
        downloadRoute = file.downloadRoute() ?: "",
        size = file.size() ?: 0,
        comment = file.comment(),
        fileStatusEnum = file.status().toFileStatusEnum()
    )

// An appointment keeps one schedule; without one the times are 0 (a walk-in appointment).
fun getSchedules(appointment: AppointmentFragment): ScheduleApiModel =
    getSchedule(appointment.schedules()?.firstOrNull()?.fragments()?.scheduleFragment())

/**
 * firstOrNull covers both a null schedules list and an empty one, and every schedule after the
 * first is ignored.
 */
fun getShortSchedules(appointment: AppointmentShortFileFragment): ScheduleApiModel =
    getSchedule(appointment.schedules()?.firstOrNull()?.fragments()?.scheduleFragment())

/**
 * Never throws: a missing schedule and any status outside the four listed both give CREATED, so a
 * schedule with no data maps to times 0.0 and status CREATED.
 */
private fun getSchedule(schedule: ScheduleFragment?): ScheduleApiModel =
    ScheduleApiModel(
        startTime = schedule?.startTime() ?: 0.0,
        endTime = schedule?.endTime() ?: 0.0,
        status = when (schedule?.status()) {
            // The four non-default statuses map by name onto the domain's schedule codes.
            ScheduleStatus.IN_PROGRESS -> ScheduleStatusCode.IN_PROGRESS
            ScheduleStatus.COMPLETED -> ScheduleStatusCode.COMPLETED
            ScheduleStatus.CANCELLED -> ScheduleStatusCode.CANCELLED
            ScheduleStatus.DELETED -> ScheduleStatusCode.DELETED
            else -> ScheduleStatusCode.CREATED
        }
    )

// ---------------------------------------------------------------- summaries and prescriptions

fun getSummaries(appointment: AppointmentFragment): List<SummaryApiModel> =
    appointment.summaries().orEmpty().map { map(it.fragments().summaryFragment()) }

/**
 * Summaries go through map one by one, in server order; a null list gives an empty list.
 */
fun getShortSummaries(appointment: AppointmentShortFileFragment): List<SummaryApiModel> =
    appointment.summaries().orEmpty().map { map(it.fragments().summaryFragment()) }

/**
 * A null prescription list gives an empty one; each entry goes through getPrescription.
 */
fun getPrescriptions(appointment: AppointmentFragment): List<PrescriptionApiModel> =
    appointment.prescriptions().orEmpty().map { getPrescription(it.fragments().prescriptionFragment()) }

/**
 * The list fragment's prescriptions unwrap to the same PrescriptionFragment, so both forms give
 * identical prescription models.
 */
fun getShortPrescriptions(appointment: AppointmentShortFileFragment): List<PrescriptionApiModel> =
    appointment.prescriptions().orEmpty().map { getPrescription(it.fragments().prescriptionFragment()) }

// Medication frequency and units keep the order of their enums; the status takes the domain codes.
private fun getPrescription(prescription: PrescriptionFragment): PrescriptionApiModel =
    PrescriptionApiModel(
        prescription.id(),
        DrugApiModel(prescription.drug()?.id() ?: "", prescription.drug()?.title() ?: ""),
        prescription.drugName() ?: "",
        prescription.dose() ?: "",
        prescription.medicationFrequency()?.ordinal ?: 0,
        prescription.frequency()?.toInt() ?: 0,
        prescription.frequencyUnit()?.ordinal ?: 0,
        prescription.duration()?.toInt() ?: 0,
        prescription.durationUnit()?.ordinal ?: 0,
        prescription.comment() ?: "",
        when (prescription.status()) {
            // SENT maps to the domain's SENTED code and DELETED to DELETED; every other value, a
            // missing status included, counts as CREATED, so this mapping never throws.
            PrescriptionStatus.SENT -> PrescriptionStatusCode.SENTED
            PrescriptionStatus.DELETED -> PrescriptionStatusCode.DELETED
            else -> PrescriptionStatusCode.CREATED
        }
    )

// ---------------------------------------------------------------- permissions

fun getRoleResources(appointment: AppointmentFragment): List<RoleResourcesApiModel> =
    appointment.permissions().orEmpty().flatMap { getRoleResources(it.fragments().permissionFragment()) }

/**
 * flatMap merges the resources of all permission entries into one flat list, losing which org node
 * each came from; getPermission keeps that id beside its resources.
 */
fun getShortRoleResources(appointment: AppointmentShortFileFragment): List<RoleResourcesApiModel> =
    appointment.permissions().orEmpty().flatMap { getRoleResources(it.fragments().permissionFragment()) }

/**
 * orgNodeId is widened to Long, 0L when missing; the resources go through the same filter the
 * appointment-level lists use.
 */
fun getPermission(permission: PermissionFragment): PermissionApiModel =
    PermissionApiModel(permission.orgNodeId()?.toLong() ?: 0L, getRoleResources(permission))

// Resources the app has no code for are left out.
private fun getRoleResources(permission: PermissionFragment): List<RoleResourcesApiModel> =
    permission.roleResources().orEmpty().mapNotNull { resource ->
        resource.resourceCode()?.getResourceCode()?.let {
            // Built only when getResourceCode knows the code; mapNotNull then drops both resources
            // with no code and those with an unlisted one. Each of the five rights becomes a
            // Boolean through isGranted.
            RoleResourcesApiModel(
                resourceCode = it,
                create = resource.create().isGranted(),
                read = resource.read().isGranted(),
                update = resource.update().isGranted(),
                delete = resource.delete().isGranted(),
                assign = resource.assign().isGranted()
            )
        }
    }

/**
 * Denied for null, NONE, NA and $UNKNOWN; every other scope value counts as granted, so the model
 * keeps only whether a right exists, not which scope it has.
 */
private fun RoleScope?.isGranted(): Boolean = this != null && this != RoleScope.NONE && this != RoleScope.NA && this != RoleScope.`$UNKNOWN`

/**
 * Returns null instead of throwing for any code outside the 39 listed, which lets getRoleResources
 * skip resources this table lacks.
 */
private fun ResourceCode.getResourceCode(): Int? =
    when (this) {
        // Each server code maps to the domain code of the same name, with one exception below.
        ResourceCode.ORGANIZATIONS -> ResourceCodeValue.ORGANIZATIONS
        ResourceCode.USERS -> ResourceCodeValue.USERS
        ResourceCode.SERVICES -> ResourceCodeValue.SERVICES
        ResourceCode.CONTRACTS -> ResourceCodeValue.CONTRACTS
        ResourceCode.ROLES -> ResourceCodeValue.ROLES
        ResourceCode.REPORTS -> ResourceCodeValue.REPORTS
        ResourceCode.APPOINTMENTS -> ResourceCodeValue.APPOINTMENTS
        ResourceCode.APPOINTMENTS_CUSTOMER -> ResourceCodeValue.APPOINTMENTS_CUSTOMER
        ResourceCode.APPOINTMENTS_PROVIDER -> ResourceCodeValue.APPOINTMENTS_PROVIDER
        ResourceCode.APPOINTMENTS_SUBJECTS -> ResourceCodeValue.APPOINTMENTS_SUBJECTS
        ResourceCode.APPOINTMENTS_CONVERSATION -> ResourceCodeValue.APPOINTMENTS_CONVERSATION
        ResourceCode.APPOINTMENTS_FILES -> ResourceCodeValue.APPOINTMENTS_FILES
        ResourceCode.APPOINTMENTS_SCHEDULE -> ResourceCodeValue.APPOINTMENTS_SCHEDULE
        ResourceCode.APPOINTMENTS_PRESCRIPTIONS -> ResourceCodeValue.APPOINTMENTS_PRESCRIPTIONS
        ResourceCode.APPOINTMENTS_SUMMARY -> ResourceCodeValue.APPOINTMENTS_SUMMARY
        ResourceCode.APPOINTMENTS_STATUS -> ResourceCodeValue.APPOINTMENTS_STATUS
        ResourceCode.SUPER_ADMIN -> ResourceCodeValue.SUPER_ADMIN
        ResourceCode.APPOINTMENTS_STATUS_COMPLETED -> ResourceCodeValue.APPOINTMENTS_STATUS_COMPLETED
        ResourceCode.APPOINTMENTS_STATUS_CANCELED -> ResourceCodeValue.APPOINTMENTS_STATUS_CANCELED
        // Here the domain constant is APPOINTMENT_STATUS_COULD_NOT_CONNECT, with singular
        // APPOINTMENT, paired with the server's plural form.
        ResourceCode.APPOINTMENTS_STATUS_COULD_NOT_CONNECT -> ResourceCodeValue.APPOINTMENT_STATUS_COULD_NOT_CONNECT
        ResourceCode.APPOINTMENTS_PROVIDER_AVAILABILITY_STATUS -> ResourceCodeValue.APPOINTMENTS_PROVIDER_AVAILABILITY_STATUS
        ResourceCode.APPOINTMENTS_CUSTOMER_AVAILABILITY_STATUS -> ResourceCodeValue.APPOINTMENTS_CUSTOMER_AVAILABILITY_STATUS
        ResourceCode.OPERATIONS_DASHBOARD -> ResourceCodeValue.OPERATIONS_DASHBOARD
        ResourceCode.APPOINTMENTS_CONVERSATION_RECORDING -> ResourceCodeValue.APPOINTMENTS_CONVERSATION_RECORDING
        ResourceCode.APPOINTMENTS_REOPEN -> ResourceCodeValue.APPOINTMENTS_REOPEN
        ResourceCode.APPOINTMENTS_PRIORITY -> ResourceCodeValue.APPOINTMENTS_PRIORITY
        ResourceCode.OPERATIONS_DASHBOARD_SUMMARIZED_DATA -> ResourceCodeValue.OPERATIONS_DASHBOARD_SUMMARIZED_DATA
        ResourceCode.USER_ACCOUNT -> ResourceCodeValue.USER_ACCOUNT
        ResourceCode.USER_ACCOUNT_EXTERNAL_ID -> ResourceCodeValue.USER_ACCOUNT_EXTERNAL_ID
        ResourceCode.USER_ACCOUNT_NAME -> ResourceCodeValue.USER_ACCOUNT_NAME
        ResourceCode.USER_ACCOUNT_GENDER -> ResourceCodeValue.USER_ACCOUNT_GENDER
        ResourceCode.USER_ACCOUNT_DATE_OF_BIRTH -> ResourceCodeValue.USER_ACCOUNT_DATE_OF_BIRTH
        ResourceCode.USER_ACCOUNT_EMAIL -> ResourceCodeValue.USER_ACCOUNT_EMAIL
        ResourceCode.USER_ACCOUNT_PHONE_NUMBER -> ResourceCodeValue.USER_ACCOUNT_PHONE_NUMBER
        ResourceCode.USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER -> ResourceCodeValue.USER_ACCOUNT_ADDITIONAL_PHONE_NUMBER
        ResourceCode.USER_ACCOUNT_ADDRESS -> ResourceCodeValue.USER_ACCOUNT_ADDRESS
        ResourceCode.USER_ACCOUNT_DESCRIPTION -> ResourceCodeValue.USER_ACCOUNT_DESCRIPTION
        ResourceCode.USER_ACCOUNT_AVATAR -> ResourceCodeValue.USER_ACCOUNT_AVATAR
        ResourceCode.USERS_SHIFTS -> ResourceCodeValue.USERS_SHIFTS
        else -> null
    }

// ---------------------------------------------------------------- service

fun getServiceConfigSnapshot(appointment: AppointmentFragment): ServiceConfigSnapshotApiModel =
    getServiceConfigSnapshot(appointment.serviceConfigSnapshot()?.summaryTemplate(), appointment.serviceConfigSnapshot()?.prescriptionTemplate())

/**
 * Both templates are read from the same snapshot; a null snapshot gives null for both, and so both
 * defaults.
 */
fun getShortServiceConfigSnapshot(appointment: AppointmentShortFileFragment): ServiceConfigSnapshotApiModel =
    getServiceConfigSnapshot(appointment.serviceConfigSnapshot()?.summaryTemplate(), appointment.serviceConfigSnapshot()?.prescriptionTemplate())

/**
 * A null or $UNKNOWN template falls back to the matching DEFAULT constant's raw value; any other
 * template keeps its own raw value. With no summary template and a known prescription template,
 * only the summary gets SUMMARY_DEFAULT.
 */
private fun getServiceConfigSnapshot(summary: SummaryTemplate?, prescription: PrescriptionTemplate?): ServiceConfigSnapshotApiModel =
    ServiceConfigSnapshotApiModel(
        summaryTemplateType = summary?.takeIf { it != SummaryTemplate.`$UNKNOWN` }?.rawValue() ?: SummaryTemplate.SUMMARY_DEFAULT.rawValue(),
        prescriptionTemplateType = prescription?.takeIf { it != PrescriptionTemplate.`$UNKNOWN` }?.rawValue()
            ?: PrescriptionTemplate.PRESCRIPTION_DEFAULT.rawValue()
    )

// A missing service gives an empty one, so that an appointment still maps.
fun getService(service: ServiceFragment?): ServiceApiModel {
    // Both nested configs are read once; a null service makes them null and every field below that
    // reads them takes its default.
    val dialer = service?.predictiveDialerConfig()
    val files = service?.filesPrerequisitesConfig()
    // The result is never null: a null service gives id 0, empty strings, no conversation types or
    // units, and a config built from a null fragment. The files prerequisites model and
    // cancellation method are fixed constants, not read from the fragment; the dialer's fetch
    // method and provider state keep their raw strings, empty when missing.
    return ServiceApiModel(
        id = service?.serviceId() ?: 0,
        name = service?.name() ?: "",
        description = service?.description() ?: "",
        logo = service?.logo() ?: "",
        conversationTypes = service?.conversationTypes().getAllowedConversationTypes(),
        providingUnit = service?.providingUnit().orEmpty().map {
            // A unit with missing fields keeps its place in the list, with an empty name and ids
            // 0.
            OrgNodeApiModel(it.name() ?: "", it.orgNodeId() ?: 0, it.parentId() ?: 0)
        },
        configApiModel = getServiceConfigApiModel(service?.config()?.fragments()?.serviceConfigFragment()),
        predictiveDialerConfigApiModel = PredictiveDialerConfigApiModel(
            enabled = dialer?.enabled() ?: false,
            triggerMethod = dialer?.triggerMethod() ?: "",
            fetchMethod = dialer?.fetchMethod()?.rawValue() ?: "",
            providerState = dialer?.providerState()?.rawValue() ?: "",
            maxUnansweredVideoCalls = dialer?.maxUnansweredVideoCalls() ?: 0,
            unansweredVideoCallTimeOut = dialer?.unansweredVideoCallTimeOut() ?: 0,
            maxUnansweredPhoneCalls = dialer?.maxUnansweredPhoneCalls() ?: 0,
            unansweredPhoneCallTimeOut = dialer?.unansweredPhoneCallTimeOut() ?: 0,
            waitingRoomMaxWaitTarget = dialer?.waitingRoomMaxWaitTarget() ?: 0,
            switchVideoToPhone = dialer?.switchVideoToPhone() ?: false
        ),
        filesPrerequisitesConfigApiModel = FilesPrerequisitesConfigApiModel(
            enabled = files?.enabled() ?: false,
            model = FilesPrerequisitesModelEnum.MINIMUM_UPLOADED_FILES,
            cancellationEnabled = files?.cancellationEnabled() ?: false,
            cancellationMethod = CancellationMethodEnum.HOURS_72_FROM_CREATION,
            attributes = FilesPrerequisitesAttributesApiModel(
                minimumUploadedFiles = files?.attributes()?.minimumUploadedFiles() ?: 0,
                notificationMessageEn = files?.attributes()?.notificationMessageEn() ?: "",
                notificationMessageHe = files?.attributes()?.notificationMessageHe() ?: ""
            )
        )
    )
}

// The queue enforcement type gives the list the service's appointments go to, the queue type
// whether they are walk-in or scheduled.
fun getServiceConfigApiModel(config: ServiceConfigFragment?): ServiceConfigApiModel =
    ServiceConfigApiModel(
        appointmentTimeSlot = config?.appointmentTimeSlot() ?: 0.0,
        conversationDuration = config?.conversationDuration() ?: 0.0,
        subjectsEnabled = config?.subjectsEnabled() ?: false,
        subjectsRequired = config?.subjectsRequired() ?: false,
        subjectsRequireIdentifiedUsers = config?.subjectsRequireIdentifiedUsers() ?: false,
        videoRecordingEnabled = config?.videoRecordingEnabled() ?: false,
        audioRecordingEnabled = config?.audioRecordingEnabled() ?: false,
        fileUploadsEnabled = config?.fileUploadsEnabled() ?: false,
        summaryEnabled = config?.summaryEnabled() ?: false,
        summaryRequired = config?.summaryRequired() ?: false,
        prescriptionsEnabled = config?.prescriptionsEnabled() ?: false,
        selfServiceEnabled = config?.selfServiceEnabled() ?: false,
        providerAvailabilityEnabled = config?.providerAvailabilityEnabled() ?: false,
        customerAvailabilityEnabled = config?.customerAvailabilityEnabled() ?: false,
        listType = if (config?.queueEnforcementType() == QueueEnforcementType.ENFORCED) ListType.ENFORCED else ListType.UNENFORCED,
        scheduleType = if (config?.queueType() == QueueType.SCHEDULED) ScheduleType.SCHEDULED else ScheduleType.WALK_IN,
        forceCloseAppointmentEnabled = config?.forceCloseAppointmentEnabled() ?: false,
        conversationTypeSelectionEnabled = config?.conversationTypeSelectionEnabled() ?: false,
        multiParticipantCallEnabled = config?.multiParticipantCallEnabled() ?: false
    )

// ---------------------------------------------------------------- group

fun getAppointmentGroup(appointment: AppointmentFragment): AppointmentGroupApiModel? =
    appointment.group()?.fragments()?.appointmentGroupFragment()?.getAppointmentGroup()

/**
 * Null when the list appointment has no group; otherwise the same model the full fragment's
 * overload builds.
 */
fun getAppointmentGroup(appointment: AppointmentShortFileFragment): AppointmentGroupApiModel? =
    appointment.group()?.fragments()?.appointmentGroupFragment()?.getAppointmentGroup()

/**
 * Unlike the rest of this file, appointments, each partial's id and its subject are used without
 * null fallbacks, and getAppointmentStatus throws for a partial without status, so an incomplete
 * group stops the mapping.
 */
fun AppointmentGroupFragment.getAppointmentGroup(): AppointmentGroupApiModel {
    // Computed once and copied into every partial, so each partial carries its group's id, empty
    // when the fragment has none.
    val groupId = groupId() ?: ""
    // A missing current appointment id becomes an empty string rather than null.
    return AppointmentGroupApiModel(
        groupId = groupId,
        currentAppointmentId = currentAppointmentId() ?: "",
        appointmentGroupPartials = appointments().map {
            // Each entry unwraps to its partial fragment, in the server's order.
            val partial = it.fragments().appointmentGroupPartialFragment()
            // version widens to Long and groupPosition falls back to 0, so two partials without a
            // position both sit at 0; the subject goes through getSubject like any appointment's.
            AppointmentGroupPartialApiModel(
                appointmentId = partial.appointmentId(),
                subject = getSubject(partial.subject().fragments().subjectFragment()),
                status = partial.status().getAppointmentStatus(),
                version = partial.version()?.toLong() ?: 0L,
                groupPosition = partial.groupPosition() ?: 0,
                groupId = groupId
            )
        }
    )
}
