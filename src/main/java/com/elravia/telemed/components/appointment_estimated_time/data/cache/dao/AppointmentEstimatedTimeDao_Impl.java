/*
 * Reads and writes rows of the appointment_estimated_time table through Room. The constructor
 * builds an insertion adapter that binds an entity's four fields in column order, and its
 * statement replaces any existing row that conflicts with the new one. insert writes a whole list
 * inside one transaction. flowAppointmentEstimatedTimeEntities returns an RxJava Flowable that
 * reruns a full-table select whenever Room reports the table changed, and it maps each cursor row
 * back into an entity.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointment_estimated_time.data.cache.entity.AppointmentEstimatedTimeEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppointmentEstimatedTimeDao_Impl implements AppointmentEstimatedTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppointmentEstimatedTimeEntity> __insertionAdapterOfAppointmentEstimatedTimeEntity;

  public AppointmentEstimatedTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppointmentEstimatedTimeEntity = new EntityInsertionAdapter<AppointmentEstimatedTimeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appointment_estimated_time` (`appointment_id`,`estimated_timestamp`,`display_message`,`display_style_color`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppointmentEstimatedTimeEntity value) {
        // Each of the three string fields is checked and bound as SQL NULL when absent. The
        // timestamp is a primitive double, so it always binds as a number.
        if (value.getAppointmentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppointmentId());
        }
        stmt.bindDouble(2, value.getEstimatedTimestamp());
        if (value.getDisplayMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayMessage());
        }
        if (value.getDisplayStyleColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayStyleColor());
        }
      }
    };
  }

  @Override
  public void insert(final List<AppointmentEstimatedTimeEntity> appointmentEstimatedTimeEntities) {
    __db.assertNotSuspendingTransaction();
    // All rows go into one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the rows already written. For example, if the third of five
    // entities fails, none of the five stay stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppointmentEstimatedTimeEntity.insert(appointmentEstimatedTimeEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<AppointmentEstimatedTimeEntity>> flowAppointmentEstimatedTimeEntities() {
    final String _sql = "\n"
        + "        SELECT * FROM appointment_estimated_time\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the query outside a transaction. The table-name array tells Room
    // which table's changes rerun the Callable, so each change emits a fresh, complete list and
    // not a diff.
    return RxRoom.createFlowable(__db, false, new String[] {"appointment_estimated_time"}, new Callable<List<AppointmentEstimatedTimeEntity>>() {
      @Override
      public List<AppointmentEstimatedTimeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. getColumnIndexOrThrow fails if a
          // column is missing, instead of reading from a wrong position.
          final int _cursorIndexOfAppointmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_id");
          final int _cursorIndexOfEstimatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated_timestamp");
          final int _cursorIndexOfDisplayMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "display_message");
          final int _cursorIndexOfDisplayStyleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "display_style_color");
          // An empty table gives an empty list, not null, so subscribers always receive a list.
          final List<AppointmentEstimatedTimeEntity> _result = new ArrayList<AppointmentEstimatedTimeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppointmentEstimatedTimeEntity _item;
            final String _tmpAppointmentId;
            _tmpAppointmentId = _cursor.getString(_cursorIndexOfAppointmentId);
            final double _tmpEstimatedTimestamp;
            _tmpEstimatedTimestamp = _cursor.getDouble(_cursorIndexOfEstimatedTimestamp);
            final String _tmpDisplayMessage;
            _tmpDisplayMessage = _cursor.getString(_cursorIndexOfDisplayMessage);
            final String _tmpDisplayStyleColor;
            _tmpDisplayStyleColor = _cursor.getString(_cursorIndexOfDisplayStyleColor);
            _item = new AppointmentEstimatedTimeEntity(_tmpAppointmentId,_tmpEstimatedTimestamp,_tmpDisplayMessage,_tmpDisplayStyleColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when mapping a row throws.
          _cursor.close();
        }
      }

      // The statement acquired above is released only when this Callable is finalized. It cannot
      // be released after one run because the Flowable may rerun the query many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
