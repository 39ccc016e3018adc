/*
 * Contract shared by the local and remote sources: both read calendar attributes as a Single, and
 * saving is opt-in.
 */
package com.elravia.telemed.components.availability_calendar.data.source

import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarAttributesApiModel

import io.reactivex.Single

interface IAvailabilityCalendarDataSource {

    fun getAvailabilityCalendarAttributes(): Single<AvailabilityCalendarAttributesApiModel>

    /**
     * Without an override, calling this throws at once instead of returning an error Single.
     */
    fun saveAvailabilityCalendarAttributes(
        attributesApiModel: AvailabilityCalendarAttributesApiModel
    ): Single<AvailabilityCalendarAttributesApiModel> {
        throw IllegalStateException("Method is not implemented")
    }
}
