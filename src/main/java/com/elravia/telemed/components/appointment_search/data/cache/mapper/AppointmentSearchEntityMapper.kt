/*
 * Converts between the stored search row and the data-layer API model, field by field in both
 * directions. The cache uses map on reads and reverse to prepare models for saving.
 */
package com.elravia.telemed.components.appointment_search.data.cache.mapper

import com.elravia.telemed.components.appointment_search.data.cache.entity.AppointmentSearchEntity
import com.elravia.telemed.components.appointment_search.data.model.AppointmentSearchApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentSearchEntityMapper @Inject constructor() : BaseMapper<AppointmentSearchEntity, AppointmentSearchApiModel>() {

    /**
     * Copies list type and query unchanged, with no validation or defaults.
     */
    override fun map(from: AppointmentSearchEntity): AppointmentSearchApiModel {
        return AppointmentSearchApiModel(from.listType, from.query)
    }

    override fun reverse(to: AppointmentSearchApiModel): AppointmentSearchEntity {
        return AppointmentSearchEntity(to.listType, to.query)
    }
}
