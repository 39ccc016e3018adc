package com.elravia.telemed.components.appointment_details.presentation.mapper

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsPermission
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsPermissionModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentDetailsPermissionMapper @Inject constructor() :
    BaseMapper<AppointmentDetailsPermission, AppointmentDetailsPermissionModel>() {

    override fun map(from: AppointmentDetailsPermission): AppointmentDetailsPermissionModel {
        return AppointmentDetailsPermissionModel(
            roleResources = from.roleResources
        )
    }

    /**
     * Throws IllegalStateException on every call, so permissions travel only from domain to
     * presentation and never back.
     */
    override fun reverse(to: AppointmentDetailsPermissionModel): AppointmentDetailsPermission {
        throw IllegalStateException("Mapping from AppointmentDetailsPermissionModel to AppointmentDetailsPermission is not implemented ")
    }
}
