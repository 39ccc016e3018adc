/*
 * Stores links between appointment ids and conversation ids in the
 * appointment_conversation_relation table of the Room database given to the constructor. Inserts
 * go through one insertion adapter that binds each entity into a statement which skips conflicting
 * rows. Deletes reuse two shared prepared statements: one filtered by appointment id, and one that
 * clears the table. Each operation first asserts it is not inside a suspending transaction. It
 * then wraps its write in a transaction that commits only if no exception is thrown.
 */
package com.elravia.telemed.components.appointments.data.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentConversationEntity;

import java.util.List;

@SuppressWarnings("unchecked")
public final class AppointmentConversationDao_Impl implements AppointmentConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppointmentConversationEntity> __insertionAdapterOfAppointmentConversationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppointmentConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppointmentConversationEntity = new EntityInsertionAdapter<AppointmentConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that breaks a uniqueness constraint get skipped, so the existing
        // link is kept instead of the insert failing.
        return "INSERT OR IGNORE INTO `appointment_conversation_relation` (`appointment_id`,`conversation_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppointmentConversationEntity value) {
        // The statement indices are 1-based and follow the column order in the query. A null
        // appointment id is bound as SQL NULL because bindString does not accept null.
        if (value.getAppointmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppointmentId());
        }
        stmt.bindLong(2, value.getConversationId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appointment_conversation_relation WHERE appointment_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM appointment_conversation_relation";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<AppointmentConversationEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id comes back per entity, in list order. Since the whole list runs in one transaction,
      // an exception rolls back every row of the batch.
      List<Long> _result = __insertionAdapterOfAppointmentConversationEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String appointmentId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens. It is released in the finally
    // block so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (appointmentId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appointmentId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound here, so every row in the table is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
