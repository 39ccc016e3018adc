/*
 * Stores download records for files in the download_file table through Room and reads them back,
 * either once or as RxJava streams. The constructor prepares four statements against the shared
 * RoomDatabase: an insert that skips conflicting rows, a delete and an update keyed on id, and a
 * delete keyed on file_meta_data_id. Each write runs its statement inside a transaction that is
 * rolled back if the statement throws. upsert runs the interface's default logic inside one
 * transaction, and that logic receives this DAO. Every read maps a row into a DownloadFileEntity,
 * turns the state text back into FileLoadStateEnum with one shared converter, and sets id after
 * construction.
 */
package com.elravia.telemed.components.file_manager.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.file_manager.data.cache.converter.FileLoadStateEnumConverter;
import com.elravia.telemed.components.file_manager.data.cache.entity.DownloadFileEntity;
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DownloadEntityDao_Impl implements DownloadEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadFileEntity> __insertionAdapterOfDownloadFileEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadFileEntity> __deletionAdapterOfDownloadFileEntity;

  private final EntityDeletionOrUpdateAdapter<DownloadFileEntity> __updateAdapterOfDownloadFileEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveByFileMetaDataId;

  /**
   * One converter instance serves both directions: the insert and update adapters write
   * FileLoadStateEnum as text, and every read turns that text back into the enum.
   */
  private final FileLoadStateEnumConverter __fileLoadStateEnumConverter = new FileLoadStateEnumConverter();

  public DownloadEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) binds NULL when the entity's id is 0, so a new entity is inserted without an
    // explicit id. Any other id is inserted as given. OR IGNORE skips a conflicting row instead of
    // raising an error.
    this.__insertionAdapterOfDownloadFileEntity = new EntityInsertionAdapter<DownloadFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `download_file` (`download_route`,`file_meta_data_id`,`progress`,`name`,`local_path`,`state`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadFileEntity value) {
        if (value.getDownloadRoute() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadRoute());
        }
        stmt.bindLong(2, value.getFileMetaDataId());
        stmt.bindDouble(3, value.getProgress());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalPath());
        }
        // The state column holds whatever string the converter returns for the enum. A null result
        // is stored as SQL NULL.
        final String _tmp = __fileLoadStateEnumConverter.from(value.getFileLoadStateEnum());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getId());
      }
    };
    // Only the id takes part in the match, so the other fields of the passed entity have no effect
    // on which row is removed.
    this.__deletionAdapterOfDownloadFileEntity = new EntityDeletionOrUpdateAdapter<DownloadFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download_file` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadFileEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The id is bound twice, at index 7 for SET and at index 8 for WHERE, so the matched row keeps
    // its key. An entity whose id matches no row changes nothing. OR ABORT makes a constraint
    // violation throw and undo this statement.
    this.__updateAdapterOfDownloadFileEntity = new EntityDeletionOrUpdateAdapter<DownloadFileEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `download_file` SET `download_route` = ?,`file_meta_data_id` = ?,`progress` = ?,`name` = ?,`local_path` = ?,`state` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadFileEntity value) {
        if (value.getDownloadRoute() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDownloadRoute());
        }
        stmt.bindLong(2, value.getFileMetaDataId());
        stmt.bindDouble(3, value.getProgress());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalPath());
        }
        final String _tmp = __fileLoadStateEnumConverter.from(value.getFileLoadStateEnum());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.getId());
        stmt.bindLong(8, value.getId());
      }
    };
    // The statement is compiled once and shared across calls. Each caller must acquire it, bind
    // its argument and release it, as removeByFileMetaDataId does.
    this.__preparedStmtOfRemoveByFileMetaDataId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from download_file WHERE file_meta_data_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that SQLite reports for the insert. Android reports -1 when no row was
   * inserted, which is the case when OR IGNORE skips a conflicting row.
   */
  @Override
  public long insert(final DownloadFileEntity e) {
    // Room's check that fails fast when this blocking call is made inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDownloadFileEntity.insertAndReturnId(e);
      // The transaction is only marked successful after the insert returns. If the insert throws,
      // endTransaction in the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadFileEntity e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is discarded here. An entity
      // with an unknown id simply deletes nothing.
      __deletionAdapterOfDownloadFileEntity.handle(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadFileEntity e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of updated rows is discarded, so a missing row goes unnoticed by
      // the caller.
      __updateAdapterOfDownloadFileEntity.handle(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final DownloadFileEntity e) {
    __db.beginTransaction();
    try {
      // The default logic gets this DAO as its receiver, so any DAO calls it makes open nested
      // transactions inside this one. They all commit or roll back together.
      long _result = DownloadEntityDao.DefaultImpls.upsert(DownloadEntityDao_Impl.this, e);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeByFileMetaDataId(final int fileMetaDataId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken here and handed back in the finally block. It is released
    // after endTransaction, so a later caller can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByFileMetaDataId.acquire();
    int _argIndex = 1;
    // The int argument is widened to long for binding. A fileMetaDataId that matches no row
    // deletes nothing, without error.
    _stmt.bindLong(_argIndex, fileMetaDataId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveByFileMetaDataId.release(_stmt);
    }
  }

  /**
   * Returns null when no row has the given id.
   */
  @Override
  public DownloadFileEntity getDownloadFile(final long downloadFileId) {
    final String _sql = "SELECT * FROM download_file WHERE id = ?";
    // Query objects come from a pool, so the finally block releases the statement after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadFileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is absent, so a schema mismatch fails here
      // instead of reading the wrong data.
      final int _cursorIndexOfDownloadRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "download_route");
      final int _cursorIndexOfFileMetaDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_meta_data_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfFileLoadStateEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final DownloadFileEntity _result;
      // Only the first row is read. Because the lookup is by id, at most one row is expected.
      if(_cursor.moveToFirst()) {
        final String _tmpDownloadRoute;
        _tmpDownloadRoute = _cursor.getString(_cursorIndexOfDownloadRoute);
        final int _tmpFileMetaDataId;
        _tmpFileMetaDataId = _cursor.getInt(_cursorIndexOfFileMetaDataId);
        final float _tmpProgress;
        // progress is written with bindDouble but read back as a float, so the returned value
        // carries float precision.
        _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        final FileLoadStateEnum _tmpFileLoadStateEnum;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFileLoadStateEnum);
        _tmpFileLoadStateEnum = __fileLoadStateEnumConverter.to(_tmp);
        _result = new DownloadFileEntity(_tmpDownloadRoute,_tmpFileMetaDataId,_tmpProgress,_tmpName,_tmpLocalPath,_tmpFileLoadStateEnum);
        // The constructor takes no id, so the key is set afterwards from the id column.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * RxRoom re-runs the callable on subscription and again whenever download_file changes. Each run
   * emits the first matching row. RxRoom wraps the callable in a Maybe, so a run that returns null
   * emits nothing rather than failing the stream.
   */
  @Override
  public Flowable<DownloadFileEntity> flowDownloadFilesByMetadataId(final int fileMetaDataId) {
    final String _sql = "SELECT * FROM download_file WHERE file_meta_data_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fileMetaDataId);
    // The false argument means the query is not run inside a transaction. The table array lists
    // what the stream observes for invalidation.
    return RxRoom.createFlowable(__db, false, new String[]{"download_file"}, new Callable<DownloadFileEntity>() {
      @Override
      public DownloadFileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDownloadRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "download_route");
          final int _cursorIndexOfFileMetaDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_meta_data_id");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
          final int _cursorIndexOfFileLoadStateEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final DownloadFileEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpDownloadRoute;
            _tmpDownloadRoute = _cursor.getString(_cursorIndexOfDownloadRoute);
            final int _tmpFileMetaDataId;
            _tmpFileMetaDataId = _cursor.getInt(_cursorIndexOfFileMetaDataId);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            final FileLoadStateEnum _tmpFileLoadStateEnum;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFileLoadStateEnum);
            _tmpFileLoadStateEnum = __fileLoadStateEnumConverter.to(_tmp);
            _result = new DownloadFileEntity(_tmpDownloadRoute,_tmpFileMetaDataId,_tmpProgress,_tmpName,_tmpLocalPath,_tmpFileLoadStateEnum);
            _result.setId(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound statement is reused by every re-run of the query. It is therefore released
      // only when the callable itself is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams every download record whose file is linked, through file_meta_data and
   * appointment_file_meta_data_relation, to an appointment in the given chat room.
   */
  @Override
  public Flowable<List<DownloadFileEntity>> flowDownloadFilesByRoomId(final String roomId) {
    final String _sql = "\n"
            + "        SELECT * FROM download_file\n"
            + "        INNER JOIN  file_meta_data\n"
            + "        ON download_file.file_meta_data_id = file_meta_data.file_meta_data_id\n"
            + "        INNER JOIN appointment_file_meta_data_relation\n"
            + "        ON file_meta_data.file_meta_data_id = appointment_file_meta_data_relation.file_meta_data_id\n"
            + "        INNER JOIN appointment\n"
            + "        ON appointment_file_meta_data_relation.appointment_id = appointment.id\n"
            + "        WHERE appointment.chat_room_id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null roomId binds NULL. Since chat_room_id = NULL is never true in SQL, such a stream only
    // ever emits empty lists.
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    // All four joined tables are observed, so a change to any of them, such as a new appointment
    // relation, re-runs the query and emits a fresh list.
    return RxRoom.createFlowable(__db, false, new String[]{"download_file", "file_meta_data", "appointment_file_meta_data_relation", "appointment"}, new Callable<List<DownloadFileEntity>>() {
      @Override
      public List<DownloadFileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * over four joined tables returns several columns that share a name, such as
          // id, name and file_meta_data_id. Each lookup by name resolves to a single index, and
          // repeating a lookup by the same name returns the same index.
          final int _cursorIndexOfDownloadRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "download_route");
          final int _cursorIndexOfFileMetaDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_meta_data_id");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
          final int _cursorIndexOfFileLoadStateEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileMetaDataId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_meta_data_id");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadRoute1 = CursorUtil.getColumnIndexOrThrow(_cursor, "download_route");
          final int _cursorIndexOfFileMetaDataId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_meta_data_id");
          final int _cursorIndexOfId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized to the row count. When nothing matches, an empty list is still
          // emitted, because the result is never null.
          final List<DownloadFileEntity> _result = new ArrayList<DownloadFileEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadFileEntity _item;
            final String _tmpDownloadRoute;
            _tmpDownloadRoute = _cursor.getString(_cursorIndexOfDownloadRoute);
            final int _tmpFileMetaDataId;
            _tmpFileMetaDataId = _cursor.getInt(_cursorIndexOfFileMetaDataId);
            final float _tmpProgress;
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            final FileLoadStateEnum _tmpFileLoadStateEnum;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFileLoadStateEnum);
            _tmpFileLoadStateEnum = __fileLoadStateEnumConverter.to(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfFileMetaDataId1);
            final String _tmpName1;
            _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            final String _tmpDownloadRoute1;
            _tmpDownloadRoute1 = _cursor.getString(_cursorIndexOfDownloadRoute1);
            final int _tmpAppointmentId;
            _tmpAppointmentId = _cursor.getInt(_cursorIndexOfFileMetaDataId2);
            _item = new DownloadFileEntity(_tmpDownloadRoute,_tmpFileMetaDataId,_tmpProgress,_tmpName,_tmpLocalPath,_tmpFileLoadStateEnum);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setId(_cursor.getLong(_cursorIndexOfId1));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in flowDownloadFilesByMetadataId, the pooled statement lives as long as the callable
      // and is returned to the pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
