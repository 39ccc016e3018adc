/*
 * Converts service filters between the entity form and the API model, one stage before
 * ServiceFilterApiModelMapper reaches the domain. The entity names its list type listType while
 * the API model names it type, so map reads listType and reverse reads type.
 */
package com.elravia.telemed.components.filters.data.mapper

import com.elravia.telemed.components.filters.data.entity.ServiceFilterEntity
import com.elravia.telemed.components.filters.data.model.ServiceFilterApiModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ServiceFilterEntityMapper @Inject constructor() : BaseMapper<ServiceFilterEntity, ServiceFilterApiModel>() {
    override fun map(from: ServiceFilterEntity): ServiceFilterApiModel {
        val id = from.serviceId
        val selected = from.selected
        val active = from.isActive
        val listType = from.listType
        // The positional order id, list type, selected, active must match each constructor.
        return ServiceFilterApiModel(
                id,
                listType,
                selected,
                active
        )
    }

    override fun reverse(to: ServiceFilterApiModel): ServiceFilterEntity {
        val id = to.serviceId
        val selected = to.selected
        val active = to.isActive
        val listType = to.type

        return ServiceFilterEntity(
                id,
                listType,
                selected,
                active
        )
    }
}
