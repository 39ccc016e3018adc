/*
 * Forwards the two assignment writes to the appointment-details API and refuses every read.
 * assignToMe and assignToGroup return the API's Completable unchanged, so subscribing is what
 * sends the request, and failures arrive as that Completable's error.
 */
package com.elravia.telemed.components.appointment_details.data.source

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsApiModel
import com.elravia.telemed.components.appointment_details.data.network.IAppointmentDetailsApi
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.core.Optional

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class AppointmentDetailsRemoteDataStore @Inject constructor(
    private val api: IAppointmentDetailsApi
) : IAppointmentDetailsDataStore {

    /**
     * All four reads throw IllegalStateException on the call itself, before any stream exists. The
     * local store serves these reads from cache.
     */
    override fun getAppointmentDetails(id: String): Single<AppointmentDetailsApiModel> {
        error("Operation not supported")
    }

    override fun flowAppointmentDetails(id: String): Flowable<Optional<AppointmentDetailsApiModel>> {
        error("Operation not supported")
    }

    override fun flowFileMetaData(appointmentId: String): Flowable<List<FileMetaDataApiModel>> {
        error("Operation not supported")
    }

    override fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>> {
        error("Operation not supported")
    }

    override fun assignToMe(
        appointmentId: String,
        userId: String
    ): Completable {
        // The user id is passed through unchecked, and this class adds no retry, scheduling or
        // mapping of its own.
        return api.assignToMe(appointmentId, userId)
    }

    override fun assignToGroup(appointmentId: String): Completable {
        return api.assignToGroup(appointmentId)
    }
}
