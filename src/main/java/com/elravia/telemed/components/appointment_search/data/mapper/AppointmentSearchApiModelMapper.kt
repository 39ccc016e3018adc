/*
 * Converts between the data-layer API model and the domain search model by copying list type and
 * query. The two types stay field-for-field equal in both directions.
 */
package com.elravia.telemed.components.appointment_search.data.mapper

import com.elravia.telemed.components.appointment_search.data.model.AppointmentSearchApiModel
import com.elravia.telemed.components.appointment_search.domain.model.AppointmentSearch
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentSearchApiModelMapper @Inject constructor() :
    BaseMapper<AppointmentSearchApiModel, AppointmentSearch>() {

    /**
     * No field is transformed.
     */
    override fun map(from: AppointmentSearchApiModel): AppointmentSearch {
        return AppointmentSearch(from.listType, from.query)
    }

    override fun reverse(to: AppointmentSearch): AppointmentSearchApiModel {
        return AppointmentSearchApiModel(to.listType, to.query)
    }
}
