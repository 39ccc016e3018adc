/*
 * Gives Room access to close-reason filter rows per list type. It offers one-shot, streaming and
 * selected-only reads, and an upsert that matches rows on the close-reason column and list type.
 * It also has a transactional unselect-all for one list type and a delete of the whole table.
 */
package com.elravia.telemed.components.filters.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.filters.data.entity.CloseReasonFilterEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface CloseReasonFilterDao {

    @Query("SELECT * FROM filter_close_reason WHERE list_type = :listType")
    fun getCloseReasonFilterEntities(listType: String): Single<List<CloseReasonFilterEntity>>

    @Query("SELECT * FROM filter_close_reason WHERE list_type = :listType")
    fun flowCloseReasonFilterEntities(listType: String): Flowable<List<CloseReasonFilterEntity>>

    @Query("SELECT * FROM filter_close_reason WHERE list_type = :listType")
    fun getCloseReasonFilterEntitiesList(listType: String): List<CloseReasonFilterEntity>

    /**
     * Selection is stored in the is_reason_selected column here, not in is_selected as in the
     * other filter tables.
     */
    @Query("SELECT * FROM filter_close_reason WHERE is_reason_selected IS 1 AND list_type = :listType")
    fun getSelectedCloseReasonFilterEntities(listType: String): List<CloseReasonFilterEntity>

    @Query("SELECT id FROM filter_close_reason WHERE appointment_close_reason = :appointmentCloseReason AND list_type = :listType LIMIT 1")
    fun getCloseReasonFilterId(
        appointmentCloseReason: Int,
        listType: String
    ): Int?

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: CloseReasonFilterEntity): Long

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: List<CloseReasonFilterEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.FAIL)
    fun update(closeReasonFilterEntity: CloseReasonFilterEntity): Int

    fun insertOrUpdate(closeReasonFilterEntities: List<CloseReasonFilterEntity>) =
        closeReasonFilterEntities.map {
            // The lookup passes the entity's appointmentState as the close-reason value, so a row
            // matches when appointment_close_reason equals it. A found id makes update replace
            // that row; otherwise insert adds a row and its row id becomes the Int result.
            val id = getCloseReasonFilterId(
                it.appointmentState,
                it.listType
            )
            id?.let { updated ->
                it.id = updated
                update(it)
            } ?: insert(it).toInt()
        }

    @Transaction
    fun clearCloseReasonFilters(listType: String) {
        val entities = getCloseReasonFilterEntitiesList(listType).map {
            it.copy(selected = false)
        }
        insertOrUpdate(entities)
    }

    /**
     * Unlike the list-type-scoped deletes in the other filter DAOs, this one empties the
     * close-reason rows of every list type.
     */
    @Query("DELETE FROM filter_close_reason")
    fun clearTable()
}
