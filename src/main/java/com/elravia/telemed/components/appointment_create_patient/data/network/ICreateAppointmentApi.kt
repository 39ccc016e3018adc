/*
 * Network contract for patient appointment creation. Two reads each emit one mapped model, and one
 * write only signals completion or an error.
 */
package com.elravia.telemed.components.appointment_create_patient.data.network

import com.elravia.telemed.components.appointment_create_patient.data.model.CalendarApiModel
import com.elravia.telemed.components.appointment_create_patient.data.model.ContractConnectionApiModel
import com.elravia.telemed.components.appointment_create_patient.data.model.CreateAppointmentInputApiModel
import io.reactivex.Completable
import io.reactivex.Single

interface ICreateAppointmentApi {

    fun getContracts(): Single<ContractConnectionApiModel>

    /**
     * contractId chooses whose weekly operation hours are returned.
     */
    fun getOperationHours(contractId: Int): Single<CalendarApiModel>

    fun createAppointment(inputCreate: CreateAppointmentInputApiModel): Completable
}
