/*
 * Stores and reads appointment-group filter rows in the Room table filter_appointment_group, where
 * each row is tagged with a list_type string. The constructor builds two statement adapters that
 * bind an entity's fields to an INSERT OR REPLACE and to an UPDATE OR ABORT keyed by id. A shared
 * AppointmentGroupFilterEnumConverter turns the enum into text on the way in and back into the
 * enum on the way out. Every write runs between beginTransaction and endTransaction on __db, and
 * insertOrUpdate and clearAppointmentGroupFilters wrap the interface's default bodies so their
 * inner calls commit or roll back together. Reads come as a blocking list, an RxJava Single, or a
 * single id lookup.
 */
package com.elravia.telemed.components.filters.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.filters.data.converter.AppointmentGroupFilterEnumConverter;
import com.elravia.telemed.components.filters.data.entity.AppointmentGroupFilterEntity;
import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilterEnum;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppointmentGroupFilterDao_Impl implements AppointmentGroupFilterDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppointmentGroupFilterEntity> __insertionAdapterOfAppointmentGroupFilterEntity;

  private final EntityDeletionOrUpdateAdapter<AppointmentGroupFilterEntity> __updateAdapterOfAppointmentGroupFilterEntity;

  /**
   * One converter instance is shared by both adapters and all read methods, so the stored text for
   * an enum is the same on every path.
   */
  private final AppointmentGroupFilterEnumConverter __appointmentGroupFilterEnumConverter = new AppointmentGroupFilterEnumConverter();

  public AppointmentGroupFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order must follow the column list in createQuery: appointment_group, is_selected,
    // list_type, id.
    this.__insertionAdapterOfAppointmentGroupFilterEntity = new EntityInsertionAdapter<AppointmentGroupFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that hits a uniqueness constraint is deleted and replaced by the
        // new values instead of failing the insert.
        return "INSERT OR REPLACE INTO `filter_appointment_group` (`appointment_group`,`is_selected`,`list_type`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppointmentGroupFilterEntity value) {
        // If the converter yields null, the column is bound as SQL NULL instead of a string.
        final String _tmp = __appointmentGroupFilterEnumConverter.from(value.getAppointmentGroupFilterEnum());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // The boolean is stored as 1 or 0. The readers restore it with != 0, so any nonzero value
        // reads as selected.
        final int _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        if (value.getListType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getListType());
        }
        // A null id is bound as NULL, leaving the key value to the table definition.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__updateAdapterOfAppointmentGroupFilterEntity = new EntityDeletionOrUpdateAdapter<AppointmentGroupFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement rather than replace rows.
        return "UPDATE OR ABORT `filter_appointment_group` SET `appointment_group` = ?,`is_selected` = ?,`list_type` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppointmentGroupFilterEntity value) {
        final String _tmp = __appointmentGroupFilterEnumConverter.from(value.getAppointmentGroupFilterEnum());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final int _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        if (value.getListType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getListType());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        // The id is bound a second time for the WHERE clause. When the id is null the condition
        // becomes id = NULL, which matches no row in SQL, so handle() reports 0 rows.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insert(final List<AppointmentGroupFilterEntity> data) {
    // Refuses to run while a suspending transaction is open on this thread, then starts a blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in list order. For example, two entities give a list of two
      // ids.
      List<Long> _result = __insertionAdapterOfAppointmentGroupFilterEntity.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws. Without a preceding setTransactionSuccessful the
      // transaction is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final AppointmentGroupFilterEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAppointmentGroupFilterEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final AppointmentGroupFilterEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle() returns the number of rows changed, so the result is 0 or 1 for a single entity.
      _total +=__updateAdapterOfAppointmentGroupFilterEntity.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Integer> insertOrUpdate(final List<AppointmentGroupFilterEntity> entities) {
    // Opens the transaction around the interface's default body so all of its inner insert and
    // update calls succeed or fail as one unit.
    __db.beginTransaction();
    try {
      List<Integer> _result = AppointmentGroupFilterDao.DefaultImpls.insertOrUpdate(this, entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAppointmentGroupFilters(final String listType) {
    __db.beginTransaction();
    try {
      // The clearing logic lives in the interface default; this wrapper only supplies the
      // transaction.
      AppointmentGroupFilterDao.DefaultImpls.clearAppointmentGroupFilters(this, listType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<AppointmentGroupFilterEntity>> getAppointmentGroupFilterEntitiesSingle(
      final String listType) {
    // A null listType is bound as NULL, and list_type = NULL matches no rows, so the result is an
    // empty list.
    final String _sql = "SELECT * FROM filter_appointment_group WHERE list_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    // The statement is bound now, but the query only runs when the Single is subscribed, on
    // whatever scheduler the subscriber uses.
    return RxRoom.createSingle(new Callable<List<AppointmentGroupFilterEntity>>() {
      @Override
      public List<AppointmentGroupFilterEntity> call() throws Exception {
        // Columns are then located by name. getColumnIndexOrThrow throws if the table lacks one,
        // for example after a schema change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppointmentGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_group");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<AppointmentGroupFilterEntity> _result = new ArrayList<AppointmentGroupFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppointmentGroupFilterEnum _tmpAppointmentGroupFilterEnum;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAppointmentGroup);
            _tmpAppointmentGroupFilterEnum = __appointmentGroupFilterEnumConverter.to(_tmp);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final String _tmpListType;
            _tmpListType = _cursor.getString(_cursorIndexOfListType);
            // The constructor takes only the three data columns, so the id is assigned separately
            // below. This mapping is repeated in getAppointmentGroupFilterEntities and must be
            // kept in step with it.
            final AppointmentGroupFilterEntity _item = new AppointmentGroupFilterEntity(_tmpAppointmentGroupFilterEnum,_tmpIsSelected,_tmpListType);
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // A NULL id column yields a null Integer rather than 0, keeping "no id" distinct
              // from id 0.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage-collected, not after
      // each run, so a re-subscribed Single can query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AppointmentGroupFilterEntity> getAppointmentGroupFilterEntities(
      final String listType) {
    final String _sql = "SELECT * FROM filter_appointment_group WHERE list_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    // The blocking read runs on the calling thread and must not be called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppointmentGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_group");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count. An empty result returns an empty list, never null.
      final List<AppointmentGroupFilterEntity> _result = new ArrayList<AppointmentGroupFilterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppointmentGroupFilterEnum _tmpAppointmentGroupFilterEnum;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppointmentGroup);
        _tmpAppointmentGroupFilterEnum = __appointmentGroupFilterEnumConverter.to(_tmp);
        final boolean _tmpIsSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_1 != 0;
        final String _tmpListType;
        _tmpListType = _cursor.getString(_cursorIndexOfListType);
        final AppointmentGroupFilterEntity _item = new AppointmentGroupFilterEntity(_tmpAppointmentGroupFilterEnum,_tmpIsSelected,_tmpListType);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool after the cursor is closed, including when mapping
      // throws.
      _statement.release();
    }
  }

  @Override
  public Integer getAppointmentGroupFilterId(final AppointmentGroupFilterEnum appointmentSchedule,
      final String listType) {
    // LIKE makes % and _ in either bound value act as wildcards, and SQLite's default LIKE ignores
    // ASCII case, so matching is looser than equality.
    final String _sql = "\n"
            + "        SELECT id FROM filter_appointment_group \n"
            + "        WHERE \n"
            + "            appointment_group LIKE ? \n"
            + "            AND list_type LIKE ? \n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    // The enum is stored as the same text the adapters write, so the lookup compares against
    // converter output.
    _tmp = __appointmentGroupFilterEnumConverter.from(appointmentSchedule);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Only the first row the cursor yields is read. There is no ORDER BY, so with two matching
      // rows which id is returned is unspecified. No row, or a NULL id, returns null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
