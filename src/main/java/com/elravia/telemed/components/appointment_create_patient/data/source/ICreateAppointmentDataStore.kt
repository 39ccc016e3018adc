/*
 * Data-source contract for appointment creation that mirrors ICreateAppointmentApi method for
 * method, so a store can delegate straight to the API. The factory hands out an implementation of
 * it.
 */
package com.elravia.telemed.components.appointment_create_patient.data.source

import com.elravia.telemed.components.appointment_create_patient.data.model.CalendarApiModel
import com.elravia.telemed.components.appointment_create_patient.data.model.ContractConnectionApiModel
import com.elravia.telemed.components.appointment_create_patient.data.model.CreateAppointmentInputApiModel
import io.reactivex.Completable
import io.reactivex.Single

interface ICreateAppointmentDataStore {
    fun getContracts(): Single<ContractConnectionApiModel>
    fun getOperationHours(contractId: Int): Single<CalendarApiModel>
    fun createAppointment(inputCreate: CreateAppointmentInputApiModel): Completable
}
