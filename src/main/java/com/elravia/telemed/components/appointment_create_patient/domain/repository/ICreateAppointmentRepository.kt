/*
 * Declares the data contract for booking an appointment: creating one completes as an Rx
 * Completable, while the contract list and a contract's operation hours each arrive once as an Rx
 * Single.
 */
package com.elravia.telemed.components.appointment_create_patient.domain.repository

import com.elravia.telemed.components.appointment_create_patient.domain.model.Calendar
import com.elravia.telemed.components.appointment_create_patient.domain.model.ContractConnection
import com.elravia.telemed.components.appointment_create_patient.domain.model.CreateAppointmentInput

import io.reactivex.Completable
import io.reactivex.Single

interface ICreateAppointmentRepository {
    fun createAppointment(inputCreate: CreateAppointmentInput): Completable

    fun getContracts(): Single<ContractConnection>

    fun getOperationHours(contractId: Int): Single<Calendar>
}
