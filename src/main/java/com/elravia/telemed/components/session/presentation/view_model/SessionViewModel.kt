/*
 * Runs three session-permission use cases and turns each result into LiveData state for the UI.
 * Each public method starts one use case with an observer. On success the observer posts to the
 * matching LiveData; on failure it only logs. onCleared disposes all three use cases when the
 * ViewModel is cleared.
 */
package com.elravia.telemed.components.session.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.session.domain.interactor.DownloadSessionPermissionsUseCase
import com.elravia.telemed.components.session.domain.interactor.GetDynamicPermissionsUseCase
import com.elravia.telemed.components.session.domain.interactor.GetSessionPermissionsUseCase
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.CompleteViewState
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject

class SessionViewModel @Inject constructor(
  private val downloadSessionPermissionsUseCase: DownloadSessionPermissionsUseCase,
  private val getSessionPermissionsUseCase: GetSessionPermissionsUseCase,
  private val getDynamicPermissionsUseCase: GetDynamicPermissionsUseCase
) : ViewModel() {
    private val logger = FemiLogger.getLogger(SessionViewModel::class.java)

    /**
     * The session and download states are SingleLiveEvent. The dynamic state is a plain
     * MutableLiveData, which keeps its last value for any observer that subscribes later.
     */
    val sessionPermissionViewState = SingleLiveEvent<DataViewState<List<RoleResource>>>()
    val downloadPermissionViewState = SingleLiveEvent<CompleteViewState>()
    val dynamicPermissionViewState = MutableLiveData<DataViewState<List<RoleResource>>>()

    fun getSessionPermissions() {
        getSessionPermissionsUseCase.execute(object : BaseSingleObserver<List<RoleResource>>() {
            override fun onSuccess(data: List<RoleResource>) {
                // postValue can be called from any thread, while setValue requires the main
                // thread, so it suits a use-case callback.
                sessionPermissionViewState.postValue(DataViewState.Data(data))
            }

            // Failures post no view state, so observers of sessionPermissionViewState receive
            // nothing and keep their previous state.
            override fun onError(error: Throwable) {
                logger.error("error on retrieve permissions")
            }
        }, Unit)
    }

    fun getDynamicPermissions() {
        getDynamicPermissionsUseCase.invoke(object : BaseSingleObserver<List<RoleResource>>() {
            override fun onSuccess(data: List<RoleResource>) {
                dynamicPermissionViewState.postValue(DataViewState.Data(data))
            }

            override fun onError(error: Throwable) {
                // Unlike getSessionPermissions, this logs the error itself. As there,
                // dynamicPermissionViewState is left unchanged.
                logger.error("error on retrieve permissions: $error")
            }
        }, Unit)
    }

    fun downloadSessionPermissions() {
        downloadSessionPermissionsUseCase.execute(object : BaseCompletableObserver() {
            override fun onComplete() {
                // Posts a bare completion signal with no payload. To get the downloaded
                // permissions, call getSessionPermissions or getDynamicPermissions afterwards.
                downloadPermissionViewState.postValue(CompleteViewState.Complete())
                logger.info("load session permissions")
            }

            override fun onError(error: Throwable) {
                // A failed download posts nothing, so observers of downloadPermissionViewState
                // never see a completion.
                logger.error("error on load permissions: $error")
            }
        }, Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // Each use case gets its dispose call here, when the ViewModel is cleared, ending any work
        // still running for this ViewModel.
        downloadSessionPermissionsUseCase.dispose()
        getSessionPermissionsUseCase.dispose()
        getDynamicPermissionsUseCase.dispose()
    }
}
