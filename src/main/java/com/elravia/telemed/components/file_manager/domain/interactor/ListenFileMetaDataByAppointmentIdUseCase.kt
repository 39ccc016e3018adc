/*
 * Exposes the repository's listenFileMetaDataByAppointmentId stream for one appointment. It emits
 * single FileMetaData items rather than the lists emitted by
 * FlowFileMetaDataByAppointmentIdUseCase. Unlike the other use cases here, the params type is the
 * raw appointment id string, so there is no Params wrapper.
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

class ListenFileMetaDataByAppointmentIdUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                                   scheduler: IOWorkThreadScheduler,
                                                                   @Repository
                                                                   private val fileManagerRepository: IFileManagerRepository) : FlowableUseCase<FileMetaData, String>(workThreadExecutor, scheduler) {
    /**
     * params is the appointment id and is forwarded without validation.
     */
    override fun buildUseCaseObservable(params: String): Flowable<FileMetaData> {
        return fileManagerRepository.listenFileMetaDataByAppointmentId(params)
    }
}
