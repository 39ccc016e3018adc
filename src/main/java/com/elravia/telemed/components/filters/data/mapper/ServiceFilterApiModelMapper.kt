/*
 * Converts service filters between the API model and the domain ServiceFilter, copying the id,
 * list type, selection flag and active flag unchanged.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ServiceFilterApiModelMapper @Inject constructor() : BaseMapper<ServiceFilterApiModel, ServiceFilter>() {
    override fun map(from: ServiceFilterApiModel): ServiceFilter {
        val id = from.serviceId
        val selected = from.selected
        val active = from.isActive
        val listType = from.type

        // Arguments are passed positionally in the order id, list type, selected, active. This
        // differs from the order in which the locals are read, so check the constructor's
        // parameter order before any change.
        return ServiceFilter(
                id,
                listType,
                selected,
                active
        )
    }

    override fun reverse(to: ServiceFilter): ServiceFilterApiModel {
        val id = to.serviceId
        val selected = to.selected
        val active = to.isActive
        val listType = to.type

        return ServiceFilterApiModel(
                id,
                listType,
                selected,
                active
        )
    }

}
