/*
 * Adapts the network API to the data store contract on the remote side: the one-shot fetch and the
 * websocket stream pass the ids straight to the injected API. The cache operations, which read
 * local estimates, update them and stream local ids, throw IllegalStateException when called. This
 * store serves only network reads.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.source

import com.elravia.telemed.components.appointment_estimated_time.data.model.AppointmentEstimatedTimeApiModel
import com.elravia.telemed.components.appointment_estimated_time.data.network.IAppointmentEstimatedTimeApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class AppointmentEstimatedTimeRemoteDataStore @Inject constructor(@Api private val api: IAppointmentEstimatedTimeApi) : IAppointmentEstimatedTimeDataStore {

    override fun getAppointmentsEstimatedTime(appointmentsIds: List<String>): Single<List<AppointmentEstimatedTimeApiModel>> =
            api.getAppointmentsEstimatedTime(appointmentsIds)

    /**
     * The API's subscription method answers this websocket method, so whatever transport the
     * operation factory uses for subscriptions carries this stream.
     */
    override fun flowAppointmentsEstimatedTimeWebSocket(appointmentsIds: List<String>): Flowable<List<AppointmentEstimatedTimeApiModel>> =
            api.flowAppointmentsEstimatedTime(appointmentsIds)

    /**
     * The exception is thrown by the call itself rather than delivered as an Rx error, so a caller
     * that chains on the result sees it synchronously.
     */
    override fun flowAppointmentsEstimatedTimeLocal(): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun updateAppointmentsEstimatedTime(appointmentEstimatedTimeApiModels: List<AppointmentEstimatedTimeApiModel>): Nothing {
        throw IllegalStateException("Unsupported operation")
    }

    override fun flowLocalAppointmentsIds(): Nothing {
        throw IllegalStateException("Unsupported operation")
    }
}
