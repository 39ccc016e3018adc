/*
 * Streams the list of file metadata for an appointment id straight from the repository, as a
 * Flowable use case. The String parameter is the appointment id itself, with no Params wrapper.
 * Unlike most of the use cases beside it, this class is not open, so it cannot be subclassed.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor

import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository
import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowFileMetaDataUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentRepository: IAppointmentDetailsRepository
) : FlowableUseCase<List<FileMetaData>, String>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: String): Flowable<List<FileMetaData>> {
        return appointmentRepository.flowFileMetaData(params)
    }
}
