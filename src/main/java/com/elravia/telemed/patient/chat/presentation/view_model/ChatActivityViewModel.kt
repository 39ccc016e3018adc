/*
 * Connects the chat screen to the file use cases and turns their RxJava results into LiveData
 * states. Each public method builds a one-off observer whose callbacks post either a success state
 * (Data or Complete) or an Error state into exactly one field. It then passes that observer, with
 * Params built from the method's arguments, to the matching use case's execute. One-shot actions
 * report through SingleLiveEvent2 fields, while the metadata list and the single metadata item are
 * held in MutableLiveData. Every callback uses postValue, so results may arrive on any thread. The
 * metadata stream is disposed before each resubscription and again in onCleared.
 */
package com.elravia.telemed.patient.chat.presentation.view_model

import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.components.appointments.presentation.model.FileMetaDataModel
import com.elravia.telemed.components.chat.domain.interactor.DeleteFileMetaDataUseCase
import com.elravia.telemed.components.chat.domain.interactor.DeleteUploadMediaUseCase
import com.elravia.telemed.components.chat.domain.interactor.GetFileMetaDataUseCase
import com.elravia.telemed.components.chat.domain.interactor.RetryDownloadMediaUseCase
import com.elravia.telemed.components.chat.domain.interactor.RetryUploadMediaUseCase
import com.elravia.telemed.components.chat.domain.interactor.SaveAndDownloadMediaUseCase
import com.elravia.telemed.components.chat.domain.interactor.SaveAndUploadMediaUseCase
import com.elravia.telemed.components.chat.domain.interactor.UpdateFinishedUploadMediaToOldUseCase
import com.elravia.telemed.components.file_manager.domain.interactor.FlowFileMetaDataByAppointmentIdUseCase
import com.elravia.telemed.components.file_manager.domain.interactor.FlowUploadFilesByAppointmentIdUseCase
import com.elravia.telemed.components.file_manager.presentation.mapper.FileMetaDataMapper
import com.elravia.telemed.components.utils.SingleLiveEvent2
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.CompleteViewState
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.patient.chat.domen.interactor.UpdateFileMetaDataCommentByIdUseCase

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber

import javax.inject.Inject

/**
 * The constructor receives every collaborator through javax.inject. Each use case that is executed
 * here reports to its own state field, so observers can tell the operations apart.
 */
class ChatActivityViewModel @Inject constructor(
        private val deleteFileMetaDataUseCase: DeleteFileMetaDataUseCase,
        private val deleteUploadMediaUseCase: DeleteUploadMediaUseCase,
        private val retryUploadMediaUseCase: RetryUploadMediaUseCase,
        private val retryDownloadMediaUseCase: RetryDownloadMediaUseCase,
        private val saveAndUploadMediaUseCase: SaveAndUploadMediaUseCase,
        private val saveAndDownloadMediaUseCase: SaveAndDownloadMediaUseCase,
        private val flowUploadFilesByAppointmentIdUseCase: FlowUploadFilesByAppointmentIdUseCase,
        private val flowFileMetaDataByAppointmentIdUseCase: FlowFileMetaDataByAppointmentIdUseCase,
        private val updateFileMetaDataCommentByIdUseCase: UpdateFileMetaDataCommentByIdUseCase,
        private val updateFinishedUploadMediaToOldUseCase: UpdateFinishedUploadMediaToOldUseCase,
        private val getFileMetaDataUseCase: GetFileMetaDataUseCase,
        private val fileMetaDataMapper: FileMetaDataMapper
) : ViewModel() {

    /**
     * Receives the String returned by a successful metadata delete, or the error that ended it.
     */
    val deleteFileMetaDataViewState = SingleLiveEvent2<DataViewState<String>>()

    /**
     * Completion states carry no payload, because the upload use case completes without a value.
     */
    val saveAndUploadMediaViewState = SingleLiveEvent2<CompleteViewState>()

    val saveAndDownloadMediaViewState = SingleLiveEvent2<CompleteViewState>()

    val retryUploadMediaViewState = SingleLiveEvent2<CompleteViewState>()

    val retryDownloadMediaViewState = SingleLiveEvent2<CompleteViewState>()

    /**
     * Mirrors deleteFileMetaDataViewState, but for rows identified by a Long upload id.
     */
    val deleteUploadMediaViewState = SingleLiveEvent2<DataViewState<String>>()

    val updateFileMetaDataCommentViewState = SingleLiveEvent2<CompleteViewState>()

    val updateAllUploadMediaToOldViewState = SingleLiveEvent2<CompleteViewState>()

    /**
     * Updated once per emission of the metadata flow, so a single subscription can post many lists
     * here. As a LiveData, it hands the latest list to observers that attach later.
     */
    val fileMetaDataListViewState = MutableLiveData<DataViewState<List<FileMetaDataModel>>>()

    /**
     * Written only by getFileMetaData, always with an already mapped model.
     */
    val fileMetaDataViewState = MutableLiveData<DataViewState<FileMetaDataModel>>()

    /**
     * Performs a single read of one metadata record. Only a successful result goes through
     * fileMetaDataMapper; an error is posted unchanged, with nothing mapped.
     */
    fun getFileMetaData(fileMetaDataId: Int) {
        val subscriber: DisposableSingleObserver<FileMetaData> = object : BaseSingleObserver<FileMetaData>() {

            public override fun onSuccess(data: FileMetaData) {
                val model = fileMetaDataMapper.map(data)
                fileMetaDataViewState.postValue(DataViewState.Data(model))
            }

            public override fun onError(error: Throwable) {
                fileMetaDataViewState.postValue(DataViewState.Error(error))
            }
        }

        getFileMetaDataUseCase.execute(subscriber, GetFileMetaDataUseCase.Params.get(fileMetaDataId))
    }

    /**
     * The result goes to deleteFileMetaDataViewState only. It does not touch
     * fileMetaDataListViewState, which changes only if the flow emits again.
     */
    fun deleteFileMetaData(fileMetaDataId: Int) {
        val subscriber: DisposableSingleObserver<String> = object : BaseSingleObserver<String>() {
            public override fun onSuccess(data: String) {
                deleteFileMetaDataViewState.postValue(DataViewState.Data(data))
            }

            public override fun onError(error: Throwable) {
                deleteFileMetaDataViewState.postValue(DataViewState.Error(error))
            }
        }
        deleteFileMetaDataUseCase.execute(subscriber, DeleteFileMetaDataUseCase.Params.delete(fileMetaDataId))
    }


    /**
     * Takes a Long id, unlike the Int ids used for metadata records, and reports to
     * deleteUploadMediaViewState.
     */
    fun deleteUploadFile(uploadFileId: Long) {
        val subscriber: DisposableSingleObserver<String> = object : BaseSingleObserver<String>() {
            public override fun onSuccess(data: String) {
                deleteUploadMediaViewState.postValue(DataViewState.Data(data))
            }

            public override fun onError(error: Throwable) {
                deleteUploadMediaViewState.postValue(DataViewState.Error(error))
            }
        }
        deleteUploadMediaUseCase.execute(subscriber, DeleteUploadMediaUseCase.Params.deleteUpload(uploadFileId))
    }

    /**
     * The use case is Completable, so success is reported as an empty Complete state instead of
     * carrying data.
     */
    fun retryUploadFile(uploadFileId: Long) {
        val subscriber: DisposableCompletableObserver = object : BaseCompletableObserver() {
            public override fun onComplete() {
                retryUploadMediaViewState.postValue(CompleteViewState.Complete())
            }

            override fun onError(error: Throwable) {
                retryUploadMediaViewState.postValue(CompleteViewState.Error(error))
            }
        }
        retryUploadMediaUseCase.execute(subscriber, RetryUploadMediaUseCase.Params.retryUpload(uploadFileId))
    }

    /**
     * Same pattern as retryUploadFile, but for a download id and its own state field.
     */
    fun retryDownloadFile(downloadFileId: Long) {
        val subscriber: DisposableCompletableObserver = object : BaseCompletableObserver() {
            public override fun onComplete() {
                retryDownloadMediaViewState.postValue(CompleteViewState.Complete())
            }

            override fun onError(error: Throwable) {
                retryDownloadMediaViewState.postValue(CompleteViewState.Error(error))
            }
        }
        retryDownloadMediaUseCase.execute(subscriber, RetryDownloadMediaUseCase.Params.retryDownload(downloadFileId))
    }

    /**
     * All four arguments go into Params.saveAndUpload in this order. The observer learns only
     * whether the whole operation completed or failed.
     */
    fun saveAndUploadFile(appointmentId: String, roomId: String, fileUri: Uri, comment: String) {
        val subscriber: DisposableCompletableObserver = object : BaseCompletableObserver() {
            public override fun onComplete() {
                saveAndUploadMediaViewState.postValue(CompleteViewState.Complete())
            }

            override fun onError(error: Throwable) {
                saveAndUploadMediaViewState.postValue(CompleteViewState.Error(error))
            }
        }
        saveAndUploadMediaUseCase.execute(subscriber, SaveAndUploadMediaUseCase.Params.saveAndUpload(appointmentId, roomId, fileUri, comment))
    }

    /**
     * Passes the metadata id, the target Uri and downloadRoute together. Completion or failure is
     * posted to saveAndDownloadMediaViewState.
     */
    fun saveAndDownloadFile(fileMetaDataId: Int, fileUri: Uri, downloadRoute: String) {
        val subscriber: DisposableCompletableObserver = object : BaseCompletableObserver() {
            public override fun onComplete() {
                saveAndDownloadMediaViewState.postValue(CompleteViewState.Complete())
            }

            override fun onError(error: Throwable) {
                saveAndDownloadMediaViewState.postValue(CompleteViewState.Error(error))
            }
        }
        saveAndDownloadMediaUseCase.execute(subscriber, SaveAndDownloadMediaUseCase.Params.saveAndDownload(fileMetaDataId, fileUri, downloadRoute))
    }

    /**
     * Starts a long-lived subscription. Each emitted FileMetaData list is mapped to a list of
     * models before it is posted, and an error posts a single Error state.
     */
    fun flowFileMetaDataByAppointmentId(appointmentId: String) {

        val subscriber: DisposableSubscriber<List<FileMetaData>> = object : BaseFlowableSubscriber<List<FileMetaData>>() {
            public override fun onNext(data: List<FileMetaData>) {
                val list = fileMetaDataMapper.map(data)
                fileMetaDataListViewState.postValue(DataViewState.Data(list))
            }

            public override fun onError(error: Throwable) {
                fileMetaDataListViewState.postValue(DataViewState.Error(error))
            }
        }
        // The use case is disposed before the new subscriber is attached, so each call restarts
        // the stream. Without this step, a second call, for example with another appointment id,
        // could leave two subscribers posting into the same list state.
        flowFileMetaDataByAppointmentIdUseCase.dispose()

        flowFileMetaDataByAppointmentIdUseCase.execute(subscriber, FlowFileMetaDataByAppointmentIdUseCase.Params.flow(appointmentId))
    }

    /**
     * Sends the metadata id and the new comment to the use case. The outcome goes to
     * updateFileMetaDataCommentViewState, not to the metadata list.
     */
    fun updateFileMetaDataCommentById(fileMetaDataId: Int, comment: String) {
        val subscriber: DisposableCompletableObserver = object : BaseCompletableObserver() {
            public override fun onComplete() {
                updateFileMetaDataCommentViewState.postValue(CompleteViewState.Complete())
            }

            public override fun onError(error: Throwable) {
                updateFileMetaDataCommentViewState.postValue(CompleteViewState.Error(error))
            }
        }
        updateFileMetaDataCommentByIdUseCase.execute(subscriber, UpdateFileMetaDataCommentByIdUseCase.Params.update(fileMetaDataId, comment))
    }

    /**
     * Params.update() takes no arguments, so this call applies to whatever set of uploads the use
     * case selects. It does not filter by appointment or id.
     */
    fun updateAllUploadMediaToOld() {
        val subscriber: DisposableCompletableObserver = object : BaseCompletableObserver() {
            public override fun onComplete() {
                updateAllUploadMediaToOldViewState.postValue(CompleteViewState.Complete())
            }

            public override fun onError(error: Throwable) {
                updateAllUploadMediaToOldViewState.postValue(CompleteViewState.Error(error))
            }
        }
        updateFinishedUploadMediaToOldUseCase.execute(subscriber, UpdateFinishedUploadMediaToOldUseCase.Params.update())
    }

    /**
     * Disposes the two streaming use cases when the ViewModel is cleared. The one-shot use cases
     * are not disposed here.
     */
    override fun onCleared() {
        flowFileMetaDataByAppointmentIdUseCase.dispose()
        flowUploadFilesByAppointmentIdUseCase.dispose()
        // Called last, after this class's own subscriptions have been released.
        super.onCleared()
    }
}
