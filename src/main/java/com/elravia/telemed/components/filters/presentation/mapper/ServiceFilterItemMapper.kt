/*
 * Converts service filters between the domain ServiceFilter and the presentation
 * ServiceFilterModel by copying serviceId, type and isActive, and renaming the domain selected
 * flag to isSelected.
 */
package com.elravia.telemed.components.filters.presentation.mapper

import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class ServiceFilterItemMapper @Inject constructor() : BaseMapper<ServiceFilter, ServiceFilterModel>() {
    /**
     * The selected flag becomes isSelected here; every other field keeps its name.
     */
    override fun map(from: ServiceFilter): ServiceFilterModel {
        return ServiceFilterModel(
            serviceId = from.serviceId,
            type = from.type,
            isSelected = from.selected,
            isActive = from.isActive
        )
    }

    /**
     * Maps isSelected back to selected, so a round trip keeps all four values.
     */
    override fun reverse(to: ServiceFilterModel): ServiceFilter {
        return ServiceFilter(
            serviceId = to.serviceId,
            type = to.type,
            selected = to.isSelected,
            isActive = to.isActive
        )
    }
}
