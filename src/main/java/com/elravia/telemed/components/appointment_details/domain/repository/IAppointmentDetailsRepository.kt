/*
 * Declares the data contract for a single appointment, keyed by its id. It has Flowable streams
 * for details and file metadata, Single fetches for details and permissions, and Completable
 * assignment actions that finish without a value.
 */
package com.elravia.telemed.components.appointment_details.domain.repository

import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.core.Optional
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentDetailsRepository {
    /**
     * Wrapped in Optional so the stream can carry an absent value for the id as well as a present
     * one.
     */
    fun flowAppointmentDetails(appointmentId: String): Flowable<Optional<AppointmentDetails>>
    fun flowFileMetaData(appointmentId: String): Flowable<List<FileMetaData>>
    fun getAppointmentDetails(appointmentId: String): Single<AppointmentDetails>
    fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>>
    /**
     * Takes the assignee's user id explicitly, while assignToGroup is given only the appointment
     * id.
     */
    fun assignToMe(appointmentId: String, userId: String): Completable
    fun assignToGroup(appointmentId: String): Completable
}
