/*
 * Serves availability calendar attributes by reading the local data source first. Only when that
 * source fails with AvailabilityCalendarCacheIsEmptyException does it fetch from the remote source
 * and pass the result through the local save. Any other error is passed on unchanged. In both
 * paths the API model is mapped to the domain type at the very end, so callers never see the API
 * model.
 */
package com.elravia.telemed.components.availability_calendar.data

import com.elravia.telemed.components.availability_calendar.data.mapper.AvailabilityCalendarAttributesMapper
import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarAttributesApiModel
import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarCacheIsEmptyException
import com.elravia.telemed.components.availability_calendar.data.source.IAvailabilityCalendarDataSource
import com.elravia.telemed.components.availability_calendar.domain.model.AvailabilityCalendarAttributes
import com.elravia.telemed.components.availability_calendar.domain.repository.IAvailabilityCalendarRepository
import com.elravia.telemed.core.base.data.source.di.qualifier.LocalDataStore
import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore

import io.reactivex.Single

import javax.inject.Inject

/**
 * The local and remote sources share one interface and are told apart only by their qualifiers, so
 * swapping the annotations would reverse which source is tried first.
 */
class AvailabilityCalendarRepository @Inject constructor(
        @LocalDataStore
        private val local: IAvailabilityCalendarDataSource,
        @RemoteDataStore
        private val remote: IAvailabilityCalendarDataSource,
        private val availabilityCalendarAttributesMapper: AvailabilityCalendarAttributesMapper) :
        IAvailabilityCalendarRepository {

    override fun getAvailabilityCalendarAttributes(): Single<AvailabilityCalendarAttributes> {
        // A successful local read skips the remote call entirely. The mapper below then runs on
        // whichever API model reached it.
        return local.getAvailabilityCalendarAttributes()
                .onErrorResumeNext {
                    when (it) {
                        is AvailabilityCalendarCacheIsEmptyException -> {
                            // The emitted value is the one returned by save, not the raw remote
                            // value. Chaining through save lets the next call read the value
                            // locally. If save fails, that error reaches the caller.
                            remote.getAvailabilityCalendarAttributes()
                                    .flatMap { local.saveAvailabilityCalendarAttributes(it) }
                        }
                        else -> Single.error(it)
                    }
                }
                .map(availabilityCalendarAttributesMapper::map)
    }
}
