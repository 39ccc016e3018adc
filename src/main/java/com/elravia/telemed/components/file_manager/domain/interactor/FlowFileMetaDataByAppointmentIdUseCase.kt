/*
 * Exposes the repository's stream of file metadata lists for one appointment as a FlowableUseCase.
 * The appointment id is passed straight through, and no filtering or mapping is added. The
 * executor and IO scheduler are handed to the base class.
 */
package com.elravia.telemed.components.file_manager.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowFileMetaDataByAppointmentIdUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                                 scheduler: IOWorkThreadScheduler,
                                                                 @Repository
                                                                 private val fileManagerRepository: IFileManagerRepository) : FlowableUseCase<List<FileMetaData>, FlowFileMetaDataByAppointmentIdUseCase.Params>(workThreadExecutor, scheduler) {
    /**
     * Each list the repository emits is forwarded unchanged.
     */
    override fun buildUseCaseObservable(params: FlowFileMetaDataByAppointmentIdUseCase.Params): Flowable<List<FileMetaData>> {
        return fileManagerRepository.flowFileMetaDataByAppointmentId(params.appointmentId)
    }

    /**
     * Instances come only from flow(appointmentId), since the constructor is private; the id is
     * passed on as given, with no check for empty strings.
     */
    class Params private constructor(val appointmentId: String) {

        companion object {

            fun flow(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }
}
