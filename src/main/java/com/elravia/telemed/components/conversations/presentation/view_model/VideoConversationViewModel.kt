/*
 * Runs one call for a screen. After init, the view model fetches join parameters, joins the
 * channel and confirms the join. At the same time it follows server status updates, remote
 * arrival, battery, connection quality, phone calls and view notifications. Every source either
 * updates a private ConversationViewState that updateViewState republishes, or sends one-shot
 * ConversationEvents. Server statuses and channel messages meet in onConversationStatus and
 * onConversationEnded, where the ended flag lets the first end signal win and silences later ones.
 * conversationId must be set before init, and onCleared disposes the countdown and every injected
 * use case.
 */
package com.elravia.telemed.components.conversations.presentation.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.elravia.telemed.components.appointments.presentation.model.ParticipantModel
import com.elravia.telemed.components.conversations.domain.interactor.CancelConversationDisconnectUseCase
import com.elravia.telemed.components.conversations.domain.interactor.ConfirmJoinConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.ConversationUpdatesUseCase
import com.elravia.telemed.components.conversations.domain.interactor.EndConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FindConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowBatteryStateUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowConnectionQualityUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowConversationRunningTooLongUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowLiveSwitchViewsUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowPhoneStateUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowRemoteParticipantConnectedUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowVideoLayoutUseCase
import com.elravia.telemed.components.conversations.domain.interactor.GenerateCallJoinParamsUseCase
import com.elravia.telemed.components.conversations.domain.interactor.InitLiveSwitchVideoManagerUseCase
import com.elravia.telemed.components.conversations.domain.interactor.StartConsultationTimerUseCase
import com.elravia.telemed.components.conversations.domain.interactor.StopLiveSwitchUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SwitchCameraUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalAudioUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalVideoUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SwitchOnHoldUseCase
import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationEndedException
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.domain.model.ConversationType
import com.elravia.telemed.components.conversations.domain.model.ConversationUpdate
import com.elravia.telemed.components.conversations.domain.model.PhoneState
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper
import com.elravia.telemed.components.conversations.presentation.model.ConversationFailReason
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.video.core.CallMode
import com.elravia.telemed.components.video.core.LiveSwitchChannelMessage
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.utils.FemiLogger
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import fm.liveswitch.VideoLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Video call of the patient screen (PatientConversationFragment) and of the clinician screen
 * (VideoConversationFragment): joins the LiveSwitch channel, follows the conversation's status on
 * the server and the remote side's channel messages, and drives the local media.
 */
class VideoConversationViewModel @Inject constructor(
    private val confirmJoinConversationUseCase: ConfirmJoinConversationUseCase,
    private val endConversationUseCase: EndConversationUseCase,
    private val switchCameraUseCase: SwitchCameraUseCase,
    private val conversationUpdatesUseCase: ConversationUpdatesUseCase,
    private val findConversationUseCase: FindConversationUseCase,
    private val switchLocalAudioUseCase: SwitchLocalAudioUseCase,
    private val switchLocalVideoUseCase: SwitchLocalVideoUseCase,
    private val flowConversationRunningTooLongUseCase: FlowConversationRunningTooLongUseCase,
    private val cancelConversationDisconnectUseCase: CancelConversationDisconnectUseCase,
    private val switchOnHoldUseCase: SwitchOnHoldUseCase,
    private val stopLiveSwitchUseCase: StopLiveSwitchUseCase,
    private val initLiveSwitchVideoManagerUseCase: InitLiveSwitchVideoManagerUseCase,
    private val generateCallJoinParamsUseCase: GenerateCallJoinParamsUseCase,
    private val flowBatteryStateUseCase: FlowBatteryStateUseCase,
    private val flowConnectionQualityUseCase: FlowConnectionQualityUseCase,
    private val flowPhoneStateUseCase: FlowPhoneStateUseCase,
    private val startConsultationTimerUseCase: StartConsultationTimerUseCase,
    private val flowLiveSwitchViewsUseCase: FlowLiveSwitchViewsUseCase,
    private val flowVideoLayoutUseCase: FlowVideoLayoutUseCase,
    private val flowRemoteParticipantConnectedUseCase: FlowRemoteParticipantConnectedUseCase,
    private val conversationMapper: ConversationMapper,
    private val analytics: Analytics,
    private val userTypeProvider: UserTypeProvider
) : BaseViewModel() {

    /**
     * Set by the screen before init().
     */
    var conversationId: Int = 0

    // Every one-shot signal to the screens goes through here via setValue, which LiveData allows
    // only on the main thread. The distinct copy below compares with equals. Repeats of a
    // singleton such as ShowLowBattery therefore collapse, while plain classes like RunningTooLong
    // use identity equality and always pass.
    val conversationEventLiveData = MutableLiveData<ConversationEvent>()

    /**
     * The same events without repeats, for observers that stay registered outside the view's
     * lifecycle.
     */
    val distinctedConversationEventLiveData: LiveData<ConversationEvent> =
        Transformations.distinctUntilChanged(conversationEventLiveData)

    // Written only by updateViewState, so it always holds the same object as the private
    // viewState.
    val conversationViewStateLiveData = MutableLiveData<ConversationViewState>()

    /**
     * Seconds since the conversation went in progress.
     */
    val conversationTimeLiveData = MutableLiveData<Long>()

    /**
     * Seconds left to reconnect after a disconnection.
     */
    val disconnectionCountDownLiveData = MutableLiveData<Long>()

    // Forwards each view notification from flowLiveSwitchViewsUseCase unchanged.
    val liveswitchViewLiveData = MutableLiveData<LiveSwitchVideoManager.ViewNotification>()

    // Tells the screen who changed audio, video or hold on the remote side, with role and user
    // name taken from the channel message.
    val memberEventViewStates = MutableLiveData<MemberEventViewState>()

    // Holds the call mode once join parameters arrive, or the error if generating them failed.
    val callModeViewStates = MutableLiveData<DataViewState<CallMode>>()

    // Filled only after the screen calls flowVideoLayout.
    val videoLayoutViewState = MutableLiveData<VideoLayout>()

    // Answers stopVideo with Success or Error.
    val stopVideoViewStates = MutableLiveData<StopVideoViewState>()

    // Starting state is Connecting with two default participant states and audioOnly false; init
    // publishes it before any request returns.
    private var viewState = ConversationViewState(
        ConversationStatusViewState.Connecting,
        ParticipantViewState(),
        ParticipantViewState(),
        false
    )

    // Makes init run its body once per view model.
    private var initialized = false
    // Set by the first end or failure; after that, status updates and end signals are ignored.
    private var ended = false
    // Keeps the consultation timer from being subscribed twice when IN_PROGRESS arrives
    // repeatedly.
    private var timerStarted = false
    // True only while a hold was placed because of a phone call on the device, so IDLE releases
    // only that hold.
    private var heldByPhoneCall = false

    // Holds at most the one running disconnection countdown. Stopping calls clear, which keeps the
    // container usable for the next countdown, and only onCleared disposes it.
    private val countdown = CompositeDisposable()

    /**
     * Starts the call. Repeated calls, e.g. from a recreated view, do nothing.
     */
    fun init() {
        // Setting the flag before any work means a second call returns at once, even if the first
        // call's requests are still pending.
        if (initialized) return
        initialized = true
        updateViewState(viewState)

        // Joining needs the generated parameters, so channel join and join confirmation wait for
        // this single. The subscriptions below start right away without waiting for it. The join
        // is started before the confirm request, though both run asynchronously.
        generateCallJoinParamsUseCase(object : BaseSingleObserver<CallJoin>() {
            override fun onSuccess(data: CallJoin) {
                callModeViewStates.value = DataViewState.Data(data.callMode)
                joinChannel(data)
                confirmJoin()
            }

            // Without join parameters the call cannot start, so the error goes to
            // callModeViewStates and the screen also gets a failed end.
            override fun onError(error: Throwable) {
                LOG.error("Cannot generate call join params: $error")
                callModeViewStates.value = DataViewState.Error(error)
                conversationEventLiveData.value = ConversationEvent.ConversationEndEvent.Fail
            }
        }, GenerateCallJoinParamsUseCase.Params.generate(conversationId))

        // false skips the participant names; only the audioOnly flag is set at this point.
        loadConversation(false)
        subscribeConversationUpdates()
        subscribeRemoteParticipantConnected()
        subscribeRunningTooLong()
        subscribeBatteryState()
        subscribeConnectionQuality()
        subscribePhoneState()
        subscribeLiveSwitchViews()
    }

    // Not called from init, so the screen decides when layout updates start. Each call disposes
    // the use case before subscribing again.
    fun flowVideoLayout() {
        flowVideoLayoutUseCase.dispose()
        flowVideoLayoutUseCase(object : BaseFlowableSubscriber<VideoLayout>() {
            override fun onNext(data: VideoLayout) {
                videoLayoutViewState.value = data
            }
        }, Unit)
    }

    fun toggleAudio() {
        // The target value is the opposite of the current local state. View state changes only in
        // onComplete, so a failed switch leaves the shown state as it was.
        val mute = !viewState.localState.audioMuted
        switchLocalAudioUseCase(object : BaseCompletableObserver() {
            override fun onComplete() {
                updateViewState(viewState.copy(localState = viewState.localState.copy(audioMuted = mute)))
                // The hint is sent only when muting, not when unmuting.
                if (mute) conversationEventLiveData.value = ConversationEvent.ShowLocalAudioDisabled
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot switch local audio: $error")
            }
        }, SwitchLocalAudioUseCase.Params.switch(mute))
    }

    fun toggleVideo() {
        // Same pattern as toggleAudio: the inverted current value is sent, and the state is stored
        // only on success.
        val pause = !viewState.localState.videoMuted
        switchLocalVideoUseCase(object : BaseCompletableObserver() {
            override fun onComplete() {
                updateViewState(viewState.copy(localState = viewState.localState.copy(videoMuted = pause)))
                if (pause) conversationEventLiveData.value = ConversationEvent.ShowLocalVideoDisabled
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot switch local video: $error")
            }
        }, SwitchLocalVideoUseCase.Params.switch(pause))
    }

    fun switchCamera() {
        // Success needs no handling because the view state does not record which camera is in use.
        switchCameraUseCase(object : BaseCompletableObserver() {
            override fun onError(error: Throwable) {
                LOG.error("Cannot switch camera: $error")
            }
        }, Unit)
    }

    /**
     * The end button asks the screen to confirm first.
     */
    fun onEndConversationClick() {
        // Ending is not started here; the screen shows its confirmation and then calls
        // endConversation.
        conversationEventLiveData.value = ConversationEvent.ShowEndConversation
    }

    /**
     * [endedByUser] is true when the user hangs up; otherwise the call is closed as disconnected,
     * e.g. after reconnecting failed.
     */
    fun endConversation(endedByUser: Boolean = false) {
        // Tracked before the request, so the event is sent even when ending fails.
        analytics.track(
            "Call Ended",
            Properties().putValue("callID", conversationId).putValue("userType", userTypeProvider.userType)
        )
        // The second parameter is the negation of endedByUser, so a hang-up sends false and the
        // default call sends true.
        endConversationUseCase(object : BaseSingleObserver<Conversation>() {
            override fun onSuccess(data: Conversation) {
                onConversationEnded()
            }

            override fun onError(error: Throwable) {
                // The server reports a conversation that has already ended with this exception; it
                // counts as a normal end and yields Success.
                if (error is ConversationEndedException) {
                    onConversationEnded()
                } else {
                    LOG.error("Cannot end conversation $conversationId: $error")
                    conversationEventLiveData.value = ConversationEvent.ConversationEndEvent.Fail
                }
            }
        }, EndConversationUseCase.Params.endConversation(conversationId, !endedByUser))
    }

    /**
     * Answer to the running-too-long dialog: end the call now, or keep it and cancel the pending
     * disconnection.
     */
    fun onHideRunningTooLong(shouldFinishConversation: Boolean) {
        // true ends the call as a user hang-up; false only cancels the scheduled disconnection and
        // leaves the call state untouched.
        if (shouldFinishConversation) {
            endConversation(true)
        } else {
            cancelConversationDisconnectUseCase(object : BaseCompletableObserver() {
                override fun onError(error: Throwable) {
                    LOG.error("Cannot cancel disconnection of $conversationId: $error")
                }
            }, CancelConversationDisconnectUseCase.Params.cancel(conversationId))
        }
    }

    /**
     * Leaves the channel and stops the local media; the result goes to [stopVideoViewStates].
     */
    fun stopVideo() {
        // Neither ended nor the view state is changed here; the screen reacts only to
        // stopVideoViewStates.
        stopLiveSwitchUseCase(object : BaseCompletableObserver() {
            override fun onComplete() {
                stopVideoViewStates.value = StopVideoViewState.Success
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot stop video: $error")
                stopVideoViewStates.value = StopVideoViewState.Error
            }
        }, Unit)
    }

    private fun joinChannel(callJoin: CallJoin) {
        // Each channel message goes to onChannelMessage. A join error is reported at once as a
        // failed end.
        initLiveSwitchVideoManagerUseCase(object : BaseObserver<LiveSwitchChannelMessage>() {
            override fun onNext(data: LiveSwitchChannelMessage) {
                onChannelMessage(data)
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot join the video channel: $error")
                conversationEventLiveData.value = ConversationEvent.ConversationEndEvent.Fail
            }
        }, InitLiveSwitchVideoManagerUseCase.Params.init(conversationId, callJoin))
    }

    private fun confirmJoin() {
        confirmJoinConversationUseCase(object : BaseSingleObserver<Conversation>() {
            // The status returned by the confirm request goes through the same handler as server
            // updates, so the screen can show it before the first update arrives.
            override fun onSuccess(data: Conversation) {
                onConversationStatus(data.status)
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot confirm joining $conversationId: $error")
            }
        }, ConfirmJoinConversationUseCase.Params.confirmJoinConversation(conversationId))
    }

    /**
     * Reads the conversation for its type (1 is audio only) and, once the remote side is there,
     * for the participants' names.
     */
    private fun loadConversation(updateParticipants: Boolean) {
        // Used twice: from init without names, and again each time the remote participant
        // connects, to fill in their names.
        findConversationUseCase(object : BaseSingleObserver<Conversation>() {
            override fun onSuccess(data: Conversation) {
                // audioOnly is recomputed on every load from the conversation type.
                updateViewState(viewState.copy(audioOnly = data.type == ConversationType.AUDIO_EXTERNAL))
                val participants = conversationMapper.map(data).participants
                // Names are sent only when requested and the mapped list is not empty, so an empty
                // result never clears names already shown.
                if (updateParticipants && participants.isNotEmpty()) {
                    conversationEventLiveData.value = ConversationEvent.UpdateParticipantName(participants)
                }
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot load conversation $conversationId: $error")
            }
        }, FindConversationUseCase.Params.getConversation(conversationId))
    }

    private fun subscribeConversationUpdates() {
        conversationUpdatesUseCase(object : BaseFlowableSubscriber<ConversationUpdate>() {
            override fun onNext(data: ConversationUpdate) {
                // Updates for any other conversation id are dropped.
                if (data.conversationId == conversationId) onConversationStatus(data.status)
            }
        }, ConversationUpdatesUseCase.Params.updates(conversationId))
    }

    private fun onConversationStatus(status: Int) {
        // Once ended, late statuses are ignored, so for example an IN_PROGRESS after ENDED cannot
        // restart the timer. Statuses not listed in the when are ignored as well.
        if (ended) return
        when (status) {
            ConversationStatus.IN_PROGRESS -> {
                // Returning to IN_PROGRESS, for example by reconnecting within the timeout,
                // cancels the running countdown.
                stopDisconnectionCountdown()
                updateViewState(viewState.copy(status = ConversationStatusViewState.InProgress))
                // Only the first IN_PROGRESS starts the timer, so the elapsed time is not reset on
                // reconnect.
                startTimer()
            }
            ConversationStatus.DISCONNECTED -> {
                updateViewState(viewState.copy(status = ConversationStatusViewState.Disconnected))
                // Each DISCONNECTED restarts the countdown from the full timeout, since starting
                // clears any running one.
                startDisconnectionCountdown()
            }
            ConversationStatus.PENDING ->
                updateViewState(viewState.copy(status = ConversationStatusViewState.Pending))
            ConversationStatus.CREATED, ConversationStatus.CONNECTING ->
                updateViewState(viewState.copy(status = ConversationStatusViewState.Connecting))
            ConversationStatus.ENDED, ConversationStatus.DROPPED -> onConversationEnded()
            // These outcomes mark ended themselves instead of calling onConversationEnded, because
            // that would emit Success rather than Fail.
            ConversationStatus.DECLINED, ConversationStatus.UNANSWERED, ConversationStatus.FAILED -> {
                ended = true
                stopDisconnectionCountdown()
                conversationEventLiveData.value = ConversationEvent.ConversationEndEvent.Fail
            }
        }
    }

    private fun onConversationEnded() {
        // The first of a server ENDED or DROPPED, a remote EndConversation message or a finished
        // end request sends Success; the others return here.
        if (ended) return
        ended = true
        stopDisconnectionCountdown()
        conversationEventLiveData.value = ConversationEvent.ConversationEndEvent.Success
    }

    private fun onChannelMessage(message: LiveSwitchChannelMessage) {
        when (message) {
            is LiveSwitchChannelMessage.AudioState -> {
                // The new remote state is computed once and used for both the view state and the
                // event, so they always match.
                val remoteState = viewState.remoteState.copy(audioMuted = message.value)
                updateViewState(viewState.copy(remoteState = remoteState))
                memberEventViewStates.value =
                    MemberEventViewState.AudioMuteEvent(message.roleString, message.userName, message.value)
                // ShowRemoteState is a data class, so the distinct stream drops a repeat with an
                // identical remote state.
                conversationEventLiveData.value = ConversationEvent.ShowRemoteState(remoteState)
            }
            is LiveSwitchChannelMessage.VideoState -> {
                val remoteState = viewState.remoteState.copy(videoMuted = message.value)
                updateViewState(viewState.copy(remoteState = remoteState))
                memberEventViewStates.value =
                    MemberEventViewState.VideoMuteEvent(message.roleString, message.userName, message.value)
                conversationEventLiveData.value = ConversationEvent.ShowRemoteState(remoteState)
            }
            is LiveSwitchChannelMessage.OnHold -> {
                updateViewState(viewState.copy(remoteState = viewState.remoteState.copy(onHold = message.value)))
                memberEventViewStates.value =
                    MemberEventViewState.OnHold(message.roleString, message.userName, message.value)
                // The on-hold notice is shown only when the hold starts; releasing it changes only
                // the state and member event.
                if (message.value) conversationEventLiveData.value = ConversationEvent.ShowRemoteOnHold
            }
            // The remote side closing the call is handled like a server ENDED.
            LiveSwitchChannelMessage.EndConversation -> onConversationEnded()
        }
    }

    private fun subscribeRemoteParticipantConnected() {
        flowRemoteParticipantConnectedUseCase(object : BaseFlowableSubscriber<Boolean>() {
            override fun onNext(data: Boolean) {
                // false is ignored. true shows the notice and reloads the conversation with names,
                // since the remote participant is now known.
                if (data) {
                    conversationEventLiveData.value = ConversationEvent.ShowRemoteConnected
                    loadConversation(true)
                }
            }
        }, Unit)
    }

    private fun subscribeRunningTooLong() {
        flowConversationRunningTooLongUseCase(object : BaseFlowableSubscriber<Long>() {
            override fun onNext(data: Long) {
                // The received value is passed on as the event's ttl.
                conversationEventLiveData.value = ConversationEvent.RunningTooLong(data)
            }
        }, FlowConversationRunningTooLongUseCase.Params.updates(conversationId))
    }

    private fun subscribeBatteryState() {
        flowBatteryStateUseCase(object : BaseFlowableSubscriber<Boolean>() {
            override fun onNext(data: Boolean) {
                // Only false from the stream, taken as low battery at LOW_BATTERY_LEVEL, raises
                // the event; true is ignored.
                if (!data) conversationEventLiveData.value = ConversationEvent.ShowLowBattery
            }
        }, FlowBatteryStateUseCase.Params.updates(LOW_BATTERY_LEVEL, true))
    }

    private fun subscribeConnectionQuality() {
        flowConnectionQualityUseCase(object : BaseFlowableSubscriber<Boolean>() {
            override fun onNext(data: Boolean) {
                // Only false raises the poor-connection notice; true is ignored.
                if (!data) conversationEventLiveData.value = ConversationEvent.ShowPoorConnection
            }
        }, Unit)
    }

    /**
     * A phone call on the device puts this call on hold until the phone is idle again.
     */
    private fun subscribePhoneState() {
        flowPhoneStateUseCase(object : BaseFlowableSubscriber<PhoneState>() {
            override fun onNext(data: PhoneState) {
                // A phone call does nothing when the call is already on hold locally, and then
                // heldByPhoneCall stays false, so IDLE will not release that hold.
                if (data == PhoneState.ON_CALL && !viewState.localState.onHold) {
                    heldByPhoneCall = true
                    switchOnHold(true)
                } else if (data == PhoneState.IDLE && heldByPhoneCall) {
                    heldByPhoneCall = false
                    switchOnHold(false)
                }
            }
        }, Unit)
    }

    private fun switchOnHold(hold: Boolean) {
        switchOnHoldUseCase(object : BaseCompletableObserver() {
            override fun onComplete() {
                // localState.onHold changes only after the use case completes; on error the state
                // stays as it was.
                updateViewState(viewState.copy(localState = viewState.localState.copy(onHold = hold)))
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot switch hold to $hold: $error")
            }
        }, SwitchOnHoldUseCase.Params.switch(hold))
    }

    private fun subscribeLiveSwitchViews() {
        flowLiveSwitchViewsUseCase(object : BaseFlowableSubscriber<LiveSwitchVideoManager.ViewNotification>() {
            override fun onNext(data: LiveSwitchVideoManager.ViewNotification) {
                liveswitchViewLiveData.value = data
            }
        }, Unit)
    }

    private fun startTimer() {
        if (timerStarted) return
        timerStarted = true
        startConsultationTimerUseCase(object : BaseObserver<Long>() {
            override fun onNext(data: Long) {
                // Each timer value is shown plus one, so a first value of 0 reads as 1 second.
                conversationTimeLiveData.value = data + 1
            }
        }, Unit)
    }

    private fun startDisconnectionCountdown() {
        // Clearing first means a second disconnection restarts the countdown instead of running
        // two at once.
        countdown.clear()
        countdown.add(
            Observable.intervalRange(0, DISCONNECTION_TIMEOUT_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
                .map { DISCONNECTION_TIMEOUT_SECONDS - it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { secondsLeft ->
                    disconnectionCountDownLiveData.value = secondsLeft
                    // intervalRange emits 61 values from 0 to 60 at once and then every second.
                    // The map turns them into 60, 59, down to 0, so after 60 seconds the screen
                    // gets ShowDisconnect with endOnClose true.
                    if (secondsLeft == 0L) {
                        conversationEventLiveData.value = ConversationEvent.ShowDisconnect(true)
                    }
                }
        )
    }

    private fun stopDisconnectionCountdown() {
        // clear, not dispose, so a later DISCONNECTED can add a new countdown.
        countdown.clear()
    }

    private fun updateViewState(state: ConversationViewState) {
        // Every handler builds its change from viewState with copy, so assigning it before
        // publishing keeps later changes based on the newest state.
        viewState = state
        conversationViewStateLiveData.value = state
    }

    override fun onCleared() {
        // Disposing the container also stops a countdown in progress, and any later add would be
        // disposed at once.
        countdown.dispose()
        confirmJoinConversationUseCase.dispose()
        endConversationUseCase.dispose()
        switchCameraUseCase.dispose()
        conversationUpdatesUseCase.dispose()
        findConversationUseCase.dispose()
        switchLocalAudioUseCase.dispose()
        switchLocalVideoUseCase.dispose()
        flowConversationRunningTooLongUseCase.dispose()
        cancelConversationDisconnectUseCase.dispose()
        switchOnHoldUseCase.dispose()
        stopLiveSwitchUseCase.dispose()
        initLiveSwitchVideoManagerUseCase.dispose()
        generateCallJoinParamsUseCase.dispose()
        flowBatteryStateUseCase.dispose()
        flowConnectionQualityUseCase.dispose()
        flowPhoneStateUseCase.dispose()
        startConsultationTimerUseCase.dispose()
        flowLiveSwitchViewsUseCase.dispose()
        flowVideoLayoutUseCase.dispose()
        flowRemoteParticipantConnectedUseCase.dispose()
        super.onCleared()
    }

    // A data class, so handlers change one field with copy and keep the rest.
    data class ConversationViewState(
        val status: ConversationStatusViewState,
        val localState: ParticipantViewState,
        val remoteState: ParticipantViewState,
        val audioOnly: Boolean
    )

    /**
     * Not sealed: the screens each handle only the states they show.
     */
    abstract class ConversationStatusViewState {
        object Connecting : ConversationStatusViewState()
        object Pending : ConversationStatusViewState()
        object InProgress : ConversationStatusViewState()
        object Disconnected : ConversationStatusViewState()
    }

    /**
     * Not sealed: the screens each handle only the events they react to.
     */
    abstract class ConversationEvent {
        class RunningTooLong(val ttl: Long) : ConversationEvent()
        object ShowEndConversation : ConversationEvent()
        /**
         * endOnClose is true when the countdown ran out, so closing the dialog ends the call.
         */
        class ShowDisconnect(val endOnClose: Boolean) : ConversationEvent()
        object ShowLowBattery : ConversationEvent()
        object ShowPoorConnection : ConversationEvent()
        object ShowRemoteOnHold : ConversationEvent()
        object ShowRemoteConnected : ConversationEvent()
        object ShowLocalAudioDisabled : ConversationEvent()
        object ShowLocalVideoDisabled : ConversationEvent()
        /**
         * Equality by value lets the distinct stream skip an unchanged remote state.
         */
        data class ShowRemoteState(val participantViewState: ParticipantViewState) : ConversationEvent()
        /**
         * A plain class, so each name update counts as a new event even with the same list.
         */
        class UpdateParticipantName(val participants: List<ParticipantModel>) : ConversationEvent()

        /**
         * Sent once per call, since the ended flag guards both the Success and Fail paths driven
         * by status.
         */
        abstract class ConversationEndEvent : ConversationEvent() {
            object Success : ConversationEndEvent()

            /**
             * A single value, since the patient screen matches it by equality; this view model
             * does not tell failure reasons apart.
             */
            object Fail : ConversationEndEvent() {
                val reason: ConversationFailReason = ConversationFailReason.Other
            }
        }
    }

    // Sealed, so a when over member events can cover all three without an else.
    sealed class MemberEventViewState {
        class AudioMuteEvent(val role: String, val userName: String, val muted: Boolean) : MemberEventViewState()
        class VideoMuteEvent(val role: String, val userName: String, val muted: Boolean) : MemberEventViewState()
        class OnHold(val role: String, val userName: String, val onHold: Boolean) : MemberEventViewState()
    }

    // Sealed, with no payload; the error details go only to the log.
    sealed class StopVideoViewState {
        object Success : StopVideoViewState()
        object Error : StopVideoViewState()
    }

    companion object {
        private val LOG = FemiLogger.getLogger(VideoConversationViewModel::class.java)
        /**
         * Passed to the battery flow; the notice appears when the flow emits false.
         */
        private const val LOW_BATTERY_LEVEL = 15
        /**
         * Used both as the starting count and, plus one, as the number of emissions, so the
         * countdown shows 60 down to 0.
         */
        private const val DISCONNECTION_TIMEOUT_SECONDS = 60L
    }
}
