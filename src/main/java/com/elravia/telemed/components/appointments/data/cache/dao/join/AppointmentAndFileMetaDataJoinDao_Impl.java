/*
 * Stores and removes rows of the appointment_file_meta_data_relation table through Room on the
 * given RoomDatabase. Each row pairs an appointment id string with an int file meta data id. The
 * insertion adapter turns each join object into the bound arguments of one INSERT statement, and
 * the three shared delete statements remove rows by appointment, by file meta data id, or all
 * rows. getByFileMetaDataId reads one pairing back. Every write calls
 * assertNotSuspendingTransaction, then runs inside its own transaction that is ended in a finally
 * block, so a failure rolls back that call's changes.
 */
package com.elravia.telemed.components.appointments.data.cache.dao.join;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentAndFileMetaDataJoin;

import java.util.List;

public final class AppointmentAndFileMetaDataJoinDao_Impl implements AppointmentAndFileMetaDataJoinDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AppointmentAndFileMetaDataJoin> __insertionAdapterOfAppointmentAndFileMetaDataJoin;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDelete_1;
    private final SharedSQLiteStatement __preparedStmtOfDelete_2;

    public AppointmentAndFileMetaDataJoinDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAppointmentAndFileMetaDataJoin = new EntityInsertionAdapter<AppointmentAndFileMetaDataJoin>(database) {
            public String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint, such as a duplicate key,
                // replace the existing row instead of aborting the batch.
                return "INSERT OR REPLACE INTO `appointment_file_meta_data_relation` (`appointment_id`,`file_meta_data_id`) VALUES (?,?)";
            }

            // Argument positions follow the column list of createQuery. Position 1 is
            // appointment_id, bound as SQL NULL when the getter returns null. Position 2 is
            // file_meta_data_id, widened from int to long because bindLong takes a long.
            public void bind(SupportSQLiteStatement stmt, AppointmentAndFileMetaDataJoin value) {
                if (value.getAppointmentId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAppointmentId());
                }

                stmt.bindLong(2, (long)value.getFileMetaDataId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM appointment_file_meta_data_relation WHERE appointment_id = ?";
            }
        };
        this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM appointment_file_meta_data_relation WHERE file_meta_data_id = ?";
            }
        };
        this.__preparedStmtOfDelete_2 = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM appointment_file_meta_data_relation";
            }
        };
    }

    /**
     * Binds and executes every entity in list order within one transaction and returns their row
     * ids in the same order, so three entities give three ids and an empty list gives an empty
     * list. If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
     * back the rows already written in this call.
     */
    public List<Long> insert(final List<AppointmentAndFileMetaDataJoin> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        List<Long> ids;
        try {
            ids = this.__insertionAdapterOfAppointmentAndFileMetaDataJoin.insertAndReturnIdsList(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return ids;
    }

    /**
     * Removes every pairing of one appointment. A null id is bound as NULL, and because
     * appointment_id = NULL is never true in SQL, such a call deletes no rows.
     */
    public void delete(String appointmentId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDelete.acquire();
        if (appointmentId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, appointmentId);
        }

        this.__db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Releasing the statement inside finally, after endTransaction, hands it back to its
            // SharedSQLiteStatement even when the delete throws, so the next acquire can reuse it.
            this.__preparedStmtOfDelete.release(statement);
        }

    }

    /**
     * Removes every pairing whose file_meta_data_id matches the given int, which is widened to
     * long for binding.
     */
    public void delete(int fileMetaDataId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDelete_1.acquire();
        statement.bindLong(1, (long)fileMetaDataId);
        this.__db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete_1.release(statement);
        }

    }

    /**
     * Clears the whole relation table in one statement and one transaction; the query has no
     * placeholder, so nothing is bound.
     */
    public void delete() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDelete_2.acquire();
        this.__db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDelete_2.release(statement);
        }

    }

    /**
     * Returns the pairing built from the first matching row, or null when no row matches; any
     * further matching rows are ignored.
     */
    public AppointmentAndFileMetaDataJoin getByFileMetaDataId(int fileMetaDataId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM appointment_file_meta_data_relation WHERE file_meta_data_id = ?", 1);
        query.bindLong(1, (long)fileMetaDataId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);

        Object result;
        try {
            // getColumnIndexOrThrow throws when the result lacks the column, so a schema that
            // renames either column fails here rather than reading from a wrong index.
            int appointmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appointment_id");
            int fileMetaDataIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_meta_data_id");
            AppointmentAndFileMetaDataJoin join;
            if (cursor.moveToFirst()) {
                String appointmentId = cursor.getString(appointmentIdIndex);
                int metaDataId = cursor.getInt(fileMetaDataIdIndex);
                join = new AppointmentAndFileMetaDataJoin(appointmentId, metaDataId);
            } else {
                join = null;
            }

            result = join;
        } finally {
            // Closing the cursor and releasing the pooled query in finally frees both even when
            // reading the row throws.
            cursor.close();
            query.release();
        }

        return (AppointmentAndFileMetaDataJoin)result;
    }
}
