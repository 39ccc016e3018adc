/*
 * Drives the account screen: it streams the signed-in user into accountViewStates, saves profile
 * edits with progress and error states, and prepares a profile picture from the camera or from a
 * picked document. takePicture posts a new local file as the camera target, showTakenPicture later
 * reads that file back, and reduceImage publishes the bitmap on showPictureLiveData. A browsed Uri
 * is first copied to local storage and then goes through the same reduceImage path. Every use case
 * is disposed in onCleared, and the user stream can be stopped earlier with stopListenUser.
 */
package com.elravia.telemed.components.account.presentation.view_model

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.file_manager.domain.interactor.CopyToLocalStorageUseCase
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponent
import com.elravia.telemed.components.user_update.domain.interactor.FlowUserUseCase
import com.elravia.telemed.components.user_update.domain.interactor.ReduceImageUseCase
import com.elravia.telemed.components.user_update.domain.interactor.UpdateUserUseCase
import com.elravia.telemed.components.user_update.domain.model.UpdatedUserFields
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.connection.exception.ApiException
import com.elravia.telemed.core.utils.FemiLogger
import org.apache.log4j.Logger
import java.io.File
import java.util.UUID
import javax.inject.Inject

class AccountViewModel @Inject constructor(
    private val sessionManager: IJwtSessionManager,
    private val copyToLocalStorageUseCase: CopyToLocalStorageUseCase,
    private val flowUserUseCase: FlowUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val reduceImageUseCase: ReduceImageUseCase) : BaseViewModel() {

    val accountViewStates = SingleLiveEvent<ViewState>()
    /**
     * Holds the last camera target file, which showTakenPicture reads, so takePicture must have
     * run first.
     */
    val takePictureLiveData = SingleLiveEvent<File>()
    val showPictureLiveData = SingleLiveEvent<PictureViewState>()
    val saveChangesViewStates = SingleLiveEvent<SaveChangesViewState>()


    /**
     * Subscribes for the session's user id, passing an empty string when none is stored. Empty
     * Optionals are skipped and errors are only logged, so the screen keeps its last state.
     */
    fun flowUser() {
        flowUserUseCase.execute(object : BaseFlowableSubscriber<Optional<User>>() {
            override fun onError(error: Throwable) {
                logger.error(error.message)
            }

            override fun onNext(data: Optional<User>) {
                if (data.isPresent) {
                    accountViewStates.postValue(ViewState.LoadAccountViewState(data.get()))
                }
            }
        }, sessionManager.userId ?: "")
    }


    /**
     * flowUser must be called again to resume updates.
     */
    fun stopListenUser() {
        flowUserUseCase.dispose()
    }

    /**
     * Posts Loading before the update starts, then Complete or one of the error states.
     */
    fun saveUser(fields: UpdatedUserFields) {
        saveChangesViewStates.postValue(SaveChangesViewState.Loading())
        updateUserUseCase.execute(
                object : BaseCompletableObserver() {
                    override fun onComplete() {
                        saveChangesViewStates.postValue(SaveChangesViewState.Complete())
                    }

                    override fun onError(error: Throwable) {
                        // An ApiException with code 913 becomes AlreadyUsedEmailError. A null
                        // code, any other code or any other error type becomes the generic Error.
                        val errorState =
                                when ((error as? ApiException)?.errorCode?.toInt()) {
                                    EMAIL_ALREADY_USED_ERROR_CODE -> SaveChangesViewState.AlreadyUsedEmailError()
                                    else -> SaveChangesViewState.Error()
                                }
                        saveChangesViewStates.postValue(errorState)
                    }
                },
                UpdateUserUseCase.Params.buildParams(fields))
    }


    /**
     * Builds a uniquely named local file whose extension comes from the platform MIME map for
     * image/jpeg, and posts it as the capture target.
     */
    fun takePicture() {
        val mime = MimeTypeMap.getSingleton()
        val extension = mime.getExtensionFromMimeType("image/jpeg")
        val profileImageFile: File = FileManagerComponent.get().fileManager()
                .getLocalFile("file_" + UUID.randomUUID().toString() + "." + extension)
        takePictureLiveData.postValue(profileImageFile)
    }

    /**
     * Returns null without reducing when no file has been posted. Because postValue delivers on
     * the main thread later, a call made straight after takePicture can still see the previous
     * file.
     */
    fun showTakenPicture(): Unit? {
        return takePictureLiveData.value?.let { reduceImage(it) }
    }

    private fun reduceImage(file: File) {
        reduceImageUseCase.execute(
                object : BaseSingleObserver<Bitmap>() {
                    override fun onSuccess(data: Bitmap) {
                        showPictureLiveData.postValue(PictureViewState.LoadedPicture(data))
                    }
                },
                ReduceImageUseCase.Params.buildParams(file))
    }

    fun removePicture() {
        showPictureLiveData.postValue(PictureViewState.Empty())
    }

    fun showBrowsedPicture(uri: Uri) {
        copyToLocalStorage(uri)
    }

    /**
     * Reduces the local copy through its path. A result without a path is dropped, and copy errors
     * are only logged.
     */
    private fun copyToLocalStorage(uri: Uri) {
        copyToLocalStorageUseCase.execute(
                object : BaseSingleObserver<Uri>() {
                    override fun onSuccess(data: Uri) {
                        data.path?.let { reduceImage(File(it)) }
                    }

                    override fun onError(error: Throwable) {
                        logger.error(error.message)
                    }
                },
                CopyToLocalStorageUseCase.Params.build(uri))
    }

    /**
     * Disposes the use cases so their callbacks stop posting after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        copyToLocalStorageUseCase.dispose()
        flowUserUseCase.dispose()
        copyToLocalStorageUseCase.dispose()
        updateUserUseCase.dispose()
        reduceImageUseCase.dispose()
    }

    sealed class ViewState {
        class LoadAccountViewState(val user: User) : ViewState()
        class UnexpectedError : ViewState()
    }

    sealed class PictureViewState {
        class Empty : PictureViewState()
        class LoadedPicture(val bitmap: Bitmap) : PictureViewState()
        class Error : PictureViewState()
    }

    sealed class SaveChangesViewState {
        class Loading : SaveChangesViewState()
        class Complete : SaveChangesViewState()
        class AlreadyUsedEmailError : SaveChangesViewState()
        class Error : SaveChangesViewState()
    }

    companion object {
        private val logger: Logger = FemiLogger.getLogger(AccountViewModel::class.java)

        internal const val EMAIL_ALREADY_USED_ERROR_CODE = 913
    }
}
