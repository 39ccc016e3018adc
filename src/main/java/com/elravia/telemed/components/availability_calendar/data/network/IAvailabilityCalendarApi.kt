/*
 * Declares the remote fetch of calendar attributes as a Single, so failures arrive as errors
 * rather than thrown exceptions.
 */
package com.elravia.telemed.components.availability_calendar.data.network

import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarAttributesApiModel

import io.reactivex.Single

interface IAvailabilityCalendarApi {
    fun getAvailabilityCalendarAttributes(): Single<AvailabilityCalendarAttributesApiModel>
}
