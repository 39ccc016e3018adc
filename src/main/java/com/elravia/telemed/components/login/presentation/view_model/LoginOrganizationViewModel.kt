/*
 * Drives an organization-picking login step. It loads the organization list once, preferring a
 * list already cached in the shared LoginContext over a use-case call, and exposes the selection
 * and the full list as a Data state. Selecting writes the chosen organization back into
 * LoginContext and re-emits the current list with the new pick. One-shot outcomes such as
 * proceeding, missing selection or load failures go out through a channel-backed flow rather than
 * the state. onItemSelected only refreshes the state once it already holds Data, so an earlier
 * selection is stored but not shown.
 */
package com.elravia.telemed.components.login.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elravia.telemed.components.login.domain.interactor.GetOrganizationListUseCase
import com.elravia.telemed.components.login.presentation.mapper.OrganizationMapper
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.components.login.presentation.model.OrganizationModel
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState.Data
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState.Error
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState.Loading
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import com.elravia.telemed.core.utils.FemiLogger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class LoginOrganizationViewModel @Inject constructor(
    private val loginContext: LoginContext,
    private val getOrganizationListUseCase: GetOrganizationListUseCase,
    private val organizationMapper: OrganizationMapper
) : ViewModel() {

    companion object {
        private val logger = FemiLogger.getLogger(LoginOrganizationViewModel::class.java)
    }

    /**
     * Pairs the selected organization (null when none) with the full list, and starts as Loading
     * until a list is available.
     */
    private val _uiState: MutableStateFlow<LoadingDataViewState<Pair<OrganizationModel?, List<OrganizationModel>>>> =
        MutableStateFlow(Loading())
    val uiState = _uiState.asStateFlow()

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector receives, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _eventsChannel = Channel<Event>()
    val eventsFlow = _eventsChannel.receiveAsFlow()

    fun onItemSelected(organization: OrganizationModel) = viewModelScope.launch {
        // Matching is by orgId, so picking the already selected organization skips logging and any
        // state write.
        if (loginContext.organization?.orgId == organization.orgId) {
            return@launch
        }

        logger.info("Selected id: [${organization.orgId}] name: [${organization.name}]")
        // reverse turns the presentation model back into the type LoginContext stores.
        loginContext.organization = organizationMapper.reverse(organization)
        (_uiState.value as? Data)?.data?.second?.let { organizationModelList ->
            _uiState.value = Data(organization to organizationModelList)
        }
    }

    fun loadOrganizationList() = viewModelScope.launch {
        // A non-empty loaded list stops a reload; an empty one falls through and is fetched again.
        if ((_uiState.value as? Data)?.data?.second?.isNotEmpty() == true) {
            return@launch
        }

        // Reuses a list cached in LoginContext by an earlier fetch without calling the use case.
        if (loginContext.organizationList.isNotEmpty()) {
            _uiState.value = Data(
                loginContext.organization?.let { organizationMapper.map(it) }
                        to organizationMapper.map(loginContext.organizationList)
            )
            return@launch
        }

        _uiState.value = Loading()

        // runCatching turns any thrown exception into a failed result, so a load failure becomes
        // an Error state plus an event.
        val result = runCatching {
            getOrganizationListUseCase.invoke()
        }

        result.getOrNull()?.let { organizationList ->
            loginContext.organizationList = organizationList
            _uiState.value = Data(
                loginContext.organization?.let { organizationMapper.map(it) }
                        to organizationMapper.map(organizationList)
            )

        }

        result.exceptionOrNull()?.let { exception ->
            logger.error("Can not fetch organizations $exception")
            _uiState.value = Error(exception, null)

            // NetworkUnavailableException maps to NoInternetError, and any other failure maps to
            // OrganisationError.
            if (exception is NetworkUnavailableException) {
                _eventsChannel.send(Event.NoInternetError)
            } else {
                _eventsChannel.send(Event.OrganisationError)
            }
        }
    }

    fun onNextPressed() = viewModelScope.launch {
        // Check if organisation is selected
        if (loginContext.organization != null) _eventsChannel.send(Event.Proceed)
        else _eventsChannel.send(Event.OrganisationNotSelected)
    }

    sealed class Event {
        object Proceed : Event()
        object OrganisationError : Event()
        object NoInternetError : Event()
        object OrganisationNotSelected : Event()
    }
}
