/*
 * Checks whether a content Uri may be uploaded and returns its size limit. The MIME type is
 * validated first, then the limit for that type is fetched from the repository, and finally the
 * file manager tests the Uri against that limit. The first two steps are the same as in
 * CopyToLocalStorageUseCase, but this class emits the limit instead of copying. It is declared
 * open, so subclasses may extend it.
 */
package com.elravia.telemed.components.file_manager.domain.interactor

import android.content.ContentResolver
import android.net.Uri

import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.constant.DEFAULT_MIME_TYPE
import com.elravia.telemed.components.file_manager.domain.constant.supportedMediaTypes
import com.elravia.telemed.components.file_manager.domain.exception.FileTooLargeException
import com.elravia.telemed.components.file_manager.domain.exception.WrongMediaTypeException
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetUploadLimitsUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: IOWorkThreadScheduler,
        @Repository
        private val fileManagerRepository: IFileManagerRepository,
        private val contentResolver: ContentResolver,
        private val fileManager: IFileManager) : SingleUseCase<Long, GetUploadLimitsUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Example: a JPEG under the limit emits the limit itself. A PDF for which checkSizeConstraint
     * returns false fails with FileTooLargeException carrying that limit. A GIF fails earlier with
     * WrongMediaTypeException and never reaches the repository.
     */
    override fun buildUseCaseObservable(params: Params): Single<Long> {
        return Single
                .fromCallable<String> {
                    val mimeType = mimeType(params.uri)
                    if (!supportedMediaTypes.contains(mimeType)) {
                        throw WrongMediaTypeException()
                    }
                    mimeType
                }
                .flatMap { fileManagerRepository.getUploadFileSizeLimits(it) }
                .flatMap { maxUploadFileSize ->
                    if (!fileManager.checkSizeConstraint(params.uri, maxUploadFileSize)) {
                        Single.error<Long>(FileTooLargeException(maxUploadFileSize))
                    } else {
                        Single.just(maxUploadFileSize)
                    }
                }
    }

    /**
     * Unknown types fall back to application/octet-stream, which the supported list lacks, so they
     * are rejected.
     */
    private fun mimeType(uri: Uri): String {
        return contentResolver.getType(uri) ?: DEFAULT_MIME_TYPE
    }

    /**
     * Obtained only through get, because the constructor is private.
     */
    class Params private constructor(val uri: Uri) {

        companion object {

            fun get(uri: Uri): Params {
                return Params(uri)
            }
        }
    }
}
