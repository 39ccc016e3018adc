/*
 * Reads just the permissions column of an appointment row as a list, which Room can only do
 * through a type converter for that column.
 */
package com.elravia.telemed.components.appointment_details.data.cache.relation_model

import androidx.room.ColumnInfo
import com.elravia.telemed.components.appointments.data.cache.entity.AppointmentEntity
import com.elravia.telemed.components.appointments.data.cache.entity.PermissionEmbedded

data class AppointmentPermissionsRelation(
    @ColumnInfo(name = AppointmentEntity.PERMISSIONS_COLUMN)
    val permissionList: List<PermissionEmbedded>
)
