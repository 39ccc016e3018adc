/*
 * Defines the appointment-details cache: one-shot Single reads, Flowable streams that follow
 * database changes, and blocking writes for summaries and prescriptions. Everything is keyed by
 * appointment id except the update and delete methods.
 */
package com.elravia.telemed.components.appointment_details.data.cache

import com.elravia.telemed.components.appointment_details.data.model.AppointmentDetailsApiModel
import com.elravia.telemed.components.appointment_details.data.model.PrescriptionsInfoApiModel
import com.elravia.telemed.components.appointment_details.data.model.SummaryInfoApiModel
import com.elravia.telemed.components.appointments.data.cache.entity.PrescriptionEntity
import com.elravia.telemed.components.appointments.data.cache.entity.SummaryEntity
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.appointments.data.model.RoleResourcesApiModel
import com.elravia.telemed.core.Optional
import io.reactivex.Flowable
import io.reactivex.Single

interface IAppointmentDetailsCache {

    fun getPermissions(appointmentId: String): Single<List<RoleResourcesApiModel>>

    fun getAppointmentDetails(appointmentId: String): Single<AppointmentDetailsApiModel>

    /**
     * Emits the details again, wrapped in Optional, each time the underlying tables change.
     */
    fun flowAppointmentDetails(appointmentId: String): Flowable<Optional<AppointmentDetailsApiModel>>

    fun flowFileMetaData(appointmentId: String): Flowable<List<FileMetaDataApiModel>>

    fun getSummaryInfo(appointmentId: String): Single<SummaryInfoApiModel>

    /**
     * Stores the summaries and links each one to appId; updateSummaryEntities stores them without
     * links.
     */
    fun saveSummaryEntities(appId: String, summaryEntities: List<SummaryEntity>)

    fun updateSummaryEntities(summaryEntities: List<SummaryEntity>)

    fun getPrescriptionsInfo(appointmentId: String): Single<PrescriptionsInfoApiModel>

    fun savePrescriptionsEntities(appId: String, prescriptionsEntities: List<PrescriptionEntity>)

    fun updatePrescriptionsEntities(prescriptionsEntities: List<PrescriptionEntity>)

    /**
     * Removes both the prescription row and its appointment link for this id.
     */
    fun deletePrescriptionEntity(id: Int)

}
