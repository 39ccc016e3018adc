/*
 * Room access object for the session permission table, offering a whole-table read and delete, a
 * lookup by org node id, and inserts that overwrite rows with an existing id.
 */
package com.elravia.telemed.components.session.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.elravia.telemed.components.session.data.cache.entity.SessionPermissionEntity
import com.elravia.telemed.components.session.data.cache.entity.SessionPermissionEntity.Companion.ID_COLUMN
import com.elravia.telemed.components.session.data.cache.entity.SessionPermissionEntity.Companion.TABLE_NAME

import io.reactivex.Single

@Dao
interface SessionDao {
    @Query("SELECT * FROM " + TABLE_NAME)
    fun getPermissions(): Single<List<SessionPermissionEntity>>

    /**
     * The id column is the primary key, so this list holds at most one row, and it is empty when
     * nothing matches.
     */
    @Query("SELECT * FROM $TABLE_NAME WHERE $ID_COLUMN = :orgNodeId")
    fun getPermissionsByOrgNodeId(orgNodeId: Int): Single<List<SessionPermissionEntity?>>

    @Insert(onConflict = REPLACE)
    fun insert(entities: List<SessionPermissionEntity?>): List<Long>

    @Insert(onConflict = REPLACE)
    fun insert(entity: SessionPermissionEntity?): Long

    /**
     * With no WHERE clause every row is removed, which is why SessionCache pairs it with an insert
     * inside one transaction.
     */
    @Query("DELETE FROM " + TABLE_NAME)
    fun delete()
}
