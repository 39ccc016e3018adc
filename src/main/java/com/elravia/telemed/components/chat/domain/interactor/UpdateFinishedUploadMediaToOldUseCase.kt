/*
 * Marks every upload record that has reached FINISHED as no longer new. It reads all upload files
 * from the repository, copies the finished ones with isNew set to false, and writes that list back
 * in one saveUploadFiles call.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

class UpdateFinishedUploadMediaToOldUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @param:Repository private val repository: IFileManagerRepository
) : CompletableUseCase<UpdateFinishedUploadMediaToOldUseCase.Params>(
    workThreadExecutor,
    ioJobSchedulerIO
) {

    override fun buildUseCaseObservable(params: Params): Completable {
        return repository.getAllUploadFiles()
            .map {
                // Only FINISHED records pass, so pending or other states are left out of the save;
                // with none finished, an empty list is still saved.
                return@map it.filter {
                    listOf(FileLoadStateEnum.FINISHED).contains(it.fileLoadStateEnum)
                }.map {
                    // copy keeps every other field, changing only the new flag.
                    it.copy(isNew = false)
                }
            }.flatMapCompletable(repository::saveUploadFiles)
    }

    /**
     * Params carries no data; the private constructor leaves update() as the only way to build
     * one.
     */
    class Params private constructor() {
        companion object {
            fun update(): Params {
                return Params()
            }
        }
    }
}
