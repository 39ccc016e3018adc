/*
 * Streams the upload files for one appointment by passing its id to the repository's room-keyed
 * query, so the appointment id serves as the room id. The results are forwarded unchanged as a
 * Flowable of UploadFile lists.
 */
package com.elravia.telemed.components.file_manager.domain.interactor

import com.elravia.telemed.components.file_manager.domain.model.UploadFile
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowUploadFilesByAppointmentIdUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                                scheduler: IOWorkThreadScheduler,
                                                                @Repository
                                                                private val fileManagerRepository: IFileManagerRepository) : FlowableUseCase<List<UploadFile>, FlowUploadFilesByAppointmentIdUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: FlowUploadFilesByAppointmentIdUseCase.Params): Flowable<List<UploadFile>> {
        // No conversion happens between the two ids, so the value given to flow is exactly the
        // room key that is queried.
        return fileManagerRepository.flowUploadFilesByRoomId(params.appointmentId)
    }

    /**
     * Created only through flow, since the constructor is private.
     */
    class Params private constructor(val appointmentId: String) {

        companion object {

            fun flow(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }
}
