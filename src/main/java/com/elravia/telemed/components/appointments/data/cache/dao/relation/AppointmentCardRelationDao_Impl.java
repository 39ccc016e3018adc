/*
 * Reads appointment cards and their related records from the local Room/SQLite cache and assembles
 * them into nested relation objects. The two card queries walk the appointment cursor twice. The
 * first pass collects each row's join keys into per-relation maps of empty lists. The private
 * __fetchRelationship helpers then batch-load the child rows and append them to those lists in
 * place. The second pass builds one AppointmentCardRelation per row from the filled lists. Helpers
 * split oversized key sets into chunks of at most RoomDatabase.MAX_BIND_PARAMETER_CNT and nest
 * further, from group to partial group to subject to user. The getChunked and getFull overrides
 * run the interface's DefaultImpls bodies inside one database transaction.
 */
package com.elravia.telemed.components.appointments.data.cache.dao.relation;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.elravia.telemed.components.appointments.data.cache.db.converter.IntConverter;
import com.elravia.telemed.components.appointments.data.cache.db.converter.OrgNodeListItemEmbeddedConverter;
import com.elravia.telemed.components.appointments.data.cache.db.converter.PermissionEmbeddedConverter;
import com.elravia.telemed.components.appointments.data.cache.db.converter.appointment.FilePrerequisiteStatusEnumConverter;
import com.elravia.telemed.components.appointments.data.cache.db.converter.service.CancellationMethodEnumConverter;
import com.elravia.telemed.components.appointments.data.cache.db.converter.service.FilesPrerequisitesModelEnumConverter;
import com.elravia.telemed.components.appointments.data.cache.entity.AnamnesisEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentAttributesEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.FilesPrerequisitesAttributesEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.FilesPrerequisitesConfigEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.PredictiveDialerConfigEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.RashEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ScheduleEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigSnapshotEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation;
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.VitalsEmbedded;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentCardRelation;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupPartialRelation;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupRelation;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentSubjectRelation;
import com.elravia.telemed.components.appointments.data.cache.relation_model.ConversationCardRelation;
import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum;
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum;
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum;
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum;
import com.elravia.telemed.components.file_manager.data.cache.converter.FileStatusEnumConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * DAO implementation bound to a single RoomDatabase. Nothing is cached between calls: every query
 * method acquires its own statement and cursor and closes them before returning, so the methods
 * can be called in any order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppointmentCardRelationDao_Impl implements AppointmentCardRelationDao {
  // Handle used for every query and for the transaction wrappers. It is passed in by the
  // constructor and never replaced.
  private final RoomDatabase db;

  // Instance converter used only when file metadata rows are mapped. Every other converter in this
  // class is called through static methods.
  private final FileStatusEnumConverter fileStatusEnumConverter = new FileStatusEnumConverter();

  public AppointmentCardRelationDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // Runs the interface's default body for chunked card loading inside a transaction.
  // setTransactionSuccessful is reached only when that body returns normally. If it throws,
  // endTransaction in the finally block ends the transaction without marking it successful, and
  // the exception propagates to the caller.
  @Override
  public List<AppointmentCardRelation> getChunkedAppointmentCardRelationByIds(
      final List<String> appointmentIds) {
    // The transaction is started before the try block so that endTransaction only runs once
    // beginTransaction has succeeded and every begin is paired with exactly one end.
    db.beginTransaction();
    try {
      List<AppointmentCardRelation> _result =AppointmentCardRelationDao.DefaultImpls.getChunkedAppointmentCardRelationByIds(AppointmentCardRelationDao_Impl.this, appointmentIds);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Same transaction wrapper as above, for loading appointment subjects by integer subject ids
  // through the default body.
  @Override
  public List<AppointmentSubjectEntity> getChunkedAppSubjectByIds(final List<Integer> ids) {
    db.beginTransaction();
    try {
      List<AppointmentSubjectEntity> _result =AppointmentCardRelationDao.DefaultImpls.getChunkedAppSubjectByIds(AppointmentCardRelationDao_Impl.this, ids);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Transaction wrapper around the default body that loads conversation card rows for a list of
  // integer conversation ids.
  @Override
  public List<ConversationCardRelation> getChunkedConversationCardByIds(final List<Integer> ids) {
    db.beginTransaction();
    try {
      List<ConversationCardRelation> _result =AppointmentCardRelationDao.DefaultImpls.getChunkedConversationCardByIds(AppointmentCardRelationDao_Impl.this, ids);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Transaction wrapper around the default body that loads user rows for a list of string ids.
  @Override
  public List<UserEntity> getChunkedUserByIds(final List<String> ids) {
    db.beginTransaction();
    try {
      List<UserEntity> _result =AppointmentCardRelationDao.DefaultImpls.getChunkedUserByIds(AppointmentCardRelationDao_Impl.this, ids);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Transaction wrapper around the default body that loads external user rows for a list of string
  // ids.
  @Override
  public List<ExternalUserEntity> getChunkedExternalUsersByIds(final List<String> ids) {
    db.beginTransaction();
    try {
      List<ExternalUserEntity> _result =AppointmentCardRelationDao.DefaultImpls.getChunkedExternalUsersByIds(AppointmentCardRelationDao_Impl.this, ids);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Transaction wrapper around the default body that maps conversation ids to participant ids. The
  // result is a flat list of integers, not grouped per conversation.
  @Override
  public List<Integer> getChunkedParticipantIdsByConversationIds(final List<Integer> ids) {
    db.beginTransaction();
    try {
      List<Integer> _result =AppointmentCardRelationDao.DefaultImpls.getChunkedParticipantIdsByConversationIds(AppointmentCardRelationDao_Impl.this, ids);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Transaction wrapper around the default body that filters a list of long prescription ids.
  @Override
  public List<Long> getChunkedRelevantPrescriptionIds(final List<Long> ids) {
    db.beginTransaction();
    try {
      List<Long> _result =AppointmentCardRelationDao.DefaultImpls.getChunkedRelevantPrescriptionIds(AppointmentCardRelationDao_Impl.this, ids);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Transaction wrapper around the default body that loads summary relations, each with its
  // diagnostics, by integer id.
  @Override
  public List<SummaryRelation> getChunkedSummaryRelationsByIds(final List<Integer> ids) {
    db.beginTransaction();
    try {
      List<SummaryRelation> _result =AppointmentCardRelationDao.DefaultImpls.getChunkedSummaryRelationsByIds(AppointmentCardRelationDao_Impl.this, ids);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Transaction wrapper around the default body that loads full card relations for a list of
  // appointment ids. It is overloaded with the rowid-range version below.
  @Override
  public List<AppointmentCardRelation> getFullAppointmentCardRelations(
      final List<String> appointmentIds) {
    db.beginTransaction();
    try {
      List<AppointmentCardRelation> _result =AppointmentCardRelationDao.DefaultImpls.getFullAppointmentCardRelations(AppointmentCardRelationDao_Impl.this, appointmentIds);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Transaction wrapper around the default body that loads full card relations for a range given
  // as two int bounds.
  @Override
  public List<AppointmentCardRelation> getFullAppointmentCardRelations(final int from,
      final int to) {
    db.beginTransaction();
    try {
      List<AppointmentCardRelation> _result =AppointmentCardRelationDao.DefaultImpls.getFullAppointmentCardRelations(AppointmentCardRelationDao_Impl.this, from, to);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Loads cards for the given appointment ids in two passes over one cursor, so that each child
  // relation costs one batched query per chunk of keys rather than one query per appointment. Rows
  // come back in the order SQLite returns them, not in the order of the input list. Ids with no
  // matching row produce no card.
  @Override
  public List<AppointmentCardRelation> getAppointmentCardRelationByIds(final List<String> appointmentIds) {
    // Builds the IN clause with one placeholder per input id. For example, ids ["a","b"] give
    // "SELECT * FROM appointment WHERE id IN (?,?)" and an argument count of 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM appointment WHERE id IN (");
    final int _inputSize = appointmentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Takes a statement from Room's pool sized for the bound arguments. The finally block releases
    // it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order starting at index 1. A null element is bound as SQL NULL, which
    // never equals a value in an IN test, so it matches no row.
    for (String _item : appointmentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Room check that this blocking query is not being issued from inside a suspending
    // transaction.
    db.assertNotSuspendingTransaction();
    // The true flag lets DBUtil copy the result into memory. That matters here because the cursor
    // is rewound and read a second time after several other queries have run.
    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
    try {
      // The OrThrow variant throws when a column is absent, because the appointment row is
      // mandatory. The relation helpers instead use getColumnIndex and fall back to defaults on
      // -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAllowedConversationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_conversation_types");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfSummaryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_required");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfStatusChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "status_change_timestamp");
      final int _cursorIndexOfCompletedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_timestamp");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
      final int _cursorIndexOfReopenedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reopened_timestamp");
      final int _cursorIndexOfFilePrerequisiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "file_prerequisite_status");
      final int _cursorIndexOfApptGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "appt_group_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_room_id");
      final int _cursorIndexOfFetchedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_by");
      final int _cursorIndexOfFetchedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_timestamp");
      final int _cursorIndexOfScheduleStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_start_time");
      final int _cursorIndexOfScheduleEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_end_time");
      final int _cursorIndexOfScheduleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_status");
      final int _cursorIndexOfSummaryTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_template_type");
      final int _cursorIndexOfPrescriptionTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_template_type");
      // One map per relation, keyed by the parent value that relation joins on. service_id and
      // subject_id are long keys, appt_group_id is a string key, and the other five maps are keyed
      // by the appointment's own id. Each value list is filled later by the matching helper.
      final LongSparseArray<ArrayList<ServiceEntity>> _collectionService = new LongSparseArray<ArrayList<ServiceEntity>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionParticipants = new ArrayMap<String, ArrayList<Integer>>();
      final LongSparseArray<ArrayList<AppointmentSubjectRelation>> _collectionAppointmentSubjects = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionConversations = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<FileMetaDataEntity>> _collectionFiles = new ArrayMap<String, ArrayList<FileMetaDataEntity>>();
      final ArrayMap<String, ArrayList<Long>> _collectionPrescriptions = new ArrayMap<String, ArrayList<Long>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionSummaries = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<AppointmentGroupRelation>> _collectionGroupRelations = new ArrayMap<String, ArrayList<AppointmentGroupRelation>>();
      // The first pass only registers keys. Rows sharing a key share one list, so two appointments
      // with service_id 7 produce one entry for 7, and both cards later receive the same
      // ServiceEntity list instance.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfServiceId);
        if (_collectionService.get(_tmpKey) == null) {
          _collectionService.put(_tmpKey, new ArrayList<ServiceEntity>());
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        if (_collectionParticipants.get(_tmpKey_1) == null) {
          _collectionParticipants.put(_tmpKey_1, new ArrayList<Integer>());
        }
        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSubjectId);
        if (_collectionAppointmentSubjects.get(_tmpKey_2) == null) {
          _collectionAppointmentSubjects.put(_tmpKey_2, new ArrayList<AppointmentSubjectRelation>());
        }
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
        if (_collectionConversations.get(_tmpKey_3) == null) {
          _collectionConversations.put(_tmpKey_3, new ArrayList<Integer>());
        }
        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
        if (_collectionFiles.get(_tmpKey_4) == null) {
          _collectionFiles.put(_tmpKey_4, new ArrayList<FileMetaDataEntity>());
        }
        final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
        if (_collectionPrescriptions.get(_tmpKey_5) == null) {
          _collectionPrescriptions.put(_tmpKey_5, new ArrayList<Long>());
        }
        final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
        if (_collectionSummaries.get(_tmpKey_6) == null) {
          _collectionSummaries.put(_tmpKey_6, new ArrayList<Integer>());
        }
        // Rows without a group id are not registered, so NULL is never bound into the group query.
        // Their cards get a fresh empty group list in the second pass.
        if (!_cursor.isNull(_cursorIndexOfApptGroupId)) {
          final String _tmpKey_7 = _cursor.getString(_cursorIndexOfApptGroupId);
          if (_collectionGroupRelations.get(_tmpKey_7) == null) {
            _collectionGroupRelations.put(_tmpKey_7, new ArrayList<AppointmentGroupRelation>());
          }
        }
      }
      // Rewinds to before the first row so that the second moveToNext loop starts again at row 0.
      _cursor.moveToPosition(-1);
      // All eight helpers must finish before the second pass, because that pass only picks up the
      // lists they fill. The helpers do not depend on each other, so their order among themselves
      // is free.
      __fetchRelationshipservicesAsServicEstate(_collectionService);
      __fetchRelationshipappointmentParticipantRelationAsInteger(_collectionParticipants);
      __fetchRelationshipappointmentSubjectAsAppointmentSubject_3(_collectionAppointmentSubjects);
      __fetchRelationshipappointmentConversationRelationAsInteger(_collectionConversations);
      __fetchRelationshipappointmentFileMetaDataRelationAsFileMetaDataEnt(_collectionFiles);
      __fetchRelationshipappointmentPrescriptionRelationAsLong(_collectionPrescriptions);
      __fetchRelationshipappointmentSummaryRelationAsInteger_1(_collectionSummaries);
      __fetchRelationshipappointmentGroupAsGroupRelation(_collectionGroupRelations);
      final List<AppointmentCardRelation> _result;
      // Preallocates one slot per appointment row. Exactly one card is added per row.
      _result = new ArrayList<AppointmentCardRelation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppointmentEntity _tmpAppointmentEntity;
        // The entity is null only when all 25 appointment columns are NULL. Any single non-null
        // column is enough to build it.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAllowedConversationTypes) && _cursor.isNull(_cursorIndexOfServiceId) && _cursor.isNull(_cursorIndexOfSummaryRequired) && _cursor.isNull(_cursorIndexOfPermissions) && _cursor.isNull(_cursorIndexOfStatusChangeTimestamp) && _cursor.isNull(_cursorIndexOfCompletedTimestamp) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfListType) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCreatedTimestamp) && _cursor.isNull(_cursorIndexOfReopenedTimestamp) && _cursor.isNull(_cursorIndexOfFilePrerequisiteStatus) && _cursor.isNull(_cursorIndexOfApptGroupId) && _cursor.isNull(_cursorIndexOfSubjectId) && _cursor.isNull(_cursorIndexOfChatRoomId) && _cursor.isNull(_cursorIndexOfFetchedBy) && _cursor.isNull(_cursorIndexOfFetchedTimestamp) && _cursor.isNull(_cursorIndexOfScheduleStartTime) && _cursor.isNull(_cursorIndexOfScheduleEndTime) && _cursor.isNull(_cursorIndexOfScheduleStatus) && _cursor.isNull(_cursorIndexOfSummaryTemplateType) && _cursor.isNull(_cursorIndexOfPrescriptionTemplateType)) {
          _tmpAppointmentEntity = null;
        } else {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpExternalId;
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          final List<Integer> _tmpAllowedConversationTypes;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfAllowedConversationTypes);
          // The stored text of allowed_conversation_types is turned into a list of integers by
          // IntConverter.
          _tmpAllowedConversationTypes = IntConverter.toInts(_tmp);
          final int _tmpServiceId;
          _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
          final boolean _tmpSummaryRequired;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfSummaryRequired);
          // Stored as an integer flag: 0 maps to false, and any other value, such as 1 or 2, maps
          // to true.
          _tmpSummaryRequired = _tmp_1 != 0;
          final List<PermissionEmbedded> _tmpPermissions;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfPermissions);
          // Permissions are stored as one text column and expanded into a list by the permission
          // converter.
          _tmpPermissions = PermissionEmbeddedConverter.toPermissionEmbeddedes(_tmp_2);
          final double _tmpStatusChangeTimestamp;
          _tmpStatusChangeTimestamp = _cursor.getDouble(_cursorIndexOfStatusChangeTimestamp);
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
          final FilePrerequisiteStatusEnum _tmpFilePrerequisiteStatusAs;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfFilePrerequisiteStatus);
          // The prerequisite status is stored as text and mapped to the enum by its converter.
          _tmpFilePrerequisiteStatusAs = FilePrerequisiteStatusEnumConverter.to(_tmp_3);
          final String _tmpApptGroupId;
          // Only the group id is null-checked among the direct fields. A NULL here gives a null id
          // rather than whatever getString would return.
          if (_cursor.isNull(_cursorIndexOfApptGroupId)) {
            _tmpApptGroupId = null;
          } else {
            _tmpApptGroupId = _cursor.getString(_cursorIndexOfApptGroupId);
          }
          final int _tmpSubjectId;
          _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
          final String _tmpChatRoomId;
          _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
          final AppointmentAttributesEmbedded _tmpAttributes;
          // Attributes are built when at least one of the two fetched columns is non-null. For
          // example, fetched_by NULL with a timestamp present still yields an attributes object;
          // both NULL yields null.
          if (_cursor.isNull(_cursorIndexOfFetchedBy) && _cursor.isNull(_cursorIndexOfFetchedTimestamp)) {
            _tmpAttributes = null;
          } else {
            final String _tmpFetchedBy;
            _tmpFetchedBy = _cursor.getString(_cursorIndexOfFetchedBy);
            final double _tmpFetchedTimestamp;
            _tmpFetchedTimestamp = _cursor.getDouble(_cursorIndexOfFetchedTimestamp);
            _tmpAttributes = new AppointmentAttributesEmbedded(_tmpFetchedBy,_tmpFetchedTimestamp);
          }
          final ScheduleEmbedded _tmpSchedule;
          // The schedule follows the same rule over its three columns: it is null only when start,
          // end and status are all NULL.
          if (_cursor.isNull(_cursorIndexOfScheduleStartTime) && _cursor.isNull(_cursorIndexOfScheduleEndTime) && _cursor.isNull(_cursorIndexOfScheduleStatus)) {
            _tmpSchedule = null;
          } else {
            final double _tmpStartTime;
            _tmpStartTime = _cursor.getDouble(_cursorIndexOfScheduleStartTime);
            final double _tmpEndTime;
            _tmpEndTime = _cursor.getDouble(_cursorIndexOfScheduleEndTime);
            final int _tmpStatus_1;
            _tmpStatus_1 = _cursor.getInt(_cursorIndexOfScheduleStatus);
            _tmpSchedule = new ScheduleEmbedded(_tmpStartTime,_tmpEndTime,_tmpStatus_1);
          }
          final ServiceConfigSnapshotEmbedded _tmpServiceConfigSnapshot;
          // The service config snapshot is null only when both template type columns are NULL.
          if (_cursor.isNull(_cursorIndexOfSummaryTemplateType) && _cursor.isNull(_cursorIndexOfPrescriptionTemplateType)) {
            _tmpServiceConfigSnapshot = null;
          } else {
            final String _tmpSummaryTemplateType;
            _tmpSummaryTemplateType = _cursor.getString(_cursorIndexOfSummaryTemplateType);
            final String _tmpPrescriptionTemplateType;
            _tmpPrescriptionTemplateType = _cursor.getString(_cursorIndexOfPrescriptionTemplateType);
            _tmpServiceConfigSnapshot = new ServiceConfigSnapshotEmbedded(_tmpSummaryTemplateType,_tmpPrescriptionTemplateType);
          }
          // The constructor order differs from the column order. attributes and schedule follow
          // allowed types, and the snapshot sits between list type and priority, so new columns
          // must be inserted at the matching argument position.
          _tmpAppointmentEntity = new AppointmentEntity(_tmpId,_tmpExternalId,_tmpStatus,_tmpAllowedConversationTypes,_tmpAttributes,_tmpSchedule,_tmpServiceId,_tmpSummaryRequired,_tmpPermissions,_tmpStatusChangeTimestamp,_tmpCompletedTimestamp,_tmpVersion,_tmpListType,_tmpServiceConfigSnapshot,_tmpPriority,_tmpCreatedTimestamp,_tmpReopenedTimestamp,_tmpFilePrerequisiteStatusAs,_tmpApptGroupId,_tmpSubjectId,_tmpChatRoomId);
        }
        final ArrayList<ServiceEntity> _tmpServicesCollection;
        final long _tmpKey_8;
        // The key is read again from the cursor rather than from the entity, because the entity
        // may be null. Every key was registered in the first pass, so the lookup normally hits;
        // the empty-list fallback covers a miss.
        _tmpKey_8 = _cursor.getLong(_cursorIndexOfServiceId);
        final ArrayList<ServiceEntity> _tmp_4 = _collectionService.get(_tmpKey_8);
        if (_tmp_4 != null) {
          _tmpServicesCollection = _tmp_4;
        } else {
          _tmpServicesCollection = new ArrayList<ServiceEntity>();
        }
        final ArrayList<Integer> _tmpParticipantsCollection;
        final String _tmpKey_9;
        // Participants, conversations, files, prescriptions and summaries are all looked up by the
        // appointment's own id. Each card therefore receives the list filled for that exact id.
        _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Integer> _tmp_5 = _collectionParticipants.get(_tmpKey_9);
        if (_tmp_5 != null) {
          _tmpParticipantsCollection = _tmp_5;
        } else {
          _tmpParticipantsCollection = new ArrayList<Integer>();
        }
        final ArrayList<AppointmentSubjectRelation> _tmpAppointmentSubjectsCollection;
        final long _tmpKey_10;
        _tmpKey_10 = _cursor.getLong(_cursorIndexOfSubjectId);
        final ArrayList<AppointmentSubjectRelation> _tmp_6 = _collectionAppointmentSubjects.get(_tmpKey_10);
        if (_tmp_6 != null) {
          _tmpAppointmentSubjectsCollection = _tmp_6;
        } else {
          _tmpAppointmentSubjectsCollection = new ArrayList<AppointmentSubjectRelation>();
        }
        final ArrayList<Integer> _tmpConversationsCollection;
        final String _tmpKey_11;
        _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Integer> _tmp_7 = _collectionConversations.get(_tmpKey_11);
        if (_tmp_7 != null) {
          _tmpConversationsCollection = _tmp_7;
        } else {
          _tmpConversationsCollection = new ArrayList<Integer>();
        }
        final ArrayList<FileMetaDataEntity> _tmpFilesCollection;
        final String _tmpKey_12;
        _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<FileMetaDataEntity> _tmp_8 = _collectionFiles.get(_tmpKey_12);
        if (_tmp_8 != null) {
          _tmpFilesCollection = _tmp_8;
        } else {
          _tmpFilesCollection = new ArrayList<FileMetaDataEntity>();
        }
        final ArrayList<Long> _tmpPrescriptionsCollection;
        final String _tmpKey_13;
        _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Long> _tmp_9 = _collectionPrescriptions.get(_tmpKey_13);
        if (_tmp_9 != null) {
          _tmpPrescriptionsCollection = _tmp_9;
        } else {
          _tmpPrescriptionsCollection = new ArrayList<Long>();
        }
        final ArrayList<Integer> _tmpSummariesCollection;
        final String _tmpKey_14;
        _tmpKey_14 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Integer> _tmp_10 = _collectionSummaries.get(_tmpKey_14);
        if (_tmp_10 != null) {
          _tmpSummariesCollection = _tmp_10;
        } else {
          _tmpSummariesCollection = new ArrayList<Integer>();
        }
        final ArrayList<AppointmentGroupRelation> _tmpGroupsCollection;
        // A NULL group id gets its own new empty list instead of any shared one, matching the
        // first pass, which never registered it.
        if (!_cursor.isNull(_cursorIndexOfApptGroupId)) {
          final String _tmpKey_15;
          _tmpKey_15 = _cursor.getString(_cursorIndexOfApptGroupId);
          final ArrayList<AppointmentGroupRelation> _tmp_11 = _collectionGroupRelations.get(_tmpKey_15);
          if (_tmp_11 != null) {
            _tmpGroupsCollection = _tmp_11;
          } else {
            _tmpGroupsCollection = new ArrayList<AppointmentGroupRelation>();
          }
        } else {
          _tmpGroupsCollection = new ArrayList<AppointmentGroupRelation>();
        }
        // Card fields are passed in the same order the relation maps were declared.
        _result.add(new AppointmentCardRelation(_tmpAppointmentEntity,_tmpServicesCollection,_tmpParticipantsCollection,_tmpAppointmentSubjectsCollection,_tmpConversationsCollection,_tmpFilesCollection,_tmpPrescriptionsCollection,_tmpSummariesCollection,_tmpGroupsCollection));
      }
      return _result;
    } finally {
      // Runs on success and on any exception, closing the cursor and then returning the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Loads cards for appointments whose SQLite rowid lies in the half-open range (from, to]. For
  // example, from 0 and to 50 selects rowids 1 to 50, and successive calls with (0,50) and
  // (50,100) cover each rowid exactly once. Apart from the WHERE clause, assembly is the same as
  // in the id-based version above.
  @Override
  public List<AppointmentCardRelation> getAppointmentCardRelations(final int from,
      final int to) {
    final String _sql = "SELECT * FROM appointment WHERE rowid > ? AND rowid <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int bounds are widened to long for binding. If from is greater than or equal to to, no
    // row matches and an empty list is returned.
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    db.assertNotSuspendingTransaction();
    // The cursor is read twice, so DBUtil may copy it here as well.
    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAllowedConversationTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_conversation_types");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfSummaryRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_required");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfStatusChangeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "status_change_timestamp");
      final int _cursorIndexOfCompletedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_timestamp");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
      final int _cursorIndexOfReopenedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reopened_timestamp");
      final int _cursorIndexOfFilePrerequisiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "file_prerequisite_status");
      final int _cursorIndexOfApptGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "appt_group_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_room_id");
      final int _cursorIndexOfFetchedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_by");
      final int _cursorIndexOfFetchedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_timestamp");
      final int _cursorIndexOfScheduleStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_start_time");
      final int _cursorIndexOfScheduleEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_end_time");
      final int _cursorIndexOfScheduleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_status");
      final int _cursorIndexOfSummaryTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_template_type");
      final int _cursorIndexOfPrescriptionTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_template_type");
      final LongSparseArray<ArrayList<ServiceEntity>> _collectionService = new LongSparseArray<ArrayList<ServiceEntity>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionParticipants = new ArrayMap<String, ArrayList<Integer>>();
      final LongSparseArray<ArrayList<AppointmentSubjectRelation>> _collectionAppointmentSubjects = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionConversations = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<FileMetaDataEntity>> _collectionFiles = new ArrayMap<String, ArrayList<FileMetaDataEntity>>();
      final ArrayMap<String, ArrayList<Long>> _collectionPrescriptions = new ArrayMap<String, ArrayList<Long>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionSummaries = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<AppointmentGroupRelation>> _collectionGroupRelations = new ArrayMap<String, ArrayList<AppointmentGroupRelation>>();
      // The first pass registers keys per relation exactly as in the id-based query; duplicate
      // keys again share one list.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfServiceId);
        if (_collectionService.get(_tmpKey) == null) {
          _collectionService.put(_tmpKey, new ArrayList<ServiceEntity>());
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        if (_collectionParticipants.get(_tmpKey_1) == null) {
          _collectionParticipants.put(_tmpKey_1, new ArrayList<Integer>());
        }
        final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfSubjectId);
        if (_collectionAppointmentSubjects.get(_tmpKey_2) == null) {
          _collectionAppointmentSubjects.put(_tmpKey_2, new ArrayList<AppointmentSubjectRelation>());
        }
        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
        if (_collectionConversations.get(_tmpKey_3) == null) {
          _collectionConversations.put(_tmpKey_3, new ArrayList<Integer>());
        }
        final String _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
        if (_collectionFiles.get(_tmpKey_4) == null) {
          _collectionFiles.put(_tmpKey_4, new ArrayList<FileMetaDataEntity>());
        }
        final String _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
        if (_collectionPrescriptions.get(_tmpKey_5) == null) {
          _collectionPrescriptions.put(_tmpKey_5, new ArrayList<Long>());
        }
        final String _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
        if (_collectionSummaries.get(_tmpKey_6) == null) {
          _collectionSummaries.put(_tmpKey_6, new ArrayList<Integer>());
        }
        if (!_cursor.isNull(_cursorIndexOfApptGroupId)) {
          final String _tmpKey_7 = _cursor.getString(_cursorIndexOfApptGroupId);
          if (_collectionGroupRelations.get(_tmpKey_7) == null) {
            _collectionGroupRelations.put(_tmpKey_7, new ArrayList<AppointmentGroupRelation>());
          }
        }
      }
      // Rewinds before the helper calls so that the building loop below starts at the first row.
      _cursor.moveToPosition(-1);
      // Each helper appends into the lists registered above and must complete before any card is
      // built.
      __fetchRelationshipservicesAsServicEstate(_collectionService);
      __fetchRelationshipappointmentParticipantRelationAsInteger(_collectionParticipants);
      __fetchRelationshipappointmentSubjectAsAppointmentSubject_3(_collectionAppointmentSubjects);
      __fetchRelationshipappointmentConversationRelationAsInteger(_collectionConversations);
      __fetchRelationshipappointmentFileMetaDataRelationAsFileMetaDataEnt(_collectionFiles);
      __fetchRelationshipappointmentPrescriptionRelationAsLong(_collectionPrescriptions);
      __fetchRelationshipappointmentSummaryRelationAsInteger_1(_collectionSummaries);
      __fetchRelationshipappointmentGroupAsGroupRelation(_collectionGroupRelations);
      final List<AppointmentCardRelation> _result;
      _result = new ArrayList<AppointmentCardRelation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppointmentEntity _tmpAppointmentEntity;
        // Same rule as above: null only when all 25 columns are NULL.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAllowedConversationTypes) && _cursor.isNull(_cursorIndexOfServiceId) && _cursor.isNull(_cursorIndexOfSummaryRequired) && _cursor.isNull(_cursorIndexOfPermissions) && _cursor.isNull(_cursorIndexOfStatusChangeTimestamp) && _cursor.isNull(_cursorIndexOfCompletedTimestamp) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfListType) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCreatedTimestamp) && _cursor.isNull(_cursorIndexOfReopenedTimestamp) && _cursor.isNull(_cursorIndexOfFilePrerequisiteStatus) && _cursor.isNull(_cursorIndexOfApptGroupId) && _cursor.isNull(_cursorIndexOfSubjectId) && _cursor.isNull(_cursorIndexOfChatRoomId) && _cursor.isNull(_cursorIndexOfFetchedBy) && _cursor.isNull(_cursorIndexOfFetchedTimestamp) && _cursor.isNull(_cursorIndexOfScheduleStartTime) && _cursor.isNull(_cursorIndexOfScheduleEndTime) && _cursor.isNull(_cursorIndexOfScheduleStatus) && _cursor.isNull(_cursorIndexOfSummaryTemplateType) && _cursor.isNull(_cursorIndexOfPrescriptionTemplateType)) {
          _tmpAppointmentEntity = null;
        } else {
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
          final List<PermissionEmbedded> _tmpPermissions;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfPermissions);
          _tmpPermissions = PermissionEmbeddedConverter.toPermissionEmbeddedes(_tmp_2);
          final double _tmpStatusChangeTimestamp;
          _tmpStatusChangeTimestamp = _cursor.getDouble(_cursorIndexOfStatusChangeTimestamp);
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
          final FilePrerequisiteStatusEnum _tmpFilePrerequisiteStatusAs;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfFilePrerequisiteStatus);
          _tmpFilePrerequisiteStatusAs = FilePrerequisiteStatusEnumConverter.to(_tmp_3);
          final String _tmpApptGroupId;
          if (_cursor.isNull(_cursorIndexOfApptGroupId)) {
            _tmpApptGroupId = null;
          } else {
            _tmpApptGroupId = _cursor.getString(_cursorIndexOfApptGroupId);
          }
          final int _tmpSubjectId;
          _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
          final String _tmpChatRoomId;
          _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
          final AppointmentAttributesEmbedded _tmpAttributes;
          if (_cursor.isNull(_cursorIndexOfFetchedBy) && _cursor.isNull(_cursorIndexOfFetchedTimestamp)) {
            _tmpAttributes = null;
          } else {
            final String _tmpFetchedBy;
            _tmpFetchedBy = _cursor.getString(_cursorIndexOfFetchedBy);
            final double _tmpFetchedTimestamp;
            _tmpFetchedTimestamp = _cursor.getDouble(_cursorIndexOfFetchedTimestamp);
            _tmpAttributes = new AppointmentAttributesEmbedded(_tmpFetchedBy,_tmpFetchedTimestamp);
          }
          final ScheduleEmbedded _tmpSchedule;
          if (_cursor.isNull(_cursorIndexOfScheduleStartTime) && _cursor.isNull(_cursorIndexOfScheduleEndTime) && _cursor.isNull(_cursorIndexOfScheduleStatus)) {
            _tmpSchedule = null;
          } else {
            final double _tmpStartTime;
            _tmpStartTime = _cursor.getDouble(_cursorIndexOfScheduleStartTime);
            final double _tmpEndTime;
            _tmpEndTime = _cursor.getDouble(_cursorIndexOfScheduleEndTime);
            final int _tmpStatus_1;
            _tmpStatus_1 = _cursor.getInt(_cursorIndexOfScheduleStatus);
            _tmpSchedule = new ScheduleEmbedded(_tmpStartTime,_tmpEndTime,_tmpStatus_1);
          }
          final ServiceConfigSnapshotEmbedded _tmpServiceConfigSnapshot;
          if (_cursor.isNull(_cursorIndexOfSummaryTemplateType) && _cursor.isNull(_cursorIndexOfPrescriptionTemplateType)) {
            _tmpServiceConfigSnapshot = null;
          } else {
            final String _tmpSummaryTemplateType;
            _tmpSummaryTemplateType = _cursor.getString(_cursorIndexOfSummaryTemplateType);
            final String _tmpPrescriptionTemplateType;
            _tmpPrescriptionTemplateType = _cursor.getString(_cursorIndexOfPrescriptionTemplateType);
            _tmpServiceConfigSnapshot = new ServiceConfigSnapshotEmbedded(_tmpSummaryTemplateType,_tmpPrescriptionTemplateType);
          }
          // Same argument order as the id-based version: embedded objects are interleaved with the
          // plain columns.
          _tmpAppointmentEntity = new AppointmentEntity(_tmpId,_tmpExternalId,_tmpStatus,_tmpAllowedConversationTypes,_tmpAttributes,_tmpSchedule,_tmpServiceId,_tmpSummaryRequired,_tmpPermissions,_tmpStatusChangeTimestamp,_tmpCompletedTimestamp,_tmpVersion,_tmpListType,_tmpServiceConfigSnapshot,_tmpPriority,_tmpCreatedTimestamp,_tmpReopenedTimestamp,_tmpFilePrerequisiteStatusAs,_tmpApptGroupId,_tmpSubjectId,_tmpChatRoomId);
        }
        final ArrayList<ServiceEntity> _tmpServicesCollection;
        final long _tmpKey_8;
        _tmpKey_8 = _cursor.getLong(_cursorIndexOfServiceId);
        final ArrayList<ServiceEntity> _tmp_4 = _collectionService.get(_tmpKey_8);
        if (_tmp_4 != null) {
          _tmpServicesCollection = _tmp_4;
        } else {
          _tmpServicesCollection = new ArrayList<ServiceEntity>();
        }
        final ArrayList<Integer> _tmpParticipantsCollection;
        final String _tmpKey_9;
        _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Integer> _tmp_5 = _collectionParticipants.get(_tmpKey_9);
        if (_tmp_5 != null) {
          _tmpParticipantsCollection = _tmp_5;
        } else {
          _tmpParticipantsCollection = new ArrayList<Integer>();
        }
        final ArrayList<AppointmentSubjectRelation> _tmpAppointmentSubjectsCollection;
        final long _tmpKey_10;
        _tmpKey_10 = _cursor.getLong(_cursorIndexOfSubjectId);
        final ArrayList<AppointmentSubjectRelation> _tmp_6 = _collectionAppointmentSubjects.get(_tmpKey_10);
        if (_tmp_6 != null) {
          _tmpAppointmentSubjectsCollection = _tmp_6;
        } else {
          _tmpAppointmentSubjectsCollection = new ArrayList<AppointmentSubjectRelation>();
        }
        final ArrayList<Integer> _tmpConversationsCollection;
        final String _tmpKey_11;
        _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Integer> _tmp_7 = _collectionConversations.get(_tmpKey_11);
        if (_tmp_7 != null) {
          _tmpConversationsCollection = _tmp_7;
        } else {
          _tmpConversationsCollection = new ArrayList<Integer>();
        }
        final ArrayList<FileMetaDataEntity> _tmpFilesCollection;
        final String _tmpKey_12;
        _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<FileMetaDataEntity> _tmp_8 = _collectionFiles.get(_tmpKey_12);
        if (_tmp_8 != null) {
          _tmpFilesCollection = _tmp_8;
        } else {
          _tmpFilesCollection = new ArrayList<FileMetaDataEntity>();
        }
        final ArrayList<Long> _tmpPrescriptionsCollection;
        final String _tmpKey_13;
        _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Long> _tmp_9 = _collectionPrescriptions.get(_tmpKey_13);
        if (_tmp_9 != null) {
          _tmpPrescriptionsCollection = _tmp_9;
        } else {
          _tmpPrescriptionsCollection = new ArrayList<Long>();
        }
        final ArrayList<Integer> _tmpSummariesCollection;
        final String _tmpKey_14;
        _tmpKey_14 = _cursor.getString(_cursorIndexOfId);
        final ArrayList<Integer> _tmp_10 = _collectionSummaries.get(_tmpKey_14);
        if (_tmp_10 != null) {
          _tmpSummariesCollection = _tmp_10;
        } else {
          _tmpSummariesCollection = new ArrayList<Integer>();
        }
        // An ungrouped appointment gets a fresh empty list rather than a lookup.
        final ArrayList<AppointmentGroupRelation> _tmpGroupsCollection;
        if (!_cursor.isNull(_cursorIndexOfApptGroupId)) {
          final String _tmpKey_15;
          _tmpKey_15 = _cursor.getString(_cursorIndexOfApptGroupId);
          final ArrayList<AppointmentGroupRelation> _tmp_11 = _collectionGroupRelations.get(_tmpKey_15);
          if (_tmp_11 != null) {
            _tmpGroupsCollection = _tmp_11;
          } else {
            _tmpGroupsCollection = new ArrayList<AppointmentGroupRelation>();
          }
        } else {
          _tmpGroupsCollection = new ArrayList<AppointmentGroupRelation>();
        }
        _result.add(new AppointmentCardRelation(_tmpAppointmentEntity,_tmpServicesCollection,_tmpParticipantsCollection,_tmpAppointmentSubjectsCollection,_tmpConversationsCollection,_tmpFilesCollection,_tmpPrescriptionsCollection,_tmpSummariesCollection,_tmpGroupsCollection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads participant rows whose id is in the list. The query text keeps the line breaks and
  // indentation of its source, which SQLite ignores. Ids with no row are simply absent from the
  // result.
  @Override
  public List<ParticipantEntity> getParticipantsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM participant");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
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
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    // maybeCopy is false because this cursor is read in a single pass.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfParticipantType = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_type");
      final int _cursorIndexOfUserAvailabilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_availability_status");
      final int _cursorIndexOfUserAvailabilityReason = CursorUtil.getColumnIndexOrThrow(_cursor, "user_availability_reason");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ParticipantEntity> _result;
      _result = new ArrayList<ParticipantEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParticipantEntity _item_1;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final int _tmpServiceId;
        _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
        final int _tmpParticipantType;
        _tmpParticipantType = _cursor.getInt(_cursorIndexOfParticipantType);
        final int _tmpUserAvailabilityStatus;
        _tmpUserAvailabilityStatus = _cursor.getInt(_cursorIndexOfUserAvailabilityStatus);
        final String _tmpUserAvailabilityReason;
        _tmpUserAvailabilityReason = _cursor.getString(_cursorIndexOfUserAvailabilityReason);
        // The constructor takes five columns. The id is not a constructor argument, so it is set
        // afterwards.
        _item_1 = new ParticipantEntity(_tmpUserId,_tmpServiceId,_tmpParticipantType,_tmpUserAvailabilityStatus,_tmpUserAvailabilityReason);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // The id is boxed, so a NULL column gives a null id rather than 0.
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches rows by subject_id. The three text columns are nullable and stay null when NULL in the
  // table.
  @Override
  public List<AppointmentSubjectEntity> getAppSubjectByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM appointment_subject WHERE subject_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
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
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfExternalUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_user_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final List<AppointmentSubjectEntity> _result;
      _result = new ArrayList<AppointmentSubjectEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppointmentSubjectEntity _item_1;
        final int _tmpSubjectId;
        _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpExternalUserId;
        if (_cursor.isNull(_cursorIndexOfExternalUserId)) {
          _tmpExternalUserId = null;
        } else {
          _tmpExternalUserId = _cursor.getString(_cursorIndexOfExternalUserId);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1 = new AppointmentSubjectEntity(_tmpSubjectId,_tmpUserId,_tmpExternalUserId,_tmpDescription);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects only the six columns the card needs rather than every conversation column. start and
  // end are read as doubles, and a NULL initiator gives a null string.
  @Override
  public List<ConversationCardRelation> getConversationCardByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                id, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                initiator_id,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                type, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                start,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                end,");
    _stringBuilder.append("\n");
    _stringBuilder.append("                status");
    _stringBuilder.append("\n");
    _stringBuilder.append("            FROM conversation");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ");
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
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInitiatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "initiator_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<ConversationCardRelation> _result;
      _result = new ArrayList<ConversationCardRelation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationCardRelation _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpInitiatorId;
        if (_cursor.isNull(_cursorIndexOfInitiatorId)) {
          _tmpInitiatorId = null;
        } else {
          _tmpInitiatorId = _cursor.getString(_cursorIndexOfInitiatorId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final double _tmpStart;
        _tmpStart = _cursor.getDouble(_cursorIndexOfStart);
        final double _tmpEnd;
        _tmpEnd = _cursor.getDouble(_cursorIndexOfEnd);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1 = new ConversationCardRelation(_tmpId,_tmpInitiatorId,_tmpType,_tmpStart,_tmpEnd,_tmpStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads full user rows by string id. Three columns are integer flags converted to booleans: 0
  // means false and any other value means true.
  @Override
  public List<UserEntity> getUserByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM user WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfAdditionalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_phone_number");
      final int _cursorIndexOfSipPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sip_phone_number");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDateBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_birth");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfIsTosAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tos_accepted");
      final int _cursorIndexOfIsIdEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_id_eligible");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_id");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "address_type");
      final int _cursorIndexOfDescriptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "description_type");
      final List<UserEntity> _result;
      _result = new ArrayList<UserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserEntity _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final String _tmpAdditionalPhoneNumber;
        _tmpAdditionalPhoneNumber = _cursor.getString(_cursorIndexOfAdditionalPhoneNumber);
        final String _tmpSipPhoneNumber;
        _tmpSipPhoneNumber = _cursor.getString(_cursorIndexOfSipPhoneNumber);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpMiddleName;
        _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDateBirth;
        _tmpDateBirth = _cursor.getString(_cursorIndexOfDateBirth);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final boolean _tmpVerified;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpVerified = _tmp != 0;
        final boolean _tmpTosAccepted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTosAccepted);
        _tmpTosAccepted = _tmp_1 != 0;
        final boolean _tmpIdEligible;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsIdEligible);
        _tmpIdEligible = _tmp_2 != 0;
        final String _tmpPolicyId;
        _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        final String _tmpAddressType;
        _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
        final String _tmpDescriptionType;
        _tmpDescriptionType = _cursor.getString(_cursorIndexOfDescriptionType);
        _item_1 = new UserEntity(_tmpId,_tmpPhoneNumber,_tmpAdditionalPhoneNumber,_tmpSipPhoneNumber,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpTitle,_tmpDateBirth,_tmpEmail,_tmpGender,_tmpAvatar,_tmpVerified,_tmpTosAccepted,_tmpIdEligible,_tmpPolicyId,_tmpUserType,_tmpAddressType,_tmpDescriptionType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads external users by string id with their three text columns.
  @Override
  public List<ExternalUserEntity> getExternalUsersByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM external_user WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final List<ExternalUserEntity> _result;
      _result = new ArrayList<ExternalUserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExternalUserEntity _item_1;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item_1 = new ExternalUserEntity(_tmpId,_tmpName,_tmpGender);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one participant id per junction row, with no DISTINCT. A participant linked to two of
  // the given conversations therefore appears twice. The order of the result follows SQLite, not
  // the input.
  @Override
  public List<Integer> getParticipantIdsByConversationIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT participant_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("         FROM conversation_participant_relation");
    _stringBuilder.append("\n");
    _stringBuilder.append("         WHERE conversation_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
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
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Integer> _result;
      _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item_1;
        // Only one column is selected, so it is read by position 0. A NULL becomes a null element
        // rather than being skipped.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns those input ids that exist in the prescription table and whose status is not 1. For
  // example, input [5,6,7], where 6 has status 1 and 7 has no row, gives [5]. There is no ORDER
  // BY, so the output order is not tied to the input order.
  @Override
  public List<Long> getRelevantPrescriptionIds(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id");
    _stringBuilder.append("\n");
    _stringBuilder.append("         FROM prescription");
    _stringBuilder.append("\n");
    _stringBuilder.append("         WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The status filter follows the placeholders, so it applies to every matched id.
    _stringBuilder.append(") AND status != 1");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Long> _result;
      _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads summaries by id together with their diagnostics, using the same two-pass scheme as the
  // card queries. The first pass collects summary ids as long keys, the diagnostic helper fills
  // the lists, and the second pass builds one SummaryRelation per row.
  @Override
  public List<SummaryRelation> getSummaryRelationsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM summary");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE summary.id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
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
      _argIndex ++;
    }
    db.assertNotSuspendingTransaction();
    // true because the summary cursor is rewound and read again after the diagnostic query has
    // run.
    final Cursor _cursor = DBUtil.query(db, _statement, true, null);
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
      final LongSparseArray<ArrayList<DiagnosticEntity>> _collectionDiagnostics = new LongSparseArray<ArrayList<DiagnosticEntity>>();
      // Summaries sharing an id share one diagnostics list.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
        if (_collectionDiagnostics.get(_tmpKey) == null) {
          _collectionDiagnostics.put(_tmpKey, new ArrayList<DiagnosticEntity>());
        }
      }
      // Rewinds so that the building loop sees every summary row again.
      _cursor.moveToPosition(-1);
      __fetchRelationshipdiagnosticAsDiagnosticEntity(_collectionDiagnostics);
      final List<SummaryRelation> _result;
      _result = new ArrayList<SummaryRelation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SummaryEntity _tmpSummaryEntity;
        // The summary entity is null only when all 21 columns are NULL. Those 21 are the four own
        // columns, eight vitals, four anamnesis and five rash columns.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReferral) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity) && _cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints) && _cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes)) {
          _tmpSummaryEntity = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpAuthorId;
          if (_cursor.isNull(_cursorIndexOfAuthorId)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpReferral;
          if (_cursor.isNull(_cursorIndexOfReferral)) {
            _tmpReferral = null;
          } else {
            _tmpReferral = _cursor.getString(_cursorIndexOfReferral);
          }
          final VitalsEmbedded _tmpVitals;
          // Vitals are null only when all eight of their columns are NULL. Otherwise each field is
          // set individually and may still be null.
          if (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity)) {
            _tmpVitals = null;
          } else {
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpFever;
            if (_cursor.isNull(_cursorIndexOfFever)) {
              _tmpFever = null;
            } else {
              _tmpFever = _cursor.getString(_cursorIndexOfFever);
            }
            final String _tmpBloodPressure;
            if (_cursor.isNull(_cursorIndexOfBloodPressure)) {
              _tmpBloodPressure = null;
            } else {
              _tmpBloodPressure = _cursor.getString(_cursorIndexOfBloodPressure);
            }
            final String _tmpPulse;
            if (_cursor.isNull(_cursorIndexOfPulse)) {
              _tmpPulse = null;
            } else {
              _tmpPulse = _cursor.getString(_cursorIndexOfPulse);
            }
            final String _tmpOther;
            if (_cursor.isNull(_cursorIndexOfOther)) {
              _tmpOther = null;
            } else {
              _tmpOther = _cursor.getString(_cursorIndexOfOther);
            }
            final String _tmpAllergy;
            if (_cursor.isNull(_cursorIndexOfAllergy)) {
              _tmpAllergy = null;
            } else {
              _tmpAllergy = _cursor.getString(_cursorIndexOfAllergy);
            }
            final String _tmpAdditionalSensitivity;
            if (_cursor.isNull(_cursorIndexOfAdditionalSensitivity)) {
              _tmpAdditionalSensitivity = null;
            } else {
              _tmpAdditionalSensitivity = _cursor.getString(_cursorIndexOfAdditionalSensitivity);
            }
            _tmpVitals = new VitalsEmbedded(_tmpHeight,_tmpWeight,_tmpFever,_tmpBloodPressure,_tmpPulse,_tmpOther,_tmpAllergy,_tmpAdditionalSensitivity);
          }
          final AnamnesisEmbedded _tmpAnamnesis;
          // Anamnesis is built when any of its four columns is non-null; each absent field stays
          // null.
          if (_cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints)) {
            _tmpAnamnesis = null;
          } else {
            final String _tmpBackgroundDiseases;
            if (_cursor.isNull(_cursorIndexOfBackgroundDiseases)) {
              _tmpBackgroundDiseases = null;
            } else {
              _tmpBackgroundDiseases = _cursor.getString(_cursorIndexOfBackgroundDiseases);
            }
            final String _tmpPreviousHospitalizations;
            if (_cursor.isNull(_cursorIndexOfPreviousHospitalizations)) {
              _tmpPreviousHospitalizations = null;
            } else {
              _tmpPreviousHospitalizations = _cursor.getString(_cursorIndexOfPreviousHospitalizations);
            }
            final String _tmpGeneralState;
            if (_cursor.isNull(_cursorIndexOfGeneralState)) {
              _tmpGeneralState = null;
            } else {
              _tmpGeneralState = _cursor.getString(_cursorIndexOfGeneralState);
            }
            final String _tmpConsultReasonsAndGeneralComplaints;
            if (_cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints)) {
              _tmpConsultReasonsAndGeneralComplaints = null;
            } else {
              _tmpConsultReasonsAndGeneralComplaints = _cursor.getString(_cursorIndexOfConsultReasonsAndGeneralComplaints);
            }
            _tmpAnamnesis = new AnamnesisEmbedded(_tmpBackgroundDiseases,_tmpPreviousHospitalizations,_tmpGeneralState,_tmpConsultReasonsAndGeneralComplaints);
          }
          final RashEmbedded _tmpRash;
          // Rash is built when any of its five columns is non-null.
          if (_cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes)) {
            _tmpRash = null;
          } else {
            final String _tmpAffectedBodyArea;
            if (_cursor.isNull(_cursorIndexOfAffectedBodyArea)) {
              _tmpAffectedBodyArea = null;
            } else {
              _tmpAffectedBodyArea = _cursor.getString(_cursorIndexOfAffectedBodyArea);
            }
            final String _tmpMainAffectedAreas;
            if (_cursor.isNull(_cursorIndexOfMainAffectedAreas)) {
              _tmpMainAffectedAreas = null;
            } else {
              _tmpMainAffectedAreas = _cursor.getString(_cursorIndexOfMainAffectedAreas);
            }
            final String _tmpMainPrimaryLesions;
            if (_cursor.isNull(_cursorIndexOfMainPrimaryLesions)) {
              _tmpMainPrimaryLesions = null;
            } else {
              _tmpMainPrimaryLesions = _cursor.getString(_cursorIndexOfMainPrimaryLesions);
            }
            final String _tmpSecondaryLesions;
            if (_cursor.isNull(_cursorIndexOfSecondaryLesions)) {
              _tmpSecondaryLesions = null;
            } else {
              _tmpSecondaryLesions = _cursor.getString(_cursorIndexOfSecondaryLesions);
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _tmpRash = new RashEmbedded(_tmpAffectedBodyArea,_tmpMainAffectedAreas,_tmpMainPrimaryLesions,_tmpSecondaryLesions,_tmpNotes);
          }
          _tmpSummaryEntity = new SummaryEntity(_tmpId,_tmpAuthorId,_tmpDescription,_tmpReferral,_tmpVitals,_tmpAnamnesis,_tmpRash);
        }
        final ArrayList<DiagnosticEntity> _tmpDiagnosticsCollection;
        final long _tmpKey_1;
        // The key comes from the cursor again because the summary entity may be null.
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        final ArrayList<DiagnosticEntity> _tmp = _collectionDiagnostics.get(_tmpKey_1);
        if (_tmp != null) {
          _tmpDiagnosticsCollection = _tmp;
        } else {
          _tmpDiagnosticsCollection = new ArrayList<DiagnosticEntity>();
        }
        _result.add(new SummaryRelation(_tmpSummaryEntity,_tmpDiagnosticsCollection));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Appends, to each list in the map, the ServiceEntity rows whose service_id equals that list's
  // key. The lists are owned by the caller and filled in place; nothing is returned.
  private void __fetchRelationshipservicesAsServicEstate(
      final LongSparseArray<ArrayList<ServiceEntity>> _map) {
    // With no keys there is nothing to bind, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // Splits the keys into chunks of at most MAX_BIND_PARAMETER_CNT and recurses once per chunk.
    // With N as that limit and 2N+5 keys, the calls receive N, N and 5 keys, and each of them
    // takes the query path below.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ServiceEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ServiceEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so rows appended during the recursive
        // call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipservicesAsServicEstate(_tmpInnerMap);
          // A new chunk map is started once the previous one has been fully processed by its
          // recursive call.
          _tmpInnerMap = new LongSparseArray<ArrayList<ServiceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, if any keys are left over after the last full one.
      if (_tmpIndex > 0) {
        __fetchRelationshipservicesAsServicEstate(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Lists every column explicitly, with no SELECT *. The key column service_id is part of the
    // list, so it can be found below.
    _stringBuilder.append("SELECT `service_id`,`name`,`description`,`logo`,`conversation_types`,`providing_units`,`config_time_slot`,`config_conversation_duration`,`config_subjects_enabled`,`config_subjects_required`,`config_subjects_require_identified_users`,`config_video_recording_enabled`,`config_audio_recording_enabled`,`config_file_uploads_enabled`,`config_summary_enabled`,`config_summary_required`,`config_prescriptions_enabled`,`config_self_service_enabled`,`provider_availability_enabled`,`customer_availability_enabled`,`queue_enforcement_type`,`schedule_type`,`force_close_appointment_enabled`,`conversation_type_selection_enabled`,`multi_participant_call_enabled`,`predictive_dialer_config_enabled`,`trigger_method`,`fetch_method`,`provider_state`,`max_unanswered_video_calls`,`unanswered_video_call_timeout`,`max_unanswered_phone_calls`,`unanswered_phone_call_timeout`,`waiting_room_max_wait_target`,`switch_video_to_phone`,`files_prerequisites_config_enabled`,`files_prerequisites_model`,`cancellation_enabled`,`cancellation_method`,`minimum_uploaded_files`,`notification_message_en`,`notification_message_he` FROM `service` WHERE `service_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the long keys in the map's index order; the values are never null here.
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // If the key column is missing, the method returns and leaves every list empty. Each other
      // missing column falls back to 0, 0.0, false or null below.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "service_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndex(_cursor, "service_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndex(_cursor, "logo");
      final int _cursorIndexOfConversationTypes = CursorUtil.getColumnIndex(_cursor, "conversation_types");
      final int _cursorIndexOfProvidingUnits = CursorUtil.getColumnIndex(_cursor, "providing_units");
      final int _cursorIndexOfTimeSlot = CursorUtil.getColumnIndex(_cursor, "config_time_slot");
      final int _cursorIndexOfConversationDuration = CursorUtil.getColumnIndex(_cursor, "config_conversation_duration");
      final int _cursorIndexOfIsSubjectsEnabled = CursorUtil.getColumnIndex(_cursor, "config_subjects_enabled");
      final int _cursorIndexOfIsSubjectsRequired = CursorUtil.getColumnIndex(_cursor, "config_subjects_required");
      final int _cursorIndexOfSubjectsRequireIdentifiedUsers = CursorUtil.getColumnIndex(_cursor, "config_subjects_require_identified_users");
      final int _cursorIndexOfIsVideoRecordingEnabled = CursorUtil.getColumnIndex(_cursor, "config_video_recording_enabled");
      final int _cursorIndexOfIsAudioRecordingEnabled = CursorUtil.getColumnIndex(_cursor, "config_audio_recording_enabled");
      final int _cursorIndexOfIsFileUploadsEnabled = CursorUtil.getColumnIndex(_cursor, "config_file_uploads_enabled");
      final int _cursorIndexOfIsSummaryEnabled = CursorUtil.getColumnIndex(_cursor, "config_summary_enabled");
      final int _cursorIndexOfIsSummaryRequired = CursorUtil.getColumnIndex(_cursor, "config_summary_required");
      final int _cursorIndexOfIsPrescriptionsEnabled = CursorUtil.getColumnIndex(_cursor, "config_prescriptions_enabled");
      final int _cursorIndexOfSelfServiceEnabled = CursorUtil.getColumnIndex(_cursor, "config_self_service_enabled");
      final int _cursorIndexOfProviderAvailabilityEnabled = CursorUtil.getColumnIndex(_cursor, "provider_availability_enabled");
      final int _cursorIndexOfCustomerAvailabilityEnabled = CursorUtil.getColumnIndex(_cursor, "customer_availability_enabled");
      final int _cursorIndexOfQueueEnforcementType = CursorUtil.getColumnIndex(_cursor, "queue_enforcement_type");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndex(_cursor, "schedule_type");
      final int _cursorIndexOfForceCloseAppointmentEnabled = CursorUtil.getColumnIndex(_cursor, "force_close_appointment_enabled");
      final int _cursorIndexOfConversationTypeSelectionEnabled = CursorUtil.getColumnIndex(_cursor, "conversation_type_selection_enabled");
      final int _cursorIndexOfMultiParticipantCallEnabled = CursorUtil.getColumnIndex(_cursor, "multi_participant_call_enabled");
      final int _cursorIndexOfPredictiveDialerConfigEmbeddedIsEnabled = CursorUtil.getColumnIndex(_cursor, "predictive_dialer_config_enabled");
      final int _cursorIndexOfPredictiveDialerConfigEmbeddedTriggerMethod = CursorUtil.getColumnIndex(_cursor, "trigger_method");
      final int _cursorIndexOfPredictiveDialerConfigEmbeddedFetchMethod = CursorUtil.getColumnIndex(_cursor, "fetch_method");
      final int _cursorIndexOfPredictiveDialerConfigEmbeddedProviderState = CursorUtil.getColumnIndex(_cursor, "provider_state");
      final int _cursorIndexOfPredictiveDialerConfigEmbeddedMaxUnansweredVideoCalls = CursorUtil.getColumnIndex(_cursor, "max_unanswered_video_calls");
      final int _cursorIndexOfPredictiveDialerConfigEmbeddedUnansweredVideoCallTimeout = CursorUtil.getColumnIndex(_cursor, "unanswered_video_call_timeout");
      final int _cursorIndexOfPredictiveDialerConfigEmbeddedMaxUnansweredPhoneCalls = CursorUtil.getColumnIndex(_cursor, "max_unanswered_phone_calls");
      final int _cursorIndexOfPredictiveDialerConfigEmbeddedUnansweredPhoneCallTimeout = CursorUtil.getColumnIndex(_cursor, "unanswered_phone_call_timeout");
      final int _cursorIndexOfPredictiveDialerConfigEmbeddedWaitingRoomMaxWaitTarget = CursorUtil.getColumnIndex(_cursor, "waiting_room_max_wait_target");
      final int _cursorIndexOfPredictiveDialerConfigEmbeddedSwitchVideoToPhone = CursorUtil.getColumnIndex(_cursor, "switch_video_to_phone");
      final int _cursorIndexOfFilesPrerequisitesConfigEmbeddedIsConfigEnabled = CursorUtil.getColumnIndex(_cursor, "files_prerequisites_config_enabled");
      final int _cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesModel = CursorUtil.getColumnIndex(_cursor, "files_prerequisites_model");
      final int _cursorIndexOfFilesPrerequisitesConfigEmbeddedIsCancellationEnabled = CursorUtil.getColumnIndex(_cursor, "cancellation_enabled");
      final int _cursorIndexOfFilesPrerequisitesConfigEmbeddedCancellationMethod = CursorUtil.getColumnIndex(_cursor, "cancellation_method");
      final int _cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedMinimumUploadedFiles = CursorUtil.getColumnIndex(_cursor, "minimum_uploaded_files");
      final int _cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageEn = CursorUtil.getColumnIndex(_cursor, "notification_message_en");
      final int _cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageHe = CursorUtil.getColumnIndex(_cursor, "notification_message_he");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key is not in this map or chunk are skipped.
        final ArrayList<ServiceEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpServiceId;
          if (_cursorIndexOfServiceId == -1) {
            _tmpServiceId = 0;
          } else {
            _tmpServiceId = _cursor.getInt(_cursorIndexOfServiceId);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpLogo;
          if (_cursorIndexOfLogo == -1) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
          }
          final List<Integer> _tmpConversationTypes;
          if (_cursorIndexOfConversationTypes == -1) {
            _tmpConversationTypes = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfConversationTypes);
            _tmpConversationTypes = IntConverter.toInts(_tmp);
          }
          // Raw List type. Its element type comes from the providing-units converter.
          final List _tmpProvidingUnits;
          if (_cursorIndexOfProvidingUnits == -1) {
            _tmpProvidingUnits = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProvidingUnits);
            _tmpProvidingUnits = OrgNodeListItemEmbeddedConverter.toScheduleEmbeddedes(_tmp_1);
          }
          final ServiceConfigEmbedded _tmpConfig;
          // The config is null only when all 19 config columns are either missing from the cursor
          // or NULL.
          if ((_cursorIndexOfTimeSlot == -1 || _cursor.isNull(_cursorIndexOfTimeSlot)) && (_cursorIndexOfConversationDuration == -1 || _cursor.isNull(_cursorIndexOfConversationDuration)) && (_cursorIndexOfIsSubjectsEnabled == -1 || _cursor.isNull(_cursorIndexOfIsSubjectsEnabled)) && (_cursorIndexOfIsSubjectsRequired == -1 || _cursor.isNull(_cursorIndexOfIsSubjectsRequired)) && (_cursorIndexOfSubjectsRequireIdentifiedUsers == -1 || _cursor.isNull(_cursorIndexOfSubjectsRequireIdentifiedUsers)) && (_cursorIndexOfIsVideoRecordingEnabled == -1 || _cursor.isNull(_cursorIndexOfIsVideoRecordingEnabled)) && (_cursorIndexOfIsAudioRecordingEnabled == -1 || _cursor.isNull(_cursorIndexOfIsAudioRecordingEnabled)) && (_cursorIndexOfIsFileUploadsEnabled == -1 || _cursor.isNull(_cursorIndexOfIsFileUploadsEnabled)) && (_cursorIndexOfIsSummaryEnabled == -1 || _cursor.isNull(_cursorIndexOfIsSummaryEnabled)) && (_cursorIndexOfIsSummaryRequired == -1 || _cursor.isNull(_cursorIndexOfIsSummaryRequired)) && (_cursorIndexOfIsPrescriptionsEnabled == -1 || _cursor.isNull(_cursorIndexOfIsPrescriptionsEnabled)) && (_cursorIndexOfSelfServiceEnabled == -1 || _cursor.isNull(_cursorIndexOfSelfServiceEnabled)) && (_cursorIndexOfProviderAvailabilityEnabled == -1 || _cursor.isNull(_cursorIndexOfProviderAvailabilityEnabled)) && (_cursorIndexOfCustomerAvailabilityEnabled == -1 || _cursor.isNull(_cursorIndexOfCustomerAvailabilityEnabled)) && (_cursorIndexOfQueueEnforcementType == -1 || _cursor.isNull(_cursorIndexOfQueueEnforcementType)) && (_cursorIndexOfScheduleType == -1 || _cursor.isNull(_cursorIndexOfScheduleType)) && (_cursorIndexOfForceCloseAppointmentEnabled == -1 || _cursor.isNull(_cursorIndexOfForceCloseAppointmentEnabled)) && (_cursorIndexOfConversationTypeSelectionEnabled == -1 || _cursor.isNull(_cursorIndexOfConversationTypeSelectionEnabled)) && (_cursorIndexOfMultiParticipantCallEnabled == -1 || _cursor.isNull(_cursorIndexOfMultiParticipantCallEnabled))) {
            _tmpConfig = null;
          } else {
            final double _tmpTimeSlot;
            if (_cursorIndexOfTimeSlot == -1) {
              _tmpTimeSlot = 0.0;
            } else {
              _tmpTimeSlot = _cursor.getDouble(_cursorIndexOfTimeSlot);
            }
            final double _tmpConversationDuration;
            if (_cursorIndexOfConversationDuration == -1) {
              _tmpConversationDuration = 0.0;
            } else {
              _tmpConversationDuration = _cursor.getDouble(_cursorIndexOfConversationDuration);
            }
            final boolean _tmpIsSubjectsEnabled;
            if (_cursorIndexOfIsSubjectsEnabled == -1) {
              _tmpIsSubjectsEnabled = false;
            } else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubjectsEnabled);
              _tmpIsSubjectsEnabled = _tmp_2 != 0;
            }
            final boolean _tmpIsSubjectsRequired;
            if (_cursorIndexOfIsSubjectsRequired == -1) {
              _tmpIsSubjectsRequired = false;
            } else {
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsSubjectsRequired);
              _tmpIsSubjectsRequired = _tmp_3 != 0;
            }
            final boolean _tmpSubjectsRequireIdentifiedUsers;
            if (_cursorIndexOfSubjectsRequireIdentifiedUsers == -1) {
              _tmpSubjectsRequireIdentifiedUsers = false;
            } else {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfSubjectsRequireIdentifiedUsers);
              _tmpSubjectsRequireIdentifiedUsers = _tmp_4 != 0;
            }
            final boolean _tmpIsVideoRecordingEnabled;
            if (_cursorIndexOfIsVideoRecordingEnabled == -1) {
              _tmpIsVideoRecordingEnabled = false;
            } else {
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsVideoRecordingEnabled);
              _tmpIsVideoRecordingEnabled = _tmp_5 != 0;
            }
            final boolean _tmpIsAudioRecordingEnabled;
            if (_cursorIndexOfIsAudioRecordingEnabled == -1) {
              _tmpIsAudioRecordingEnabled = false;
            } else {
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsAudioRecordingEnabled);
              _tmpIsAudioRecordingEnabled = _tmp_6 != 0;
            }
            final boolean _tmpIsFileUploadsEnabled;
            if (_cursorIndexOfIsFileUploadsEnabled == -1) {
              _tmpIsFileUploadsEnabled = false;
            } else {
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsFileUploadsEnabled);
              _tmpIsFileUploadsEnabled = _tmp_7 != 0;
            }
            final boolean _tmpIsSummaryEnabled;
            if (_cursorIndexOfIsSummaryEnabled == -1) {
              _tmpIsSummaryEnabled = false;
            } else {
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsSummaryEnabled);
              _tmpIsSummaryEnabled = _tmp_8 != 0;
            }
            final boolean _tmpIsSummaryRequired;
            if (_cursorIndexOfIsSummaryRequired == -1) {
              _tmpIsSummaryRequired = false;
            } else {
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsSummaryRequired);
              _tmpIsSummaryRequired = _tmp_9 != 0;
            }
            final boolean _tmpIsPrescriptionsEnabled;
            if (_cursorIndexOfIsPrescriptionsEnabled == -1) {
              _tmpIsPrescriptionsEnabled = false;
            } else {
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsPrescriptionsEnabled);
              _tmpIsPrescriptionsEnabled = _tmp_10 != 0;
            }
            final boolean _tmpSelfServiceEnabled;
            if (_cursorIndexOfSelfServiceEnabled == -1) {
              _tmpSelfServiceEnabled = false;
            } else {
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfSelfServiceEnabled);
              _tmpSelfServiceEnabled = _tmp_11 != 0;
            }
            final boolean _tmpProviderAvailabilityEnabled;
            if (_cursorIndexOfProviderAvailabilityEnabled == -1) {
              _tmpProviderAvailabilityEnabled = false;
            } else {
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfProviderAvailabilityEnabled);
              _tmpProviderAvailabilityEnabled = _tmp_12 != 0;
            }
            final boolean _tmpCustomerAvailabilityEnabled;
            if (_cursorIndexOfCustomerAvailabilityEnabled == -1) {
              _tmpCustomerAvailabilityEnabled = false;
            } else {
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfCustomerAvailabilityEnabled);
              _tmpCustomerAvailabilityEnabled = _tmp_13 != 0;
            }
            final String _tmpQueueEnforcementType;
            if (_cursorIndexOfQueueEnforcementType == -1) {
              _tmpQueueEnforcementType = null;
            } else {
              _tmpQueueEnforcementType = _cursor.getString(_cursorIndexOfQueueEnforcementType);
            }
            final int _tmpScheduleType;
            if (_cursorIndexOfScheduleType == -1) {
              _tmpScheduleType = 0;
            } else {
              _tmpScheduleType = _cursor.getInt(_cursorIndexOfScheduleType);
            }
            final boolean _tmpIsForceCloseAppointmentEnabled;
            if (_cursorIndexOfForceCloseAppointmentEnabled == -1) {
              _tmpIsForceCloseAppointmentEnabled = false;
            } else {
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfForceCloseAppointmentEnabled);
              _tmpIsForceCloseAppointmentEnabled = _tmp_14 != 0;
            }
            final boolean _tmpIsConversationTypeSelectionEnabled;
            if (_cursorIndexOfConversationTypeSelectionEnabled == -1) {
              _tmpIsConversationTypeSelectionEnabled = false;
            } else {
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfConversationTypeSelectionEnabled);
              _tmpIsConversationTypeSelectionEnabled = _tmp_15 != 0;
            }
            final boolean _tmpIsMultiParticipantCallEnabled;
            if (_cursorIndexOfMultiParticipantCallEnabled == -1) {
              _tmpIsMultiParticipantCallEnabled = false;
            } else {
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfMultiParticipantCallEnabled);
              _tmpIsMultiParticipantCallEnabled = _tmp_16 != 0;
            }
            _tmpConfig = new ServiceConfigEmbedded(_tmpTimeSlot,_tmpConversationDuration,_tmpIsSubjectsEnabled,_tmpIsSubjectsRequired,_tmpSubjectsRequireIdentifiedUsers,_tmpIsVideoRecordingEnabled,_tmpIsAudioRecordingEnabled,_tmpIsFileUploadsEnabled,_tmpIsSummaryEnabled,_tmpIsSummaryRequired,_tmpIsPrescriptionsEnabled,_tmpSelfServiceEnabled,_tmpProviderAvailabilityEnabled,_tmpCustomerAvailabilityEnabled,_tmpQueueEnforcementType,_tmpScheduleType,_tmpIsForceCloseAppointmentEnabled,_tmpIsConversationTypeSelectionEnabled,_tmpIsMultiParticipantCallEnabled);
          }
          final PredictiveDialerConfigEmbedded _tmpPredictiveDialerConfig;
          // The dialer config is null only when all ten of its columns are missing or NULL.
          if ((_cursorIndexOfPredictiveDialerConfigEmbeddedIsEnabled == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEmbeddedIsEnabled)) && (_cursorIndexOfPredictiveDialerConfigEmbeddedTriggerMethod == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEmbeddedTriggerMethod)) && (_cursorIndexOfPredictiveDialerConfigEmbeddedFetchMethod == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEmbeddedFetchMethod)) && (_cursorIndexOfPredictiveDialerConfigEmbeddedProviderState == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEmbeddedProviderState)) && (_cursorIndexOfPredictiveDialerConfigEmbeddedMaxUnansweredVideoCalls == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEmbeddedMaxUnansweredVideoCalls)) && (_cursorIndexOfPredictiveDialerConfigEmbeddedUnansweredVideoCallTimeout == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEmbeddedUnansweredVideoCallTimeout)) && (_cursorIndexOfPredictiveDialerConfigEmbeddedMaxUnansweredPhoneCalls == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEmbeddedMaxUnansweredPhoneCalls)) && (_cursorIndexOfPredictiveDialerConfigEmbeddedUnansweredPhoneCallTimeout == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEmbeddedUnansweredPhoneCallTimeout)) && (_cursorIndexOfPredictiveDialerConfigEmbeddedWaitingRoomMaxWaitTarget == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEmbeddedWaitingRoomMaxWaitTarget)) && (_cursorIndexOfPredictiveDialerConfigEmbeddedSwitchVideoToPhone == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEmbeddedSwitchVideoToPhone))) {
            _tmpPredictiveDialerConfig = null;
          } else {
            final boolean _tmpIsEnabled;
            if (_cursorIndexOfPredictiveDialerConfigEmbeddedIsEnabled == -1) {
              _tmpIsEnabled = false;
            } else {
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfPredictiveDialerConfigEmbeddedIsEnabled);
              _tmpIsEnabled = _tmp_17 != 0;
            }
            final String _tmpTriggerMethod;
            if (_cursorIndexOfPredictiveDialerConfigEmbeddedTriggerMethod == -1) {
              _tmpTriggerMethod = null;
            } else {
              _tmpTriggerMethod = _cursor.getString(_cursorIndexOfPredictiveDialerConfigEmbeddedTriggerMethod);
            }
            final String _tmpFetchMethod;
            if (_cursorIndexOfPredictiveDialerConfigEmbeddedFetchMethod == -1) {
              _tmpFetchMethod = null;
            } else {
              _tmpFetchMethod = _cursor.getString(_cursorIndexOfPredictiveDialerConfigEmbeddedFetchMethod);
            }
            final String _tmpProviderState;
            if (_cursorIndexOfPredictiveDialerConfigEmbeddedProviderState == -1) {
              _tmpProviderState = null;
            } else {
              _tmpProviderState = _cursor.getString(_cursorIndexOfPredictiveDialerConfigEmbeddedProviderState);
            }
            final int _tmpMaxUnansweredVideoCalls;
            if (_cursorIndexOfPredictiveDialerConfigEmbeddedMaxUnansweredVideoCalls == -1) {
              _tmpMaxUnansweredVideoCalls = 0;
            } else {
              _tmpMaxUnansweredVideoCalls = _cursor.getInt(_cursorIndexOfPredictiveDialerConfigEmbeddedMaxUnansweredVideoCalls);
            }
            final int _tmpUnansweredVideoCallTimeout;
            if (_cursorIndexOfPredictiveDialerConfigEmbeddedUnansweredVideoCallTimeout == -1) {
              _tmpUnansweredVideoCallTimeout = 0;
            } else {
              _tmpUnansweredVideoCallTimeout = _cursor.getInt(_cursorIndexOfPredictiveDialerConfigEmbeddedUnansweredVideoCallTimeout);
            }
            final int _tmpMaxUnansweredPhoneCalls;
            if (_cursorIndexOfPredictiveDialerConfigEmbeddedMaxUnansweredPhoneCalls == -1) {
              _tmpMaxUnansweredPhoneCalls = 0;
            } else {
              _tmpMaxUnansweredPhoneCalls = _cursor.getInt(_cursorIndexOfPredictiveDialerConfigEmbeddedMaxUnansweredPhoneCalls);
            }
            final int _tmpUnansweredPhoneCallTimeout;
            if (_cursorIndexOfPredictiveDialerConfigEmbeddedUnansweredPhoneCallTimeout == -1) {
              _tmpUnansweredPhoneCallTimeout = 0;
            } else {
              _tmpUnansweredPhoneCallTimeout = _cursor.getInt(_cursorIndexOfPredictiveDialerConfigEmbeddedUnansweredPhoneCallTimeout);
            }
            final int _tmpWaitingRoomMaxWaitTarget;
            if (_cursorIndexOfPredictiveDialerConfigEmbeddedWaitingRoomMaxWaitTarget == -1) {
              _tmpWaitingRoomMaxWaitTarget = 0;
            } else {
              _tmpWaitingRoomMaxWaitTarget = _cursor.getInt(_cursorIndexOfPredictiveDialerConfigEmbeddedWaitingRoomMaxWaitTarget);
            }
            final boolean _tmpSwitchVideoToPhone;
            if (_cursorIndexOfPredictiveDialerConfigEmbeddedSwitchVideoToPhone == -1) {
              _tmpSwitchVideoToPhone = false;
            } else {
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfPredictiveDialerConfigEmbeddedSwitchVideoToPhone);
              _tmpSwitchVideoToPhone = _tmp_18 != 0;
            }
            _tmpPredictiveDialerConfig = new PredictiveDialerConfigEmbedded(_tmpIsEnabled,_tmpTriggerMethod,_tmpFetchMethod,_tmpProviderState,_tmpMaxUnansweredVideoCalls,_tmpUnansweredVideoCallTimeout,_tmpMaxUnansweredPhoneCalls,_tmpUnansweredPhoneCallTimeout,_tmpWaitingRoomMaxWaitTarget,_tmpSwitchVideoToPhone);
          }
          final FilesPrerequisitesConfigEmbedded _tmpFilesPrerequisitesConfig;
          // The file prerequisites config is null only when all seven of its columns, including
          // the three nested attribute columns, are missing or NULL.
          if ((_cursorIndexOfFilesPrerequisitesConfigEmbeddedIsConfigEnabled == -1 || _cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEmbeddedIsConfigEnabled)) && (_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesModel == -1 || _cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesModel)) && (_cursorIndexOfFilesPrerequisitesConfigEmbeddedIsCancellationEnabled == -1 || _cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEmbeddedIsCancellationEnabled)) && (_cursorIndexOfFilesPrerequisitesConfigEmbeddedCancellationMethod == -1 || _cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEmbeddedCancellationMethod)) && (_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedMinimumUploadedFiles == -1 || _cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedMinimumUploadedFiles)) && (_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageEn == -1 || _cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageEn)) && (_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageHe == -1 || _cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageHe))) {
            _tmpFilesPrerequisitesConfig = null;
          } else {
            final boolean _tmpIsConfigEnabled;
            if (_cursorIndexOfFilesPrerequisitesConfigEmbeddedIsConfigEnabled == -1) {
              _tmpIsConfigEnabled = false;
            } else {
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfFilesPrerequisitesConfigEmbeddedIsConfigEnabled);
              _tmpIsConfigEnabled = _tmp_19 != 0;
            }
            final FilesPrerequisitesModelEnum _tmpFilesPrerequisitesModel;
            if (_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesModel == -1) {
              _tmpFilesPrerequisitesModel = null;
            } else {
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesModel);
              _tmpFilesPrerequisitesModel = FilesPrerequisitesModelEnumConverter.to(_tmp_20);
            }
            final boolean _tmpIsCancellationEnabled;
            if (_cursorIndexOfFilesPrerequisitesConfigEmbeddedIsCancellationEnabled == -1) {
              _tmpIsCancellationEnabled = false;
            } else {
              final int _tmp_21;
              _tmp_21 = _cursor.getInt(_cursorIndexOfFilesPrerequisitesConfigEmbeddedIsCancellationEnabled);
              _tmpIsCancellationEnabled = _tmp_21 != 0;
            }
            final CancellationMethodEnum _tmpCancellationMethod;
            if (_cursorIndexOfFilesPrerequisitesConfigEmbeddedCancellationMethod == -1) {
              _tmpCancellationMethod = null;
            } else {
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfFilesPrerequisitesConfigEmbeddedCancellationMethod);
              _tmpCancellationMethod = CancellationMethodEnumConverter.to(_tmp_22);
            }
            final FilesPrerequisitesAttributesEmbedded _tmpFilesPrerequisitesAttributes;
            // Built when at least one of the three attribute columns is present and non-null. For
            // example, cancellation_enabled set with all three attribute columns NULL gives a
            // config object with null attributes.
            if ((_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedMinimumUploadedFiles != -1 && !_cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedMinimumUploadedFiles)) || (_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageEn != -1 && !_cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageEn)) || (_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageHe != -1 && !_cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageHe))) {
              final int _tmpMinimumUploadedFiles;
              if (_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedMinimumUploadedFiles == -1) {
                _tmpMinimumUploadedFiles = 0;
              } else {
                _tmpMinimumUploadedFiles = _cursor.getInt(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedMinimumUploadedFiles);
              }
              final String _tmpNotificationMessageEn;
              if (_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageEn == -1) {
                _tmpNotificationMessageEn = null;
              } else {
                _tmpNotificationMessageEn = _cursor.getString(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageEn);
              }
              final String _tmpNotificationMessageHe;
              if (_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageHe == -1) {
                _tmpNotificationMessageHe = null;
              } else {
                _tmpNotificationMessageHe = _cursor.getString(_cursorIndexOfFilesPrerequisitesConfigEmbeddedFilesPrerequisitesAttributesEmbeddedNotificationMessageHe);
              }
              _tmpFilesPrerequisitesAttributes = new FilesPrerequisitesAttributesEmbedded(_tmpMinimumUploadedFiles,_tmpNotificationMessageEn,_tmpNotificationMessageHe);
            } else {
              _tmpFilesPrerequisitesAttributes = null;
            }
            _tmpFilesPrerequisitesConfig = new FilesPrerequisitesConfigEmbedded(_tmpIsConfigEnabled,_tmpFilesPrerequisitesModel,_tmpIsCancellationEnabled,_tmpCancellationMethod,_tmpFilesPrerequisitesAttributes);
          }
          // Appends to the shared list. Every appointment registered under this service_id sees
          // the new entry.
          _tmpRelation.add(new ServiceEntity(_tmpServiceId,_tmpName,_tmpDescription,_tmpLogo,_tmpConversationTypes,_tmpProvidingUnits,_tmpConfig,_tmpPredictiveDialerConfig,_tmpFilesPrerequisitesConfig));
        }
      }
    } finally {
      // The cursor is closed on every exit path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  // Fills each appointment id's list with participant ids from the appointment-participant
  // junction table. One element is added per junction row, in cursor order.
  private void __fetchRelationshipappointmentParticipantRelationAsInteger(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Same chunking as the service helper: the keys are split into chunks of at most
    // MAX_BIND_PARAMETER_CNT, and the chunks share the caller's lists.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentParticipantRelationAsInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentParticipantRelationAsInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `participant_id`,`appointment_id` FROM `appointment_participant_relation` WHERE `appointment_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The keys are bound in key-set order. The count matches _inputSize because both come from the
    // same map.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // participant_id is the first selected column, so it is read by position 0.
      final int _cursorIndexOfId = 0;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each user id's list with matching UserEntity rows. In this class it is called only from
  // the subject helper, which supplies the user_id keys.
  private void __fetchRelationshipuserAsUserEntity(
      final ArrayMap<String, ArrayList<UserEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<UserEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipuserAsUserEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UserEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipuserAsUserEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`phone_number`,`additional_phone_number`,`sip_phone_number`,`first_name`,`middle_name`,`last_name`,`title`,`date_birth`,`email`,`gender`,`avatar`,`is_verified`,`is_tos_accepted`,`is_id_eligible`,`policy_id`,`user_type`,`address_type`,`description_type` FROM `user` WHERE `id` IN (");
    final int _inputSize = _map.size();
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
      final int _cursorIndexOfAdditionalPhoneNumber = CursorUtil.getColumnIndex(_cursor, "additional_phone_number");
      final int _cursorIndexOfSipPhoneNumber = CursorUtil.getColumnIndex(_cursor, "sip_phone_number");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "first_name");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndex(_cursor, "middle_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "last_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfDateBirth = CursorUtil.getColumnIndex(_cursor, "date_birth");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndex(_cursor, "gender");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndex(_cursor, "avatar");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndex(_cursor, "is_verified");
      final int _cursorIndexOfIsTosAccepted = CursorUtil.getColumnIndex(_cursor, "is_tos_accepted");
      final int _cursorIndexOfIsIdEligible = CursorUtil.getColumnIndex(_cursor, "is_id_eligible");
      final int _cursorIndexOfPolicyId = CursorUtil.getColumnIndex(_cursor, "policy_id");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndex(_cursor, "user_type");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndex(_cursor, "address_type");
      final int _cursorIndexOfDescriptionType = CursorUtil.getColumnIndex(_cursor, "description_type");
      while(_cursor.moveToNext()) {
        // Rows with a NULL id are skipped before the lookup, so they can never attach to a list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<UserEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpPhoneNumber;
            if (_cursorIndexOfPhoneNumber == -1) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpAdditionalPhoneNumber;
            if (_cursorIndexOfAdditionalPhoneNumber == -1) {
              _tmpAdditionalPhoneNumber = null;
            } else {
              _tmpAdditionalPhoneNumber = _cursor.getString(_cursorIndexOfAdditionalPhoneNumber);
            }
            final String _tmpSipPhoneNumber;
            if (_cursorIndexOfSipPhoneNumber == -1) {
              _tmpSipPhoneNumber = null;
            } else {
              _tmpSipPhoneNumber = _cursor.getString(_cursorIndexOfSipPhoneNumber);
            }
            final String _tmpFirstName;
            if (_cursorIndexOfFirstName == -1) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpMiddleName;
            if (_cursorIndexOfMiddleName == -1) {
              _tmpMiddleName = null;
            } else {
              _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
            }
            final String _tmpLastName;
            if (_cursorIndexOfLastName == -1) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDateBirth;
            if (_cursorIndexOfDateBirth == -1) {
              _tmpDateBirth = null;
            } else {
              _tmpDateBirth = _cursor.getString(_cursorIndexOfDateBirth);
            }
            final String _tmpEmail;
            if (_cursorIndexOfEmail == -1) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpGender;
            if (_cursorIndexOfGender == -1) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAvatar;
            if (_cursorIndexOfAvatar == -1) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final boolean _tmpVerified;
            final int _tmp;
            if (_cursorIndexOfIsVerified == -1) {
              _tmp = 0;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            }
            // A missing flag column counts as 0 and therefore as false.
            _tmpVerified = _tmp != 0;
            final boolean _tmpTosAccepted;
            final int _tmp_1;
            if (_cursorIndexOfIsTosAccepted == -1) {
              _tmp_1 = 0;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTosAccepted);
            }
            _tmpTosAccepted = _tmp_1 != 0;
            final boolean _tmpIdEligible;
            final int _tmp_2;
            if (_cursorIndexOfIsIdEligible == -1) {
              _tmp_2 = 0;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsIdEligible);
            }
            _tmpIdEligible = _tmp_2 != 0;
            final String _tmpPolicyId;
            if (_cursorIndexOfPolicyId == -1) {
              _tmpPolicyId = null;
            } else {
              _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
            }
            final int _tmpUserType;
            if (_cursorIndexOfUserType == -1) {
              _tmpUserType = 0;
            } else {
              _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
            }
            final String _tmpAddressType;
            if (_cursorIndexOfAddressType == -1) {
              _tmpAddressType = null;
            } else {
              _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
            }
            final String _tmpDescriptionType;
            if (_cursorIndexOfDescriptionType == -1) {
              _tmpDescriptionType = null;
            } else {
              _tmpDescriptionType = _cursor.getString(_cursorIndexOfDescriptionType);
            }
            _tmpRelation.add(new UserEntity(_tmpId,_tmpPhoneNumber,_tmpAdditionalPhoneNumber,_tmpSipPhoneNumber,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpTitle,_tmpDateBirth,_tmpEmail,_tmpGender,_tmpAvatar,_tmpVerified,_tmpTosAccepted,_tmpIdEligible,_tmpPolicyId,_tmpUserType,_tmpAddressType,_tmpDescriptionType));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each external user id's list with matching ExternalUserEntity rows. In this class it is
  // called only from the subject helper.
  private void __fetchRelationshipexternalUserAsExternalUserEntity(
      final ArrayMap<String, ArrayList<ExternalUserEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ExternalUserEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ExternalUserEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipexternalUserAsExternalUserEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ExternalUserEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipexternalUserAsExternalUserEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`gender` FROM `external_user` WHERE `id` IN (");
    final int _inputSize = _map.size();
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndex(_cursor, "gender");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<ExternalUserEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursorIndexOfGender == -1) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _tmpRelation.add(new ExternalUserEntity(_tmpId,_tmpName,_tmpGender));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each subject id's list with AppointmentSubjectRelation objects, each carrying the
  // subject row plus its user and external user lists. It is called from both card queries and
  // from the partial group helper, so those chains all end here.
  private void __fetchRelationshipappointmentSubjectAsAppointmentSubject_3(
      final LongSparseArray<ArrayList<AppointmentSubjectRelation>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<AppointmentSubjectRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentSubjectAsAppointmentSubject_3(_tmpInnerMap);
          // Clearing only drops the chunk map's references. The lists stay reachable through _map,
          // so rows already appended are kept.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentSubjectAsAppointmentSubject_3(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT `subject_id`,`user_id`,`external_user_id`,`description` FROM `appointment_subject` WHERE `subject_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // true because this cursor is read twice, around the nested user and external user queries.
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "subject_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndex(_cursor, "subject_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfExternalUserId = CursorUtil.getColumnIndex(_cursor, "external_user_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final ArrayMap<String, ArrayList<UserEntity>> _collectionUsers = new ArrayMap<String, ArrayList<UserEntity>>();
      final ArrayMap<String, ArrayList<ExternalUserEntity>> _collectionExternalUsers = new ArrayMap<String, ArrayList<ExternalUserEntity>>();
      // The first pass collects the distinct non-null user_id and external_user_id values; NULL
      // ids are never bound.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          if (_collectionUsers.get(_tmpKey) == null) {
            _collectionUsers.put(_tmpKey, new ArrayList<UserEntity>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfExternalUserId)) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfExternalUserId);
          if (_collectionExternalUsers.get(_tmpKey_1) == null) {
            _collectionExternalUsers.put(_tmpKey_1, new ArrayList<ExternalUserEntity>());
          }
        }
      }
      // Rewinds so that the subject rows can be built after both nested helpers have filled their
      // lists.
      _cursor.moveToPosition(-1);
      __fetchRelationshipuserAsUserEntity(_collectionUsers);
      __fetchRelationshipexternalUserAsExternalUserEntity(_collectionExternalUsers);
      while(_cursor.moveToNext()) {
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AppointmentSubjectRelation> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final AppointmentSubjectEntity _tmpAppointmentSubject;
          // The subject entity is built when any of its four columns is present and non-null;
          // otherwise it is null.
          if ((_cursorIndexOfSubjectId != -1 && !_cursor.isNull(_cursorIndexOfSubjectId)) || (_cursorIndexOfUserId != -1 && !_cursor.isNull(_cursorIndexOfUserId)) || (_cursorIndexOfExternalUserId != -1 && !_cursor.isNull(_cursorIndexOfExternalUserId)) || (_cursorIndexOfDescription != -1 && !_cursor.isNull(_cursorIndexOfDescription))) {
            final int _tmpSubjectId;
            if (_cursorIndexOfSubjectId == -1) {
              _tmpSubjectId = 0;
            } else {
              _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
            }
            final String _tmpUserId;
            if (_cursorIndexOfUserId == -1) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpExternalUserId;
            if (_cursorIndexOfExternalUserId == -1) {
              _tmpExternalUserId = null;
            } else {
              _tmpExternalUserId = _cursor.getString(_cursorIndexOfExternalUserId);
            }
            final String _tmpDescription;
            if (_cursorIndexOfDescription == -1) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpAppointmentSubject = new AppointmentSubjectEntity(_tmpSubjectId,_tmpUserId,_tmpExternalUserId,_tmpDescription);
          } else {
            _tmpAppointmentSubject = null;
          }
          final ArrayList<UserEntity> _tmpUsersCollection;
          // A subject with a NULL user_id gets a fresh empty user list. Subjects sharing a user id
          // share one list.
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
            final ArrayList<UserEntity> _tmp = _collectionUsers.get(_tmpKey_3);
            if (_tmp != null) {
              _tmpUsersCollection = _tmp;
            } else {
              _tmpUsersCollection = new ArrayList<UserEntity>();
            }
          } else {
            _tmpUsersCollection = new ArrayList<UserEntity>();
          }
          final ArrayList<ExternalUserEntity> _tmpExternalUsersCollection;
          if (!_cursor.isNull(_cursorIndexOfExternalUserId)) {
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfExternalUserId);
            final ArrayList<ExternalUserEntity> _tmp_1 = _collectionExternalUsers.get(_tmpKey_4);
            if (_tmp_1 != null) {
              _tmpExternalUsersCollection = _tmp_1;
            } else {
              _tmpExternalUsersCollection = new ArrayList<ExternalUserEntity>();
            }
          } else {
            _tmpExternalUsersCollection = new ArrayList<ExternalUserEntity>();
          }
          _tmpRelation.add(new AppointmentSubjectRelation(_tmpAppointmentSubject,_tmpUsersCollection,_tmpExternalUsersCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each appointment id's list with conversation ids from the appointment-conversation
  // junction table, one element per row.
  private void __fetchRelationshipappointmentConversationRelationAsInteger(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentConversationRelationAsInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentConversationRelationAsInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `conversation_id`,`appointment_id` FROM `appointment_conversation_relation` WHERE `appointment_id` IN (");
    final int _inputSize = _map.size();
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // conversation_id is the first selected column, so it is read by position 0.
      final int _cursorIndexOfId = 0;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each appointment id's list with file metadata found by joining the junction table to
  // file_meta_data. The appointment key is taken from the ninth selected column, which is why its
  // index is fixed rather than looked up by name.
  private void __fetchRelationshipappointmentFileMetaDataRelationAsFileMetaDataEnt(
      final ArrayMap<String, ArrayList<FileMetaDataEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<FileMetaDataEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<FileMetaDataEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentFileMetaDataRelationAsFileMetaDataEnt(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FileMetaDataEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentFileMetaDataRelationAsFileMetaDataEnt(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `file_meta_data`.`file_meta_data_id` AS `file_meta_data_id`,`file_meta_data`.`mime_type` AS `mime_type`,`file_meta_data`.`name` AS `name`,`file_meta_data`.`thumbnail` AS `thumbnail`,`file_meta_data`.`download_route` AS `download_route`,`file_meta_data`.`comment` AS `comment`,`file_meta_data`.`status` AS `status`,`file_meta_data`.`size` AS `size`,_junction.`appointment_id` FROM `appointment_file_meta_data_relation` AS _junction INNER JOIN `file_meta_data` ON (_junction.`file_meta_data_id` = `file_meta_data`.`file_meta_data_id`) WHERE _junction.`appointment_id` IN (");
    final int _inputSize = _map.size();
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // _junction.`appointment_id`
      final int _itemKeyIndex = 8;
      final int _cursorIndexOfFileMetaDataId = CursorUtil.getColumnIndex(_cursor, "file_meta_data_id");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mime_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndex(_cursor, "thumbnail");
      final int _cursorIndexOfDownloadRoute = CursorUtil.getColumnIndex(_cursor, "download_route");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "size");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<FileMetaDataEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpFileMetaDataId;
          if (_cursorIndexOfFileMetaDataId == -1) {
            _tmpFileMetaDataId = 0;
          } else {
            _tmpFileMetaDataId = _cursor.getInt(_cursorIndexOfFileMetaDataId);
          }
          final String _tmpMimeType;
          if (_cursorIndexOfMimeType == -1) {
            _tmpMimeType = null;
          } else {
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
          }
          final String _tmpName;
          if (_cursorIndexOfName == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpThumbnail;
          if (_cursorIndexOfThumbnail == -1) {
            _tmpThumbnail = null;
          } else {
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          }
          final String _tmpDownloadRoute;
          if (_cursorIndexOfDownloadRoute == -1) {
            _tmpDownloadRoute = null;
          } else {
            _tmpDownloadRoute = _cursor.getString(_cursorIndexOfDownloadRoute);
          }
          final String _tmpComment;
          if (_cursorIndexOfComment == -1) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final FileStatusEnum _tmpStatusAs;
          if (_cursorIndexOfStatus == -1) {
            _tmpStatusAs = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // The file status text is mapped through the instance converter field.
            _tmpStatusAs = fileStatusEnumConverter.to(_tmp);
          }
          final int _tmpSize;
          if (_cursorIndexOfSize == -1) {
            _tmpSize = 0;
          } else {
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
          }
          _tmpRelation.add(new FileMetaDataEntity(_tmpFileMetaDataId,_tmpMimeType,_tmpName,_tmpThumbnail,_tmpDownloadRoute,_tmpComment,_tmpStatusAs,_tmpSize));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each appointment id's list with prescription ids from the junction table. No status
  // filter is applied here, unlike getRelevantPrescriptionIds.
  private void __fetchRelationshipappointmentPrescriptionRelationAsLong(
      final ArrayMap<String, ArrayList<Long>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Long>> _tmpInnerMap = new ArrayMap<String, ArrayList<Long>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentPrescriptionRelationAsLong(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Long>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentPrescriptionRelationAsLong(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `prescription_id`,`appointment_id` FROM `appointment_prescription_relation` WHERE `appointment_id` IN (");
    final int _inputSize = _map.size();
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Long> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Long _item_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each appointment id's list with summary ids from the appointment-summary junction table,
  // one per row.
  private void __fetchRelationshipappointmentSummaryRelationAsInteger_1(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentSummaryRelationAsInteger_1(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentSummaryRelationAsInteger_1(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `summary_id`,`appointment_id` FROM `appointment_summary_relation` WHERE `appointment_id` IN (");
    final int _inputSize = _map.size();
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each group id's list with partial group relations, each carrying its subject relations.
  // It nests one level further by fetching subjects for the collected subject_id values before any
  // relation is built.
  private void __fetchRelationshipappointmentPartialGroupAsPartialGroupRel(
      final ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>> _tmpInnerMap = new ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentPartialGroupAsPartialGroupRel(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentPartialGroupAsPartialGroupRel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `appointment_id`,`status`,`version`,`group_position`,`group_id`,`subject_id` FROM `appointment_partial_group` WHERE `group_id` IN (");
    final int _inputSize = _map.size();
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
      _argIndex ++;
    }
    // true because the cursor is walked twice, around the nested subject fetch.
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "group_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfGroupPosition = CursorUtil.getColumnIndex(_cursor, "group_position");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "group_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndex(_cursor, "subject_id");
      final LongSparseArray<ArrayList<AppointmentSubjectRelation>> _collectionAppointmentSubjectRelation = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>();
      // Partial groups sharing a subject_id share one subject list.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfSubjectId);
        if (_collectionAppointmentSubjectRelation.get(_tmpKey) == null) {
          _collectionAppointmentSubjectRelation.put(_tmpKey, new ArrayList<AppointmentSubjectRelation>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipappointmentSubjectAsAppointmentSubject_3(_collectionAppointmentSubjectRelation);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<AppointmentGroupPartialRelation> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final AppointmentPartialGroupEntity _tmpAppointmentPartialGroup;
          // The partial group entity is built when any of its six columns is present and non-null.
          if ((_cursorIndexOfAppointmentId != -1 && !_cursor.isNull(_cursorIndexOfAppointmentId)) || (_cursorIndexOfStatus != -1 && !_cursor.isNull(_cursorIndexOfStatus)) || (_cursorIndexOfVersion != -1 && !_cursor.isNull(_cursorIndexOfVersion)) || (_cursorIndexOfGroupPosition != -1 && !_cursor.isNull(_cursorIndexOfGroupPosition)) || (_cursorIndexOfGroupId != -1 && !_cursor.isNull(_cursorIndexOfGroupId)) || (_cursorIndexOfSubjectId != -1 && !_cursor.isNull(_cursorIndexOfSubjectId))) {
            final String _tmpAppointmentId;
            if (_cursorIndexOfAppointmentId == -1) {
              _tmpAppointmentId = null;
            } else {
              _tmpAppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
            }
            final int _tmpStatus;
            if (_cursorIndexOfStatus == -1) {
              _tmpStatus = 0;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final long _tmpVersion;
            if (_cursorIndexOfVersion == -1) {
              _tmpVersion = 0;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final int _tmpGroupPosition;
            if (_cursorIndexOfGroupPosition == -1) {
              _tmpGroupPosition = 0;
            } else {
              _tmpGroupPosition = _cursor.getInt(_cursorIndexOfGroupPosition);
            }
            final String _tmpGroupId;
            if (_cursorIndexOfGroupId == -1) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            final int _tmpSubjectId;
            if (_cursorIndexOfSubjectId == -1) {
              _tmpSubjectId = 0;
            } else {
              _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
            }
            _tmpAppointmentPartialGroup = new AppointmentPartialGroupEntity(_tmpAppointmentId,_tmpStatus,_tmpVersion,_tmpGroupPosition,_tmpGroupId,_tmpSubjectId);
          } else {
            _tmpAppointmentPartialGroup = null;
          }
          final ArrayList<AppointmentSubjectRelation> _tmpAppointmentSubjectRelationCollection;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfSubjectId);
          final ArrayList<AppointmentSubjectRelation> _tmp = _collectionAppointmentSubjectRelation.get(_tmpKey_2);
          if (_tmp != null) {
            _tmpAppointmentSubjectRelationCollection = _tmp;
          } else {
            _tmpAppointmentSubjectRelationCollection = new ArrayList<AppointmentSubjectRelation>();
          }
          _tmpRelation.add(new AppointmentGroupPartialRelation(_tmpAppointmentPartialGroup,_tmpAppointmentSubjectRelationCollection));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each group id's list with AppointmentGroupRelation objects. The current appointment id
  // column becomes the second constructor argument. Partial groups are fetched first so that each
  // relation can receive its filled list.
  private void __fetchRelationshipappointmentGroupAsGroupRelation(
      final ArrayMap<String, ArrayList<AppointmentGroupRelation>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<AppointmentGroupRelation>> _tmpInnerMap = new ArrayMap<String, ArrayList<AppointmentGroupRelation>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentGroupAsGroupRelation(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AppointmentGroupRelation>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentGroupAsGroupRelation(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `group_id`,`current_appointment_id` FROM `appointment_group` WHERE `group_id` IN (");
    final int _inputSize = _map.size();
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "group_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "group_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "current_appointment_id");
      // Partial groups are keyed by the same group_id as this map, one list per distinct group.
      final ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>> _collectionPartialGroup = new ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
        if (_collectionPartialGroup.get(_tmpKey) == null) {
          _collectionPartialGroup.put(_tmpKey, new ArrayList<AppointmentGroupPartialRelation>());
        }
      }
      // Rewinds after collecting group ids so that the building loop sees every group row.
      _cursor.moveToPosition(-1);
      __fetchRelationshipappointmentPartialGroupAsPartialGroupRel(_collectionPartialGroup);
      while(_cursor.moveToNext()) {
        // Rows with a NULL group id are skipped and never produce a relation.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          final ArrayList<AppointmentGroupRelation> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final AppointmentGroupEntity _tmpAppointmentGroup;
            if ((_cursorIndexOfGroupId != -1 && !_cursor.isNull(_cursorIndexOfGroupId)) || (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId))) {
              final String _tmpGroupId;
              if (_cursorIndexOfGroupId == -1) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
              }
              final String _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              _tmpAppointmentGroup = new AppointmentGroupEntity(_tmpGroupId,_tmpId);
            } else {
              _tmpAppointmentGroup = null;
            }
            final ArrayList<AppointmentGroupPartialRelation> _tmpPartialGroupCollection;
            final String _tmpKey_2;
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGroupId);
            final ArrayList<AppointmentGroupPartialRelation> _tmp = _collectionPartialGroup.get(_tmpKey_2);
            if (_tmp != null) {
              _tmpPartialGroupCollection = _tmp;
            } else {
              _tmpPartialGroupCollection = new ArrayList<AppointmentGroupPartialRelation>();
            }
            _tmpRelation.add(new AppointmentGroupRelation(_tmpAppointmentGroup,_tmpPartialGroupCollection));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each summary id's list with DiagnosticEntity rows whose summary_id matches. It is called
  // only from getSummaryRelationsByIds.
  private void __fetchRelationshipdiagnosticAsDiagnosticEntity(
      final LongSparseArray<ArrayList<DiagnosticEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final LongSparseArray<ArrayList<DiagnosticEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DiagnosticEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdiagnosticAsDiagnosticEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipdiagnosticAsDiagnosticEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT `summary_id`,`description`,`note`,`id` FROM `diagnostic` WHERE `summary_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "summary_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndex(_cursor, "summary_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DiagnosticEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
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
          final DiagnosticEntity _item_1 = new DiagnosticEntity(_tmpSummaryId,_tmpDescription,_tmpNote);
          // The id is set only when its column exists, and stays null when the stored value is
          // NULL.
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
