/*
 * Runs Room data access against the session_permission table, whose rows pair an integer id with a
 * role_resources text column. The text column holds a whole permission list, converted to and from
 * text by PermissionEmbeddedConverter. Writes and the bulk delete run synchronously inside their
 * own transaction and refuse to run while the database is suspended in a coroutine transaction.
 * The two reads return RxJava Singles that bind their arguments immediately but only query when
 * subscribed, building one SessionPermissionEntity per cursor row.
 */
package com.elravia.telemed.components.session.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointments.data.cache.db.converter.PermissionEmbeddedConverter;
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded;
import com.elravia.telemed.components.session.data.cache.entity.SessionPermissionEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SessionDao_Impl implements SessionDao {
  private final RoomDatabase __db;

  /**
   * Reused for both insert overloads, so the INSERT statement and its binding logic are defined
   * once.
   */
  private final EntityInsertionAdapter<SessionPermissionEntity> __insertionAdapterOfSessionPermissionEntity;

  /**
   * Shared statement that is acquired and released around each delete, so repeated deletes reuse
   * one compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionPermissionEntity = new EntityInsertionAdapter<SessionPermissionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that conflicts with an existing row on a unique key replaces
        // it instead of failing the insert.
        return "INSERT OR REPLACE INTO `session_permission` (`id`,`role_resources`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionPermissionEntity value) {
        // The entity's org node id is stored in the id column, so an entity with org node id 42 is
        // found later by getPermissionsByOrgNodeId(42).
        stmt.bindLong(1, value.getOrgNodeId());
        final String _tmp;
        _tmp = PermissionEmbeddedConverter.fromPermissionEmbeddedes(value.getPermissionList());
        // A null result from the converter is stored as SQL NULL rather than as a string.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every org node's permissions are removed, not just the current
        // one.
        final String _query = "DELETE FROM session_permission";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SessionPermissionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id for the single entity; wrapping it in a transaction keeps the
      // insert atomic with the success flag.
      long _result = __insertionAdapterOfSessionPermissionEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<SessionPermissionEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted inside one transaction, so if one insert throws, the
      // endTransaction call in the finally block rolls back the whole batch, and the returned ids
      // follow the input order.
      List<Long> _result = __insertionAdapterOfSessionPermissionEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in the finally block, so the shared statement is handed
      // back even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<List<SessionPermissionEntity>> getPermissionsByOrgNodeId(final int orgNodeId) {
    final String _sql = "\n"
            + "        SELECT * FROM session_permission\n"
            + "        WHERE id = ?\n"
            + "    ";
    // The query holds one argument slot, filled here at call time, so the org node id is fixed
    // when the Single is created, not when it is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgNodeId);
    // The query runs only when the Single is subscribed, and it runs again on each subscription
    // because the statement is kept until the Callable is finalized.
    return RxRoom.createSingle(new Callable<List<SessionPermissionEntity>>() {
      @Override
      public List<SessionPermissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up column positions by name, throwing if the result set lacks id or
          // role_resources.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPermissionList = CursorUtil.getColumnIndexOrThrow(_cursor, "role_resources");
          // Presized to the row count; an empty match gives an empty list rather than an error.
          final List<SessionPermissionEntity> _result = new ArrayList<SessionPermissionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionPermissionEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<PermissionEmbedded> _tmpPermissionList;
            // The stored text is turned back into a permission list; a NULL column reaches the
            // converter as a null string.
            _tmpPermissionList = PermissionEmbeddedConverter.toPermissionEmbeddedes(_cursor.getString(_cursorIndexOfPermissionList));
            _item = new SessionPermissionEntity(_tmpId,_tmpPermissionList);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object only once the Callable itself is garbage-collected, so
        // the query stays reusable for later subscriptions.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SessionPermissionEntity>> getPermissions() {
    // Same mapping as the filtered read, but with no argument slots it returns every stored row
    // across all org nodes.
    final String _sql = "\n        SELECT * FROM session_permission\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SessionPermissionEntity>>() {
      @Override
      public List<SessionPermissionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPermissionList = CursorUtil.getColumnIndexOrThrow(_cursor, "role_resources");
          final List<SessionPermissionEntity> _result = new ArrayList<SessionPermissionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionPermissionEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<PermissionEmbedded> _tmpPermissionList;
            _tmpPermissionList = PermissionEmbeddedConverter.toPermissionEmbeddedes(_cursor.getString(_cursorIndexOfPermissionList));
            _item = new SessionPermissionEntity(_tmpId,_tmpPermissionList);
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
}
