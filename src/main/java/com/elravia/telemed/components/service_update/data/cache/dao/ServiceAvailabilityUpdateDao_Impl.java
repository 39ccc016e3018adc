/*
 * Room-backed access to filter_service_type rows. It sets the is_active flag of one row by id,
 * finds a row id from a service id and a list type, and runs the interface's default batch update
 * inside one transaction, so a failure anywhere in the batch rolls back all of its writes.
 * Statements and cursors are released in finally blocks, so they are returned even when a query
 * throws.
 */
package com.elravia.telemed.components.service_update.data.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.filters.data.model.ServiceAvailabilityUpdateApiModel;

import java.util.List;

public final class ServiceAvailabilityUpdateDao_Impl implements ServiceAvailabilityUpdateDao {
  private final RoomDatabase __db;

  /**
   * A shared compiled UPDATE statement; every acquire() must be paired with a release().
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public ServiceAvailabilityUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE filter_service_type SET is_active = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<ServiceAvailabilityUpdateApiModel> update(
      final List<ServiceAvailabilityUpdateApiModel> serviceFilterEntities, final String listType) {
    __db.beginTransaction();
    try {
      List<ServiceAvailabilityUpdateApiModel> _result = ServiceAvailabilityUpdateDao.DefaultImpls.update(ServiceAvailabilityUpdateDao_Impl.this, serviceFilterEntities, listType);
      // This line is reached only if the delegate returned normally; on an exception,
      // endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final int id, final boolean isActive) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so true binds 1 and false binds 0. The indices follow the order
    // of the ? marks: is_active first, then id.
    _stmt.bindLong(_argIndex, isActive ? 1 : 0);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, which is 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public Integer getServiceFilterId(final int serviceId, final String lisType) {
    // When the list type holds no % or _, LIKE acts as equality, except that it ignores ASCII
    // letter case.
    final String _sql = "\n"
            + "        SELECT id FROM filter_service_type \n"
            + "        WHERE \n"
            + "            service_id LIKE ? \n"
            + "            AND list_type LIKE ? \n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
    _argIndex = 2;
    // A null list type binds NULL, and NULL LIKE anything is never true, so the lookup then
    // returns null.
    if (lisType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lisType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Only the first row is read. The query has no ORDER BY, so when several rows match, which
      // one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
