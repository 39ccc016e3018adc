/*
 * Room DAO for external user rows: a replace-insert of a list that returns one row id per entity,
 * and a delete of the whole table.
 */
package com.elravia.telemed.components.appointments.data.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elravia.telemed.components.appointments.data.cache.entity.ExternalUserEntity

@Dao
interface ExternalUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(externalUserEntities: List<ExternalUserEntity>): List<Long>

    @Query("DELETE FROM external_user")
    fun delete()

}
