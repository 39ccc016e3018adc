/*
 * Stores ScheduleFilterEntity objects as rows of the filter_schedule table through Room, and
 * rebuilds them from rows, all on one RoomDatabase. Writes use two statement adapters built in the
 * constructor. The insert, update, insertOrUpdate and clearScheduleFilters methods each run inside
 * a transaction that is marked successful only after the work returns, so an exception rolls it
 * back. Reads bind a list type to a SELECT and turn each cursor row into an entity, either right
 * away, once per Single subscription, or again whenever the table changes through a Flowable. The
 * composite writes pass this object to the interface's default bodies, so those bodies can call
 * its other methods while the transaction is open.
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

import com.elravia.telemed.components.filters.data.entity.ScheduleFilterEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleFilterDao_Impl implements ScheduleFilterDao {
  // Database shared by both adapters and every query; all transactions below begin and end on it.
  private final RoomDatabase __db;

  // Holds one compiled insert statement and rebinds it for each entity, so a list insert does not
  // recompile the SQL per row.
  private final EntityInsertionAdapter<ScheduleFilterEntity> __insertionAdapterOfScheduleFilterEntity;

  private final EntityDeletionOrUpdateAdapter<ScheduleFilterEntity> __updateAdapterOfScheduleFilterEntity;

  public ScheduleFilterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleFilterEntity = new EntityInsertionAdapter<ScheduleFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique or primary key is deleted and the new
        // row written in its place, so inserting an existing id overwrites that row. The column
        // order here fixes bind positions 1 to 4 below.
        return "INSERT OR REPLACE INTO `filter_schedule` (`appointment_schedule`,`is_schedule_selected`,`list_type`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleFilterEntity value) {
        stmt.bindLong(1, value.getAppointmentSchedule());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below treat any
        // nonzero value as true.
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null list type is stored as NULL, and the queries below compare with = or LIKE, which
        // never match NULL, so such rows cannot be read back by list type.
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
      }
    };
    this.__updateAdapterOfScheduleFilterEntity = new EntityDeletionOrUpdateAdapter<ScheduleFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, which leaves the transaction in update
        // unmarked so it rolls back.
        return "UPDATE OR ABORT `filter_schedule` SET `appointment_schedule` = ?,`is_schedule_selected` = ?,`list_type` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleFilterEntity value) {
        stmt.bindLong(1, value.getAppointmentSchedule());
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(2, _tmp);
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
        // The id is bound a second time for the WHERE clause at position 5. With a null id the
        // clause becomes id = NULL, which matches no row, so handle returns 0 and nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insert(final List<ScheduleFilterEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in the same order as the input list.
      final List<Long> _result = __insertionAdapterOfScheduleFilterEntity.insertAndReturnIdsList(data);
      // This line is reached only if the insert did not throw; endTransaction in the finally block
      // then commits, or rolls back when it was skipped.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ScheduleFilterEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfScheduleFilterEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ScheduleFilterEntity data) {
    // Ends as the count of rows changed: 1 when a row with the entity's id exists, otherwise 0.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfScheduleFilterEntity.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Integer> insertOrUpdate(final List<ScheduleFilterEntity> scheduleFilterEntities) {
    __db.beginTransaction();
    try {
      // Whatever the default body writes is committed together or rolled back together, because it
      // runs between these begin and end calls.
      List<Integer> _result = ScheduleFilterDao.DefaultImpls.insertOrUpdate(ScheduleFilterDao_Impl.this, scheduleFilterEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearScheduleFilters(final String listType) {
    __db.beginTransaction();
    try {
      // Same single-transaction wrapping as insertOrUpdate.
      ScheduleFilterDao.DefaultImpls.clearScheduleFilters(ScheduleFilterDao_Impl.this, listType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ScheduleFilterEntity>> getScheduleFilterEntitiesSingle(final String listType) {
    // The = comparison is exact, so passing null returns an empty list rather than the rows whose
    // list type is NULL.
    final String _sql = "SELECT * FROM filter_schedule WHERE list_type = ?";
    // The statement comes from Room's pool and is bound once here. The Rx callbacks below reuse it
    // on every run, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    // The callable runs once per subscription, not now; each subscriber gets a fresh read that
    // uses the argument bound above.
    return RxRoom.createSingle(new Callable<List<ScheduleFilterEntity>>() {
      @Override
      public List<ScheduleFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppointmentSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_schedule");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_schedule_selected");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the row count so adding every row never grows the list.
          final List<ScheduleFilterEntity> _result = new ArrayList<ScheduleFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScheduleFilterEntity _item;
            final int _tmpAppointmentSchedule;
            _tmpAppointmentSchedule = _cursor.getInt(_cursorIndexOfAppointmentSchedule);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            // Example: a stored 1 reads as true and a stored 0 as false.
            _tmpSelected = _tmp != 0;
            final String _tmpListType;
            if (_cursor.isNull(_cursorIndexOfListType)) {
              _tmpListType = null;
            } else {
              _tmpListType = _cursor.getString(_cursorIndexOfListType);
            }
            // The constructor takes only the three data columns, so the id is assigned afterwards
            // with setId.
            _item = new ScheduleFilterEntity(_tmpAppointmentSchedule,_tmpSelected,_tmpListType);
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
          // Closing in finally frees the cursor even when a column lookup throws because the table
          // lacks a column.
          _cursor.close();
        }
      }

      // The statement is returned to the pool only when this callable is garbage collected,
      // because the Single may be subscribed again and run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<ScheduleFilterEntity>> flowScheduleFilterEntities(final String listType) {
    final String _sql = "SELECT * FROM filter_schedule WHERE list_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    // Room reruns the query after each write to filter_schedule on this database and emits the
    // whole new list, so subscribers see a fresh snapshot rather than a diff.
    return RxRoom.createFlowable(__db, false, new String[]{"filter_schedule"}, new Callable<List<ScheduleFilterEntity>>() {
      @Override
      public List<ScheduleFilterEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppointmentSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_schedule");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_schedule_selected");
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ScheduleFilterEntity> _result = new ArrayList<ScheduleFilterEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScheduleFilterEntity _item;
            final int _tmpAppointmentSchedule;
            _tmpAppointmentSchedule = _cursor.getInt(_cursorIndexOfAppointmentSchedule);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            final String _tmpListType;
            if (_cursor.isNull(_cursorIndexOfListType)) {
              _tmpListType = null;
            } else {
              _tmpListType = _cursor.getString(_cursorIndexOfListType);
            }
            _item = new ScheduleFilterEntity(_tmpAppointmentSchedule,_tmpSelected,_tmpListType);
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
        }
      }

      // As with the Single, the bound statement lives as long as the callable, since each table
      // change reruns it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ScheduleFilterEntity> getScheduleFilterEntities(final String listType) {
    final String _sql = "SELECT * FROM filter_schedule WHERE list_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    // Unlike the Rx readers, this one runs at once on the calling thread and blocks until the list
    // is built.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppointmentSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_schedule");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_schedule_selected");
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<ScheduleFilterEntity> _result = new ArrayList<ScheduleFilterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScheduleFilterEntity _item;
        final int _tmpAppointmentSchedule;
        _tmpAppointmentSchedule = _cursor.getInt(_cursorIndexOfAppointmentSchedule);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        final String _tmpListType;
        if (_cursor.isNull(_cursorIndexOfListType)) {
          _tmpListType = null;
        } else {
          _tmpListType = _cursor.getString(_cursorIndexOfListType);
        }
        _item = new ScheduleFilterEntity(_tmpAppointmentSchedule,_tmpSelected,_tmpListType);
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
      // Used only once, so the statement goes back to the pool here instead of in a finalizer.
      _statement.release();
    }
  }

  @Override
  public Integer getScheduleFilterId(final int appointmentSchedule, final String listType) {
    // LIKE compares text. The integer is matched by its text form, so 5 matches a row storing 5
    // but not 15. For ASCII letters SQLite's LIKE ignores case, so abc also matches ABC, and any %
    // or _ inside listType acts as a wildcard.
    final String _sql = "\n"
            + "        SELECT id FROM filter_schedule \n"
            + "        WHERE \n"
            + "            appointment_schedule LIKE ? \n"
            + "            AND list_type LIKE ? \n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // appointmentSchedule is a primitive, so position 1 is never NULL; only the list type can bind
    // NULL, and then no row matches and the method returns null.
    _statement.bindLong(_argIndex, appointmentSchedule);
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
      // Only the first row is read. With no ORDER BY, the id returned when several rows match is
      // not specified; with no match the result is null.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // Column 0 is the only selected column, id, so no lookup by column name is needed.
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so the pooled statement is returned even when the read throws.
      _statement.release();
    }
  }
}
