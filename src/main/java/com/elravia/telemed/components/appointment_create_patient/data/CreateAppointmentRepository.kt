/*
 * Serves the appointment-creation domain layer from the remote data store, converting API models
 * to domain models on the way out and the domain input to an API model on the way in. Each method
 * asks the factory for the remote store on every call, and the results are RxJava types that the
 * caller must subscribe to.
 */
package com.elravia.telemed.components.appointment_create_patient.data

import com.elravia.telemed.components.appointment_create_patient.data.mapper.CalendarApiModelMapper
import com.elravia.telemed.components.appointment_create_patient.data.mapper.ContractConnectionApiModelMapper
import com.elravia.telemed.components.appointment_create_patient.data.mapper.CreateAppointmentInputApiModelMapper
import com.elravia.telemed.components.appointment_create_patient.data.source.CreateAppointmentDataStoreFactory
import com.elravia.telemed.components.appointment_create_patient.domain.model.Calendar
import com.elravia.telemed.components.appointment_create_patient.domain.model.ContractConnection
import com.elravia.telemed.components.appointment_create_patient.domain.model.CreateAppointmentInput
import com.elravia.telemed.components.appointment_create_patient.domain.repository.ICreateAppointmentRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CreateAppointmentRepository @Inject constructor(
    private val dataStoreFactory: CreateAppointmentDataStoreFactory,
    private val contractConnectionApiModelMapper: ContractConnectionApiModelMapper,
    private val calendarApiModelMapper: CalendarApiModelMapper,
    private val createAppointmentInputApiModelMapper: CreateAppointmentInputApiModelMapper
) : ICreateAppointmentRepository {

    /**
     * The mapper runs only when the Single succeeds; errors from the store pass through unmapped.
     */
    override fun getContracts(): Single<ContractConnection> =
        dataStoreFactory.remoteDataStore().getContracts()
            .map { contractConnectionApiModelMapper.map(it) }

    /**
     * The contractId is forwarded unchanged, and the same success-only mapping applies.
     */
    override fun getOperationHours(contractId: Int): Single<Calendar> =
        dataStoreFactory.remoteDataStore().getOperationHours(contractId)
            .map { calendarApiModelMapper.map(it) }

    /**
     * The reverse mapping runs as soon as this method is called, not on subscription, so a mapper
     * exception is thrown here rather than delivered through onError.
     */
    override fun createAppointment(inputCreate: CreateAppointmentInput): Completable =
        dataStoreFactory.remoteDataStore()
            .createAppointment(createAppointmentInputApiModelMapper.reverse(inputCreate))
}
