/*
 * Turns close and cancel requests into an UpdateAppointmentMutation that sets the appointment's
 * status, and sends it through BaseApi.sendRequest. Closing picks COMPLETED or COULD_NOT_CONNECT
 * from the reason constant, while canceling always sets CANCELED. Each response is mapped to an
 * AppointmentApiModel by an UpdateAppointmentMapper built with the user type current at call time.
 */
package com.elravia.telemed.components.appointment_close.network

import com.elravia.telemed.apollo.UpdateAppointmentMutation
import com.elravia.telemed.apollo.type.AppointmentStatus
import com.elravia.telemed.apollo.type.UpdateAppointmentInput
import com.elravia.telemed.components.appointment_close.domain.model.AppointmentCloseReason
import com.elravia.telemed.components.appointments.data.mapper.graph_ql_mapper.UpdateAppointmentMapper
import com.elravia.telemed.components.appointments.data.model.AppointmentApiModel
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Single

import javax.inject.Inject

/**
 * NetworkProvider goes only to BaseApi; the operation factory wraps mutations and the user type
 * provider feeds the response mapper.
 */
class AppointmentCloseApi @Inject constructor(
    networkProvider: NetworkProvider,
    private val operationFactory: ApolloOperationFactory,
    private val userTypeProvider: UserTypeProvider,
) : BaseApi(networkProvider), IAppointmentCloseApi {
    override fun closeAppointment(
        appointmentId: String,
        @AppointmentCloseReason reason: Int
    ): Single<AppointmentApiModel> {
        // Reason 0 sends COMPLETED and reason 1 sends COULD_NOT_CONNECT; any other value, such as
        // 2, throws IllegalStateException from this call itself rather than through the returned
        // Single.
        return when (reason) {
            AppointmentCloseReason.CLOSE_REASON_COMPLETED -> {
                val input = UpdateAppointmentInput.builder()
                    .status(AppointmentStatus.COMPLETED)
                    .appointmentId(appointmentId)
                    .build()
                val mutation = UpdateAppointmentMutation(input)

                // The user type is read here, when the mapper is built, not when the response
                // arrives.
                sendRequest(operationFactory.createMutation(mutation)).map(
                    UpdateAppointmentMapper(
                        userTypeProvider.userType
                    )
                )
            }
            // Same request as the completed branch apart from the status.
            AppointmentCloseReason.CLOSE_REASON_COULD_NOT_CONNECT -> {
                val input = UpdateAppointmentInput.builder()
                    .status(AppointmentStatus.COULD_NOT_CONNECT)
                    .appointmentId(appointmentId)
                    .build()
                val mutation = UpdateAppointmentMutation(input)

                sendRequest(operationFactory.createMutation(mutation)).map(
                    UpdateAppointmentMapper(
                        userTypeProvider.userType
                    )
                )
            }
            else -> throw IllegalStateException("Close reason ($reason) is not supported")
        }
    }

    /**
     * Takes no reason and always requests CANCELED, mapped the same way as a close.
     */
    override fun cancelAppointment(appointmentId: String): Single<AppointmentApiModel> {
        val input = UpdateAppointmentInput.builder()
            .status(AppointmentStatus.CANCELED)
            .appointmentId(appointmentId)
            .build()
        val mutation = UpdateAppointmentMutation(input)
        return sendRequest(operationFactory.createMutation(mutation)).map(
            UpdateAppointmentMapper(
                userTypeProvider.userType
            )
        )
    }
}
