/*
 * Keeps sorting filter rows per list type in Room. Reads come as a Flowable that re-emits on table
 * changes, as a one-shot Single or as a blocking list. The upsert is keyed by title plus list type
 * rather than by the generated id.
 */
package com.elravia.telemed.components.filters.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elravia.telemed.components.filters.data.entity.SortingFilterEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface SortingFilterDao {

    @Query("SELECT * FROM ${SortingFilterEntity.TABLE_NAME} WHERE ${SortingFilterEntity.LIST_TYPE_COLUMN} = :listType ")
    fun flowSortingFilterEntities(listType: String): Flowable<List<SortingFilterEntity>>

    /**
     * For a list query the Single emits an empty list, not an error, when no row matches.
     */
    @Query("SELECT * FROM ${SortingFilterEntity.TABLE_NAME} WHERE ${SortingFilterEntity.LIST_TYPE_COLUMN} = :listType")
    fun getSortingFilterEntitiesSingle(listType: String): Single<List<SortingFilterEntity>>

    @Query("SELECT * FROM ${SortingFilterEntity.TABLE_NAME} WHERE ${SortingFilterEntity.LIST_TYPE_COLUMN} = :listType")
    fun getSortingFilterEntities(listType: String): List<SortingFilterEntity>

    @Query("SELECT * FROM ${SortingFilterEntity.TABLE_NAME} WHERE ${SortingFilterEntity.LIST_TYPE_COLUMN} = :listType AND  ${SortingFilterEntity.IS_SELECTED_COLUMN} = 1")
    fun getSelectedSortingFilterEntitiesListSingle(listType: String): Single<List<SortingFilterEntity>>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(data: SortingFilterEntity): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(data: List<SortingFilterEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(data: SortingFilterEntity): Int

    @Query("DELETE FROM ${SortingFilterEntity.TABLE_NAME} WHERE ${SortingFilterEntity.LIST_TYPE_COLUMN} = :listType ")
    fun clearTable(listType: String)

    /**
     * Returns null when no row has this title and list type; the title is matched as an Int.
     */
    @Query("SELECT ${SortingFilterEntity.ID_COLUMN} FROM ${SortingFilterEntity.TABLE_NAME} WHERE ${SortingFilterEntity.TITLE_COLUMN} = :sortingTitle AND ${SortingFilterEntity.LIST_TYPE_COLUMN} = :listType ")
    fun getSortingFilterId(sortingTitle: Int, listType: String): Int?

    fun insertOrUpdate(sortingFilterEntities: List<SortingFilterEntity>): List<Int> {
        // Each result element is the row count from update for a stored entity, or the new row id
        // from insert, in input order. Matched entities get their id written in place before the
        // update.
        val result = mutableListOf<Int>()
        sortingFilterEntities.forEach { entity ->
            val id = getSortingFilterId(entity.title, entity.listType)
            id?.let {
                result += update(entity.apply { this.id = id })
            } ?: result.add(insert(entity).toInt())
        }
        return result

    }
}
