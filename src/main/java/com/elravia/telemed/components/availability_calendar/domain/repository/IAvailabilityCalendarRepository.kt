/*
 * Domain-facing source of calendar attributes, read by the data use case as a Single.
 */
package com.elravia.telemed.components.availability_calendar.domain.repository

import com.elravia.telemed.components.availability_calendar.domain.model.AvailabilityCalendarAttributes

import io.reactivex.Single

interface IAvailabilityCalendarRepository {

    fun getAvailabilityCalendarAttributes(): Single<AvailabilityCalendarAttributes>

}
