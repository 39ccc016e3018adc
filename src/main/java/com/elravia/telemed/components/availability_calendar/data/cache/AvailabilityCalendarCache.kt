/*
 * Caches the calendar URL template by storing it in the session manager's
 * availabilityCalendarUrlTemplate property rather than in a field of its own. An empty template
 * counts as no cached value.
 */
package com.elravia.telemed.components.availability_calendar.data.cache

import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarAttributesApiModel
import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarCacheIsEmptyException
import com.elravia.telemed.core.IJwtSessionManager

import io.reactivex.Single

import javax.inject.Inject

class AvailabilityCalendarCache @Inject constructor(val sessionManager: IJwtSessionManager) : IAvailabilityCalendarCache{

    override fun save(availabilityCalendarAttributesApiMode: AvailabilityCalendarAttributesApiModel): Single<AvailabilityCalendarAttributesApiModel> {
        // The write happens as soon as save is called, because Single.just holds an already
        // computed value. Subscribing is not needed for the side effect.
        sessionManager.availabilityCalendarUrlTemplate = availabilityCalendarAttributesApiMode.urlTemplate
        return Single.just(availabilityCalendarAttributesApiMode)
    }

    override fun getAvailabilityCalendarAttributes(): Single<AvailabilityCalendarAttributesApiModel> {

        return with(sessionManager.availabilityCalendarUrlTemplate){
            // Emits the empty-cache exception that the repository treats as a miss. Saving an
            // empty template therefore reads back as empty.
            if(this.isEmpty()){
                Single.error(AvailabilityCalendarCacheIsEmptyException())
            } else {
                Single.just(AvailabilityCalendarAttributesApiModel(this))
            }
        }
    }
}
