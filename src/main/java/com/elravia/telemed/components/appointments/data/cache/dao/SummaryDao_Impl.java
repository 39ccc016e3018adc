/*
 * Stores summary rows and their diagnostic rows in SQLite through Room, and reads them back,
 * mapping each SummaryEntity and its three embedded groups (vitals, anamnesis, rash) onto the 21
 * flat columns of the summary table and back again. Writes go through two insertion adapters and
 * one shared DELETE statement, each run in a transaction on the RoomDatabase held in __db. Reads
 * that return relations work in two passes: the main query collects parent keys into a map, a
 * private fetch helper fills each key's list with one IN query per batch of keys, and then the
 * cursor is rewound to build results from the filled lists. The appointment-to-summaries read
 * comes as an Rx Flowable that re-runs when the diagnostic, summary or
 * appointment_summary_relation tables change, and as an Rx Single that runs once per subscription.
 */
package com.elravia.telemed.components.appointments.data.cache.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elravia.telemed.components.appointment_details.data.cache.relation_model.SummaryCardRelation;
import com.elravia.telemed.components.appointments.data.cache.db.converter.PermissionEmbeddedConverter;
import com.elravia.telemed.components.appointments.data.cache.entity.AnamnesisEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.DiagnosticEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.RashEmbedded;
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity;
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryRelation;
import com.elravia.telemed.components.appointments.data.cache.entity.VitalsEmbedded;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SummaryDao_Impl implements SummaryDao {
  /**
   * Every transaction, cursor query and compiled statement in this class goes through this
   * database, and the Rx callables below capture it to run their queries later on a subscriber's
   * thread.
   */
  private final RoomDatabase __db;

  /**
   * Holds the upsert SQL for summary and the code that binds one SummaryEntity into it; the same
   * adapter is reused for every entity in a list passed to insert.
   */
  private final EntityInsertionAdapter<SummaryEntity> __insertionAdapterOfSummaryEntity;

  /**
   * Holds the plain-insert SQL for diagnostic; unlike the summary adapter it uses OR ABORT, so a
   * key conflict fails the call instead of overwriting.
   */
  private final EntityInsertionAdapter<DiagnosticEntity> __insertionAdapterOfDiagnosticEntity;

  /**
   * A single DELETE statement is compiled once and handed out through acquire/release, so delete
   * must always release it or later callers cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only SQL text and binding code are set up here; the statements are compiled from createQuery
   * when they are first acquired, not when the DAO is built.
   */
  public SummaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSummaryEntity = new EntityInsertionAdapter<SummaryEntity>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders follow the column list in order, so bind index N must hold the
        // column in position N; adding a column means changing this list, the placeholder count
        // and every index below together.
        return "INSERT OR REPLACE INTO `summary` (`id`,`author_id`,`description`,`referral`,`height`,`weight`,`fever`,`blood_pressure`,`pulse`,`other`,`allergy`,`additional_sensitivity`,`background_diseases`,`previous_hospitalizations`,`general_state`,`consult_reasons_and_general_complaints`,`affected_body_area`,`main_affected_areas`,`main_primary_lesions`,`secondary_lesions`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryEntity value) {
        // The id is a primitive and is bound with no null check; if id is the table's key, an
        // existing row with the same id is replaced whole, so a column left null on the new entity
        // becomes NULL rather than keeping its old value.
        stmt.bindLong(1, value.getSummaryId());
        // Each nullable string is bound as SQL NULL when absent, because bindString does not take
        // a null value.
        if (value.getAuthorId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthorId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getReferral() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReferral());
        }
        // Vitals fill slots 5 to 12; the entity is read once into a local so the null check and
        // the eight getters all see the same object.
        final VitalsEmbedded _tmpVitals = value.getVitals();
        if (_tmpVitals != null) {
          if (_tmpVitals.getHeight() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpVitals.getHeight());
          }
          if (_tmpVitals.getWeight() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpVitals.getWeight());
          }
          if (_tmpVitals.getFever() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpVitals.getFever());
          }
          if (_tmpVitals.getBloodPressure() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpVitals.getBloodPressure());
          }
          if (_tmpVitals.getPulse() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpVitals.getPulse());
          }
          if (_tmpVitals.getOther() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpVitals.getOther());
          }
          if (_tmpVitals.getAllergy() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpVitals.getAllergy());
          }
          if (_tmpVitals.getAdditionalSensitivity() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpVitals.getAdditionalSensitivity());
          }
        } else {
          // A missing vitals object is written as eight NULL columns, and the read path turns
          // eight NULL columns back into a null object, so null round-trips as null; a vitals
          // object whose eight fields are all null comes back as null too, not as an empty object.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
        // Anamnesis fills slots 13 to 16 under the same rule as vitals: a missing object is
        // written as all-NULL columns.
        final AnamnesisEmbedded _tmpAnamnesis = value.getAnamnesis();
        if (_tmpAnamnesis != null) {
          if (_tmpAnamnesis.getBackgroundDiseases() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAnamnesis.getBackgroundDiseases());
          }
          if (_tmpAnamnesis.getPreviousHospitalizations() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpAnamnesis.getPreviousHospitalizations());
          }
          if (_tmpAnamnesis.getGeneralState() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAnamnesis.getGeneralState());
          }
          if (_tmpAnamnesis.getConsultReasonsAndGeneralComplaints() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAnamnesis.getConsultReasonsAndGeneralComplaints());
          }
        } else {
          // With no anamnesis object all four columns are NULL, which the readers below map back
          // to a null anamnesis.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Rash fills the last five slots, 17 to 21, matching the end of the column list.
        final RashEmbedded _tmpRash = value.getRash();
        if (_tmpRash != null) {
          if (_tmpRash.getAffectedBodyArea() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpRash.getAffectedBodyArea());
          }
          if (_tmpRash.getMainAffectedAreas() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRash.getMainAffectedAreas());
          }
          if (_tmpRash.getMainPrimaryLesions() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpRash.getMainPrimaryLesions());
          }
          if (_tmpRash.getSecondaryLesions() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpRash.getSecondaryLesions());
          }
          if (_tmpRash.getNotes() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpRash.getNotes());
          }
        } else {
          // With no rash object, all five of its columns are NULL, so it reads back as a null
          // rash.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    this.__insertionAdapterOfDiagnosticEntity = new EntityInsertionAdapter<DiagnosticEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a key or constraint conflict throw; because insertDiagnostics never marks
        // its transaction successful in that case, rows already inserted from the same list are
        // rolled back too.
        return "INSERT OR ABORT INTO `diagnostic` (`summary_id`,`description`,`note`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiagnosticEntity value) {
        // The parent summary id is a primitive and is always bound; this is the column the
        // diagnostic fetch helper matches against summary keys.
        stmt.bindLong(1, value.getSummaryId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote());
        }
        // A null id is bound as NULL; if id is the table's INTEGER PRIMARY KEY, SQLite then picks
        // a new rowid, and that value comes back in the list from insertDiagnostics.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of summary in one statement; rows of diagnostic or
        // appointment_summary_relation change only if the table schema cascades the delete.
        final String _query = "DELETE FROM summary";
        return _query;
      }
    };
  }

  /**
   * Upserts the whole list in one transaction and returns one row id per entity, in input order;
   * an empty list inserts nothing and returns an empty list, and any failure rolls back the entire
   * list.
   */
  @Override
  public List<Long> insert(final List<SummaryEntity> summaryEntities) {
    // Room throws here if the call is made from inside a suspending transaction, where a blocking
    // transaction on this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfSummaryEntity.insertAndReturnIdsList(summaryEntities);
      // Marking success before returning is what makes endTransaction commit; if the adapter
      // throws, this line is skipped and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, but with OR ABORT semantics: one conflicting diagnostic
   * fails the call and none of the list is kept.
   */
  @Override
  public List<Long> insertDiagnostics(final List<DiagnosticEntity> diagnosticEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDiagnosticEntity.insertAndReturnIdsList(diagnosticEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the default body declared on the SummaryDao interface in one transaction, so every read
   * and write that body makes through this DAO commits or rolls back as a unit.
   */
  @Override
  public SummaryCardRelation getFullSummaryCardRelation(final String appointmentId) {
    __db.beginTransaction();
    try {
      // DefaultImpls is how Kotlin exposes an interface's default method body to Java; passing
      // this DAO lets that body call back into the methods here inside the open transaction.
      SummaryCardRelation _result = SummaryDao.DefaultImpls.getFullSummaryCardRelation(SummaryDao_Impl.this, appointmentId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the summary table in one transaction and returns nothing; the count of deleted rows
   * from executeUpdateDelete is discarded.
   */
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Builds the card for one appointment from its id, status and permissions, plus the ids of
   * summaries linked through appointment_summary_relation and the statuses of conversations linked
   * through appointment_conversation_relation; it returns null when no appointment row matches.
   */
  @Override
  public SummaryCardRelation getSummaryCardRelation(final String appointmentId) {
    final String _sql = "\n"
            + "        SELECT appointment.id,\n"
            + "               appointment.status,\n"
            + "               appointment.permissions\n"
            + "        FROM appointment\n"
            + "        WHERE appointment.id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and since appointment.id = NULL is never true in SQL, the cursor
    // is empty and the method returns null.
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      // Both maps are keyed by appointment id; each key's list is filled later by its fetch
      // helper, and the same list objects are handed to the result, so nothing is copied.
      final ArrayMap<String, ArrayList<Integer>> _collectionAppointmentSummary = new ArrayMap<String, ArrayList<Integer>>();
      final ArrayMap<String, ArrayList<Integer>> _collectionConversation = new ArrayMap<String, ArrayList<Integer>>();
      // First pass only registers keys, putting a list in each map for each distinct id; a
      // repeated id keeps its first list.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (_collectionAppointmentSummary.get(_tmpKey) == null) {
          _collectionAppointmentSummary.put(_tmpKey, new ArrayList<Integer>());
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        if (_collectionConversation.get(_tmpKey_1) == null) {
          _collectionConversation.put(_tmpKey_1, new ArrayList<Integer>());
        }
      }
      // Rewinding to before the first row lets the result pass below read the same rows again
      // after the fetch helpers have filled the lists.
      _cursor.moveToPosition(-1);
      // Both helpers run after the key pass and before the result is built; moving them after the
      // result would leave the card with empty id and status lists.
      __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(_collectionAppointmentSummary);
      __fetchRelationshipconversationAsjavaLangInteger(_collectionConversation);
      final SummaryCardRelation _result;
      // Only the first row is turned into a result; any further rows from the cursor are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final List<PermissionEmbedded> _tmpPermissionEmbeddedes;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPermissions);
        // The permissions column holds a single serialized string that the converter turns into
        // the list of PermissionEmbedded objects.
        _tmpPermissionEmbeddedes = PermissionEmbeddedConverter.toPermissionEmbeddedes(_tmp);
        final ArrayList<Integer> _tmpSummaryIdsList;
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
        // The id is read again from the row to look up the filled list; a missing entry falls back
        // to a new empty list, so the card never gets a null list.
        _tmpSummaryIdsList = _collectionAppointmentSummary.get(_tmpKey_2);
        final ArrayList<Integer> _tmpSummaryIds;
        if (_tmpSummaryIdsList != null) {
          _tmpSummaryIds = _tmpSummaryIdsList;
        } else {
          _tmpSummaryIds = new ArrayList<Integer>();
        }
        final ArrayList<Integer> _tmpStatusesList;
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfId);
        _tmpStatusesList = _collectionConversation.get(_tmpKey_3);
        final ArrayList<Integer> _tmpConversationStatuses;
        if (_tmpStatusesList != null) {
          _tmpConversationStatuses = _tmpStatusesList;
        } else {
          _tmpConversationStatuses = new ArrayList<Integer>();
        }
        _result = new SummaryCardRelation(_tmpId,_tmpStatus,_tmpPermissionEmbeddedes,_tmpSummaryIds,_tmpConversationStatuses);
      } else {
        // No matching appointment gives null rather than an empty card, so callers must check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's pool; it follows the cursor close so the
      // cursor is done with its arguments first.
      _statement.release();
    }
  }

  /**
   * Loads the full summary rows whose id is in the given list, with no diagnostics attached; the
   * results are not ordered, so they need not follow the order of ids, and a repeated id still
   * matches its row once.
   */
  @Override
  public List<SummaryEntity> getSummariesByIds(final List<Integer> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM summary");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE summary.id in (");
    // A null list fails here with a NullPointerException; an empty list yields an IN list with no
    // placeholders, which SQLite accepts and which matches no rows, so an empty list comes back.
    final int _inputSize = ids.size();
    // One placeholder per id is appended, e.g. three ids give "?,?,?"; the list is not split into
    // batches, so its size must stay within SQLite's bind-parameter limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from index 1 in list order; a null element is bound as NULL and matches
    // no row, since IN never matches NULL.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "referral");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfFever = CursorUtil.getColumnIndexOrThrow(_cursor, "fever");
      final int _cursorIndexOfBloodPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_pressure");
      final int _cursorIndexOfPulse = CursorUtil.getColumnIndexOrThrow(_cursor, "pulse");
      final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
      final int _cursorIndexOfAllergy = CursorUtil.getColumnIndexOrThrow(_cursor, "allergy");
      final int _cursorIndexOfAdditionalSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_sensitivity");
      final int _cursorIndexOfBackgroundDiseases = CursorUtil.getColumnIndexOrThrow(_cursor, "background_diseases");
      final int _cursorIndexOfPreviousHospitalizations = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_hospitalizations");
      final int _cursorIndexOfGeneralState = CursorUtil.getColumnIndexOrThrow(_cursor, "general_state");
      final int _cursorIndexOfConsultReasonsAndGeneralComplaints = CursorUtil.getColumnIndexOrThrow(_cursor, "consult_reasons_and_general_complaints");
      final int _cursorIndexOfAffectedBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "affected_body_area");
      final int _cursorIndexOfMainAffectedAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "main_affected_areas");
      final int _cursorIndexOfMainPrimaryLesions = CursorUtil.getColumnIndexOrThrow(_cursor, "main_primary_lesions");
      final int _cursorIndexOfSecondaryLesions = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_lesions");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      // The cursor's row count sizes the list up front, and the result holds one entity per row.
      final List<SummaryEntity> _result = new ArrayList<SummaryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SummaryEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAuthorId;
        _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpReferral;
        _tmpReferral = _cursor.getString(_cursorIndexOfReferral);
        final VitalsEmbedded _tmpVitals;
        // Vitals is null only when all eight of its columns are NULL; e.g. a row with height "180"
        // and the other seven NULL gives a VitalsEmbedded with height "180" and seven null fields.
        if (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity)) {
          _tmpVitals = null;
        } else {
          final String _tmpHeight;
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
          final String _tmpWeight;
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
          final String _tmpFever;
          _tmpFever = _cursor.getString(_cursorIndexOfFever);
          final String _tmpBloodPressure;
          _tmpBloodPressure = _cursor.getString(_cursorIndexOfBloodPressure);
          final String _tmpPulse;
          _tmpPulse = _cursor.getString(_cursorIndexOfPulse);
          final String _tmpOther;
          _tmpOther = _cursor.getString(_cursorIndexOfOther);
          final String _tmpAllergy;
          _tmpAllergy = _cursor.getString(_cursorIndexOfAllergy);
          final String _tmpAdditionalSensitivity;
          _tmpAdditionalSensitivity = _cursor.getString(_cursorIndexOfAdditionalSensitivity);
          _tmpVitals = new VitalsEmbedded(_tmpHeight,_tmpWeight,_tmpFever,_tmpBloodPressure,_tmpPulse,_tmpOther,_tmpAllergy,_tmpAdditionalSensitivity);
        }
        final AnamnesisEmbedded _tmpAnamnesis;
        // Anamnesis follows the same all-NULL rule over its four columns, mirroring how a missing
        // object was written.
        if (_cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints)) {
          _tmpAnamnesis = null;
        } else {
          final String _tmpBackgroundDiseases;
          _tmpBackgroundDiseases = _cursor.getString(_cursorIndexOfBackgroundDiseases);
          final String _tmpPreviousHospitalizations;
          _tmpPreviousHospitalizations = _cursor.getString(_cursorIndexOfPreviousHospitalizations);
          final String _tmpGeneralState;
          _tmpGeneralState = _cursor.getString(_cursorIndexOfGeneralState);
          final String _tmpConsultReasonsAndGeneralComplaints;
          _tmpConsultReasonsAndGeneralComplaints = _cursor.getString(_cursorIndexOfConsultReasonsAndGeneralComplaints);
          _tmpAnamnesis = new AnamnesisEmbedded(_tmpBackgroundDiseases,_tmpPreviousHospitalizations,_tmpGeneralState,_tmpConsultReasonsAndGeneralComplaints);
        }
        final RashEmbedded _tmpRash;
        // Rash is null only when all five of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes)) {
          _tmpRash = null;
        } else {
          final String _tmpAffectedBodyArea;
          _tmpAffectedBodyArea = _cursor.getString(_cursorIndexOfAffectedBodyArea);
          final String _tmpMainAffectedAreas;
          _tmpMainAffectedAreas = _cursor.getString(_cursorIndexOfMainAffectedAreas);
          final String _tmpMainPrimaryLesions;
          _tmpMainPrimaryLesions = _cursor.getString(_cursorIndexOfMainPrimaryLesions);
          final String _tmpSecondaryLesions;
          _tmpSecondaryLesions = _cursor.getString(_cursorIndexOfSecondaryLesions);
          final String _tmpNotes;
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          _tmpRash = new RashEmbedded(_tmpAffectedBodyArea,_tmpMainAffectedAreas,_tmpMainPrimaryLesions,_tmpSecondaryLesions,_tmpNotes);
        }
        // The three embedded groups are rebuilt independently, so a row can come back with vitals
        // set and anamnesis or rash null.
        _item_1 = new SummaryEntity(_tmpId,_tmpAuthorId,_tmpDescription,_tmpReferral,_tmpVitals,_tmpAnamnesis,_tmpRash);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the summaries linked to one appointment, each paired with its diagnostics, and emits
   * again after each write to any of the three listed tables; the query is built and bound once
   * here and reused for every emission.
   */
  @Override
  public Flowable<List<SummaryRelation>> flowSummaryRelationsByApptId(final String appointmentId) {
    final String _sql = "\n"
            + "        SELECT summary.id,\n"
            + "               summary.author_id,\n"
            + "               summary.description,\n"
            + "               summary.referral,\n"
            + "               summary.height,\n"
            + "               summary.weight,\n"
            + "               summary.fever,\n"
            + "               summary.blood_pressure,\n"
            + "               summary.pulse,\n"
            + "               summary.other,\n"
            + "               summary.allergy,\n"
            + "               summary.additional_sensitivity,\n"
            + "               summary.background_diseases,\n"
            + "               summary.previous_hospitalizations,\n"
            + "               summary.general_state,\n"
            + "               summary.consult_reasons_and_general_complaints,\n"
            + "               summary.affected_body_area,\n"
            + "               summary.main_affected_areas,\n"
            + "               summary.main_primary_lesions,\n"
            + "               summary.secondary_lesions,\n"
            + "               summary.notes\n"
            + "        FROM summary INNER JOIN appointment_summary_relation\n"
            + "        ON summary.id = appointment_summary_relation.summary_id\n"
            + "        WHERE appointment_summary_relation.appointment_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    // The table names decide which writes make the Flowable re-run; diagnostic is listed because
    // the fetch helper reads it even though the main SQL does not name it.
    return RxRoom.createFlowable(__db, false, new String[]{"diagnostic","summary","appointment_summary_relation"}, new Callable<List<SummaryRelation>>() {
      @Override
      public List<SummaryRelation> call() throws Exception {
        // The callable runs on each emission, so column indexes, the key map and the result list
        // are rebuilt from scratch each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "referral");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfFever = CursorUtil.getColumnIndexOrThrow(_cursor, "fever");
          final int _cursorIndexOfBloodPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_pressure");
          final int _cursorIndexOfPulse = CursorUtil.getColumnIndexOrThrow(_cursor, "pulse");
          final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
          final int _cursorIndexOfAllergy = CursorUtil.getColumnIndexOrThrow(_cursor, "allergy");
          final int _cursorIndexOfAdditionalSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_sensitivity");
          final int _cursorIndexOfBackgroundDiseases = CursorUtil.getColumnIndexOrThrow(_cursor, "background_diseases");
          final int _cursorIndexOfPreviousHospitalizations = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_hospitalizations");
          final int _cursorIndexOfGeneralState = CursorUtil.getColumnIndexOrThrow(_cursor, "general_state");
          final int _cursorIndexOfConsultReasonsAndGeneralComplaints = CursorUtil.getColumnIndexOrThrow(_cursor, "consult_reasons_and_general_complaints");
          final int _cursorIndexOfAffectedBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "affected_body_area");
          final int _cursorIndexOfMainAffectedAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "main_affected_areas");
          final int _cursorIndexOfMainPrimaryLesions = CursorUtil.getColumnIndexOrThrow(_cursor, "main_primary_lesions");
          final int _cursorIndexOfSecondaryLesions = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_lesions");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // The sparse array maps each summary id to the list that will hold its diagnostics; it
          // avoids boxing the long keys.
          final LongSparseArray<ArrayList<DiagnosticEntity>> _collectionDiagnostic = new LongSparseArray<ArrayList<DiagnosticEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            // Keys are read with getLong to match the long summary_id values the diagnostic helper
            // reads back.
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (_collectionDiagnostic.get(_tmpKey) == null) {
              _collectionDiagnostic.put(_tmpKey, new ArrayList<DiagnosticEntity>());
            }
          }
          // Rewind so the second pass can walk the same rows once the diagnostics are loaded.
          _cursor.moveToPosition(-1);
          // One IN query per batch of keys fills every list before any SummaryRelation is built.
          __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(_collectionDiagnostic);
          final List<SummaryRelation> _result = new ArrayList<SummaryRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SummaryEntity _tmpSummaryEntity;
            // The summary entity is null only if all 21 columns are NULL; otherwise it is built
            // with the same embedded rules as getSummariesByIds.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReferral) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity) && _cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints) && _cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes)) {
              _tmpSummaryEntity = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpAuthorId;
              _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpReferral;
              _tmpReferral = _cursor.getString(_cursorIndexOfReferral);
              final VitalsEmbedded _tmpVitals;
              if (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity)) {
                _tmpVitals = null;
              } else {
                final String _tmpHeight;
                _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpFever;
                _tmpFever = _cursor.getString(_cursorIndexOfFever);
                final String _tmpBloodPressure;
                _tmpBloodPressure = _cursor.getString(_cursorIndexOfBloodPressure);
                final String _tmpPulse;
                _tmpPulse = _cursor.getString(_cursorIndexOfPulse);
                final String _tmpOther;
                _tmpOther = _cursor.getString(_cursorIndexOfOther);
                final String _tmpAllergy;
                _tmpAllergy = _cursor.getString(_cursorIndexOfAllergy);
                final String _tmpAdditionalSensitivity;
                _tmpAdditionalSensitivity = _cursor.getString(_cursorIndexOfAdditionalSensitivity);
                _tmpVitals = new VitalsEmbedded(_tmpHeight,_tmpWeight,_tmpFever,_tmpBloodPressure,_tmpPulse,_tmpOther,_tmpAllergy,_tmpAdditionalSensitivity);
              }
              final AnamnesisEmbedded _tmpAnamnesis;
              if (_cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints)) {
                _tmpAnamnesis = null;
              } else {
                final String _tmpBackgroundDiseases;
                _tmpBackgroundDiseases = _cursor.getString(_cursorIndexOfBackgroundDiseases);
                final String _tmpPreviousHospitalizations;
                _tmpPreviousHospitalizations = _cursor.getString(_cursorIndexOfPreviousHospitalizations);
                final String _tmpGeneralState;
                _tmpGeneralState = _cursor.getString(_cursorIndexOfGeneralState);
                final String _tmpConsultReasonsAndGeneralComplaints;
                _tmpConsultReasonsAndGeneralComplaints = _cursor.getString(_cursorIndexOfConsultReasonsAndGeneralComplaints);
                _tmpAnamnesis = new AnamnesisEmbedded(_tmpBackgroundDiseases,_tmpPreviousHospitalizations,_tmpGeneralState,_tmpConsultReasonsAndGeneralComplaints);
              }
              final RashEmbedded _tmpRash;
              if (_cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes)) {
                _tmpRash = null;
              } else {
                final String _tmpAffectedBodyArea;
                _tmpAffectedBodyArea = _cursor.getString(_cursorIndexOfAffectedBodyArea);
                final String _tmpMainAffectedAreas;
                _tmpMainAffectedAreas = _cursor.getString(_cursorIndexOfMainAffectedAreas);
                final String _tmpMainPrimaryLesions;
                _tmpMainPrimaryLesions = _cursor.getString(_cursorIndexOfMainPrimaryLesions);
                final String _tmpSecondaryLesions;
                _tmpSecondaryLesions = _cursor.getString(_cursorIndexOfSecondaryLesions);
                final String _tmpNotes;
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                _tmpRash = new RashEmbedded(_tmpAffectedBodyArea,_tmpMainAffectedAreas,_tmpMainPrimaryLesions,_tmpSecondaryLesions,_tmpNotes);
              }
              _tmpSummaryEntity = new SummaryEntity(_tmpId,_tmpAuthorId,_tmpDescription,_tmpReferral,_tmpVitals,_tmpAnamnesis,_tmpRash);
            }
            ArrayList<DiagnosticEntity> _tmpDiagnostic;
            final long _tmpKey_1;
            // The key is read from the same id column as in the first pass, so the lookup hits the
            // list that the helper filled.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpDiagnostic = _collectionDiagnostic.get(_tmpKey_1);
            // A summary with no diagnostics gets its prefilled empty list; the null fallback
            // covers a key the map does not hold.
            if (_tmpDiagnostic == null) {
              _tmpDiagnostic = new ArrayList<DiagnosticEntity>();
            }
            final SummaryRelation _item;
            // If one summary id appears in two joined rows, both SummaryRelation objects share the
            // same diagnostics list instance.
            _item = new SummaryRelation(_tmpSummaryEntity,_tmpDiagnostic);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when the callable itself is collected, so it stays alive
      // for the whole life of the Flowable and is reused by each re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and mapping as flowSummaryRelationsByApptId, but as a Single that runs once per
   * subscription and does not watch for table changes.
   */
  @Override
  public Single<List<SummaryRelation>> getSummaryRelationsByApptId(final String appointmentId) {
    final String _sql = "\n"
            + "        SELECT summary.id,\n"
            + "               summary.author_id,\n"
            + "               summary.description,\n"
            + "               summary.referral,\n"
            + "               summary.height,\n"
            + "               summary.weight,\n"
            + "               summary.fever,\n"
            + "               summary.blood_pressure,\n"
            + "               summary.pulse,\n"
            + "               summary.other,\n"
            + "               summary.allergy,\n"
            + "               summary.additional_sensitivity,\n"
            + "               summary.background_diseases,\n"
            + "               summary.previous_hospitalizations,\n"
            + "               summary.general_state,\n"
            + "               summary.consult_reasons_and_general_complaints,\n"
            + "               summary.affected_body_area,\n"
            + "               summary.main_affected_areas,\n"
            + "               summary.main_primary_lesions,\n"
            + "               summary.secondary_lesions,\n"
            + "               summary.notes\n"
            + "        FROM summary INNER JOIN appointment_summary_relation\n"
            + "        ON summary.id = appointment_summary_relation.summary_id\n"
            + "        WHERE appointment_summary_relation.appointment_id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appointmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appointmentId);
    }
    // Each subscription runs the callable again against the one statement bound here with the
    // appointment id.
    return RxRoom.createSingle(new Callable<List<SummaryRelation>>() {
      @Override
      public List<SummaryRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfReferral = CursorUtil.getColumnIndexOrThrow(_cursor, "referral");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfFever = CursorUtil.getColumnIndexOrThrow(_cursor, "fever");
          final int _cursorIndexOfBloodPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_pressure");
          final int _cursorIndexOfPulse = CursorUtil.getColumnIndexOrThrow(_cursor, "pulse");
          final int _cursorIndexOfOther = CursorUtil.getColumnIndexOrThrow(_cursor, "other");
          final int _cursorIndexOfAllergy = CursorUtil.getColumnIndexOrThrow(_cursor, "allergy");
          final int _cursorIndexOfAdditionalSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_sensitivity");
          final int _cursorIndexOfBackgroundDiseases = CursorUtil.getColumnIndexOrThrow(_cursor, "background_diseases");
          final int _cursorIndexOfPreviousHospitalizations = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_hospitalizations");
          final int _cursorIndexOfGeneralState = CursorUtil.getColumnIndexOrThrow(_cursor, "general_state");
          final int _cursorIndexOfConsultReasonsAndGeneralComplaints = CursorUtil.getColumnIndexOrThrow(_cursor, "consult_reasons_and_general_complaints");
          final int _cursorIndexOfAffectedBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "affected_body_area");
          final int _cursorIndexOfMainAffectedAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "main_affected_areas");
          final int _cursorIndexOfMainPrimaryLesions = CursorUtil.getColumnIndexOrThrow(_cursor, "main_primary_lesions");
          final int _cursorIndexOfSecondaryLesions = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_lesions");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // The key map and two-pass build here work exactly as in the Flowable version, so a
          // change to one should be made in both.
          final LongSparseArray<ArrayList<DiagnosticEntity>> _collectionDiagnostic = new LongSparseArray<ArrayList<DiagnosticEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            if (_collectionDiagnostic.get(_tmpKey) == null) {
              _collectionDiagnostic.put(_tmpKey, new ArrayList<DiagnosticEntity>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(_collectionDiagnostic);
          final List<SummaryRelation> _result = new ArrayList<SummaryRelation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SummaryEntity _tmpSummaryEntity;
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReferral) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity) && _cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints) && _cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes)) {
              _tmpSummaryEntity = null;
            } else {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpAuthorId;
              _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final String _tmpReferral;
              _tmpReferral = _cursor.getString(_cursorIndexOfReferral);
              final VitalsEmbedded _tmpVitals;
              if (_cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWeight) && _cursor.isNull(_cursorIndexOfFever) && _cursor.isNull(_cursorIndexOfBloodPressure) && _cursor.isNull(_cursorIndexOfPulse) && _cursor.isNull(_cursorIndexOfOther) && _cursor.isNull(_cursorIndexOfAllergy) && _cursor.isNull(_cursorIndexOfAdditionalSensitivity)) {
                _tmpVitals = null;
              } else {
                final String _tmpHeight;
                _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
                final String _tmpWeight;
                _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                final String _tmpFever;
                _tmpFever = _cursor.getString(_cursorIndexOfFever);
                final String _tmpBloodPressure;
                _tmpBloodPressure = _cursor.getString(_cursorIndexOfBloodPressure);
                final String _tmpPulse;
                _tmpPulse = _cursor.getString(_cursorIndexOfPulse);
                final String _tmpOther;
                _tmpOther = _cursor.getString(_cursorIndexOfOther);
                final String _tmpAllergy;
                _tmpAllergy = _cursor.getString(_cursorIndexOfAllergy);
                final String _tmpAdditionalSensitivity;
                _tmpAdditionalSensitivity = _cursor.getString(_cursorIndexOfAdditionalSensitivity);
                _tmpVitals = new VitalsEmbedded(_tmpHeight,_tmpWeight,_tmpFever,_tmpBloodPressure,_tmpPulse,_tmpOther,_tmpAllergy,_tmpAdditionalSensitivity);
              }
              final AnamnesisEmbedded _tmpAnamnesis;
              if (_cursor.isNull(_cursorIndexOfBackgroundDiseases) && _cursor.isNull(_cursorIndexOfPreviousHospitalizations) && _cursor.isNull(_cursorIndexOfGeneralState) && _cursor.isNull(_cursorIndexOfConsultReasonsAndGeneralComplaints)) {
                _tmpAnamnesis = null;
              } else {
                final String _tmpBackgroundDiseases;
                _tmpBackgroundDiseases = _cursor.getString(_cursorIndexOfBackgroundDiseases);
                final String _tmpPreviousHospitalizations;
                _tmpPreviousHospitalizations = _cursor.getString(_cursorIndexOfPreviousHospitalizations);
                final String _tmpGeneralState;
                _tmpGeneralState = _cursor.getString(_cursorIndexOfGeneralState);
                final String _tmpConsultReasonsAndGeneralComplaints;
                _tmpConsultReasonsAndGeneralComplaints = _cursor.getString(_cursorIndexOfConsultReasonsAndGeneralComplaints);
                _tmpAnamnesis = new AnamnesisEmbedded(_tmpBackgroundDiseases,_tmpPreviousHospitalizations,_tmpGeneralState,_tmpConsultReasonsAndGeneralComplaints);
              }
              final RashEmbedded _tmpRash;
              if (_cursor.isNull(_cursorIndexOfAffectedBodyArea) && _cursor.isNull(_cursorIndexOfMainAffectedAreas) && _cursor.isNull(_cursorIndexOfMainPrimaryLesions) && _cursor.isNull(_cursorIndexOfSecondaryLesions) && _cursor.isNull(_cursorIndexOfNotes)) {
                _tmpRash = null;
              } else {
                final String _tmpAffectedBodyArea;
                _tmpAffectedBodyArea = _cursor.getString(_cursorIndexOfAffectedBodyArea);
                final String _tmpMainAffectedAreas;
                _tmpMainAffectedAreas = _cursor.getString(_cursorIndexOfMainAffectedAreas);
                final String _tmpMainPrimaryLesions;
                _tmpMainPrimaryLesions = _cursor.getString(_cursorIndexOfMainPrimaryLesions);
                final String _tmpSecondaryLesions;
                _tmpSecondaryLesions = _cursor.getString(_cursorIndexOfSecondaryLesions);
                final String _tmpNotes;
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                _tmpRash = new RashEmbedded(_tmpAffectedBodyArea,_tmpMainAffectedAreas,_tmpMainPrimaryLesions,_tmpSecondaryLesions,_tmpNotes);
              }
              _tmpSummaryEntity = new SummaryEntity(_tmpId,_tmpAuthorId,_tmpDescription,_tmpReferral,_tmpVitals,_tmpAnamnesis,_tmpRash);
            }
            ArrayList<DiagnosticEntity> _tmpDiagnostic;
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpDiagnostic = _collectionDiagnostic.get(_tmpKey_1);
            if (_tmpDiagnostic == null) {
              _tmpDiagnostic = new ArrayList<DiagnosticEntity>();
            }
            final SummaryRelation _item;
            _item = new SummaryRelation(_tmpSummaryEntity,_tmpDiagnostic);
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

  /**
   * Fills each appointment id's list in _map with the summary ids linked to it in
   * appointment_summary_relation; results are added to the lists already in the map, and nothing
   * is returned.
   */
  private void __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(
          final ArrayMap<String, ArrayList<Integer>> _map) {
    // An empty map means no appointment rows, so no query is run.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so the bind parameter limit of SQLite is not exceeded
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches share the list objects of the full map, so results added by each recursive call
      // land in the caller's lists; e.g. with a limit of 999, 2000 keys run as batches of 999, 999
      // and 2.
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; when the key count is an exact multiple of the limit, this
      // count is zero and no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipappointmentSummaryRelationAsjavaLangInteger(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the two relation columns are selected; summary_id is column 0, the position the loop
    // below reads from.
    _stringBuilder.append("SELECT `summary_id`,`appointment_id` FROM `appointment_summary_relation` WHERE `appointment_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are bound in key-set order; the order does not matter, since results are
    // matched back by the appointment_id column, not by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name; if it were absent, the method returns and every list
      // stays as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        // The row's appointment_id picks the list to append to; a row whose id is not a map key is
        // skipped.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // A NULL summary_id is kept as a null entry rather than dropped, so the list length
          // matches the number of link rows.
          if (_cursor.isNull(0)) {
            _tmpRelation.add(null);
          } else {
            _tmpRelation.add(_cursor.getInt(0));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each appointment id's list with the status of every conversation linked through
   * appointment_conversation_relation, using the same batching and shared-list scheme as the
   * summary helper.
   */
  private void __fetchRelationshipconversationAsjavaLangInteger(
          final ArrayMap<String, ArrayList<Integer>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so the bind parameter limit of SQLite is not exceeded
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Integer>> _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipconversationAsjavaLangInteger(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Integer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipconversationAsjavaLangInteger(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The junction table is joined to conversation on conversation_id, so only links whose
    // conversation row exists produce a status.
    _stringBuilder.append("SELECT `conversation`.`status` AS `status`,_junction.`appointment_id` FROM `appointment_conversation_relation` AS _junction INNER JOIN `conversation` ON (_junction.`conversation_id` = `conversation`.`id`) WHERE _junction.`appointment_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while(_cursor.moveToNext()) {
        // Columns are read by position from the SELECT: index 1 is the junction's appointment_id
        // key and index 0 is the status.
        final String _tmpKey = _cursor.getString(1);
        final ArrayList<Integer> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // A NULL status is added as a null entry, so each link row adds exactly one element.
          if (_cursor.isNull(0)) {
            _tmpRelation.add(null);
          } else {
            _tmpRelation.add(_cursor.getInt(0));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds a DiagnosticEntity for each diagnostic row whose summary_id is a key in _map and
   * appends it to that key's list; the callers use the lists directly in their results.
   */
  private void __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(
          final LongSparseArray<ArrayList<DiagnosticEntity>> _map) {
    // No summary rows means no keys, so no query is run and all lists stay empty.
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches so the bind parameter limit of SQLite is not exceeded
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Batches reuse the full map's list objects, so diagnostics found by the recursive calls
      // appear in the caller's lists; the sparse array keeps keys sorted, so each batch covers a
      // contiguous run of ids.
      LongSparseArray<ArrayList<DiagnosticEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DiagnosticEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DiagnosticEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipdiagnosticAscomElraviaTelemedComponentsAppointmentsDataCacheEntityDiagnosticEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // All four diagnostic columns are selected so the entity can be built from this row alone,
    // with no second lookup.
    _stringBuilder.append("SELECT `summary_id`,`description`,`note`,`id` FROM `diagnostic` WHERE `summary_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the sparse array's sorted order; rows are matched back by summary_id, so
    // their order does not matter.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If summary_id is not in the result, there is no way to match rows to lists, so the method
      // returns early and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "summary_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each field's index is looked up separately and may be -1; the checks below then fall back
      // to 0 or null instead of throwing.
      final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndex(_cursor, "summary_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndex(_cursor, "note");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<DiagnosticEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DiagnosticEntity _item_1;
          final int _tmpSummaryId;
          // A missing summary_id column gives 0, but with the early return above this branch is
          // reached only when the column exists.
          if (_cursorIndexOfSummaryId == -1) {
            _tmpSummaryId = 0;
          } else {
            _tmpSummaryId = _cursor.getInt(_cursorIndexOfSummaryId);
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpNote;
          if (_cursorIndexOfNote == -1) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          // The constructor takes three fields only; id is set afterward so it can be NULL.
          _item_1 = new DiagnosticEntity(_tmpSummaryId,_tmpDescription,_tmpNote);
          // When the id column is present, a NULL value is stored as a null id and any other value
          // as its integer.
          if (_cursorIndexOfId != -1) {
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.setId(null);
            } else {
              _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            }
          }
          // Diagnostics are appended in cursor order to the shared list, which the caller then
          // wraps in a SummaryRelation.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
