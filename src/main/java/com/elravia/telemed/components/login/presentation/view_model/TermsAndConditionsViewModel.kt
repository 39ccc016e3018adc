/*
 * Drives the terms screen: uiState loads the terms text for the organization held in loginContext,
 * and two handlers record the user's choice. Accepting sends the organization id and tokens from
 * loginContext, may set its target appointment, and reports the outcome. Outcomes reach the screen
 * as one-shot ViewStateEvents through a channel, apart from the replayed load state.
 */
package com.elravia.telemed.components.login.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elravia.telemed.components.login.domain.interactor.AcceptTermsAndConditionsUseCase
import com.elravia.telemed.components.login.domain.interactor.GetTermsAndConditionsUseCase
import com.elravia.telemed.components.login.presentation.model.LoginContext
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class TermsAndConditionsViewModel @Inject constructor(
    private val acceptTermsAndConditionsUseCase: AcceptTermsAndConditionsUseCase,
    private val getTermsAndConditionsUseCase: GetTermsAndConditionsUseCase,
    private val loginContext: LoginContext,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Runs only while collected. The first subscriber starts the load, and the upstream stops as
     * soon as the last one leaves. A later subscriber gets the replayed last state, then a fresh
     * Loading and a new load.
     */
    val uiState: SharedFlow<LoadingDataViewState<String?>> = flow<LoadingDataViewState<String?>> {
        emit(LoadingDataViewState.Loading())

        // A missing organization fails the flow itself instead of becoming an error state
        val organization = requireNotNull(loginContext.organization)
        val result = runCatching {
            getTermsAndConditionsUseCase.invoke(
                GetTermsAndConditionsUseCase.Params(organization.orgId)
            )
        }

        result.onSuccess { data: String ->
            emit(LoadingDataViewState.Data(data))
        }

        // After Loading, exactly one of Data or Error follows, since the result holds either a
        // value or an exception.
        result.exceptionOrNull()?.let { throwable: Throwable ->
            emit(LoadingDataViewState.Error(throwable, null))
        }
    }
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )

    /**
     * A rendezvous channel: send suspends until the screen collects, and receiveAsFlow hands each
     * event to one collector only.
     */
    private val _eventsChannel = Channel<ViewStateEvent>()
    val eventsFlow: Flow<ViewStateEvent> = _eventsChannel.receiveAsFlow()

    fun onDeclineTermsAndConditions() = viewModelScope.launch {
        analytics.track("Terms and conditions reviewed", Properties().putValue("value", "Declined"))
        _eventsChannel.send(ViewStateEvent.DeclinedTermsAndConditions)
    }

    fun onAcceptTermsAndConditions() = viewModelScope.launch {
        // Tracked before the call, so Approved is recorded even when acceptance fails.
        analytics.track("Terms and conditions reviewed", Properties().putValue("value", "Approved"))

        // If this throws, AcceptFailed is sent so the screen can take another tap.
        val data = try {
            // requireNotNull sits inside the try, so a missing organization here ends as
            // AcceptFailed.
            acceptTermsAndConditionsUseCase.invoke(
                AcceptTermsAndConditionsUseCase.Params(
                    requireNotNull(loginContext.organization).orgId,
                    loginContext.tosToken,
                    loginContext.externalId
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling viewModelScope ends the coroutine instead of reporting
            // AcceptFailed.
            throw e
        } catch (e: Exception) {
            _eventsChannel.send(ViewStateEvent.AcceptFailed)
            return@launch
        }
        // An existing target wins: if loginContext holds "a" and the nearest is "b", "a" is kept,
        // and "b" is taken only when it is null.
        if (loginContext.targetAppointmentId == null && data.nearestAppointmentId.isPresent) {
            loginContext.targetAppointmentId = data.nearestAppointmentId.get()
        }
        _eventsChannel.send(ViewStateEvent.AcceptedTermsAndConditions(loginContext.targetAppointmentId))
    }

    sealed class ViewStateEvent {
        data class AcceptedTermsAndConditions(val appointmentId: String?) : ViewStateEvent()
        object DeclinedTermsAndConditions : ViewStateEvent()
        object AcceptFailed : ViewStateEvent()
    }
}
