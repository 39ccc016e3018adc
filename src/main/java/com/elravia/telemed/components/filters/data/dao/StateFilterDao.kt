/*
 * Keeps appointment state filter rows per list type in Room. Rows are matched by appointment state
 * plus list type, and insertOrUpdate uses that match to choose between update and insert.
 * clearStateFilters builds on it to reset selections without deleting any rows.
 */
package com.elravia.telemed.components.filters.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elravia.telemed.components.filters.data.entity.StateFilterEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface StateFilterDao {

    /**
     * Room re-emits the full list for the list type whenever the table changes.
     */
    @Query("SELECT * FROM ${StateFilterEntity.TABLE_NAME} WHERE ${StateFilterEntity.LIST_TYPE_COLUMN} = :listType")
    fun flowStateFilterEntities(listType: String): Flowable<List<StateFilterEntity>>

    @Query("SELECT * FROM ${StateFilterEntity.TABLE_NAME} WHERE ${StateFilterEntity.LIST_TYPE_COLUMN} = :listType")
    fun getStateFilterEntities(listType: String): List<StateFilterEntity>

    @Query("SELECT * FROM ${StateFilterEntity.TABLE_NAME} WHERE ${StateFilterEntity.LIST_TYPE_COLUMN} = :listType")
    fun getStateFilterEntitiesSingle(listType: String): Single<List<StateFilterEntity>>

    @Query("SELECT * FROM ${StateFilterEntity.TABLE_NAME} WHERE ${StateFilterEntity.LIST_TYPE_COLUMN} = :listType AND ${StateFilterEntity.IS_SELECTED_COLUMN} = 1")
    fun getSelectedStateFilterEntities(listType: String): List<StateFilterEntity>

    /**
     * ABORT makes a constraint conflict throw rather than overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(data: StateFilterEntity): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(data: List<StateFilterEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(data: StateFilterEntity): Int

    @Query("DELETE FROM ${StateFilterEntity.TABLE_NAME} WHERE ${StateFilterEntity.LIST_TYPE_COLUMN} = :listType")
    fun clearTable(listType: String)

    @Query("SELECT ${StateFilterEntity.ID_COLUMN} FROM ${StateFilterEntity.TABLE_NAME} WHERE ${StateFilterEntity.APPOINTMENT_STATE_COLUMN} = :appointmentState AND ${StateFilterEntity.LIST_TYPE_COLUMN} = :listType")
    fun getStateFilterId(appointmentState: Int, listType: String): Int?

    // Resets the selection of all filters of the list type
    fun clearStateFilters(listType: String) {
        val stateFilterEntities = getStateFilterEntities(listType)
        // Each copy keeps its appointment state and list type, so insertOrUpdate finds the stored
        // row and updates it, and row ids stay as they were.
        val updatedStateFilterEntities = stateFilterEntities.map { it.copy(selected = false) }
        insertOrUpdate(updatedStateFilterEntities)
    }

    /**
     * Result elements are update row counts for stored entities and new row ids for inserted ones,
     * in input order. Matched entities are changed in place by having their id set.
     */
    fun insertOrUpdate(stateFilterEntities: List<StateFilterEntity>): List<Int> {
        val result = mutableListOf<Int>()
        stateFilterEntities.forEach { entity ->
            val id = getStateFilterId(entity.appointmentState, entity.listType)
            id?.let {
                result += update(entity.apply { this.id = id })
            } ?: result.add(insert(entity).toInt())
        }
        return result
    }
}
