/*
 * Remote data store that forwards each call unchanged to the API injected under the Api qualifier.
 * It adds no caching, mapping or error handling of its own, so whatever the API's Single or
 * Completable emits or throws reaches callers directly.
 */
package com.elravia.telemed.components.appointment_create_patient.data.source

import com.elravia.telemed.components.appointment_create_patient.data.model.CalendarApiModel
import com.elravia.telemed.components.appointment_create_patient.data.model.ContractConnectionApiModel
import com.elravia.telemed.components.appointment_create_patient.data.model.CreateAppointmentInputApiModel
import com.elravia.telemed.components.appointment_create_patient.data.network.ICreateAppointmentApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CreateAppointmentRemoteDataStore @Inject constructor(
    @Api private val api: ICreateAppointmentApi
) : ICreateAppointmentDataStore {

    override fun getContracts(): Single<ContractConnectionApiModel> {
        return api.getContracts()
    }

    override fun getOperationHours(contractId: Int): Single<CalendarApiModel> {
        return api.getOperationHours(contractId)
    }

    /**
     * The Completable returned by the API is passed through as is, including its errors.
     */
    override fun createAppointment(inputCreate: CreateAppointmentInputApiModel): Completable = api.createAppointment(inputCreate)
}
