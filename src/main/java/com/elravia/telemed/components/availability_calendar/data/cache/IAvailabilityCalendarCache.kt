/*
 * Declares the cache contract: a read that can fail when nothing is stored, and a save that emits
 * the stored model back.
 */
package com.elravia.telemed.components.availability_calendar.data.cache

import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarAttributesApiModel

import io.reactivex.Single

interface IAvailabilityCalendarCache {
    fun getAvailabilityCalendarAttributes(): Single<AvailabilityCalendarAttributesApiModel>
    fun save(availabilityCalendarAttributesApiMode: AvailabilityCalendarAttributesApiModel): Single<AvailabilityCalendarAttributesApiModel>
}
