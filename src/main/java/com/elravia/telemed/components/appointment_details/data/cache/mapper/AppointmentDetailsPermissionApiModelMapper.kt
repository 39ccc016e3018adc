/*
 * Turns a permission API model into a domain permission by passing its roleResources to the
 * injected RoleResourceApiModelMapper in one call and wrapping the result. No other field is read.
 * reverse always throws IllegalStateException, so domain permissions cannot be mapped back through
 * this class.
 */
package com.elravia.telemed.components.appointment_details.data.cache.mapper

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsPermissionApiModel
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsPermission
import com.elravia.telemed.components.appointments.data.mapper.RoleResourceApiModelMapper
import com.elravia.telemed.core.base.data.mapper.BaseMapper
import javax.inject.Inject

class AppointmentDetailsPermissionApiModelMapper @Inject constructor(
    private val roleResourceApiModelMapper: RoleResourceApiModelMapper
) : BaseMapper<AppointmentDetailsPermissionApiModel, AppointmentDetailsPermission>() {

    override fun map(from: AppointmentDetailsPermissionApiModel): AppointmentDetailsPermission {
        return AppointmentDetailsPermission(
            roleResourceApiModelMapper.map(from.roleResources)
        )
    }

    override fun reverse(to: AppointmentDetailsPermission): Nothing {
        throw IllegalStateException("Mapping from AppointmentDetailsPermission to AppointmentDetailsPermissionApiModel is not implemented ")
    }
}
