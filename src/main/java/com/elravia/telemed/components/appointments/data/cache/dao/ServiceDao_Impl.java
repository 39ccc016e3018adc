/*
 * Stores and reads service records in a Room-managed SQLite table, flattening each ServiceEntity
 * into one row. That row holds the basic fields, two converter-encoded list columns and three
 * optional nested configuration groups. A single insertion adapter writes all 42 columns by
 * position. Every read method looks the same columns up by name and rebuilds the nested objects,
 * treating a group as absent only when all of its columns are NULL, so the write side and the read
 * side must change together. Inserts run synchronously inside an explicit transaction. Reads come
 * back as RxJava sources that run their query on subscription, and the Flowable ones run it again
 * whenever the tables they watch change.
 */
package com.elravia.telemed.components.appointments.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointments.data.cache.db.converter.IntConverter;
import com.elravia.telemed.components.appointments.data.cache.db.converter.OrgNodeListItemEmbeddedConverter;
import com.elravia.telemed.components.appointments.data.cache.db.converter.service.CancellationMethodEnumConverter;
import com.elravia.telemed.components.appointments.data.cache.db.converter.service.FilesPrerequisitesModelEnumConverter;
import com.elravia.telemed.components.appointments.data.cache.entity.FilesPrerequisitesAttributesEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.FilesPrerequisitesConfigEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.OrgNodeListItemEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.PredictiveDialerConfigEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity;
import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum;
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ServiceDao bound to one RoomDatabase. Both insert overloads share one
 * insertion adapter, and each query method builds its own bound statement that lives as long as
 * the RxJava source it returns.
 */
public final class ServiceDao_Impl implements ServiceDao {
  /**
   * Database handle used for every transaction, cursor query and change subscription in this
   * class. It is assigned once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Shared writer for ServiceEntity rows. It owns the INSERT text and the entity-to-placeholder
   * mapping, so both insert methods write exactly the same columns in the same order.
   */
  private final EntityInsertionAdapter<ServiceEntity> __insertionAdapterOfServiceEntity;

  /**
   * Only wires the adapter to the given database. Nothing is queried or written until one of the
   * DAO methods is called, so constructing the DAO has no database cost.
   */
  public ServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceEntity = new EntityInsertionAdapter<ServiceEntity>(__db) {
      // The column list here fixes placeholder positions 1 to 42, which bind() fills by number.
      // Adding, removing or reordering a column means shifting every later index in bind() as
      // well, and the same names must stay in step with the getColumnIndexOrThrow lookups in the
      // readers. OR REPLACE means that if the new row collides with an existing row on the primary
      // key or another uniqueness constraint, SQLite deletes the existing row and writes the new
      // one instead of raising a conflict error.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `service` (`service_id`,`name`,`description`,`logo`,`conversation_types`,`providing_units`,`config_time_slot`,`config_conversation_duration`,`config_subjects_enabled`,`config_subjects_required`,`config_subjects_require_identified_users`,`config_video_recording_enabled`,`config_audio_recording_enabled`,`config_file_uploads_enabled`,`config_summary_enabled`,`config_summary_required`,`config_prescriptions_enabled`,`config_self_service_enabled`,`provider_availability_enabled`,`customer_availability_enabled`,`queue_enforcement_type`,`schedule_type`,`force_close_appointment_enabled`,`conversation_type_selection_enabled`,`multi_participant_call_enabled`,`predictive_dialer_config_enabled`,`trigger_method`,`fetch_method`,`provider_state`,`max_unanswered_video_calls`,`unanswered_video_call_timeout`,`max_unanswered_phone_calls`,`unanswered_phone_call_timeout`,`waiting_room_max_wait_target`,`switch_video_to_phone`,`files_prerequisites_config_enabled`,`files_prerequisites_model`,`cancellation_enabled`,`cancellation_method`,`minimum_uploaded_files`,`notification_message_en`,`notification_message_he`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the 42 placeholders. Every slot is given either a value or an
      // explicit NULL, and each nested group that is missing on the entity writes NULL into all of
      // its columns. That all-NULL pattern is exactly what the read loops test for when deciding
      // to return a null group, so it is the contract between writing and reading.
      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceEntity value) {
        // The id is a primitive and is bound unconditionally. It lands in service_id, which is the
        // column the readers read back as the entity id and which the join queries match against
        // appointment.service_id.
        stmt.bindLong(1, value.getId());
        // Name, description and logo map a Java null to SQL NULL. The readers fetch them with
        // getString, which returns null for NULL, so null round-trips as null for these three
        // fields.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogo());
        }
        // The conversation type list is flattened into one text column by IntConverter.fromInts.
        // Whatever the converter returns as null is stored as NULL. The readers pass the stored
        // text back through IntConverter.toInts, so those two converter methods have to stay
        // inverse to each other for a round trip to preserve the list.
        final String _tmp = IntConverter.fromInts(value.getConversationTypes());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Providing units are stored the same way, as a single encoded string. The read side
        // decodes it with OrgNodeListItemEmbeddedConverter.toScheduleEmbeddedes, which is the
        // method that must accept whatever fromOrgNodesEmbeddedes produces here.
        final String _tmp_1 = OrgNodeListItemEmbeddedConverter.fromOrgNodesEmbeddedes(value.getProvidingUnits());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Slots 7 to 25 belong to the service configuration group. When the group is present,
        // every numeric and boolean slot in it receives a non-NULL value, and that guarantees the
        // readers will recognise the group as present even when its strings are null.
        final ServiceConfigEmbedded _tmpServiceConfig = value.getServiceConfig();
        if (_tmpServiceConfig != null) {
          // Time slot and conversation duration are bound as doubles and read back with getDouble,
          // so a fractional value such as 7.5 survives the round trip unchanged.
          stmt.bindDouble(7, _tmpServiceConfig.getAppointmentTimeSlot());
          stmt.bindDouble(8, _tmpServiceConfig.getConversationDuration());
          // Booleans are stored as the integers 1 and 0. The readers turn them back with a
          // non-zero test, so true is written as 1 and read as true, and false is written as 0 and
          // read as false.
          final int _tmp_2 = _tmpServiceConfig.getSubjectsEnabled() ? 1 : 0;
          stmt.bindLong(9, _tmp_2);
          final int _tmp_3 = _tmpServiceConfig.getSubjectsRequired() ? 1 : 0;
          stmt.bindLong(10, _tmp_3);
          final int _tmp_4 = _tmpServiceConfig.getSubjectsRequireIdentifiedUsers() ? 1 : 0;
          stmt.bindLong(11, _tmp_4);
          final int _tmp_5 = _tmpServiceConfig.getVideoRecordingEnabled() ? 1 : 0;
          stmt.bindLong(12, _tmp_5);
          final int _tmp_6 = _tmpServiceConfig.getAudioRecordingEnabled() ? 1 : 0;
          stmt.bindLong(13, _tmp_6);
          final int _tmp_7 = _tmpServiceConfig.getFileUploadsEnabled() ? 1 : 0;
          stmt.bindLong(14, _tmp_7);
          final int _tmp_8 = _tmpServiceConfig.getSummaryEnabled() ? 1 : 0;
          stmt.bindLong(15, _tmp_8);
          final int _tmp_9 = _tmpServiceConfig.getSummaryRequired() ? 1 : 0;
          stmt.bindLong(16, _tmp_9);
          final int _tmp_10 = _tmpServiceConfig.getPrescriptionsEnabled() ? 1 : 0;
          stmt.bindLong(17, _tmp_10);
          final int _tmp_11 = _tmpServiceConfig.getSelfServiceEnabled() ? 1 : 0;
          stmt.bindLong(18, _tmp_11);
          final int _tmp_12 = _tmpServiceConfig.getProviderAvailabilityEnabled() ? 1 : 0;
          stmt.bindLong(19, _tmp_12);
          final int _tmp_13 = _tmpServiceConfig.getCustomerAvailabilityEnabled() ? 1 : 0;
          stmt.bindLong(20, _tmp_13);
          // The list type value is written into the queue_enforcement_type column. This is the
          // column that getServiceEntities and flowServiceEntities(type) match with LIKE, so a
          // null list type stored here as NULL keeps the row out of every filtered result.
          if (_tmpServiceConfig.getListType() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpServiceConfig.getListType());
          }
          // The schedule type is an integer bound with bindLong and restored with getInt in the
          // readers.
          stmt.bindLong(22, _tmpServiceConfig.getScheduleType());
          final int _tmp_14 = _tmpServiceConfig.getForceCloseAppointmentEnabled() ? 1 : 0;
          stmt.bindLong(23, _tmp_14);
          final int _tmp_15 = _tmpServiceConfig.getConversationTypeSelectionEnabled() ? 1 : 0;
          stmt.bindLong(24, _tmp_15);
          final int _tmp_16 = _tmpServiceConfig.getMultiParticipantCallEnabled() ? 1 : 0;
          stmt.bindLong(25, _tmp_16);
        } else {
          // With no configuration, all 19 slots from 7 to 25 get NULL. On read, the all-NULL test
          // then produces a null ServiceConfigEmbedded, so a missing configuration comes back as
          // missing rather than as an object full of zeros.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // Slots 26 to 35 hold the predictive dialer group, which follows the same rule: a present
        // group fills every primitive slot, and an absent group writes ten NULLs.
        final PredictiveDialerConfigEmbedded _tmpPredictiveDialerConfig = value.getPredictiveDialerConfig();
        if (_tmpPredictiveDialerConfig != null) {
          final int _tmp_17 = _tmpPredictiveDialerConfig.getEnabled() ? 1 : 0;
          stmt.bindLong(26, _tmp_17);
          // The trigger method, fetch method and provider state strings are nullable individually.
          // A null one becomes NULL without affecting the other dialer columns.
          if (_tmpPredictiveDialerConfig.getTriggerMethod() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpPredictiveDialerConfig.getTriggerMethod());
          }
          if (_tmpPredictiveDialerConfig.getFetchMethod() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpPredictiveDialerConfig.getFetchMethod());
          }
          if (_tmpPredictiveDialerConfig.getProviderState() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpPredictiveDialerConfig.getProviderState());
          }
          // The two counters, the two timeouts and the wait target are bound as integers and
          // restored with getInt. This layer does not interpret their units or ranges; it stores
          // whatever the entity holds.
          stmt.bindLong(30, _tmpPredictiveDialerConfig.getMaxUnansweredVideoCalls());
          stmt.bindLong(31, _tmpPredictiveDialerConfig.getUnansweredVideoCallTimeOut());
          stmt.bindLong(32, _tmpPredictiveDialerConfig.getMaxUnansweredPhoneCalls());
          stmt.bindLong(33, _tmpPredictiveDialerConfig.getUnansweredPhoneCallTimeOut());
          stmt.bindLong(34, _tmpPredictiveDialerConfig.getWaitingRoomMaxWaitTarget());
          // The switch flag follows the 1 or 0 boolean encoding used for the other flags.
          final int _tmp_18 = _tmpPredictiveDialerConfig.getSwitchVideoToPhone() ? 1 : 0;
          stmt.bindLong(35, _tmp_18);
        } else {
          // Absent dialer group: ten NULLs. On read, all ten being NULL is the exact condition
          // under which the readers return a null PredictiveDialerConfigEmbedded.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Slots 36 to 42 hold the files-prerequisites group. Its last three slots, 40 to 42, are
        // themselves a nested attributes group that can be absent while the outer group is
        // present.
        final FilesPrerequisitesConfigEmbedded _tmpFilesPrerequisitesConfig = value.getFilesPrerequisitesConfig();
        if (_tmpFilesPrerequisitesConfig != null) {
          // The enabled flag at slot 36 is always bound for a present group, and this is one of
          // the slots that makes the outer group readable as present.
          final int _tmp_19 = _tmpFilesPrerequisitesConfig.getEnabled() ? 1 : 0;
          stmt.bindLong(36, _tmp_19);
          // The model enum is stored as text produced by FilesPrerequisitesModelEnumConverter.from
          // and restored by its to method. If from returns null, the slot is bound as NULL.
          final String _tmp_20 = FilesPrerequisitesModelEnumConverter.from(_tmpFilesPrerequisitesConfig.getModel());
          if (_tmp_20 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmp_20);
          }
          // The cancellation flag at slot 38 is, like slot 36, always filled when the outer group
          // exists.
          final int _tmp_21 = _tmpFilesPrerequisitesConfig.getCancellationEnabled() ? 1 : 0;
          stmt.bindLong(38, _tmp_21);
          // The cancellation method enum is converted to text by
          // CancellationMethodEnumConverter.from. A null result becomes NULL, and the readers
          // reverse it with CancellationMethodEnumConverter.to.
          final String _tmp_22 = CancellationMethodEnumConverter.from(_tmpFilesPrerequisitesConfig.getCancellationMethod());
          if (_tmp_22 == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmp_22);
          }
          // The nested attributes fill slots 40 to 42 only when present. Because slots 36 and 38
          // are always bound for a present outer group, a config whose attributes are null still
          // reads back as a non-null config, with null attributes inside it.
          final FilesPrerequisitesAttributesEmbedded _tmpFilesPrerequisitesAttributes = _tmpFilesPrerequisitesConfig.getFilesPrerequisitesAttributes();
          if (_tmpFilesPrerequisitesAttributes != null) {
            // The minimum uploaded files count is an integer. The two notification message strings
            // that follow are each independently nullable.
            stmt.bindLong(40, _tmpFilesPrerequisitesAttributes.getMinimumUploadedFiles());
            if (_tmpFilesPrerequisitesAttributes.getNotificationMessageEn() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindString(41, _tmpFilesPrerequisitesAttributes.getNotificationMessageEn());
            }
            if (_tmpFilesPrerequisitesAttributes.getNotificationMessageHe() == null) {
              stmt.bindNull(42);
            } else {
              stmt.bindString(42, _tmpFilesPrerequisitesAttributes.getNotificationMessageHe());
            }
          } else {
            // The attributes are missing inside a present config, so only slots 40 to 42 are set
            // to NULL and the outer group keeps its values.
            stmt.bindNull(40);
            stmt.bindNull(41);
            stmt.bindNull(42);
          }
        } else {
          // The whole files group is absent, so all seven slots are NULL. The readers then see
          // both the outer group and the nested attributes as fully NULL and return null for the
          // whole config.
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
        }
      }
    };
  }

  /**
   * Writes a single entity and returns the row id that insertAndReturnId reports for the written
   * row. Because of OR REPLACE, writing an entity that collides with an existing row replaces that
   * row instead of failing.
   */
  @Override
  public long insert(final ServiceEntity serviceEntity) {
    // Room's guard against running this blocking write from inside a suspending transaction on the
    // same connection.
    __db.assertNotSuspendingTransaction();
    // The write runs inside an explicit transaction. setTransactionSuccessful is reached only if
    // the insert returns normally, so an exception skips it and the endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfServiceEntity.insertAndReturnId(serviceEntity);
      // Marking success must come after the insert and before endTransaction. If it came first, a
      // failing insert would still be committed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path and closes the transaction. It commits if success was marked and rolls
      // back otherwise, and the exception, if any, still propagates to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Writes all entities in one transaction, so the batch is all-or-nothing: an exception on any
   * element rolls back the rows already written in this call. The returned ids follow the order of
   * the input list.
   */
  @Override
  public List<Long> insert(final List<ServiceEntity> serviceEntities) {
    // Same suspending-transaction guard as the single insert, so both overloads share the same
    // calling rules.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList binds and executes each entity in turn with the shared adapter.
      // Each entity gets the OR REPLACE behaviour individually, so two entities with the same key
      // in one list leave only the later one stored.
      List<Long> _result = __insertionAdapterOfServiceEntity.insertAndReturnIdsList(serviceEntities);
      // The batch is committed only once every element has been written successfully.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Single that reads every service whose queue_enforcement_type matches type under SQL
   * LIKE. The statement is created and bound now, but the query itself runs only when the Single
   * is subscribed, and it runs again on each new subscription.
   */
  @Override
  public Single<List<ServiceEntity>> getServiceEntities(final String type) {
    // The pattern is matched with LIKE, not equality, so % and _ inside type act as wildcards.
    // SQLite's default LIKE also ignores ASCII letter case, so for example type "video%" matches
    // stored values "VIDEO" and "video_queue". There is no ORDER BY, so the order of the list is
    // whatever SQLite returns.
    final String _sql = "SELECT * FROM service WHERE queue_enforcement_type LIKE ?";
    // Borrows a pooled statement with one argument slot. It is handed back to the pool in finalize
    // below rather than after the query, because the same bound statement is reused on every
    // subscription to this Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL. In SQL, x LIKE NULL is never true, so in that case the Single emits
    // an empty list instead of an error.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // createSingle wraps the Callable so that each subscriber triggers one call(). Unlike the
    // Flowable methods, this source does not watch any table and emits only once per subscription.
    return RxRoom.createSingle(new Callable<List<ServiceEntity>>() {
      @Override
      public List<ServiceEntity> call() throws Exception {
        // Executes the bound statement. The cursor is closed in the finally block even if a column
        // lookup or a converter throws midway through the rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, before the row loop.
          // getColumnIndexOrThrow throws when a name is missing, so a table lacking any of these
          // columns fails the whole query rather than returning partly filled entities.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfConversationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_types");
          final int _cursorIndexOfProvidingUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "providing_units");
          final int _cursorIndexOfAppointmentTimeSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "config_time_slot");
          final int _cursorIndexOfConversationDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "config_conversation_duration");
          final int _cursorIndexOfSubjectsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_enabled");
          final int _cursorIndexOfSubjectsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_required");
          final int _cursorIndexOfSubjectsRequireIdentifiedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_require_identified_users");
          final int _cursorIndexOfVideoRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_video_recording_enabled");
          final int _cursorIndexOfAudioRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_audio_recording_enabled");
          final int _cursorIndexOfFileUploadsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_file_uploads_enabled");
          final int _cursorIndexOfSummaryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_summary_enabled");
          final int _cursorIndexOfSummaryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "config_summary_required");
          final int _cursorIndexOfPrescriptionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_prescriptions_enabled");
          final int _cursorIndexOfSelfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_self_service_enabled");
          final int _cursorIndexOfProviderAvailabilityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_availability_enabled");
          final int _cursorIndexOfCustomerAvailabilityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_availability_enabled");
          // The column named queue_enforcement_type feeds the list type field of the
          // configuration, matching the slot where bind() writes getListType().
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_enforcement_type");
          final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
          final int _cursorIndexOfForceCloseAppointmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "force_close_appointment_enabled");
          final int _cursorIndexOfConversationTypeSelectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type_selection_enabled");
          final int _cursorIndexOfMultiParticipantCallEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_participant_call_enabled");
          // The dialer's enabled flag is read from predictive_dialer_config_enabled. It is a
          // separate column from files_prerequisites_config_enabled further down, and each feeds
          // only its own group.
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "predictive_dialer_config_enabled");
          final int _cursorIndexOfTriggerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_method");
          final int _cursorIndexOfFetchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_method");
          final int _cursorIndexOfProviderState = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_state");
          final int _cursorIndexOfMaxUnansweredVideoCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "max_unanswered_video_calls");
          final int _cursorIndexOfUnansweredVideoCallTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "unanswered_video_call_timeout");
          final int _cursorIndexOfMaxUnansweredPhoneCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "max_unanswered_phone_calls");
          final int _cursorIndexOfUnansweredPhoneCallTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "unanswered_phone_call_timeout");
          final int _cursorIndexOfWaitingRoomMaxWaitTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_room_max_wait_target");
          final int _cursorIndexOfSwitchVideoToPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_video_to_phone");
          final int _cursorIndexOfFilesPrerequisitesConfigEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "files_prerequisites_config_enabled");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "files_prerequisites_model");
          final int _cursorIndexOfCancellationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation_enabled");
          final int _cursorIndexOfCancellationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation_method");
          // These three lookups are used twice per row: once in the test for the whole files
          // group, and again in the test for its nested attributes.
          final int _cursorIndexOfMinimumUploadedFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_uploaded_files");
          final int _cursorIndexOfNotificationMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message_en");
          final int _cursorIndexOfNotificationMessageHe = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message_he");
          // The list is presized to the cursor's row count. No matching rows gives an empty,
          // non-null list.
          final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
          // Each row becomes exactly one ServiceEntity, appended in cursor order. The nested
          // groups are decoded in the same order the bind() slots were written.
          while (_cursor.moveToNext()) {
            final int _tmpId;
            // The id is read as an int. Under Android's SQLite cursor a NULL here would read as 0,
            // but the writer always binds the id.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final List<Integer> _tmpConversationTypes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfConversationTypes);
            // Decodes the stored text back into a list with IntConverter.toInts, the inverse of
            // the fromInts call in bind(). What a NULL column decodes to is decided by that
            // converter.
            _tmpConversationTypes = IntConverter.toInts(_tmp);
            final List<OrgNodeListItemEmbedded> _tmpProvidingUnits;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProvidingUnits);
            // Decodes providing units through
            // OrgNodeListItemEmbeddedConverter.toScheduleEmbeddedes, which must accept the format
            // written by fromOrgNodesEmbeddedes.
            _tmpProvidingUnits = OrgNodeListItemEmbeddedConverter.toScheduleEmbeddedes(_tmp_1);
            final ServiceConfigEmbedded _tmpServiceConfig;
            // The configuration is rebuilt only if at least one of its 19 columns is non-NULL. A
            // row written with a null configuration has all 19 NULL and comes back with a null
            // config. A row written with a present config had its doubles and flags filled, so it
            // always passes this test even when its list type is null.
            if (_cursor.isNull(_cursorIndexOfAppointmentTimeSlot) && _cursor.isNull(_cursorIndexOfConversationDuration) && _cursor.isNull(_cursorIndexOfSubjectsEnabled) && _cursor.isNull(_cursorIndexOfSubjectsRequired) && _cursor.isNull(_cursorIndexOfSubjectsRequireIdentifiedUsers) && _cursor.isNull(_cursorIndexOfVideoRecordingEnabled) && _cursor.isNull(_cursorIndexOfAudioRecordingEnabled) && _cursor.isNull(_cursorIndexOfFileUploadsEnabled) && _cursor.isNull(_cursorIndexOfSummaryEnabled) && _cursor.isNull(_cursorIndexOfSummaryRequired) && _cursor.isNull(_cursorIndexOfPrescriptionsEnabled) && _cursor.isNull(_cursorIndexOfSelfServiceEnabled) && _cursor.isNull(_cursorIndexOfProviderAvailabilityEnabled) && _cursor.isNull(_cursorIndexOfCustomerAvailabilityEnabled) && _cursor.isNull(_cursorIndexOfListType) && _cursor.isNull(_cursorIndexOfScheduleType) && _cursor.isNull(_cursorIndexOfForceCloseAppointmentEnabled) && _cursor.isNull(_cursorIndexOfConversationTypeSelectionEnabled) && _cursor.isNull(_cursorIndexOfMultiParticipantCallEnabled)) {
              _tmpServiceConfig = null;
            } else {
              final double _tmpAppointmentTimeSlot;
              // If only some columns of a present group are NULL, Android's cursor returns 0 from
              // getDouble and getInt for them. So a missing time slot reads as 0.0 and a missing
              // flag reads as false, rather than causing an error.
              _tmpAppointmentTimeSlot = _cursor.getDouble(_cursorIndexOfAppointmentTimeSlot);
              final double _tmpConversationDuration;
              _tmpConversationDuration = _cursor.getDouble(_cursorIndexOfConversationDuration);
              final boolean _tmpSubjectsEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSubjectsEnabled);
              // Any non-zero stored integer counts as true. The writer only ever stores 1 or 0, so
              // this reproduces the original boolean.
              _tmpSubjectsEnabled = _tmp_2 != 0;
              final boolean _tmpSubjectsRequired;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSubjectsRequired);
              _tmpSubjectsRequired = _tmp_3 != 0;
              final boolean _tmpSubjectsRequireIdentifiedUsers;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSubjectsRequireIdentifiedUsers);
              _tmpSubjectsRequireIdentifiedUsers = _tmp_4 != 0;
              final boolean _tmpVideoRecordingEnabled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfVideoRecordingEnabled);
              _tmpVideoRecordingEnabled = _tmp_5 != 0;
              final boolean _tmpAudioRecordingEnabled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfAudioRecordingEnabled);
              _tmpAudioRecordingEnabled = _tmp_6 != 0;
              final boolean _tmpFileUploadsEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfFileUploadsEnabled);
              _tmpFileUploadsEnabled = _tmp_7 != 0;
              final boolean _tmpSummaryEnabled;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSummaryEnabled);
              _tmpSummaryEnabled = _tmp_8 != 0;
              final boolean _tmpSummaryRequired;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfSummaryRequired);
              _tmpSummaryRequired = _tmp_9 != 0;
              final boolean _tmpPrescriptionEnabled;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfPrescriptionsEnabled);
              _tmpPrescriptionEnabled = _tmp_10 != 0;
              final boolean _tmpSelfServiceEnabled;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfSelfServiceEnabled);
              _tmpSelfServiceEnabled = _tmp_11 != 0;
              final boolean _tmpProviderAvailabilityEnabled;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfProviderAvailabilityEnabled);
              _tmpProviderAvailabilityEnabled = _tmp_12 != 0;
              final boolean _tmpCustomerAvailabilityEnabled;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfCustomerAvailabilityEnabled);
              _tmpCustomerAvailabilityEnabled = _tmp_13 != 0;
              final String _tmpListType;
              // The list type string can be null even inside a present configuration. It is the
              // same queue_enforcement_type value the WHERE clause matched against.
              _tmpListType = _cursor.getString(_cursorIndexOfListType);
              final int _tmpScheduleType;
              _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
              final boolean _tmpForceCloseAppointmentEnabled;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfForceCloseAppointmentEnabled);
              _tmpForceCloseAppointmentEnabled = _tmp_14 != 0;
              final boolean _tmpConversationTypeSelectionEnabled;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfConversationTypeSelectionEnabled);
              _tmpConversationTypeSelectionEnabled = _tmp_15 != 0;
              final boolean _tmpMultiParticipantCallEnabled;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfMultiParticipantCallEnabled);
              _tmpMultiParticipantCallEnabled = _tmp_16 != 0;
              // The constructor arguments are positional. Their order must match
              // ServiceConfigEmbedded's constructor exactly, because several neighbouring
              // arguments share a type and a swap would compile without complaint.
              _tmpServiceConfig = new ServiceConfigEmbedded(_tmpAppointmentTimeSlot,_tmpConversationDuration,_tmpSubjectsEnabled,_tmpSubjectsRequired,_tmpSubjectsRequireIdentifiedUsers,_tmpVideoRecordingEnabled,_tmpAudioRecordingEnabled,_tmpFileUploadsEnabled,_tmpSummaryEnabled,_tmpSummaryRequired,_tmpPrescriptionEnabled,_tmpSelfServiceEnabled,_tmpProviderAvailabilityEnabled,_tmpCustomerAvailabilityEnabled,_tmpListType,_tmpScheduleType,_tmpForceCloseAppointmentEnabled,_tmpConversationTypeSelectionEnabled,_tmpMultiParticipantCallEnabled);
            }
            final PredictiveDialerConfigEmbedded _tmpPredictiveDialerConfig;
            // The dialer group is rebuilt unless all ten of its columns are NULL, which is exactly
            // the pattern the writer uses for a missing dialer config.
            if (_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfTriggerMethod) && _cursor.isNull(_cursorIndexOfFetchMethod) && _cursor.isNull(_cursorIndexOfProviderState) && _cursor.isNull(_cursorIndexOfMaxUnansweredVideoCalls) && _cursor.isNull(_cursorIndexOfUnansweredVideoCallTimeOut) && _cursor.isNull(_cursorIndexOfMaxUnansweredPhoneCalls) && _cursor.isNull(_cursorIndexOfUnansweredPhoneCallTimeout) && _cursor.isNull(_cursorIndexOfWaitingRoomMaxWaitTarget) && _cursor.isNull(_cursorIndexOfSwitchVideoToPhone)) {
              _tmpPredictiveDialerConfig = null;
            } else {
              final boolean _tmpEnabled;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp_17 != 0;
              final String _tmpTriggerMethod;
              _tmpTriggerMethod = _cursor.getString(_cursorIndexOfTriggerMethod);
              final String _tmpFetchMethod;
              _tmpFetchMethod = _cursor.getString(_cursorIndexOfFetchMethod);
              final String _tmpProviderState;
              _tmpProviderState = _cursor.getString(_cursorIndexOfProviderState);
              final int _tmpMaxUnansweredVideoCalls;
              // The counters and timeouts come back as ints. For a present group they hold the
              // values that were bound, and for a partly NULL group they hold 0.
              _tmpMaxUnansweredVideoCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredVideoCalls);
              final int _tmpUnansweredVideoCallTimeOut;
              _tmpUnansweredVideoCallTimeOut = _cursor.getInt(_cursorIndexOfUnansweredVideoCallTimeOut);
              final int _tmpMaxUnansweredPhoneCalls;
              _tmpMaxUnansweredPhoneCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredPhoneCalls);
              final int _tmpUnansweredPhoneCallTimeout;
              _tmpUnansweredPhoneCallTimeout = _cursor.getInt(_cursorIndexOfUnansweredPhoneCallTimeout);
              final int _tmpWaitingRoomMaxWaitTarget;
              _tmpWaitingRoomMaxWaitTarget = _cursor.getInt(_cursorIndexOfWaitingRoomMaxWaitTarget);
              final boolean _tmpSwitchVideoToPhone;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfSwitchVideoToPhone);
              _tmpSwitchVideoToPhone = _tmp_18 != 0;
              // Positional construction again. The two int timeouts and the two int counters sit
              // side by side, so their order here must track the constructor's parameter order.
              _tmpPredictiveDialerConfig = new PredictiveDialerConfigEmbedded(_tmpEnabled,_tmpTriggerMethod,_tmpFetchMethod,_tmpProviderState,_tmpMaxUnansweredVideoCalls,_tmpUnansweredVideoCallTimeOut,_tmpMaxUnansweredPhoneCalls,_tmpUnansweredPhoneCallTimeout,_tmpWaitingRoomMaxWaitTarget,_tmpSwitchVideoToPhone);
            }
            final FilesPrerequisitesConfigEmbedded _tmpFilesPrerequisitesConfig;
            // The outer files group is null only if all seven columns are NULL, including the
            // three nested attribute columns. A written config always has slots 36 and 38 set, so
            // it is never mistaken for absent.
            if (_cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEnabled) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfCancellationEnabled) && _cursor.isNull(_cursorIndexOfCancellationMethod) && _cursor.isNull(_cursorIndexOfMinimumUploadedFiles) && _cursor.isNull(_cursorIndexOfNotificationMessageEn) && _cursor.isNull(_cursorIndexOfNotificationMessageHe)) {
              _tmpFilesPrerequisitesConfig = null;
            } else {
              final boolean _tmpEnabled_1;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfFilesPrerequisitesConfigEnabled);
              _tmpEnabled_1 = _tmp_19 != 0;
              final FilesPrerequisitesModelEnum _tmpModel;
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfModel);
              // Restores the model enum from the stored text with
              // FilesPrerequisitesModelEnumConverter.to. What it returns for NULL or for text it
              // does not recognise depends on that converter.
              _tmpModel = FilesPrerequisitesModelEnumConverter.to(_tmp_20);
              final boolean _tmpCancellationEnabled;
              final int _tmp_21;
              _tmp_21 = _cursor.getInt(_cursorIndexOfCancellationEnabled);
              _tmpCancellationEnabled = _tmp_21 != 0;
              final CancellationMethodEnum _tmpCancellationMethod;
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfCancellationMethod);
              // Restores the cancellation method through CancellationMethodEnumConverter.to, the
              // counterpart of the from call used when binding slot 39.
              _tmpCancellationMethod = CancellationMethodEnumConverter.to(_tmp_22);
              final FilesPrerequisitesAttributesEmbedded _tmpFilesPrerequisitesAttributes;
              // The nested attributes are checked separately on their three columns. A config that
              // was written with null attributes therefore reads back as a non-null config whose
              // attributes are null.
              if (_cursor.isNull(_cursorIndexOfMinimumUploadedFiles) && _cursor.isNull(_cursorIndexOfNotificationMessageEn) && _cursor.isNull(_cursorIndexOfNotificationMessageHe)) {
                _tmpFilesPrerequisitesAttributes = null;
              } else {
                final int _tmpMinimumUploadedFiles;
                // The minimum file count is an int. For a partly filled attributes group where
                // only a message was stored, it reads as 0.
                _tmpMinimumUploadedFiles = _cursor.getInt(_cursorIndexOfMinimumUploadedFiles);
                final String _tmpNotificationMessageEn;
                _tmpNotificationMessageEn = _cursor.getString(_cursorIndexOfNotificationMessageEn);
                final String _tmpNotificationMessageHe;
                _tmpNotificationMessageHe = _cursor.getString(_cursorIndexOfNotificationMessageHe);
                _tmpFilesPrerequisitesAttributes = new FilesPrerequisitesAttributesEmbedded(_tmpMinimumUploadedFiles,_tmpNotificationMessageEn,_tmpNotificationMessageHe);
              }
              // The outer config is assembled last, taking the nested attributes object or null as
              // its final argument.
              _tmpFilesPrerequisitesConfig = new FilesPrerequisitesConfigEmbedded(_tmpEnabled_1,_tmpModel,_tmpCancellationEnabled,_tmpCancellationMethod,_tmpFilesPrerequisitesAttributes);
            }
            final ServiceEntity _item;
            // The entity is built from six scalar or list fields and the three nested groups. Any
            // of the three groups may be null independently of the others.
            _item = new ServiceEntity(_tmpId,_tmpName,_tmpDescription,_tmpLogo,_tmpConversationTypes,_tmpProvidingUnits,_tmpServiceConfig,_tmpPredictiveDialerConfig,_tmpFilesPrerequisitesConfig);
            _result.add(_item);
          }
          // Returned only after every row has been converted, so a failure on any row produces an
          // error instead of a partial list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this Callable is garbage-collected. Until then,
      // repeated subscriptions to the same Single keep reusing the same bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same LIKE filter as getServiceEntities, but as a Flowable. It emits the current matching list
   * on subscription and then a fresh list each time Room reports a change to the service table. A
   * null type binds NULL, so every emission is then an empty list.
   */
  @Override
  public Flowable<List<ServiceEntity>> flowServiceEntities(final String type) {
    // The SQL text is identical to getServiceEntities, so at the same moment and for the same type
    // the two methods see the same rows. The same wildcard and case rules apply to type.
    final String _sql = "SELECT * FROM service WHERE queue_enforcement_type LIKE ?";
    // One bound statement serves every re-query for the life of this Flowable, so the type it was
    // created with cannot change. A different filter needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The table array tells Room's invalidation tracker to watch service. Writes through either
    // insert method touch that table and so trigger a re-query and a new emission. The false
    // argument declares that the query does not run inside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"service"}, new Callable<List<ServiceEntity>>() {
      @Override
      public List<ServiceEntity> call() throws Exception {
        // Each re-run opens a new cursor on the same bound statement and closes it in the finally
        // block before the list is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved again on every emission. This is cheap next to the query
          // itself, and it keeps each run self-contained.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfConversationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_types");
          final int _cursorIndexOfProvidingUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "providing_units");
          final int _cursorIndexOfAppointmentTimeSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "config_time_slot");
          final int _cursorIndexOfConversationDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "config_conversation_duration");
          final int _cursorIndexOfSubjectsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_enabled");
          final int _cursorIndexOfSubjectsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_required");
          final int _cursorIndexOfSubjectsRequireIdentifiedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_require_identified_users");
          final int _cursorIndexOfVideoRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_video_recording_enabled");
          final int _cursorIndexOfAudioRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_audio_recording_enabled");
          final int _cursorIndexOfFileUploadsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_file_uploads_enabled");
          final int _cursorIndexOfSummaryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_summary_enabled");
          final int _cursorIndexOfSummaryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "config_summary_required");
          final int _cursorIndexOfPrescriptionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_prescriptions_enabled");
          final int _cursorIndexOfSelfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_self_service_enabled");
          final int _cursorIndexOfProviderAvailabilityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_availability_enabled");
          final int _cursorIndexOfCustomerAvailabilityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_availability_enabled");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_enforcement_type");
          final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
          final int _cursorIndexOfForceCloseAppointmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "force_close_appointment_enabled");
          final int _cursorIndexOfConversationTypeSelectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type_selection_enabled");
          final int _cursorIndexOfMultiParticipantCallEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_participant_call_enabled");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "predictive_dialer_config_enabled");
          final int _cursorIndexOfTriggerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_method");
          final int _cursorIndexOfFetchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_method");
          final int _cursorIndexOfProviderState = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_state");
          final int _cursorIndexOfMaxUnansweredVideoCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "max_unanswered_video_calls");
          final int _cursorIndexOfUnansweredVideoCallTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "unanswered_video_call_timeout");
          final int _cursorIndexOfMaxUnansweredPhoneCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "max_unanswered_phone_calls");
          final int _cursorIndexOfUnansweredPhoneCallTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "unanswered_phone_call_timeout");
          final int _cursorIndexOfWaitingRoomMaxWaitTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_room_max_wait_target");
          final int _cursorIndexOfSwitchVideoToPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_video_to_phone");
          final int _cursorIndexOfFilesPrerequisitesConfigEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "files_prerequisites_config_enabled");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "files_prerequisites_model");
          final int _cursorIndexOfCancellationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation_enabled");
          final int _cursorIndexOfCancellationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation_method");
          final int _cursorIndexOfMinimumUploadedFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_uploaded_files");
          final int _cursorIndexOfNotificationMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message_en");
          final int _cursorIndexOfNotificationMessageHe = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message_he");
          // An empty match still produces an emission, an empty list, so subscribers can tell "no
          // matching services" apart from "nothing emitted yet".
          final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final List<Integer> _tmpConversationTypes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfConversationTypes);
            _tmpConversationTypes = IntConverter.toInts(_tmp);
            final List<OrgNodeListItemEmbedded> _tmpProvidingUnits;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProvidingUnits);
            _tmpProvidingUnits = OrgNodeListItemEmbeddedConverter.toScheduleEmbeddedes(_tmp_1);
            final ServiceConfigEmbedded _tmpServiceConfig;
            // Worked case: for a row inserted with a null service config, all 19 columns are NULL
            // and this branch sets the config to null. If any single column is non-NULL, for
            // example config_time_slot = 15.0, a full object is built, with the other numeric and
            // boolean fields defaulting to 0 or false and the strings to null.
            if (_cursor.isNull(_cursorIndexOfAppointmentTimeSlot) && _cursor.isNull(_cursorIndexOfConversationDuration) && _cursor.isNull(_cursorIndexOfSubjectsEnabled) && _cursor.isNull(_cursorIndexOfSubjectsRequired) && _cursor.isNull(_cursorIndexOfSubjectsRequireIdentifiedUsers) && _cursor.isNull(_cursorIndexOfVideoRecordingEnabled) && _cursor.isNull(_cursorIndexOfAudioRecordingEnabled) && _cursor.isNull(_cursorIndexOfFileUploadsEnabled) && _cursor.isNull(_cursorIndexOfSummaryEnabled) && _cursor.isNull(_cursorIndexOfSummaryRequired) && _cursor.isNull(_cursorIndexOfPrescriptionsEnabled) && _cursor.isNull(_cursorIndexOfSelfServiceEnabled) && _cursor.isNull(_cursorIndexOfProviderAvailabilityEnabled) && _cursor.isNull(_cursorIndexOfCustomerAvailabilityEnabled) && _cursor.isNull(_cursorIndexOfListType) && _cursor.isNull(_cursorIndexOfScheduleType) && _cursor.isNull(_cursorIndexOfForceCloseAppointmentEnabled) && _cursor.isNull(_cursorIndexOfConversationTypeSelectionEnabled) && _cursor.isNull(_cursorIndexOfMultiParticipantCallEnabled)) {
              _tmpServiceConfig = null;
            } else {
              final double _tmpAppointmentTimeSlot;
              _tmpAppointmentTimeSlot = _cursor.getDouble(_cursorIndexOfAppointmentTimeSlot);
              final double _tmpConversationDuration;
              _tmpConversationDuration = _cursor.getDouble(_cursorIndexOfConversationDuration);
              final boolean _tmpSubjectsEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSubjectsEnabled);
              _tmpSubjectsEnabled = _tmp_2 != 0;
              final boolean _tmpSubjectsRequired;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSubjectsRequired);
              _tmpSubjectsRequired = _tmp_3 != 0;
              final boolean _tmpSubjectsRequireIdentifiedUsers;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSubjectsRequireIdentifiedUsers);
              _tmpSubjectsRequireIdentifiedUsers = _tmp_4 != 0;
              final boolean _tmpVideoRecordingEnabled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfVideoRecordingEnabled);
              _tmpVideoRecordingEnabled = _tmp_5 != 0;
              final boolean _tmpAudioRecordingEnabled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfAudioRecordingEnabled);
              _tmpAudioRecordingEnabled = _tmp_6 != 0;
              final boolean _tmpFileUploadsEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfFileUploadsEnabled);
              _tmpFileUploadsEnabled = _tmp_7 != 0;
              final boolean _tmpSummaryEnabled;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSummaryEnabled);
              _tmpSummaryEnabled = _tmp_8 != 0;
              final boolean _tmpSummaryRequired;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfSummaryRequired);
              _tmpSummaryRequired = _tmp_9 != 0;
              final boolean _tmpPrescriptionEnabled;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfPrescriptionsEnabled);
              _tmpPrescriptionEnabled = _tmp_10 != 0;
              final boolean _tmpSelfServiceEnabled;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfSelfServiceEnabled);
              _tmpSelfServiceEnabled = _tmp_11 != 0;
              final boolean _tmpProviderAvailabilityEnabled;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfProviderAvailabilityEnabled);
              _tmpProviderAvailabilityEnabled = _tmp_12 != 0;
              final boolean _tmpCustomerAvailabilityEnabled;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfCustomerAvailabilityEnabled);
              _tmpCustomerAvailabilityEnabled = _tmp_13 != 0;
              final String _tmpListType;
              // A list type read here is non-null by construction of the query, since NULL never
              // satisfies the LIKE filter, unless type itself was a pattern that matched it.
              _tmpListType = _cursor.getString(_cursorIndexOfListType);
              final int _tmpScheduleType;
              _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
              final boolean _tmpForceCloseAppointmentEnabled;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfForceCloseAppointmentEnabled);
              _tmpForceCloseAppointmentEnabled = _tmp_14 != 0;
              final boolean _tmpConversationTypeSelectionEnabled;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfConversationTypeSelectionEnabled);
              _tmpConversationTypeSelectionEnabled = _tmp_15 != 0;
              final boolean _tmpMultiParticipantCallEnabled;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfMultiParticipantCallEnabled);
              _tmpMultiParticipantCallEnabled = _tmp_16 != 0;
              _tmpServiceConfig = new ServiceConfigEmbedded(_tmpAppointmentTimeSlot,_tmpConversationDuration,_tmpSubjectsEnabled,_tmpSubjectsRequired,_tmpSubjectsRequireIdentifiedUsers,_tmpVideoRecordingEnabled,_tmpAudioRecordingEnabled,_tmpFileUploadsEnabled,_tmpSummaryEnabled,_tmpSummaryRequired,_tmpPrescriptionEnabled,_tmpSelfServiceEnabled,_tmpProviderAvailabilityEnabled,_tmpCustomerAvailabilityEnabled,_tmpListType,_tmpScheduleType,_tmpForceCloseAppointmentEnabled,_tmpConversationTypeSelectionEnabled,_tmpMultiParticipantCallEnabled);
            }
            final PredictiveDialerConfigEmbedded _tmpPredictiveDialerConfig;
            // Worked case: a row whose dialer columns are all NULL except trigger_method still
            // yields a PredictiveDialerConfigEmbedded. Its enabled flag and switch flag are false
            // and all four counters and timeouts, plus the wait target, are 0.
            if (_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfTriggerMethod) && _cursor.isNull(_cursorIndexOfFetchMethod) && _cursor.isNull(_cursorIndexOfProviderState) && _cursor.isNull(_cursorIndexOfMaxUnansweredVideoCalls) && _cursor.isNull(_cursorIndexOfUnansweredVideoCallTimeOut) && _cursor.isNull(_cursorIndexOfMaxUnansweredPhoneCalls) && _cursor.isNull(_cursorIndexOfUnansweredPhoneCallTimeout) && _cursor.isNull(_cursorIndexOfWaitingRoomMaxWaitTarget) && _cursor.isNull(_cursorIndexOfSwitchVideoToPhone)) {
              _tmpPredictiveDialerConfig = null;
            } else {
              final boolean _tmpEnabled;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp_17 != 0;
              final String _tmpTriggerMethod;
              _tmpTriggerMethod = _cursor.getString(_cursorIndexOfTriggerMethod);
              final String _tmpFetchMethod;
              _tmpFetchMethod = _cursor.getString(_cursorIndexOfFetchMethod);
              final String _tmpProviderState;
              _tmpProviderState = _cursor.getString(_cursorIndexOfProviderState);
              final int _tmpMaxUnansweredVideoCalls;
              _tmpMaxUnansweredVideoCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredVideoCalls);
              final int _tmpUnansweredVideoCallTimeOut;
              _tmpUnansweredVideoCallTimeOut = _cursor.getInt(_cursorIndexOfUnansweredVideoCallTimeOut);
              final int _tmpMaxUnansweredPhoneCalls;
              _tmpMaxUnansweredPhoneCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredPhoneCalls);
              final int _tmpUnansweredPhoneCallTimeout;
              _tmpUnansweredPhoneCallTimeout = _cursor.getInt(_cursorIndexOfUnansweredPhoneCallTimeout);
              final int _tmpWaitingRoomMaxWaitTarget;
              _tmpWaitingRoomMaxWaitTarget = _cursor.getInt(_cursorIndexOfWaitingRoomMaxWaitTarget);
              final boolean _tmpSwitchVideoToPhone;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfSwitchVideoToPhone);
              _tmpSwitchVideoToPhone = _tmp_18 != 0;
              _tmpPredictiveDialerConfig = new PredictiveDialerConfigEmbedded(_tmpEnabled,_tmpTriggerMethod,_tmpFetchMethod,_tmpProviderState,_tmpMaxUnansweredVideoCalls,_tmpUnansweredVideoCallTimeOut,_tmpMaxUnansweredPhoneCalls,_tmpUnansweredPhoneCallTimeout,_tmpWaitingRoomMaxWaitTarget,_tmpSwitchVideoToPhone);
            }
            final FilesPrerequisitesConfigEmbedded _tmpFilesPrerequisitesConfig;
            // Worked case: with files_prerequisites_config_enabled = 1 and columns 40 to 42 NULL,
            // this test fails and the outer object is built, while the nested check below returns
            // null attributes.
            if (_cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEnabled) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfCancellationEnabled) && _cursor.isNull(_cursorIndexOfCancellationMethod) && _cursor.isNull(_cursorIndexOfMinimumUploadedFiles) && _cursor.isNull(_cursorIndexOfNotificationMessageEn) && _cursor.isNull(_cursorIndexOfNotificationMessageHe)) {
              _tmpFilesPrerequisitesConfig = null;
            } else {
              final boolean _tmpEnabled_1;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfFilesPrerequisitesConfigEnabled);
              _tmpEnabled_1 = _tmp_19 != 0;
              final FilesPrerequisitesModelEnum _tmpModel;
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfModel);
              _tmpModel = FilesPrerequisitesModelEnumConverter.to(_tmp_20);
              final boolean _tmpCancellationEnabled;
              final int _tmp_21;
              _tmp_21 = _cursor.getInt(_cursorIndexOfCancellationEnabled);
              _tmpCancellationEnabled = _tmp_21 != 0;
              final CancellationMethodEnum _tmpCancellationMethod;
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfCancellationMethod);
              _tmpCancellationMethod = CancellationMethodEnumConverter.to(_tmp_22);
              final FilesPrerequisitesAttributesEmbedded _tmpFilesPrerequisitesAttributes;
              // Only the three attribute columns are consulted here. The outer group's flags and
              // enums play no part in deciding whether attributes exist.
              if (_cursor.isNull(_cursorIndexOfMinimumUploadedFiles) && _cursor.isNull(_cursorIndexOfNotificationMessageEn) && _cursor.isNull(_cursorIndexOfNotificationMessageHe)) {
                _tmpFilesPrerequisitesAttributes = null;
              } else {
                final int _tmpMinimumUploadedFiles;
                _tmpMinimumUploadedFiles = _cursor.getInt(_cursorIndexOfMinimumUploadedFiles);
                final String _tmpNotificationMessageEn;
                _tmpNotificationMessageEn = _cursor.getString(_cursorIndexOfNotificationMessageEn);
                final String _tmpNotificationMessageHe;
                _tmpNotificationMessageHe = _cursor.getString(_cursorIndexOfNotificationMessageHe);
                _tmpFilesPrerequisitesAttributes = new FilesPrerequisitesAttributesEmbedded(_tmpMinimumUploadedFiles,_tmpNotificationMessageEn,_tmpNotificationMessageHe);
              }
              _tmpFilesPrerequisitesConfig = new FilesPrerequisitesConfigEmbedded(_tmpEnabled_1,_tmpModel,_tmpCancellationEnabled,_tmpCancellationMethod,_tmpFilesPrerequisitesAttributes);
            }
            final ServiceEntity _item;
            // Entity assembly mirrors getServiceEntities exactly, so entities from the Single and
            // from this Flowable compare field by field for the same row.
            _item = new ServiceEntity(_tmpId,_tmpName,_tmpDescription,_tmpLogo,_tmpConversationTypes,_tmpProvidingUnits,_tmpServiceConfig,_tmpPredictiveDialerConfig,_tmpFilesPrerequisitesConfig);
            _result.add(_item);
          }
          // The whole list is emitted at once. Subscribers receive complete snapshots, not
          // individual row changes.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the Single, the statement is released only when this Callable is collected, which
      // happens after the Flowable itself is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unfiltered stream of every stored service. It re-emits the full list after each change to the
   * service table, including rows with a NULL queue_enforcement_type that the filtered methods
   * never return.
   */
  @Override
  public Flowable<List<ServiceEntity>> flowServiceEntities() {
    final String _sql = "SELECT * FROM service";
    // Zero argument slots, so nothing needs binding and the same statement is reused unchanged for
    // every re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the service table. Changes to appointment do not cause an emission here, even
    // though other methods join against it.
    return RxRoom.createFlowable(__db, false, new String[]{"service"}, new Callable<List<ServiceEntity>>() {
      @Override
      public List<ServiceEntity> call() throws Exception {
        // The cursor is opened afresh for each emission and always closed in the finally block,
        // even on a decoding error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same 42 name lookups as in the filtered readers. A column renamed in the INSERT
          // but not here would make every emission fail with an exception.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfConversationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_types");
          final int _cursorIndexOfProvidingUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "providing_units");
          final int _cursorIndexOfAppointmentTimeSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "config_time_slot");
          final int _cursorIndexOfConversationDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "config_conversation_duration");
          final int _cursorIndexOfSubjectsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_enabled");
          final int _cursorIndexOfSubjectsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_required");
          final int _cursorIndexOfSubjectsRequireIdentifiedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_require_identified_users");
          final int _cursorIndexOfVideoRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_video_recording_enabled");
          final int _cursorIndexOfAudioRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_audio_recording_enabled");
          final int _cursorIndexOfFileUploadsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_file_uploads_enabled");
          final int _cursorIndexOfSummaryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_summary_enabled");
          final int _cursorIndexOfSummaryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "config_summary_required");
          final int _cursorIndexOfPrescriptionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_prescriptions_enabled");
          final int _cursorIndexOfSelfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_self_service_enabled");
          final int _cursorIndexOfProviderAvailabilityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_availability_enabled");
          final int _cursorIndexOfCustomerAvailabilityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_availability_enabled");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_enforcement_type");
          final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
          final int _cursorIndexOfForceCloseAppointmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "force_close_appointment_enabled");
          final int _cursorIndexOfConversationTypeSelectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type_selection_enabled");
          final int _cursorIndexOfMultiParticipantCallEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_participant_call_enabled");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "predictive_dialer_config_enabled");
          final int _cursorIndexOfTriggerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_method");
          final int _cursorIndexOfFetchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_method");
          final int _cursorIndexOfProviderState = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_state");
          final int _cursorIndexOfMaxUnansweredVideoCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "max_unanswered_video_calls");
          final int _cursorIndexOfUnansweredVideoCallTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "unanswered_video_call_timeout");
          final int _cursorIndexOfMaxUnansweredPhoneCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "max_unanswered_phone_calls");
          final int _cursorIndexOfUnansweredPhoneCallTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "unanswered_phone_call_timeout");
          final int _cursorIndexOfWaitingRoomMaxWaitTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_room_max_wait_target");
          final int _cursorIndexOfSwitchVideoToPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_video_to_phone");
          final int _cursorIndexOfFilesPrerequisitesConfigEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "files_prerequisites_config_enabled");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "files_prerequisites_model");
          final int _cursorIndexOfCancellationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation_enabled");
          final int _cursorIndexOfCancellationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation_method");
          final int _cursorIndexOfMinimumUploadedFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_uploaded_files");
          final int _cursorIndexOfNotificationMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message_en");
          final int _cursorIndexOfNotificationMessageHe = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message_he");
          // A table with no rows emits an empty list rather than completing or staying silent.
          final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final List<Integer> _tmpConversationTypes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfConversationTypes);
            _tmpConversationTypes = IntConverter.toInts(_tmp);
            final List<OrgNodeListItemEmbedded> _tmpProvidingUnits;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProvidingUnits);
            _tmpProvidingUnits = OrgNodeListItemEmbeddedConverter.toScheduleEmbeddedes(_tmp_1);
            final ServiceConfigEmbedded _tmpServiceConfig;
            // Worked case: after inserting two services, one with a configuration and one without,
            // this stream's next emission holds two entities. The first has a non-null config, and
            // the second has a null config because all 19 of its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfAppointmentTimeSlot) && _cursor.isNull(_cursorIndexOfConversationDuration) && _cursor.isNull(_cursorIndexOfSubjectsEnabled) && _cursor.isNull(_cursorIndexOfSubjectsRequired) && _cursor.isNull(_cursorIndexOfSubjectsRequireIdentifiedUsers) && _cursor.isNull(_cursorIndexOfVideoRecordingEnabled) && _cursor.isNull(_cursorIndexOfAudioRecordingEnabled) && _cursor.isNull(_cursorIndexOfFileUploadsEnabled) && _cursor.isNull(_cursorIndexOfSummaryEnabled) && _cursor.isNull(_cursorIndexOfSummaryRequired) && _cursor.isNull(_cursorIndexOfPrescriptionsEnabled) && _cursor.isNull(_cursorIndexOfSelfServiceEnabled) && _cursor.isNull(_cursorIndexOfProviderAvailabilityEnabled) && _cursor.isNull(_cursorIndexOfCustomerAvailabilityEnabled) && _cursor.isNull(_cursorIndexOfListType) && _cursor.isNull(_cursorIndexOfScheduleType) && _cursor.isNull(_cursorIndexOfForceCloseAppointmentEnabled) && _cursor.isNull(_cursorIndexOfConversationTypeSelectionEnabled) && _cursor.isNull(_cursorIndexOfMultiParticipantCallEnabled)) {
              _tmpServiceConfig = null;
            } else {
              final double _tmpAppointmentTimeSlot;
              _tmpAppointmentTimeSlot = _cursor.getDouble(_cursorIndexOfAppointmentTimeSlot);
              final double _tmpConversationDuration;
              _tmpConversationDuration = _cursor.getDouble(_cursorIndexOfConversationDuration);
              final boolean _tmpSubjectsEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSubjectsEnabled);
              _tmpSubjectsEnabled = _tmp_2 != 0;
              final boolean _tmpSubjectsRequired;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSubjectsRequired);
              _tmpSubjectsRequired = _tmp_3 != 0;
              final boolean _tmpSubjectsRequireIdentifiedUsers;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSubjectsRequireIdentifiedUsers);
              _tmpSubjectsRequireIdentifiedUsers = _tmp_4 != 0;
              final boolean _tmpVideoRecordingEnabled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfVideoRecordingEnabled);
              _tmpVideoRecordingEnabled = _tmp_5 != 0;
              final boolean _tmpAudioRecordingEnabled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfAudioRecordingEnabled);
              _tmpAudioRecordingEnabled = _tmp_6 != 0;
              final boolean _tmpFileUploadsEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfFileUploadsEnabled);
              _tmpFileUploadsEnabled = _tmp_7 != 0;
              final boolean _tmpSummaryEnabled;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSummaryEnabled);
              _tmpSummaryEnabled = _tmp_8 != 0;
              final boolean _tmpSummaryRequired;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfSummaryRequired);
              _tmpSummaryRequired = _tmp_9 != 0;
              final boolean _tmpPrescriptionEnabled;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfPrescriptionsEnabled);
              _tmpPrescriptionEnabled = _tmp_10 != 0;
              final boolean _tmpSelfServiceEnabled;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfSelfServiceEnabled);
              _tmpSelfServiceEnabled = _tmp_11 != 0;
              final boolean _tmpProviderAvailabilityEnabled;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfProviderAvailabilityEnabled);
              _tmpProviderAvailabilityEnabled = _tmp_12 != 0;
              final boolean _tmpCustomerAvailabilityEnabled;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfCustomerAvailabilityEnabled);
              _tmpCustomerAvailabilityEnabled = _tmp_13 != 0;
              final String _tmpListType;
              _tmpListType = _cursor.getString(_cursorIndexOfListType);
              final int _tmpScheduleType;
              _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
              final boolean _tmpForceCloseAppointmentEnabled;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfForceCloseAppointmentEnabled);
              _tmpForceCloseAppointmentEnabled = _tmp_14 != 0;
              final boolean _tmpConversationTypeSelectionEnabled;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfConversationTypeSelectionEnabled);
              _tmpConversationTypeSelectionEnabled = _tmp_15 != 0;
              final boolean _tmpMultiParticipantCallEnabled;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfMultiParticipantCallEnabled);
              _tmpMultiParticipantCallEnabled = _tmp_16 != 0;
              _tmpServiceConfig = new ServiceConfigEmbedded(_tmpAppointmentTimeSlot,_tmpConversationDuration,_tmpSubjectsEnabled,_tmpSubjectsRequired,_tmpSubjectsRequireIdentifiedUsers,_tmpVideoRecordingEnabled,_tmpAudioRecordingEnabled,_tmpFileUploadsEnabled,_tmpSummaryEnabled,_tmpSummaryRequired,_tmpPrescriptionEnabled,_tmpSelfServiceEnabled,_tmpProviderAvailabilityEnabled,_tmpCustomerAvailabilityEnabled,_tmpListType,_tmpScheduleType,_tmpForceCloseAppointmentEnabled,_tmpConversationTypeSelectionEnabled,_tmpMultiParticipantCallEnabled);
            }
            final PredictiveDialerConfigEmbedded _tmpPredictiveDialerConfig;
            // The same all-NULL rule for the dialer group. A service saved without a dialer config
            // comes back with a null one in this stream too.
            if (_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfTriggerMethod) && _cursor.isNull(_cursorIndexOfFetchMethod) && _cursor.isNull(_cursorIndexOfProviderState) && _cursor.isNull(_cursorIndexOfMaxUnansweredVideoCalls) && _cursor.isNull(_cursorIndexOfUnansweredVideoCallTimeOut) && _cursor.isNull(_cursorIndexOfMaxUnansweredPhoneCalls) && _cursor.isNull(_cursorIndexOfUnansweredPhoneCallTimeout) && _cursor.isNull(_cursorIndexOfWaitingRoomMaxWaitTarget) && _cursor.isNull(_cursorIndexOfSwitchVideoToPhone)) {
              _tmpPredictiveDialerConfig = null;
            } else {
              final boolean _tmpEnabled;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp_17 != 0;
              final String _tmpTriggerMethod;
              _tmpTriggerMethod = _cursor.getString(_cursorIndexOfTriggerMethod);
              final String _tmpFetchMethod;
              _tmpFetchMethod = _cursor.getString(_cursorIndexOfFetchMethod);
              final String _tmpProviderState;
              _tmpProviderState = _cursor.getString(_cursorIndexOfProviderState);
              final int _tmpMaxUnansweredVideoCalls;
              _tmpMaxUnansweredVideoCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredVideoCalls);
              final int _tmpUnansweredVideoCallTimeOut;
              _tmpUnansweredVideoCallTimeOut = _cursor.getInt(_cursorIndexOfUnansweredVideoCallTimeOut);
              final int _tmpMaxUnansweredPhoneCalls;
              _tmpMaxUnansweredPhoneCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredPhoneCalls);
              final int _tmpUnansweredPhoneCallTimeout;
              _tmpUnansweredPhoneCallTimeout = _cursor.getInt(_cursorIndexOfUnansweredPhoneCallTimeout);
              final int _tmpWaitingRoomMaxWaitTarget;
              _tmpWaitingRoomMaxWaitTarget = _cursor.getInt(_cursorIndexOfWaitingRoomMaxWaitTarget);
              final boolean _tmpSwitchVideoToPhone;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfSwitchVideoToPhone);
              _tmpSwitchVideoToPhone = _tmp_18 != 0;
              _tmpPredictiveDialerConfig = new PredictiveDialerConfigEmbedded(_tmpEnabled,_tmpTriggerMethod,_tmpFetchMethod,_tmpProviderState,_tmpMaxUnansweredVideoCalls,_tmpUnansweredVideoCallTimeOut,_tmpMaxUnansweredPhoneCalls,_tmpUnansweredPhoneCallTimeout,_tmpWaitingRoomMaxWaitTarget,_tmpSwitchVideoToPhone);
            }
            final FilesPrerequisitesConfigEmbedded _tmpFilesPrerequisitesConfig;
            // The outer files group test also covers the nested attribute columns, so one absent
            // config written as seven NULLs is read back as a single null.
            if (_cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEnabled) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfCancellationEnabled) && _cursor.isNull(_cursorIndexOfCancellationMethod) && _cursor.isNull(_cursorIndexOfMinimumUploadedFiles) && _cursor.isNull(_cursorIndexOfNotificationMessageEn) && _cursor.isNull(_cursorIndexOfNotificationMessageHe)) {
              _tmpFilesPrerequisitesConfig = null;
            } else {
              final boolean _tmpEnabled_1;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfFilesPrerequisitesConfigEnabled);
              _tmpEnabled_1 = _tmp_19 != 0;
              final FilesPrerequisitesModelEnum _tmpModel;
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfModel);
              _tmpModel = FilesPrerequisitesModelEnumConverter.to(_tmp_20);
              final boolean _tmpCancellationEnabled;
              final int _tmp_21;
              _tmp_21 = _cursor.getInt(_cursorIndexOfCancellationEnabled);
              _tmpCancellationEnabled = _tmp_21 != 0;
              final CancellationMethodEnum _tmpCancellationMethod;
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfCancellationMethod);
              _tmpCancellationMethod = CancellationMethodEnumConverter.to(_tmp_22);
              final FilesPrerequisitesAttributesEmbedded _tmpFilesPrerequisitesAttributes;
              // The nested attribute test is evaluated only after the outer group has been found
              // present, so reaching it implies slot 36 or slot 38, or another outer column, is
              // non-NULL.
              if (_cursor.isNull(_cursorIndexOfMinimumUploadedFiles) && _cursor.isNull(_cursorIndexOfNotificationMessageEn) && _cursor.isNull(_cursorIndexOfNotificationMessageHe)) {
                _tmpFilesPrerequisitesAttributes = null;
              } else {
                final int _tmpMinimumUploadedFiles;
                _tmpMinimumUploadedFiles = _cursor.getInt(_cursorIndexOfMinimumUploadedFiles);
                final String _tmpNotificationMessageEn;
                _tmpNotificationMessageEn = _cursor.getString(_cursorIndexOfNotificationMessageEn);
                final String _tmpNotificationMessageHe;
                _tmpNotificationMessageHe = _cursor.getString(_cursorIndexOfNotificationMessageHe);
                _tmpFilesPrerequisitesAttributes = new FilesPrerequisitesAttributesEmbedded(_tmpMinimumUploadedFiles,_tmpNotificationMessageEn,_tmpNotificationMessageHe);
              }
              _tmpFilesPrerequisitesConfig = new FilesPrerequisitesConfigEmbedded(_tmpEnabled_1,_tmpModel,_tmpCancellationEnabled,_tmpCancellationMethod,_tmpFilesPrerequisitesAttributes);
            }
            final ServiceEntity _item;
            // One entity per row. Since each written entity becomes one row, the list size equals
            // the number of stored services at the time of the query.
            _item = new ServiceEntity(_tmpId,_tmpName,_tmpDescription,_tmpLogo,_tmpConversationTypes,_tmpProvidingUnits,_tmpServiceConfig,_tmpPredictiveDialerConfig,_tmpFilesPrerequisitesConfig);
            _result.add(_item);
          }
          // The emitted list is a fresh ArrayList each time. Later emissions do not reuse or
          // mutate earlier ones.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The unfiltered statement has no bound arguments, but it still belongs to the pool and is
      // returned only when this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the ids of services that have at least one appointment row, and re-queries whenever
   * service or appointment changes. The inner join drops services without appointments as well as
   * appointments whose service_id has no matching service row.
   */
  @Override
  public Flowable<List<Integer>> flowAppointmentsServiceIds() {
    // DISTINCT collapses duplicates, so a service with three appointments contributes its id once.
    // The leading and trailing whitespace in the SQL text has no effect on the query.
    final String _sql = "\n"
            + "        SELECT DISTINCT service.service_id FROM service\n"
            + "        INNER JOIN appointment\n"
            + "        ON service.service_id = appointment.service_id\n"
            + "    ";
    // No arguments are bound, and the statement is reused for each re-emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched because inserting or deleting an appointment can change the set of
    // ids even when the service table is untouched.
    return RxRoom.createFlowable(__db, false, new String[]{"service","appointment"}, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The result is sized to the number of distinct ids. With no appointments, or none that
          // match a stored service, an empty list is emitted.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // The single selected column is read by position 0 instead of by name. A NULL there is
            // kept as a null element rather than being turned into 0, which is why the list holds
            // boxed Integers.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            // The ids are added in cursor order. The query has no ORDER BY, so callers should not
            // rely on them being sorted.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the service attached to one appointment, as a list, by joining on service_id and
   * filtering on appointment.id. It re-emits when either table changes, for example when the
   * appointment is moved to another service or the service row is replaced.
   */
  @Override
  public Flowable<List<ServiceEntity>> flowServiceByApptId(final String appointmentId) {
    // SELECT * over the join returns the service columns followed by the appointment columns. The
    // readers below pick out only the service columns by name and rebuild a ServiceEntity from
    // them.
    final String _sql = "\n"
            + "        SELECT * FROM service\n"
            + "        INNER JOIN appointment\n"
            + "        ON service.service_id = appointment.service_id\n"
            + "        WHERE appointment.id = ?\n"
            + "    ";
    // One argument slot for the appointment id. The slot is bound once, so each Flowable follows a
    // single appointment.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null appointmentId binds NULL. appointment.id = NULL is never true in SQL, so every
    // emission is then an empty list.
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    // Watching both tables means an emission follows the appointment being inserted after
    // subscription, so the list can go from empty to one entry without a new call.
    return RxRoom.createFlowable(__db, false, new String[]{"service","appointment"}, new Callable<List<ServiceEntity>>() {
      @Override
      public List<ServiceEntity> call() throws Exception {
        // The cursor is opened per emission and closed in the finally block even if decoding fails
        // partway through.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The service columns are located by name among the combined column set. The WHERE
          // clause compares appointment.id with the bound string.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfConversationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_types");
          final int _cursorIndexOfProvidingUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "providing_units");
          final int _cursorIndexOfAppointmentTimeSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "config_time_slot");
          final int _cursorIndexOfConversationDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "config_conversation_duration");
          final int _cursorIndexOfSubjectsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_enabled");
          final int _cursorIndexOfSubjectsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_required");
          final int _cursorIndexOfSubjectsRequireIdentifiedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_require_identified_users");
          final int _cursorIndexOfVideoRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_video_recording_enabled");
          final int _cursorIndexOfAudioRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_audio_recording_enabled");
          final int _cursorIndexOfFileUploadsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_file_uploads_enabled");
          final int _cursorIndexOfSummaryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_summary_enabled");
          final int _cursorIndexOfSummaryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "config_summary_required");
          final int _cursorIndexOfPrescriptionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_prescriptions_enabled");
          final int _cursorIndexOfSelfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_self_service_enabled");
          final int _cursorIndexOfProviderAvailabilityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_availability_enabled");
          final int _cursorIndexOfCustomerAvailabilityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_availability_enabled");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_enforcement_type");
          final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
          final int _cursorIndexOfForceCloseAppointmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "force_close_appointment_enabled");
          final int _cursorIndexOfConversationTypeSelectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type_selection_enabled");
          final int _cursorIndexOfMultiParticipantCallEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_participant_call_enabled");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "predictive_dialer_config_enabled");
          final int _cursorIndexOfTriggerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_method");
          final int _cursorIndexOfFetchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_method");
          final int _cursorIndexOfProviderState = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_state");
          final int _cursorIndexOfMaxUnansweredVideoCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "max_unanswered_video_calls");
          final int _cursorIndexOfUnansweredVideoCallTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "unanswered_video_call_timeout");
          final int _cursorIndexOfMaxUnansweredPhoneCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "max_unanswered_phone_calls");
          final int _cursorIndexOfUnansweredPhoneCallTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "unanswered_phone_call_timeout");
          final int _cursorIndexOfWaitingRoomMaxWaitTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_room_max_wait_target");
          final int _cursorIndexOfSwitchVideoToPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_video_to_phone");
          final int _cursorIndexOfFilesPrerequisitesConfigEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "files_prerequisites_config_enabled");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "files_prerequisites_model");
          final int _cursorIndexOfCancellationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation_enabled");
          final int _cursorIndexOfCancellationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation_method");
          final int _cursorIndexOfMinimumUploadedFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_uploaded_files");
          final int _cursorIndexOfNotificationMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message_en");
          final int _cursorIndexOfNotificationMessageHe = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message_he");
          final int _cursorIndexOfIdServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          // The list is empty when the appointment does not exist or its service is not stored.
          // Otherwise it holds one entity per joined row.
          final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            // The entity id comes from the service_id column of the joined row, which by the join
            // condition equals both the service's and the appointment's service_id.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final List<Integer> _tmpConversationTypes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfConversationTypes);
            _tmpConversationTypes = IntConverter.toInts(_tmp);
            final List<OrgNodeListItemEmbedded> _tmpProvidingUnits;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProvidingUnits);
            _tmpProvidingUnits = OrgNodeListItemEmbeddedConverter.toScheduleEmbeddedes(_tmp_1);
            final int _tmpIdServiceId;
            _tmpIdServiceId = _cursor.getInt(_cursorIndexOfIdServiceId);
            final ServiceConfigEmbedded _tmpServiceConfig;
            // The same configuration test as in the other readers. A joined service saved without
            // a configuration reads back with a null config.
            if (_cursor.isNull(_cursorIndexOfAppointmentTimeSlot) && _cursor.isNull(_cursorIndexOfConversationDuration) && _cursor.isNull(_cursorIndexOfSubjectsEnabled) && _cursor.isNull(_cursorIndexOfSubjectsRequired) && _cursor.isNull(_cursorIndexOfSubjectsRequireIdentifiedUsers) && _cursor.isNull(_cursorIndexOfVideoRecordingEnabled) && _cursor.isNull(_cursorIndexOfAudioRecordingEnabled) && _cursor.isNull(_cursorIndexOfFileUploadsEnabled) && _cursor.isNull(_cursorIndexOfSummaryEnabled) && _cursor.isNull(_cursorIndexOfSummaryRequired) && _cursor.isNull(_cursorIndexOfPrescriptionsEnabled) && _cursor.isNull(_cursorIndexOfSelfServiceEnabled) && _cursor.isNull(_cursorIndexOfProviderAvailabilityEnabled) && _cursor.isNull(_cursorIndexOfCustomerAvailabilityEnabled) && _cursor.isNull(_cursorIndexOfListType) && _cursor.isNull(_cursorIndexOfScheduleType) && _cursor.isNull(_cursorIndexOfForceCloseAppointmentEnabled) && _cursor.isNull(_cursorIndexOfConversationTypeSelectionEnabled) && _cursor.isNull(_cursorIndexOfMultiParticipantCallEnabled)) {
              _tmpServiceConfig = null;
            } else {
              final double _tmpAppointmentTimeSlot;
              _tmpAppointmentTimeSlot = _cursor.getDouble(_cursorIndexOfAppointmentTimeSlot);
              final double _tmpConversationDuration;
              _tmpConversationDuration = _cursor.getDouble(_cursorIndexOfConversationDuration);
              final boolean _tmpSubjectsEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSubjectsEnabled);
              _tmpSubjectsEnabled = _tmp_2 != 0;
              final boolean _tmpSubjectsRequired;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSubjectsRequired);
              _tmpSubjectsRequired = _tmp_3 != 0;
              final boolean _tmpSubjectsRequireIdentifiedUsers;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSubjectsRequireIdentifiedUsers);
              _tmpSubjectsRequireIdentifiedUsers = _tmp_4 != 0;
              final boolean _tmpVideoRecordingEnabled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfVideoRecordingEnabled);
              _tmpVideoRecordingEnabled = _tmp_5 != 0;
              final boolean _tmpAudioRecordingEnabled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfAudioRecordingEnabled);
              _tmpAudioRecordingEnabled = _tmp_6 != 0;
              final boolean _tmpFileUploadsEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfFileUploadsEnabled);
              _tmpFileUploadsEnabled = _tmp_7 != 0;
              final boolean _tmpSummaryEnabled;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSummaryEnabled);
              _tmpSummaryEnabled = _tmp_8 != 0;
              final boolean _tmpSummaryRequired;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfSummaryRequired);
              _tmpSummaryRequired = _tmp_9 != 0;
              final boolean _tmpPrescriptionEnabled;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfPrescriptionsEnabled);
              _tmpPrescriptionEnabled = _tmp_10 != 0;
              final boolean _tmpSelfServiceEnabled;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfSelfServiceEnabled);
              _tmpSelfServiceEnabled = _tmp_11 != 0;
              final boolean _tmpProviderAvailabilityEnabled;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfProviderAvailabilityEnabled);
              _tmpProviderAvailabilityEnabled = _tmp_12 != 0;
              final boolean _tmpCustomerAvailabilityEnabled;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfCustomerAvailabilityEnabled);
              _tmpCustomerAvailabilityEnabled = _tmp_13 != 0;
              final String _tmpListType;
              _tmpListType = _cursor.getString(_cursorIndexOfListType);
              final int _tmpScheduleType;
              _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
              final boolean _tmpForceCloseAppointmentEnabled;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfForceCloseAppointmentEnabled);
              _tmpForceCloseAppointmentEnabled = _tmp_14 != 0;
              final boolean _tmpConversationTypeSelectionEnabled;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfConversationTypeSelectionEnabled);
              _tmpConversationTypeSelectionEnabled = _tmp_15 != 0;
              final boolean _tmpMultiParticipantCallEnabled;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfMultiParticipantCallEnabled);
              _tmpMultiParticipantCallEnabled = _tmp_16 != 0;
              _tmpServiceConfig = new ServiceConfigEmbedded(_tmpAppointmentTimeSlot,_tmpConversationDuration,_tmpSubjectsEnabled,_tmpSubjectsRequired,_tmpSubjectsRequireIdentifiedUsers,_tmpVideoRecordingEnabled,_tmpAudioRecordingEnabled,_tmpFileUploadsEnabled,_tmpSummaryEnabled,_tmpSummaryRequired,_tmpPrescriptionEnabled,_tmpSelfServiceEnabled,_tmpProviderAvailabilityEnabled,_tmpCustomerAvailabilityEnabled,_tmpListType,_tmpScheduleType,_tmpForceCloseAppointmentEnabled,_tmpConversationTypeSelectionEnabled,_tmpMultiParticipantCallEnabled);
            }
            final PredictiveDialerConfigEmbedded _tmpPredictiveDialerConfig;
            // The dialer group is decoded exactly as for the unjoined queries. Appointment columns
            // are never consulted here.
            if (_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfTriggerMethod) && _cursor.isNull(_cursorIndexOfFetchMethod) && _cursor.isNull(_cursorIndexOfProviderState) && _cursor.isNull(_cursorIndexOfMaxUnansweredVideoCalls) && _cursor.isNull(_cursorIndexOfUnansweredVideoCallTimeOut) && _cursor.isNull(_cursorIndexOfMaxUnansweredPhoneCalls) && _cursor.isNull(_cursorIndexOfUnansweredPhoneCallTimeout) && _cursor.isNull(_cursorIndexOfWaitingRoomMaxWaitTarget) && _cursor.isNull(_cursorIndexOfSwitchVideoToPhone)) {
              _tmpPredictiveDialerConfig = null;
            } else {
              final boolean _tmpEnabled;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp_17 != 0;
              final String _tmpTriggerMethod;
              _tmpTriggerMethod = _cursor.getString(_cursorIndexOfTriggerMethod);
              final String _tmpFetchMethod;
              _tmpFetchMethod = _cursor.getString(_cursorIndexOfFetchMethod);
              final String _tmpProviderState;
              _tmpProviderState = _cursor.getString(_cursorIndexOfProviderState);
              final int _tmpMaxUnansweredVideoCalls;
              _tmpMaxUnansweredVideoCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredVideoCalls);
              final int _tmpUnansweredVideoCallTimeOut;
              _tmpUnansweredVideoCallTimeOut = _cursor.getInt(_cursorIndexOfUnansweredVideoCallTimeOut);
              final int _tmpMaxUnansweredPhoneCalls;
              _tmpMaxUnansweredPhoneCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredPhoneCalls);
              final int _tmpUnansweredPhoneCallTimeout;
              _tmpUnansweredPhoneCallTimeout = _cursor.getInt(_cursorIndexOfUnansweredPhoneCallTimeout);
              final int _tmpWaitingRoomMaxWaitTarget;
              _tmpWaitingRoomMaxWaitTarget = _cursor.getInt(_cursorIndexOfWaitingRoomMaxWaitTarget);
              final boolean _tmpSwitchVideoToPhone;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfSwitchVideoToPhone);
              _tmpSwitchVideoToPhone = _tmp_18 != 0;
              _tmpPredictiveDialerConfig = new PredictiveDialerConfigEmbedded(_tmpEnabled,_tmpTriggerMethod,_tmpFetchMethod,_tmpProviderState,_tmpMaxUnansweredVideoCalls,_tmpUnansweredVideoCallTimeOut,_tmpMaxUnansweredPhoneCalls,_tmpUnansweredPhoneCallTimeout,_tmpWaitingRoomMaxWaitTarget,_tmpSwitchVideoToPhone);
            }
            final FilesPrerequisitesConfigEmbedded _tmpFilesPrerequisitesConfig;
            // The files group and its nested attributes follow the same two-level NULL test, so
            // the result matches what flowServiceEntities() would produce for the same service
            // row.
            if (_cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEnabled) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfCancellationEnabled) && _cursor.isNull(_cursorIndexOfCancellationMethod) && _cursor.isNull(_cursorIndexOfMinimumUploadedFiles) && _cursor.isNull(_cursorIndexOfNotificationMessageEn) && _cursor.isNull(_cursorIndexOfNotificationMessageHe)) {
              _tmpFilesPrerequisitesConfig = null;
            } else {
              final boolean _tmpEnabled_1;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfFilesPrerequisitesConfigEnabled);
              _tmpEnabled_1 = _tmp_19 != 0;
              final FilesPrerequisitesModelEnum _tmpModel;
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfModel);
              _tmpModel = FilesPrerequisitesModelEnumConverter.to(_tmp_20);
              final boolean _tmpCancellationEnabled;
              final int _tmp_21;
              _tmp_21 = _cursor.getInt(_cursorIndexOfCancellationEnabled);
              _tmpCancellationEnabled = _tmp_21 != 0;
              final CancellationMethodEnum _tmpCancellationMethod;
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfCancellationMethod);
              _tmpCancellationMethod = CancellationMethodEnumConverter.to(_tmp_22);
              final FilesPrerequisitesAttributesEmbedded _tmpFilesPrerequisitesAttributes;
              // Only the three attribute columns decide whether the nested attributes exist.
              if (_cursor.isNull(_cursorIndexOfMinimumUploadedFiles) && _cursor.isNull(_cursorIndexOfNotificationMessageEn) && _cursor.isNull(_cursorIndexOfNotificationMessageHe)) {
                _tmpFilesPrerequisitesAttributes = null;
              } else {
                final int _tmpMinimumUploadedFiles;
                _tmpMinimumUploadedFiles = _cursor.getInt(_cursorIndexOfMinimumUploadedFiles);
                final String _tmpNotificationMessageEn;
                _tmpNotificationMessageEn = _cursor.getString(_cursorIndexOfNotificationMessageEn);
                final String _tmpNotificationMessageHe;
                _tmpNotificationMessageHe = _cursor.getString(_cursorIndexOfNotificationMessageHe);
                _tmpFilesPrerequisitesAttributes = new FilesPrerequisitesAttributesEmbedded(_tmpMinimumUploadedFiles,_tmpNotificationMessageEn,_tmpNotificationMessageHe);
              }
              _tmpFilesPrerequisitesConfig = new FilesPrerequisitesConfigEmbedded(_tmpEnabled_1,_tmpModel,_tmpCancellationEnabled,_tmpCancellationMethod,_tmpFilesPrerequisitesAttributes);
            }
            final ServiceEntity _item;
            // Built from service columns only. The appointment data that made the row match is not
            // carried into the entity.
            _item = new ServiceEntity(_tmpId,_tmpName,_tmpDescription,_tmpLogo,_tmpConversationTypes,_tmpProvidingUnits,_tmpServiceConfig,_tmpPredictiveDialerConfig,_tmpFilesPrerequisitesConfig);
            _result.add(_item);
          }
          // Emitted as a complete list for each change to service or appointment.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases this method's pooled statement once the Callable is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot lookup of services by id, returned as a list. The int is bound as an integer but
   * compared with LIKE, which compares the text forms, so 42 matches a stored 42 and not 420
   * because the pattern contains no wildcard. With no such id, the Single emits an empty list.
   */
  @Override
  public Single<List<ServiceEntity>> getServiceEntity(final int serviceId) {
    // Since LIKE compares text here, the lookup behaves as an exact id match as long as both sides
    // are plain integers.
    final String _sql = "SELECT * FROM service WHERE service_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive, so there is no null branch; the slot always receives a number.
    _statement.bindLong(_argIndex, serviceId);
    // A Single does not watch tables: later inserts are not seen by an existing emission, and a
    // new subscription runs the query again with the same bound id.
    return RxRoom.createSingle(new Callable<List<ServiceEntity>>() {
      @Override
      public List<ServiceEntity> call() throws Exception {
        // Opens the cursor for this single run. It is closed in the finally block whether
        // conversion succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same name lookups as the other readers. Any column missing from the table makes
          // the whole call fail instead of returning partial data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfConversationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_types");
          final int _cursorIndexOfProvidingUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "providing_units");
          final int _cursorIndexOfAppointmentTimeSlot = CursorUtil.getColumnIndexOrThrow(_cursor, "config_time_slot");
          final int _cursorIndexOfConversationDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "config_conversation_duration");
          final int _cursorIndexOfSubjectsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_enabled");
          final int _cursorIndexOfSubjectsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_required");
          final int _cursorIndexOfSubjectsRequireIdentifiedUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "config_subjects_require_identified_users");
          final int _cursorIndexOfVideoRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_video_recording_enabled");
          final int _cursorIndexOfAudioRecordingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_audio_recording_enabled");
          final int _cursorIndexOfFileUploadsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_file_uploads_enabled");
          final int _cursorIndexOfSummaryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_summary_enabled");
          final int _cursorIndexOfSummaryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "config_summary_required");
          final int _cursorIndexOfPrescriptionsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_prescriptions_enabled");
          final int _cursorIndexOfSelfServiceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "config_self_service_enabled");
          final int _cursorIndexOfProviderAvailabilityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_availability_enabled");
          final int _cursorIndexOfCustomerAvailabilityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_availability_enabled");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_enforcement_type");
          final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_type");
          final int _cursorIndexOfForceCloseAppointmentEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "force_close_appointment_enabled");
          final int _cursorIndexOfConversationTypeSelectionEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type_selection_enabled");
          final int _cursorIndexOfMultiParticipantCallEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multi_participant_call_enabled");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "predictive_dialer_config_enabled");
          final int _cursorIndexOfTriggerMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger_method");
          final int _cursorIndexOfFetchMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_method");
          final int _cursorIndexOfProviderState = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_state");
          final int _cursorIndexOfMaxUnansweredVideoCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "max_unanswered_video_calls");
          final int _cursorIndexOfUnansweredVideoCallTimeOut = CursorUtil.getColumnIndexOrThrow(_cursor, "unanswered_video_call_timeout");
          final int _cursorIndexOfMaxUnansweredPhoneCalls = CursorUtil.getColumnIndexOrThrow(_cursor, "max_unanswered_phone_calls");
          final int _cursorIndexOfUnansweredPhoneCallTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "unanswered_phone_call_timeout");
          final int _cursorIndexOfWaitingRoomMaxWaitTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "waiting_room_max_wait_target");
          final int _cursorIndexOfSwitchVideoToPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_video_to_phone");
          final int _cursorIndexOfFilesPrerequisitesConfigEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "files_prerequisites_config_enabled");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "files_prerequisites_model");
          final int _cursorIndexOfCancellationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation_enabled");
          final int _cursorIndexOfCancellationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellation_method");
          final int _cursorIndexOfMinimumUploadedFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_uploaded_files");
          final int _cursorIndexOfNotificationMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message_en");
          final int _cursorIndexOfNotificationMessageHe = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_message_he");
          // Usually zero or one row, given an exact id match, but the code handles any count by
          // building one entity per row.
          final List<ServiceEntity> _result = new ArrayList<ServiceEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final List<Integer> _tmpConversationTypes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfConversationTypes);
            _tmpConversationTypes = IntConverter.toInts(_tmp);
            final List<OrgNodeListItemEmbedded> _tmpProvidingUnits;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProvidingUnits);
            _tmpProvidingUnits = OrgNodeListItemEmbeddedConverter.toScheduleEmbeddedes(_tmp_1);
            final ServiceConfigEmbedded _tmpServiceConfig;
            // Worked case: for a service stored with only a dialer config, this test sees all 19
            // configuration columns as NULL and yields a null config, while the dialer test below
            // builds its object.
            if (_cursor.isNull(_cursorIndexOfAppointmentTimeSlot) && _cursor.isNull(_cursorIndexOfConversationDuration) && _cursor.isNull(_cursorIndexOfSubjectsEnabled) && _cursor.isNull(_cursorIndexOfSubjectsRequired) && _cursor.isNull(_cursorIndexOfSubjectsRequireIdentifiedUsers) && _cursor.isNull(_cursorIndexOfVideoRecordingEnabled) && _cursor.isNull(_cursorIndexOfAudioRecordingEnabled) && _cursor.isNull(_cursorIndexOfFileUploadsEnabled) && _cursor.isNull(_cursorIndexOfSummaryEnabled) && _cursor.isNull(_cursorIndexOfSummaryRequired) && _cursor.isNull(_cursorIndexOfPrescriptionsEnabled) && _cursor.isNull(_cursorIndexOfSelfServiceEnabled) && _cursor.isNull(_cursorIndexOfProviderAvailabilityEnabled) && _cursor.isNull(_cursorIndexOfCustomerAvailabilityEnabled) && _cursor.isNull(_cursorIndexOfListType) && _cursor.isNull(_cursorIndexOfScheduleType) && _cursor.isNull(_cursorIndexOfForceCloseAppointmentEnabled) && _cursor.isNull(_cursorIndexOfConversationTypeSelectionEnabled) && _cursor.isNull(_cursorIndexOfMultiParticipantCallEnabled)) {
              _tmpServiceConfig = null;
            } else {
              final double _tmpAppointmentTimeSlot;
              _tmpAppointmentTimeSlot = _cursor.getDouble(_cursorIndexOfAppointmentTimeSlot);
              final double _tmpConversationDuration;
              _tmpConversationDuration = _cursor.getDouble(_cursorIndexOfConversationDuration);
              final boolean _tmpSubjectsEnabled;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSubjectsEnabled);
              _tmpSubjectsEnabled = _tmp_2 != 0;
              final boolean _tmpSubjectsRequired;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfSubjectsRequired);
              _tmpSubjectsRequired = _tmp_3 != 0;
              final boolean _tmpSubjectsRequireIdentifiedUsers;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSubjectsRequireIdentifiedUsers);
              _tmpSubjectsRequireIdentifiedUsers = _tmp_4 != 0;
              final boolean _tmpVideoRecordingEnabled;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfVideoRecordingEnabled);
              _tmpVideoRecordingEnabled = _tmp_5 != 0;
              final boolean _tmpAudioRecordingEnabled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfAudioRecordingEnabled);
              _tmpAudioRecordingEnabled = _tmp_6 != 0;
              final boolean _tmpFileUploadsEnabled;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfFileUploadsEnabled);
              _tmpFileUploadsEnabled = _tmp_7 != 0;
              final boolean _tmpSummaryEnabled;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSummaryEnabled);
              _tmpSummaryEnabled = _tmp_8 != 0;
              final boolean _tmpSummaryRequired;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfSummaryRequired);
              _tmpSummaryRequired = _tmp_9 != 0;
              final boolean _tmpPrescriptionEnabled;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfPrescriptionsEnabled);
              _tmpPrescriptionEnabled = _tmp_10 != 0;
              final boolean _tmpSelfServiceEnabled;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfSelfServiceEnabled);
              _tmpSelfServiceEnabled = _tmp_11 != 0;
              final boolean _tmpProviderAvailabilityEnabled;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfProviderAvailabilityEnabled);
              _tmpProviderAvailabilityEnabled = _tmp_12 != 0;
              final boolean _tmpCustomerAvailabilityEnabled;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfCustomerAvailabilityEnabled);
              _tmpCustomerAvailabilityEnabled = _tmp_13 != 0;
              final String _tmpListType;
              _tmpListType = _cursor.getString(_cursorIndexOfListType);
              final int _tmpScheduleType;
              _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
              final boolean _tmpForceCloseAppointmentEnabled;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfForceCloseAppointmentEnabled);
              _tmpForceCloseAppointmentEnabled = _tmp_14 != 0;
              final boolean _tmpConversationTypeSelectionEnabled;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfConversationTypeSelectionEnabled);
              _tmpConversationTypeSelectionEnabled = _tmp_15 != 0;
              final boolean _tmpMultiParticipantCallEnabled;
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfMultiParticipantCallEnabled);
              _tmpMultiParticipantCallEnabled = _tmp_16 != 0;
              _tmpServiceConfig = new ServiceConfigEmbedded(_tmpAppointmentTimeSlot,_tmpConversationDuration,_tmpSubjectsEnabled,_tmpSubjectsRequired,_tmpSubjectsRequireIdentifiedUsers,_tmpVideoRecordingEnabled,_tmpAudioRecordingEnabled,_tmpFileUploadsEnabled,_tmpSummaryEnabled,_tmpSummaryRequired,_tmpPrescriptionEnabled,_tmpSelfServiceEnabled,_tmpProviderAvailabilityEnabled,_tmpCustomerAvailabilityEnabled,_tmpListType,_tmpScheduleType,_tmpForceCloseAppointmentEnabled,_tmpConversationTypeSelectionEnabled,_tmpMultiParticipantCallEnabled);
            }
            final PredictiveDialerConfigEmbedded _tmpPredictiveDialerConfig;
            // The dialer group is null exactly when all ten of its columns are NULL, matching the
            // ten NULLs the writer binds for a missing dialer config.
            if (_cursor.isNull(_cursorIndexOfEnabled) && _cursor.isNull(_cursorIndexOfTriggerMethod) && _cursor.isNull(_cursorIndexOfFetchMethod) && _cursor.isNull(_cursorIndexOfProviderState) && _cursor.isNull(_cursorIndexOfMaxUnansweredVideoCalls) && _cursor.isNull(_cursorIndexOfUnansweredVideoCallTimeOut) && _cursor.isNull(_cursorIndexOfMaxUnansweredPhoneCalls) && _cursor.isNull(_cursorIndexOfUnansweredPhoneCallTimeout) && _cursor.isNull(_cursorIndexOfWaitingRoomMaxWaitTarget) && _cursor.isNull(_cursorIndexOfSwitchVideoToPhone)) {
              _tmpPredictiveDialerConfig = null;
            } else {
              final boolean _tmpEnabled;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfEnabled);
              _tmpEnabled = _tmp_17 != 0;
              final String _tmpTriggerMethod;
              _tmpTriggerMethod = _cursor.getString(_cursorIndexOfTriggerMethod);
              final String _tmpFetchMethod;
              _tmpFetchMethod = _cursor.getString(_cursorIndexOfFetchMethod);
              final String _tmpProviderState;
              _tmpProviderState = _cursor.getString(_cursorIndexOfProviderState);
              final int _tmpMaxUnansweredVideoCalls;
              _tmpMaxUnansweredVideoCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredVideoCalls);
              final int _tmpUnansweredVideoCallTimeOut;
              _tmpUnansweredVideoCallTimeOut = _cursor.getInt(_cursorIndexOfUnansweredVideoCallTimeOut);
              final int _tmpMaxUnansweredPhoneCalls;
              _tmpMaxUnansweredPhoneCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredPhoneCalls);
              final int _tmpUnansweredPhoneCallTimeout;
              _tmpUnansweredPhoneCallTimeout = _cursor.getInt(_cursorIndexOfUnansweredPhoneCallTimeout);
              final int _tmpWaitingRoomMaxWaitTarget;
              _tmpWaitingRoomMaxWaitTarget = _cursor.getInt(_cursorIndexOfWaitingRoomMaxWaitTarget);
              final boolean _tmpSwitchVideoToPhone;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfSwitchVideoToPhone);
              _tmpSwitchVideoToPhone = _tmp_18 != 0;
              _tmpPredictiveDialerConfig = new PredictiveDialerConfigEmbedded(_tmpEnabled,_tmpTriggerMethod,_tmpFetchMethod,_tmpProviderState,_tmpMaxUnansweredVideoCalls,_tmpUnansweredVideoCallTimeOut,_tmpMaxUnansweredPhoneCalls,_tmpUnansweredPhoneCallTimeout,_tmpWaitingRoomMaxWaitTarget,_tmpSwitchVideoToPhone);
            }
            final FilesPrerequisitesConfigEmbedded _tmpFilesPrerequisitesConfig;
            // The outer files test requires all seven columns to be NULL. A stored config with
            // enabled false still has 0 in slot 36 and is therefore decoded.
            if (_cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEnabled) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfCancellationEnabled) && _cursor.isNull(_cursorIndexOfCancellationMethod) && _cursor.isNull(_cursorIndexOfMinimumUploadedFiles) && _cursor.isNull(_cursorIndexOfNotificationMessageEn) && _cursor.isNull(_cursorIndexOfNotificationMessageHe)) {
              _tmpFilesPrerequisitesConfig = null;
            } else {
              final boolean _tmpEnabled_1;
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfFilesPrerequisitesConfigEnabled);
              _tmpEnabled_1 = _tmp_19 != 0;
              final FilesPrerequisitesModelEnum _tmpModel;
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfModel);
              _tmpModel = FilesPrerequisitesModelEnumConverter.to(_tmp_20);
              final boolean _tmpCancellationEnabled;
              final int _tmp_21;
              _tmp_21 = _cursor.getInt(_cursorIndexOfCancellationEnabled);
              _tmpCancellationEnabled = _tmp_21 != 0;
              final CancellationMethodEnum _tmpCancellationMethod;
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfCancellationMethod);
              _tmpCancellationMethod = CancellationMethodEnumConverter.to(_tmp_22);
              final FilesPrerequisitesAttributesEmbedded _tmpFilesPrerequisitesAttributes;
              // A config stored without attributes has NULL in all three of these columns and
              // comes back with null attributes.
              if (_cursor.isNull(_cursorIndexOfMinimumUploadedFiles) && _cursor.isNull(_cursorIndexOfNotificationMessageEn) && _cursor.isNull(_cursorIndexOfNotificationMessageHe)) {
                _tmpFilesPrerequisitesAttributes = null;
              } else {
                final int _tmpMinimumUploadedFiles;
                _tmpMinimumUploadedFiles = _cursor.getInt(_cursorIndexOfMinimumUploadedFiles);
                final String _tmpNotificationMessageEn;
                _tmpNotificationMessageEn = _cursor.getString(_cursorIndexOfNotificationMessageEn);
                final String _tmpNotificationMessageHe;
                _tmpNotificationMessageHe = _cursor.getString(_cursorIndexOfNotificationMessageHe);
                _tmpFilesPrerequisitesAttributes = new FilesPrerequisitesAttributesEmbedded(_tmpMinimumUploadedFiles,_tmpNotificationMessageEn,_tmpNotificationMessageHe);
              }
              _tmpFilesPrerequisitesConfig = new FilesPrerequisitesConfigEmbedded(_tmpEnabled_1,_tmpModel,_tmpCancellationEnabled,_tmpCancellationMethod,_tmpFilesPrerequisitesAttributes);
            }
            final ServiceEntity _item;
            // The entity is assembled exactly as in the other readers, so an entity fetched by id
            // equals one delivered by the service streams for the same row.
            _item = new ServiceEntity(_tmpId,_tmpName,_tmpDescription,_tmpLogo,_tmpConversationTypes,_tmpProvidingUnits,_tmpServiceConfig,_tmpPredictiveDialerConfig,_tmpFilesPrerequisitesConfig);
            _result.add(_item);
          }
          // The list is handed to the Single as its only emission.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns this query's pooled statement when the Callable is collected, after which the
        // Single can no longer be re-subscribed meaningfully.
        _statement.release();
      }
    });
  }
}
