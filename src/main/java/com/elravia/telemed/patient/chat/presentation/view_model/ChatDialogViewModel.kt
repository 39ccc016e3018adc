/*
 * Runs the media and attachment steps of a chat dialog: it fetches media info for a file metadata
 * id, checks upload limits for a chosen uri and copies a uri into local storage. Each step runs
 * its own use case and posts a DataViewState to its own holder. Media info goes to a plain
 * MutableLiveData, while limit checks and copies are posted to SingleLiveEvent2 holders. All three
 * use cases are disposed when the ViewModel is cleared.
 */
package com.elravia.telemed.patient.chat.presentation.view_model

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.file_manager.domain.interactor.CopyToLocalStorageUseCase
import com.elravia.telemed.components.file_manager.domain.interactor.GetUploadLimitsUseCase
import com.elravia.telemed.components.utils.SingleLiveEvent2
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.patient.chat.domen.interactor.GetMediaInfoByFileMetaDataIdUseCase
import com.elravia.telemed.patient.chat.presentation.model.MediaInfoModel

import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

class ChatDialogViewModel @Inject constructor(
        private val getMediaInfoByFileMetaDataIdUseCase: GetMediaInfoByFileMetaDataIdUseCase,
        private val getUploadLimitsUseCase: GetUploadLimitsUseCase,
        private val copyToLocalStorageUseCase: CopyToLocalStorageUseCase
) : ViewModel() {

    val mediaInfoViewState: MutableLiveData<DataViewState<MediaInfoModel>> = MutableLiveData()

    val getUploadLimitsViewState: SingleLiveEvent2<DataViewState<Uri>> = SingleLiveEvent2()

    val copyToLocalStorageViewState: SingleLiveEvent2<DataViewState<Uri>> = SingleLiveEvent2()

    /**
     * The use case is not disposed before execute, so an earlier request may still post after a
     * later one.
     */
    fun getMediaInfoByFileMetaDataId(fileMetaDataId: Int) {
        getMediaInfoByFileMetaDataIdUseCase.execute(
                object : BaseSingleObserver<MediaInfoModel>() {
                    override fun onSuccess(data: MediaInfoModel) {
                        mediaInfoViewState.postValue(DataViewState.Data(data))
                    }

                    override fun onError(error: Throwable) {
                        // The last media info received is passed along with the error, so the view
                        // can keep showing it.
                        mediaInfoViewState.postValue(DataViewState.Error(error, mediaInfoViewState.value?.data))
                    }
                },
                GetMediaInfoByFileMetaDataIdUseCase.Params.get(fileMetaDataId))
    }

    /**
     * Disposes nothing before running, unlike copyToLocalStorage.
     */
    fun checkUploadLimits(uri: Uri) {
        getUploadLimitsUseCase.execute(object : DisposableSingleObserver<Long>() {
            override fun onSuccess(maxUploadSize: Long) {
                // The event carries the uri that was checked rather than maxUploadSize, so the
                // observer gets back the file it asked about.
                getUploadLimitsViewState.postValue(DataViewState.Data(uri))
            }

            override fun onError(error: Throwable) {
                // Only this failure path logs; the error is then posted without any earlier data.
                logger.error("Error while fetching max upload file size", error)
                getUploadLimitsViewState.postValue(DataViewState.Error(error))
            }

        }, GetUploadLimitsUseCase.Params.get(uri))
    }

    fun copyToLocalStorage(fromUri: Uri) {
        // Only the latest copy request is kept running; an earlier one is disposed before the new
        // one starts.
        copyToLocalStorageUseCase.dispose()
        copyToLocalStorageUseCase.execute(
                object : BaseSingleObserver<Uri>() {
                    override fun onError(error: Throwable) {
                        copyToLocalStorageViewState.postValue(DataViewState.Error(error))
                    }

                    override fun onSuccess(data: Uri) {
                        // Data holds the uri returned by the copy, which is not the fromUri that
                        // was passed in.
                        copyToLocalStorageViewState.postValue(DataViewState.Data(data))
                    }
                },
                CopyToLocalStorageUseCase.Params.build(fromUri))
    }

    /**
     * The use cases are disposed before super.onCleared, so their callbacks stop before the base
     * class clears its own state.
     */
    override fun onCleared() {
        getMediaInfoByFileMetaDataIdUseCase.dispose()
        getUploadLimitsUseCase.dispose()
        copyToLocalStorageUseCase.dispose()
        super.onCleared()
    }

    /**
     * One logger, kept in the companion object, is shared by every instance of this ViewModel.
     */
    companion object {
        private val logger = FemiLogger.getLogger(ChatDialogViewModel::class.java)
    }
}
