/*
 * Turns a list of appointment ids into network operations for estimated times: a one-shot query
 * returned as a Single and a subscription returned as a Flowable. Both methods build a generated
 * operation carrying the ids, hand it to the injected operation factory, and pass each result
 * through a mapper that yields the shared list of API models.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.network

import com.elravia.telemed.apollo.AppointmentsEstimatedTimeUpdateSubscription
import com.elravia.telemed.apollo.GetAppointmentsEstimatedTimeQuery
import com.elravia.telemed.components.appointment_estimated_time.data.mapper.FlowAppointmentEstimatedTimeMapper
import com.elravia.telemed.components.appointment_estimated_time.data.mapper.GetAppointmentEstimatedTimeMapper
import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import com.elravia.telemed.core.network.ApolloOperationFactory
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class AppointmentEstimatedTimeApi @Inject constructor(private val operationFactory: ApolloOperationFactory,
                                                      private val getAppointmentEstimatedTimeMapper: GetAppointmentEstimatedTimeMapper,
                                                      private val flowAppointmentEstimatedTimeMapper: FlowAppointmentEstimatedTimeMapper) : IAppointmentEstimatedTimeApi {

    /**
     * The mapper runs once, on the query's single result; if the factory's Single fails, the
     * mapper is skipped and the error reaches the subscriber.
     */
    override fun getAppointmentsEstimatedTime(appointmentsIds: List<String>): Single<List<AppointmentEstimatedTimeApiModel>> =
            operationFactory.createQuery(GetAppointmentsEstimatedTimeQuery.builder()
                    .apptIds(appointmentsIds)
                    .build())
                    .map(getAppointmentEstimatedTimeMapper)

    /**
     * The mapper runs on every event the subscription emits, so each event yields its own complete
     * list rather than a change to the previous one.
     */
    override fun flowAppointmentsEstimatedTime(appointmentsIds: List<String>): Flowable<List<AppointmentEstimatedTimeApiModel>> =
            operationFactory.createSubscription(AppointmentsEstimatedTimeUpdateSubscription.builder()
                    .apptIds(appointmentsIds)
                    .build())
                    .map(flowAppointmentEstimatedTimeMapper)

}
