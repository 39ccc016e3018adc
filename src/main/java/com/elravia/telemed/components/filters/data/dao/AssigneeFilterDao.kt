/*
 * Gives Room access to assignee filter rows, each tagged with a list type. It offers one-shot,
 * streaming and selected-only reads, and an upsert keyed on title and list type. It also has a
 * transactional reset that unselects every row of a list type, and a delete of all rows of one
 * list type.
 */
package com.elravia.telemed.components.filters.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elravia.telemed.components.filters.data.entity.AssigneeFilterEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface AssigneeFilterDao {

    @Query("SELECT * FROM filter_assigned_to WHERE list_type = :listType")
    fun flowAssigneeEntitiesSingle(listType: String): Flowable<List<AssigneeFilterEntity>>

    @Query("SELECT * FROM filter_assigned_to WHERE list_type = :listType")
    fun getAssigneeEntitiesSingle(listType: String): Single<List<AssigneeFilterEntity>>

    @Query("SELECT * FROM filter_assigned_to WHERE list_type = :listType")
    fun getAssigneeEntities(listType: String): List<AssigneeFilterEntity>

    @Query("SELECT * FROM filter_assigned_to WHERE list_type = :listType AND is_selected IS 1")
    fun getSelectedAssigneeEntities(listType: String): List<AssigneeFilterEntity>

    /**
     * Returns the first matching id, or null when no row has that title in that list type; null
     * sends the upsert down the insert path.
     */
    @Query("SELECT id FROM filter_assigned_to WHERE title = :title AND list_type = :listType LIMIT 1")
    fun getAssigneeFilterEntity(title: Int, listType: String): Int?

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: AssigneeFilterEntity): Long

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(data: List<AssigneeFilterEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.FAIL)
    fun update(data: AssigneeFilterEntity): Int

    /**
     * Not transactional on its own: each entity's lookup and write are separate statements unless
     * the caller holds a transaction, as clearAssigneeFilters does. Each entity gets the found id
     * assigned in place.
     */
    fun insertOrUpdate(assigneeFilterEntities: List<AssigneeFilterEntity>) =
        assigneeFilterEntities.map {
            val id = getAssigneeFilterEntity(it.title, it.listType)
            id?.let { updated ->
                it.id = updated
                update(it)
            } ?: insert(it).toInt()
        }

    @Transaction
    fun clearAssigneeFilters(listType: String) {
        val entities = getAssigneeEntities(listType).map {
            it.copy(isSelected = false)
        }
        insertOrUpdate(entities)
    }

    @Query("DELETE FROM filter_assigned_to WHERE list_type = :listType")
    fun clearTable(listType: String)
}
