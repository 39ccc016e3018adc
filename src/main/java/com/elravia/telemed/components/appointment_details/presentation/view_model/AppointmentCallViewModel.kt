/*
 * Backs an appointment call screen by running use-case streams for the appointment details, the
 * contact person's name and a call time tick. Each result is mapped to a presentation model and
 * posted to a LiveData field that the view observes. handleConversationStart asks for a new
 * conversation and sets the start button to Loading and then back to Idle. It then posts either a
 * StartCallAction or a Notification picked by the error's type. loadAppointment reads the details
 * once and may call handleConversationStart by itself. The tick subscription is kept in
 * tickTimeDisposable and each use case holds its own, and onCleared disposes all five.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_details.domain.interactor.FlowAppointmentDetailsUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.FlowCallTickTimeUseCase
import com.elravia.telemed.components.appointment_details.domain.interactor.FlowDetailsContactPersonName
import com.elravia.telemed.components.appointment_details.domain.interactor.GetAppointmentDetailsUseCase
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetails
import com.elravia.telemed.components.appointment_details.domain.model.CallTimeTick
import com.elravia.telemed.components.appointment_details.presentation.mapper.AppointmentDetailsMapper
import com.elravia.telemed.components.appointment_details.presentation.mapper.CallTimeMapper
import com.elravia.telemed.components.appointment_details.presentation.mapper.CallTimeTickMapper
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointment_details.presentation.model.CallTimeModel
import com.elravia.telemed.components.appointment_details.presentation.model.CallTimeTickModel
import com.elravia.telemed.components.conversations.domain.interactor.StartConversationUseCase
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.domain.model.ParticipantOnAnotherCall
import com.elravia.telemed.components.conversations.domain.model.SessionNotFoundException
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.utils.SingleLiveEvent
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.getOrNull
import com.elravia.telemed.core.base.domain.observer.BaseObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

import org.apache.log4j.Logger

/**
 * Every collaborator is injected, so the screen's behaviour depends only on these use cases,
 * mappers and the session manager.
 */
class AppointmentCallViewModel @Inject constructor(
    private val flowAppointmentDetailsUseCase: FlowAppointmentDetailsUseCase,
    private val flowCallTickTimeUseCase: FlowCallTickTimeUseCase,
    private val flowDetailsContactPersonName: FlowDetailsContactPersonName,
    private val startConversationUseCase: StartConversationUseCase,
    private val getAppointmentDetailsUseCase: GetAppointmentDetailsUseCase,
    private val conversationMapper: ConversationMapper,
    private val appointmentDetailsMapper: AppointmentDetailsMapper,
    private val callTimeMapper: CallTimeMapper,
    private val callTimeTickMapper: CallTimeTickMapper,
    private val sessionManager: IJwtSessionManager
) : ViewModel() {

    private val logger: Logger = FemiLogger.getLogger(AppointmentCallViewModel::class.java)

    /**
     * ShowLoading(true) is posted when flowAppointmentDetails starts, and ShowLoading(false) when
     * the first non-empty details arrive.
     */
    val loadingViewStates = MutableLiveData<LoadingViewState>()

    /**
     * appointmentDetail below reads the current value of this field, so it also acts as the
     * latest-details cache.
     */
    val appointmentDetailViewState = SingleLiveEvent<AppointmentDetailViewState>()
    val contactPersonViewStates = MutableLiveData<ContactPersonViewState>()
    val timeTickViewStates = SingleLiveEvent<TimeTickViewState>()
    /**
     * This is Loading while a start-conversation request is pending, and Idle after it succeeds or
     * fails.
     */
    val startCallButtonViewStates = MutableLiveData<StartCallButtonViewState>()

    /**
     * The declared type is MutableLiveData, but the instance is a SingleLiveEvent.
     */
    val startCallActionLiveData: MutableLiveData<StartCallAction> = SingleLiveEvent()
    val notificationLiveData: MutableLiveData<Notification> = SingleLiveEvent()

    /**
     * This is the only handle to the tick subscription, because FlowCallTickTimeUseCase returns
     * its Disposable here rather than being disposed through the use case.
     */
    private var tickTimeDisposable: Disposable? = null

    /**
     * Maps the presentation CallTimeModel back to a domain value with callTimeMapper.reverse and
     * starts the tick stream. Each CallTimeTick is mapped and posted as Tick, and stream
     * completion posts EndTimeTick.
     */
    fun startTick(callTimeModel: CallTimeModel) {

        val disposableObserver = object : BaseObserver<CallTimeTick>() {
            override fun onNext(data: CallTimeTick) {
                val callTimeTickModel = callTimeTickMapper.map(data)
                timeTickViewStates.postValue(AppointmentCallViewModel.TimeTickViewState.Tick(callTimeTickModel))
            }

            override fun onComplete() {
                timeTickViewStates.postValue(AppointmentCallViewModel.TimeTickViewState.EndTimeTick)
            }
        }

        // Any running tick stream is disposed first, so that calling startTick twice does not
        // leave two streams posting interleaved ticks.
        tickTimeDisposable?.dispose()
        tickTimeDisposable = flowCallTickTimeUseCase.execute(
            disposableObserver,
            FlowCallTickTimeUseCase.Params.startTick(callTimeMapper.reverse(callTimeModel))
        )
    }

    fun flowAppointmentDetails(appointmentId: String) {
        // Clearing the previous subscription means that a repeat call, for example with a
        // different appointmentId, leaves only the newest stream posting details.
        flowAppointmentDetailsUseCase.dispose()
        // The loading flag is only turned off inside onNext with non-empty data. If the stream
        // errors or emits only empty Optionals, the last posted state stays ShowLoading(true).
        loadingViewStates.postValue(LoadingViewState.ShowLoading(true))
        flowAppointmentDetailsUseCase.execute(
            object : BaseFlowableSubscriber<Optional<AppointmentDetails>>() {
                override fun onNext(data: Optional<AppointmentDetails>) {
                    // An empty Optional is skipped without posting anything, so the view keeps
                    // whatever details it last received.
                    val appointmentDetails = data.getOrNull()
                    if (appointmentDetails != null) {
                        loadingViewStates.postValue(LoadingViewState.ShowLoading(false))
                        val mappedAppointmentDetails = appointmentDetailsMapper.map(appointmentDetails)
                        appointmentDetailViewState.postValue(
                            AppointmentDetailViewState.AppointmentViewState(
                                mappedAppointmentDetails
                            )
                        )
                    }
                }

                // A failed stream is only logged, and no view state reports it.
                override fun onError(error: Throwable) {
                    logger.error("Error getting appointment details", error)
                }
            },
            appointmentId
        )
    }

    fun flowContactName(appointmentId: String) {
        // This follows the same dispose-then-execute order as flowAppointmentDetails, so only one
        // name stream stays active.
        flowDetailsContactPersonName.dispose()
        flowDetailsContactPersonName.execute(
            object : BaseFlowableSubscriber<String>() {
                override fun onNext(data: String) {
                    contactPersonViewStates.postValue(ContactPersonViewState.ContactPersonViewStateSuccessViewState(data))
                }

                override fun onError(error: Throwable) {
                    // Only the message is logged, without the throwable, so the stack trace is not
                    // recorded.
                    logger.error(error.message)
                }
            },
            FlowDetailsContactPersonName.Params.getDetailsContactPersonName(appointmentId)
        )
    }

    /**
     * Both loadAppointment and the view call this method. Every outcome, success or error, returns
     * the button to Idle.
     */
    fun handleConversationStart(appointmentId: String, conversationType: Int) {
        startCallButtonViewStates.postValue(StartCallButtonViewState.Loading)
        startConversationUseCase.invoke(object : DisposableSingleObserver<Conversation>() {
            override fun onSuccess(conversation: Conversation) {
                startCallButtonViewStates.postValue(StartCallButtonViewState.Idle)
                startCallActionLiveData.postValue(
                    AppointmentCallViewModel.StartCallAction(
                        conversationMapper.map(
                            conversation
                        )
                    )
                )
            }

            // The exception type selects the notification. SessionNotFoundException gives
            // ParticipantNotLoggedIn, ParticipantOnAnotherCall gives the notification of the same
            // name, and any other error gives FailedToStartConversation.
            override fun onError(e: Throwable) {
                logger.error(e.message)
                // Idle is posted before the notification, so the button is re-enabled whichever
                // message is shown.
                startCallButtonViewStates.postValue(StartCallButtonViewState.Idle)

                notificationLiveData.postValue(
                    when (e) {
                        is SessionNotFoundException -> Notification.ParticipantNotLoggedIn
                        is ParticipantOnAnotherCall -> Notification.ParticipantOnAnotherCall
                        else -> Notification.FailedToStartConversation
                    }
                )
            }
        }, StartConversationUseCase.Params.startConversation(
            appointmentId,
            conversationType,
            1
        ))
    }

    /**
     * This is a one-shot read of the details, used only to decide whether to start a conversation
     * automatically. Failures fall to the BaseSingleObserver default, because onError is not
     * overridden here.
     */
    fun loadAppointment(appointmentId: String) {
        getAppointmentDetailsUseCase.execute(
            object : BaseSingleObserver<AppointmentDetails>() {
                override fun onSuccess(data: AppointmentDetails) {
                    val predictiveDialerConfig = data.service.predictiveDialerConfig
                    // Auto-start a call when a conversation with status 8 exists and the dialer is active
                    if (data.conversations.firstOrNull {
                            // The firstOrNull-not-null test is true when at least one conversation
                            // matches, so it works like any().
                            it.status == ConversationStatus.PENDING
                        } != null &&
                        predictiveDialerConfig.enabled &&
                        predictiveDialerConfig.providerState == "ON_CONVERSATION"
                    ) {
                        // With no allowed conversation type nothing is started.
                        data.allowedConversationTypes.firstOrNull()?.let {
                            // The call uses the appointmentId carried in the loaded details, not
                            // the method's parameter. Only the first allowed conversation type is
                            // tried.
                            handleConversationStart(data.appointmentId, it.toInt())
                        }
                    }

                }
            },
            appointmentId
        )
    }

    /**
     * This falls back to an empty string when the session manager has no user id, so callers never
     * receive null.
     */
    val myUserId: String get() {
        return sessionManager.userId ?: ""
    }

    /**
     * This is null until an AppointmentViewState has been stored. Because postValue delivers later
     * on the main thread, it can lag just after a post.
     */
    val appointmentDetail get() =
        (this.appointmentDetailViewState.value as? AppointmentDetailViewState.AppointmentViewState)?.appointmentDetails

    override fun onCleared() {
        super.onCleared()
        // The isDisposed check skips a subscription that has already ended or been replaced and
        // disposed.
        tickTimeDisposable?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        // These dispose calls release the subscriptions each use case holds, including a
        // start-conversation request still pending when the screen goes away.
        getAppointmentDetailsUseCase.dispose()
        startConversationUseCase.dispose()
        flowDetailsContactPersonName.dispose()
        flowAppointmentDetailsUseCase.dispose()
    }

    /**
     * ShowError carries two Int values, title and message.
     */
    sealed class LoadingViewState {
       class ShowLoading(val show: Boolean): LoadingViewState()
       class ShowError(val title: Int, val message: Int): LoadingViewState()
    }

    sealed class AppointmentDetailViewState {
        class AppointmentViewState(val appointmentDetails: AppointmentDetailsModel) :
            AppointmentDetailViewState()
    }

    sealed class ContactPersonViewState {
        class ContactPersonViewStateSuccessViewState(val name: String) :
            ContactPersonViewState()
    }

    sealed class StartCallButtonViewState {
        object Loading : StartCallButtonViewState()
        object Idle : StartCallButtonViewState()
    }

    /**
     * Being a data class, two actions compare equal when their ConversationModel values are equal.
     */
    data class StartCallAction(val conversation: ConversationModel)

    sealed class Notification {
        object ParticipantNotLoggedIn : Notification()
        object ParticipantOnAnotherCall : Notification()
        object FailedToStartConversation : Notification()
    }

    /**
     * Tick repeats for each emitted CallTimeTick. EndTimeTick is posted once, when the tick stream
     * completes.
     */
    sealed class TimeTickViewState {
        class Tick(val callTimeTickModel: CallTimeTickModel) : TimeTickViewState()
        object EndTimeTick : TimeTickViewState()
    }
}
