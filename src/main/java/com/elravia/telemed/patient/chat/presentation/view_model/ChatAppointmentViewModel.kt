/*
 * Holds the appointment and translation state for a chat screen and feeds it to observers through
 * LiveData. On creation it reloads the appointment whose id was kept in the SavedStateHandle. A
 * successful load writes the id back there, and a failed one removes it. Every mapped appointment,
 * from a one-shot load or from the listen stream, goes to appointmentUpdateViewState; only
 * one-shot loads drive the Loading, Data and Error states of appointmentViewState. Translations
 * follow the same load pattern in their own LiveData, and all three use cases are disposed when
 * the ViewModel is cleared.
 */
package com.elravia.telemed.patient.chat.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_crud.domain.interactor.ListenAppointmentByIdUseCase
import com.elravia.telemed.components.appointment_crud.domain.interactor.LoadAppointmentUseCase
import com.elravia.telemed.components.appointment_crud.presentation.mapper.AppointmentMapper
import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.translation.domain.interactor.LoadTranslationUseCase
import com.elravia.telemed.components.translation.domain.model.Translation
import com.elravia.telemed.components.translation.presentation.mapper.TranslationMapper
import com.elravia.telemed.components.translation.presentation.model.TranslationModel
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ChatAppointmentViewModel @AssistedInject constructor(
        @Assisted private val savedStateHandle: SavedStateHandle,
        private val listenAppointmentByIdUseCase: ListenAppointmentByIdUseCase,
        private val loadAppointmentUseCase: LoadAppointmentUseCase,
        private val loadTranslationUseCase: LoadTranslationUseCase,
        private val appointmentMapper: AppointmentMapper,
        private val translationMapper: TranslationMapper) : ViewModel() {

    /**
     * Receives Loading, Data or Error only from loadAppointment; the appointment getter reads the
     * data of whichever state is current.
     */
    val appointmentViewState: MutableLiveData<LoadingDataViewState<AppointmentModel>> = MutableLiveData()
    /**
     * Carries data only, with no loading or error states, so listeners get each appointment
     * whether it came from a load or from listenAppointmentById.
     */
    val appointmentUpdateViewState: MutableLiveData<DataViewState<AppointmentModel>> = MutableLiveData()

    val appointment: AppointmentModel?
        get() = appointmentViewState.value?.data

    val translationModelViewState: MutableLiveData<LoadingDataViewState<List<TranslationModel>>> = MutableLiveData()

    val translations: List<TranslationModel>?
        get() = translationModelViewState.value?.data

    /**
     * With no "appointmentId" in saved state nothing is loaded here, and loading waits for an
     * explicit loadAppointment call.
     */
    init {
        val appointmentId = savedStateHandle.get<String>("appointmentId")
        appointmentId?.let { loadAppointment(appointmentId) }
    }

    fun loadAppointment(appointmentId: String) {
        // Captured before Loading is posted, because Loading replaces the current value the
        // appointment getter reads.
        val previousAppointment = appointment
        appointmentViewState.postValue(LoadingDataViewState.Loading())
        // Each new load disposes the use case first, so work started by an earlier call on it is
        // ended before the new request starts.
        loadAppointmentUseCase.dispose()
        loadAppointmentUseCase.execute(
                object : BaseSingleObserver<Appointment>() {
                    override fun onSuccess(data: Appointment) {
                        val appointmentData = appointmentMapper.map(data)
                        appointmentViewState.postValue(LoadingDataViewState.Data(appointmentData))
                        // The first loaded appointment also reaches the update stream, so its
                        // observers need not watch appointmentViewState as well.
                        appointmentUpdateViewState.postValue(DataViewState.Data(appointmentData))
                        // The id stored is the one on the mapped result rather than the argument,
                        // and it is the id init reloads after the state is restored.
                        savedStateHandle.set("appointmentId", appointmentData.appointmentId)
                    }

                    override fun onError(error: Throwable) {
                        // Removing the id means a recreated ViewModel does not retry this failed
                        // id in init.
                        savedStateHandle.remove<String>("appointmentId")
                        // The error carries the data held before this load started, so the screen
                        // can keep showing the last appointment.
                        appointmentViewState.postValue(LoadingDataViewState.Error(error, appointment ?: previousAppointment))
                    }

                },
                LoadAppointmentUseCase.Params.load(appointmentId)
        )
    }

    /**
     * Never started by init, so the caller must start it; each call disposes the previous stream,
     * leaving one listened id at a time. Only onNext is overridden, so stream errors never reach
     * appointmentUpdateViewState.
     */
    fun listenAppointmentById(appointmentId: String) {
        listenAppointmentByIdUseCase.dispose()
        listenAppointmentByIdUseCase.execute(
                object : BaseFlowableSubscriber<Appointment>() {
                    override fun onNext(data: Appointment) {
                        val appointmentData = appointmentMapper.map(data)
                        appointmentUpdateViewState.postValue(DataViewState.Data(appointmentData))
                    }
                },
                ListenAppointmentByIdUseCase.Params.listen(appointmentId)
        )
    }

    fun loadTranslation(key: String, serviceId: Int) {
        // Kept for the same reason as previousAppointment: the getter reads the current value,
        // which the Loading posted next replaces.
        val previousTranslations = translations
        translationModelViewState.postValue(LoadingDataViewState.Loading())
        loadTranslationUseCase.dispose()
        loadTranslationUseCase.execute(
                object : BaseSingleObserver<List<Translation>>() {
                    override fun onSuccess(data: List<Translation>) {
                        val translationModels = translationMapper.map(data)
                        translationModelViewState.postValue(LoadingDataViewState.Data(translationModels))
                    }

                    override fun onError(error: Throwable) {
                        // As with appointments, the translations held before this load are
                        // passed along with the error.
                        translationModelViewState.postValue(LoadingDataViewState.Error(error, translations ?: previousTranslations))
                    }
                },
                LoadTranslationUseCase.Params.load(key, serviceId))
    }

    /**
     * Ends the listen stream and any pending loads together, so no callback posts into LiveData
     * after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        listenAppointmentByIdUseCase.dispose()
        loadAppointmentUseCase.dispose()
        loadTranslationUseCase.dispose()
    }

    /**
     * Dagger builds this factory, and the caller supplies the SavedStateHandle that the init block
     * reads.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<ChatAppointmentViewModel> {
        override fun create(savedStateHandle: SavedStateHandle): ChatAppointmentViewModel
    }
}
