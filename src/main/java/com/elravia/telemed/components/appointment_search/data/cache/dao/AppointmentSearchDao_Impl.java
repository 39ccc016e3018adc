/*
 * Room-backed data access for the appointment_search table, which holds two text columns,
 * list_type and query. Writes go through a prepared INSERT OR REPLACE adapter inside a
 * transaction. Reads come in three forms built on the same LIKE query: a blocking list, an RxJava
 * Single that runs the query when subscribed, and a Flowable that Room re-runs whenever the table
 * is invalidated. Every reader maps rows into AppointmentSearchEntity through column-name lookups.
 * update delegates to the interface's default logic but runs it inside this DAO's transaction.
 */
package com.elravia.telemed.components.appointment_search.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointment_search.data.cache.entity.AppointmentSearchEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppointmentSearchDao_Impl implements AppointmentSearchDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert. It binds list_type to placeholder 1 and query
   * to placeholder 2.
   */
  private final EntityInsertionAdapter<AppointmentSearchEntity> __insertionAdapterOfAppointmentSearchEntity;

  public AppointmentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppointmentSearchEntity = new EntityInsertionAdapter<AppointmentSearchEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique constraint is deleted and replaced
        // rather than raising an error.
        return "INSERT OR REPLACE INTO `appointment_search` (`list_type`,`query`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppointmentSearchEntity value) {
        // Null fields are bound as SQL NULL instead of being passed to bindString.
        if (value.getListType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListType());
        }
        if (value.getQuery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuery());
        }
      }
    };
  }

  @Override
  public long insert(final AppointmentSearchEntity appointmentSearchEntity) {
    // Fails fast if called while a suspending transaction is active on this thread, where a
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row, or -1 if the insert did not
      // take place.
      long _result = __insertionAdapterOfAppointmentSearchEntity.insertAndReturnId(appointmentSearchEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was never reached, for example because the adapter threw,
      // endTransaction rolls the write back.
      __db.endTransaction();
    }
  }

  @Override
  public boolean update(final AppointmentSearchEntity appointmentSearchEntity) {
    __db.beginTransaction();
    try {
      // Every write made by the default update logic is committed or rolled back together, because
      // it runs inside this transaction with this DAO passed as its receiver.
      boolean _result = AppointmentSearchDao.DefaultImpls.update(this, appointmentSearchEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<AppointmentSearchEntity>> getAppointmentSearchEntityByListTypeSingle(
      final String listType) {
    // LIKE ignores ASCII case and treats % and _ in listType as wildcards. A null listType binds
    // NULL, LIKE NULL matches no row, and the result is an empty list.
    final String _sql = "SELECT * FROM appointment_search WHERE list_type LIKE ?";
    // The statement comes from Room's shared pool. Here it is released in finalize rather than
    // after the query, because the Single may run later or more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    // The query runs on subscription, not when this method is called. With no table observation,
    // each subscription emits one list, which is empty when nothing matches.
    return RxRoom.createSingle(new Callable<List<AppointmentSearchEntity>>() {
      @Override
      public List<AppointmentSearchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once before the loop. A result missing either
          // column throws IllegalArgumentException rather than reading the wrong data.
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          // Pre-sized to the row count so the list never has to grow.
          final List<AppointmentSearchEntity> _result = new ArrayList<AppointmentSearchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppointmentSearchEntity _item;
            final String _tmpListType;
            _tmpListType = _cursor.getString(_cursorIndexOfListType);
            final String _tmpQuery;
            _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            _item = new AppointmentSearchEntity(_tmpListType,_tmpQuery);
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

  @Override
  public List<AppointmentSearchEntity> getAppointmentSearchEntityByListType(final String listType) {
    final String _sql = "SELECT * FROM appointment_search WHERE list_type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    // Blocking read that queries immediately on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final List<AppointmentSearchEntity> _result = new ArrayList<AppointmentSearchEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppointmentSearchEntity _item;
        final String _tmpListType;
        _tmpListType = _cursor.getString(_cursorIndexOfListType);
        final String _tmpQuery;
        _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
        _item = new AppointmentSearchEntity(_tmpListType,_tmpQuery);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, since this path runs exactly once.
      _statement.release();
    }
  }

  @Override
  public Flowable<AppointmentSearchEntity> flowAppointmentSearchEntityByListType(
      final String listType) {
    final String _sql = "SELECT * FROM appointment_search WHERE list_type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listType);
    }
    // Room observes the appointment_search table and calls the callable again after each
    // invalidation. The false flag means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"appointment_search"}, new Callable<AppointmentSearchEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public AppointmentSearchEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "list_type");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final AppointmentSearchEntity _result;
          // Only the first matching row is used and any further matches are ignored. With no
          // match, call returns null, and RxRoom turns that into no emission, so subscribers see
          // nothing until a matching row exists.
          if(_cursor.moveToFirst()) {
            final String _tmpListType;
            _tmpListType = _cursor.getString(_cursorIndexOfListType);
            final String _tmpQuery;
            _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            _result = new AppointmentSearchEntity(_tmpListType,_tmpQuery);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
