/*
 * Keeps service filter rows per list type in Room and reconciles them with freshly supplied lists.
 * Rows carry a generated id but are matched by service id plus list type. The bulk methods
 * therefore look up ids with getServiceFilterId and then update or insert each entity. overwrite,
 * overwriteKeepingSelection and save also delete stored rows of the list type that no incoming
 * entity matched.
 */
package com.elravia.telemed.components.filters.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elravia.telemed.components.filters.data.entity.ServiceFilterEntity
import io.reactivex.Flowable

@Dao
interface ServiceFilterDao {

    /**
     * Room re-emits the whole list for the type each time the table changes.
     */
    @Query("SELECT * FROM ${ServiceFilterEntity.TABLE_NAME} WHERE ${ServiceFilterEntity.LIST_TYPE_COLUMN} = :type")
    fun flowServiceFilterEntities(type: String): Flowable<List<ServiceFilterEntity>>

    @Query("SELECT * FROM ${ServiceFilterEntity.TABLE_NAME} WHERE ${ServiceFilterEntity.LIST_TYPE_COLUMN} = :type AND ${ServiceFilterEntity.IS_SELECTED_COLUMN} = 1")
    fun getSelectedServiceFilterEntities(type: String): List<ServiceFilterEntity>

    @Query("SELECT * FROM ${ServiceFilterEntity.TABLE_NAME} WHERE ${ServiceFilterEntity.LIST_TYPE_COLUMN} = :type")
    fun getServiceFilterEntities(type: String): List<ServiceFilterEntity>

    @Query("SELECT ${ServiceFilterEntity.ID_COLUMN} FROM ${ServiceFilterEntity.TABLE_NAME} WHERE ${ServiceFilterEntity.LIST_TYPE_COLUMN} = :type")
    fun getServiceFilterIds(type: String): List<Int>

    /**
     * ABORT makes a constraint conflict throw instead of replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(data: ServiceFilterEntity): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(data: List<ServiceFilterEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(serviceFilterEntity: ServiceFilterEntity): Int

    @Query("DELETE FROM ${ServiceFilterEntity.TABLE_NAME} WHERE ${ServiceFilterEntity.LIST_TYPE_COLUMN} = :listType")
    fun clearTable(listType: String)

    @Query("SELECT ${ServiceFilterEntity.ID_COLUMN} FROM ${ServiceFilterEntity.TABLE_NAME} WHERE ${ServiceFilterEntity.SERVICE_ID_COLUMN} = :serviceId AND ${ServiceFilterEntity.LIST_TYPE_COLUMN} = :lisType ")
    fun getServiceFilterId(serviceId: Int, lisType: String): Int?

    @Query("SELECT * FROM ${ServiceFilterEntity.TABLE_NAME} WHERE ${ServiceFilterEntity.SERVICE_ID_COLUMN} = :serviceId AND ${ServiceFilterEntity.LIST_TYPE_COLUMN} = :lisType")
    fun getServiceFilter(serviceId: Int, lisType: String): ServiceFilterEntity?

    @Query("DELETE FROM ${ServiceFilterEntity.TABLE_NAME} WHERE ${ServiceFilterEntity.ID_COLUMN} IN (:ids)")
    fun clearByIds(ids: List<Int>)

    // Re-inserts all filters of the list type with their selection reset
    fun clearServiceFilters(listType: String) {
        // Rows are read before clearTable runs, since afterwards nothing of this list type is left
        // to copy.
        val serviceFilterEntities = getServiceFilterEntities(listType)
        val updatedServiceFilterEntities = serviceFilterEntities.map {
            it.copy(
                selected = false,
            )
        }
        clearTable(listType)
        insert(updatedServiceFilterEntities)
    }

    /**
     * Each element of the result is the update row count for a stored entity, or the new row id
     * for an inserted one, in input order. Matched entities get their id set in place, so the
     * caller's objects are changed.
     */
    fun insertOrUpdate(serviceFilterEntities: List<ServiceFilterEntity>): List<Int> {
        return serviceFilterEntities.map { entity ->
            val id = getServiceFilterId(entity.serviceId, entity.listType)
            id?.run {
                update(entity.apply { this.id = id })
            } ?: insert(entity).toInt()
        }
    }

    // Stored filters of the list type that are missing from the new list get deleted
    fun overwrite(serviceFilterEntities: List<ServiceFilterEntity>, listType: String): List<Int> {
        // Example: stored ids are [1, 2, 3] and the incoming entities match 1 and 3 plus one new
        // service. Row 2 is deleted, 1 and 3 are updated and the new one is inserted.
        val existingIds = getServiceFilterIds(listType)
            .toMutableList()

        // The lookup uses each entity's own listType, while deletion candidates come only from the
        // listType argument.
        val updatedFilters = serviceFilterEntities.map { entity ->
            val id = getServiceFilterId(entity.serviceId, entity.listType)
            id?.run {
                existingIds.remove(id)
                entity.apply { this.id = id }
            } ?: entity
        }

        clearByIds(existingIds)
        // Entities that carry an existing id are updated with their new values, the rest are
        // inserted.
        return insertOrUpdate(updatedFilters)
    }

    fun overwriteKeepingSelection(serviceFilterEntities: List<ServiceFilterEntity>, listType: String): List<Int> {
        val existingIds = getServiceFilterIds(listType)
            .toMutableList()

        val updatedFilters = serviceFilterEntities.map { entity ->
            val id = getServiceFilterId(entity.serviceId, entity.listType)
            id?.run {
                existingIds.remove(id)
                entity.apply {
                    this.id = id
                    // The stored selected flag wins: with stored true and incoming false, the row
                    // stays selected. The incoming flag is kept only when no stored row is found.
                    val appointmentStateFilterEntity = getServiceFilter(entity.serviceId, entity.listType)
                    this.selected = (appointmentStateFilterEntity?.selected ?: this.selected)
                }
            } ?: entity
        }

        clearByIds(existingIds)
        return insertOrUpdate(updatedFilters)
    }

    // Updates only already stored filters and deletes the rest of the list type
    fun save(serviceFilterEntities: List<ServiceFilterEntity>, listType: String): List<Int> {
        val existingIds = getServiceFilterIds(listType)
            .toMutableList()

        val updatedIds = mutableListOf<Int>()

        // Entities with no stored row are skipped, not inserted. Example: stored ids are [1, 2, 3]
        // and the input matches 2 plus one unknown service. Row 2 is updated, rows 1 and 3 are
        // deleted and [2] is returned.
        serviceFilterEntities.forEach { entity ->
            val id = getServiceFilterId(entity.serviceId, entity.listType) ?: return@forEach
            update(entity.apply { this.id = id })
            updatedIds += id
        }

        existingIds.removeAll(updatedIds)
        clearByIds(existingIds)

        return updatedIds
    }

    /**
     * With IGNORE a conflicting row is left as it is, and its element in the result is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(data: List<ServiceFilterEntity>): List<Long>
}
