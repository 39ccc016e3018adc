/*
 * Declares one Room database that caches data for several packages in a single SQLite file, among
 * them appointments, chat, file_manager, filters and session. Room's annotation processor reads
 * the @Database and @TypeConverters annotations at build time and generates the concrete subclass,
 * including every DAO getter. The entity list fixes the tables. The converters let list fields and
 * other types SQLite can't hold sit in single text columns. The version number ties the stored
 * file to this exact schema. Callers build an instance with Room's builder and reach tables only
 * through the DAO getters.
 */
package com.elravia.telemed.components.appointments.data.cache.db

import androidx.room.RoomDatabase
import androidx.room.Database
import androidx.room.TypeConverters
import com.elravia.telemed.components.appointment_estimated_time.data.cache.entity.AppointmentEstimatedTimeEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedArchiveAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedEnforcedAppointmentIdEntity
import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedUnenforcedAppointmentIdEntity
import com.elravia.telemed.components.appointment_search.data.cache.entity.AppointmentSearchEntity
import com.elravia.telemed.components.appointment_upcoming.data.cache.entity.SortedUpcomingAppointmentIdEntity
import com.elravia.telemed.components.appointments.data.cache.db.converter.ConversationStatusHistoryEmbeddedConverter
import com.elravia.telemed.components.appointments.data.cache.db.converter.IntConverter
import com.elravia.telemed.components.appointments.data.cache.db.converter.OrgNodeListItemEmbeddedConverter
import com.elravia.telemed.components.appointments.data.cache.db.converter.PermissionEmbeddedConverter
import com.elravia.telemed.components.appointments.data.cache.db.converter.StringConverter
import com.elravia.telemed.components.appointments.data.cache.db.converter.appointment.FilePrerequisiteStatusEnumConverter
import com.elravia.telemed.components.appointments.data.cache.db.converter.service.CancellationMethodEnumConverter
import com.elravia.telemed.components.appointments.data.cache.db.converter.service.FilesPrerequisitesModelEnumConverter
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentAndFileMetaDataJoin
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentParticipantEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentPrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity
import com.elravia.telemed.components.appointments.data.cache.entity.join.ConversationParticipantEntity
import com.elravia.telemed.components.chat.data.cache.converter.ChatMessageStatusEnumsConverter
import com.elravia.telemed.components.chat.data.cache.converter.ChatMessageTypeEnumConverter
import com.elravia.telemed.components.chat.data.cache.converter.SubTypeEnumConverter
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessageEntity
import com.elravia.telemed.components.chat.data.cache.entity.ChatMessagePacketEntity
import com.elravia.telemed.components.file_manager.data.cache.converter.FileLoadStateEnumConverter
import com.elravia.telemed.components.file_manager.data.cache.converter.FileStatusEnumConverter
import com.elravia.telemed.components.file_manager.data.cache.converter.UriConverter
import com.elravia.telemed.components.file_manager.data.cache.entity.DownloadFileEntity
import com.elravia.telemed.components.file_manager.data.cache.entity.UploadFileEntity
import com.elravia.telemed.components.filters.data.converter.AppointmentGroupFilterEnumConverter
import com.elravia.telemed.components.filters.data.entity.AppointmentGroupFilterEntity
import com.elravia.telemed.components.filters.data.entity.AssigneeFilterEntity
import com.elravia.telemed.components.filters.data.entity.CloseReasonFilterEntity
import com.elravia.telemed.components.filters.data.entity.ConversationFilterEntity
import com.elravia.telemed.components.filters.data.entity.DatesFilterEntity
import com.elravia.telemed.components.filters.data.entity.ScheduleFilterEntity
import com.elravia.telemed.components.filters.data.entity.ServiceFilterEntity
import com.elravia.telemed.components.filters.data.entity.SortingFilterEntity
import com.elravia.telemed.components.filters.data.entity.StateFilterEntity
import com.elravia.telemed.components.session.data.cache.entity.SessionPermissionEntity
import com.elravia.telemed.components.appointment_details.data.cache.dao.DetailsDao
import com.elravia.telemed.components.appointment_estimated_time.data.cache.dao.AppointmentEstimatedTimeDao
import com.elravia.telemed.components.appointment_push.data.cache.dao.SortedArchiveAppointmentIdDao
import com.elravia.telemed.components.appointment_push.data.cache.dao.SortedEnforcedAppointmentIdDao
import com.elravia.telemed.components.appointment_push.data.cache.dao.SortedUnenforcedAppointmentIdDao
import com.elravia.telemed.components.appointment_search.data.cache.dao.AppointmentSearchDao
import com.elravia.telemed.components.appointment_upcoming.data.cache.dao.SortedUpcomingAppointmentIdDao
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentConversationDao
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentDao
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentGroupDao
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentGroupPartialDao
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentParticipantDao
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentPrescriptionDao
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentSubjectDao
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentSummaryDao
import com.elravia.telemed.components.appointments.data.cache.dao.ConversationDao
import com.elravia.telemed.components.appointments.data.cache.dao.ConversationParticipantDao
import com.elravia.telemed.components.appointments.data.cache.dao.ExternalUserDao
import com.elravia.telemed.components.appointments.data.cache.dao.FileMetaDataDao
import com.elravia.telemed.components.appointments.data.cache.dao.ParticipantDao
import com.elravia.telemed.components.appointments.data.cache.dao.PrescriptionDao
import com.elravia.telemed.components.appointments.data.cache.dao.ServiceDao
import com.elravia.telemed.components.appointments.data.cache.dao.SummaryDao
import com.elravia.telemed.components.appointments.data.cache.dao.UserDao
import com.elravia.telemed.components.appointments.data.cache.dao.common.CardListDao
import com.elravia.telemed.components.appointments.data.cache.dao.join.AppointmentAndFileMetaDataJoinDao
import com.elravia.telemed.components.appointments.data.cache.dao.relation.AppointmentCardRelationDao
import com.elravia.telemed.components.appointments.data.cache.dao.relation.AppointmentRelationDao
import com.elravia.telemed.components.chat.data.cache.dao.ChatMessageDao
import com.elravia.telemed.components.chat.data.cache.dao.ChatMessagePacketDao
import com.elravia.telemed.components.file_manager.data.cache.dao.DownloadEntityDao
import com.elravia.telemed.components.file_manager.data.cache.dao.UploadFileEntityDao
import com.elravia.telemed.components.filters.data.dao.AppointmentGroupFilterDao
import com.elravia.telemed.components.filters.data.dao.AssigneeFilterDao
import com.elravia.telemed.components.filters.data.dao.CloseReasonFilterDao
import com.elravia.telemed.components.filters.data.dao.ConversationStatusFilterDao
import com.elravia.telemed.components.filters.data.dao.DatesFilterDao
import com.elravia.telemed.components.filters.data.dao.ScheduleFilterDao
import com.elravia.telemed.components.filters.data.dao.ServiceFilterDao
import com.elravia.telemed.components.filters.data.dao.SortingFilterDao
import com.elravia.telemed.components.filters.data.dao.StateFilterDao
import com.elravia.telemed.components.service_update.data.cache.dao.ServiceAvailabilityUpdateDao
import com.elravia.telemed.components.session.data.cache.dao.SessionDao

/**
 * Each listed class becomes one table, and Room checks every DAO query against exactly these
 * tables at compile time, so a query on a table whose entity is not listed fails the build. Room
 * also stores a hash of this schema in the file. Adding, removing or altering any entity without
 * raising version from 14 and giving the builder a migration or destructive fallback makes opening
 * an existing install fail. With exportSchema = false no schema JSON is written, so earlier
 * versions leave no file to write or test migrations against.
 */
@Database(
    entities = [
        AppointmentEntity::class,
        AppointmentSubjectEntity::class,
        ConversationEntity::class,
        FileMetaDataEntity::class,
        ParticipantEntity::class,
        PrescriptionEntity::class,
        ServiceEntity::class,
        UserEntity::class,
        ExternalUserEntity::class,
        AssigneeFilterEntity::class,
        ConversationFilterEntity::class,
        DatesFilterEntity::class,
        ServiceFilterEntity::class,
        SortingFilterEntity::class,
        StateFilterEntity::class,
        CloseReasonFilterEntity::class,
        AppointmentGroupFilterEntity::class,
        AppointmentParticipantEntity::class,
        AppointmentPrescriptionEntity::class,
        ConversationParticipantEntity::class,
        SummaryEntity::class,
        AppointmentSummaryEntity::class,
        SortedUnenforcedAppointmentIdEntity::class,
        SortedEnforcedAppointmentIdEntity::class,
        SortedArchiveAppointmentIdEntity::class,
        ScheduleFilterEntity::class,
        AppointmentSearchEntity::class,
        AppointmentEstimatedTimeEntity::class,
        SortedUpcomingAppointmentIdEntity::class,
        DiagnosticEntity::class,
        SessionPermissionEntity::class,
        DownloadFileEntity::class,
        UploadFileEntity::class,
        AppointmentGroupEntity::class,
        AppointmentPartialGroupEntity::class,
        AppointmentConversationEntity::class,
        AppointmentAndFileMetaDataJoin::class,
        ChatMessageEntity::class,
        ChatMessagePacketEntity::class
    ],
    version = 14,
    exportSchema = false
)
@TypeConverters(
    ConversationStatusHistoryEmbeddedConverter::class,
    IntConverter::class,
    OrgNodeListItemEmbeddedConverter::class,
    PermissionEmbeddedConverter::class,
    StringConverter::class,
    FilePrerequisiteStatusEnumConverter::class,
    CancellationMethodEnumConverter::class,
    FilesPrerequisitesModelEnumConverter::class,
    ChatMessageStatusEnumsConverter::class,
    ChatMessageTypeEnumConverter::class,
    SubTypeEnumConverter::class,
    FileLoadStateEnumConverter::class,
    FileStatusEnumConverter::class,
    UriConverter::class,
    AppointmentGroupFilterEnumConverter::class
)
/**
 * Kept abstract because Room writes the implementation, and the class holds no state of its own.
 * Each builder call makes a separate instance with its own connections and its own invalidation
 * tracker. Unless the builder enables multi-instance invalidation, sharing one instance is what
 * lets each DAO's observable queries react to writes made through the others.
 */
abstract class AppointmentDatabase : RoomDatabase() {

    // Room generates the body of each getter below. Adding or removing a getter changes no table,
    // so unlike an entity change it needs no version bump or migration.
    abstract fun appointmentParticipantDao(): AppointmentParticipantDao

    // Although these DAO types come from different packages, they all act on the one SQLite file.
    // A Room transaction on this database can therefore group writes made through several of them
    // atomically.
    abstract fun appointmentDao(): AppointmentDao

    abstract fun participantDao(): ParticipantDao

    abstract fun conversationParticipantDao(): ConversationParticipantDao

    abstract fun conversationDao(): ConversationDao

    abstract fun serviceDao(): ServiceDao

    abstract fun fileMetaDataDao(): FileMetaDataDao

    abstract fun appointmentSearchDao(): AppointmentSearchDao

    abstract fun appointmentGroupDao(): AppointmentGroupDao

    abstract fun appointmentSummaryDao(): AppointmentSummaryDao

    abstract fun appointmentRelationDao(): AppointmentRelationDao

    abstract fun appointmentSubjectDao(): AppointmentSubjectDao

    abstract fun appointmentPrescriptionDao(): AppointmentPrescriptionDao

    abstract fun appointmentConversationDao(): AppointmentConversationDao

    abstract fun appointmentGroupPartialDao(): AppointmentGroupPartialDao

    abstract fun userDao(): UserDao

    abstract fun externalUserDao(): ExternalUserDao

    abstract fun summaryDao(): SummaryDao

    abstract fun prescriptionDao(): PrescriptionDao

    abstract fun appointmentCardRelationDao(): AppointmentCardRelationDao

    abstract fun appointmentGroupFilterDao(): AppointmentGroupFilterDao

    abstract fun cardListDao(): CardListDao

    abstract fun appointmentAndFileMetaDataJoinDao(): AppointmentAndFileMetaDataJoinDao

    // Chat messages and packets share the file with the appointment tables, so clearing all tables
    // or a destructive migration of this database removes cached chat data together with
    // everything else.
    abstract fun chatMessageDao(): ChatMessageDao

    abstract fun chatMessagePacketDao(): ChatMessagePacketDao

    // The getter is named assignedFilterDao but returns AssigneeFilterDao, and call sites use the
    // getter name, so renaming the type leaves the getter name unchanged.
    abstract fun assignedFilterDao(): AssigneeFilterDao

    abstract fun closeReasonFilterDao(): CloseReasonFilterDao

    // The type name ConversationStatusFilterDao differs from the ConversationFilterEntity
    // registered in the entity list.
    abstract fun conversationStatusFilterDao(): ConversationStatusFilterDao

    abstract fun datesFilterDao(): DatesFilterDao

    abstract fun scheduleFilterDao(): ScheduleFilterDao

    abstract fun serviceFilterDao(): ServiceFilterDao

    abstract fun sortingFilterDao(): SortingFilterDao

    abstract fun stateFilterDao(): StateFilterDao

    // SessionDao comes from the session package, which registers SessionPermissionEntity in the
    // entity list, so session data shares the same file and version number.
    abstract fun sessionDao(): SessionDao

    // The getter name differs from its type ServiceAvailabilityUpdateDao. No entity from the
    // service_update package is registered, so any table this DAO queries must be one contributed
    // by another package.
    abstract fun serviceUpdateDao(): ServiceAvailabilityUpdateDao

    // The four sorted-ID DAOs come from appointment_push and appointment_upcoming, the same
    // packages as the four Sorted…AppointmentIdEntity classes in the entity list.
    abstract fun sortedUnenforcedAppointmentIdDao(): SortedUnenforcedAppointmentIdDao

    abstract fun sortedEnforcedAppointmentIdDao(): SortedEnforcedAppointmentIdDao

    abstract fun sortedArchiveAppointmentIdDao(): SortedArchiveAppointmentIdDao

    abstract fun sortedUpcomingAppointmentIdDao(): SortedUpcomingAppointmentIdDao

    // DetailsDao comes from appointment_details, which registers no entity here, so its queries
    // can only read tables contributed by other packages.
    abstract fun detailsDao(): DetailsDao

    // Named downloadFileDao but typed DownloadEntityDao. It and uploadFileDao come from
    // file_manager, which also supplies three of the converters listed in @TypeConverters.
    abstract fun downloadFileDao(): DownloadEntityDao

    abstract fun appointmentEstimatedTimeDao(): AppointmentEstimatedTimeDao

    abstract fun uploadFileDao(): UploadFileEntityDao
}
