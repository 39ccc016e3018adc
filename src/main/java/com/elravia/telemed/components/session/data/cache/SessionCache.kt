/*
 * Caches permission records in the Room database, converting them to and from
 * SessionPermissionEntity rows; writes replace the table's contents and reads return every stored
 * row.
 */
package com.elravia.telemed.components.session.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.model.PermissionApiModel
import com.elravia.telemed.components.session.data.cache.mapper.SessionPermissionEntityMapper
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SessionCache @Inject constructor(private val database: AppointmentDatabase,
                                       private val roomQueryFactory: RoomQueryFactory,
                                       private val sessionPermissionEntityMapper: SessionPermissionEntityMapper) : ISessionCache {

    /**
     * Saving replaces the whole table in one transaction, so rows of org nodes missing from the
     * new list are removed.
     */
    override fun savePermissions(permissions: List<PermissionApiModel>): Completable = roomQueryFactory.createCompletable {
        // If the insert throws, runInTransaction ends without marking success, so the delete is
        // rolled back and the previous rows stay.
        database.runInTransaction {
            database.sessionDao().delete()
            // Rows use the org node id as primary key, so with REPLACE a later duplicate in the
            // list overwrites an earlier one.
            database.sessionDao().insert(sessionPermissionEntityMapper.reverse(permissions))
        }
    }

    /**
     * Room's Single for a list query emits an empty list, not an error, when the table has no
     * rows.
     */
    override fun getPermissions(): Single<List<PermissionApiModel>> = database.sessionDao().getPermissions()
            .map { sessionPermissionEntityMapper.map(it) }
}
