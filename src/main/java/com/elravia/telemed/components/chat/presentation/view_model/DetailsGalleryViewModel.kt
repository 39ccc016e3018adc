/*
 * Gives the UI a gallery item stream and a save-and-download action through LiveData.
 * flowGalleryAdapterItem subscribes FlowGalleryAdapterItemUseCase for one appointment and room,
 * and it posts each emitted list, or an error with the last known items, into
 * galleryAdapterItemViewState. The use case's dispose is called before every new execute and again
 * in onCleared. A separate previous-items state holds whatever list the caller stores, and
 * galleryItems and prevGalleryItems read the current data of each state, with an empty list as the
 * fallback.
 */
package com.elravia.telemed.components.chat.presentation.view_model

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.chat.domain.interactor.FlowGalleryAdapterItemUseCase
import com.elravia.telemed.components.chat.domain.interactor.SaveAndDownloadMediaUseCase
import com.elravia.telemed.components.chat.presentation.model.GalleryItemModel
import com.elravia.telemed.components.utils.SingleLiveEvent2
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.CompleteViewState
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import javax.inject.Inject

class DetailsGalleryViewModel @Inject constructor(
    private val flowGalleryAdapterItemUseCase : FlowGalleryAdapterItemUseCase,
    private val saveAndDownloadMediaUseCase: SaveAndDownloadMediaUseCase
    ) : ViewModel() {

    val galleryAdapterItemViewState = MutableLiveData<DataViewState<List<GalleryItemModel>>>()
    val saveAndDownloadMediaViewState = SingleLiveEvent2<CompleteViewState>()

    /**
     * Private; it is written only through postPrevGalleryItems and read through prevGalleryItems.
     */
    private val prevGalleryAdapterItemViewState = MutableLiveData<DataViewState<List<GalleryItemModel>>>()

    /**
     * Empty when nothing has been posted yet or when the current state carries no data.
     */
    val galleryItems: List<GalleryItemModel>
        get() = galleryAdapterItemViewState.value?.data ?: emptyList()

    val prevGalleryItems: List<GalleryItemModel>
        get() = prevGalleryAdapterItemViewState.value?.data ?: emptyList()

    override fun onCleared() {
        super.onCleared()

        flowGalleryAdapterItemUseCase.dispose()
    }

    fun postPrevGalleryItems(galleryItems: List<GalleryItemModel>) {
        // postValue is applied later on the main thread, so prevGalleryItems can still return the
        // old list right after this call.
        prevGalleryAdapterItemViewState.postValue(DataViewState.Data(galleryItems))
    }

    fun flowGalleryAdapterItem(appointmentId :String,roomId: String) {

        val flowGalleryCaptionSubscriber : BaseFlowableSubscriber<List<GalleryItemModel>> = object : BaseFlowableSubscriber<List<GalleryItemModel>>(){
            override fun onNext(data: List<GalleryItemModel>) {
                galleryAdapterItemViewState.postValue(DataViewState.Data(data))
            }

            override fun onError(error: Throwable) {
                // Keep the last known items alongside the error
                galleryAdapterItemViewState.postValue(
                    DataViewState.Error(error, galleryAdapterItemViewState.value?.data ?: emptyList())
                )
            }


        }

        // dispose runs before every execute, so moving to another appointment or room does not
        // leave the previous stream posting into galleryAdapterItemViewState.
        flowGalleryAdapterItemUseCase.dispose()
        flowGalleryAdapterItemUseCase.execute(
            flowGalleryCaptionSubscriber,
            FlowGalleryAdapterItemUseCase.Params.flow(appointmentId, roomId)
        )
    }

    fun saveAndDownloadFile(fileMetaDataId : Int, fileUri : Uri, downloadRoute:String) {

        // Each call starts its own execution, and its outcome arrives in
        // saveAndDownloadMediaViewState as Complete or as Error with the throwable.
        saveAndDownloadMediaUseCase.execute(object:BaseCompletableObserver(){
            override fun onComplete() {
                saveAndDownloadMediaViewState.postValue(CompleteViewState.Complete())
            }

            override fun onError(error: Throwable) {
              saveAndDownloadMediaViewState.postValue(CompleteViewState.Error(error))
            }
        }, SaveAndDownloadMediaUseCase.Params.saveAndDownload(fileMetaDataId, fileUri,downloadRoute))
    }
}
