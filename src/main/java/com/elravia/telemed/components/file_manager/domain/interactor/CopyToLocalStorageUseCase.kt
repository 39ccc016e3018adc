/*
 * Copies a content Uri into local storage after checking its type. The resolver's MIME type is
 * first validated against supportedMediaTypes. That type is then used to fetch a size limit from
 * the repository, and the limit and the Uri go to the file manager, whose Single yields the local
 * Uri. The executor and IO scheduler are only passed on to the SingleUseCase base.
 */
package com.elravia.telemed.components.file_manager.domain.interactor

import android.content.ContentResolver
import android.net.Uri

import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.constant.DEFAULT_MIME_TYPE
import com.elravia.telemed.components.file_manager.domain.constant.supportedMediaTypes
import com.elravia.telemed.components.file_manager.domain.exception.WrongMediaTypeException
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class CopyToLocalStorageUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: IOWorkThreadScheduler,
        @Repository
        private val fileManagerRepository: IFileManagerRepository,
        private val contentResolver: ContentResolver,
        private val fileManager: IFileManager) : SingleUseCase<Uri, CopyToLocalStorageUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The steps run in order, each starting only after the previous one succeeds, so an
     * unsupported type emits WrongMediaTypeException before any repository or copy call happens.
     */
    override fun buildUseCaseObservable(params: Params): Single<Uri> {
        return Single
                .fromCallable<String> {
                    val mimeType = mimeType(params.uri)
                    if (!supportedMediaTypes.contains(mimeType)) {
                        throw WrongMediaTypeException()
                    }
                    mimeType
                }
                .flatMap { fileManagerRepository.getUploadFileSizeLimits(it) }
                .flatMap { fileManager.copyToLocalStorage(params.uri, it) }
    }

    /**
     * A null type from the resolver becomes application/octet-stream, which supportedMediaTypes
     * lacks, so such Uris are rejected.
     */
    private fun mimeType(uri: Uri): String {
        return contentResolver.getType(uri) ?: DEFAULT_MIME_TYPE
    }

    /**
     * The constructor is private, so instances come only from build.
     */
    class Params private constructor(val uri: Uri) {

        companion object {

            fun build(uri: Uri): CopyToLocalStorageUseCase.Params {
                return Params(uri)
            }
        }
    }
}
