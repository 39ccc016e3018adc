/*
 * Room DAO implementation that stores SortedUpcomingAppointmentIdEntity rows, each an id string
 * and a long version, in table sorted_upcoming_appointment_id. Inserts go through one insertion
 * adapter using INSERT OR REPLACE, and deletes through two reusable statements prepared against
 * the same RoomDatabase. Each write runs inside a transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction; otherwise it rolls back. Most
 * synchronous methods check for a conflicting suspending transaction and then run on the caller's
 * thread. insertOrUpdate and removeSortedUpcomingAppointmentIdEntity instead return RxJava
 * Completables that do nothing until subscribed. flowSortedUpcomingAppointmentIdEntities
 * re-queries and emits a new list each time Room reports that the table changed.
 */
package com.elravia.telemed.components.appointment_upcoming.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointment_push.data.cache.entity.SortedAppointmentIdEntity;
import com.elravia.telemed.components.appointment_upcoming.data.cache.entity.SortedUpcomingAppointmentIdEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SortedUpcomingAppointmentIdDao_Impl implements SortedUpcomingAppointmentIdDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SortedUpcomingAppointmentIdEntity> insertionAdapter;

  private final SharedSQLiteStatement removeStatement;

  private final SharedSQLiteStatement deleteStatement;

  public SortedUpcomingAppointmentIdDao_Impl(final RoomDatabase db) {
    this.db = db;
    // If a new row conflicts with an existing one on a unique key, REPLACE deletes the old row and
    // inserts the new one instead of failing. The replacing row gets a new rowid, so its position
    // in the rowid order used by the Flowable query can change.
    this.insertionAdapter = new EntityInsertionAdapter<SortedUpcomingAppointmentIdEntity>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sorted_upcoming_appointment_id` (`id`,`version`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SortedUpcomingAppointmentIdEntity value) {
        // Placeholder 1 is id and 2 is version. A null id is bound as SQL NULL instead of
        // throwing; version is a primitive long and needs no null check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getVersion());
      }
    };
    // Matches with LIKE rather than =, so % and _ inside the given id act as wildcards, and SQLite
    // compares ASCII letters without regard to case.
    this.removeStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sorted_upcoming_appointment_id WHERE id LIKE ?";
        return _query;
      }
    };
    // Has no WHERE clause and empties the whole table.
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sorted_upcoming_appointment_id";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SortedUpcomingAppointmentIdEntity sortedUpcomingAppointmentIdEntity) {
    // Room throws here if a suspending transaction is open that this thread is not part of,
    // instead of letting this blocking write run beside it.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, or -1 if SQLite reports that no row was inserted.
      long _result = insertionAdapter.insertAndReturnId(sortedUpcomingAppointmentIdEntity);
      // Without this call, endTransaction rolls back, so an insert that throws leaves the table
      // unchanged.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(
      final List<SortedUpcomingAppointmentIdEntity> sortedUpcomingAppointmentIdEntities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row fails none of them is kept.
      // Returned ids follow the input order, and an empty list yields an empty result without
      // touching the table.
      List<Long> _result = insertionAdapter.insertAndReturnIdsList(sortedUpcomingAppointmentIdEntities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Completable insertOrUpdate(
      final SortedUpcomingAppointmentIdEntity sortedUpcomingAppointmentIdEntity) {
    // The work is deferred to subscription and runs on the subscriber's thread. Each new
    // subscription repeats the upsert, and this path skips the suspending-transaction check used
    // by the blocking methods.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Uses insert rather than insertAndReturnId, because a Completable reports only
          // completion or error and has no place for the row id.
          insertionAdapter.insert(sortedUpcomingAppointmentIdEntity);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public void overwriteSortedUpcomingAppointmentIdEntities(
      final List<SortedUpcomingAppointmentIdEntity> sortedUpcomingAppointmentIdEntities) {
    // Wraps the interface's default overwrite logic in one outer transaction. Any method it calls
    // on this DAO begins a nested transaction, and nested work commits only when this outer
    // transaction does, so a failure midway keeps the old contents.
    db.beginTransaction();
    try {
      SortedUpcomingAppointmentIdDao.DefaultImpls.overwriteSortedUpcomingAppointmentIdEntities(this, sortedUpcomingAppointmentIdEntities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Completable removeSortedUpcomingAppointmentIdEntity(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the cached compiled statement when it is free, or a new one otherwise.
        // The id is bound before the transaction begins.
        final SupportSQLiteStatement _stmt = removeStatement.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        db.beginTransaction();
        try {
          // The count of deleted rows is discarded; zero matches still completes normally.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          // The statement goes back to the shared slot only after the transaction ends, so another
          // caller cannot receive it while it is still in use.
          removeStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public void delete() {
    db.assertNotSuspendingTransaction();
    // Same acquire, execute and release pattern as the remove statement, but with no argument to
    // bind.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public Flowable<List<SortedUpcomingAppointmentIdEntity>> flowSortedUpcomingAppointmentIdEntities(
      ) {
    // ORDER BY rowid keeps rows in the order they were written, subject to REPLACE giving a
    // replacing row a new rowid. The other SELECTs in this class have no ORDER BY, so their row
    // order is unspecified.
    final String _sql = "SELECT * FROM sorted_upcoming_appointment_id ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The boolean false means the query is not run inside a transaction. The table-name array
    // tells Room which invalidation triggers a re-run of the callable, which then produces a new
    // list.
    return RxRoom.createFlowable(db, false, new String[]{"sorted_upcoming_appointment_id"}, new Callable<List<SortedUpcomingAppointmentIdEntity>>() {
      @Override
      public List<SortedUpcomingAppointmentIdEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          // Pre-sizes the list to the row count. An empty table yields an empty list, never null.
          final List<SortedUpcomingAppointmentIdEntity> _result = new ArrayList<SortedUpcomingAppointmentIdEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SortedUpcomingAppointmentIdEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            _item = new SortedUpcomingAppointmentIdEntity(_tmpId,_tmpVersion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is returned to Room's pool only when this callable is finalized, because
      // the Flowable may run the same statement again after every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SortedAppointmentIdEntity> getSortedUpcomingAppointmentIdEntitiesSingle() {
    // Reads the same table as the method below but builds SortedAppointmentIdEntity objects from
    // the appointment push cache package. It returns a plain List on the calling thread.
    final String _sql = "SELECT * FROM sorted_upcoming_appointment_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<SortedAppointmentIdEntity> _result = new ArrayList<SortedAppointmentIdEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SortedAppointmentIdEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item = new SortedAppointmentIdEntity(_tmpId,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the query to Room's pool even when reading a column throws.
      _statement.release();
    }
  }

  @Override
  public List<SortedUpcomingAppointmentIdEntity> getSortedUpcomingAppointmentIdEntities() {
    final String _sql = "SELECT * FROM sorted_upcoming_appointment_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<SortedUpcomingAppointmentIdEntity> _result = new ArrayList<SortedUpcomingAppointmentIdEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SortedUpcomingAppointmentIdEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item = new SortedUpcomingAppointmentIdEntity(_tmpId,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SortedUpcomingAppointmentIdEntity getSortedUpcomingAppointmentIdEntityByAppointmentId(
      final String appointmentId) {
    // Matches with LIKE, so a wildcard in appointmentId can match several rows. Only the first row
    // the cursor returns is used.
    final String _sql = "SELECT * FROM sorted_upcoming_appointment_id WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (appointmentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appointmentId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final SortedUpcomingAppointmentIdEntity _result;
      // When no row matches, moveToFirst returns false and the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result = new SortedUpcomingAppointmentIdEntity(_tmpId,_tmpVersion);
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
