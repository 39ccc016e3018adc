/*
 * Writes appointment_partial_group rows from AppointmentPartialGroupEntity objects into the Room
 * database handed to the constructor. Its single operation binds six columns per entity into an
 * INSERT OR REPLACE statement. It runs the whole list inside one transaction, so either all rows
 * are written or none are.
 */
package com.elravia.telemed.components.appointments.data.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentPartialGroupEntity;

import java.util.List;

@SuppressWarnings("unchecked")
public final class AppointmentGroupPartialDao_Impl implements AppointmentGroupPartialDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppointmentPartialGroupEntity> __insertionAdapterOfAppointmentPartialGroupEntity;

  public AppointmentGroupPartialDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppointmentPartialGroupEntity = new EntityInsertionAdapter<AppointmentPartialGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that conflicts on a unique key before inserting, so
        // the newest values for an appointment always win.
        return "INSERT OR REPLACE INTO `appointment_partial_group` (`appointment_id`,`status`,`version`,`group_position`,`group_id`,`subject_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppointmentPartialGroupEntity value) {
        // Only the two string columns are null-checked. Status, version, position and subject id
        // are bound directly as longs.
        if (value.getAppointmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppointmentId());
        }
        stmt.bindLong(2, value.getStatus());
        stmt.bindLong(3, value.getVersion());
        stmt.bindLong(4, value.getGroupPosition());
        if (value.getGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupId());
        }
        stmt.bindLong(6, value.getSubjectId());
      }
    };
  }

  @Override
  public List<Long> insertReplace(final List<AppointmentPartialGroupEntity> groupEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned list holds one row id per entity, in input order. An exception skips
      // setTransactionSuccessful, so endTransaction rolls back the whole batch.
      List<Long> _result = __insertionAdapterOfAppointmentPartialGroupEntity.insertAndReturnIdsList(groupEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
