/*
 * Runs the three GraphQL operations for appointment groups as Rx streams: a mutation that sets a
 * group's current appointment and two subscriptions that push group changes. Each method builds
 * its Apollo operation through operationFactory inside a defer block, maps each raw response to an
 * API model, and hands the resulting stream to sendRequest from BaseApi. The mutation maps through
 * an AppointmentFragmentMapper built from the user type, while the subscriptions use the injected
 * mappers. Apart from the injected collaborators, calls share no state.
 */
package com.elravia.telemed.components.appointment_group.data.network

import com.elravia.telemed.apollo.AppointmentGroupCurrentAppointmentUpdateSubscription
import com.elravia.telemed.apollo.AppointmentGroupUpdateSubscription
import com.elravia.telemed.apollo.UpdateAppointmentGroupCurrentAppointmentMutation
import com.elravia.telemed.components.appointment_group.data.mapper.AppointmentGroupCurrentAppointmentUpdateMapper
import com.elravia.telemed.components.appointment_group.data.mapper.AppointmentGroupUpdateMapper
import com.elravia.telemed.components.appointment_group.data.model.CurrentAppointmentInGroupUpdateApiModel
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.AppointmentFragmentMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.appointments.data.model.AppointmentGroupApiModel
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class AppointmentGroupApi @Inject constructor(
    networkProvider: NetworkProvider,
    private val operationFactory: ApolloOperationFactory,
    private val appointmentGroupCurrentAppointmentUpdateMapper: AppointmentGroupCurrentAppointmentUpdateMapper,
    private val appointmentGroupUpdateMapper: AppointmentGroupUpdateMapper,
    private val userTypeProvider: UserTypeProvider
) : BaseApi(networkProvider), IAppointmentGroupApi {

    override fun updateAppointmentGroupCurrentAppointment(appointmentId: String): Single<AppointmentApiModel> {
        // The defer block creates the operation only when someone subscribes, not when this method
        // is called, and creates a new one on each resubscription, so a retry builds a new
        // mutation.
        return sendRequest(
            Single.defer {
                operationFactory.createMutation(
                    UpdateAppointmentGroupCurrentAppointmentMutation.builder()
                        .currentAppointmentId(appointmentId)
                        .build()
                ).map {
                    // A new mapper is built for each response, so userTypeProvider.userType is
                    // read when the result arrives, not when this class is constructed. The call
                    // chain digs the appointment fragment out of the mutation payload.
                    AppointmentFragmentMapper(userTypeProvider.userType).apply(it.updateAppointmentGroupCurrentAppointment().fragments().appointmentFragment())
                }
            }
        )
    }

    /**
     * Opens a long-lived stream for one group seen by one user, and turns each pushed event into a
     * CurrentAppointmentInGroupUpdateApiModel.
     */
    override fun appointmentGroupCurrentAppointmentUpdate(
        userId: String,
        groupId: String
    ): Flowable<CurrentAppointmentInGroupUpdateApiModel> {
        return sendRequest(
            Flowable.defer {
                // This also sits inside defer, so the subscription operation is created per
                // subscriber rather than once per call.
                operationFactory.createSubscription(
                    AppointmentGroupCurrentAppointmentUpdateSubscription.builder()
                        .userId(userId)
                        .groupId(groupId)
                        .build()
                ).map {
                    appointmentGroupCurrentAppointmentUpdateMapper.map(it)
                }
            }
        )
    }

    /**
     * Unlike the method above, this covers several groups in one subscription. The groupIds list
     * goes to the builder as given, with no check for an empty list or duplicates.
     */
    override fun flowAppointmentGroupUpdate(userId: String, groupIds: List<String>): Flowable<AppointmentGroupApiModel> {
        return sendRequest(
            Flowable.defer {
                operationFactory.createSubscription(
                    AppointmentGroupUpdateSubscription.builder()
                        .userId(userId)
                        .groupIds(groupIds)
                        .build()
                ).map {
                    // Each pushed event becomes one AppointmentGroupApiModel, so one emission
                    // describes one group's new state.
                    appointmentGroupUpdateMapper.map(it)
                }
            }
        )
    }
}
