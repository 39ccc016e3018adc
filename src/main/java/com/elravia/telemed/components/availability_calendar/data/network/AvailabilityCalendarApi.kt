/*
 * Fetches the calendar URL template over Apollo GraphQL. It builds
 * GetUserServiceShiftManagementLinkQuery with no arguments, runs it through the injected operation
 * factory, and wraps the returned userServiceShiftManagementLink in the API model. networkProvider
 * is only handed to BaseApi. Query failures flow through the Single as errors.
 */
package com.elravia.telemed.components.availability_calendar.data.network

import com.elravia.telemed.apollo.GetUserServiceShiftManagementLinkQuery
import com.elravia.telemed.components.availability_calendar.data.model.AvailabilityCalendarAttributesApiModel
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Single

import javax.inject.Inject

class AvailabilityCalendarApi
@Inject constructor(networkProvider: NetworkProvider,
                    private val operationFactory: ApolloOperationFactory) : BaseApi(networkProvider),
        IAvailabilityCalendarApi {

    override fun getAvailabilityCalendarAttributes(): Single<AvailabilityCalendarAttributesApiModel> {
        return operationFactory.createQuery(GetUserServiceShiftManagementLinkQuery.builder().build())
                .map {
                    AvailabilityCalendarAttributesApiModel(it.userServiceShiftManagementLink)
                }
    }
}
