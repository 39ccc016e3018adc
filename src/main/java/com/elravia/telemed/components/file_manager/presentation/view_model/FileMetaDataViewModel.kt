/*
 * Subscribes to metadata updates for one appointment's files at a time, maps each domain
 * FileMetaData to a presentation model and publishes it as a live-data event. The subscription is
 * dropped before every resubscribe and when the ViewModel is cleared.
 */
package com.elravia.telemed.components.file_manager.presentation.view_model

import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.appointments.domain.model.FileMetaData
import com.elravia.telemed.components.appointments.presentation.model.FileMetaDataModel
import com.elravia.telemed.components.file_manager.domain.interactor.ListenFileMetaDataByAppointmentIdUseCase
import com.elravia.telemed.components.file_manager.presentation.mapper.FileMetaDataMapper
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import javax.inject.Inject

class FileMetaDataViewModel @Inject constructor(
    private val attachmentsUpdatesUseCase: ListenFileMetaDataByAppointmentIdUseCase,
    private val fileMetaDataMapper: FileMetaDataMapper
) : ViewModel() {
    val fileMetaDataUpdatesLiveData = SingleLiveEvent<FileMetaDataModel>()

    fun flowAttachmentsUpdates(appointmentId: String) {
        // Disposes any earlier subscription first, so switching from appointment A to appointment
        // B leaves only B's updates reaching the LiveData.
        attachmentsUpdatesUseCase.dispose()
        attachmentsUpdatesUseCase(object : BaseFlowableSubscriber<FileMetaData>() {
            override fun onNext(fileMetaData: FileMetaData) {
                val model = fileMetaDataMapper.map(fileMetaData)
                fileMetaDataUpdatesLiveData.postValue(model)
            }
        }, appointmentId)
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the stream when the ViewModel is destroyed, so onNext cannot post into a discarded
        // screen.
        attachmentsUpdatesUseCase.dispose()
    }
}
