/*
 * Caches appointments in a Room SQLite database and reads them back, together with their
 * prescriptions, summaries with diagnostics, and conversation statuses. The constructor builds
 * three write adapters and one delete statement once. Each write adapter binds the same 25
 * appointment columns, in the order its SQL text lists them. Read methods map cursor columns back
 * into entities by column name, and an embedded object becomes null only when all of its columns
 * are NULL. Synchronous methods query on the caller's thread, and multi-step writes run inside
 * explicit transactions. The Flowable, Single and Completable methods wrap the work in a Callable
 * that runs on subscription, and the Flowables re-run it when the appointment table changes. The
 * two closing-data and summary reads make two passes over their cursor: the first collects keys,
 * and private helpers then batch-load child rows in chunks that stay under Room's bind-parameter
 * limit.
 */
package com.elravia.telemed.components.appointments.data.cache.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointment_close.data.model.AppointmentClosingDataEntity;
import com.elravia.telemed.components.appointments.data.cache.db.converter.IntConverter;
import com.elravia.telemed.components.appointments.data.cache.db.converter.PermissionEmbeddedConverter;
import com.elravia.telemed.components.appointments.data.cache.db.converter.appointment.FilePrerequisiteStatusEnumConverter;
import com.elravia.telemed.components.appointments.data.cache.entity.AnamnesisEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentAttributesEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentIdVersion;
import com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.DrugEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.RashEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ScheduleEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigSnapshotEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation;
import com.elravia.telemed.components.appointments.data.cache.entity.VitalsEmbedded;
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements AppointmentDao against a single RoomDatabase; every statement and query below goes
 * through the `__db` field. The interface's default methods are reached through
 * AppointmentDao.DefaultImpls, which receive this instance back as their receiver.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppointmentDao_Impl implements AppointmentDao {
  // Database that owns every statement here; transactions, queries and invalidation tracking for
  // the Flowables all go through it.
  private final RoomDatabase __db;

  // Write adapter whose conflict policy is REPLACE: an existing row with the same key is removed
  // and the new row is inserted in its place. Used only by insertReplace.
  private final EntityInsertionAdapter<AppointmentEntity> __insertionAdapterOfAppointmentEntity;

  // Write adapter whose conflict policy is IGNORE: an existing row with the same key is left
  // untouched and the new row is dropped. Used by both insertIgnore overloads.
  private final EntityInsertionAdapter<AppointmentEntity> __insertionAdapterOfAppointmentEntityIgnore;

  // Adapter for UPDATE OR ABORT matched on `id`; a constraint violation aborts the statement
  // instead of replacing or skipping rows.
  private final EntityDeletionOrUpdateAdapter<AppointmentEntity> __updateAdapterOfAppointmentEntity;

  // Reusable DELETE-by-id statement; each call to delete acquires it and releases it again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Wires each adapter to the same database. The adapters only hold SQL text and binding logic, so
  // building them touches no rows and no statement runs until a DAO method is called.
  public AppointmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below must fill placeholders 1 to 25 in exactly the order of the column list
    // in this query; swapping one index writes a value into the wrong column without any error.
    this.__insertionAdapterOfAppointmentEntity = new EntityInsertionAdapter<AppointmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appointment` (`id`,`external_id`,`status`,`allowed_conversation_types`,`service_id`,`summary_required`,`permissions`,`status_change_timestamp`,`completed_timestamp`,`version`,`list_type`,`priority`,`created_timestamp`,`reopened_timestamp`,`file_prerequisite_status`,`appt_group_id`,`subject_id`,`chat_room_id`,`fetched_by`,`fetched_timestamp`,`schedule_start_time`,`schedule_end_time`,`schedule_status`,`summary_template_type`,`prescription_template_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable strings are bound with bindNull instead of bindString, and the other fields are
      // bound as primitives. Converters turn list and enum fields into single text columns, and a
      // converter result of null is stored as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppointmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        // Status, service id, version, priority and subject id come from primitive getters, so
        // these columns never receive NULL from this adapter.
        stmt.bindLong(3, value.getStatus());
        // The conversation-type list is flattened to one string by IntConverter. When the
        // converter yields null, the column is stored as NULL, and the read path passes that NULL
        // back through IntConverter.toInts.
        final String _tmp = IntConverter.fromInts(value.getAllowedConversationTypes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getServiceId());
        final int _tmp_1;
        // The boolean is stored as 1 or 0, and readers restore it with `!= 0`, so any nonzero
        // value read back counts as true.
        _tmp_1 = value.getSummaryRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // The permission list is serialized into the single `permissions` text column; readers
        // rebuild it with toPermissionEmbeddedes.
        final String _tmp_2 = PermissionEmbeddedConverter.fromPermissionEmbeddedes(value.getPermissionList());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // The timestamps are written with bindDouble, so the columns hold REAL values, and readers
        // use getDouble to match.
        stmt.bindDouble(8, value.getStatusChangeTime());
        stmt.bindDouble(9, value.getCompletedTimestamp());
        stmt.bindLong(10, value.getVersion());
        if (value.getListType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getListType());
        }
        stmt.bindLong(12, value.getPriority());
        stmt.bindDouble(13, value.getCreatedTimestamp());
        stmt.bindDouble(14, value.getReopenedTimestamp());
        // The file-prerequisite enum is written as text through its converter; a null result
        // leaves the column NULL.
        final String _tmp_3 = FilePrerequisiteStatusEnumConverter.from(value.getFilePrerequisiteStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGroupId());
        }
        stmt.bindLong(17, value.getSubjectId());
        if (value.getChatRoomId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getChatRoomId());
        }
        // Attributes are flattened into columns 19 and 20. A null attributes object writes NULL to
        // both. A non-null one always writes a number to column 20, even when its user id is null.
        // Example: attributes with user id null and timestamp 0.0 store NULL and 0.0, and because
        // not both are NULL, readers rebuild a non-null attributes object whose user id is null.
        final AppointmentAttributesEmbedded _tmpAttributes = value.getAttributes();
        if (_tmpAttributes != null) {
          if (_tmpAttributes.getFetchedByUserId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAttributes.getFetchedByUserId());
          }
          stmt.bindDouble(20, _tmpAttributes.getFetchedTimestamp());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Schedule fields occupy columns 21 to 23. A null schedule writes three NULLs, and readers
        // turn that exact pattern back into a null schedule. Any real schedule writes numbers to
        // all three.
        final ScheduleEmbedded _tmpSchedule = value.getSchedule();
        if (_tmpSchedule != null) {
          stmt.bindDouble(21, _tmpSchedule.getStartTime());
          stmt.bindDouble(22, _tmpSchedule.getEndTime());
          stmt.bindLong(23, _tmpSchedule.getStatus());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // The service-config snapshot fills columns 24 and 25. A snapshot whose two template types
        // are both null stores two NULLs, so it reads back as a null snapshot rather than an empty
        // one.
        final ServiceConfigSnapshotEmbedded _tmpServiceConfigSnapshot = value.getServiceConfigSnapshot();
        if (_tmpServiceConfigSnapshot != null) {
          if (_tmpServiceConfigSnapshot.getSummaryTemplateType() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpServiceConfigSnapshot.getSummaryTemplateType());
          }
          if (_tmpServiceConfigSnapshot.getPrescriptionTemplateType() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpServiceConfigSnapshot.getPrescriptionTemplateType());
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Shares the 25-column binding with the REPLACE adapter and differs only in its conflict
    // clause. A row whose key already exists is skipped, and the insert then reports -1 as its row
    // id.
    this.__insertionAdapterOfAppointmentEntityIgnore = new EntityInsertionAdapter<AppointmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `appointment` (`id`,`external_id`,`status`,`allowed_conversation_types`,`service_id`,`summary_required`,`permissions`,`status_change_timestamp`,`completed_timestamp`,`version`,`list_type`,`priority`,`created_timestamp`,`reopened_timestamp`,`file_prerequisite_status`,`appt_group_id`,`subject_id`,`chat_room_id`,`fetched_by`,`fetched_timestamp`,`schedule_start_time`,`schedule_end_time`,`schedule_status`,`summary_template_type`,`prescription_template_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Must stay index-for-index identical to the REPLACE adapter's bind. Both adapters serve the
      // same table, so a column added to one must be added to the other at the same position.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppointmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        stmt.bindLong(3, value.getStatus());
        final String _tmp = IntConverter.fromInts(value.getAllowedConversationTypes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getServiceId());
        final int _tmp_1;
        _tmp_1 = value.getSummaryRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final String _tmp_2 = PermissionEmbeddedConverter.fromPermissionEmbeddedes(value.getPermissionList());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindDouble(8, value.getStatusChangeTime());
        stmt.bindDouble(9, value.getCompletedTimestamp());
        stmt.bindLong(10, value.getVersion());
        if (value.getListType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getListType());
        }
        stmt.bindLong(12, value.getPriority());
        stmt.bindDouble(13, value.getCreatedTimestamp());
        stmt.bindDouble(14, value.getReopenedTimestamp());
        final String _tmp_3 = FilePrerequisiteStatusEnumConverter.from(value.getFilePrerequisiteStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGroupId());
        }
        stmt.bindLong(17, value.getSubjectId());
        if (value.getChatRoomId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getChatRoomId());
        }
        // Same flattening of attributes into columns 19 and 20 as in the REPLACE adapter,
        // including the case where a null user id still stores a numeric timestamp.
        final AppointmentAttributesEmbedded _tmpAttributes = value.getAttributes();
        if (_tmpAttributes != null) {
          if (_tmpAttributes.getFetchedByUserId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAttributes.getFetchedByUserId());
          }
          stmt.bindDouble(20, _tmpAttributes.getFetchedTimestamp());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        final ScheduleEmbedded _tmpSchedule = value.getSchedule();
        if (_tmpSchedule != null) {
          stmt.bindDouble(21, _tmpSchedule.getStartTime());
          stmt.bindDouble(22, _tmpSchedule.getEndTime());
          stmt.bindLong(23, _tmpSchedule.getStatus());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Same snapshot flattening into columns 24 and 25 as in the REPLACE adapter.
        final ServiceConfigSnapshotEmbedded _tmpServiceConfigSnapshot = value.getServiceConfigSnapshot();
        if (_tmpServiceConfigSnapshot != null) {
          if (_tmpServiceConfigSnapshot.getSummaryTemplateType() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpServiceConfigSnapshot.getSummaryTemplateType());
          }
          if (_tmpServiceConfigSnapshot.getPrescriptionTemplateType() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpServiceConfigSnapshot.getPrescriptionTemplateType());
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // UPDATE rewrites all 25 columns, including `id` itself, for the row selected by the 26th
    // placeholder. If no row has that id, the statement changes nothing and raises no error.
    this.__updateAdapterOfAppointmentEntity = new EntityDeletionOrUpdateAdapter<AppointmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `appointment` SET `id` = ?,`external_id` = ?,`status` = ?,`allowed_conversation_types` = ?,`service_id` = ?,`summary_required` = ?,`permissions` = ?,`status_change_timestamp` = ?,`completed_timestamp` = ?,`version` = ?,`list_type` = ?,`priority` = ?,`created_timestamp` = ?,`reopened_timestamp` = ?,`file_prerequisite_status` = ?,`appt_group_id` = ?,`subject_id` = ?,`chat_room_id` = ?,`fetched_by` = ?,`fetched_timestamp` = ?,`schedule_start_time` = ?,`schedule_end_time` = ?,`schedule_status` = ?,`summary_template_type` = ?,`prescription_template_type` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 25 follow the SET list; placeholder 26, bound at the end, feeds the
      // WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppointmentEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        stmt.bindLong(3, value.getStatus());
        final String _tmp = IntConverter.fromInts(value.getAllowedConversationTypes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getServiceId());
        final int _tmp_1;
        _tmp_1 = value.getSummaryRequired() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final String _tmp_2 = PermissionEmbeddedConverter.fromPermissionEmbeddedes(value.getPermissionList());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindDouble(8, value.getStatusChangeTime());
        stmt.bindDouble(9, value.getCompletedTimestamp());
        stmt.bindLong(10, value.getVersion());
        if (value.getListType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getListType());
        }
        stmt.bindLong(12, value.getPriority());
        stmt.bindDouble(13, value.getCreatedTimestamp());
        stmt.bindDouble(14, value.getReopenedTimestamp());
        final String _tmp_3 = FilePrerequisiteStatusEnumConverter.from(value.getFilePrerequisiteStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGroupId());
        }
        stmt.bindLong(17, value.getSubjectId());
        if (value.getChatRoomId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getChatRoomId());
        }
        // Attributes, schedule and snapshot are flattened exactly as on insert, so an update of a
        // row read back unchanged writes the same NULL patterns it read.
        final AppointmentAttributesEmbedded _tmpAttributes = value.getAttributes();
        if (_tmpAttributes != null) {
          if (_tmpAttributes.getFetchedByUserId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAttributes.getFetchedByUserId());
          }
          stmt.bindDouble(20, _tmpAttributes.getFetchedTimestamp());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        final ScheduleEmbedded _tmpSchedule = value.getSchedule();
        if (_tmpSchedule != null) {
          stmt.bindDouble(21, _tmpSchedule.getStartTime());
          stmt.bindDouble(22, _tmpSchedule.getEndTime());
          stmt.bindLong(23, _tmpSchedule.getStatus());
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        final ServiceConfigSnapshotEmbedded _tmpServiceConfigSnapshot = value.getServiceConfigSnapshot();
        if (_tmpServiceConfigSnapshot != null) {
          if (_tmpServiceConfigSnapshot.getSummaryTemplateType() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpServiceConfigSnapshot.getSummaryTemplateType());
          }
          if (_tmpServiceConfigSnapshot.getPrescriptionTemplateType() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpServiceConfigSnapshot.getPrescriptionTemplateType());
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // The WHERE key is the entity's own current id, so this adapter cannot rename a row: the
        // SET and WHERE values for `id` are always the same. A null id binds NULL, and `id = NULL`
        // matches no rows.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
      }
    };
    // The query text is fixed and the id is bound per call, so one compiled statement can be
    // reused between calls.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appointment WHERE id = ?";
        return _query;
      }
    };
  }

  // Runs the REPLACE insert inside its own transaction. The assertion rejects calls made while a
  // suspending transaction is open on this thread. Returns the SQLite row id of the inserted row.
  @Override
  public long insertReplace(final AppointmentEntity appointmentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAppointmentEntity.insertAndReturnId(appointmentEntity);
      // Marking the transaction successful before returning lets endTransaction in the finally
      // block commit. If the insert throws, this line is skipped and endTransaction rolls back
      // instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every non-conflicting row is committed
  // or, on an exception, none are. The returned ids are in input order, with -1 at each position
  // whose row was skipped as a duplicate.
  @Override
  public List<Long> insertIgnore(final List<AppointmentEntity> appointmentEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAppointmentEntityIgnore.insertAndReturnIdsList(appointmentEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity form of the IGNORE insert. A return value of -1 tells the caller the row already
  // existed and was left as it was.
  @Override
  public long insertIgnore(final AppointmentEntity appointmentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAppointmentEntityIgnore.insertAndReturnId(appointmentEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update in a transaction; the adapter's affected-row count is discarded, so callers
  // cannot tell whether a row matched.
  @Override
  public void update(final AppointmentEntity appointmentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppointmentEntity.handle(appointmentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Defers the update until subscription; nothing touches the database when this method returns.
  // The Callable runs on whichever scheduler subscribes, and its transaction commits or rolls back
  // exactly as in update.
  @Override
  public Completable updateCompletable(final AppointmentEntity appointmentEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAppointmentEntity.handle(appointmentEntity);
          __db.setTransactionSuccessful();
          // Completable.fromCallable only needs completion or an error, so returning null here
          // just signals success.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Delegates to the interface's default implementation, passing this DAO back in, and wraps it in
  // one transaction so that all of its reads come from one consistent database state.
  @Override
  public AppointmentClosingDataEntity getAppointmentClosingData(final String appointmentId) {
    __db.beginTransaction();
    try {
      AppointmentClosingDataEntity _result = AppointmentDao.DefaultImpls.getAppointmentClosingData(AppointmentDao_Impl.this, appointmentId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The default implementation decides per entity how to write it. Running it inside one
  // transaction means a failure partway through rolls back every row already written by this call.
  @Override
  public void insertOrUpdate(final List<AppointmentEntity> appointmentEntities) {
    __db.beginTransaction();
    try {
      AppointmentDao.DefaultImpls.insertOrUpdate(AppointmentDao_Impl.this, appointmentEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes at most one row, matched on `id`. A null id binds NULL, which matches nothing, so the
  // call succeeds without deleting anything.
  @Override
  public void delete(final String appointmentId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and is returned to the pool in
    // the finally block, after endTransaction, whether or not the delete succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (appointmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appointmentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Binds the id once, then returns a stream. RxRoom re-runs the Callable on subscription and
  // again each time the appointment table is invalidated. When the id has no row, the Callable
  // returns null and that run emits nothing.
  @Override
  public Flowable<AppointmentEntity> flowAppointmentById(final String appointmentId) {
    final String _sql = "SELECT * FROM appointment WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"appointment"}, new Callable<AppointmentEntity>() {
      @Override
      public AppointmentEntity call() throws Exception {
        // Each run opens a fresh cursor over the same bound statement and closes it in the finally
        // block, so repeated invalidations do not leak cursors.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, because `SELECT *` does not fix their positions. A missing
          // column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAllowedConversationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_conversation_types");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfSummaryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_required");
          final int _cursorIndexOfPermissionList = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfStatusChangeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "status_change_timestamp");
          final int _cursorIndexOfCompletedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_timestamp");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfReopenedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reopened_timestamp");
          final int _cursorIndexOfFilePrerequisiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "file_prerequisite_status");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "appt_group_id");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_room_id");
          final int _cursorIndexOfFetchedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_by");
          final int _cursorIndexOfFetchedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_timestamp");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_end_time");
          final int _cursorIndexOfScheduleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_status");
          final int _cursorIndexOfSummaryTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_template_type");
          final int _cursorIndexOfPrescriptionTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_template_type");
          final AppointmentEntity _result;
          // Only the first row is mapped; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpExternalId;
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<Integer> _tmpAllowedConversationTypes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAllowedConversationTypes);
            _tmpAllowedConversationTypes = IntConverter.toInts(_tmp);
            final int _tmpServiceId;
            _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
            final boolean _tmpSummaryRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSummaryRequired);
            _tmpSummaryRequired = _tmp_1 != 0;
            final List<PermissionEmbedded> _tmpPermissionList;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPermissionList);
            _tmpPermissionList = PermissionEmbeddedConverter.toPermissionEmbeddedes(_tmp_2);
            final double _tmpStatusChangeTime;
            _tmpStatusChangeTime = _cursor.getDouble(_cursorIndexOfStatusChangeTime);
            final double _tmpCompletedTimestamp;
            _tmpCompletedTimestamp = _cursor.getDouble(_cursorIndexOfCompletedTimestamp);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpListType;
            _tmpListType = _cursor.getString(_cursorIndexOfListType);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final double _tmpCreatedTimestamp;
            _tmpCreatedTimestamp = _cursor.getDouble(_cursorIndexOfCreatedTimestamp);
            final double _tmpReopenedTimestamp;
            _tmpReopenedTimestamp = _cursor.getDouble(_cursorIndexOfReopenedTimestamp);
            final FilePrerequisiteStatusEnum _tmpFilePrerequisiteStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfFilePrerequisiteStatus);
            _tmpFilePrerequisiteStatus = FilePrerequisiteStatusEnumConverter.to(_tmp_3);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final int _tmpSubjectId;
            _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
            final String _tmpChatRoomId;
            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            final AppointmentAttributesEmbedded _tmpAttributes;
            // Attributes are rebuilt when at least one of fetched_by and fetched_timestamp is
            // non-NULL. With only the timestamp set, the object gets a null user id. A NULL
            // timestamp next to a non-NULL user id reads as 0.0 through getDouble.
            if (! (_cursor.isNull(_cursorIndexOfFetchedByUserId) && _cursor.isNull(_cursorIndexOfFetchedTimestamp))) {
              final String _tmpFetchedByUserId;
              _tmpFetchedByUserId = _cursor.getString(_cursorIndexOfFetchedByUserId);
              final double _tmpFetchedTimestamp;
              _tmpFetchedTimestamp = _cursor.getDouble(_cursorIndexOfFetchedTimestamp);
              _tmpAttributes = new AppointmentAttributesEmbedded(_tmpFetchedByUserId,_tmpFetchedTimestamp);
            }  else  {
              _tmpAttributes = null;
            }
            final ScheduleEmbedded _tmpSchedule;
            // A schedule exists unless all three schedule columns are NULL. If only some are NULL,
            // getDouble and getInt return 0 for those, so a partial row yields zeros rather than a
            // null schedule.
            if (! (_cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfScheduleStatus))) {
              final double _tmpStartTime;
              _tmpStartTime = _cursor.getDouble(_cursorIndexOfStartTime);
              final double _tmpEndTime;
              _tmpEndTime = _cursor.getDouble(_cursorIndexOfEndTime);
              final int _tmpStatus_1;
              _tmpStatus_1 = _cursor.getInt(_cursorIndexOfScheduleStatus);
              _tmpSchedule = new ScheduleEmbedded(_tmpStartTime,_tmpEndTime,_tmpStatus_1);
            }  else  {
              _tmpSchedule = null;
            }
            final ServiceConfigSnapshotEmbedded _tmpServiceConfigSnapshot;
            // Mirrors the writer: two NULL template types mean no snapshot, and one non-NULL type
            // is enough to create one.
            if (! (_cursor.isNull(_cursorIndexOfSummaryTemplateType) && _cursor.isNull(_cursorIndexOfPrescriptionTemplateType))) {
              final String _tmpSummaryTemplateType;
              _tmpSummaryTemplateType = _cursor.getString(_cursorIndexOfSummaryTemplateType);
              final String _tmpPrescriptionTemplateType;
              _tmpPrescriptionTemplateType = _cursor.getString(_cursorIndexOfPrescriptionTemplateType);
              _tmpServiceConfigSnapshot = new ServiceConfigSnapshotEmbedded(_tmpSummaryTemplateType,_tmpPrescriptionTemplateType);
            }  else  {
              _tmpServiceConfigSnapshot = null;
            }
            // The constructor takes its arguments in a different order from the table's columns;
            // the embedded objects sit between the conversation types and the service id. Any
            // change here must follow the constructor, not the SELECT order.
            _result = new AppointmentEntity(_tmpId,_tmpExternalId,_tmpStatus,_tmpAllowedConversationTypes,_tmpAttributes,_tmpSchedule,_tmpServiceId,_tmpSummaryRequired,_tmpPermissionList,_tmpStatusChangeTime,_tmpCompletedTimestamp,_tmpVersion,_tmpListType,_tmpServiceConfigSnapshot,_tmpPriority,_tmpCreatedTimestamp,_tmpReopenedTimestamp,_tmpFilePrerequisiteStatus,_tmpGroupId,_tmpSubjectId,_tmpChatRoomId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query must outlive each Callable run, because the Flowable re-executes it on
      // every invalidation. It is handed back to the pool only when the Callable object is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up an appointment id from its chat-room id. Returns null when no row matches. When
  // several rows share the room id, only the first row the cursor yields is used.
  @Override
  public String getIdByRoomId(final String roomId) {
    final String _sql = "SELECT id FROM appointment WHERE chat_room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The query selects a single column, so index 0 is always `id`.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the number of rows with this id through a Single that runs on subscription. COUNT(*)
  // always produces one row, so in practice the value is 0 or 1, because `id` is the row key.
  @Override
  public Single<Integer> getCountAppointmentById(final String appointmentId) {
    final String _sql = "SELECT COUNT(*) FROM appointment WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL count becomes null and falls through to the empty-result check below, which
            // errors the Single with EmptyResultSetException instead of emitting null.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the Flowables, the bound query is released only when the Callable is finalized, so
      // a Single that is never subscribed still holds it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the id and version of every cached appointment, with no filter. Returns an empty list
  // for an empty table; the list is pre-sized from the cursor's row count.
  @Override
  public List<AppointmentIdVersion> getAppointmentVersions() {
    final String _sql = "\n"
            + "        SELECT id, version\n"
            + "        FROM appointment\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<AppointmentIdVersion> _result = new ArrayList<AppointmentIdVersion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppointmentIdVersion _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item = new AppointmentIdVersion(_tmpId,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds closing data from one appointment row plus three related id lists. The conversation,
  // prescription and summary lists are filled by the private fetch helpers before the row itself
  // is mapped. Returns null when no row has this id.
  @Override
  public AppointmentClosingDataEntity getPartlyAppointmentClosingData(final String appointmentId) {
    final String _sql = "\n"
            + "        SELECT id,\n"
            + "               status,\n"
            + "               summary_required,\n"
            + "               permissions,\n"
            + "               appt_group_id,\n"
            + "               appointment.summary_template_type,\n"
            + "               appointment.prescription_template_type\n"
            + "        FROM appointment\n"
            + "        WHERE id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSummaryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_required");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "appt_group_id");
      final int _cursorIndexOfSummaryTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_template_type");
      final int _cursorIndexOfPrescriptionTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_template_type");
      // Three maps keyed by appointment id. Each row's id gets an empty list in every map, so
      // later lookups for an existing appointment find a list even when no related rows exist.
      final ArrayMap<String, ArrayList<Integer>> _collectionConversation = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionAppointmentPrescriptionRelation = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionAppointmentSummaryRelation = new ArrayMap<String, ArrayList<Integer>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<Integer> _tmpConversationRelation = _collectionConversation.get(_tmpKey);
        if (_tmpConversationRelation == null) {
          _tmpConversationRelation = new ArrayList<Integer>();
          _collectionConversation.put(_tmpKey, _tmpConversationRelation);
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        ArrayList<Integer> _tmpAppointmentPrescriptionRelationRelation = _collectionAppointmentPrescriptionRelation.get(_tmpKey_1);
        if (_tmpAppointmentPrescriptionRelationRelation == null) {
          _tmpAppointmentPrescriptionRelationRelation = new ArrayList<Integer>();
          _collectionAppointmentPrescriptionRelation.put(_tmpKey_1, _tmpAppointmentPrescriptionRelationRelation);
        }
        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
        ArrayList<Integer> _tmpAppointmentSummaryRelationRelation = _collectionAppointmentSummaryRelation.get(_tmpKey_2);
        if (_tmpAppointmentSummaryRelationRelation == null) {
          _tmpAppointmentSummaryRelationRelation = new ArrayList<Integer>();
          _collectionAppointmentSummaryRelation.put(_tmpKey_2, _tmpAppointmentSummaryRelationRelation);
        }
      }
      // Rewinds the cursor after the key-collecting pass. The helpers then fill the lists in
      // place, and the mapping below reads the same list objects that now hold the related values.
      _cursor.moveToPosition(-1);
      // The conversation helper fills its lists with `conversation.status` values joined through
      // the relation table, not with conversation ids.
      __fetchRelationshipconversationAsjavaLangInteger(_collectionConversation);
      __fetchRelationshipappointmentPrescriptionRelationAsjavaLangInteger(_collectionAppointmentPrescriptionRelation);
      __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(_collectionAppointmentSummaryRelation);
      final AppointmentClosingDataEntity _result;
      // Only the first row becomes the result; with an id filter on the row key there is at most
      // one.
      if(_cursor.moveToFirst()) {
        final String _tmpAppointmentId;
        _tmpAppointmentId = _cursor.getString(_cursorIndexOfId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final boolean _tmpSummaryRequired;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSummaryRequired);
        _tmpSummaryRequired = _tmp != 0;
        final List<PermissionEmbedded> _tmpPermissions;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPermissions);
        _tmpPermissions = PermissionEmbeddedConverter.toPermissionEmbeddedes(_tmp_1);
        final String _tmpAppointmentGroup;
        _tmpAppointmentGroup = _cursor.getString(_cursorIndexOfGroupId);
        final ServiceConfigSnapshotEmbedded _tmpServiceConfigSnapshot;
        // Applies the same all-NULL rule as the Flowable mappers: the snapshot is null only when
        // both template columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfSummaryTemplateType) && _cursor.isNull(_cursorIndexOfPrescriptionTemplateType))) {
          final String _tmpSummaryTemplateType;
          _tmpSummaryTemplateType = _cursor.getString(_cursorIndexOfSummaryTemplateType);
          final String _tmpPrescriptionTemplateType;
          _tmpPrescriptionTemplateType = _cursor.getString(_cursorIndexOfPrescriptionTemplateType);
          _tmpServiceConfigSnapshot = new ServiceConfigSnapshotEmbedded(_tmpSummaryTemplateType,_tmpPrescriptionTemplateType);
        }  else  {
          _tmpServiceConfigSnapshot = null;
        }
        // The list passed in the constructor's conversation slot holds the statuses gathered by
        // the conversation helper. Example: two linked conversations with statuses 2 and 5 give
        // [2, 5].
        final ArrayList<Integer> _tmpConversationsIds;
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Integer> _tmpConversationsIdsCollection = _collectionConversation.get(_tmpKey_3);
        // The seeded map always has an entry for this row's id, so the new empty list below is
        // only a guard.
        if (_tmpConversationsIdsCollection != null) {
          _tmpConversationsIds = _tmpConversationsIdsCollection;
        } else {
          _tmpConversationsIds = new ArrayList<Integer>();
        }
        final ArrayList<Integer> _tmpPrescriptionIds;
        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Integer> _tmpPrescriptionIdsCollection = _collectionAppointmentPrescriptionRelation.get(_tmpKey_4);
        if (_tmpPrescriptionIdsCollection != null) {
          _tmpPrescriptionIds = _tmpPrescriptionIdsCollection;
        } else {
          _tmpPrescriptionIds = new ArrayList<Integer>();
        }
        final ArrayList<Integer> _tmpSummaryIds;
        final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Integer> _tmpSummaryIdsCollection = _collectionAppointmentSummaryRelation.get(_tmpKey_5);
        if (_tmpSummaryIdsCollection != null) {
          _tmpSummaryIds = _tmpSummaryIdsCollection;
        } else {
          _tmpSummaryIds = new ArrayList<Integer>();
        }
        _result = new AppointmentClosingDataEntity(_tmpAppointmentId,_tmpAppointmentGroup,_tmpStatus,_tmpSummaryRequired,_tmpPermissions,_tmpServiceConfigSnapshot,_tmpConversationsIds,_tmpPrescriptionIds,_tmpSummaryIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the SQL at run time, with one `?` per element of ids, then binds each element as a
  // long. A null element binds NULL, which matches no prescription id. Rows whose status is 1 are
  // always excluded.
  @Override
  public List<PrescriptionEntity> getPrescriptionsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM prescription");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE prescription.id IN (");
    // The placeholder count equals the list size. Example: ids [4, 9] gives `IN (?,?)` with 4
    // bound at index 1 and 9 at index 2. An empty list gives `IN ()`, which SQLite accepts and
    // which matches no rows.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND prescription.status != 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDrugName = CursorUtil.getColumnIndexOrThrow(_cursor, "DRUG_NAME");
      final int _cursorIndexOfDose = CursorUtil.getColumnIndexOrThrow(_cursor, "dose");
      final int _cursorIndexOfMedicationFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "medication_frequency");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfFrequencyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency_unit");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfDurationUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_unit");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDrugId = CursorUtil.getColumnIndexOrThrow(_cursor, "drug_id");
      final int _cursorIndexOfDrugTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "drug_title");
      final List<PrescriptionEntity> _result = new ArrayList<PrescriptionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrescriptionEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final DrugEmbedded _tmpDrug;
        // The drug is rebuilt when either drug_id or drug_title is non-NULL; with both NULL the
        // prescription has no drug object.
        if (! (_cursor.isNull(_cursorIndexOfDrugId) && _cursor.isNull(_cursorIndexOfDrugTitle))) {
          final String _tmpId_1;
          _tmpId_1 = _cursor.getString(_cursorIndexOfDrugId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfDrugTitle);
          _tmpDrug = new DrugEmbedded(_tmpId_1,_tmpTitle);
        }  else  {
          _tmpDrug = null;
        }
        final String _tmpDrugName;
        _tmpDrugName = _cursor.getString(_cursorIndexOfDrugName);
        final String _tmpDose;
        _tmpDose = _cursor.getString(_cursorIndexOfDose);
        final int _tmpMedicationFrequency;
        _tmpMedicationFrequency = _cursor.getInt(_cursorIndexOfMedicationFrequency);
        final int _tmpFrequency;
        _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
        final int _tmpFrequencyUnit;
        _tmpFrequencyUnit = _cursor.getInt(_cursorIndexOfFrequencyUnit);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final int _tmpDurationUnit;
        _tmpDurationUnit = _cursor.getInt(_cursorIndexOfDurationUnit);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // The constructor order follows the entity, not the SELECT, so the drug object comes
        // second, ahead of the drug name.
        _item_1 = new PrescriptionEntity(_tmpId,_tmpDrug,_tmpDrugName,_tmpDose,_tmpMedicationFrequency,_tmpFrequency,_tmpFrequencyUnit,_tmpDuration,_tmpDurationUnit,_tmpComment,_tmpStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every summary linked to an appointment through the relation table, together with each
  // summary's diagnostics. The diagnostics are fetched in one batched query keyed by summary id
  // between the cursor's two passes. Returns an empty list when nothing is linked.
  @Override
  @SuppressWarnings("ConstantConditions")
  public List<SummaryRelation> getSummaryRelationsByApptId(final String appointmentId) {
    final String _sql = "\n"
            + "        SELECT summary.id,\n"
            + "               summary.author_id,\n"
            + "               summary.description,\n"
            + "               summary.referral,\n"
            + "               summary.height,\n"
            + "               summary.weight,\n"
            + "               summary.fever,\n"
            + "               summary.blood_pressure,\n"
            + "               summary.pulse,\n"
            + "               summary.other,\n"
            + "               summary.allergy,\n"
            + "               summary.additional_sensitivity,\n"
            + "               summary.background_diseases,\n"
            + "               summary.previous_hospitalizations,\n"
            + "               summary.general_state,\n"
            + "               summary.consult_reasons_and_general_complaints,\n"
            + "               summary.affected_body_area,\n"
            + "               summary.main_affected_areas,\n"
            + "               summary.main_primary_lesions,\n"
            + "               summary.secondary_lesions,\n"
            + "               summary.notes\n"
            + "        FROM summary INNER JOIN appointment_summary_relation\n"
            + "        ON summary.id = appointment_summary_relation.summary_id\n"
            + "        WHERE appointment_summary_relation.appointment_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "referral");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfFever = CursorUtil.getColumnIndexOrThrow(_cursor, "fever");
      final int _cursorIndexOfBloodPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_pressure");
      final int _cursorIndexOfPulse = CursorUtil.getColumnIndexOrThrow(_cursor, "pulse");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfAllergy = CursorUtil.getColumnIndexOrThrow(_cursor, "allergy");
      final int _cursorIndexOfAdditionalSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_sensitivity");
      final int _cursorIndexOfBackgroundDiseases = CursorUtil.getColumnIndexOrThrow(_cursor, "background_diseases");
      final int _cursorIndexOfPreviousHospitalizations = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_hospitalizations");
      final int _cursorIndexOfGeneralState = CursorUtil.getColumnIndexOrThrow(_cursor, "general_state");
      final int _cursorIndexOfConsultReasonsAndGeneralComplaints = CursorUtil.getColumnIndexOrThrow(_cursor, "consult_reasons_and_general_complaints");
      final int _cursorIndexOfAffectedBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "affected_body_area");
      final int _cursorIndexOfMainAffectedAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "main_affected_areas");
      final int _cursorIndexOfMainPrimaryLesions = CursorUtil.getColumnIndexOrThrow(_cursor, "main_primary_lesions");
      final int _cursorIndexOfSecondaryLesions = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_lesions");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      // Keys are summary ids read as longs. Every summary row gets an empty list first, so each
      // summary has a diagnostics list even when it has no diagnostic rows.
      final LongSparseArray<ArrayList<DiagnosticEntity>> _collectionDiagnostic = new LongSparseArray<ArrayList<DiagnosticEntity>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<DiagnosticEntity> _tmpDiagnosticRelation = _collectionDiagnostic.get(_tmpKey);
        if (_tmpDiagnosticRelation == null) {
          _tmpDiagnosticRelation = new ArrayList<DiagnosticEntity>();
          _collectionDiagnostic.put(_tmpKey, _tmpDiagnosticRelation);
        }
      }
      // Rewinds the cursor for the mapping pass, and the helper call that follows fills the seeded
      // lists in place.
      _cursor.moveToPosition(-1);
      __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(_collectionDiagnostic);
      // One SummaryRelation per joined row. A summary linked to the appointment twice in the
      // relation table would appear twice, sharing the same diagnostics list.
      final List<SummaryRelation> _result = new ArrayList<SummaryRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummaryRelation _item;
        final SummaryEntity _tmpSummary;
        // The summary is null only if all 21 selected columns are NULL. A row with just an id
        // still produces a SummaryEntity whose text fields and embedded groups are null.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReferral) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity) && _cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints) && _cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpAuthorId;
          _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final String _tmpReferral;
          _tmpReferral = _cursor.getString(_cursorIndexOfReferral);
          final VitalsEmbedded _tmpVitals;
          // Vitals become null only when all eight of their columns, from height to
          // additional_sensitivity, are NULL; one filled field is enough to create the object.
          if (! (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity))) {
            final String _tmpHeight;
            _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final String _tmpFever;
            _tmpFever = _cursor.getString(_cursorIndexOfFever);
            final String _tmpBloodPressure;
            _tmpBloodPressure = _cursor.getString(_cursorIndexOfBloodPressure);
            final String _tmpPulse;
            _tmpPulse = _cursor.getString(_cursorIndexOfPulse);
            final String _tmpOther;
            _tmpOther = _cursor.getString(_cursorIndexOfOther);
            final String _tmpAllergy;
            _tmpAllergy = _cursor.getString(_cursorIndexOfAllergy);
            final String _tmpAdditionalSensitivity;
            _tmpAdditionalSensitivity = _cursor.getString(_cursorIndexOfAdditionalSensitivity);
            _tmpVitals = new VitalsEmbedded(_tmpHeight,_tmpWeight,_tmpFever,_tmpBloodPressure,_tmpPulse,_tmpOther,_tmpAllergy,_tmpAdditionalSensitivity);
          }  else  {
            _tmpVitals = null;
          }
          final AnamnesisEmbedded _tmpAnamnesis;
          // The anamnesis group uses the four columns from background_diseases to consult reasons,
          // with the same all-NULL rule.
          if (! (_cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints))) {
            final String _tmpBackgroundDiseases;
            _tmpBackgroundDiseases = _cursor.getString(_cursorIndexOfBackgroundDiseases);
            final String _tmpPreviousHospitalizations;
            _tmpPreviousHospitalizations = _cursor.getString(_cursorIndexOfPreviousHospitalizations);
            final String _tmpGeneralState;
            _tmpGeneralState = _cursor.getString(_cursorIndexOfGeneralState);
            final String _tmpConsultReasonsAndGeneralComplaints;
            _tmpConsultReasonsAndGeneralComplaints = _cursor.getString(_cursorIndexOfConsultReasonsAndGeneralComplaints);
            _tmpAnamnesis = new AnamnesisEmbedded(_tmpBackgroundDiseases,_tmpPreviousHospitalizations,_tmpGeneralState,_tmpConsultReasonsAndGeneralComplaints);
          }  else  {
            _tmpAnamnesis = null;
          }
          final RashEmbedded _tmpRash;
          // The rash group covers five columns, ending with notes, with the same all-NULL rule.
          if (! (_cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes))) {
            final String _tmpAffectedBodyArea;
            _tmpAffectedBodyArea = _cursor.getString(_cursorIndexOfAffectedBodyArea);
            final String _tmpMainAffectedAreas;
            _tmpMainAffectedAreas = _cursor.getString(_cursorIndexOfMainAffectedAreas);
            final String _tmpMainPrimaryLesions;
            _tmpMainPrimaryLesions = _cursor.getString(_cursorIndexOfMainPrimaryLesions);
            final String _tmpSecondaryLesions;
            _tmpSecondaryLesions = _cursor.getString(_cursorIndexOfSecondaryLesions);
            final String _tmpNotes;
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            _tmpRash = new RashEmbedded(_tmpAffectedBodyArea,_tmpMainAffectedAreas,_tmpMainPrimaryLesions,_tmpSecondaryLesions,_tmpNotes);
          }  else  {
            _tmpRash = null;
          }
          _tmpSummary = new SummaryEntity(_tmpId,_tmpAuthorId,_tmpDescription,_tmpReferral,_tmpVitals,_tmpAnamnesis,_tmpRash);
        }  else  {
          _tmpSummary = null;
        }
        // Looks up diagnostics by this row's summary id. The fallback to a new empty list only
        // matters for keys missing from the seeded array.
        final ArrayList<DiagnosticEntity> _tmpDiagnosticsIds = _collectionDiagnostic.get(_cursor.getLong(_cursorIndexOfId));
        final ArrayList<DiagnosticEntity> _tmpDiagnostics;
        if (_tmpDiagnosticsIds != null) {
          _tmpDiagnostics = _tmpDiagnosticsIds;
        } else {
          _tmpDiagnostics = new ArrayList<DiagnosticEntity>();
        }
        _item = new SummaryRelation(_tmpSummary,_tmpDiagnostics);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Streams just the appointment id, re-queried whenever the appointment table changes. While the
  // row exists it emits the id; when the id has no row, that run emits nothing, so subscribers can
  // use it as an existence signal.
  @Override
  public Flowable<String> flowAppointmentIdById(final String appointmentId) {
    final String _sql = "\n"
            + "        SELECT appointment.id \n"
            + "        FROM appointment \n"
            + "        WHERE appointment.id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"appointment"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // The single selected column sits at index 0.
            _result = _cursor.getString(0);
          } else {
            _result = null;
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

  // Streams every appointment whose fetched_by equals userId and re-queries on each
  // appointment-table change. A null userId binds NULL, and `fetched_by = NULL` matches no rows,
  // so the stream then carries empty lists.
  @Override
  public Flowable<List<AppointmentEntity>> flowFetchedAppointmentsByUserId(final String userId) {
    final String _sql = "\n"
            + "        SELECT * FROM appointment\n"
            + "        WHERE fetched_by = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"appointment"}, new Callable<List<AppointmentEntity>>() {
      @Override
      public List<AppointmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAllowedConversationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_conversation_types");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfSummaryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_required");
          final int _cursorIndexOfPermissionList = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfStatusChangeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "status_change_timestamp");
          final int _cursorIndexOfCompletedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_timestamp");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfReopenedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reopened_timestamp");
          final int _cursorIndexOfFilePrerequisiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "file_prerequisite_status");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "appt_group_id");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_room_id");
          final int _cursorIndexOfFetchedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_by");
          final int _cursorIndexOfFetchedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_timestamp");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_end_time");
          final int _cursorIndexOfScheduleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_status");
          final int _cursorIndexOfSummaryTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_template_type");
          final int _cursorIndexOfPrescriptionTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_template_type");
          // Each run builds a new list, and an empty result is an empty list rather than null, so
          // the stream emits even when no rows match.
          final List<AppointmentEntity> _result = new ArrayList<AppointmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppointmentEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpExternalId;
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final List<Integer> _tmpAllowedConversationTypes;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAllowedConversationTypes);
            _tmpAllowedConversationTypes = IntConverter.toInts(_tmp);
            final int _tmpServiceId;
            _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
            final boolean _tmpSummaryRequired;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSummaryRequired);
            _tmpSummaryRequired = _tmp_1 != 0;
            final List<PermissionEmbedded> _tmpPermissionList;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPermissionList);
            _tmpPermissionList = PermissionEmbeddedConverter.toPermissionEmbeddedes(_tmp_2);
            final double _tmpStatusChangeTime;
            _tmpStatusChangeTime = _cursor.getDouble(_cursorIndexOfStatusChangeTime);
            final double _tmpCompletedTimestamp;
            _tmpCompletedTimestamp = _cursor.getDouble(_cursorIndexOfCompletedTimestamp);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            final String _tmpListType;
            _tmpListType = _cursor.getString(_cursorIndexOfListType);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final double _tmpCreatedTimestamp;
            _tmpCreatedTimestamp = _cursor.getDouble(_cursorIndexOfCreatedTimestamp);
            final double _tmpReopenedTimestamp;
            _tmpReopenedTimestamp = _cursor.getDouble(_cursorIndexOfReopenedTimestamp);
            final FilePrerequisiteStatusEnum _tmpFilePrerequisiteStatus;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfFilePrerequisiteStatus);
            _tmpFilePrerequisiteStatus = FilePrerequisiteStatusEnumConverter.to(_tmp_3);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final int _tmpSubjectId;
            _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
            final String _tmpChatRoomId;
            _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
            final AppointmentAttributesEmbedded _tmpAttributes;
            // Uses the same all-NULL rule for attributes as flowAppointmentById. A row returned by
            // this query has fetched_by equal to userId, so its attributes object is always
            // non-null.
            if (! (_cursor.isNull(_cursorIndexOfFetchedByUserId) && _cursor.isNull(_cursorIndexOfFetchedTimestamp))) {
              final String _tmpFetchedByUserId;
              _tmpFetchedByUserId = _cursor.getString(_cursorIndexOfFetchedByUserId);
              final double _tmpFetchedTimestamp;
              _tmpFetchedTimestamp = _cursor.getDouble(_cursorIndexOfFetchedTimestamp);
              _tmpAttributes = new AppointmentAttributesEmbedded(_tmpFetchedByUserId,_tmpFetchedTimestamp);
            }  else  {
              _tmpAttributes = null;
            }
            final ScheduleEmbedded _tmpSchedule;
            // A partially NULL schedule still yields a ScheduleEmbedded, with 0 in place of each
            // NULL field.
            if (! (_cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfScheduleStatus))) {
              final double _tmpStartTime;
              _tmpStartTime = _cursor.getDouble(_cursorIndexOfStartTime);
              final double _tmpEndTime;
              _tmpEndTime = _cursor.getDouble(_cursorIndexOfEndTime);
              final int _tmpStatus_1;
              _tmpStatus_1 = _cursor.getInt(_cursorIndexOfScheduleStatus);
              _tmpSchedule = new ScheduleEmbedded(_tmpStartTime,_tmpEndTime,_tmpStatus_1);
            }  else  {
              _tmpSchedule = null;
            }
            final ServiceConfigSnapshotEmbedded _tmpServiceConfigSnapshot;
            if (! (_cursor.isNull(_cursorIndexOfSummaryTemplateType) && _cursor.isNull(_cursorIndexOfPrescriptionTemplateType))) {
              final String _tmpSummaryTemplateType;
              _tmpSummaryTemplateType = _cursor.getString(_cursorIndexOfSummaryTemplateType);
              final String _tmpPrescriptionTemplateType;
              _tmpPrescriptionTemplateType = _cursor.getString(_cursorIndexOfPrescriptionTemplateType);
              _tmpServiceConfigSnapshot = new ServiceConfigSnapshotEmbedded(_tmpSummaryTemplateType,_tmpPrescriptionTemplateType);
            }  else  {
              _tmpServiceConfigSnapshot = null;
            }
            // Arguments follow the constructor's order, so this call must change together with the
            // identical one in flowAppointmentById.
            _item = new AppointmentEntity(_tmpId,_tmpExternalId,_tmpStatus,_tmpAllowedConversationTypes,_tmpAttributes,_tmpSchedule,_tmpServiceId,_tmpSummaryRequired,_tmpPermissionList,_tmpStatusChangeTime,_tmpCompletedTimestamp,_tmpVersion,_tmpListType,_tmpServiceConfigSnapshot,_tmpPriority,_tmpCreatedTimestamp,_tmpReopenedTimestamp,_tmpFilePrerequisiteStatus,_tmpGroupId,_tmpSubjectId,_tmpChatRoomId);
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

  // The integer is compared with LIKE. With no `%` or `_` in a number, LIKE acts as a text
  // equality test, so 12 matches a stored 12 but not 120.
  @Override
  public List<String> getAppointmentsIdsByService(final int serviceId) {
    final String _sql = "SELECT appointment.id FROM appointment WHERE appointment.service_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each row contributes its id from column 0; duplicates cannot occur because `id` is the row
      // key.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // groupId is used as a LIKE pattern. A `%` or `_` inside it acts as a wildcard, and ASCII
  // letters match regardless of case. A null groupId binds NULL and matches nothing.
  @Override
  public List<String> getAppointmentsIdsByGroup(final String groupId) {
    final String _sql = "SELECT appointment.id FROM appointment WHERE appointment.appt_group_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Appends conversation statuses to the list stored under each appointment id. The map's lists
  // are changed in place, which is how results reach the caller. Does nothing for an empty map.
  private void __fetchRelationshipconversationAsjavaLangInteger(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Key sets larger than Room's bind-parameter limit are split into chunks, and each chunk
    // recurses. Example: with a limit of 999, 2100 keys run as three queries of 999, 999 and 102
    // keys. Each chunk holds the caller's own list objects, so results still land in the original
    // map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipconversationAsjavaLangInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; without this, keys beyond the final full chunk would never
      // be queried.
      if (_tmpIndex > 0) {
        __fetchRelationshipconversationAsjavaLangInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the relation table to the conversation table and returns each conversation's status
    // next to the appointment id it is linked to. The column positions are fixed by this SELECT:
    // status at 0, appointment_id at 1.
    _stringBuilder.append("SELECT `conversation`.`status` AS `status`,_junction.`appointment_id` FROM `appointment_conversation_relation` AS _junction INNER JOIN `conversation` ON (_junction.`conversation_id` = `conversation`.`id`) WHERE _junction.`appointment_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, and the loop below binds the keys in the same order as the key
    // set's iteration.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // column 1 is _junction.appointment_id
      final int _itemKeyIndex = 1;
      final int _cursorIndexOfStatus = 0;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        // Rows whose appointment id is not a key in the map are skipped. A NULL status is added as
        // a null element, so the list keeps one entry per linked conversation.
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfStatus);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends the prescription ids linked to each appointment id. It chunks, binds and fills the map
  // exactly like the conversation helper, but reads only the relation table.
  private void __fetchRelationshipappointmentPrescriptionRelationAsjavaLangInteger(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Uses the same chunking by the bind-parameter limit as above, with recursive calls sharing
    // the original lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentPrescriptionRelationAsjavaLangInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentPrescriptionRelationAsjavaLangInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `prescription_id`,`appointment_id` FROM `appointment_prescription_relation` WHERE `appointment_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name. If it is absent, the method returns early and every
      // list stays empty; the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // prescription_id is the first selected column, so it is read by position.
      final int _cursorIndexOfPrescriptionId = 0;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        // A row is appended only when its appointment id is a key in the map; a NULL
        // prescription_id becomes a null element.
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfPrescriptionId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfPrescriptionId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends summary ids linked to each appointment id through the relation table, using the same
  // empty check, chunking and fill-in-place approach as the prescription helper.
  private void __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `summary_id`,`appointment_id` FROM `appointment_summary_relation` WHERE `appointment_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the appointment_id column is missing, the method returns with the lists untouched,
      // still empty from the caller's seeding pass.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // summary_id is the first selected column, so it is read by position.
      final int _cursorIndexOfSummaryId = 0;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfSummaryId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfSummaryId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads diagnostic rows for each summary id in the array and appends them to that id's list. The
  // keys are longs, bound with bindLong, and the array's value lists are changed in place.
  private void __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(
      final LongSparseArray<ArrayList<DiagnosticEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks keys by the bind-parameter limit in the same way as the string-keyed helpers, using a
    // LongSparseArray of the same capacity for each chunk.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DiagnosticEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DiagnosticEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DiagnosticEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `summary_id`,`description`,`note`,`id` FROM `diagnostic` WHERE `summary_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Iterates by position rather than over a key set, so the i-th placeholder gets the i-th key
    // in the array's order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "summary_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each field column is looked up separately. A missing column falls back to 0 for summary_id
      // and null for the texts, instead of throwing.
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndex(_cursor, "summary_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DiagnosticEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DiagnosticEntity _item_1;
          final int _tmpSummaryId;
          if (_cursorIndexOfSummaryId == -1) {
            _tmpSummaryId = 0;
          } else {
            _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpNote;
          if (_cursorIndexOfNote == -1) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          // The constructor takes only summary id, description and note, so the row id is applied
          // afterwards through setId, and only when the id column is present. A NULL id stays null
          // on the entity.
          _item_1 = new DiagnosticEntity(_tmpSummaryId,_tmpDescription,_tmpNote);
          if (_cursorIndexOfId != -1) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
