/*
 * Drives the patient screen for creating an appointment. Use cases load contracts, operation hours
 * and appointment creation; the mappers turn their results into presentation models, which are
 * published on separate view-state streams. Search filtering and name validation read the list
 * last stored in servicesDataViewState, so a contract load must have delivered its value first.
 * Creating an appointment reads the contract held in selectedServiceViewState, shows loading
 * around the request, and turns known API error codes into their own failure states. Use-case
 * disposables are added to the base class subscriptions only when that set is not null.
 */
package com.elravia.telemed.components.appointment_create_patient.presentation.view_model

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.CreateAppointmentUseCase
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.GetContractsUseCase
import com.elravia.telemed.components.appointment_create_patient.domain.ineractor.GetOperationHoursUseCase
import com.elravia.telemed.components.appointment_create_patient.domain.model.Calendar
import com.elravia.telemed.components.appointment_create_patient.domain.model.ContractConnection
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.CalendarModelMapper
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.ContractConnectionModelMapper
import com.elravia.telemed.components.appointment_create_patient.presentation.mapper.UnscheduledAppointmentInputModelMapper
import com.elravia.telemed.components.appointment_create_patient.presentation.model.CalendarModel
import com.elravia.telemed.components.appointment_create_patient.presentation.model.ContractModel
import com.elravia.telemed.components.appointment_create_patient.presentation.model.CreateAppointmentInputModel
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.connection.exception.ApiException
import com.elravia.telemed.core.utils.FemiLogger
import org.apache.log4j.Logger
import javax.inject.Inject

class CreateAppointmentViewModel @Inject constructor(
        private val getContractsUseCase: GetContractsUseCase,
        private val createAppointmentUseCase: CreateAppointmentUseCase,
        private val getOperationHoursUseCase: GetOperationHoursUseCase,
        private val contractConnectionModelMapper: ContractConnectionModelMapper,
        private val unscheduledAppointmentInputModelMapper: UnscheduledAppointmentInputModelMapper,
        private val calendarModelMapper: CalendarModelMapper
) : BaseViewModel() {

    // API error codes returned when an appointment cannot be created
    private val NOT_IN_HOURS_ERROR: Long = 883
    /**
     * Compared with ApiException.errorCode in throwErrorDialog; each code has its own
     * CreateAppointmentViewState subtype.
     */
    private val CANT_CREATE_MORE_THAN_ONE_ERROR: Long = 889
    private val QUEUE_IS_FULL_ERROR: Long = 890

    val logger: Logger = FemiLogger.getLogger(CreateAppointmentViewModel::class.java)
    /**
     * Holds the full contract list, which parseServiceList, validateServiceName and
     * getContractModels treat as the source of truth.
     */
    val servicesDataViewState = SingleLiveEvent<ServicesDataViewState>()
    /**
     * Carries the list the search shows: the full list after getContracts, then whatever
     * parseServiceList matched.
     */
    val filteredServicesDataViewState = SingleLiveEvent<ServicesDataViewState>()
    val serviceValidateViewState = SingleLiveEvent<ServiceValidateViewState>()
    val createAppointmentViewState = SingleLiveEvent<CreateAppointmentViewState>()
    val selectedServiceViewState = SingleLiveEvent<SelectedServiceViewState>()
    val operationHoursViewState = SingleLiveEvent<DataViewState<CalendarModel>>()
    /**
     * Plain MutableLiveData, unlike the other streams; createAppointment sets it true before the
     * request and false on both completion and error.
     */
    val loadingViewState = MutableLiveData<LoadingViewState>()

    sealed class ServicesDataViewState {
        class ServicesDataLoadedViewState(val serviceItems: List<ContractModel>) : ServicesDataViewState()

        class ServicesDataErrorViewState(val error: Throwable) : ServicesDataViewState()
    }

    sealed class ServiceValidateViewState {
        class ServiceValidateValueViewState(val isValid: Boolean) : ServiceValidateViewState()
    }

    sealed class SelectedServiceViewState {
        class SelectedService(val contract: ContractModel) : SelectedServiceViewState()
    }

    sealed class CreateAppointmentViewState {
        class CreateSuccessAppointmentViewState : CreateAppointmentViewState()

        class CreateErrorAppointmentViewState(val error: Throwable) : CreateAppointmentViewState()

        class CreateDiscardAppointmentViewState : CreateAppointmentViewState()

        class CreateErrorMoreThanOneAppointmentViewState: CreateAppointmentViewState()

        class CreateErrorQueueIsFullAppointmentViewState: CreateAppointmentViewState()

        /**
         * Carries the contractId passed to createAppointment, so the screen can act on that same
         * contract, for example by requesting its operation hours.
         */
        class CreateErrorServiceOutOfHoursAppointmentViewState(val contractId: Int): CreateAppointmentViewState()
    }

    /**
     * Each copy goes into its own ArrayList, so the full and filtered streams never share one list
     * instance. An error is posted only to servicesDataViewState, and the filtered stream keeps
     * its last value.
     */
    fun getContracts() {
        val getContractsObserver = object : BaseSingleObserver<ContractConnection>() {
            override fun onSuccess(data: ContractConnection) {
                val contractModels = contractConnectionModelMapper.map(data).edges
                servicesDataViewState.postValue(ServicesDataViewState.ServicesDataLoadedViewState(ArrayList(contractModels)))
                filteredServicesDataViewState.postValue(ServicesDataViewState.ServicesDataLoadedViewState(ArrayList(contractModels)))
            }

            override fun onError(error: Throwable) {
                servicesDataViewState.postValue(ServicesDataViewState.ServicesDataErrorViewState(error))
            }
        }
        subscriptions?.add(getContractsUseCase.execute(getContractsObserver, Unit))
    }

    fun getOperationHours(contractId: Int) {
        // Called before every new request and again in onCleared, so this use case is reset each
        // time a contract's hours are asked for.
        getOperationHoursUseCase.dispose()
        val getOperationHoursObserver = object : BaseSingleObserver<Calendar>() {
            override fun onSuccess(data: Calendar) {
                val calendarModel = calendarModelMapper.map(data)
                operationHoursViewState.postValue(DataViewState.Data(calendarModel))
            }

            override fun onError(error: Throwable) {
                logger.error(error.toString())
                // Failures land on operationHoursViewState, so the loaded contracts stay in
                // servicesDataViewState.
                operationHoursViewState.postValue(DataViewState.Error(error))
            }

        }
        subscriptions?.add(getOperationHoursUseCase.execute(getOperationHoursObserver, GetOperationHoursUseCase.Params.load(contractId)))
    }

    /**
     * Differs from getContracts only in that the loaded list is not posted to
     * filteredServicesDataViewState.
     */
    fun getAvailableContracts() {
        val getContractsObserver = object : BaseSingleObserver<ContractConnection>() {
            override fun onSuccess(data: ContractConnection) {
                val contractModels = contractConnectionModelMapper.map(data).edges
                servicesDataViewState.postValue(ServicesDataViewState.ServicesDataLoadedViewState(ArrayList(contractModels)))
            }

            override fun onError(error: Throwable) {
                servicesDataViewState.postValue(ServicesDataViewState.ServicesDataErrorViewState(error))
            }
        }
        // The list never adds this view model as an observer, so subscriptions is null there.
        getContractsUseCase.execute(getContractsObserver, Unit).also { subscriptions?.add(it) }
    }

    /**
     * Precondition: selectedServiceViewState must already hold a SelectedService, because the cast
     * below is not a safe cast and throws otherwise. The contract id sent comes from the
     * parameter, while the conversation type comes from the selected contract.
     */
    fun createAppointment(contractId: Int) {
        loadingViewState.postValue(LoadingViewState.ShowLoading(true))


            val contractModel = (selectedServiceViewState.value as SelectedServiceViewState.SelectedService).contract
            // The input always holds one conversation type, picked by getConversationType.
            val createAppointmentInputModel = CreateAppointmentInputModel(contractId, listOf(getConversationType(contractModel.conversationTypes)))
        val createAppointmentInput = unscheduledAppointmentInputModelMapper.reverse(createAppointmentInputModel)
            val createAppointmentObserver = object : BaseCompletableObserver() {
                override fun onComplete() {
                    loadingViewState.postValue(LoadingViewState.ShowLoading(false))
                    createAppointmentViewState.postValue(CreateAppointmentViewState.CreateSuccessAppointmentViewState())
                }

                override fun onError(error: Throwable) {
                    logger.error(error.toString())
                    loadingViewState.postValue(LoadingViewState.ShowLoading(false))
                    // Loading is hidden before the error state is posted, the same order as on
                    // success.
                    throwErrorDialog(error, contractId)
                }
            }

            subscriptions?.add(createAppointmentUseCase.execute(createAppointmentObserver, CreateAppointmentUseCase.Params.createAppointment(createAppointmentInput)))

    }

    /**
     * Matching is a case-insensitive substring test, so the query "card" keeps a service named
     * "Cardiology". A null or empty query restores the whole list. Because postValue updates value
     * later on the main thread, a call made right after a load is posted may still see the older
     * list.
     */
    fun parseServiceList(query: CharSequence?) {
        val contractModels = getContractModels()
        val listParsed = ArrayList<ContractModel>()
        if (query.isNullOrEmpty()) {
            listParsed.addAll(contractModels)
        } else {
            for (contractModel: ContractModel in contractModels) {
                if (contractModel.serviceName.contains(query, true)) {
                    listParsed.add(contractModel)
                }
            }
        }
        filteredServicesDataViewState.postValue(ServicesDataViewState.ServicesDataLoadedViewState(listParsed))
    }

    /**
     * Valid only when some service name equals the text exactly and case-sensitively. "cardiology"
     * fails against "Cardiology", and an empty or unloaded list always gives false. A null value
     * posts nothing.
     */
    fun validateServiceName(value: CharSequence?) {
        val contractModels = getContractModels()
        if (value != null) {
            val filteredList = ArrayList<ContractModel>()
            for (contractModel: ContractModel in contractModels)
                if (contractModel.serviceName.contentEquals(value))
                    filteredList.add(contractModel)

            serviceValidateViewState.postValue(ServiceValidateViewState.ServiceValidateValueViewState(filteredList.isNotEmpty()))
        }

    }

    /**
     * Returns 0 when the list holds 0 and 1 in every other case. For example, [0, 2] gives 0,
     * while [1, 2] and an empty list both give 1.
     */
    private fun getConversationType(conversationTypes: List<Int>): Int {
        return if (!conversationTypes.contains(0)) {
            1
        } else {
            0
        }
    }

    private fun throwErrorDialog(error: Throwable, contractId: Int) {
        // Errors that are not ApiException map to -1, which matches no known code and so falls
        // through to the generic error state.
        val errorCode = if (error is ApiException) {
            error.errorCode
        } else {
            -1L
        }
        return when (errorCode) {
            NOT_IN_HOURS_ERROR -> createAppointmentViewState.postValue(CreateAppointmentViewState.CreateErrorServiceOutOfHoursAppointmentViewState(contractId))
            CANT_CREATE_MORE_THAN_ONE_ERROR -> createAppointmentViewState.postValue(CreateAppointmentViewState.CreateErrorMoreThanOneAppointmentViewState())
            QUEUE_IS_FULL_ERROR -> createAppointmentViewState.postValue(CreateAppointmentViewState.CreateErrorQueueIsFullAppointmentViewState())
            else -> createAppointmentViewState.postValue(CreateAppointmentViewState.CreateErrorAppointmentViewState(error))
        }

    }

    /**
     * Returns an empty list both before any load and after a load error, so callers never get
     * null.
     */
    fun getContractModels(): List<ContractModel> {
        return (servicesDataViewState.value as? ServicesDataViewState.ServicesDataLoadedViewState)?.serviceItems ?: emptyList()
    }

    /**
     * Returns null, rather than throwing, when no service has been selected.
     */
    fun getSelectedContractModel() = (selectedServiceViewState.value as? SelectedServiceViewState.SelectedService)?.contract


    override fun onCleared() {
        super.onCleared()
        getOperationHoursUseCase.dispose()
    }


}
