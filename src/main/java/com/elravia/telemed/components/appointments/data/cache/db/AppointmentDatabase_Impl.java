/*
 * Keeps the app's local appointment cache in one SQLite database through Room. The class declares
 * every table, checks an existing file against the expected shape, deletes all rows on request,
 * and hands out one data-access object per kind of record. When the framework first needs a
 * helper, createOpenHelper wires a RoomOpenHelper delegate. Its callbacks create or drop the
 * tables, turn on foreign keys on every open and compare each table with what TableInfo.read
 * finds. createInvalidationTracker names the same tables, so writes through any data-access object
 * can notify observers of those tables. Each accessor locks on this database object, builds its
 * implementation once with this instance, and returns that same object on every later call.
 */
package com.elravia.telemed.components.appointments.data.cache.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elravia.telemed.components.appointment_details.data.cache.dao.DetailsDao;
import com.elravia.telemed.components.appointment_details.data.cache.dao.DetailsDao_Impl;
import com.elravia.telemed.components.appointment_estimated_time.data.cache.dao.AppointmentEstimatedTimeDao;
import com.elravia.telemed.components.appointment_estimated_time.data.cache.dao.AppointmentEstimatedTimeDao_Impl;
import com.elravia.telemed.components.appointment_push.data.cache.dao.SortedArchiveAppointmentIdDao;
import com.elravia.telemed.components.appointment_push.data.cache.dao.SortedArchiveAppointmentIdDao_Impl;
import com.elravia.telemed.components.appointment_push.data.cache.dao.SortedEnforcedAppointmentIdDao;
import com.elravia.telemed.components.appointment_push.data.cache.dao.SortedEnforcedAppointmentIdDao_Impl;
import com.elravia.telemed.components.appointment_push.data.cache.dao.SortedUnenforcedAppointmentIdDao;
import com.elravia.telemed.components.appointment_push.data.cache.dao.SortedUnenforcedAppointmentIdDao_Impl;
import com.elravia.telemed.components.appointment_search.data.cache.dao.AppointmentSearchDao;
import com.elravia.telemed.components.appointment_search.data.cache.dao.AppointmentSearchDao_Impl;
import com.elravia.telemed.components.appointment_upcoming.data.cache.dao.SortedUpcomingAppointmentIdDao;
import com.elravia.telemed.components.appointment_upcoming.data.cache.dao.SortedUpcomingAppointmentIdDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentConversationDao;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentConversationDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentDao;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentGroupDao;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentGroupDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentGroupPartialDao;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentGroupPartialDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentParticipantDao;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentParticipantDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentPrescriptionDao;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentPrescriptionDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentSubjectDao;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentSubjectDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentSummaryDao;
import com.elravia.telemed.components.appointments.data.cache.dao.AppointmentSummaryDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.ConversationDao;
import com.elravia.telemed.components.appointments.data.cache.dao.ConversationDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.ConversationParticipantDao;
import com.elravia.telemed.components.appointments.data.cache.dao.ConversationParticipantDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.ExternalUserDao;
import com.elravia.telemed.components.appointments.data.cache.dao.ExternalUserDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.FileMetaDataDao;
import com.elravia.telemed.components.appointments.data.cache.dao.FileMetaDataDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.ParticipantDao;
import com.elravia.telemed.components.appointments.data.cache.dao.ParticipantDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.PrescriptionDao;
import com.elravia.telemed.components.appointments.data.cache.dao.PrescriptionDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.ServiceDao;
import com.elravia.telemed.components.appointments.data.cache.dao.ServiceDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.SummaryDao;
import com.elravia.telemed.components.appointments.data.cache.dao.SummaryDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.UserDao;
import com.elravia.telemed.components.appointments.data.cache.dao.UserDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.common.CardListDao;
import com.elravia.telemed.components.appointments.data.cache.dao.common.CardListDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.join.AppointmentAndFileMetaDataJoinDao;
import com.elravia.telemed.components.appointments.data.cache.dao.join.AppointmentAndFileMetaDataJoinDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.relation.AppointmentCardRelationDao;
import com.elravia.telemed.components.appointments.data.cache.dao.relation.AppointmentCardRelationDao_Impl;
import com.elravia.telemed.components.appointments.data.cache.dao.relation.AppointmentRelationDao;
import com.elravia.telemed.components.appointments.data.cache.dao.relation.AppointmentRelationDao_Impl;
import com.elravia.telemed.components.chat.data.cache.dao.ChatMessageDao;
import com.elravia.telemed.components.chat.data.cache.dao.ChatMessageDao_Impl;
import com.elravia.telemed.components.chat.data.cache.dao.ChatMessagePacketDao;
import com.elravia.telemed.components.chat.data.cache.dao.ChatMessagePacketDao_Impl;
import com.elravia.telemed.components.file_manager.data.cache.dao.DownloadEntityDao;
import com.elravia.telemed.components.file_manager.data.cache.dao.DownloadEntityDao_Impl;
import com.elravia.telemed.components.file_manager.data.cache.dao.UploadFileEntityDao;
import com.elravia.telemed.components.file_manager.data.cache.dao.UploadFileEntityDao_Impl;
import com.elravia.telemed.components.filters.data.dao.AppointmentGroupFilterDao;
import com.elravia.telemed.components.filters.data.dao.AppointmentGroupFilterDao_Impl;
import com.elravia.telemed.components.filters.data.dao.AssigneeFilterDao;
import com.elravia.telemed.components.filters.data.dao.AssigneeFilterDao_Impl;
import com.elravia.telemed.components.filters.data.dao.CloseReasonFilterDao;
import com.elravia.telemed.components.filters.data.dao.CloseReasonFilterDao_Impl;
import com.elravia.telemed.components.filters.data.dao.ConversationStatusFilterDao;
import com.elravia.telemed.components.filters.data.dao.ConversationStatusFilterDao_Impl;
import com.elravia.telemed.components.filters.data.dao.DatesFilterDao;
import com.elravia.telemed.components.filters.data.dao.DatesFilterDao_Impl;
import com.elravia.telemed.components.filters.data.dao.ScheduleFilterDao;
import com.elravia.telemed.components.filters.data.dao.ScheduleFilterDao_Impl;
import com.elravia.telemed.components.filters.data.dao.ServiceFilterDao;
import com.elravia.telemed.components.filters.data.dao.ServiceFilterDao_Impl;
import com.elravia.telemed.components.filters.data.dao.SortingFilterDao;
import com.elravia.telemed.components.filters.data.dao.SortingFilterDao_Impl;
import com.elravia.telemed.components.filters.data.dao.StateFilterDao;
import com.elravia.telemed.components.filters.data.dao.StateFilterDao_Impl;
import com.elravia.telemed.components.service_update.data.cache.dao.ServiceAvailabilityUpdateDao;
import com.elravia.telemed.components.service_update.data.cache.dao.ServiceAvailabilityUpdateDao_Impl;
import com.elravia.telemed.components.session.data.cache.dao.SessionDao;
import com.elravia.telemed.components.session.data.cache.dao.SessionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind AppointmentDatabase. Four places describe the same set of tables and
 * must be changed together: the CREATE statements in createAllTables, the expected TableInfo in
 * onValidateSchema, the names in createInvalidationTracker and the DELETE list in clearAllTables.
 * If a table is created but missing from validation, a changed file is not caught. If it is
 * missing from the invalidation list, observers are not told about its writes. If it is missing
 * from clearAllTables, its rows survive a clear.
 */
public final class AppointmentDatabase_Impl extends AppointmentDatabase {
  /**
   * Each DAO field below starts null and is written once, under synchronized(this), by its
   * accessor; later reads skip the lock. Declaring the fields volatile lets a thread that reads
   * one without the lock see the fully built object rather than a half-published reference.
   */
  private volatile CardListDao _cardListDao;

  private volatile AppointmentDao _appointmentDao;

  private volatile SortedUnenforcedAppointmentIdDao _sortedUnenforcedAppointmentIdDao;

  private volatile SortedEnforcedAppointmentIdDao _sortedEnforcedAppointmentIdDao;

  private volatile SortedArchiveAppointmentIdDao _sortedArchiveAppointmentIdDao;

  private volatile SortedUpcomingAppointmentIdDao _sortedUpcomingAppointmentIdDao;

  private volatile AppointmentSubjectDao _appointmentSubjectDao;

  private volatile ConversationDao _conversationDao;

  private volatile AppointmentConversationDao _appointmentConversationDao;

  private volatile FileMetaDataDao _fileMetaDataDao;

  private volatile ParticipantDao _participantDao;

  private volatile PrescriptionDao _prescriptionDao;

  private volatile SummaryDao _summaryDao;

  private volatile ServiceDao _serviceDao;

  private volatile UserDao _userDao;

  private volatile ExternalUserDao _externalUserDao;

  private volatile AppointmentRelationDao _appointmentRelationDao;

  private volatile AppointmentCardRelationDao _appointmentCardRelationDao;

  private volatile AppointmentParticipantDao _appointmentParticipantDao;

  private volatile AppointmentPrescriptionDao _appointmentPrescriptionDao;

  private volatile AppointmentSummaryDao _appointmentSummaryDao;

  private volatile ConversationParticipantDao _conversationParticipantDao;

  private volatile DetailsDao _detailsDao;

  /**
   * Filled by serviceUpdateDao(), whose name differs from the type it returns; callers looking for
   * an accessor named after ServiceAvailabilityUpdateDao will not find one.
   */
  private volatile ServiceAvailabilityUpdateDao _serviceAvailabilityUpdateDao;

  private volatile AppointmentEstimatedTimeDao _appointmentEstimatedTimeDao;

  private volatile AppointmentGroupDao _appointmentGroupDao;

  private volatile AppointmentGroupPartialDao _appointmentGroupPartialDao;

  /**
   * Filled by downloadFileDao(); the table it serves is download_file, although the type is named
   * DownloadEntityDao.
   */
  private volatile DownloadEntityDao _downloadEntityDao;

  /**
   * Filled by uploadFileDao(), which returns UploadFileEntityDao for the upload_file table.
   */
  private volatile UploadFileEntityDao _uploadFileEntityDao;

  private volatile AppointmentAndFileMetaDataJoinDao _appointmentAndFileMetaDataJoinDao;

  private volatile ChatMessageDao _chatMessageDao;

  private volatile ChatMessagePacketDao _chatMessagePacketDao;

  /**
   * Filled by assignedFilterDao(), which returns AssigneeFilterDao; the matching table is
   * filter_assigned_to.
   */
  private volatile AssigneeFilterDao _assigneeFilterDao;

  private volatile ConversationStatusFilterDao _conversationStatusFilterDao;

  private volatile DatesFilterDao _datesFilterDao;

  private volatile ServiceFilterDao _serviceFilterDao;

  private volatile SortingFilterDao _sortingFilterDao;

  private volatile StateFilterDao _stateFilterDao;

  private volatile AppointmentSearchDao _appointmentSearchDao;

  private volatile CloseReasonFilterDao _closeReasonFilterDao;

  private volatile ScheduleFilterDao _scheduleFilterDao;

  private volatile SessionDao _sessionDao;

  private volatile AppointmentGroupFilterDao _appointmentGroupFilterDao;

  /**
   * Builds the SQLite open helper the base class uses for every connection. The RoomOpenHelper
   * callback decides, when the file is first opened, whether to create tables, run migrations or
   * only validate. The configuration's factory then wraps that callback in the actual helper.
   * Building the helper does not open the file; opening happens when a readable or writable
   * database is first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 14. RoomOpenHelper compares that number with the
    // file's stored version to choose between creating tables, migrating and plain validation, and
    // it calls onValidateSchema after creating or migrating. Raising the number needs a matching
    // migration or a destructive fallback in the configuration; without one, opening an older file
    // fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs on a brand-new file and again after dropAllTables. Every statement uses IF NOT
      // EXISTS, so tables that already exist, with their rows, are left untouched instead of
      // causing an error. The order of CREATE statements does not matter for the foreign keys,
      // because SQLite only looks up a REFERENCES target when rows are written. That is why
      // appointment can be created before service and appointment_group, which it references.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each appointment points to one service and one subject, and optionally to an
        // appointment_group through appt_group_id. appt_group_id is the only nullable reference
        // here, and a null value skips that foreign key check. All three keys use NO ACTION. Once
        // onOpen turns foreign keys on, deleting a service, subject or group that an appointment
        // still references is rejected, not cascaded.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment` (`id` TEXT NOT NULL, `external_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `allowed_conversation_types` TEXT NOT NULL, `service_id` INTEGER NOT NULL, `summary_required` INTEGER NOT NULL, `permissions` TEXT NOT NULL, `status_change_timestamp` REAL NOT NULL, `completed_timestamp` REAL NOT NULL, `version` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `priority` INTEGER NOT NULL, `created_timestamp` REAL NOT NULL, `reopened_timestamp` REAL NOT NULL, `file_prerequisite_status` TEXT NOT NULL, `appt_group_id` TEXT, `subject_id` INTEGER NOT NULL, `chat_room_id` TEXT NOT NULL, `fetched_by` TEXT NOT NULL, `fetched_timestamp` REAL NOT NULL, `schedule_start_time` REAL NOT NULL, `schedule_end_time` REAL NOT NULL, `schedule_status` INTEGER NOT NULL, `summary_template_type` TEXT NOT NULL, `prescription_template_type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`service_id`) REFERENCES `service`(`service_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`subject_id`) REFERENCES `appointment_subject`(`subject_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`appt_group_id`) REFERENCES `appointment_group`(`group_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unique index on the primary key column. onValidateSchema expects a unique index on id
        // for this table, so a file created without it fails validation unless the expected index
        // set is changed as well.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_appointment_id` ON `appointment` (`id`)");
        // A subject may point at a user row, an external_user row, both or neither, because both
        // reference columns are nullable. The schema does not force exactly one of them to be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_subject` (`subject_id` INTEGER NOT NULL, `user_id` TEXT, `external_user_id` TEXT, `description` TEXT NOT NULL, PRIMARY KEY(`subject_id`), FOREIGN KEY(`user_id`) REFERENCES `user`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`external_user_id`) REFERENCES `external_user`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_appointment_subject_subject_id` ON `appointment_subject` (`subject_id`)");
        // Conversation ids are integers supplied by the writer, not generated, and the table has
        // no foreign keys. Its links to appointments and participants are kept in
        // appointment_conversation_relation and conversation_participant_relation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` INTEGER NOT NULL, `initiator_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `start` REAL NOT NULL, `end` REAL NOT NULL, `status` INTEGER NOT NULL, `status_history` TEXT NOT NULL, `initiator_type` INTEGER NOT NULL, `caller_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_id` ON `conversation` (`id`)");
        // file_meta_data_id is referenced with ON DELETE CASCADE by
        // appointment_file_meta_data_relation and by chat_massage. Deleting a row here therefore
        // also deletes its link rows and every chat message that names this file. Only the primary
        // key is declared; there is no extra index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `file_meta_data` (`file_meta_data_id` INTEGER NOT NULL, `mime_type` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT, `download_route` TEXT NOT NULL, `comment` TEXT, `status` TEXT NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`file_meta_data_id`))");
        // Here id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, and it is the last
        // column. Inserting a null id makes SQLite assign the next row id, and AUTOINCREMENT stops
        // ids of deleted rows from being reused. The relation tables store this id, so a
        // participant must be inserted, and its id known, before it can be linked. Nothing makes
        // user_id plus service_id unique, so the same pair can appear in many rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `participant` (`user_id` TEXT NOT NULL, `service_id` INTEGER NOT NULL, `participant_type` INTEGER NOT NULL, `user_availability_status` INTEGER NOT NULL, `user_availability_reason` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_participant_id` ON `participant` (`id`)");
        // Prescription ids are supplied by the writer and linked to appointments through
        // appointment_prescription_relation. DRUG_NAME is written in capitals both here and in the
        // expected column map; the validation map compares names as given, so both spellings must
        // stay the same.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prescription` (`id` INTEGER NOT NULL, `DRUG_NAME` TEXT NOT NULL, `dose` TEXT NOT NULL, `medication_frequency` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `frequency_unit` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `duration_unit` INTEGER NOT NULL, `comment` TEXT NOT NULL, `status` INTEGER NOT NULL, `drug_id` TEXT NOT NULL, `drug_title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_prescription_id` ON `prescription` (`id`)");
        // One row per service, keyed by service_id, which appointment.service_id must match once
        // foreign keys are on. Every column is NOT NULL: the flag and count columns are INTEGER
        // and the time slot and duration are REAL. Readers always get a value, never null, and
        // writers must supply all of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `service` (`service_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `logo` TEXT NOT NULL, `conversation_types` TEXT NOT NULL, `providing_units` TEXT NOT NULL, `config_time_slot` REAL NOT NULL, `config_conversation_duration` REAL NOT NULL, `config_subjects_enabled` INTEGER NOT NULL, `config_subjects_required` INTEGER NOT NULL, `config_subjects_require_identified_users` INTEGER NOT NULL, `config_video_recording_enabled` INTEGER NOT NULL, `config_audio_recording_enabled` INTEGER NOT NULL, `config_file_uploads_enabled` INTEGER NOT NULL, `config_summary_enabled` INTEGER NOT NULL, `config_summary_required` INTEGER NOT NULL, `config_prescriptions_enabled` INTEGER NOT NULL, `config_self_service_enabled` INTEGER NOT NULL, `provider_availability_enabled` INTEGER NOT NULL, `customer_availability_enabled` INTEGER NOT NULL, `queue_enforcement_type` TEXT NOT NULL, `schedule_type` INTEGER NOT NULL, `force_close_appointment_enabled` INTEGER NOT NULL, `conversation_type_selection_enabled` INTEGER NOT NULL, `multi_participant_call_enabled` INTEGER NOT NULL, `predictive_dialer_config_enabled` INTEGER NOT NULL, `trigger_method` TEXT NOT NULL, `fetch_method` TEXT NOT NULL, `provider_state` TEXT NOT NULL, `max_unanswered_video_calls` INTEGER NOT NULL, `unanswered_video_call_timeout` INTEGER NOT NULL, `max_unanswered_phone_calls` INTEGER NOT NULL, `unanswered_phone_call_timeout` INTEGER NOT NULL, `waiting_room_max_wait_target` INTEGER NOT NULL, `switch_video_to_phone` INTEGER NOT NULL, `files_prerequisites_config_enabled` INTEGER NOT NULL, `files_prerequisites_model` TEXT NOT NULL, `cancellation_enabled` INTEGER NOT NULL, `cancellation_method` TEXT NOT NULL, `minimum_uploaded_files` INTEGER NOT NULL, `notification_message_en` TEXT NOT NULL, `notification_message_he` TEXT NOT NULL, PRIMARY KEY(`service_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_service_service_id` ON `service` (`service_id`)");
        // Users are keyed by a text id. Most contact and profile columns are nullable, but
        // first_name, last_name, email, gender and the integer flags are NOT NULL, so an insert
        // without them fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `phone_number` TEXT, `additional_phone_number` TEXT, `sip_phone_number` TEXT, `first_name` TEXT NOT NULL, `middle_name` TEXT, `last_name` TEXT NOT NULL, `title` TEXT, `date_birth` TEXT, `email` TEXT NOT NULL, `gender` TEXT NOT NULL, `avatar` TEXT, `is_verified` INTEGER NOT NULL, `is_tos_accepted` INTEGER NOT NULL, `is_id_eligible` INTEGER NOT NULL, `policy_id` TEXT, `user_type` INTEGER NOT NULL, `address_type` TEXT, `description_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_id` ON `user` (`id`)");
        // external_user holds only id, name and gender, all required. It is referenced only from
        // appointment_subject.external_user_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `external_user` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_external_user_id` ON `external_user` (`id`)");
        // Every filter table stores option rows tagged with list_type and gets an AUTOINCREMENT id
        // that may be left null on insert. Nothing makes list_type, or list_type plus option,
        // unique, so inserting the same option twice for one list keeps both rows. The filter
        // tables have no foreign keys, so deleting an appointment or service never removes or
        // blocks a filter row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_assigned_to` (`title` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_conversation_status` (`conversation_status` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // filter_dates stores its range bounds and the chosen field as INTEGER columns, while the
        // timestamps in appointment and conversation are REAL. Code that compares the two kinds of
        // value has to convert between them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_dates` (`date_from` INTEGER NOT NULL, `date_to` INTEGER NOT NULL, `date_filter_field` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // filter_service_type keeps service_id as a plain integer with no reference to service,
        // plus separate is_selected and is_active flags per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_service_type` (`service_id` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Sorting options store title, sorting_type and sorting_title_ext as integers, and each
        // row has its own is_selected flag. The table itself does not force a single selected row
        // per list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_sorting_option` (`title` INTEGER NOT NULL, `sorting_type` INTEGER NOT NULL, `sorting_title_ext` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_state` (`appointment_state` INTEGER NOT NULL, `is_state_selected` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_close_reason` (`appointment_close_reason` INTEGER NOT NULL, `is_reason_selected` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_appointment_group` (`appointment_group` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Join table between appointment and participant. The pair is the primary key, and a
        // unique index on the same pair is declared and checked as well. Inserting a pair that
        // already exists breaks both, so a plain insert fails unless the writer uses a replace or
        // ignore conflict strategy. Both references are NO ACTION, so a linked appointment or
        // participant cannot be deleted while this row remains.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_participant_relation` (`appointment_id` TEXT NOT NULL, `participant_id` INTEGER NOT NULL, PRIMARY KEY(`appointment_id`, `participant_id`), FOREIGN KEY(`appointment_id`) REFERENCES `appointment`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`participant_id`) REFERENCES `participant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_appointment_participant_relation_appointment_id_participant_id` ON `appointment_participant_relation` (`appointment_id`, `participant_id`)");
        // Same shape for prescriptions: the composite key is (appointment_id, prescription_id)
        // with appointment_id first, and the unique index repeats the same columns in the same
        // order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_prescription_relation` (`appointment_id` TEXT NOT NULL, `prescription_id` INTEGER NOT NULL, PRIMARY KEY(`appointment_id`, `prescription_id`), FOREIGN KEY(`appointment_id`) REFERENCES `appointment`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`prescription_id`) REFERENCES `prescription`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_appointment_prescription_relation_appointment_id_prescription_id` ON `appointment_prescription_relation` (`appointment_id`, `prescription_id`)");
        // conversation_id is INTEGER here because conversation.id is an INTEGER. The
        // appointment-side relation tables use TEXT, because appointment.id is TEXT. A referencing
        // column should share its parent's type affinity, or lookups can miss matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_participant_relation` (`conversation_id` INTEGER NOT NULL, `participant_id` INTEGER NOT NULL, PRIMARY KEY(`conversation_id`, `participant_id`), FOREIGN KEY(`conversation_id`) REFERENCES `conversation`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`participant_id`) REFERENCES `participant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_participant_relation_conversation_id_participant_id` ON `conversation_participant_relation` (`conversation_id`, `participant_id`)");
        // All summary fields are NOT NULL TEXT, including measurements such as height, weight and
        // pulse. An absent value must be stored as some text, such as an empty string, rather than
        // null. Diagnostic rows attach to a summary through diagnostic.summary_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `summary` (`id` INTEGER NOT NULL, `author_id` TEXT NOT NULL, `description` TEXT NOT NULL, `referral` TEXT NOT NULL, `height` TEXT NOT NULL, `weight` TEXT NOT NULL, `fever` TEXT NOT NULL, `blood_pressure` TEXT NOT NULL, `pulse` TEXT NOT NULL, `other` TEXT NOT NULL, `allergy` TEXT NOT NULL, `additional_sensitivity` TEXT NOT NULL, `background_diseases` TEXT NOT NULL, `previous_hospitalizations` TEXT NOT NULL, `general_state` TEXT NOT NULL, `consult_reasons_and_general_complaints` TEXT NOT NULL, `affected_body_area` TEXT NOT NULL, `main_affected_areas` TEXT NOT NULL, `main_primary_lesions` TEXT NOT NULL, `secondary_lesions` TEXT NOT NULL, `notes` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_summary_id` ON `summary` (`id`)");
        // Links appointments to summaries with NO ACTION on both sides. Deleting a summary that is
        // still linked here is refused when the statement ends, unlike diagnostic rows, which
        // cascade away with their summary.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_summary_relation` (`appointment_id` TEXT NOT NULL, `summary_id` INTEGER NOT NULL, PRIMARY KEY(`appointment_id`, `summary_id`), FOREIGN KEY(`appointment_id`) REFERENCES `appointment`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`summary_id`) REFERENCES `summary`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_appointment_summary_relation_appointment_id_summary_id` ON `appointment_summary_relation` (`appointment_id`, `summary_id`)");
        // The four sorted_*_appointment_id tables share one shape: a text id as primary key plus a
        // version number. None has a foreign key to appointment. An id can be written before or
        // after its appointment row exists, and deleting an appointment leaves its id in these
        // tables until they are cleared themselves.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sorted_unenforced_appointment_id` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sorted_enforced_appointment_id` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sorted_archive_appointment_id` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same filter layout again; its selection column is named is_schedule_selected rather than
        // is_selected, and queries must use that name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_schedule` (`appointment_schedule` INTEGER NOT NULL, `is_schedule_selected` INTEGER NOT NULL, `list_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Keyed by list_type alone, so each list can hold at most one saved query. Writing a
        // second query for the same list conflicts with the first unless the writer replaces it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_search` (`list_type` TEXT NOT NULL, `query` TEXT NOT NULL, PRIMARY KEY(`list_type`))");
        // At most one estimate per appointment id. There is no foreign key, so an estimate can be
        // stored before its appointment row and stays after that row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_estimated_time` (`appointment_id` TEXT NOT NULL, `estimated_timestamp` REAL NOT NULL, `display_message` TEXT NOT NULL, `display_style_color` TEXT NOT NULL, PRIMARY KEY(`appointment_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sorted_upcoming_appointment_id` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only table whose parent reference is ON DELETE CASCADE but ON UPDATE NO ACTION.
        // Deleting a summary deletes every diagnostic with that summary_id, while changing a
        // summary's id is refused if diagnostics still point at it. As in participant, id is
        // AUTOINCREMENT and may be null on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diagnostic` (`summary_id` INTEGER NOT NULL, `description` TEXT NOT NULL, `note` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`summary_id`) REFERENCES `summary`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // session_permission is keyed by an integer id supplied by the writer, and holds
        // role_resources as a single required text column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_permission` (`id` INTEGER NOT NULL, `role_resources` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Here id is AUTOINCREMENT and also NOT NULL, so onValidateSchema marks it not-null,
        // unlike participant or the filter tables. file_meta_data_id is a plain column with no
        // foreign key, so deleting file_meta_data rows leaves download rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_file` (`download_route` TEXT NOT NULL, `file_meta_data_id` INTEGER NOT NULL, `progress` REAL NOT NULL, `name` TEXT NOT NULL, `local_path` TEXT NOT NULL, `state` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Upload rows name their appointment and room by text, again without foreign keys, so an
        // upload can be recorded before or after those rows exist. progress is REAL, is_new is an
        // INTEGER flag, and id follows the same NOT NULL AUTOINCREMENT rule as download_file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_file` (`appointment_id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `path` TEXT NOT NULL, `comment` TEXT NOT NULL, `mime_type` TEXT NOT NULL, `name` TEXT NOT NULL, `timestamp` REAL NOT NULL, `file_meta_data_id` INTEGER NOT NULL, `progress` REAL NOT NULL, `state` TEXT NOT NULL, `is_new` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // A group keyed by group_id records current_appointment_id as plain text with no foreign
        // key back to appointment. A group row can therefore be written before the appointment it
        // names, and appointments can then reference the group through appt_group_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_group` (`group_id` TEXT NOT NULL, `current_appointment_id` TEXT NOT NULL, PRIMARY KEY(`group_id`))");
        // Partial group rows reference appointment_group and appointment_subject with NO ACTION.
        // The group and subject must exist before a partial row naming them is written, and they
        // cannot be deleted while it remains. group_position is stored per row, and nothing keeps
        // positions unique within a group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_partial_group` (`appointment_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `version` INTEGER NOT NULL, `group_position` INTEGER NOT NULL, `group_id` TEXT NOT NULL, `subject_id` INTEGER NOT NULL, PRIMARY KEY(`appointment_id`), FOREIGN KEY(`group_id`) REFERENCES `appointment_group`(`group_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`subject_id`) REFERENCES `appointment_subject`(`subject_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_appointment_partial_group_appointment_id` ON `appointment_partial_group` (`appointment_id`)");
        // Links appointments to conversations with the usual composite key plus a matching unique
        // index. NO ACTION on both references means a linked conversation cannot be deleted while
        // this row exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_conversation_relation` (`appointment_id` TEXT NOT NULL, `conversation_id` INTEGER NOT NULL, PRIMARY KEY(`appointment_id`, `conversation_id`), FOREIGN KEY(`appointment_id`) REFERENCES `appointment`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`conversation_id`) REFERENCES `conversation`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_appointment_conversation_relation_appointment_id_conversation_id` ON `appointment_conversation_relation` (`appointment_id`, `conversation_id`)");
        // The only relation table that cascades on both references for both update and delete.
        // Removing an appointment or a file_meta_data row removes its link rows automatically, and
        // changing either key rewrites them. For example, deleting appointment A linked to files 7
        // and 9 removes rows (A,7) and (A,9) here, while file rows 7 and 9 stay in file_meta_data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appointment_file_meta_data_relation` (`appointment_id` TEXT NOT NULL, `file_meta_data_id` INTEGER NOT NULL, PRIMARY KEY(`appointment_id`, `file_meta_data_id`), FOREIGN KEY(`appointment_id`) REFERENCES `appointment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`file_meta_data_id`) REFERENCES `file_meta_data`(`file_meta_data_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_appointment_file_meta_data_relation_appointment_id_file_meta_data_id` ON `appointment_file_meta_data_relation` (`appointment_id`, `file_meta_data_id`)");
        // Messages are keyed by chat_massage_id and name their packet through
        // chat_massage_packet_id without a foreign key, so a message can be stored before its
        // packet. file_meta_data_id is nullable: a message with null skips the check, while a
        // message naming a file is deleted together with that file's metadata row because of the
        // cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_massage` (`chat_massage_id` TEXT NOT NULL, `statuses` TEXT NOT NULL, `chat_massage_packet_id` TEXT NOT NULL, `text` TEXT NOT NULL, `action_text` TEXT NOT NULL, `sub_type` TEXT, `action_type` TEXT, `file_meta_data_id` INTEGER, PRIMARY KEY(`chat_massage_id`), FOREIGN KEY(`file_meta_data_id`) REFERENCES `file_meta_data`(`file_meta_data_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Packets record participant, room and message type as text. creation_timestamp is an
        // INTEGER, unlike the REAL timestamps elsewhere, and is_mine is a required integer flag.
        // No table references this one with a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_massage_packet` (`chat_massage_packet_id` TEXT NOT NULL, `participant_id` TEXT NOT NULL, `room_id` TEXT NOT NULL, `chat_message_type` TEXT NOT NULL, `creation_timestamp` INTEGER NOT NULL, `is_mine` INTEGER NOT NULL, PRIMARY KEY(`chat_massage_packet_id`))");
        // room_master_table is Room's own bookkeeping table. It is not dropped in dropAllTables,
        // not cleared in clearAllTables and not listed for invalidation, so it outlives every
        // other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id, overwriting any earlier value.
        // The stored text must equal the first hash string passed to the RoomOpenHelper
        // constructor. On later opens the helper reads this row back and refuses a file whose
        // value matches neither of the two strings it was given.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97520fb281efe0df8e179531b19363cb')");
      }

      // Called when the helper resets the schema destructively, for example on an upgrade with no
      // migration but with a destructive fallback allowed. Every app table is dropped, registered
      // callbacks are told through onDestructiveMigration, and the helper then runs
      // createAllTables again, so all cached rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `appointment`");
        _db.execSQL("DROP TABLE IF EXISTS `appointment_subject`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `file_meta_data`");
        _db.execSQL("DROP TABLE IF EXISTS `participant`");
        _db.execSQL("DROP TABLE IF EXISTS `prescription`");
        _db.execSQL("DROP TABLE IF EXISTS `service`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `external_user`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_assigned_to`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_conversation_status`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_dates`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_service_type`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_sorting_option`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_state`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_close_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_appointment_group`");
        _db.execSQL("DROP TABLE IF EXISTS `appointment_participant_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `appointment_prescription_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation_participant_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `summary`");
        _db.execSQL("DROP TABLE IF EXISTS `appointment_summary_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `sorted_unenforced_appointment_id`");
        _db.execSQL("DROP TABLE IF EXISTS `sorted_enforced_appointment_id`");
        _db.execSQL("DROP TABLE IF EXISTS `sorted_archive_appointment_id`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_schedule`");
        _db.execSQL("DROP TABLE IF EXISTS `appointment_search`");
        _db.execSQL("DROP TABLE IF EXISTS `appointment_estimated_time`");
        _db.execSQL("DROP TABLE IF EXISTS `sorted_upcoming_appointment_id`");
        _db.execSQL("DROP TABLE IF EXISTS `diagnostic`");
        _db.execSQL("DROP TABLE IF EXISTS `session_permission`");
        _db.execSQL("DROP TABLE IF EXISTS `download_file`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_file`");
        _db.execSQL("DROP TABLE IF EXISTS `appointment_group`");
        _db.execSQL("DROP TABLE IF EXISTS `appointment_partial_group`");
        _db.execSQL("DROP TABLE IF EXISTS `appointment_conversation_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `appointment_file_meta_data_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_massage`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_massage_packet`");
        // mCallbacks holds the callbacks added to the database builder and can be null when none
        // were added. The indexed loop calls each callback in the order it was registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called by the helper after createAllTables on a new file. It only forwards to registered
      // callbacks, so callback code can assume every table already exists, although onOpen has not
      // yet run and foreign keys may still be off.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, DBUtil.dropFtsSyncTriggers removes Room's full-text content sync
      // triggers. createInvalidationTracker declares no shadow tables for this schema, so there
      // are normally no such triggers to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table with what TableInfo.read finds in the file, in a fixed order
      // starting with appointment. The expected table is built from in-code column, foreign key
      // and index descriptions. The first table that differs ends the check with an invalid result
      // that names the entity class and prints both shapes, so later mismatches only show up after
      // that one is resolved. When every table matches, a valid result is returned. An invalid
      // result makes the helper stop the open with that message as its error.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the number of columns put into it. Each TableInfo.Column takes
        // the name, the SQLite type affinity, the not-null flag, the primary key position
        // (1-based, 0 for non-key columns), the default value and its origin. Here only id has
        // position 1, matching PRIMARY KEY(`id`).
        final HashMap<String, TableInfo.Column> _columnsAppointment = new HashMap<String, TableInfo.Column>(25);
        _columnsAppointment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("external_id", new TableInfo.Column("external_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("allowed_conversation_types", new TableInfo.Column("allowed_conversation_types", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("service_id", new TableInfo.Column("service_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("summary_required", new TableInfo.Column("summary_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("status_change_timestamp", new TableInfo.Column("status_change_timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("completed_timestamp", new TableInfo.Column("completed_timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("created_timestamp", new TableInfo.Column("created_timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("reopened_timestamp", new TableInfo.Column("reopened_timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("file_prerequisite_status", new TableInfo.Column("file_prerequisite_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // appt_group_id is the only column in this table marked nullable, matching the CREATE
        // statement. Flipping this flag without changing the SQL makes every validation of this
        // table fail.
        _columnsAppointment.put("appt_group_id", new TableInfo.Column("appt_group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("chat_room_id", new TableInfo.Column("chat_room_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("fetched_by", new TableInfo.Column("fetched_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("fetched_timestamp", new TableInfo.Column("fetched_timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("schedule_start_time", new TableInfo.Column("schedule_start_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("schedule_end_time", new TableInfo.Column("schedule_end_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("schedule_status", new TableInfo.Column("schedule_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("summary_template_type", new TableInfo.Column("summary_template_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("prescription_template_type", new TableInfo.Column("prescription_template_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each ForeignKey gives the referenced table, the ON DELETE action, the ON UPDATE action,
        // the local columns and the referenced columns. The set is compared as a whole, so the
        // order of adding does not matter, but each action string and column list must match the
        // SQL exactly.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointment = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysAppointment.add(new TableInfo.ForeignKey("service", "NO ACTION", "NO ACTION", Arrays.asList("service_id"), Arrays.asList("service_id")));
        _foreignKeysAppointment.add(new TableInfo.ForeignKey("appointment_subject", "NO ACTION", "NO ACTION", Arrays.asList("subject_id"), Arrays.asList("subject_id")));
        _foreignKeysAppointment.add(new TableInfo.ForeignKey("appointment_group", "NO ACTION", "NO ACTION", Arrays.asList("appt_group_id"), Arrays.asList("group_id")));
        // Each Index takes a name, a uniqueness flag and an ordered column list. A unique index on
        // one column is expected here, matching the CREATE UNIQUE INDEX statement.
        final HashSet<TableInfo.Index> _indicesAppointment = new HashSet<TableInfo.Index>(1);
        _indicesAppointment.add(new TableInfo.Index("index_appointment_id", true, Arrays.asList("id")));
        final TableInfo _infoAppointment = new TableInfo("appointment", _columnsAppointment, _foreignKeysAppointment, _indicesAppointment);
        // TableInfo.read describes the table as it exists in the open file: its columns, foreign
        // keys and indices. For a table missing from the file, the column set comes back empty and
        // cannot equal the expected one.
        final TableInfo _existingAppointment = TableInfo.read(_db, "appointment");
        // A difference in any column's affinity, nullability or key position, in any foreign key,
        // or in the index set makes this branch return. The message shows the expected and found
        // descriptions one after the other.
        if (!_infoAppointment.equals(_existingAppointment)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment(com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity).\n"
                  + " Expected:\n" + _infoAppointment + "\n"
                  + " Found:\n" + _existingAppointment);
        }
        // Only subject_id is the key here. user_id and external_user_id are expected to be
        // nullable, and both of their foreign keys are expected with NO ACTION for delete and
        // update.
        final HashMap<String, TableInfo.Column> _columnsAppointmentSubject = new HashMap<String, TableInfo.Column>(4);
        _columnsAppointmentSubject.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentSubject.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentSubject.put("external_user_id", new TableInfo.Column("external_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentSubject.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentSubject = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAppointmentSubject.add(new TableInfo.ForeignKey("user", "NO ACTION", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        _foreignKeysAppointmentSubject.add(new TableInfo.ForeignKey("external_user", "NO ACTION", "NO ACTION", Arrays.asList("external_user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAppointmentSubject = new HashSet<TableInfo.Index>(1);
        _indicesAppointmentSubject.add(new TableInfo.Index("index_appointment_subject_subject_id", true, Arrays.asList("subject_id")));
        final TableInfo _infoAppointmentSubject = new TableInfo("appointment_subject", _columnsAppointmentSubject, _foreignKeysAppointmentSubject, _indicesAppointmentSubject);
        final TableInfo _existingAppointmentSubject = TableInfo.read(_db, "appointment_subject");
        if (!_infoAppointmentSubject.equals(_existingAppointmentSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment_subject(com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity).\n"
                  + " Expected:\n" + _infoAppointmentSubject + "\n"
                  + " Found:\n" + _existingAppointmentSubject);
        }
        // conversation is expected with nine columns, an empty foreign key set and one unique
        // index on id. A foreign key added in the SQL must also be added to this set.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(9);
        _columnsConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("initiator_id", new TableInfo.Column("initiator_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("start", new TableInfo.Column("start", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("end", new TableInfo.Column("end", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("status_history", new TableInfo.Column("status_history", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("initiator_type", new TableInfo.Column("initiator_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("caller_name", new TableInfo.Column("caller_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
        _indicesConversation.add(new TableInfo.Index("index_conversation_id", true, Arrays.asList("id")));
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(_db, "conversation");
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation(com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // file_meta_data is expected with empty foreign key and index sets, and thumbnail and
        // comment are its nullable columns. The cascades that point at this table are checked on
        // the child tables, not here.
        final HashMap<String, TableInfo.Column> _columnsFileMetaData = new HashMap<String, TableInfo.Column>(8);
        _columnsFileMetaData.put("file_meta_data_id", new TableInfo.Column("file_meta_data_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileMetaData.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileMetaData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileMetaData.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileMetaData.put("download_route", new TableInfo.Column("download_route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileMetaData.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileMetaData.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileMetaData.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileMetaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileMetaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileMetaData = new TableInfo("file_meta_data", _columnsFileMetaData, _foreignKeysFileMetaData, _indicesFileMetaData);
        final TableInfo _existingFileMetaData = TableInfo.read(_db, "file_meta_data");
        if (!_infoFileMetaData.equals(_existingFileMetaData)) {
          return new RoomOpenHelper.ValidationResult(false, "file_meta_data(com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity).\n"
                  + " Expected:\n" + _infoFileMetaData + "\n"
                  + " Found:\n" + _existingFileMetaData);
        }
        final HashMap<String, TableInfo.Column> _columnsParticipant = new HashMap<String, TableInfo.Column>(6);
        _columnsParticipant.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("service_id", new TableInfo.Column("service_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("participant_type", new TableInfo.Column("participant_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("user_availability_status", new TableInfo.Column("user_availability_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("user_availability_reason", new TableInfo.Column("user_availability_reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key column has not-null false but primary key position 1, which is how SQLite
        // reports INTEGER PRIMARY KEY AUTOINCREMENT when NOT NULL is absent. Marking it not-null
        // here would fail against files built by the CREATE statement above.
        _columnsParticipant.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParticipant = new HashSet<TableInfo.Index>(1);
        _indicesParticipant.add(new TableInfo.Index("index_participant_id", true, Arrays.asList("id")));
        final TableInfo _infoParticipant = new TableInfo("participant", _columnsParticipant, _foreignKeysParticipant, _indicesParticipant);
        final TableInfo _existingParticipant = TableInfo.read(_db, "participant");
        if (!_infoParticipant.equals(_existingParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "participant(com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity).\n"
                  + " Expected:\n" + _infoParticipant + "\n"
                  + " Found:\n" + _existingParticipant);
        }
        // Twelve columns with id as the key, all required. The DRUG_NAME key in this map must keep
        // the same capitals as the CREATE statement, because the expected and found names are
        // compared as given.
        final HashMap<String, TableInfo.Column> _columnsPrescription = new HashMap<String, TableInfo.Column>(12);
        _columnsPrescription.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("DRUG_NAME", new TableInfo.Column("DRUG_NAME", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("dose", new TableInfo.Column("dose", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("medication_frequency", new TableInfo.Column("medication_frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("frequency_unit", new TableInfo.Column("frequency_unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("duration_unit", new TableInfo.Column("duration_unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("drug_id", new TableInfo.Column("drug_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrescription.put("drug_title", new TableInfo.Column("drug_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrescription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrescription = new HashSet<TableInfo.Index>(1);
        _indicesPrescription.add(new TableInfo.Index("index_prescription_id", true, Arrays.asList("id")));
        final TableInfo _infoPrescription = new TableInfo("prescription", _columnsPrescription, _foreignKeysPrescription, _indicesPrescription);
        final TableInfo _existingPrescription = TableInfo.read(_db, "prescription");
        if (!_infoPrescription.equals(_existingPrescription)) {
          return new RoomOpenHelper.ValidationResult(false, "prescription(com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity).\n"
                  + " Expected:\n" + _infoPrescription + "\n"
                  + " Found:\n" + _existingPrescription);
        }
        // Capacity 42 matches the number of service columns listed below, all required. This is
        // the widest expected table, so a new service column needs both a line here and a column
        // in the CREATE statement before a new file validates.
        final HashMap<String, TableInfo.Column> _columnsService = new HashMap<String, TableInfo.Column>(42);
        _columnsService.put("service_id", new TableInfo.Column("service_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("conversation_types", new TableInfo.Column("conversation_types", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("providing_units", new TableInfo.Column("providing_units", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_time_slot", new TableInfo.Column("config_time_slot", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_conversation_duration", new TableInfo.Column("config_conversation_duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_subjects_enabled", new TableInfo.Column("config_subjects_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_subjects_required", new TableInfo.Column("config_subjects_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_subjects_require_identified_users", new TableInfo.Column("config_subjects_require_identified_users", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_video_recording_enabled", new TableInfo.Column("config_video_recording_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_audio_recording_enabled", new TableInfo.Column("config_audio_recording_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_file_uploads_enabled", new TableInfo.Column("config_file_uploads_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_summary_enabled", new TableInfo.Column("config_summary_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_summary_required", new TableInfo.Column("config_summary_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_prescriptions_enabled", new TableInfo.Column("config_prescriptions_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("config_self_service_enabled", new TableInfo.Column("config_self_service_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("provider_availability_enabled", new TableInfo.Column("provider_availability_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("customer_availability_enabled", new TableInfo.Column("customer_availability_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("queue_enforcement_type", new TableInfo.Column("queue_enforcement_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("schedule_type", new TableInfo.Column("schedule_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("force_close_appointment_enabled", new TableInfo.Column("force_close_appointment_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("conversation_type_selection_enabled", new TableInfo.Column("conversation_type_selection_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("multi_participant_call_enabled", new TableInfo.Column("multi_participant_call_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("predictive_dialer_config_enabled", new TableInfo.Column("predictive_dialer_config_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("trigger_method", new TableInfo.Column("trigger_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("fetch_method", new TableInfo.Column("fetch_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("provider_state", new TableInfo.Column("provider_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("max_unanswered_video_calls", new TableInfo.Column("max_unanswered_video_calls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("unanswered_video_call_timeout", new TableInfo.Column("unanswered_video_call_timeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("max_unanswered_phone_calls", new TableInfo.Column("max_unanswered_phone_calls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("unanswered_phone_call_timeout", new TableInfo.Column("unanswered_phone_call_timeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("waiting_room_max_wait_target", new TableInfo.Column("waiting_room_max_wait_target", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("switch_video_to_phone", new TableInfo.Column("switch_video_to_phone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("files_prerequisites_config_enabled", new TableInfo.Column("files_prerequisites_config_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("files_prerequisites_model", new TableInfo.Column("files_prerequisites_model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("cancellation_enabled", new TableInfo.Column("cancellation_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("cancellation_method", new TableInfo.Column("cancellation_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("minimum_uploaded_files", new TableInfo.Column("minimum_uploaded_files", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("notification_message_en", new TableInfo.Column("notification_message_en", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsService.put("notification_message_he", new TableInfo.Column("notification_message_he", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysService = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesService = new HashSet<TableInfo.Index>(1);
        _indicesService.add(new TableInfo.Index("index_service_service_id", true, Arrays.asList("service_id")));
        final TableInfo _infoService = new TableInfo("service", _columnsService, _foreignKeysService, _indicesService);
        final TableInfo _existingService = TableInfo.read(_db, "service");
        if (!_infoService.equals(_existingService)) {
          return new RoomOpenHelper.ValidationResult(false, "service(com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity).\n"
                  + " Expected:\n" + _infoService + "\n"
                  + " Found:\n" + _existingService);
        }
        // User columns follow the CREATE statement exactly: id is the key, and the nullable flags
        // here mirror which profile fields may be null in the SQL.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(19);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("additional_phone_number", new TableInfo.Column("additional_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("sip_phone_number", new TableInfo.Column("sip_phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("middle_name", new TableInfo.Column("middle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("date_birth", new TableInfo.Column("date_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_tos_accepted", new TableInfo.Column("is_tos_accepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("is_id_eligible", new TableInfo.Column("is_id_eligible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("policy_id", new TableInfo.Column("policy_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("user_type", new TableInfo.Column("user_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address_type", new TableInfo.Column("address_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("description_type", new TableInfo.Column("description_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        _indicesUser.add(new TableInfo.Index("index_user_id", true, Arrays.asList("id")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.elravia.telemed.components.appointments.data.cache.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // external_user is expected with three required text columns, id as the key and one unique
        // index on id.
        final HashMap<String, TableInfo.Column> _columnsExternalUser = new HashMap<String, TableInfo.Column>(3);
        _columnsExternalUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalUser.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalUser = new HashSet<TableInfo.Index>(1);
        _indicesExternalUser.add(new TableInfo.Index("index_external_user_id", true, Arrays.asList("id")));
        final TableInfo _infoExternalUser = new TableInfo("external_user", _columnsExternalUser, _foreignKeysExternalUser, _indicesExternalUser);
        final TableInfo _existingExternalUser = TableInfo.read(_db, "external_user");
        if (!_infoExternalUser.equals(_existingExternalUser)) {
          return new RoomOpenHelper.ValidationResult(false, "external_user(com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity).\n"
                  + " Expected:\n" + _infoExternalUser + "\n"
                  + " Found:\n" + _existingExternalUser);
        }
        // The filter tables share this expected shape: option columns, a selection flag,
        // list_type, an id that is a key but not marked not-null, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsFilterAssignedTo = new HashMap<String, TableInfo.Column>(4);
        _columnsFilterAssignedTo.put("title", new TableInfo.Column("title", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterAssignedTo.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterAssignedTo.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Matches the AUTOINCREMENT id declared without NOT NULL: not-null false, key position 1.
        _columnsFilterAssignedTo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterAssignedTo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterAssignedTo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterAssignedTo = new TableInfo("filter_assigned_to", _columnsFilterAssignedTo, _foreignKeysFilterAssignedTo, _indicesFilterAssignedTo);
        final TableInfo _existingFilterAssignedTo = TableInfo.read(_db, "filter_assigned_to");
        if (!_infoFilterAssignedTo.equals(_existingFilterAssignedTo)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_assigned_to(com.elravia.telemed.components.filters.data.entity.AssigneeFilterEntity).\n"
                  + " Expected:\n" + _infoFilterAssignedTo + "\n"
                  + " Found:\n" + _existingFilterAssignedTo);
        }
        // The conversation status filter keeps its option as an integer status value, next to
        // is_selected and list_type.
        final HashMap<String, TableInfo.Column> _columnsFilterConversationStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsFilterConversationStatus.put("conversation_status", new TableInfo.Column("conversation_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterConversationStatus.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterConversationStatus.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterConversationStatus.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterConversationStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterConversationStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterConversationStatus = new TableInfo("filter_conversation_status", _columnsFilterConversationStatus, _foreignKeysFilterConversationStatus, _indicesFilterConversationStatus);
        final TableInfo _existingFilterConversationStatus = TableInfo.read(_db, "filter_conversation_status");
        if (!_infoFilterConversationStatus.equals(_existingFilterConversationStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_conversation_status(com.elravia.telemed.components.filters.data.entity.ConversationFilterEntity).\n"
                  + " Expected:\n" + _infoFilterConversationStatus + "\n"
                  + " Found:\n" + _existingFilterConversationStatus);
        }
        // Three integer date columns and list_type are all required, so a date filter row cannot
        // leave either bound null.
        final HashMap<String, TableInfo.Column> _columnsFilterDates = new HashMap<String, TableInfo.Column>(5);
        _columnsFilterDates.put("date_from", new TableInfo.Column("date_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDates.put("date_to", new TableInfo.Column("date_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDates.put("date_filter_field", new TableInfo.Column("date_filter_field", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDates.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterDates.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterDates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterDates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterDates = new TableInfo("filter_dates", _columnsFilterDates, _foreignKeysFilterDates, _indicesFilterDates);
        final TableInfo _existingFilterDates = TableInfo.read(_db, "filter_dates");
        if (!_infoFilterDates.equals(_existingFilterDates)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_dates(com.elravia.telemed.components.filters.data.entity.DatesFilterEntity).\n"
                  + " Expected:\n" + _infoFilterDates + "\n"
                  + " Found:\n" + _existingFilterDates);
        }
        // The service filter has both is_selected and is_active, each a required integer, plus
        // service_id without any foreign key.
        final HashMap<String, TableInfo.Column> _columnsFilterServiceType = new HashMap<String, TableInfo.Column>(5);
        _columnsFilterServiceType.put("service_id", new TableInfo.Column("service_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterServiceType.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterServiceType.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterServiceType.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterServiceType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterServiceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterServiceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterServiceType = new TableInfo("filter_service_type", _columnsFilterServiceType, _foreignKeysFilterServiceType, _indicesFilterServiceType);
        final TableInfo _existingFilterServiceType = TableInfo.read(_db, "filter_service_type");
        if (!_infoFilterServiceType.equals(_existingFilterServiceType)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_service_type(com.elravia.telemed.components.filters.data.entity.ServiceFilterEntity).\n"
                  + " Expected:\n" + _infoFilterServiceType + "\n"
                  + " Found:\n" + _existingFilterServiceType);
        }
        // Six expected columns: three integer option fields, the selection flag, list_type and the
        // nullable key id.
        final HashMap<String, TableInfo.Column> _columnsFilterSortingOption = new HashMap<String, TableInfo.Column>(6);
        _columnsFilterSortingOption.put("title", new TableInfo.Column("title", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterSortingOption.put("sorting_type", new TableInfo.Column("sorting_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterSortingOption.put("sorting_title_ext", new TableInfo.Column("sorting_title_ext", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterSortingOption.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterSortingOption.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterSortingOption.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterSortingOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterSortingOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterSortingOption = new TableInfo("filter_sorting_option", _columnsFilterSortingOption, _foreignKeysFilterSortingOption, _indicesFilterSortingOption);
        final TableInfo _existingFilterSortingOption = TableInfo.read(_db, "filter_sorting_option");
        if (!_infoFilterSortingOption.equals(_existingFilterSortingOption)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_sorting_option(com.elravia.telemed.components.filters.data.entity.SortingFilterEntity).\n"
                  + " Expected:\n" + _infoFilterSortingOption + "\n"
                  + " Found:\n" + _existingFilterSortingOption);
        }
        // The state filter uses is_state_selected as its selection column name, so queries on it
        // must not use is_selected.
        final HashMap<String, TableInfo.Column> _columnsFilterState = new HashMap<String, TableInfo.Column>(4);
        _columnsFilterState.put("appointment_state", new TableInfo.Column("appointment_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterState.put("is_state_selected", new TableInfo.Column("is_state_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterState.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterState.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterState = new TableInfo("filter_state", _columnsFilterState, _foreignKeysFilterState, _indicesFilterState);
        final TableInfo _existingFilterState = TableInfo.read(_db, "filter_state");
        if (!_infoFilterState.equals(_existingFilterState)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_state(com.elravia.telemed.components.filters.data.entity.StateFilterEntity).\n"
                  + " Expected:\n" + _infoFilterState + "\n"
                  + " Found:\n" + _existingFilterState);
        }
        // The close reason filter uses is_reason_selected as its selection column, with the reason
        // stored as an integer.
        final HashMap<String, TableInfo.Column> _columnsFilterCloseReason = new HashMap<String, TableInfo.Column>(4);
        _columnsFilterCloseReason.put("appointment_close_reason", new TableInfo.Column("appointment_close_reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterCloseReason.put("is_reason_selected", new TableInfo.Column("is_reason_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterCloseReason.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterCloseReason.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterCloseReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterCloseReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterCloseReason = new TableInfo("filter_close_reason", _columnsFilterCloseReason, _foreignKeysFilterCloseReason, _indicesFilterCloseReason);
        final TableInfo _existingFilterCloseReason = TableInfo.read(_db, "filter_close_reason");
        if (!_infoFilterCloseReason.equals(_existingFilterCloseReason)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_close_reason(com.elravia.telemed.components.filters.data.entity.CloseReasonFilterEntity).\n"
                  + " Expected:\n" + _infoFilterCloseReason + "\n"
                  + " Found:\n" + _existingFilterCloseReason);
        }
        // Unlike the other filters, the option column here is TEXT, holding a group name or id
        // instead of an integer code.
        final HashMap<String, TableInfo.Column> _columnsFilterAppointmentGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsFilterAppointmentGroup.put("appointment_group", new TableInfo.Column("appointment_group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterAppointmentGroup.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterAppointmentGroup.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterAppointmentGroup.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterAppointmentGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterAppointmentGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterAppointmentGroup = new TableInfo("filter_appointment_group", _columnsFilterAppointmentGroup, _foreignKeysFilterAppointmentGroup, _indicesFilterAppointmentGroup);
        final TableInfo _existingFilterAppointmentGroup = TableInfo.read(_db, "filter_appointment_group");
        if (!_infoFilterAppointmentGroup.equals(_existingFilterAppointmentGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_appointment_group(com.elravia.telemed.components.filters.data.entity.AppointmentGroupFilterEntity).\n"
                  + " Expected:\n" + _infoFilterAppointmentGroup + "\n"
                  + " Found:\n" + _existingFilterAppointmentGroup);
        }
        // Composite keys appear as positions 1 and 2 on the two columns; appointment_id is first,
        // matching PRIMARY KEY(`appointment_id`, `participant_id`). Swapping the positions would
        // describe the key in the other order and fail against the file.
        final HashMap<String, TableInfo.Column> _columnsAppointmentParticipantRelation = new HashMap<String, TableInfo.Column>(2);
        _columnsAppointmentParticipantRelation.put("appointment_id", new TableInfo.Column("appointment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentParticipantRelation.put("participant_id", new TableInfo.Column("participant_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentParticipantRelation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAppointmentParticipantRelation.add(new TableInfo.ForeignKey("appointment", "NO ACTION", "NO ACTION", Arrays.asList("appointment_id"), Arrays.asList("id")));
        _foreignKeysAppointmentParticipantRelation.add(new TableInfo.ForeignKey("participant", "NO ACTION", "NO ACTION", Arrays.asList("participant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAppointmentParticipantRelation = new HashSet<TableInfo.Index>(1);
        // The index column list is ordered; Arrays.asList keeps appointment_id before
        // participant_id, as in the CREATE INDEX statement.
        _indicesAppointmentParticipantRelation.add(new TableInfo.Index("index_appointment_participant_relation_appointment_id_participant_id", true, Arrays.asList("appointment_id","participant_id")));
        final TableInfo _infoAppointmentParticipantRelation = new TableInfo("appointment_participant_relation", _columnsAppointmentParticipantRelation, _foreignKeysAppointmentParticipantRelation, _indicesAppointmentParticipantRelation);
        final TableInfo _existingAppointmentParticipantRelation = TableInfo.read(_db, "appointment_participant_relation");
        if (!_infoAppointmentParticipantRelation.equals(_existingAppointmentParticipantRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment_participant_relation(com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentParticipantEntity).\n"
                  + " Expected:\n" + _infoAppointmentParticipantRelation + "\n"
                  + " Found:\n" + _existingAppointmentParticipantRelation);
        }
        // Same expected shape as the participant relation, with prescription_id as key position 2
        // and both foreign keys using NO ACTION.
        final HashMap<String, TableInfo.Column> _columnsAppointmentPrescriptionRelation = new HashMap<String, TableInfo.Column>(2);
        _columnsAppointmentPrescriptionRelation.put("appointment_id", new TableInfo.Column("appointment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentPrescriptionRelation.put("prescription_id", new TableInfo.Column("prescription_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentPrescriptionRelation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAppointmentPrescriptionRelation.add(new TableInfo.ForeignKey("appointment", "NO ACTION", "NO ACTION", Arrays.asList("appointment_id"), Arrays.asList("id")));
        _foreignKeysAppointmentPrescriptionRelation.add(new TableInfo.ForeignKey("prescription", "NO ACTION", "NO ACTION", Arrays.asList("prescription_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAppointmentPrescriptionRelation = new HashSet<TableInfo.Index>(1);
        _indicesAppointmentPrescriptionRelation.add(new TableInfo.Index("index_appointment_prescription_relation_appointment_id_prescription_id", true, Arrays.asList("appointment_id","prescription_id")));
        final TableInfo _infoAppointmentPrescriptionRelation = new TableInfo("appointment_prescription_relation", _columnsAppointmentPrescriptionRelation, _foreignKeysAppointmentPrescriptionRelation, _indicesAppointmentPrescriptionRelation);
        final TableInfo _existingAppointmentPrescriptionRelation = TableInfo.read(_db, "appointment_prescription_relation");
        if (!_infoAppointmentPrescriptionRelation.equals(_existingAppointmentPrescriptionRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment_prescription_relation(com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentPrescriptionEntity).\n"
                  + " Expected:\n" + _infoAppointmentPrescriptionRelation + "\n"
                  + " Found:\n" + _existingAppointmentPrescriptionRelation);
        }
        // Both columns are INTEGER here, because both parents use integer ids; a TEXT affinity on
        // either side would not match the file.
        final HashMap<String, TableInfo.Column> _columnsConversationParticipantRelation = new HashMap<String, TableInfo.Column>(2);
        _columnsConversationParticipantRelation.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationParticipantRelation.put("participant_id", new TableInfo.Column("participant_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationParticipantRelation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysConversationParticipantRelation.add(new TableInfo.ForeignKey("conversation", "NO ACTION", "NO ACTION", Arrays.asList("conversation_id"), Arrays.asList("id")));
        _foreignKeysConversationParticipantRelation.add(new TableInfo.ForeignKey("participant", "NO ACTION", "NO ACTION", Arrays.asList("participant_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesConversationParticipantRelation = new HashSet<TableInfo.Index>(1);
        _indicesConversationParticipantRelation.add(new TableInfo.Index("index_conversation_participant_relation_conversation_id_participant_id", true, Arrays.asList("conversation_id","participant_id")));
        final TableInfo _infoConversationParticipantRelation = new TableInfo("conversation_participant_relation", _columnsConversationParticipantRelation, _foreignKeysConversationParticipantRelation, _indicesConversationParticipantRelation);
        final TableInfo _existingConversationParticipantRelation = TableInfo.read(_db, "conversation_participant_relation");
        if (!_infoConversationParticipantRelation.equals(_existingConversationParticipantRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation_participant_relation(com.elravia.telemed.components.appointments.data.cache.entity.join.ConversationParticipantEntity).\n"
                  + " Expected:\n" + _infoConversationParticipantRelation + "\n"
                  + " Found:\n" + _existingConversationParticipantRelation);
        }
        // Capacity 21 matches the summary columns listed below, all required TEXT except the
        // integer id.
        final HashMap<String, TableInfo.Column> _columnsSummary = new HashMap<String, TableInfo.Column>(21);
        _columnsSummary.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("author_id", new TableInfo.Column("author_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("referral", new TableInfo.Column("referral", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("height", new TableInfo.Column("height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("fever", new TableInfo.Column("fever", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("blood_pressure", new TableInfo.Column("blood_pressure", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("pulse", new TableInfo.Column("pulse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("other", new TableInfo.Column("other", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("allergy", new TableInfo.Column("allergy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("additional_sensitivity", new TableInfo.Column("additional_sensitivity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("background_diseases", new TableInfo.Column("background_diseases", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("previous_hospitalizations", new TableInfo.Column("previous_hospitalizations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("general_state", new TableInfo.Column("general_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("consult_reasons_and_general_complaints", new TableInfo.Column("consult_reasons_and_general_complaints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("affected_body_area", new TableInfo.Column("affected_body_area", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("main_affected_areas", new TableInfo.Column("main_affected_areas", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("main_primary_lesions", new TableInfo.Column("main_primary_lesions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("secondary_lesions", new TableInfo.Column("secondary_lesions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummary = new HashSet<TableInfo.Index>(1);
        _indicesSummary.add(new TableInfo.Index("index_summary_id", true, Arrays.asList("id")));
        final TableInfo _infoSummary = new TableInfo("summary", _columnsSummary, _foreignKeysSummary, _indicesSummary);
        final TableInfo _existingSummary = TableInfo.read(_db, "summary");
        if (!_infoSummary.equals(_existingSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "summary(com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity).\n"
                  + " Expected:\n" + _infoSummary + "\n"
                  + " Found:\n" + _existingSummary);
        }
        // The appointment-to-summary link uses NO ACTION for both references, unlike diagnostic,
        // which is checked later with CASCADE.
        final HashMap<String, TableInfo.Column> _columnsAppointmentSummaryRelation = new HashMap<String, TableInfo.Column>(2);
        _columnsAppointmentSummaryRelation.put("appointment_id", new TableInfo.Column("appointment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentSummaryRelation.put("summary_id", new TableInfo.Column("summary_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentSummaryRelation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAppointmentSummaryRelation.add(new TableInfo.ForeignKey("appointment", "NO ACTION", "NO ACTION", Arrays.asList("appointment_id"), Arrays.asList("id")));
        _foreignKeysAppointmentSummaryRelation.add(new TableInfo.ForeignKey("summary", "NO ACTION", "NO ACTION", Arrays.asList("summary_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAppointmentSummaryRelation = new HashSet<TableInfo.Index>(1);
        _indicesAppointmentSummaryRelation.add(new TableInfo.Index("index_appointment_summary_relation_appointment_id_summary_id", true, Arrays.asList("appointment_id","summary_id")));
        final TableInfo _infoAppointmentSummaryRelation = new TableInfo("appointment_summary_relation", _columnsAppointmentSummaryRelation, _foreignKeysAppointmentSummaryRelation, _indicesAppointmentSummaryRelation);
        final TableInfo _existingAppointmentSummaryRelation = TableInfo.read(_db, "appointment_summary_relation");
        if (!_infoAppointmentSummaryRelation.equals(_existingAppointmentSummaryRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment_summary_relation(com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentSummaryEntity).\n"
                  + " Expected:\n" + _infoAppointmentSummaryRelation + "\n"
                  + " Found:\n" + _existingAppointmentSummaryRelation);
        }
        // All four sorted id tables are expected with a text id key, an integer version, no
        // foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsSortedUnenforcedAppointmentId = new HashMap<String, TableInfo.Column>(2);
        _columnsSortedUnenforcedAppointmentId.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSortedUnenforcedAppointmentId.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSortedUnenforcedAppointmentId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSortedUnenforcedAppointmentId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSortedUnenforcedAppointmentId = new TableInfo("sorted_unenforced_appointment_id", _columnsSortedUnenforcedAppointmentId, _foreignKeysSortedUnenforcedAppointmentId, _indicesSortedUnenforcedAppointmentId);
        final TableInfo _existingSortedUnenforcedAppointmentId = TableInfo.read(_db, "sorted_unenforced_appointment_id");
        if (!_infoSortedUnenforcedAppointmentId.equals(_existingSortedUnenforcedAppointmentId)) {
          return new RoomOpenHelper.ValidationResult(false, "sorted_unenforced_appointment_id(com.elravia.telemed.components.appointment_push.data.cache.entity.SortedUnenforcedAppointmentIdEntity).\n"
                  + " Expected:\n" + _infoSortedUnenforcedAppointmentId + "\n"
                  + " Found:\n" + _existingSortedUnenforcedAppointmentId);
        }
        // Same expected shape for the enforced list.
        final HashMap<String, TableInfo.Column> _columnsSortedEnforcedAppointmentId = new HashMap<String, TableInfo.Column>(2);
        _columnsSortedEnforcedAppointmentId.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSortedEnforcedAppointmentId.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSortedEnforcedAppointmentId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSortedEnforcedAppointmentId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSortedEnforcedAppointmentId = new TableInfo("sorted_enforced_appointment_id", _columnsSortedEnforcedAppointmentId, _foreignKeysSortedEnforcedAppointmentId, _indicesSortedEnforcedAppointmentId);
        final TableInfo _existingSortedEnforcedAppointmentId = TableInfo.read(_db, "sorted_enforced_appointment_id");
        if (!_infoSortedEnforcedAppointmentId.equals(_existingSortedEnforcedAppointmentId)) {
          return new RoomOpenHelper.ValidationResult(false, "sorted_enforced_appointment_id(com.elravia.telemed.components.appointment_push.data.cache.entity.SortedEnforcedAppointmentIdEntity).\n"
                  + " Expected:\n" + _infoSortedEnforcedAppointmentId + "\n"
                  + " Found:\n" + _existingSortedEnforcedAppointmentId);
        }
        // Same expected shape for the archive list.
        final HashMap<String, TableInfo.Column> _columnsSortedArchiveAppointmentId = new HashMap<String, TableInfo.Column>(2);
        _columnsSortedArchiveAppointmentId.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSortedArchiveAppointmentId.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSortedArchiveAppointmentId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSortedArchiveAppointmentId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSortedArchiveAppointmentId = new TableInfo("sorted_archive_appointment_id", _columnsSortedArchiveAppointmentId, _foreignKeysSortedArchiveAppointmentId, _indicesSortedArchiveAppointmentId);
        final TableInfo _existingSortedArchiveAppointmentId = TableInfo.read(_db, "sorted_archive_appointment_id");
        if (!_infoSortedArchiveAppointmentId.equals(_existingSortedArchiveAppointmentId)) {
          return new RoomOpenHelper.ValidationResult(false, "sorted_archive_appointment_id(com.elravia.telemed.components.appointment_push.data.cache.entity.SortedArchiveAppointmentIdEntity).\n"
                  + " Expected:\n" + _infoSortedArchiveAppointmentId + "\n"
                  + " Found:\n" + _existingSortedArchiveAppointmentId);
        }
        // Schedule filter shape, with is_schedule_selected as the selection column.
        final HashMap<String, TableInfo.Column> _columnsFilterSchedule = new HashMap<String, TableInfo.Column>(4);
        _columnsFilterSchedule.put("appointment_schedule", new TableInfo.Column("appointment_schedule", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterSchedule.put("is_schedule_selected", new TableInfo.Column("is_schedule_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterSchedule.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterSchedule.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterSchedule = new TableInfo("filter_schedule", _columnsFilterSchedule, _foreignKeysFilterSchedule, _indicesFilterSchedule);
        final TableInfo _existingFilterSchedule = TableInfo.read(_db, "filter_schedule");
        if (!_infoFilterSchedule.equals(_existingFilterSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_schedule(com.elravia.telemed.components.filters.data.entity.ScheduleFilterEntity).\n"
                  + " Expected:\n" + _infoFilterSchedule + "\n"
                  + " Found:\n" + _existingFilterSchedule);
        }
        // list_type has key position 1 here, which is what limits this table to one saved query
        // per list.
        final HashMap<String, TableInfo.Column> _columnsAppointmentSearch = new HashMap<String, TableInfo.Column>(2);
        _columnsAppointmentSearch.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentSearch.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppointmentSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppointmentSearch = new TableInfo("appointment_search", _columnsAppointmentSearch, _foreignKeysAppointmentSearch, _indicesAppointmentSearch);
        final TableInfo _existingAppointmentSearch = TableInfo.read(_db, "appointment_search");
        if (!_infoAppointmentSearch.equals(_existingAppointmentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment_search(com.elravia.telemed.components.appointment_search.data.cache.entity.AppointmentSearchEntity).\n"
                  + " Expected:\n" + _infoAppointmentSearch + "\n"
                  + " Found:\n" + _existingAppointmentSearch);
        }
        // The estimate table's key is appointment_id, with a REAL timestamp and two required
        // display text columns.
        final HashMap<String, TableInfo.Column> _columnsAppointmentEstimatedTime = new HashMap<String, TableInfo.Column>(4);
        _columnsAppointmentEstimatedTime.put("appointment_id", new TableInfo.Column("appointment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentEstimatedTime.put("estimated_timestamp", new TableInfo.Column("estimated_timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentEstimatedTime.put("display_message", new TableInfo.Column("display_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentEstimatedTime.put("display_style_color", new TableInfo.Column("display_style_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentEstimatedTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppointmentEstimatedTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppointmentEstimatedTime = new TableInfo("appointment_estimated_time", _columnsAppointmentEstimatedTime, _foreignKeysAppointmentEstimatedTime, _indicesAppointmentEstimatedTime);
        final TableInfo _existingAppointmentEstimatedTime = TableInfo.read(_db, "appointment_estimated_time");
        if (!_infoAppointmentEstimatedTime.equals(_existingAppointmentEstimatedTime)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment_estimated_time(com.elravia.telemed.components.appointment_estimated_time.data.cache.entity.AppointmentEstimatedTimeEntity).\n"
                  + " Expected:\n" + _infoAppointmentEstimatedTime + "\n"
                  + " Found:\n" + _existingAppointmentEstimatedTime);
        }
        // Same sorted-id shape for the upcoming list.
        final HashMap<String, TableInfo.Column> _columnsSortedUpcomingAppointmentId = new HashMap<String, TableInfo.Column>(2);
        _columnsSortedUpcomingAppointmentId.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSortedUpcomingAppointmentId.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSortedUpcomingAppointmentId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSortedUpcomingAppointmentId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSortedUpcomingAppointmentId = new TableInfo("sorted_upcoming_appointment_id", _columnsSortedUpcomingAppointmentId, _foreignKeysSortedUpcomingAppointmentId, _indicesSortedUpcomingAppointmentId);
        final TableInfo _existingSortedUpcomingAppointmentId = TableInfo.read(_db, "sorted_upcoming_appointment_id");
        if (!_infoSortedUpcomingAppointmentId.equals(_existingSortedUpcomingAppointmentId)) {
          return new RoomOpenHelper.ValidationResult(false, "sorted_upcoming_appointment_id(com.elravia.telemed.components.appointment_upcoming.data.cache.entity.SortedUpcomingAppointmentIdEntity).\n"
                  + " Expected:\n" + _infoSortedUpcomingAppointmentId + "\n"
                  + " Found:\n" + _existingSortedUpcomingAppointmentId);
        }
        // diagnostic is expected with summary_id as a plain required column, not part of the key,
        // so one summary can own any number of diagnostic rows.
        final HashMap<String, TableInfo.Column> _columnsDiagnostic = new HashMap<String, TableInfo.Column>(4);
        _columnsDiagnostic.put("summary_id", new TableInfo.Column("summary_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnostic.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnostic.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiagnostic.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiagnostic = new HashSet<TableInfo.ForeignKey>(1);
        // The delete action comes before the update action in the constructor, so CASCADE then NO
        // ACTION here matches ON UPDATE NO ACTION ON DELETE CASCADE in the SQL.
        _foreignKeysDiagnostic.add(new TableInfo.ForeignKey("summary", "CASCADE", "NO ACTION", Arrays.asList("summary_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDiagnostic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiagnostic = new TableInfo("diagnostic", _columnsDiagnostic, _foreignKeysDiagnostic, _indicesDiagnostic);
        final TableInfo _existingDiagnostic = TableInfo.read(_db, "diagnostic");
        if (!_infoDiagnostic.equals(_existingDiagnostic)) {
          return new RoomOpenHelper.ValidationResult(false, "diagnostic(com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity).\n"
                  + " Expected:\n" + _infoDiagnostic + "\n"
                  + " Found:\n" + _existingDiagnostic);
        }
        // session_permission has two required columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsSessionPermission = new HashMap<String, TableInfo.Column>(2);
        _columnsSessionPermission.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionPermission.put("role_resources", new TableInfo.Column("role_resources", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionPermission = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionPermission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionPermission = new TableInfo("session_permission", _columnsSessionPermission, _foreignKeysSessionPermission, _indicesSessionPermission);
        final TableInfo _existingSessionPermission = TableInfo.read(_db, "session_permission");
        if (!_infoSessionPermission.equals(_existingSessionPermission)) {
          return new RoomOpenHelper.ValidationResult(false, "session_permission(com.elravia.telemed.components.session.data.cache.entity.SessionPermissionEntity).\n"
                  + " Expected:\n" + _infoSessionPermission + "\n"
                  + " Found:\n" + _existingSessionPermission);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadFile = new HashMap<String, TableInfo.Column>(7);
        _columnsDownloadFile.put("download_route", new TableInfo.Column("download_route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("file_meta_data_id", new TableInfo.Column("file_meta_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("local_path", new TableInfo.Column("local_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike the other AUTOINCREMENT keys, this id is expected not-null, because the CREATE
        // statement adds NOT NULL.
        _columnsDownloadFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadFile = new TableInfo("download_file", _columnsDownloadFile, _foreignKeysDownloadFile, _indicesDownloadFile);
        final TableInfo _existingDownloadFile = TableInfo.read(_db, "download_file");
        if (!_infoDownloadFile.equals(_existingDownloadFile)) {
          return new RoomOpenHelper.ValidationResult(false, "download_file(com.elravia.telemed.components.file_manager.data.cache.entity.DownloadFileEntity).\n"
                  + " Expected:\n" + _infoDownloadFile + "\n"
                  + " Found:\n" + _existingDownloadFile);
        }
        final HashMap<String, TableInfo.Column> _columnsUploadFile = new HashMap<String, TableInfo.Column>(12);
        _columnsUploadFile.put("appointment_id", new TableInfo.Column("appointment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("file_meta_data_id", new TableInfo.Column("file_meta_data_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Same not-null AUTOINCREMENT key as download_file; the other eleven upload columns are
        // all required.
        _columnsUploadFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadFile = new TableInfo("upload_file", _columnsUploadFile, _foreignKeysUploadFile, _indicesUploadFile);
        final TableInfo _existingUploadFile = TableInfo.read(_db, "upload_file");
        if (!_infoUploadFile.equals(_existingUploadFile)) {
          return new RoomOpenHelper.ValidationResult(false, "upload_file(com.elravia.telemed.components.file_manager.data.cache.entity.UploadFileEntity).\n"
                  + " Expected:\n" + _infoUploadFile + "\n"
                  + " Found:\n" + _existingUploadFile);
        }
        // appointment_group is expected with two required text columns, no foreign keys and no
        // indices, so current_appointment_id is not checked against appointment.
        final HashMap<String, TableInfo.Column> _columnsAppointmentGroup = new HashMap<String, TableInfo.Column>(2);
        _columnsAppointmentGroup.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentGroup.put("current_appointment_id", new TableInfo.Column("current_appointment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppointmentGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppointmentGroup = new TableInfo("appointment_group", _columnsAppointmentGroup, _foreignKeysAppointmentGroup, _indicesAppointmentGroup);
        final TableInfo _existingAppointmentGroup = TableInfo.read(_db, "appointment_group");
        if (!_infoAppointmentGroup.equals(_existingAppointmentGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment_group(com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity).\n"
                  + " Expected:\n" + _infoAppointmentGroup + "\n"
                  + " Found:\n" + _existingAppointmentGroup);
        }
        // appointment_id is the key, and the two foreign keys to appointment_group and
        // appointment_subject are expected with NO ACTION, along with a unique index on
        // appointment_id.
        final HashMap<String, TableInfo.Column> _columnsAppointmentPartialGroup = new HashMap<String, TableInfo.Column>(6);
        _columnsAppointmentPartialGroup.put("appointment_id", new TableInfo.Column("appointment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentPartialGroup.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentPartialGroup.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentPartialGroup.put("group_position", new TableInfo.Column("group_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentPartialGroup.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentPartialGroup.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentPartialGroup = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAppointmentPartialGroup.add(new TableInfo.ForeignKey("appointment_group", "NO ACTION", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("group_id")));
        _foreignKeysAppointmentPartialGroup.add(new TableInfo.ForeignKey("appointment_subject", "NO ACTION", "NO ACTION", Arrays.asList("subject_id"), Arrays.asList("subject_id")));
        final HashSet<TableInfo.Index> _indicesAppointmentPartialGroup = new HashSet<TableInfo.Index>(1);
        _indicesAppointmentPartialGroup.add(new TableInfo.Index("index_appointment_partial_group_appointment_id", true, Arrays.asList("appointment_id")));
        final TableInfo _infoAppointmentPartialGroup = new TableInfo("appointment_partial_group", _columnsAppointmentPartialGroup, _foreignKeysAppointmentPartialGroup, _indicesAppointmentPartialGroup);
        final TableInfo _existingAppointmentPartialGroup = TableInfo.read(_db, "appointment_partial_group");
        if (!_infoAppointmentPartialGroup.equals(_existingAppointmentPartialGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment_partial_group(com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity).\n"
                  + " Expected:\n" + _infoAppointmentPartialGroup + "\n"
                  + " Found:\n" + _existingAppointmentPartialGroup);
        }
        // Composite key (appointment_id, conversation_id) with NO ACTION references, plus a unique
        // index on the same pair.
        final HashMap<String, TableInfo.Column> _columnsAppointmentConversationRelation = new HashMap<String, TableInfo.Column>(2);
        _columnsAppointmentConversationRelation.put("appointment_id", new TableInfo.Column("appointment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentConversationRelation.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentConversationRelation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAppointmentConversationRelation.add(new TableInfo.ForeignKey("appointment", "NO ACTION", "NO ACTION", Arrays.asList("appointment_id"), Arrays.asList("id")));
        _foreignKeysAppointmentConversationRelation.add(new TableInfo.ForeignKey("conversation", "NO ACTION", "NO ACTION", Arrays.asList("conversation_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAppointmentConversationRelation = new HashSet<TableInfo.Index>(1);
        _indicesAppointmentConversationRelation.add(new TableInfo.Index("index_appointment_conversation_relation_appointment_id_conversation_id", true, Arrays.asList("appointment_id","conversation_id")));
        final TableInfo _infoAppointmentConversationRelation = new TableInfo("appointment_conversation_relation", _columnsAppointmentConversationRelation, _foreignKeysAppointmentConversationRelation, _indicesAppointmentConversationRelation);
        final TableInfo _existingAppointmentConversationRelation = TableInfo.read(_db, "appointment_conversation_relation");
        if (!_infoAppointmentConversationRelation.equals(_existingAppointmentConversationRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment_conversation_relation(com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity).\n"
                  + " Expected:\n" + _infoAppointmentConversationRelation + "\n"
                  + " Found:\n" + _existingAppointmentConversationRelation);
        }
        final HashMap<String, TableInfo.Column> _columnsAppointmentFileMetaDataRelation = new HashMap<String, TableInfo.Column>(2);
        _columnsAppointmentFileMetaDataRelation.put("appointment_id", new TableInfo.Column("appointment_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointmentFileMetaDataRelation.put("file_meta_data_id", new TableInfo.Column("file_meta_data_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointmentFileMetaDataRelation = new HashSet<TableInfo.ForeignKey>(2);
        // Both references here expect CASCADE for delete and update, matching the two CASCADE
        // clauses in the CREATE statement.
        _foreignKeysAppointmentFileMetaDataRelation.add(new TableInfo.ForeignKey("appointment", "CASCADE", "CASCADE", Arrays.asList("appointment_id"), Arrays.asList("id")));
        _foreignKeysAppointmentFileMetaDataRelation.add(new TableInfo.ForeignKey("file_meta_data", "CASCADE", "CASCADE", Arrays.asList("file_meta_data_id"), Arrays.asList("file_meta_data_id")));
        final HashSet<TableInfo.Index> _indicesAppointmentFileMetaDataRelation = new HashSet<TableInfo.Index>(1);
        _indicesAppointmentFileMetaDataRelation.add(new TableInfo.Index("index_appointment_file_meta_data_relation_appointment_id_file_meta_data_id", true, Arrays.asList("appointment_id","file_meta_data_id")));
        final TableInfo _infoAppointmentFileMetaDataRelation = new TableInfo("appointment_file_meta_data_relation", _columnsAppointmentFileMetaDataRelation, _foreignKeysAppointmentFileMetaDataRelation, _indicesAppointmentFileMetaDataRelation);
        final TableInfo _existingAppointmentFileMetaDataRelation = TableInfo.read(_db, "appointment_file_meta_data_relation");
        if (!_infoAppointmentFileMetaDataRelation.equals(_existingAppointmentFileMetaDataRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "appointment_file_meta_data_relation(com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentAndFileMetaDataJoin).\n"
                  + " Expected:\n" + _infoAppointmentFileMetaDataRelation + "\n"
                  + " Found:\n" + _existingAppointmentFileMetaDataRelation);
        }
        final HashMap<String, TableInfo.Column> _columnsChatMassage = new HashMap<String, TableInfo.Column>(8);
        _columnsChatMassage.put("chat_massage_id", new TableInfo.Column("chat_massage_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassage.put("statuses", new TableInfo.Column("statuses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassage.put("chat_massage_packet_id", new TableInfo.Column("chat_massage_packet_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassage.put("action_text", new TableInfo.Column("action_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassage.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassage.put("action_type", new TableInfo.Column("action_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // file_meta_data_id is the only nullable column besides sub_type and action_type, so a
        // message without a file is accepted.
        _columnsChatMassage.put("file_meta_data_id", new TableInfo.Column("file_meta_data_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMassage = new HashSet<TableInfo.ForeignKey>(1);
        // The single expected foreign key cascades on delete and update of the referenced file
        // row.
        _foreignKeysChatMassage.add(new TableInfo.ForeignKey("file_meta_data", "CASCADE", "CASCADE", Arrays.asList("file_meta_data_id"), Arrays.asList("file_meta_data_id")));
        final HashSet<TableInfo.Index> _indicesChatMassage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMassage = new TableInfo("chat_massage", _columnsChatMassage, _foreignKeysChatMassage, _indicesChatMassage);
        final TableInfo _existingChatMassage = TableInfo.read(_db, "chat_massage");
        if (!_infoChatMassage.equals(_existingChatMassage)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_massage(com.elravia.telemed.components.chat.data.cache.entity.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMassage + "\n"
                  + " Found:\n" + _existingChatMassage);
        }
        // Packets are expected with six required columns, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsChatMassagePacket = new HashMap<String, TableInfo.Column>(6);
        _columnsChatMassagePacket.put("chat_massage_packet_id", new TableInfo.Column("chat_massage_packet_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassagePacket.put("participant_id", new TableInfo.Column("participant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassagePacket.put("room_id", new TableInfo.Column("room_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassagePacket.put("chat_message_type", new TableInfo.Column("chat_message_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassagePacket.put("creation_timestamp", new TableInfo.Column("creation_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMassagePacket.put("is_mine", new TableInfo.Column("is_mine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMassagePacket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMassagePacket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMassagePacket = new TableInfo("chat_massage_packet", _columnsChatMassagePacket, _foreignKeysChatMassagePacket, _indicesChatMassagePacket);
        final TableInfo _existingChatMassagePacket = TableInfo.read(_db, "chat_massage_packet");
        if (!_infoChatMassagePacket.equals(_existingChatMassagePacket)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_massage_packet(com.elravia.telemed.components.chat.data.cache.entity.ChatMessagePacketEntity).\n"
                  + " Expected:\n" + _infoChatMassagePacket + "\n"
                  + " Found:\n" + _existingChatMassagePacket);
        }
        // Reached only when every table above matched its expected description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after a migration. The full-text triggers dropped in onPreMigrate are not
      // recreated, and the schema declares no full-text tables that would need them.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "97520fb281efe0df8e179531b19363cb", "0a90d7fe48d5aa4c015dbe33970dec45");
    // configuration.name is the file name; SupportSQLiteOpenHelper treats a null name as an
    // in-memory database. The callback built above is what the helper drives on open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Which SQLite implementation opens the file depends on the factory in the configuration; this
    // class only supplies the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every app table by name, so the tracker can mark a table as changed when it is written
   * and notify observers of that table.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here has full-text shadow tables and no views are declared, so
    // observers only ever watch the tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Any new table must be added to this list as well, or queries that observe it will not be
    // told about its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "appointment","appointment_subject","conversation","file_meta_data","participant","prescription","service","user","external_user","filter_assigned_to","filter_conversation_status","filter_dates","filter_service_type","filter_sorting_option","filter_state","filter_close_reason","filter_appointment_group","appointment_participant_relation","appointment_prescription_relation","conversation_participant_relation","summary","appointment_summary_relation","sorted_unenforced_appointment_id","sorted_enforced_appointment_id","sorted_archive_appointment_id","filter_schedule","appointment_search","appointment_estimated_time","sorted_upcoming_appointment_id","diagnostic","session_permission","download_file","upload_file","appointment_group","appointment_partial_group","appointment_conversation_relation","appointment_file_meta_data_relation","chat_massage","chat_massage_packet");
  }

  /**
   * Deletes every row from every app table in one transaction, then shrinks the file. The tables
   * themselves stay, and so does room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opening the writable database may run the open callbacks above if no connection exists yet,
    // so foreign keys are on before any DELETE runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is only relied on from Lollipop upward. Older devices turn enforcement
    // off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores changes to foreign_keys inside a transaction, so on older devices
      // enforcement is turned off before beginTransaction and turned back on after endTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Because checks are deferred, the DELETEs need not follow parent-before-child order, but
      // cascades still run at once. Deleting appointment removes its
      // appointment_file_meta_data_relation rows, deleting file_meta_data removes chat_massage
      // rows that name a file, and deleting summary removes diagnostic rows, so those later
      // DELETEs find fewer rows. On older devices, with enforcement off, no cascade runs and each
      // DELETE empties its own table.
      _db.execSQL("DELETE FROM `appointment_summary_relation`");
      _db.execSQL("DELETE FROM `appointment`");
      _db.execSQL("DELETE FROM `appointment_subject`");
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `file_meta_data`");
      _db.execSQL("DELETE FROM `participant`");
      _db.execSQL("DELETE FROM `prescription`");
      _db.execSQL("DELETE FROM `service`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `external_user`");
      _db.execSQL("DELETE FROM `filter_assigned_to`");
      _db.execSQL("DELETE FROM `filter_conversation_status`");
      _db.execSQL("DELETE FROM `filter_dates`");
      _db.execSQL("DELETE FROM `filter_service_type`");
      _db.execSQL("DELETE FROM `filter_sorting_option`");
      _db.execSQL("DELETE FROM `filter_state`");
      _db.execSQL("DELETE FROM `filter_close_reason`");
      _db.execSQL("DELETE FROM `filter_appointment_group`");
      _db.execSQL("DELETE FROM `appointment_participant_relation`");
      _db.execSQL("DELETE FROM `appointment_prescription_relation`");
      _db.execSQL("DELETE FROM `conversation_participant_relation`");
      _db.execSQL("DELETE FROM `summary`");
      _db.execSQL("DELETE FROM `sorted_unenforced_appointment_id`");
      _db.execSQL("DELETE FROM `sorted_enforced_appointment_id`");
      _db.execSQL("DELETE FROM `sorted_archive_appointment_id`");
      _db.execSQL("DELETE FROM `filter_schedule`");
      _db.execSQL("DELETE FROM `appointment_search`");
      _db.execSQL("DELETE FROM `appointment_estimated_time`");
      _db.execSQL("DELETE FROM `sorted_upcoming_appointment_id`");
      _db.execSQL("DELETE FROM `diagnostic`");
      _db.execSQL("DELETE FROM `session_permission`");
      _db.execSQL("DELETE FROM `download_file`");
      _db.execSQL("DELETE FROM `upload_file`");
      // The partial groups are deleted before the groups they reference; with deferred checks
      // either order commits.
      _db.execSQL("DELETE FROM `appointment_partial_group`");
      _db.execSQL("DELETE FROM `appointment_group`");
      _db.execSQL("DELETE FROM `appointment_conversation_relation`");
      _db.execSQL("DELETE FROM `appointment_file_meta_data_relation`");
      _db.execSQL("DELETE FROM `chat_massage`");
      _db.execSQL("DELETE FROM `chat_massage_packet`");
      // If any DELETE throws, this line is skipped and endTransaction rolls everything back,
      // leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction never stays open after this
      // method.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older devices, even after a failed clear.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies write-ahead log content back into the main file. The cursor the
      // query returns is closed at once, because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had already opened an outer one, the
      // transaction is still active here, so the file is not rebuilt and the space freed by the
      // deletes stays allocated.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Every DAO accessor below follows this pattern. A fast unlocked check returns the cached
   * object; otherwise the accessor locks on this database, checks again, builds the implementation
   * with this instance if still null, and returns it. Each accessor therefore creates at most one
   * object per database, however many threads call it at once.
   */
  @Override
  public CardListDao cardListDao() {
    // The common path after the first call: a volatile read with no lock taken.
    if (_cardListDao != null) {
      return _cardListDao;
    } else {
      // Locking on this means concurrent first calls to any accessor wait for each other, not just
      // calls for the same DAO.
      synchronized(this) {
        // The second null check stops a thread that waited on the lock from replacing an object
        // another thread has just built.
        if(_cardListDao == null) {
          // The implementation receives this database so its queries and writes go through the
          // same open helper and invalidation tracker.
          _cardListDao = new CardListDao_Impl(this);
        }
        // Returning inside the lock gives the caller the stored object, whether this thread built
        // it or found it already built.
        return _cardListDao;
      }
    }
  }

  @Override
  public AppointmentDao appointmentDao() {
    if (_appointmentDao != null) {
      return _appointmentDao;
    } else {
      synchronized(this) {
        if(_appointmentDao == null) {
          _appointmentDao = new AppointmentDao_Impl(this);
        }
        return _appointmentDao;
      }
    }
  }

  @Override
  public SortedUnenforcedAppointmentIdDao sortedUnenforcedAppointmentIdDao() {
    if (_sortedUnenforcedAppointmentIdDao != null) {
      return _sortedUnenforcedAppointmentIdDao;
    } else {
      synchronized(this) {
        if(_sortedUnenforcedAppointmentIdDao == null) {
          _sortedUnenforcedAppointmentIdDao = new SortedUnenforcedAppointmentIdDao_Impl(this);
        }
        return _sortedUnenforcedAppointmentIdDao;
      }
    }
  }

  @Override
  public SortedEnforcedAppointmentIdDao sortedEnforcedAppointmentIdDao() {
    if (_sortedEnforcedAppointmentIdDao != null) {
      return _sortedEnforcedAppointmentIdDao;
    } else {
      synchronized(this) {
        if(_sortedEnforcedAppointmentIdDao == null) {
          _sortedEnforcedAppointmentIdDao = new SortedEnforcedAppointmentIdDao_Impl(this);
        }
        return _sortedEnforcedAppointmentIdDao;
      }
    }
  }

  @Override
  public SortedArchiveAppointmentIdDao sortedArchiveAppointmentIdDao() {
    if (_sortedArchiveAppointmentIdDao != null) {
      return _sortedArchiveAppointmentIdDao;
    } else {
      synchronized(this) {
        if(_sortedArchiveAppointmentIdDao == null) {
          _sortedArchiveAppointmentIdDao = new SortedArchiveAppointmentIdDao_Impl(this);
        }
        return _sortedArchiveAppointmentIdDao;
      }
    }
  }

  @Override
  public SortedUpcomingAppointmentIdDao sortedUpcomingAppointmentIdDao() {
    if (_sortedUpcomingAppointmentIdDao != null) {
      return _sortedUpcomingAppointmentIdDao;
    } else {
      synchronized(this) {
        if(_sortedUpcomingAppointmentIdDao == null) {
          _sortedUpcomingAppointmentIdDao = new SortedUpcomingAppointmentIdDao_Impl(this);
        }
        return _sortedUpcomingAppointmentIdDao;
      }
    }
  }

  @Override
  public AppointmentSubjectDao appointmentSubjectDao() {
    if (_appointmentSubjectDao != null) {
      return _appointmentSubjectDao;
    } else {
      synchronized(this) {
        if(_appointmentSubjectDao == null) {
          _appointmentSubjectDao = new AppointmentSubjectDao_Impl(this);
        }
        return _appointmentSubjectDao;
      }
    }
  }

  @Override
  public ConversationDao conversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public AppointmentConversationDao appointmentConversationDao() {
    if (_appointmentConversationDao != null) {
      return _appointmentConversationDao;
    } else {
      synchronized(this) {
        if(_appointmentConversationDao == null) {
          _appointmentConversationDao = new AppointmentConversationDao_Impl(this);
        }
        return _appointmentConversationDao;
      }
    }
  }

  @Override
  public FileMetaDataDao fileMetaDataDao() {
    if (_fileMetaDataDao != null) {
      return _fileMetaDataDao;
    } else {
      synchronized(this) {
        if(_fileMetaDataDao == null) {
          _fileMetaDataDao = new FileMetaDataDao_Impl(this);
        }
        return _fileMetaDataDao;
      }
    }
  }

  @Override
  public ParticipantDao participantDao() {
    if (_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new ParticipantDao_Impl(this);
        }
        return _participantDao;
      }
    }
  }

  @Override
  public PrescriptionDao prescriptionDao() {
    if (_prescriptionDao != null) {
      return _prescriptionDao;
    } else {
      synchronized(this) {
        if(_prescriptionDao == null) {
          _prescriptionDao = new PrescriptionDao_Impl(this);
        }
        return _prescriptionDao;
      }
    }
  }

  @Override
  public SummaryDao summaryDao() {
    if (_summaryDao != null) {
      return _summaryDao;
    } else {
      synchronized(this) {
        if(_summaryDao == null) {
          _summaryDao = new SummaryDao_Impl(this);
        }
        return _summaryDao;
      }
    }
  }

  @Override
  public ServiceDao serviceDao() {
    if (_serviceDao != null) {
      return _serviceDao;
    } else {
      synchronized(this) {
        if(_serviceDao == null) {
          _serviceDao = new ServiceDao_Impl(this);
        }
        return _serviceDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ExternalUserDao externalUserDao() {
    if (_externalUserDao != null) {
      return _externalUserDao;
    } else {
      synchronized(this) {
        if(_externalUserDao == null) {
          _externalUserDao = new ExternalUserDao_Impl(this);
        }
        return _externalUserDao;
      }
    }
  }

  @Override
  public AppointmentRelationDao appointmentRelationDao() {
    if (_appointmentRelationDao != null) {
      return _appointmentRelationDao;
    } else {
      synchronized(this) {
        if(_appointmentRelationDao == null) {
          _appointmentRelationDao = new AppointmentRelationDao_Impl(this);
        }
        return _appointmentRelationDao;
      }
    }
  }

  @Override
  public AppointmentCardRelationDao appointmentCardRelationDao() {
    if (_appointmentCardRelationDao != null) {
      return _appointmentCardRelationDao;
    } else {
      synchronized(this) {
        if(_appointmentCardRelationDao == null) {
          _appointmentCardRelationDao = new AppointmentCardRelationDao_Impl(this);
        }
        return _appointmentCardRelationDao;
      }
    }
  }

  @Override
  public AppointmentParticipantDao appointmentParticipantDao() {
    if (_appointmentParticipantDao != null) {
      return _appointmentParticipantDao;
    } else {
      synchronized(this) {
        if(_appointmentParticipantDao == null) {
          _appointmentParticipantDao = new AppointmentParticipantDao_Impl(this);
        }
        return _appointmentParticipantDao;
      }
    }
  }

  @Override
  public AppointmentPrescriptionDao appointmentPrescriptionDao() {
    if (_appointmentPrescriptionDao != null) {
      return _appointmentPrescriptionDao;
    } else {
      synchronized(this) {
        if(_appointmentPrescriptionDao == null) {
          _appointmentPrescriptionDao = new AppointmentPrescriptionDao_Impl(this);
        }
        return _appointmentPrescriptionDao;
      }
    }
  }

  @Override
  public AppointmentSummaryDao appointmentSummaryDao() {
    if (_appointmentSummaryDao != null) {
      return _appointmentSummaryDao;
    } else {
      synchronized(this) {
        if(_appointmentSummaryDao == null) {
          _appointmentSummaryDao = new AppointmentSummaryDao_Impl(this);
        }
        return _appointmentSummaryDao;
      }
    }
  }

  @Override
  public ConversationParticipantDao conversationParticipantDao() {
    if (_conversationParticipantDao != null) {
      return _conversationParticipantDao;
    } else {
      synchronized(this) {
        if(_conversationParticipantDao == null) {
          _conversationParticipantDao = new ConversationParticipantDao_Impl(this);
        }
        return _conversationParticipantDao;
      }
    }
  }

  @Override
  public DetailsDao detailsDao() {
    if (_detailsDao != null) {
      return _detailsDao;
    } else {
      synchronized(this) {
        if(_detailsDao == null) {
          _detailsDao = new DetailsDao_Impl(this);
        }
        return _detailsDao;
      }
    }
  }

  /**
   * Named serviceUpdateDao but returns and caches a ServiceAvailabilityUpdateDao, using the same
   * locking pattern as the other accessors.
   */
  @Override
  public ServiceAvailabilityUpdateDao serviceUpdateDao() {
    if (_serviceAvailabilityUpdateDao != null) {
      return _serviceAvailabilityUpdateDao;
    } else {
      synchronized(this) {
        if(_serviceAvailabilityUpdateDao == null) {
          _serviceAvailabilityUpdateDao = new ServiceAvailabilityUpdateDao_Impl(this);
        }
        return _serviceAvailabilityUpdateDao;
      }
    }
  }

  @Override
  public AppointmentEstimatedTimeDao appointmentEstimatedTimeDao() {
    if (_appointmentEstimatedTimeDao != null) {
      return _appointmentEstimatedTimeDao;
    } else {
      synchronized(this) {
        if(_appointmentEstimatedTimeDao == null) {
          _appointmentEstimatedTimeDao = new AppointmentEstimatedTimeDao_Impl(this);
        }
        return _appointmentEstimatedTimeDao;
      }
    }
  }

  @Override
  public AppointmentGroupDao appointmentGroupDao() {
    if (_appointmentGroupDao != null) {
      return _appointmentGroupDao;
    } else {
      synchronized(this) {
        if(_appointmentGroupDao == null) {
          _appointmentGroupDao = new AppointmentGroupDao_Impl(this);
        }
        return _appointmentGroupDao;
      }
    }
  }

  @Override
  public AppointmentGroupPartialDao appointmentGroupPartialDao() {
    if (_appointmentGroupPartialDao != null) {
      return _appointmentGroupPartialDao;
    } else {
      synchronized(this) {
        if(_appointmentGroupPartialDao == null) {
          _appointmentGroupPartialDao = new AppointmentGroupPartialDao_Impl(this);
        }
        return _appointmentGroupPartialDao;
      }
    }
  }

  /**
   * Named downloadFileDao but builds a DownloadEntityDao_Impl and stores it in _downloadEntityDao.
   */
  @Override
  public DownloadEntityDao downloadFileDao() {
    if (_downloadEntityDao != null) {
      return _downloadEntityDao;
    } else {
      synchronized(this) {
        if(_downloadEntityDao == null) {
          _downloadEntityDao = new DownloadEntityDao_Impl(this);
        }
        return _downloadEntityDao;
      }
    }
  }

  /**
   * Named uploadFileDao but builds an UploadFileEntityDao_Impl and stores it in
   * _uploadFileEntityDao.
   */
  @Override
  public UploadFileEntityDao uploadFileDao() {
    if (_uploadFileEntityDao != null) {
      return _uploadFileEntityDao;
    } else {
      synchronized(this) {
        if(_uploadFileEntityDao == null) {
          _uploadFileEntityDao = new UploadFileEntityDao_Impl(this);
        }
        return _uploadFileEntityDao;
      }
    }
  }

  @Override
  public AppointmentAndFileMetaDataJoinDao appointmentAndFileMetaDataJoinDao() {
    if (_appointmentAndFileMetaDataJoinDao != null) {
      return _appointmentAndFileMetaDataJoinDao;
    } else {
      synchronized(this) {
        if(_appointmentAndFileMetaDataJoinDao == null) {
          _appointmentAndFileMetaDataJoinDao = new AppointmentAndFileMetaDataJoinDao_Impl(this);
        }
        return _appointmentAndFileMetaDataJoinDao;
      }
    }
  }

  @Override
  public ChatMessageDao chatMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    } else {
      synchronized(this) {
        if(_chatMessageDao == null) {
          _chatMessageDao = new ChatMessageDao_Impl(this);
        }
        return _chatMessageDao;
      }
    }
  }

  @Override
  public ChatMessagePacketDao chatMessagePacketDao() {
    if (_chatMessagePacketDao != null) {
      return _chatMessagePacketDao;
    } else {
      synchronized(this) {
        if(_chatMessagePacketDao == null) {
          _chatMessagePacketDao = new ChatMessagePacketDao_Impl(this);
        }
        return _chatMessagePacketDao;
      }
    }
  }

  /**
   * Named assignedFilterDao but returns an AssigneeFilterDao, whose rows live in the
   * filter_assigned_to table.
   */
  @Override
  public AssigneeFilterDao assignedFilterDao() {
    if (_assigneeFilterDao != null) {
      return _assigneeFilterDao;
    } else {
      synchronized(this) {
        if(_assigneeFilterDao == null) {
          _assigneeFilterDao = new AssigneeFilterDao_Impl(this);
        }
        return _assigneeFilterDao;
      }
    }
  }

  @Override
  public ConversationStatusFilterDao conversationStatusFilterDao() {
    if (_conversationStatusFilterDao != null) {
      return _conversationStatusFilterDao;
    } else {
      synchronized(this) {
        if(_conversationStatusFilterDao == null) {
          _conversationStatusFilterDao = new ConversationStatusFilterDao_Impl(this);
        }
        return _conversationStatusFilterDao;
      }
    }
  }

  @Override
  public DatesFilterDao datesFilterDao() {
    if (_datesFilterDao != null) {
      return _datesFilterDao;
    } else {
      synchronized(this) {
        if(_datesFilterDao == null) {
          _datesFilterDao = new DatesFilterDao_Impl(this);
        }
        return _datesFilterDao;
      }
    }
  }

  @Override
  public ServiceFilterDao serviceFilterDao() {
    if (_serviceFilterDao != null) {
      return _serviceFilterDao;
    } else {
      synchronized(this) {
        if(_serviceFilterDao == null) {
          _serviceFilterDao = new ServiceFilterDao_Impl(this);
        }
        return _serviceFilterDao;
      }
    }
  }

  @Override
  public SortingFilterDao sortingFilterDao() {
    if (_sortingFilterDao != null) {
      return _sortingFilterDao;
    } else {
      synchronized(this) {
        if(_sortingFilterDao == null) {
          _sortingFilterDao = new SortingFilterDao_Impl(this);
        }
        return _sortingFilterDao;
      }
    }
  }

  @Override
  public StateFilterDao stateFilterDao() {
    if (_stateFilterDao != null) {
      return _stateFilterDao;
    } else {
      synchronized(this) {
        if(_stateFilterDao == null) {
          _stateFilterDao = new StateFilterDao_Impl(this);
        }
        return _stateFilterDao;
      }
    }
  }

  @Override
  public AppointmentSearchDao appointmentSearchDao() {
    if (_appointmentSearchDao != null) {
      return _appointmentSearchDao;
    } else {
      synchronized(this) {
        if(_appointmentSearchDao == null) {
          _appointmentSearchDao = new AppointmentSearchDao_Impl(this);
        }
        return _appointmentSearchDao;
      }
    }
  }

  @Override
  public CloseReasonFilterDao closeReasonFilterDao() {
    if (_closeReasonFilterDao != null) {
      return _closeReasonFilterDao;
    } else {
      synchronized(this) {
        if(_closeReasonFilterDao == null) {
          _closeReasonFilterDao = new CloseReasonFilterDao_Impl(this);
        }
        return _closeReasonFilterDao;
      }
    }
  }

  @Override
  public ScheduleFilterDao scheduleFilterDao() {
    if (_scheduleFilterDao != null) {
      return _scheduleFilterDao;
    } else {
      synchronized(this) {
        if(_scheduleFilterDao == null) {
          _scheduleFilterDao = new ScheduleFilterDao_Impl(this);
        }
        return _scheduleFilterDao;
      }
    }
  }

  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public AppointmentGroupFilterDao appointmentGroupFilterDao() {
    if (_appointmentGroupFilterDao != null) {
      return _appointmentGroupFilterDao;
    } else {
      synchronized(this) {
        if(_appointmentGroupFilterDao == null) {
          _appointmentGroupFilterDao = new AppointmentGroupFilterDao_Impl(this);
        }
        return _appointmentGroupFilterDao;
      }
    }
  }
}
