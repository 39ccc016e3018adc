/*
 * Gives Room access to the single dates filter of each list type, read as a nullable value or as a
 * stream. Writes go through an upsert keyed by list type alone, and a reset writes the default
 * dates. Because the lookup uses LIMIT 1 on list type, at most one row per list type is updated
 * for each entity passed.
 */
package com.elravia.telemed.components.filters.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.filters.data.entity.DatesFilterEntity
import com.elravia.telemed.components.filters.domain.model.DatesFilter
import io.reactivex.Flowable

@Dao
interface DatesFilterDao {

    @Query("SELECT * FROM filter_dates WHERE list_type = :listType")
    fun flowDateFilterEntity(listType: String): Flowable<DatesFilterEntity?>

    @Query("SELECT * FROM filter_dates WHERE list_type = :listType")
    fun getDateFilterEntity(listType: String): DatesFilterEntity?

    @Query("SELECT id FROM filter_dates WHERE list_type = :listType LIMIT 1")
    fun getDateFilterId(listType: String): Int?

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: DatesFilterEntity): Long

    @Update(onConflict = OnConflictStrategy.FAIL)
    fun update(data: DatesFilterEntity): Int

    fun insertOrUpdate(datesFilterEntities: List<DatesFilterEntity>) =
        datesFilterEntities.map {
            val id = getDateFilterId(it.listType)
            id?.let { updated ->
                it.id = updated
                update(it)
            } ?: insert(it).toInt()
        }

    /**
     * Resets by upserting a default entity: both date bounds are set to DatesFilter.DEFAULT_DATE,
     * and the date field is chosen per list type by getDefaultDatesFilterField. If no row exists
     * yet, the reset inserts one rather than doing nothing.
     */
    @Transaction
    fun clearDatesFilters(listType: String) {
        insertOrUpdate(
            listOf(
                DatesFilterEntity(
                        dateFromMilliseconds = DatesFilter.DEFAULT_DATE,
                        dateToMilliseconds = DatesFilter.DEFAULT_DATE,
                        dateFilterField = DatesFilter.getDefaultDatesFilterField(listType),
                        listType = listType
                )
            )
        )
    }

    @Query("DELETE FROM filter_dates WHERE list_type = :listType")
    fun clearTable(listType: String)
}
