/*
 * Converts between the API and domain attribute models by copying urlTemplate unchanged in each
 * direction. Because of this, reverse followed by map returns an equal value. The repository shown
 * uses only map.
 */
package com.elravia.telemed.components.availability_calendar.data.mapper

import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarAttributesApiModel
import com.elravia.telemed.components.availability_calendar.domain.model.AvailabilityCalendarAttributes
import com.elravia.telemed.core.base.data.mapper.BaseMapper

import javax.inject.Inject

class AvailabilityCalendarAttributesMapper
@Inject constructor() : BaseMapper<AvailabilityCalendarAttributesApiModel, AvailabilityCalendarAttributes>() {

    override fun map(from: AvailabilityCalendarAttributesApiModel): AvailabilityCalendarAttributes {
        return AvailabilityCalendarAttributes(from.urlTemplate)
    }

    override fun reverse(to: AvailabilityCalendarAttributes): AvailabilityCalendarAttributesApiModel =
            AvailabilityCalendarAttributesApiModel(to.urlTemplate)
}
