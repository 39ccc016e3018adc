/*
 * Converts between the domain AppointmentSearch and the presentation AppointmentSearchModel by
 * copying listType and query unchanged, in both directions.
 */
package com.elravia.telemed.components.appointment_search.presentation.mapper

import com.elravia.telemed.components.appointment_search.domain.model.AppointmentSearch
import com.elravia.telemed.components.appointment_search.presentation.model.AppointmentSearchModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AppointmentSearchModelMapper @Inject constructor() :
    BaseMapper<AppointmentSearch, AppointmentSearchModel>() {

    override fun map(from: AppointmentSearch): AppointmentSearchModel =
        with(from) {
            // Arguments are positional: listType first, then query.
            AppointmentSearchModel(listType, query)
        }

    override fun reverse(to: AppointmentSearchModel): AppointmentSearch =
        with(to) {
            AppointmentSearch(listType, query)
        }

}
