/*
 * Reads calendar attributes from the network API and keeps the interface's default save, so saving
 * through this source throws IllegalStateException.
 */
package com.elravia.telemed.components.availability_calendar.data.source

import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarAttributesApiModel
import com.elravia.telemed.components.availability_calendar.data.network.IAvailabilityCalendarApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Single

import javax.inject.Inject

class RemoteAvailabilityCalendarDataSource
@Inject constructor(
    @Api private val availabilityCalendarApi: IAvailabilityCalendarApi
) : IAvailabilityCalendarDataSource {
    // Returns the API's Single as is, with no caching or mapping here, so network errors reach the
    // caller.
    override fun getAvailabilityCalendarAttributes(): Single<AvailabilityCalendarAttributesApiModel> {
        return availabilityCalendarApi.getAvailabilityCalendarAttributes()
    }
}
