/*
 * Shared contract for the local and remote appointment-details stores. Reads return Single for a
 * one-off value or Flowable for ongoing updates, and the writes return Completable. Neither store
 * implements all six methods; the rest throw.
 */
package com.elravia.telemed.components.appointment_details.data.source

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsApiModel
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.core.Optional

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentDetailsDataStore {
    fun getAppointmentDetails(id: String): Single<AppointmentDetailsApiModel>

    /**
     * Wrapped in Optional because RxJava 2 streams cannot emit null, so absent details arrive as
     * an empty Optional instead.
     */
    fun flowAppointmentDetails(id: String): Flowable<Optional<AppointmentDetailsApiModel>>

    fun flowFileMetaData(appointmentId: String): Flowable<List<FileMetaDataApiModel>>

    fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>>

    fun assignToMe(appointmentId: String, userId: String): Completable

    fun assignToGroup(appointmentId: String): Completable
}
