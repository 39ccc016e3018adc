/*
 * Reads appointment data and its linked records from a Room database and assembles them into
 * relation objects. Each public query binds a list of keys into an IN (...) clause and reads the
 * matching rows. For relation results it walks the cursor twice. The first pass gathers foreign
 * keys into maps of empty lists, private lookup helpers fill those lists in place with batched
 * queries, and the second pass builds each result from its row plus the filled lists. The helpers
 * nest, so loading appointments also loads services, subjects with their users, files, id lists,
 * and groups with their partial entries and subjects.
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

import com.elravia.telemed.components.appointments.data.cache.db.converter.ConversationStatusHistoryEmbeddedConverter;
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
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.ConversationStatusHistoryEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.DrugEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.FileMetaDataEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.FilesPrerequisitesAttributesEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.FilesPrerequisitesConfigEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ParticipantEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.PredictiveDialerConfigEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.RashEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ScheduleEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceConfigSnapshotEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.ServiceEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation;
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.VitalsEmbedded;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupPartialRelation;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupRelation;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentRelation;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentSubjectRelation;
import com.elravia.telemed.components.appointments.data.cache.relation_model.ConversationRelation;
import com.elravia.telemed.components.appointments.domain.model.CancellationMethodEnum;
import com.elravia.telemed.components.appointments.domain.model.FilePrerequisiteStatusEnum;
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum;
import com.elravia.telemed.components.appointments.domain.model.FilesPrerequisitesModelEnum;
import com.elravia.telemed.components.file_manager.data.cache.converter.FileStatusEnumConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements the AppointmentRelationDao queries against the given RoomDatabase. Each public query
 * returns one object per matching row, in the order SQLite returns the rows, not the order of the
 * input keys. A key that matches nothing produces no row. A key repeated in the input does not
 * repeat rows, because SQL IN only tests membership.
 */
public final class AppointmentRelationDao_Impl implements AppointmentRelationDao {
  /**
   * Instance converter for the file status column, used only when file metadata rows are built.
   * The other converters in this class are called statically; this is the only one held per DAO,
   * and it is the only state besides the database.
   */
  private final FileStatusEnumConverter __fileStatusEnumConverter = new FileStatusEnumConverter();

  /**
   * Every query, statement and transaction in this class runs against this database. Nothing read
   * from it is cached between calls, so each call sees the current table contents.
   */
  private final RoomDatabase __db;

  /**
   * Only stores the database. No statement or cursor is opened until a query method is called.
   */
  public AppointmentRelationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Loads full appointment relations inside one database transaction, so every read the delegated
   * routine makes sees the same committed state even if other writers are active.
   */
  @Override
  public List<AppointmentRelation> getFullAppointmentRelations(
      final List<String> appointmentIds) {
    // The transaction starts before delegating, and the matching endTransaction sits in finally,
    // so a thrown exception still closes it.
    __db.beginTransaction();
    try {
      // Delegates to the interface's DefaultImpls routine, passing this DAO instance and the ids
      // unchanged, and keeps its result to return after the transaction is marked successful.
      List<AppointmentRelation> _result = AppointmentRelationDao.DefaultImpls.getFullAppointmentRelations(AppointmentRelationDao_Impl.this, appointmentIds);
      // Reached only if the delegate returns normally. If it throws, this line is skipped and
      // endTransaction rolls the transaction back instead of committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal and the exceptional path. Without it the connection would stay
      // inside an open transaction after this method returned.
      __db.endTransaction();
    }
  }

  /**
   * Returns participant rows whose id is in the given list, one ParticipantEntity per row. An
   * empty list appends no placeholders and binds nothing. A null element is bound as SQL NULL,
   * which an IN test never matches, so it contributes no row.
   */
  @Override
  public List<ParticipantEntity> getParticipantsByIds(final List<Integer> ids) {
    // The SQL text is built piece by piece because the number of placeholders depends on the list
    // size. The newlines and leading spaces only lay out the statement and do not change what it
    // selects.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM participant");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one comma-separated question mark per id. For example, three ids give "?,?,?", so
    // the placeholder count always equals _argCount.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // Acquires a pooled statement sized for exactly the arguments bound below. It is handed back
    // by release() in the finally block, whether the read succeeds or fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order starting at index 1, the first SQLite parameter index. Each Integer is
    // widened to long for bindLong.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room check that this blocking read is not running inside a suspending transaction. The
    // private lookup helpers below skip it because they are reached only through public queries
    // that make it.
    __db.assertNotSuspendingTransaction();
    // Passes false for DBUtil.query's boolean flag and no cancellation signal. This method reads
    // its cursor in a single pass, while every method here that rewinds its cursor for a second
    // pass passes true.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw if a column is missing. A result lacking any of these columns
      // therefore fails here instead of producing half-filled participants.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfParticipantType = CursorUtil.getColumnIndexOrThrow(_cursor, "participant_type");
      final int _cursorIndexOfUserAvailabilityStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_availability_status");
      final int _cursorIndexOfUserAvailabilityReason = CursorUtil.getColumnIndexOrThrow(_cursor, "user_availability_reason");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the cursor's row count, because exactly one participant is added per row.
      final List<ParticipantEntity> _result = new ArrayList<ParticipantEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // The constructor takes every column except id. The id is assigned right after through
        // setId.
        _item_1 = new ParticipantEntity(_tmpUserId,_tmpServiceId,_tmpParticipantType,_tmpUserAvailabilityStatus,_tmpUserAvailabilityReason);
        final Integer _tmpId;
        // id is checked with isNull first, so a NULL column becomes a null Integer instead of
        // whatever getInt would yield for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even if a column
      // lookup or a constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns appointment subjects for the given subject ids, each paired with its matching users
   * and external users. The cursor is walked twice: once to collect user and external user ids,
   * and once to build results after those ids have been resolved in bulk by two batched lookups.
   */
  @Override
  public List<AppointmentSubjectRelation> getAppSubjectRelationByIds(
      final List<Integer> ids) {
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
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Passes true for DBUtil.query's boolean flag, as every method here does that rewinds its
    // cursor for a second pass.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfExternalUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_user_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // Each map links a referenced id to the list that will receive its entities. The lists start
      // empty and are filled in place by the lookup helpers, so these same list objects end up
      // inside the returned relations.
      final ArrayMap<String, ArrayList<UserEntity>> _collectionUser = new ArrayMap<String, ArrayList<UserEntity>>();
      final ArrayMap<String, ArrayList<ExternalUserEntity>> _collectionExternalUser = new ArrayMap<String, ArrayList<ExternalUserEntity>>();
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        // A row with a NULL user_id adds no key. No lookup is done for it, and its users list is
        // empty later.
        if (! _cursor.isNull(_cursorIndexOfUserId)) {
          _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          // The get-then-put keeps one list per distinct id. Two subjects naming the same user
          // therefore share a single list and the same user instances.
          ArrayList<UserEntity> _tmpUserCollection = _collectionUser.get(_tmpKey);
          if (_tmpUserCollection == null) {
            _tmpUserCollection = new ArrayList<UserEntity>();
            _collectionUser.put(_tmpKey, _tmpUserCollection);
          }
        }
        final String _tmpKey_1;
        if (! _cursor.isNull(_cursorIndexOfExternalUserId)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfExternalUserId);
          ArrayList<ExternalUserEntity> _tmpExternalUserCollection = _collectionExternalUser.get(_tmpKey_1);
          if (_tmpExternalUserCollection == null) {
            _tmpExternalUserCollection = new ArrayList<ExternalUserEntity>();
            _collectionExternalUser.put(_tmpKey_1, _tmpExternalUserCollection);
          }
        }
      }
      // Rewinds to before the first row so the second moveToNext loop starts again at row 0. The
      // first pass left the cursor after the last row, so without this the build loop would see
      // nothing.
      _cursor.moveToPosition(-1);
      // Fills every list in _collectionUser with one batched query, and the next line does the
      // same for _collectionExternalUser. This avoids one query per subject and must happen before
      // the method returns its results.
      __fetchRelationshipuserAscomElraviaTelemedComponentsAppointmentsDataCacheEntityUserEntity(_collectionUser);
      __fetchRelationshipexternalUserAscomElraviaTelemedComponentsAppointmentsDataCacheEntityExternalUserEntity(_collectionExternalUser);
      // Sized by the row count. Exactly one relation is added per row, including rows whose four
      // subject columns are all NULL.
      final List<AppointmentSubjectRelation> _result = new ArrayList<AppointmentSubjectRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppointmentSubjectRelation _item_1;
        final AppointmentSubjectEntity _tmpAppointmentSubject;
        // The subject entity is null only if all four of its columns are NULL. Any single non-NULL
        // column, such as just a description, still produces an entity holding the other columns
        // as read.
        if (! (_cursor.isNull(_cursorIndexOfSubjectId) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfExternalUserId) && _cursor.isNull(_cursorIndexOfDescription))) {
          _tmpAppointmentSubject = new AppointmentSubjectEntity(_cursor.getInt(_cursorIndexOfSubjectId),_cursor.getString(_cursorIndexOfUserId),_cursor.getString(_cursorIndexOfExternalUserId),_cursor.getString(_cursorIndexOfDescription));
        }  else  {
          _tmpAppointmentSubject = null;
        }
        final ArrayList<UserEntity> _tmpUsersCollection;
        // Re-reads user_id to find the list filled by the lookup. A NULL user_id skips the lookup
        // entirely.
        if (! _cursor.isNull(_cursorIndexOfUserId)) {
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfUserId);
          _tmpUsersCollection = _collectionUser.get(_tmpKey_2);
        } else  {
          _tmpUsersCollection = null;
        }
        final List<UserEntity> _tmpUsersList;
        // Falls back to a fresh empty list, so a relation never receives null for its users even
        // when the lookup found no user row.
        if (_tmpUsersCollection != null) {
          _tmpUsersList = _tmpUsersCollection;
        } else {
          _tmpUsersList = new ArrayList<UserEntity>();
        }
        final ArrayList<ExternalUserEntity> _tmpExternalUsersCollection;
        if (! _cursor.isNull(_cursorIndexOfExternalUserId)) {
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfExternalUserId);
          _tmpExternalUsersCollection = _collectionExternalUser.get(_tmpKey_3);
        } else  {
          _tmpExternalUsersCollection = null;
        }
        final List<ExternalUserEntity> _tmpExternalUsersList;
        if (_tmpExternalUsersCollection != null) {
          _tmpExternalUsersList = _tmpExternalUsersCollection;
        } else {
          _tmpExternalUsersList = new ArrayList<ExternalUserEntity>();
        }
        // For example, a row with user_id "u1" and a NULL external_user_id gets the shared list
        // filled for "u1" and a new empty external user list.
        _item_1 = new AppointmentSubjectRelation(_tmpAppointmentSubject,_tmpUsersList,_tmpExternalUsersList);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns conversations for the given ids, each paired with the participant ids linked to it in
   * conversation_participant_relation. Only ids are attached; no participant rows are read here.
   */
  @Override
  public List<ConversationRelation> getConversationRelationsByIds(
      final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("            SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM conversation");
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
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Passes true for the boolean flag because this cursor is rewound for a second pass.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInitiatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "initiator_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "status_history");
      final int _cursorIndexOfInitiatorType = CursorUtil.getColumnIndexOrThrow(_cursor, "initiator_type");
      final int _cursorIndexOfCallerName = CursorUtil.getColumnIndexOrThrow(_cursor, "caller_name");
      // Keyed by the conversation id as a long. Each list will receive participant ids, not
      // participant entities.
      final LongSparseArray<ArrayList<Integer>> _collectionParticipant = new LongSparseArray<ArrayList<Integer>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // id is read with getLong, so it matches the long keys of the sparse array. Because the
        // query selects by id, each returned row contributes its own key.
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<Integer> _tmpParticipantCollection = _collectionParticipant.get(_tmpKey);
        if (_tmpParticipantCollection == null) {
          _tmpParticipantCollection = new ArrayList<Integer>();
          _collectionParticipant.put(_tmpKey, _tmpParticipantCollection);
        }
      }
      // Rewinds to before the first row so the build loop sees every row again.
      _cursor.moveToPosition(-1);
      // One batched lookup fills every conversation's participant list in place before the build
      // loop reads them.
      __fetchRelationshipconversationParticipantRelationAsjavaLangInteger(_collectionParticipant);
      final List<ConversationRelation> _result = new ArrayList<ConversationRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationRelation _item_1;
        final ConversationEntity _tmpConversation;
        // The conversation is null only when all nine of its columns are NULL. Otherwise it is
        // built even if some of its fields are NULL.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfInitiatorId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfStart) && _cursor.isNull(_cursorIndexOfEnd) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfStatusHistory) && _cursor.isNull(_cursorIndexOfInitiatorType) && _cursor.isNull(_cursorIndexOfCallerName))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpInitiatorId;
          _tmpInitiatorId = _cursor.getString(_cursorIndexOfInitiatorId);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final double _tmpStart;
          _tmpStart = _cursor.getDouble(_cursorIndexOfStart);
          final double _tmpEnd;
          _tmpEnd = _cursor.getDouble(_cursorIndexOfEnd);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          final List<ConversationStatusHistoryEmbedded> _tmpStatusHistory;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfStatusHistory);
          // status_history is stored as one string column and turned into a list by its converter.
          _tmpStatusHistory = ConversationStatusHistoryEmbeddedConverter.toConversationStatusHistoryEmbeddedes(_tmp);
          final int _tmpInitiatorType;
          _tmpInitiatorType = _cursor.getInt(_cursorIndexOfInitiatorType);
          final String _tmpCallerName;
          _tmpCallerName = _cursor.getString(_cursorIndexOfCallerName);
          _tmpConversation = new ConversationEntity(_tmpId,_tmpInitiatorId,_tmpType,_tmpStart,_tmpEnd,_tmpStatus,_tmpStatusHistory,_tmpInitiatorType,_tmpCallerName);
        }  else  {
          _tmpConversation = null;
        }
        final ArrayList<Integer> _tmpParticipantsCollection;
        final long _tmpKey_1;
        // Uses the same id key as the first pass. A conversation with no entry in the relation
        // table gets an empty list rather than null.
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpParticipantsCollection = _collectionParticipant.get(_tmpKey_1);
        final List<Integer> _tmpParticipantsList;
        if (_tmpParticipantsCollection != null) {
          _tmpParticipantsList = _tmpParticipantsCollection;
        } else {
          _tmpParticipantsList = new ArrayList<Integer>();
        }
        _item_1 = new ConversationRelation(_tmpConversation,_tmpParticipantsList);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns summaries for the given ids in a single pass. It runs the same SQL as
   * getSummaryRelationsByIds but attaches no diagnostics.
   */
  @Override
  public List<SummaryEntity> getSummariesByIds(final List<Integer> ids) {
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
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Single pass over the cursor, so the boolean flag is false.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<SummaryEntity> _result = new ArrayList<SummaryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummaryEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAuthorId;
        _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpReferral;
        _tmpReferral = _cursor.getString(_cursorIndexOfReferral);
        final VitalsEmbedded _tmpVitals;
        // Vitals covers eight columns, height through additional_sensitivity, and is null only
        // when all eight are NULL. For example, a row with only height set still gets a
        // VitalsEmbedded holding that height, with null for the other seven fields.
        if (! (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity))) {
          _tmpVitals = new VitalsEmbedded(_cursor.getString(_cursorIndexOfHeight),_cursor.getString(_cursorIndexOfWeight),_cursor.getString(_cursorIndexOfFever),_cursor.getString(_cursorIndexOfBloodPressure),_cursor.getString(_cursorIndexOfPulse),_cursor.getString(_cursorIndexOfOther),_cursor.getString(_cursorIndexOfAllergy),_cursor.getString(_cursorIndexOfAdditionalSensitivity));
        }  else  {
          _tmpVitals = null;
        }
        final AnamnesisEmbedded _tmpAnamnesisEmbedded;
        // Anamnesis uses its four columns under the same rule: it is null only when all four are
        // NULL.
        if (! (_cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints))) {
          _tmpAnamnesisEmbedded = new AnamnesisEmbedded(_cursor.getString(_cursorIndexOfBackgroundDiseases),_cursor.getString(_cursorIndexOfPreviousHospitalizations),_cursor.getString(_cursorIndexOfGeneralState),_cursor.getString(_cursorIndexOfConsultReasonsAndGeneralComplaints));
        }  else  {
          _tmpAnamnesisEmbedded = null;
        }
        final RashEmbedded _tmpRashEmbedded;
        // Rash uses its five columns, affected_body_area through notes, under the same all-NULL
        // rule.
        if (! (_cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes))) {
          _tmpRashEmbedded = new RashEmbedded(_cursor.getString(_cursorIndexOfAffectedBodyArea),_cursor.getString(_cursorIndexOfMainAffectedAreas),_cursor.getString(_cursorIndexOfMainPrimaryLesions),_cursor.getString(_cursorIndexOfSecondaryLesions),_cursor.getString(_cursorIndexOfNotes));
        }  else  {
          _tmpRashEmbedded = null;
        }
        // id, author, description and referral are passed as read. Only the three embedded groups
        // can become null.
        _item_1 = new SummaryEntity(_tmpId,_tmpAuthorId,_tmpDescription,_tmpReferral,_tmpVitals,_tmpAnamnesisEmbedded,_tmpRashEmbedded);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same summary query as getSummariesByIds but also attaches each summary's diagnostics.
   * That needs a first pass to collect summary ids and a second pass to build the relations.
   */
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
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Passes true for the boolean flag because the cursor is rewound for the second pass.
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
      // Keyed by summary id. The diagnostic lookup fills each list with the diagnostic rows whose
      // summary_id matches.
      final LongSparseArray<ArrayList<DiagnosticEntity>> _collectionDiagnostics = new LongSparseArray<ArrayList<DiagnosticEntity>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfId);
        ArrayList<DiagnosticEntity> _tmpDiagnosticsCollection = _collectionDiagnostics.get(_tmpKey);
        if (_tmpDiagnosticsCollection == null) {
          _tmpDiagnosticsCollection = new ArrayList<DiagnosticEntity>();
          _collectionDiagnostics.put(_tmpKey, _tmpDiagnosticsCollection);
        }
      }
      // Rewinds so the build loop below starts again from the first row.
      _cursor.moveToPosition(-1);
      // One batched lookup fills every summary's diagnostic list before any SummaryRelation is
      // built.
      __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(_collectionDiagnostics);
      final List<SummaryRelation> _result = new ArrayList<SummaryRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummaryRelation _item_1;
        final SummaryEntity _tmpSummary;
        // The summary itself is null only when all 21 of its columns are NULL. Inside it, each
        // embedded group follows the same per-group all-NULL rule as in getSummariesByIds.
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
          if (! (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity))) {
            _tmpVitals = new VitalsEmbedded(_cursor.getString(_cursorIndexOfHeight),_cursor.getString(_cursorIndexOfWeight),_cursor.getString(_cursorIndexOfFever),_cursor.getString(_cursorIndexOfBloodPressure),_cursor.getString(_cursorIndexOfPulse),_cursor.getString(_cursorIndexOfOther),_cursor.getString(_cursorIndexOfAllergy),_cursor.getString(_cursorIndexOfAdditionalSensitivity));
          }  else  {
            _tmpVitals = null;
          }
          final AnamnesisEmbedded _tmpAnamnesisEmbedded;
          if (! (_cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints))) {
            _tmpAnamnesisEmbedded = new AnamnesisEmbedded(_cursor.getString(_cursorIndexOfBackgroundDiseases),_cursor.getString(_cursorIndexOfPreviousHospitalizations),_cursor.getString(_cursorIndexOfGeneralState),_cursor.getString(_cursorIndexOfConsultReasonsAndGeneralComplaints));
          }  else  {
            _tmpAnamnesisEmbedded = null;
          }
          final RashEmbedded _tmpRashEmbedded;
          if (! (_cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes))) {
            _tmpRashEmbedded = new RashEmbedded(_cursor.getString(_cursorIndexOfAffectedBodyArea),_cursor.getString(_cursorIndexOfMainAffectedAreas),_cursor.getString(_cursorIndexOfMainPrimaryLesions),_cursor.getString(_cursorIndexOfSecondaryLesions),_cursor.getString(_cursorIndexOfNotes));
          }  else  {
            _tmpRashEmbedded = null;
          }
          _tmpSummary = new SummaryEntity(_tmpId,_tmpAuthorId,_tmpDescription,_tmpReferral,_tmpVitals,_tmpAnamnesisEmbedded,_tmpRashEmbedded);
        }  else  {
          _tmpSummary = null;
        }
        final ArrayList<DiagnosticEntity> _tmpDiagnosticsCollection;
        final long _tmpKey_1;
        // Reads the summary id again as the key into the filled diagnostics map. A summary with no
        // diagnostics gets an empty list.
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpDiagnosticsCollection = _collectionDiagnostics.get(_tmpKey_1);
        final List<DiagnosticEntity> _tmpDiagnosticsList;
        if (_tmpDiagnosticsCollection != null) {
          _tmpDiagnosticsList = _tmpDiagnosticsCollection;
        } else {
          _tmpDiagnosticsList = new ArrayList<DiagnosticEntity>();
        }
        _item_1 = new SummaryRelation(_tmpSummary,_tmpDiagnosticsList);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns prescriptions for the given ids in a single pass, grouping the two drug columns into a
   * DrugEmbedded.
   */
  @Override
  public List<PrescriptionEntity> getPrescriptionsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM prescription");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE prescription.id in (");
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
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The drug name column is looked up in capitals as DRUG_NAME, unlike every other column name
      // in this class.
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
        final DrugEmbedded _tmpDrugEmbedded;
        // DrugEmbedded is null only when both drug_id and drug_title are NULL. One of them set is
        // enough to build it.
        if (! (_cursor.isNull(_cursorIndexOfDrugId) && _cursor.isNull(_cursorIndexOfDrugTitle))) {
          _tmpDrugEmbedded = new DrugEmbedded(_cursor.getString(_cursorIndexOfDrugId),_cursor.getString(_cursorIndexOfDrugTitle));
        }  else  {
          _tmpDrugEmbedded = null;
        }
        // The drug group is passed as the second argument, ahead of the plain columns, even though
        // it is read last.
        _item_1 = new PrescriptionEntity(_tmpId,_tmpDrugEmbedded,_tmpDrugName,_tmpDose,_tmpMedicationFrequency,_tmpFrequency,_tmpFrequencyUnit,_tmpDuration,_tmpDurationUnit,_tmpComment,_tmpStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns user rows whose id is in the given string list. Ids are bound as strings, and a null
   * element is bound as SQL NULL, which matches no row.
   */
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
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Single pass, so the boolean flag is false.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserEntity _item_1;
        // The three is_ flags are stored as integers and become true for any non-zero value.
        // user_type is read as an int, and every other field is passed as the string read.
        _item_1 = new UserEntity(_cursor.getString(_cursorIndexOfId),_cursor.getString(_cursorIndexOfPhoneNumber),_cursor.getString(_cursorIndexOfAdditionalPhoneNumber),_cursor.getString(_cursorIndexOfSipPhoneNumber),_cursor.getString(_cursorIndexOfFirstName),_cursor.getString(_cursorIndexOfMiddleName),_cursor.getString(_cursorIndexOfLastName),_cursor.getString(_cursorIndexOfTitle),_cursor.getString(_cursorIndexOfDateBirth),_cursor.getString(_cursorIndexOfEmail),_cursor.getString(_cursorIndexOfGender),_cursor.getString(_cursorIndexOfAvatar),_cursor.getInt(_cursorIndexOfIsVerified) != 0,_cursor.getInt(_cursorIndexOfIsTosAccepted) != 0,_cursor.getInt(_cursorIndexOfIsIdEligible) != 0,_cursor.getString(_cursorIndexOfPolicyId),_cursor.getInt(_cursorIndexOfUserType),_cursor.getString(_cursorIndexOfAddressType),_cursor.getString(_cursorIndexOfDescriptionType));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads appointments by id and attaches eight related collections. The first pass records a key
   * per relation for every row, the lookup helpers fill all lists with batched queries, and the
   * second pass builds each AppointmentRelation from its row and those lists.
   */
  @Override
  public List<AppointmentRelation> getAppointmentRelations(final List<String> appointmentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM appointment WHERE appointment.id IN (");
    final int _inputSize = appointmentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : appointmentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Passes true for the boolean flag because the cursor is rewound for the second pass.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
      final int _cursorIndexOfAppointmentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "appt_group_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfChatRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_room_id");
      final int _cursorIndexOfFetchedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_by");
      final int _cursorIndexOfFetchedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fetched_timestamp");
      final int _cursorIndexOfScheduleStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_start_time");
      final int _cursorIndexOfScheduleEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_end_time");
      final int _cursorIndexOfScheduleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_status");
      final int _cursorIndexOfSummaryTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_template_type");
      final int _cursorIndexOfPrescriptionTemplateType = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_template_type");
      // Services and subjects are keyed by the appointment's service_id and subject_id as longs,
      // and groups by appt_group_id. The remaining five maps are keyed by the appointment id
      // itself.
      final LongSparseArray<ArrayList<ServiceEntity>> _collectionService = new LongSparseArray<ArrayList<ServiceEntity>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionParticipant = new ArrayMap<String, ArrayList<Integer>>();
      final LongSparseArray<ArrayList<AppointmentSubjectRelation>> _collectionSubject = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionConversation = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<FileMetaDataEntity>> _collectionFiles = new ArrayMap<String, ArrayList<FileMetaDataEntity>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionPrescription = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionSummary = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<AppointmentGroupRelation>> _collectionAppointmentGroups = new ArrayMap<String, ArrayList<AppointmentGroupRelation>>();
      // First pass: adds an empty list for each distinct key in every map. No entity is built yet.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        // Two appointments with the same service_id share one list, so that service is read once
        // and attached to both.
        _tmpKey = _cursor.getLong(_cursorIndexOfServiceId);
        ArrayList<ServiceEntity> _tmpServiceCollection = _collectionService.get(_tmpKey);
        if (_tmpServiceCollection == null) {
          _tmpServiceCollection = new ArrayList<ServiceEntity>();
          _collectionService.put(_tmpKey, _tmpServiceCollection);
        }
        final String _tmpKey_1;
        // The appointment id is read separately for each id-keyed map. The five maps keyed this
        // way therefore end up with identical key sets.
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        ArrayList<Integer> _tmpParticipantCollection = _collectionParticipant.get(_tmpKey_1);
        if (_tmpParticipantCollection == null) {
          _tmpParticipantCollection = new ArrayList<Integer>();
          _collectionParticipant.put(_tmpKey_1, _tmpParticipantCollection);
        }
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_cursorIndexOfSubjectId);
        ArrayList<AppointmentSubjectRelation> _tmpSubjectCollection = _collectionSubject.get(_tmpKey_2);
        if (_tmpSubjectCollection == null) {
          _tmpSubjectCollection = new ArrayList<AppointmentSubjectRelation>();
          _collectionSubject.put(_tmpKey_2, _tmpSubjectCollection);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
        ArrayList<Integer> _tmpConversationCollection = _collectionConversation.get(_tmpKey_3);
        if (_tmpConversationCollection == null) {
          _tmpConversationCollection = new ArrayList<Integer>();
          _collectionConversation.put(_tmpKey_3, _tmpConversationCollection);
        }
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
        ArrayList<FileMetaDataEntity> _tmpFilesCollection = _collectionFiles.get(_tmpKey_4);
        if (_tmpFilesCollection == null) {
          _tmpFilesCollection = new ArrayList<FileMetaDataEntity>();
          _collectionFiles.put(_tmpKey_4, _tmpFilesCollection);
        }
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
        ArrayList<Integer> _tmpPrescriptionCollection = _collectionPrescription.get(_tmpKey_5);
        if (_tmpPrescriptionCollection == null) {
          _tmpPrescriptionCollection = new ArrayList<Integer>();
          _collectionPrescription.put(_tmpKey_5, _tmpPrescriptionCollection);
        }
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(_cursorIndexOfId);
        ArrayList<Integer> _tmpSummaryCollection = _collectionSummary.get(_tmpKey_6);
        if (_tmpSummaryCollection == null) {
          _tmpSummaryCollection = new ArrayList<Integer>();
          _collectionSummary.put(_tmpKey_6, _tmpSummaryCollection);
        }
        final String _tmpKey_7;
        // Only appointments with a non-NULL appt_group_id join the group lookup. The others get an
        // empty groups list in the second pass.
        if (! _cursor.isNull(_cursorIndexOfAppointmentGroupId)) {
          _tmpKey_7 = _cursor.getString(_cursorIndexOfAppointmentGroupId);
          ArrayList<AppointmentGroupRelation> _tmpAppointmentGroupsCollection = _collectionAppointmentGroups.get(_tmpKey_7);
          if (_tmpAppointmentGroupsCollection == null) {
            _tmpAppointmentGroupsCollection = new ArrayList<AppointmentGroupRelation>();
            _collectionAppointmentGroups.put(_tmpKey_7, _tmpAppointmentGroupsCollection);
          }
        }
      }
      // Rewinds to before the first row for the build pass.
      _cursor.moveToPosition(-1);
      // Each call fills one map's lists in place. The subject lookup in turn loads users and
      // external users, and the group lookup loads partial group entries, which load their own
      // subjects.
      __fetchRelationshipserviceAscomElraviaTelemedComponentsAppointmentsDataCacheEntityServiceEntity(_collectionService);
      __fetchRelationshipappointmentParticipantRelationAsjavaLangInteger(_collectionParticipant);
      __fetchRelationshipappointmentSubjectAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentSubjectRelation(_collectionSubject);
      __fetchRelationshipappointmentConversationRelationAsjavaLangInteger(_collectionConversation);
      __fetchRelationshipfileMetaDataAscomElraviaTelemedComponentsAppointmentsDataCacheEntityFileMetaDataEntity(_collectionFiles);
      __fetchRelationshipappointmentPrescriptionRelationAsjavaLangInteger(_collectionPrescription);
      __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(_collectionSummary);
      // The group lookup runs last but does not depend on the earlier calls, since each lookup
      // builds any further maps it needs itself.
      __fetchRelationshipappointmentGroupAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentGroupRelation(_collectionAppointmentGroups);
      final List<AppointmentRelation> _result = new ArrayList<AppointmentRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppointmentRelation _item;
        final AppointmentEntity _tmpAppointment;
        // The appointment entity is null only if all 25 of its columns are NULL. Otherwise it is
        // built, and each of its three embedded groups is null under its own all-NULL rule.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfExternalId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAllowedConversationTypes) && _cursor.isNull(_cursorIndexOfServiceId) && _cursor.isNull(_cursorIndexOfSummaryRequired) && _cursor.isNull(_cursorIndexOfPermissions) && _cursor.isNull(_cursorIndexOfStatusChangeTimestamp) && _cursor.isNull(_cursorIndexOfCompletedTimestamp) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfListType) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfCreatedTimestamp) && _cursor.isNull(_cursorIndexOfReopenedTimestamp) && _cursor.isNull(_cursorIndexOfFilePrerequisiteStatus) && _cursor.isNull(_cursorIndexOfAppointmentGroupId) && _cursor.isNull(_cursorIndexOfSubjectId) && _cursor.isNull(_cursorIndexOfChatRoomId) && _cursor.isNull(_cursorIndexOfFetchedBy) && _cursor.isNull(_cursorIndexOfFetchedTimestamp) && _cursor.isNull(_cursorIndexOfScheduleStartTime) && _cursor.isNull(_cursorIndexOfScheduleEndTime) && _cursor.isNull(_cursorIndexOfScheduleStatus) && _cursor.isNull(_cursorIndexOfSummaryTemplateType) && _cursor.isNull(_cursorIndexOfPrescriptionTemplateType))) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpExternalId;
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          final List<Integer> _tmpAllowedConversationTypes;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfAllowedConversationTypes);
          // allowed_conversation_types is one string column turned into an int list by
          // IntConverter.
          _tmpAllowedConversationTypes = IntConverter.toInts(_tmp);
          final int _tmpService;
          _tmpService = _cursor.getInt(_cursorIndexOfServiceId);
          final boolean _tmpSummaryRequired;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfSummaryRequired);
          // summary_required is stored as an integer, and any non-zero value becomes true.
          _tmpSummaryRequired = _tmp_1 != 0;
          final List<PermissionEmbedded> _tmpPermissions;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfPermissions);
          // permissions is decoded from one string column into a list by its converter.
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
          final double _tmpReOpenedTimestamp;
          _tmpReOpenedTimestamp = _cursor.getDouble(_cursorIndexOfReopenedTimestamp);
          final FilePrerequisiteStatusEnum _tmpFilePrerequisiteStatus;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfFilePrerequisiteStatus);
          // file_prerequisite_status is a string mapped to the enum by its converter.
          _tmpFilePrerequisiteStatus = FilePrerequisiteStatusEnumConverter.to(_tmp_3);
          final String _tmpAppointmentGroupId;
          _tmpAppointmentGroupId = _cursor.getString(_cursorIndexOfAppointmentGroupId);
          final int _tmpSubjectId;
          _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
          final String _tmpChatRoomId;
          _tmpChatRoomId = _cursor.getString(_cursorIndexOfChatRoomId);
          final AppointmentAttributesEmbedded _tmpAppointmentAttributes;
          // The attributes exist if fetched_by or fetched_timestamp is non-NULL. For example, only
          // fetched_by set gives an attributes object with the timestamp as read from its column.
          if (! (_cursor.isNull(_cursorIndexOfFetchedBy) && _cursor.isNull(_cursorIndexOfFetchedTimestamp))) {
            _tmpAppointmentAttributes = new AppointmentAttributesEmbedded(_cursor.getString(_cursorIndexOfFetchedBy),_cursor.getDouble(_cursorIndexOfFetchedTimestamp));
          }  else  {
            _tmpAppointmentAttributes = null;
          }
          final ScheduleEmbedded _tmpSchedule;
          // The schedule groups start time, end time and status, and is null only when all three
          // are NULL.
          if (! (_cursor.isNull(_cursorIndexOfScheduleStartTime) && _cursor.isNull(_cursorIndexOfScheduleEndTime) && _cursor.isNull(_cursorIndexOfScheduleStatus))) {
            _tmpSchedule = new ScheduleEmbedded(_cursor.getDouble(_cursorIndexOfScheduleStartTime),_cursor.getDouble(_cursorIndexOfScheduleEndTime),_cursor.getInt(_cursorIndexOfScheduleStatus));
          }  else  {
            _tmpSchedule = null;
          }
          final ServiceConfigSnapshotEmbedded _tmpServiceConfigSnapshot;
          // The config snapshot holds the two template types and is null only when both are NULL.
          if (! (_cursor.isNull(_cursorIndexOfSummaryTemplateType) && _cursor.isNull(_cursorIndexOfPrescriptionTemplateType))) {
            _tmpServiceConfigSnapshot = new ServiceConfigSnapshotEmbedded(_cursor.getString(_cursorIndexOfSummaryTemplateType),_cursor.getString(_cursorIndexOfPrescriptionTemplateType));
          }  else  {
            _tmpServiceConfigSnapshot = null;
          }
          // The constructor's argument order differs from the column order, with the attributes,
          // schedule and snapshot placed among other fields. A new column must therefore follow
          // the constructor's order, not the SELECT's.
          _tmpAppointment = new AppointmentEntity(_tmpId,_tmpExternalId,_tmpStatus,_tmpAllowedConversationTypes,_tmpAppointmentAttributes,_tmpSchedule,_tmpService,_tmpSummaryRequired,_tmpPermissions,_tmpStatusChangeTimestamp,_tmpCompletedTimestamp,_tmpVersion,_tmpListType,_tmpServiceConfigSnapshot,_tmpPriority,_tmpCreatedTimestamp,_tmpReOpenedTimestamp,_tmpFilePrerequisiteStatus,_tmpAppointmentGroupId,_tmpSubjectId,_tmpChatRoomId);
        }  else  {
          _tmpAppointment = null;
        }
        final ArrayList<ServiceEntity> _tmpServiceCollection_1;
        final long _tmpKey_8;
        // The second pass looks up each map with the same key it used in the first pass, so every
        // row finds the list the lookups filled.
        _tmpKey_8 = _cursor.getLong(_cursorIndexOfServiceId);
        _tmpServiceCollection_1 = _collectionService.get(_tmpKey_8);
        final List<ServiceEntity> _tmpServicesList;
        if (_tmpServiceCollection_1 != null) {
          _tmpServicesList = _tmpServiceCollection_1;
        } else {
          _tmpServicesList = new ArrayList<ServiceEntity>();
        }
        final ArrayList<Integer> _tmpParticipantsCollection;
        final String _tmpKey_9;
        _tmpKey_9 = _cursor.getString(_cursorIndexOfId);
        _tmpParticipantsCollection = _collectionParticipant.get(_tmpKey_9);
        final List<Integer> _tmpParticipantsList;
        if (_tmpParticipantsCollection != null) {
          _tmpParticipantsList = _tmpParticipantsCollection;
        } else {
          _tmpParticipantsList = new ArrayList<Integer>();
        }
        final ArrayList<AppointmentSubjectRelation> _tmpAppointmentSubjectsCollection;
        final long _tmpKey_10;
        // Looked up by subject_id, so appointments that share a subject share the same list of
        // subject relations.
        _tmpKey_10 = _cursor.getLong(_cursorIndexOfSubjectId);
        _tmpAppointmentSubjectsCollection = _collectionSubject.get(_tmpKey_10);
        final List<AppointmentSubjectRelation> _tmpAppointmentSubjectsList;
        if (_tmpAppointmentSubjectsCollection != null) {
          _tmpAppointmentSubjectsList = _tmpAppointmentSubjectsCollection;
        } else {
          _tmpAppointmentSubjectsList = new ArrayList<AppointmentSubjectRelation>();
        }
        final ArrayList<Integer> _tmpConversationsCollection;
        final String _tmpKey_11;
        _tmpKey_11 = _cursor.getString(_cursorIndexOfId);
        _tmpConversationsCollection = _collectionConversation.get(_tmpKey_11);
        final List<Integer> _tmpConversationsList;
        if (_tmpConversationsCollection != null) {
          _tmpConversationsList = _tmpConversationsCollection;
        } else {
          _tmpConversationsList = new ArrayList<Integer>();
        }
        final ArrayList<FileMetaDataEntity> _tmpFilesCollection;
        final String _tmpKey_12;
        _tmpKey_12 = _cursor.getString(_cursorIndexOfId);
        _tmpFilesCollection = _collectionFiles.get(_tmpKey_12);
        final List<FileMetaDataEntity> _tmpFilesList;
        if (_tmpFilesCollection != null) {
          _tmpFilesList = _tmpFilesCollection;
        } else {
          _tmpFilesList = new ArrayList<FileMetaDataEntity>();
        }
        final ArrayList<Integer> _tmpPrescriptionsCollection;
        final String _tmpKey_13;
        _tmpKey_13 = _cursor.getString(_cursorIndexOfId);
        _tmpPrescriptionsCollection = _collectionPrescription.get(_tmpKey_13);
        final List<Integer> _tmpPrescriptionsList;
        if (_tmpPrescriptionsCollection != null) {
          _tmpPrescriptionsList = _tmpPrescriptionsCollection;
        } else {
          _tmpPrescriptionsList = new ArrayList<Integer>();
        }
        final ArrayList<Integer> _tmpSummariesCollection;
        final String _tmpKey_14;
        _tmpKey_14 = _cursor.getString(_cursorIndexOfId);
        _tmpSummariesCollection = _collectionSummary.get(_tmpKey_14);
        final List<Integer> _tmpSummariesList;
        if (_tmpSummariesCollection != null) {
          _tmpSummariesList = _tmpSummariesCollection;
        } else {
          _tmpSummariesList = new ArrayList<Integer>();
        }
        final ArrayList<AppointmentGroupRelation> _tmpAppointmentGroupsCollection_1;
        // A NULL appt_group_id skips the lookup and leaves an empty groups list, mirroring the
        // first pass.
        if (! _cursor.isNull(_cursorIndexOfAppointmentGroupId)) {
          final String _tmpKey_15;
          _tmpKey_15 = _cursor.getString(_cursorIndexOfAppointmentGroupId);
          _tmpAppointmentGroupsCollection_1 = _collectionAppointmentGroups.get(_tmpKey_15);
        } else  {
          _tmpAppointmentGroupsCollection_1 = null;
        }
        final List<AppointmentGroupRelation> _tmpAppointmentGroupsList;
        if (_tmpAppointmentGroupsCollection_1 != null) {
          _tmpAppointmentGroupsList = _tmpAppointmentGroupsCollection_1;
        } else {
          _tmpAppointmentGroupsList = new ArrayList<AppointmentGroupRelation>();
        }
        // Every row yields one AppointmentRelation. Each of its eight collections is non-null even
        // when nothing was found.
        _item = new AppointmentRelation(_tmpAppointment,_tmpServicesList,_tmpParticipantsList,_tmpAppointmentSubjectsList,_tmpConversationsList,_tmpFilesList,_tmpPrescriptionsList,_tmpSummariesList,_tmpAppointmentGroupsList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills each list in _map with the users whose id is that list's key. The lists belong to the
   * calling query, so filling them here completes the caller's results without any copying back.
   */
  private void __fetchRelationshipuserAscomElraviaTelemedComponentsAppointmentsDataCacheEntityUserEntity(
      final ArrayMap<String, ArrayList<UserEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to fetch, so no query with an empty IN list is sent.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys are split so that no single query binds more than 999 parameters. For
    // example, 2100 keys go out as 999, 999 and 102. The inner maps hold the same list objects, so
    // each recursive call fills the caller's lists.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<UserEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk holds exactly 999 keys, which is not above 999. The recursive call
        // therefore takes the query branch and never splits again.
        if (_tmpIndex == 999) {
          __fetchRelationshipuserAscomElraviaTelemedComponentsAppointmentsDataCacheEntityUserEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UserEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder, if any. With exactly 1998 keys, _tmpIndex is 0 here and no extra call
      // is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipuserAscomElraviaTelemedComponentsAppointmentsDataCacheEntityUserEntity(_tmpInnerMap);
      }
      // Returns without querying the whole map, since every chunk has already been fetched.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Names each column instead of using *, so the set of columns read below is fixed by this
    // string.
    _stringBuilder.append("SELECT `id`,`phone_number`,`additional_phone_number`,`sip_phone_number`,`first_name`,`middle_name`,`last_name`,`title`,`date_birth`,`email`,`gender`,`avatar`,`is_verified`,`is_tos_accepted`,`is_id_eligible`,`policy_id`,`user_type`,`address_type`,`description_type` FROM `user` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key set order. The order only needs to match the placeholder count, since IN
    // ignores order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // There is no transaction assertion here, because this helper is reached only from queries
    // that have already made it.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, no row can be matched to a list, so the
      // lists stay empty and the helper returns.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These lookups return -1 instead of throwing. Each field below falls back to null, false or
      // 0 when its column is absent.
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
      while (_cursor.moveToNext()) {
        // A row with a NULL id cannot belong to any list and is skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only rows whose id is a key of this map are added. When keys are split into chunks,
          // each call's map holds only its own chunk.
          final ArrayList<UserEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final UserEntity _item_1;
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
            // The flag columns are integers. An absent column gives false, and a present one is
            // true when non-zero.
            final boolean _tmpIsVerified;
            if (_cursorIndexOfIsVerified == -1) {
              _tmpIsVerified = false;
            } else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
              _tmpIsVerified = _tmp != 0;
            }
            final boolean _tmpIsTosAccepted;
            if (_cursorIndexOfIsTosAccepted == -1) {
              _tmpIsTosAccepted = false;
            } else {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTosAccepted);
              _tmpIsTosAccepted = _tmp_1 != 0;
            }
            final boolean _tmpIsIdEligible;
            if (_cursorIndexOfIsIdEligible == -1) {
              _tmpIsIdEligible = false;
            } else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsIdEligible);
              _tmpIsIdEligible = _tmp_2 != 0;
            }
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
            // Each matching row creates its own UserEntity. Two rows with the same id would add
            // that user twice to the same list.
            _item_1 = new UserEntity(_tmpId,_tmpPhoneNumber,_tmpAdditionalPhoneNumber,_tmpSipPhoneNumber,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpTitle,_tmpDateBirth,_tmpEmail,_tmpGender,_tmpAvatar,_tmpIsVerified,_tmpIsTosAccepted,_tmpIsIdEligible,_tmpPolicyId,_tmpUserType,_tmpAddressType,_tmpDescriptionType);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with the external users whose id is its key. It uses the same empty
   * check, 999-key chunking and key matching as the user lookup.
   */
  private void __fetchRelationshipexternalUserAscomElraviaTelemedComponentsAppointmentsDataCacheEntityExternalUserEntity(
      final ArrayMap<String, ArrayList<ExternalUserEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ExternalUserEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ExternalUserEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipexternalUserAscomElraviaTelemedComponentsAppointmentsDataCacheEntityExternalUserEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ExternalUserEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipexternalUserAscomElraviaTelemedComponentsAppointmentsDataCacheEntityExternalUserEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads id, name and gender from external_user for the bound ids.
    _stringBuilder.append("SELECT `id`,`name`,`gender` FROM `external_user` WHERE `id` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndex(_cursor, "gender");
      while (_cursor.moveToNext()) {
        // A row with a NULL id is skipped, and a row whose id is not a key adds nothing.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<ExternalUserEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final ExternalUserEntity _item_1;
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
            // Absent columns become null fields. Each matching row adds one ExternalUserEntity to
            // its id's list.
            _item_1 = new ExternalUserEntity(_tmpId,_tmpName,_tmpGender);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each conversation id's list with the participant ids linked to it in
   * conversation_participant_relation. Keys are longs held in a LongSparseArray, so they are bound
   * with bindLong and read back with getLong.
   */
  private void __fetchRelationshipconversationParticipantRelationAsjavaLangInteger(
      final LongSparseArray<ArrayList<Integer>> _map) {
    // An empty map sends no query.
    if (_map.isEmpty()) {
      return;
    }
    // Same 999-key chunking as the other lookups. The inner arrays hold the outer lists, so
    // recursive calls fill them directly.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<Integer>> _tmpInnerMap = new LongSparseArray<ArrayList<Integer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipconversationParticipantRelationAsjavaLangInteger(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Integer>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipconversationParticipantRelationAsjavaLangInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `participant_id`,`conversation_id` FROM `conversation_participant_relation` WHERE `conversation_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Walks the sparse array by index because it offers no key set. keyAt returns keys in
    // ascending order, and every key is bound as a long.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversation_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // participant_id is the first column in the SELECT list, so its index is fixed at 0 rather
      // than looked up.
      final int _cursorIndexOfParticipantId = 0;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // The key is read with getLong, matching the long keys of the map.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          // A NULL participant id is added as a null element, so these lists may contain nulls.
          if (_cursor.isNull(_cursorIndexOfParticipantId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfParticipantId);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each summary id's list with its diagnostic rows. It uses the same empty check and
   * chunking as the other lookups and matches rows by summary_id.
   */
  private void __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(
      final LongSparseArray<ArrayList<DiagnosticEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<DiagnosticEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DiagnosticEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DiagnosticEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the diagnostic fields plus id. DiagnosticEntity does not take id in its constructor,
    // so it is set afterwards.
    _stringBuilder.append("SELECT `summary_id`,`description`,`note`,`id` FROM `diagnostic` WHERE `summary_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "summary_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndex(_cursor, "summary_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Rows are matched to summaries through summary_id, read as a long to match the map's
        // keys.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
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
          _item_1 = new DiagnosticEntity(_tmpSummaryId,_tmpDescription,_tmpNote);
          // id is set only when its column is present. A present but NULL id is set to null.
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

  /**
   * Fills each service id's list with service rows, rebuilding three embedded config groups from
   * flat columns. It uses the same empty check and 999-key chunking as the other lookups.
   */
  private void __fetchRelationshipserviceAscomElraviaTelemedComponentsAppointmentsDataCacheEntityServiceEntity(
      final LongSparseArray<ArrayList<ServiceEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<ServiceEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ServiceEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipserviceAscomElraviaTelemedComponentsAppointmentsDataCacheEntityServiceEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ServiceEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipserviceAscomElraviaTelemedComponentsAppointmentsDataCacheEntityServiceEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Names all 42 service columns explicitly. Each is looked up by name below, and an absent
    // column gives its field a default.
    _stringBuilder.append("SELECT `service_id`,`name`,`description`,`logo`,`conversation_types`,`providing_units`,`config_time_slot`,`config_conversation_duration`,`config_subjects_enabled`,`config_subjects_required`,`config_subjects_require_identified_users`,`config_video_recording_enabled`,`config_audio_recording_enabled`,`config_file_uploads_enabled`,`config_summary_enabled`,`config_summary_required`,`config_prescriptions_enabled`,`config_self_service_enabled`,`provider_availability_enabled`,`customer_availability_enabled`,`queue_enforcement_type`,`schedule_type`,`force_close_appointment_enabled`,`conversation_type_selection_enabled`,`multi_participant_call_enabled`,`predictive_dialer_config_enabled`,`trigger_method`,`fetch_method`,`provider_state`,`max_unanswered_video_calls`,`unanswered_video_call_timeout`,`max_unanswered_phone_calls`,`unanswered_phone_call_timeout`,`waiting_room_max_wait_target`,`switch_video_to_phone`,`files_prerequisites_config_enabled`,`files_prerequisites_model`,`cancellation_enabled`,`cancellation_method`,`minimum_uploaded_files`,`notification_message_en`,`notification_message_he` FROM `service` WHERE `service_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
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
      final int _cursorIndexOfConfigTimeSlot = CursorUtil.getColumnIndex(_cursor, "config_time_slot");
      final int _cursorIndexOfConfigConversationDuration = CursorUtil.getColumnIndex(_cursor, "config_conversation_duration");
      final int _cursorIndexOfConfigSubjectsEnabled = CursorUtil.getColumnIndex(_cursor, "config_subjects_enabled");
      final int _cursorIndexOfConfigSubjectsRequired = CursorUtil.getColumnIndex(_cursor, "config_subjects_required");
      final int _cursorIndexOfConfigSubjectsRequireIdentifiedUsers = CursorUtil.getColumnIndex(_cursor, "config_subjects_require_identified_users");
      final int _cursorIndexOfConfigVideoRecordingEnabled = CursorUtil.getColumnIndex(_cursor, "config_video_recording_enabled");
      final int _cursorIndexOfConfigAudioRecordingEnabled = CursorUtil.getColumnIndex(_cursor, "config_audio_recording_enabled");
      final int _cursorIndexOfConfigFileUploadsEnabled = CursorUtil.getColumnIndex(_cursor, "config_file_uploads_enabled");
      final int _cursorIndexOfConfigSummaryEnabled = CursorUtil.getColumnIndex(_cursor, "config_summary_enabled");
      final int _cursorIndexOfConfigSummaryRequired = CursorUtil.getColumnIndex(_cursor, "config_summary_required");
      final int _cursorIndexOfConfigPrescriptionsEnabled = CursorUtil.getColumnIndex(_cursor, "config_prescriptions_enabled");
      final int _cursorIndexOfConfigSelfServiceEnabled = CursorUtil.getColumnIndex(_cursor, "config_self_service_enabled");
      final int _cursorIndexOfProviderAvailabilityEnabled = CursorUtil.getColumnIndex(_cursor, "provider_availability_enabled");
      final int _cursorIndexOfCustomerAvailabilityEnabled = CursorUtil.getColumnIndex(_cursor, "customer_availability_enabled");
      final int _cursorIndexOfQueueEnforcementType = CursorUtil.getColumnIndex(_cursor, "queue_enforcement_type");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndex(_cursor, "schedule_type");
      final int _cursorIndexOfForceCloseAppointmentEnabled = CursorUtil.getColumnIndex(_cursor, "force_close_appointment_enabled");
      final int _cursorIndexOfConversationTypeSelectionEnabled = CursorUtil.getColumnIndex(_cursor, "conversation_type_selection_enabled");
      final int _cursorIndexOfMultiParticipantCallEnabled = CursorUtil.getColumnIndex(_cursor, "multi_participant_call_enabled");
      final int _cursorIndexOfPredictiveDialerConfigEnabled = CursorUtil.getColumnIndex(_cursor, "predictive_dialer_config_enabled");
      final int _cursorIndexOfTriggerMethod = CursorUtil.getColumnIndex(_cursor, "trigger_method");
      final int _cursorIndexOfFetchMethod = CursorUtil.getColumnIndex(_cursor, "fetch_method");
      final int _cursorIndexOfProviderState = CursorUtil.getColumnIndex(_cursor, "provider_state");
      final int _cursorIndexOfMaxUnansweredVideoCalls = CursorUtil.getColumnIndex(_cursor, "max_unanswered_video_calls");
      final int _cursorIndexOfUnansweredVideoCallTimeout = CursorUtil.getColumnIndex(_cursor, "unanswered_video_call_timeout");
      final int _cursorIndexOfMaxUnansweredPhoneCalls = CursorUtil.getColumnIndex(_cursor, "max_unanswered_phone_calls");
      final int _cursorIndexOfUnansweredPhoneCallTimeout = CursorUtil.getColumnIndex(_cursor, "unanswered_phone_call_timeout");
      final int _cursorIndexOfWaitingRoomMaxWaitTarget = CursorUtil.getColumnIndex(_cursor, "waiting_room_max_wait_target");
      final int _cursorIndexOfSwitchVideoToPhone = CursorUtil.getColumnIndex(_cursor, "switch_video_to_phone");
      final int _cursorIndexOfFilesPrerequisitesConfigEnabled = CursorUtil.getColumnIndex(_cursor, "files_prerequisites_config_enabled");
      final int _cursorIndexOfFilesPrerequisitesModel = CursorUtil.getColumnIndex(_cursor, "files_prerequisites_model");
      final int _cursorIndexOfCancellationEnabled = CursorUtil.getColumnIndex(_cursor, "cancellation_enabled");
      final int _cursorIndexOfCancellationMethod = CursorUtil.getColumnIndex(_cursor, "cancellation_method");
      final int _cursorIndexOfMinimumUploadedFiles = CursorUtil.getColumnIndex(_cursor, "minimum_uploaded_files");
      final int _cursorIndexOfNotificationMessageEn = CursorUtil.getColumnIndex(_cursor, "notification_message_en");
      final int _cursorIndexOfNotificationMessageHe = CursorUtil.getColumnIndex(_cursor, "notification_message_he");
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // Rows are matched by service_id read as a long. A row whose id is not a key adds nothing.
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ServiceEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ServiceEntity _item_1;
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
          // conversation_types is decoded from a string into an int list, or left null if the
          // column is absent.
          final List<Integer> _tmpConversationTypes;
          if (_cursorIndexOfConversationTypes == -1) {
            _tmpConversationTypes = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfConversationTypes);
            _tmpConversationTypes = IntConverter.toInts(_tmp);
          }
          // providing_units is decoded from a string by OrgNodeListItemEmbeddedConverter into a
          // raw List, or left null if the column is absent.
          final List _tmpProvidingUnits;
          if (_cursorIndexOfProvidingUnits == -1) {
            _tmpProvidingUnits = null;
          } else {
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfProvidingUnits);
            _tmpProvidingUnits = OrgNodeListItemEmbeddedConverter.toScheduleEmbeddedes(_tmp_1);
          }
          final ServiceConfigEmbedded _tmpServiceConfig;
          // ServiceConfigEmbedded covers 19 columns, config_time_slot through
          // multi_participant_call_enabled. It is null only when every one of them is absent or
          // NULL.
          if (!((_cursorIndexOfConfigTimeSlot == -1 || _cursor.isNull(_cursorIndexOfConfigTimeSlot)) && (_cursorIndexOfConfigConversationDuration == -1 || _cursor.isNull(_cursorIndexOfConfigConversationDuration)) && (_cursorIndexOfConfigSubjectsEnabled == -1 || _cursor.isNull(_cursorIndexOfConfigSubjectsEnabled)) && (_cursorIndexOfConfigSubjectsRequired == -1 || _cursor.isNull(_cursorIndexOfConfigSubjectsRequired)) && (_cursorIndexOfConfigSubjectsRequireIdentifiedUsers == -1 || _cursor.isNull(_cursorIndexOfConfigSubjectsRequireIdentifiedUsers)) && (_cursorIndexOfConfigVideoRecordingEnabled == -1 || _cursor.isNull(_cursorIndexOfConfigVideoRecordingEnabled)) && (_cursorIndexOfConfigAudioRecordingEnabled == -1 || _cursor.isNull(_cursorIndexOfConfigAudioRecordingEnabled)) && (_cursorIndexOfConfigFileUploadsEnabled == -1 || _cursor.isNull(_cursorIndexOfConfigFileUploadsEnabled)) && (_cursorIndexOfConfigSummaryEnabled == -1 || _cursor.isNull(_cursorIndexOfConfigSummaryEnabled)) && (_cursorIndexOfConfigSummaryRequired == -1 || _cursor.isNull(_cursorIndexOfConfigSummaryRequired)) && (_cursorIndexOfConfigPrescriptionsEnabled == -1 || _cursor.isNull(_cursorIndexOfConfigPrescriptionsEnabled)) && (_cursorIndexOfConfigSelfServiceEnabled == -1 || _cursor.isNull(_cursorIndexOfConfigSelfServiceEnabled)) && (_cursorIndexOfProviderAvailabilityEnabled == -1 || _cursor.isNull(_cursorIndexOfProviderAvailabilityEnabled)) && (_cursorIndexOfCustomerAvailabilityEnabled == -1 || _cursor.isNull(_cursorIndexOfCustomerAvailabilityEnabled)) && (_cursorIndexOfQueueEnforcementType == -1 || _cursor.isNull(_cursorIndexOfQueueEnforcementType)) && (_cursorIndexOfScheduleType == -1 || _cursor.isNull(_cursorIndexOfScheduleType)) && (_cursorIndexOfForceCloseAppointmentEnabled == -1 || _cursor.isNull(_cursorIndexOfForceCloseAppointmentEnabled)) && (_cursorIndexOfConversationTypeSelectionEnabled == -1 || _cursor.isNull(_cursorIndexOfConversationTypeSelectionEnabled)) && (_cursorIndexOfMultiParticipantCallEnabled == -1 || _cursor.isNull(_cursorIndexOfMultiParticipantCallEnabled)))) {
            final double _tmpConfigTimeSlot;
            // Absent numeric columns default to 0.0, absent flags to false, and the absent queue
            // type to null.
            if (_cursorIndexOfConfigTimeSlot == -1) {
              _tmpConfigTimeSlot = 0.0;
            } else {
              _tmpConfigTimeSlot = _cursor.getDouble(_cursorIndexOfConfigTimeSlot);
            }
            final double _tmpConfigConversationDuration;
            if (_cursorIndexOfConfigConversationDuration == -1) {
              _tmpConfigConversationDuration = 0.0;
            } else {
              _tmpConfigConversationDuration = _cursor.getDouble(_cursorIndexOfConfigConversationDuration);
            }
            final boolean _tmpConfigSubjectsEnabled;
            if (_cursorIndexOfConfigSubjectsEnabled == -1) {
              _tmpConfigSubjectsEnabled = false;
            } else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfConfigSubjectsEnabled);
              _tmpConfigSubjectsEnabled = _tmp_2 != 0;
            }
            final boolean _tmpConfigSubjectsRequired;
            if (_cursorIndexOfConfigSubjectsRequired == -1) {
              _tmpConfigSubjectsRequired = false;
            } else {
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfConfigSubjectsRequired);
              _tmpConfigSubjectsRequired = _tmp_3 != 0;
            }
            final boolean _tmpConfigSubjectsRequireIdentifiedUsers;
            if (_cursorIndexOfConfigSubjectsRequireIdentifiedUsers == -1) {
              _tmpConfigSubjectsRequireIdentifiedUsers = false;
            } else {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfConfigSubjectsRequireIdentifiedUsers);
              _tmpConfigSubjectsRequireIdentifiedUsers = _tmp_4 != 0;
            }
            final boolean _tmpConfigVideoRecordingEnabled;
            if (_cursorIndexOfConfigVideoRecordingEnabled == -1) {
              _tmpConfigVideoRecordingEnabled = false;
            } else {
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfConfigVideoRecordingEnabled);
              _tmpConfigVideoRecordingEnabled = _tmp_5 != 0;
            }
            final boolean _tmpConfigAudioRecordingEnabled;
            if (_cursorIndexOfConfigAudioRecordingEnabled == -1) {
              _tmpConfigAudioRecordingEnabled = false;
            } else {
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfConfigAudioRecordingEnabled);
              _tmpConfigAudioRecordingEnabled = _tmp_6 != 0;
            }
            final boolean _tmpConfigFileUploadsEnabled;
            if (_cursorIndexOfConfigFileUploadsEnabled == -1) {
              _tmpConfigFileUploadsEnabled = false;
            } else {
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfConfigFileUploadsEnabled);
              _tmpConfigFileUploadsEnabled = _tmp_7 != 0;
            }
            final boolean _tmpConfigSummaryEnabled;
            if (_cursorIndexOfConfigSummaryEnabled == -1) {
              _tmpConfigSummaryEnabled = false;
            } else {
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfConfigSummaryEnabled);
              _tmpConfigSummaryEnabled = _tmp_8 != 0;
            }
            final boolean _tmpConfigSummaryRequired;
            if (_cursorIndexOfConfigSummaryRequired == -1) {
              _tmpConfigSummaryRequired = false;
            } else {
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfConfigSummaryRequired);
              _tmpConfigSummaryRequired = _tmp_9 != 0;
            }
            final boolean _tmpConfigPrescriptionsEnabled;
            if (_cursorIndexOfConfigPrescriptionsEnabled == -1) {
              _tmpConfigPrescriptionsEnabled = false;
            } else {
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfConfigPrescriptionsEnabled);
              _tmpConfigPrescriptionsEnabled = _tmp_10 != 0;
            }
            final boolean _tmpConfigSelfServiceEnabled;
            if (_cursorIndexOfConfigSelfServiceEnabled == -1) {
              _tmpConfigSelfServiceEnabled = false;
            } else {
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfConfigSelfServiceEnabled);
              _tmpConfigSelfServiceEnabled = _tmp_11 != 0;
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
            final boolean _tmpForceCloseAppointmentEnabled;
            if (_cursorIndexOfForceCloseAppointmentEnabled == -1) {
              _tmpForceCloseAppointmentEnabled = false;
            } else {
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfForceCloseAppointmentEnabled);
              _tmpForceCloseAppointmentEnabled = _tmp_14 != 0;
            }
            final boolean _tmpConversationTypeSelectionEnabled;
            if (_cursorIndexOfConversationTypeSelectionEnabled == -1) {
              _tmpConversationTypeSelectionEnabled = false;
            } else {
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfConversationTypeSelectionEnabled);
              _tmpConversationTypeSelectionEnabled = _tmp_15 != 0;
            }
            final boolean _tmpMultiParticipantCallEnabled;
            if (_cursorIndexOfMultiParticipantCallEnabled == -1) {
              _tmpMultiParticipantCallEnabled = false;
            } else {
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfMultiParticipantCallEnabled);
              _tmpMultiParticipantCallEnabled = _tmp_16 != 0;
            }
            _tmpServiceConfig = new ServiceConfigEmbedded(_tmpConfigTimeSlot,_tmpConfigConversationDuration,_tmpConfigSubjectsEnabled,_tmpConfigSubjectsRequired,_tmpConfigSubjectsRequireIdentifiedUsers,_tmpConfigVideoRecordingEnabled,_tmpConfigAudioRecordingEnabled,_tmpConfigFileUploadsEnabled,_tmpConfigSummaryEnabled,_tmpConfigSummaryRequired,_tmpConfigPrescriptionsEnabled,_tmpConfigSelfServiceEnabled,_tmpProviderAvailabilityEnabled,_tmpCustomerAvailabilityEnabled,_tmpQueueEnforcementType,_tmpScheduleType,_tmpForceCloseAppointmentEnabled,_tmpConversationTypeSelectionEnabled,_tmpMultiParticipantCallEnabled);
          }  else  {
            _tmpServiceConfig = null;
          }
          final PredictiveDialerConfigEmbedded _tmpPredictiveDialerConfig;
          // PredictiveDialerConfigEmbedded covers the 10 columns from
          // predictive_dialer_config_enabled to switch_video_to_phone, under the same
          // absent-or-NULL rule.
          if (!((_cursorIndexOfPredictiveDialerConfigEnabled == -1 || _cursor.isNull(_cursorIndexOfPredictiveDialerConfigEnabled)) && (_cursorIndexOfTriggerMethod == -1 || _cursor.isNull(_cursorIndexOfTriggerMethod)) && (_cursorIndexOfFetchMethod == -1 || _cursor.isNull(_cursorIndexOfFetchMethod)) && (_cursorIndexOfProviderState == -1 || _cursor.isNull(_cursorIndexOfProviderState)) && (_cursorIndexOfMaxUnansweredVideoCalls == -1 || _cursor.isNull(_cursorIndexOfMaxUnansweredVideoCalls)) && (_cursorIndexOfUnansweredVideoCallTimeout == -1 || _cursor.isNull(_cursorIndexOfUnansweredVideoCallTimeout)) && (_cursorIndexOfMaxUnansweredPhoneCalls == -1 || _cursor.isNull(_cursorIndexOfMaxUnansweredPhoneCalls)) && (_cursorIndexOfUnansweredPhoneCallTimeout == -1 || _cursor.isNull(_cursorIndexOfUnansweredPhoneCallTimeout)) && (_cursorIndexOfWaitingRoomMaxWaitTarget == -1 || _cursor.isNull(_cursorIndexOfWaitingRoomMaxWaitTarget)) && (_cursorIndexOfSwitchVideoToPhone == -1 || _cursor.isNull(_cursorIndexOfSwitchVideoToPhone)))) {
            final boolean _tmpPredictiveDialerConfigEnabled;
            if (_cursorIndexOfPredictiveDialerConfigEnabled == -1) {
              _tmpPredictiveDialerConfigEnabled = false;
            } else {
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfPredictiveDialerConfigEnabled);
              _tmpPredictiveDialerConfigEnabled = _tmp_17 != 0;
            }
            final String _tmpTriggerMethod;
            if (_cursorIndexOfTriggerMethod == -1) {
              _tmpTriggerMethod = null;
            } else {
              _tmpTriggerMethod = _cursor.getString(_cursorIndexOfTriggerMethod);
            }
            final String _tmpFetchMethod;
            if (_cursorIndexOfFetchMethod == -1) {
              _tmpFetchMethod = null;
            } else {
              _tmpFetchMethod = _cursor.getString(_cursorIndexOfFetchMethod);
            }
            final String _tmpProviderState;
            if (_cursorIndexOfProviderState == -1) {
              _tmpProviderState = null;
            } else {
              _tmpProviderState = _cursor.getString(_cursorIndexOfProviderState);
            }
            final int _tmpMaxUnansweredVideoCalls;
            if (_cursorIndexOfMaxUnansweredVideoCalls == -1) {
              _tmpMaxUnansweredVideoCalls = 0;
            } else {
              _tmpMaxUnansweredVideoCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredVideoCalls);
            }
            final int _tmpUnansweredVideoCallTimeout;
            if (_cursorIndexOfUnansweredVideoCallTimeout == -1) {
              _tmpUnansweredVideoCallTimeout = 0;
            } else {
              _tmpUnansweredVideoCallTimeout = _cursor.getInt(_cursorIndexOfUnansweredVideoCallTimeout);
            }
            final int _tmpMaxUnansweredPhoneCalls;
            if (_cursorIndexOfMaxUnansweredPhoneCalls == -1) {
              _tmpMaxUnansweredPhoneCalls = 0;
            } else {
              _tmpMaxUnansweredPhoneCalls = _cursor.getInt(_cursorIndexOfMaxUnansweredPhoneCalls);
            }
            final int _tmpUnansweredPhoneCallTimeout;
            if (_cursorIndexOfUnansweredPhoneCallTimeout == -1) {
              _tmpUnansweredPhoneCallTimeout = 0;
            } else {
              _tmpUnansweredPhoneCallTimeout = _cursor.getInt(_cursorIndexOfUnansweredPhoneCallTimeout);
            }
            final int _tmpWaitingRoomMaxWaitTarget;
            if (_cursorIndexOfWaitingRoomMaxWaitTarget == -1) {
              _tmpWaitingRoomMaxWaitTarget = 0;
            } else {
              _tmpWaitingRoomMaxWaitTarget = _cursor.getInt(_cursorIndexOfWaitingRoomMaxWaitTarget);
            }
            final boolean _tmpSwitchVideoToPhone;
            if (_cursorIndexOfSwitchVideoToPhone == -1) {
              _tmpSwitchVideoToPhone = false;
            } else {
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfSwitchVideoToPhone);
              _tmpSwitchVideoToPhone = _tmp_18 != 0;
            }
            _tmpPredictiveDialerConfig = new PredictiveDialerConfigEmbedded(_tmpPredictiveDialerConfigEnabled,_tmpTriggerMethod,_tmpFetchMethod,_tmpProviderState,_tmpMaxUnansweredVideoCalls,_tmpUnansweredVideoCallTimeout,_tmpMaxUnansweredPhoneCalls,_tmpUnansweredPhoneCallTimeout,_tmpWaitingRoomMaxWaitTarget,_tmpSwitchVideoToPhone);
          }  else  {
            _tmpPredictiveDialerConfig = null;
          }
          final FilesPrerequisitesConfigEmbedded _tmpFilesPrerequisitesConfig;
          // FilesPrerequisitesConfigEmbedded is null only when all seven files and cancellation
          // columns are absent or NULL. Those seven include the three attribute columns.
          if (!((_cursorIndexOfFilesPrerequisitesConfigEnabled == -1 || _cursor.isNull(_cursorIndexOfFilesPrerequisitesConfigEnabled)) && (_cursorIndexOfFilesPrerequisitesModel == -1 || _cursor.isNull(_cursorIndexOfFilesPrerequisitesModel)) && (_cursorIndexOfCancellationEnabled == -1 || _cursor.isNull(_cursorIndexOfCancellationEnabled)) && (_cursorIndexOfCancellationMethod == -1 || _cursor.isNull(_cursorIndexOfCancellationMethod)) && (_cursorIndexOfMinimumUploadedFiles == -1 || _cursor.isNull(_cursorIndexOfMinimumUploadedFiles)) && (_cursorIndexOfNotificationMessageEn == -1 || _cursor.isNull(_cursorIndexOfNotificationMessageEn)) && (_cursorIndexOfNotificationMessageHe == -1 || _cursor.isNull(_cursorIndexOfNotificationMessageHe)))) {
            final boolean _tmpFilesPrerequisitesConfigEnabled;
            if (_cursorIndexOfFilesPrerequisitesConfigEnabled == -1) {
              _tmpFilesPrerequisitesConfigEnabled = false;
            } else {
              final int _tmp_19;
              _tmp_19 = _cursor.getInt(_cursorIndexOfFilesPrerequisitesConfigEnabled);
              _tmpFilesPrerequisitesConfigEnabled = _tmp_19 != 0;
            }
            final FilesPrerequisitesModelEnum _tmpFilesPrerequisitesModel;
            if (_cursorIndexOfFilesPrerequisitesModel == -1) {
              _tmpFilesPrerequisitesModel = null;
            } else {
              final String _tmp_20;
              _tmp_20 = _cursor.getString(_cursorIndexOfFilesPrerequisitesModel);
              // The model string is mapped to its enum by its converter.
              _tmpFilesPrerequisitesModel = FilesPrerequisitesModelEnumConverter.to(_tmp_20);
            }
            final boolean _tmpCancellationEnabled;
            if (_cursorIndexOfCancellationEnabled == -1) {
              _tmpCancellationEnabled = false;
            } else {
              final int _tmp_21;
              _tmp_21 = _cursor.getInt(_cursorIndexOfCancellationEnabled);
              _tmpCancellationEnabled = _tmp_21 != 0;
            }
            final CancellationMethodEnum _tmpCancellationMethod;
            if (_cursorIndexOfCancellationMethod == -1) {
              _tmpCancellationMethod = null;
            } else {
              final String _tmp_22;
              _tmp_22 = _cursor.getString(_cursorIndexOfCancellationMethod);
              // The cancellation method string is mapped to its enum by its converter.
              _tmpCancellationMethod = CancellationMethodEnumConverter.to(_tmp_22);
            }
            final FilesPrerequisitesAttributesEmbedded _tmpFilesPrerequisitesAttributes;
            // The nested attributes need minimum_uploaded_files or one of the two notification
            // messages to be present and non-NULL. For example, only
            // files_prerequisites_config_enabled set gives a config whose attributes are null.
            if ((_cursorIndexOfMinimumUploadedFiles != -1 && !_cursor.isNull(_cursorIndexOfMinimumUploadedFiles)) || (_cursorIndexOfNotificationMessageEn != -1 && !_cursor.isNull(_cursorIndexOfNotificationMessageEn)) || (_cursorIndexOfNotificationMessageHe != -1 && !_cursor.isNull(_cursorIndexOfNotificationMessageHe))) {
              final int _tmpMinimumUploadedFiles;
              if (_cursorIndexOfMinimumUploadedFiles == -1) {
                _tmpMinimumUploadedFiles = 0;
              } else {
                _tmpMinimumUploadedFiles = _cursor.getInt(_cursorIndexOfMinimumUploadedFiles);
              }
              final String _tmpNotificationMessageEn;
              if (_cursorIndexOfNotificationMessageEn == -1) {
                _tmpNotificationMessageEn = null;
              } else {
                _tmpNotificationMessageEn = _cursor.getString(_cursorIndexOfNotificationMessageEn);
              }
              final String _tmpNotificationMessageHe;
              if (_cursorIndexOfNotificationMessageHe == -1) {
                _tmpNotificationMessageHe = null;
              } else {
                _tmpNotificationMessageHe = _cursor.getString(_cursorIndexOfNotificationMessageHe);
              }
              _tmpFilesPrerequisitesAttributes = new FilesPrerequisitesAttributesEmbedded(_tmpMinimumUploadedFiles,_tmpNotificationMessageEn,_tmpNotificationMessageHe);
            }  else  {
              _tmpFilesPrerequisitesAttributes = null;
            }
            _tmpFilesPrerequisitesConfig = new FilesPrerequisitesConfigEmbedded(_tmpFilesPrerequisitesConfigEnabled,_tmpFilesPrerequisitesModel,_tmpCancellationEnabled,_tmpCancellationMethod,_tmpFilesPrerequisitesAttributes);
          }  else  {
            _tmpFilesPrerequisitesConfig = null;
          }
          // Each matching row adds one ServiceEntity. Appointments sharing a service_id share this
          // list and so see the same instance.
          _item_1 = new ServiceEntity(_tmpServiceId,_tmpName,_tmpDescription,_tmpLogo,_tmpConversationTypes,_tmpProvidingUnits,_tmpServiceConfig,_tmpPredictiveDialerConfig,_tmpFilesPrerequisitesConfig);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each appointment id's list with participant ids from appointment_participant_relation.
   * It uses string keys and the same chunking as the other lookups.
   */
  private void __fetchRelationshipappointmentParticipantRelationAsjavaLangInteger(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipappointmentParticipantRelationAsjavaLangInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentParticipantRelationAsjavaLangInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only participant_id and appointment_id are read. Participants stay as ids and no participant
    // row is loaded.
    _stringBuilder.append("SELECT `participant_id`,`appointment_id` FROM `appointment_participant_relation` WHERE `appointment_id` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // participant_id comes first in the SELECT list, so its index is fixed at 0.
      final int _cursorIndexOfParticipantId = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A NULL appointment_id becomes a null key, which ArrayMap accepts. It matches a list only
        // if the map itself holds a null key.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfParticipantId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfParticipantId);
          }
          // A NULL participant id is added as a null element.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each subject id's list with AppointmentSubjectRelation objects, each carrying its users
   * and external users. Like getAppSubjectRelationByIds, it walks the cursor twice around two
   * nested lookups, but it reads columns leniently and matches each row to a key of _map.
   */
  private void __fetchRelationshipappointmentSubjectAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentSubjectRelation(
      final LongSparseArray<ArrayList<AppointmentSubjectRelation>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<AppointmentSubjectRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipappointmentSubjectAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentSubjectRelation(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentSubjectAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentSubjectRelation(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `subject_id`,`user_id`,`external_user_id`,`description` FROM `appointment_subject` WHERE `subject_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Passes true for the boolean flag because this cursor is rewound for a second pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "subject_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndex(_cursor, "subject_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfExternalUserId = CursorUtil.getColumnIndex(_cursor, "external_user_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      // These maps are local to this call. When keys are split into chunks, each chunk runs its
      // own user and external user lookups.
      final ArrayMap<String, ArrayList<UserEntity>> _collectionUser = new ArrayMap<String, ArrayList<UserEntity>>();
      final ArrayMap<String, ArrayList<ExternalUserEntity>> _collectionExternalUser = new ArrayMap<String, ArrayList<ExternalUserEntity>>();
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (! _cursor.isNull(_cursorIndexOfUserId)) {
          _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          ArrayList<UserEntity> _tmpUserCollection = _collectionUser.get(_tmpKey);
          if (_tmpUserCollection == null) {
            _tmpUserCollection = new ArrayList<UserEntity>();
            _collectionUser.put(_tmpKey, _tmpUserCollection);
          }
        }
        final String _tmpKey_1;
        if (! _cursor.isNull(_cursorIndexOfExternalUserId)) {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfExternalUserId);
          ArrayList<ExternalUserEntity> _tmpExternalUserCollection = _collectionExternalUser.get(_tmpKey_1);
          if (_tmpExternalUserCollection == null) {
            _tmpExternalUserCollection = new ArrayList<ExternalUserEntity>();
            _collectionExternalUser.put(_tmpKey_1, _tmpExternalUserCollection);
          }
        }
      }
      // Rewinds so the build loop starts again from the first row.
      _cursor.moveToPosition(-1);
      // Nested lookups: users and external users are fetched here, one level below the caller's
      // subject lookup.
      __fetchRelationshipuserAscomElraviaTelemedComponentsAppointmentsDataCacheEntityUserEntity(_collectionUser);
      __fetchRelationshipexternalUserAscomElraviaTelemedComponentsAppointmentsDataCacheEntityExternalUserEntity(_collectionExternalUser);
      while (_cursor.moveToNext()) {
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
        // A row is attached to the list of its subject_id. A row whose subject_id is not a key
        // adds nothing.
        final ArrayList<AppointmentSubjectRelation> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final AppointmentSubjectRelation _item_1;
          final AppointmentSubjectEntity _tmpAppointmentSubject;
          // The subject entity is built when any of its four columns is present and non-NULL, and
          // is null otherwise.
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
          }  else  {
            _tmpAppointmentSubject = null;
          }
          final ArrayList<UserEntity> _tmpUsersCollection;
          // A NULL user_id skips the lookup and gives an empty users list, as does a NULL
          // external_user_id below.
          if (! _cursor.isNull(_cursorIndexOfUserId)) {
            final String _tmpKey_3;
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
            _tmpUsersCollection = _collectionUser.get(_tmpKey_3);
          } else  {
            _tmpUsersCollection = null;
          }
          final List<UserEntity> _tmpUsersList;
          if (_tmpUsersCollection != null) {
            _tmpUsersList = _tmpUsersCollection;
          } else {
            _tmpUsersList = new ArrayList<UserEntity>();
          }
          final ArrayList<ExternalUserEntity> _tmpExternalUsersCollection;
          if (! _cursor.isNull(_cursorIndexOfExternalUserId)) {
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfExternalUserId);
            _tmpExternalUsersCollection = _collectionExternalUser.get(_tmpKey_4);
          } else  {
            _tmpExternalUsersCollection = null;
          }
          final List<ExternalUserEntity> _tmpExternalUsersList;
          if (_tmpExternalUsersCollection != null) {
            _tmpExternalUsersList = _tmpExternalUsersCollection;
          } else {
            _tmpExternalUsersList = new ArrayList<ExternalUserEntity>();
          }
          // Each matching row adds one relation to its subject id's list.
          _item_1 = new AppointmentSubjectRelation(_tmpAppointmentSubject,_tmpUsersList,_tmpExternalUsersList);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each appointment id's list with conversation ids from appointment_conversation_relation.
   * It uses the same chunking and null-key handling as the participant lookup.
   */
  private void __fetchRelationshipappointmentConversationRelationAsjavaLangInteger(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipappointmentConversationRelationAsjavaLangInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentConversationRelationAsjavaLangInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only conversation_id and appointment_id are read. Conversations stay as ids here.
    _stringBuilder.append("SELECT `conversation_id`,`appointment_id` FROM `appointment_conversation_relation` WHERE `appointment_id` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // conversation_id is first in the SELECT list, so index 0 is used directly.
      final int _cursorIndexOfConversationId = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfConversationId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfConversationId);
          }
          // A NULL conversation id is added as a null element.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each appointment id's list with file metadata. It joins
   * appointment_file_meta_data_relation to file_meta_data on file_meta_data_id and filters by the
   * junction's appointment_id.
   */
  private void __fetchRelationshipfileMetaDataAscomElraviaTelemedComponentsAppointmentsDataCacheEntityFileMetaDataEntity(
      final ArrayMap<String, ArrayList<FileMetaDataEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<FileMetaDataEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<FileMetaDataEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipfileMetaDataAscomElraviaTelemedComponentsAppointmentsDataCacheEntityFileMetaDataEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FileMetaDataEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipfileMetaDataAscomElraviaTelemedComponentsAppointmentsDataCacheEntityFileMetaDataEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each file column is aliased to its bare name so the lookups below find it. The junction's
    // appointment_id is appended to tell which appointment each row belongs to.
    _stringBuilder.append("SELECT `file_meta_data`.`file_meta_data_id` AS `file_meta_data_id`,`file_meta_data`.`mime_type` AS `mime_type`,`file_meta_data`.`name` AS `name`,`file_meta_data`.`thumbnail` AS `thumbnail`,`file_meta_data`.`download_route` AS `download_route`,`file_meta_data`.`comment` AS `comment`,`file_meta_data`.`status` AS `status`,`file_meta_data`.`size` AS `size`,_junction.`appointment_id` FROM `appointment_file_meta_data_relation` AS _junction INNER JOIN `file_meta_data` ON (_junction.`file_meta_data_id` = `file_meta_data`.`file_meta_data_id`) WHERE _junction.`appointment_id` IN (");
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
      // The junction's appointment_id is the ninth selected column.
      final int _itemKeyIndex = 8;
      // A file linked to several requested appointments comes back once per link, so each
      // appointment gets its own FileMetaDataEntity instance.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "file_meta_data_id");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mime_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndex(_cursor, "thumbnail");
      final int _cursorIndexOfDownloadRoute = CursorUtil.getColumnIndex(_cursor, "download_route");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndex(_cursor, "comment");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "size");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A NULL appointment id becomes a null key, which matches a list only if the map holds a
        // null key.
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        final ArrayList<FileMetaDataEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FileMetaDataEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
          final FileStatusEnum _tmpStatus;
          if (_cursorIndexOfStatus == -1) {
            _tmpStatus = null;
          } else {
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfStatus);
            // The status string is mapped through the converter instance held by this DAO, or left
            // null if the column is absent.
            _tmpStatus = __fileStatusEnumConverter.to(_tmp);
          }
          final int _tmpSize;
          if (_cursorIndexOfSize == -1) {
            _tmpSize = 0;
          } else {
            _tmpSize = _cursor.getInt(_cursorIndexOfSize);
          }
          // Absent columns give 0 or null. Each matching row adds one entity to its appointment's
          // list.
          _item_1 = new FileMetaDataEntity(_tmpId,_tmpMimeType,_tmpName,_tmpThumbnail,_tmpDownloadRoute,_tmpComment,_tmpStatus,_tmpSize);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each appointment id's list with prescription ids from appointment_prescription_relation.
   * It uses the same empty check, chunking and null-key handling as the other id lookups.
   */
  private void __fetchRelationshipappointmentPrescriptionRelationAsjavaLangInteger(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipappointmentPrescriptionRelationAsjavaLangInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentPrescriptionRelationAsjavaLangInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only prescription_id and appointment_id are read. No prescription rows are loaded here.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // prescription_id is first in the SELECT list, so index 0 is used directly.
      final int _cursorIndexOfPrescriptionId = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfPrescriptionId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfPrescriptionId);
          }
          // A NULL prescription id is added as a null element, so these lists may contain nulls.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each appointment id's list with summary ids from appointment_summary_relation. It uses
   * the same empty check, chunking and null-key handling as the other id lookups.
   */
  private void __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(
      final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only summary_id and appointment_id are read. No summary rows are loaded here.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // summary_id is first in the SELECT list, so index 0 is used directly.
      final int _cursorIndexOfSummaryId = 0;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Integer _item_1;
          if (_cursor.isNull(_cursorIndexOfSummaryId)) {
            _item_1 = null;
          } else {
            _item_1 = _cursor.getInt(_cursorIndexOfSummaryId);
          }
          // A NULL summary id is added as a null element.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each group id's list with the partial appointment entries of that group, each with its
   * subjects. It is called only from the appointment group lookup and itself calls the subject
   * lookup, forming the middle level of that nesting.
   */
  private void __fetchRelationshipappointmentPartialGroupAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentGroupPartialRelation(
      final ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>> _tmpInnerMap = new ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipappointmentPartialGroupAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentGroupPartialRelation(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentPartialGroupAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentGroupPartialRelation(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads the six partial group columns. group_id serves both as a field and as the key that
    // ties rows to lists.
    _stringBuilder.append("SELECT `appointment_id`,`status`,`version`,`group_position`,`group_id`,`subject_id` FROM `appointment_partial_group` WHERE `group_id` IN (");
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
    // Passes true for the boolean flag because this cursor is rewound for a second pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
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
      // Keyed by subject_id as a long. Partial entries sharing a subject share one list of subject
      // relations.
      final LongSparseArray<ArrayList<AppointmentSubjectRelation>> _collectionAppointmentSubjects = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>();
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfSubjectId);
        ArrayList<AppointmentSubjectRelation> _tmpAppointmentSubjectsCollection = _collectionAppointmentSubjects.get(_tmpKey);
        if (_tmpAppointmentSubjectsCollection == null) {
          _tmpAppointmentSubjectsCollection = new ArrayList<AppointmentSubjectRelation>();
          _collectionAppointmentSubjects.put(_tmpKey, _tmpAppointmentSubjectsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // Subjects, and through them users and external users, are fetched before the build loop
      // reads these lists.
      __fetchRelationshipappointmentSubjectAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentSubjectRelation(_collectionAppointmentSubjects);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        }
        final ArrayList<AppointmentGroupPartialRelation> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final AppointmentGroupPartialRelation _item_1;
          final AppointmentPartialGroupEntity _tmpAppointmentPartialGroup;
          // The partial group entity is built when any of its six columns is present and non-NULL,
          // and is null otherwise.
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
          }  else  {
            _tmpAppointmentPartialGroup = null;
          }
          final ArrayList<AppointmentSubjectRelation> _tmpSubjectsCollection;
          final long _tmpKey_2;
          // The subject key is read again with getLong. An entry whose subject has no row gets an
          // empty list.
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfSubjectId);
          _tmpSubjectsCollection = _collectionAppointmentSubjects.get(_tmpKey_2);
          final List<AppointmentSubjectRelation> _tmpSubjectsList;
          if (_tmpSubjectsCollection != null) {
            _tmpSubjectsList = _tmpSubjectsCollection;
          } else {
            _tmpSubjectsList = new ArrayList<AppointmentSubjectRelation>();
          }
          _item_1 = new AppointmentGroupPartialRelation(_tmpAppointmentPartialGroup,_tmpSubjectsList);
          // Each matching row adds one partial relation to its group id's list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each appt_group_id's list with AppointmentGroupRelation objects, each holding the group
   * row and that group's partial entries. This is the outermost of three nested lookups: group,
   * then partial group, then subject.
   */
  private void __fetchRelationshipappointmentGroupAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentGroupRelation(
      final ArrayMap<String, ArrayList<AppointmentGroupRelation>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<AppointmentGroupRelation>> _tmpInnerMap = new ArrayMap<String, ArrayList<AppointmentGroupRelation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipappointmentGroupAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentGroupRelation(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AppointmentGroupRelation>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentGroupAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentGroupRelation(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads only group_id and current_appointment_id from appointment_group for the bound group
    // ids.
    _stringBuilder.append("SELECT `group_id`,`current_appointment_id` FROM `appointment_group` WHERE `group_id` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "group_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndex(_cursor, "group_id");
      final int _cursorIndexOfCurrentAppointmentId = CursorUtil.getColumnIndex(_cursor, "current_appointment_id");
      // Keyed by group_id. The partial group lookup fills each list with that group's entries.
      final ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>> _collectionAppointments = new ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>>();
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        // group_id is read without a NULL check. The WHERE clause only returns rows whose group_id
        // equals one of the bound keys, so it is never NULL here.
        _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
        ArrayList<AppointmentGroupPartialRelation> _tmpAppointmentsCollection = _collectionAppointments.get(_tmpKey);
        if (_tmpAppointmentsCollection == null) {
          _tmpAppointmentsCollection = new ArrayList<AppointmentGroupPartialRelation>();
          _collectionAppointments.put(_tmpKey, _tmpAppointmentsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // Partial groups are fetched before the build loop, because the relations built below take
      // these filled lists.
      __fetchRelationshipappointmentPartialGroupAscomElraviaTelemedComponentsAppointmentsDataCacheRelationModelAppointmentGroupPartialRelation(_collectionAppointments);
      while (_cursor.moveToNext()) {
        // Rows with a NULL group_id would be skipped. Given the WHERE clause on group_id, none are
        // returned.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
          final ArrayList<AppointmentGroupRelation> _tmpRelation = _map.get(_tmpKey_1);
          if (_tmpRelation != null) {
            final AppointmentGroupRelation _item_1;
            final AppointmentGroupEntity _tmpAppointmentGroupEntity;
            // The group entity is built when group_id or current_appointment_id is present and
            // non-NULL.
            if ((_cursorIndexOfGroupId != -1 && !_cursor.isNull(_cursorIndexOfGroupId)) || (_cursorIndexOfCurrentAppointmentId != -1 && !_cursor.isNull(_cursorIndexOfCurrentAppointmentId))) {
              final String _tmpGroupId;
              if (_cursorIndexOfGroupId == -1) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
              }
              final String _tmpCurrentAppointmentId;
              if (_cursorIndexOfCurrentAppointmentId == -1) {
                _tmpCurrentAppointmentId = null;
              } else {
                _tmpCurrentAppointmentId = _cursor.getString(_cursorIndexOfCurrentAppointmentId);
              }
              _tmpAppointmentGroupEntity = new AppointmentGroupEntity(_tmpGroupId,_tmpCurrentAppointmentId);
            }  else  {
              _tmpAppointmentGroupEntity = null;
            }
            final ArrayList<AppointmentGroupPartialRelation> _tmpAppointmentsCollection_1;
            final String _tmpKey_2;
            // Looks up the partial entries by the same group_id. A group with no entries gets an
            // empty list.
            _tmpKey_2 = _cursor.getString(_cursorIndexOfGroupId);
            _tmpAppointmentsCollection_1 = _collectionAppointments.get(_tmpKey_2);
            final List<AppointmentGroupPartialRelation> _tmpAppointmentsList;
            if (_tmpAppointmentsCollection_1 != null) {
              _tmpAppointmentsList = _tmpAppointmentsCollection_1;
            } else {
              _tmpAppointmentsList = new ArrayList<AppointmentGroupPartialRelation>();
            }
            // Each matching group row adds one relation to the list of its group id.
            _item_1 = new AppointmentGroupRelation(_tmpAppointmentGroupEntity,_tmpAppointmentsList);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
