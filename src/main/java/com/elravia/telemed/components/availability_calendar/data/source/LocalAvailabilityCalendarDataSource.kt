/*
 * Serves calendar attributes from the injected cache and hands both reads and saves straight to
 * it, so it is the one source here that supports saving.
 */
package com.elravia.telemed.components.availability_calendar.data.source

import com.elravia.telemed.components.availability_calendar.data.cache.IAvailabilityCalendarCache
import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarAttributesApiModel
import com.elravia.telemed.core.base.data.cache.di.qualifier.Cache

import io.reactivex.Single

import javax.inject.Inject

class LocalAvailabilityCalendarDataSource
@Inject constructor(
    @Cache private val availabilityCalendarCache: IAvailabilityCalendarCache
) : IAvailabilityCalendarDataSource {

    // Errors from the cache pass through unchanged.
    override fun getAvailabilityCalendarAttributes(): Single<AvailabilityCalendarAttributesApiModel> {
        return availabilityCalendarCache.getAvailabilityCalendarAttributes()
    }

    override fun saveAvailabilityCalendarAttributes(
        attributesApiModel: AvailabilityCalendarAttributesApiModel
    ): Single<AvailabilityCalendarAttributesApiModel> {
        // The emitted model is whatever the cache's save reports, not necessarily the argument.
        return availabilityCalendarCache.save(attributesApiModel)
    }

}
