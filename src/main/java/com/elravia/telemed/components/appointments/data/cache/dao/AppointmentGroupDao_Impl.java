/*
 * Stores appointment group rows in a Room database and reads them back as RxJava Flowables that
 * re-query whenever the tables they read change. The insert path writes all groups inside one
 * transaction. The nested read builds a tree four levels deep: group rows, then partial-group rows
 * keyed by group_id, then subject rows keyed by subject_id, then user and external_user rows keyed
 * by the subject's ids. At each level the code collects the distinct keys from its cursor into a
 * map of empty lists, rewinds, and calls the next level's fetch, which fills those lists in place.
 * It then walks the cursor again and builds its own objects around the filled lists. The only
 * state shared between calls is the database handle and the prepared insert adapter; every key map
 * is local to one query run.
 */
package com.elravia.telemed.components.appointments.data.cache.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentGroupEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentSubjectEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.UserEntity;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupPartialRelation;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentGroupRelation;
import com.elravia.telemed.components.appointments.data.cache.relation_model.AppointmentSubjectRelation;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class AppointmentGroupDao_Impl implements AppointmentGroupDao {
  /**
   * Every query, transaction and table observer in this class runs against this one database
   * handle.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert, so the INSERT statement and its
   * binding logic are prepared only once.
   */
  private final EntityInsertionAdapter<AppointmentGroupEntity> __insertionAdapterOfAppointmentGroupEntity;

  public AppointmentGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter turns one AppointmentGroupEntity into one executed INSERT, binding its two
    // fields in column order.
    this.__insertionAdapterOfAppointmentGroupEntity = new EntityInsertionAdapter<AppointmentGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that hits a unique constraint makes SQLite delete the old row and
        // insert this one. Inserting a group that already exists therefore overwrites its
        // current_appointment_id instead of failing.
        return "INSERT OR REPLACE INTO `appointment_group` (`group_id`,`current_appointment_id`) VALUES (?,?)";
      }

      // Placeholder 1 takes group_id and placeholder 2 takes current_appointment_id, matching the
      // column order in the INSERT; a null field is bound as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppointmentGroupEntity value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getCurrentAppointmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentAppointmentId());
        }
      }
    };
  }

  @Override
  public List<Long> insertReplace(final List<AppointmentGroupEntity> groups) {
    // Room rejects this blocking call when it is made inside a coroutine-based transaction, so
    // callers must not mix the two.
    __db.assertNotSuspendingTransaction();
    // All groups in the list commit together: if any insert throws, the transaction is never
    // marked successful and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the same order as the input list.
      List<Long> _result = __insertionAdapterOfAppointmentGroupEntity.insertAndReturnIdsList(groups);
      // Must run before endTransaction; without it the finally block would roll back even a fully
      // successful batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<String>> flowAppointmentGroupIds() {
    final String _sql = "SELECT group_id FROM appointment_group ";
    // The query takes no arguments, so the statement is acquired with zero bind slots and can be
    // reused unchanged on every re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable re-runs the callable each time appointment_group is invalidated, so every
    // insert or replace on that table emits a fresh list of ids.
    return RxRoom.createFlowable(__db, false, new String[]{"appointment_group"}, new Callable<List<String>>() {
      // The statement must outlive each emission because the Flowable may re-query many times; it
      // goes back to Room's statement pool only when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        // The flag is false here because this cursor is read once, unlike the relation queries
        // further down.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count up front, so an empty table yields an empty list,
          // not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only selected column; a NULL group_id comes back as a null element
            // in the list.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits the groups matching the given ids, and re-queries when any of the five listed tables
   * change, because the nested relations read from all of them. The list is empty when no row
   * matches, including when the ids are empty.
   */
  @Override
  public Flowable<List<AppointmentGroupRelation>> flowAppointmentsGroup(final List<String> groupId) {
    // Builds the SELECT text with one placeholder per id. For example, ids ["g1","g2"] produce
    // "... group_id IN (?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        FROM appointment_group");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE appointment_group.group_id IN (");
    // The id count fixes both the number of placeholders and the number of bind slots, so the two
    // always match.
    final int _inputSize = groupId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement is bound once here, outside the callable, and the same bindings are reused on
    // every re-query, so later changes to the caller's list have no effect.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind positions are 1-based and follow the list order; a null id is bound as NULL, which an
    // IN comparison never matches.
    for (String _item : groupId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return RxRoom.createFlowable(__db, false, new String[]{"user","external_user","appointment_subject",
        "appointment_partial_group","appointment_group"}, new Callable<List<AppointmentGroupRelation>>() {
      @Override
      protected void finalize() {
        // Releasing the statement here ties its lifetime to the Flowable's callable rather than to
        // a single emission.
        _statement.release();
      }

      @Override
      public List<AppointmentGroupRelation> call() throws Exception {
        // The flag is true because this cursor is walked twice and stays open while the nested
        // fetches run their own queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // The OrThrow variant fails fast if either column is missing, unlike the nested fetches,
          // which tolerate missing columns.
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfCurrentAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_appointment_id");
          // Maps each distinct group_id to the list that fetchAppointmentPartialGroupRelationship
          // will fill with that group's partial groups.
          final ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>> _collectionAppointmentPartialGroup = new ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>>();
          while(_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
            // The null check keeps duplicate group_ids to a single list, so each group id triggers
            // only one lookup in the child query.
            if (_collectionAppointmentPartialGroup.get(_tmpKey) == null) {
              _collectionAppointmentPartialGroup.put(_tmpKey, new ArrayList<AppointmentGroupPartialRelation>());
            }
          }
          // Rewinds the cursor so the second pass starts again at the first row.
          _cursor.moveToPosition(-1);
          // Must run between the two passes: it fills the map's lists in place, and the second
          // pass reads those same list objects.
          fetchAppointmentPartialGroupRelationship(_collectionAppointmentPartialGroup);
          // One result element per cursor row, so the output order follows the row order SQLite
          // returns.
          final List<AppointmentGroupRelation> _result = new ArrayList<AppointmentGroupRelation>(_cursor.getCount());
          // Each row becomes one group of the result, with the partial groups fetched for it.
          while(_cursor.moveToNext()) {
            final AppointmentGroupRelation _item;
            final AppointmentGroupEntity _tmpAppointmentGroupEntity;
            // The group entity is left null only when both columns are NULL; if either one has a
            // value, an entity is built with the other possibly null.
            if (!(_cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfCurrentAppointmentId))) {
              final String _tmpGroupId;
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
              final String _tmpCurrentAppointmentId;
              _tmpCurrentAppointmentId = _cursor.getString(_cursorIndexOfCurrentAppointmentId);
              _tmpAppointmentGroupEntity = new AppointmentGroupEntity(_tmpGroupId,_tmpCurrentAppointmentId);
            }  else  {
              _tmpAppointmentGroupEntity = null;
            }
            final ArrayList<AppointmentGroupPartialRelation> _tmpAppointmentPartialGroupCollection;
            final String _tmpKey_1;
            // The group_id is read again because the first pass kept no per-row data, only the key
            // map.
            _tmpKey_1 = _cursor.getString(_cursorIndexOfGroupId);
            _tmpAppointmentPartialGroupCollection = _collectionAppointmentPartialGroup.get(_tmpKey_1);
            // A group whose id has no list, such as a NULL id, still gets an empty list instead of
            // null.
            final ArrayList<AppointmentGroupPartialRelation> _tmpAppointmentPartialGroup = _tmpAppointmentPartialGroupCollection == null ? new ArrayList<AppointmentGroupPartialRelation>() : _tmpAppointmentPartialGroupCollection;
            _item = new AppointmentGroupRelation(_tmpAppointmentGroupEntity,_tmpAppointmentPartialGroup);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Fills each list in the map with the user rows whose id equals that list's key; the map's
   * values are filled in place and nothing is returned.
   */
  private void fetchUserRelationship(final ArrayMap<String, ArrayList<UserEntity>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // An empty map returns before any SQL is built, which also keeps an "IN ()" query from being
    // sent.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<UserEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer map, so rows fetched for a batch
        // land in the caller's lists. For example, 2500 keys run as batches of 999, 999 and 502.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchUserRelationship(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UserEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial batch; when the size is an exact multiple of 999, the counter is
      // already 0 and nothing is left.
      if (_tmpIndex > 0) {
        fetchUserRelationship(_tmpInnerMap);
      }
      // Returns so the over-999 map is never queried in one statement as a whole.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are listed explicitly and in the same order as the UserEntity constructor
    // arguments built below.
    _stringBuilder.append("SELECT `id`,`phone_number`,`additional_phone_number`,`sip_phone_number`,`first_name`,`middle_name`,`last_name`,`title`,`date_birth`,`email`,`gender`,`avatar`,`is_verified`,`is_tos_accepted`,`is_id_eligible`,`policy_id`,`user_type`,`address_type`,`description_type` FROM `user` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order; the order only has to line up with the
    // placeholder count, not with the result rows.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The flag is false because this cursor is walked once and opens no nested query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // When the key column is absent, the method returns early and leaves every list empty
      // instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The same "id" column is looked up again to serve as the entity's own id field, separate
      // from the key used to pick a list.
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
      // Rows with a NULL id, and rows whose id is not a key in the map, are skipped.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<UserEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final UserEntity _item_1;
            final String _tmpId;
            // Every column read falls back to a default when its index is -1: null for text, 0 for
            // numbers.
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
            // Booleans are stored as integers, so any nonzero value is true. For example, 1 gives
            // true, while 0 or a missing column gives false.
            final boolean _tmpIsVerified;
            final int _tmp;
            if (_cursorIndexOfIsVerified == -1) {
              _tmp = 0;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsVerified);
            }
            _tmpIsVerified = _tmp != 0;
            final boolean _tmpIsTosAccepted;
            final int _tmp_1;
            if (_cursorIndexOfIsTosAccepted == -1) {
              _tmp_1 = 0;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTosAccepted);
            }
            _tmpIsTosAccepted = _tmp_1 != 0;
            final boolean _tmpIsIdEligible;
            final int _tmp_2;
            if (_cursorIndexOfIsIdEligible == -1) {
              _tmp_2 = 0;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsIdEligible);
            }
            _tmpIsIdEligible = _tmp_2 != 0;
            final String _tmpPolicyId;
            if (_cursorIndexOfPolicyId == -1) {
              _tmpPolicyId = null;
            } else {
              _tmpPolicyId = _cursor.getString(_cursorIndexOfPolicyId);
            }
            // user_type is read as a plain int and defaults to 0 when the column is missing.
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
            _item_1 = new UserEntity(_tmpId,_tmpPhoneNumber,_tmpAdditionalPhoneNumber,_tmpSipPhoneNumber,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpTitle,_tmpDateBirth,_tmpEmail,_tmpGender,_tmpAvatar,_tmpIsVerified,_tmpIsTosAccepted,_tmpIsIdEligible,_tmpPolicyId,_tmpUserType,_tmpAddressType,_tmpDescriptionType);
            // Appending to the shared list means that every parent holding this user id sees the
            // same UserEntity instances.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same shape as fetchUserRelationship, but for external_user rows with three columns, matched on
   * id.
   */
  private void fetchExternalUserRelationship(final ArrayMap<String, ArrayList<ExternalUserEntity>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999.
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
          fetchExternalUserRelationship(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ExternalUserEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchExternalUserRelationship(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only id, name and gender are selected, matching the three ExternalUserEntity constructor
    // arguments.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is absent, every list stays empty and the method returns without error.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndex(_cursor, "gender");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Rows with a NULL id are skipped, and so are rows whose id has no list in the map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = _cursor.getString(_itemKeyIndex);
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
            // A missing name or gender column yields null for that field instead of failing the
            // whole row.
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
   * Fills each list, keyed by numeric subject_id, with subjects that also carry their resolved
   * user and external-user lists. This level both consumes keys from its parent and produces keys
   * for two child fetches.
   */
  private void fetchAppointmentSubjectRelationship(
      final LongSparseArray<ArrayList<AppointmentSubjectRelation>> _map) {
    // An empty array returns before any query, so no empty IN list is ever built.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<AppointmentSubjectRelation>> _tmpInnerMap = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // LongSparseArray keeps keys sorted, so keyAt walks them in ascending order and each batch
        // holds a contiguous key range; the values are the caller's own lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchAppointmentSubjectRelationship(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchAppointmentSubjectRelationship(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the subject's own columns plus the two foreign ids used to fetch users and external
    // users.
    _stringBuilder.append("SELECT `subject_id`,`user_id`,`external_user_id`,`description` FROM `appointment_subject` WHERE `subject_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are long primitives, so there is no null-binding branch as there is for string keys.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The flag is true because the cursor is walked twice and stays open while two nested fetches
    // run their own queries.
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
      // These two maps collect the distinct user_id and external_user_id values across all subject
      // rows, one list per distinct id.
      final ArrayMap<String, ArrayList<UserEntity>> _collectionUserList = new ArrayMap<String, ArrayList<UserEntity>>();
      final ArrayMap<String, ArrayList<ExternalUserEntity>> _collectionExternalUserList = new ArrayMap<String, ArrayList<ExternalUserEntity>>();
      while(_cursor.moveToNext()) {
        // NULL foreign ids are skipped, so a subject with no linked user adds no key and later
        // gets an empty list.
        if (!_cursor.isNull(_cursorIndexOfUserId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfUserId);
          if (_collectionUserList.get(_tmpKey) == null) {
            _collectionUserList.put(_tmpKey, new ArrayList<UserEntity>());
          }
        }
        if (!_cursor.isNull(_cursorIndexOfExternalUserId)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfExternalUserId);
          if (_collectionExternalUserList.get(_tmpKey_1) == null) {
            _collectionExternalUserList.put(_tmpKey_1, new ArrayList<ExternalUserEntity>());
          }
        }
      }
      // Rewinding is required before the second pass, or the build loop would start after the last
      // row and produce nothing.
      _cursor.moveToPosition(-1);
      // Both child fetches run before the build loop, so each subject relation is created around
      // lists that are already filled.
      fetchUserRelationship(_collectionUserList);
      fetchExternalUserRelationship(_collectionExternalUserList);
      while (_cursor.moveToNext()) {
        final long _tmpKey_2;
        // The key column is read as a long to match the LongSparseArray keys supplied by the
        // caller.
        _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<AppointmentSubjectRelation> _tmpRelation = _map.get(_tmpKey_2);
        if (_tmpRelation != null) {
          final AppointmentSubjectEntity _tmpAppointmentSubjectEntity;
          // The subject entity is built unless all four columns are NULL or missing; a single
          // non-null column is enough to build it.
          if (_cursorIndexOfSubjectId != -1 && !_cursor.isNull(_cursorIndexOfSubjectId)
              || _cursorIndexOfUserId != -1 && !_cursor.isNull(_cursorIndexOfUserId)
              || _cursorIndexOfExternalUserId != -1 && !_cursor.isNull(_cursorIndexOfExternalUserId)
              || _cursorIndexOfDescription != -1 && !_cursor.isNull(_cursorIndexOfDescription)) {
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
            _tmpAppointmentSubjectEntity = new AppointmentSubjectEntity(_tmpSubjectId,_tmpUserId,_tmpExternalUserId,_tmpDescription);
          }  else  {
            _tmpAppointmentSubjectEntity = null;
          }
          final ArrayList<UserEntity> _tmpUserListCollection;
          final String _tmpKey_3;
          // The NULL check comes first because a NULL user_id never became a key, so the lookup is
          // not attempted at all.
          if (!_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpKey_3 = _cursor.getString(_cursorIndexOfUserId);
            _tmpUserListCollection = _collectionUserList.get(_tmpKey_3);
          } else {
            _tmpUserListCollection = null;
          }
          // Missing matches fall back to a fresh empty list, so the relation never holds null
          // lists.
          final ArrayList<UserEntity> _tmpUserList = _tmpUserListCollection == null ? new ArrayList<UserEntity>() : _tmpUserListCollection;
          final ArrayList<ExternalUserEntity> _tmpExternalUserListCollection;
          final String _tmpKey_4;
          if (!_cursor.isNull(_cursorIndexOfExternalUserId)) {
            _tmpKey_4 = _cursor.getString(_cursorIndexOfExternalUserId);
            _tmpExternalUserListCollection = _collectionExternalUserList.get(_tmpKey_4);
          } else {
            _tmpExternalUserListCollection = null;
          }
          final ArrayList<ExternalUserEntity> _tmpExternalUserList = _tmpExternalUserListCollection == null ? new ArrayList<ExternalUserEntity>() : _tmpExternalUserListCollection;
          final AppointmentSubjectRelation _item_1;
          // Subjects that share a user_id hold the same user list object, because the list comes
          // straight from the shared map.
          _item_1 = new AppointmentSubjectRelation(_tmpAppointmentSubjectEntity,_tmpUserList,_tmpExternalUserList);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list, keyed by group_id, with partial-group rows and their subject relations; this
   * is the level called directly by flowAppointmentsGroup.
   */
  private void fetchAppointmentPartialGroupRelationship(
      final ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999.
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
          fetchAppointmentPartialGroupRelationship(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AppointmentGroupPartialRelation>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchAppointmentPartialGroupRelationship(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // subject_id is selected both for the entity and as the key used to fetch the next level down.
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
      _argIndex ++;
    }
    // The flag is true because the cursor is read in two passes with a nested subject fetch in
    // between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without a group_id column, no row could be matched to a list, so the method returns and
      // leaves every list empty.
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
      // Maps each distinct subject_id from the partial-group rows to the list that
      // fetchAppointmentSubjectRelationship will fill.
      final LongSparseArray<ArrayList<AppointmentSubjectRelation>> _collectionAppointmentSubject = new LongSparseArray<ArrayList<AppointmentSubjectRelation>>();
      // Unlike the subject level, this pass does not check subject_id for NULL before using it as
      // a key.
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfSubjectId);
        // The null check on the existing list keeps repeated subject ids to one list and one
        // lookup each.
        if (_collectionAppointmentSubject.get(_tmpKey) == null) {
          _collectionAppointmentSubject.put(_tmpKey, new ArrayList<AppointmentSubjectRelation>());
        }
      }
      // Rewinds so the build loop below revisits every partial-group row from the first one.
      _cursor.moveToPosition(-1);
      // Subjects, and through them their users and external users, are all resolved before any
      // partial-group relation is built.
      fetchAppointmentSubjectRelationship(_collectionAppointmentSubject);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1;
        // The row's group_id picks which caller list receives it; rows for groups not in the map
        // are dropped.
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<AppointmentGroupPartialRelation> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final AppointmentPartialGroupEntity _item_1;
          // The entity is left null only if all six columns are NULL or missing; otherwise the
          // absent fields take their defaults.
          if (_cursorIndexOfAppointmentId != -1 && !_cursor.isNull(_cursorIndexOfAppointmentId)
              || _cursorIndexOfStatus != -1 && !_cursor.isNull(_cursorIndexOfStatus)
              || _cursorIndexOfVersion != -1 && !_cursor.isNull(_cursorIndexOfVersion)
              || _cursorIndexOfGroupPosition != -1 && !_cursor.isNull(_cursorIndexOfGroupPosition)
              || _cursorIndexOfGroupId != -1 && !_cursor.isNull(_cursorIndexOfGroupId)
              || _cursorIndexOfSubjectId != -1 && !_cursor.isNull(_cursorIndexOfSubjectId)) {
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
            _item_1 = new AppointmentPartialGroupEntity(_tmpAppointmentId,_tmpStatus,_tmpVersion,_tmpGroupPosition,_tmpGroupId,_tmpSubjectId);
          }  else  {
            _item_1 = null;
          }
          final ArrayList<AppointmentSubjectRelation> _tmpAppointmentSubjectCollection;
          final long _tmpKey_2;
          // subject_id is read again to find the list filled by the subject fetch during the first
          // pass.
          _tmpKey_2 = _cursor.getLong(_cursorIndexOfSubjectId);
          _tmpAppointmentSubjectCollection = _collectionAppointmentSubject.get(_tmpKey_2);
          // Partial groups that share a subject_id receive the same list object, so a change to
          // one list is seen by every relation that holds it.
          final ArrayList<AppointmentSubjectRelation> _tmpAppointmentSubject = _tmpAppointmentSubjectCollection == null ? new ArrayList<AppointmentSubjectRelation>() : _tmpAppointmentSubjectCollection;
          final AppointmentGroupPartialRelation _item_2;
          // Each relation pairs the partial-group entity, possibly null, with its subject list,
          // which is never null.
          _item_2 = new AppointmentGroupPartialRelation(_item_1,_tmpAppointmentSubject);
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      // The cursor is closed even on early return or exception; the child fetches close their own
      // cursors.
      _cursor.close();
    }
  }
}
