/*
 * init starts the channel join. The channel messages it delivers update the remote participant's
 * state and can end the call. Alongside the join, init subscribes to video views, battery,
 * connection quality and phone state. Every state change goes through updateViewState, which keeps
 * the private viewState and its LiveData in step, and the toggles read that same viewState to pick
 * their next value. finish and fail share the ended flag, so only the first end is reported,
 * always after the channel has been left. onCleared disposes every use case.
 */
package com.elravia.telemed.components.conversations.presentation.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravia.telemed.components.conversations.domain.interactor.FlowBatteryStateUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowConnectionQualityUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowLiveSwitchViewsUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowPhoneStateUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowVideoLayoutUseCase
import com.elravia.telemed.components.conversations.domain.interactor.InitGuestLiveSwitchVideoManagerUseCase
import com.elravia.telemed.components.conversations.domain.interactor.InvalidConversationException
import com.elravia.telemed.components.conversations.domain.interactor.StartConsultationTimerUseCase
import com.elravia.telemed.components.conversations.domain.interactor.StopLiveSwitchUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SwitchCameraUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalAudioUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalVideoUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SwitchOnHoldUseCase
import com.elravia.telemed.components.conversations.domain.model.PhoneState
import com.elravia.telemed.components.conversations.presentation.mapper.GuestCallModelMapper
import com.elravia.telemed.components.conversations.presentation.model.ConversationFailReason
import com.elravia.telemed.components.conversations.presentation.model.GuestCallModel
import com.elravia.telemed.components.video.core.LiveSwitchChannelMessage
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.utils.FemiLogger
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import fm.liveswitch.VideoLayout
import javax.inject.Inject

/**
 * Video call of a guest who joined through a link (GuestCallFragment). A guest has no session, so
 * the call is followed through the LiveSwitch channel alone: it is in progress once a remote view
 * shows, and over when the remote side sends the end message or the guest leaves.
 */
class GuestConversationViewModel @Inject constructor(
    private val switchCameraUseCase: SwitchCameraUseCase,
    private val switchLocalAudioUseCase: SwitchLocalAudioUseCase,
    private val switchLocalVideoUseCase: SwitchLocalVideoUseCase,
    private val switchOnHoldUseCase: SwitchOnHoldUseCase,
    private val stopVideoUseCase: StopLiveSwitchUseCase,
    private val initLiveSwitchVideoManagerUseCase: InitGuestLiveSwitchVideoManagerUseCase,
    private val flowBatteryStateUseCase: FlowBatteryStateUseCase,
    private val flowConnectionQualityUseCase: FlowConnectionQualityUseCase,
    private val flowPhoneStateUseCase: FlowPhoneStateUseCase,
    private val flowVideoLayoutUseCase: FlowVideoLayoutUseCase,
    private val startConsultationTimerUseCase: StartConsultationTimerUseCase,
    private val flowLiveSwitchViews: FlowLiveSwitchViewsUseCase,
    private val analytics: Analytics,
    private val guestCallModelMapper: GuestCallModelMapper
) : ViewModel() {

    /**
     * Signals for dialogs, notices and the end of the call. LiveData keeps the last value, so an
     * observer that attaches later receives the latest event again.
     */
    val conversationEventLiveData = MutableLiveData<ConversationEvent>()

    /**
     * Publishes the whole snapshot each time updateViewState replaces it.
     */
    val conversationViewStateLiveData = MutableLiveData<ConversationViewState>()

    /**
     * Seconds since the call went in progress.
     */
    val conversationTimeLiveData = MutableLiveData<Long>()

    /**
     * Seconds left to reconnect after a disconnection.
     */
    val disconnectionCountDownLiveData = MutableLiveData<Long>()

    /**
     * Each add or remove notification is forwarded unchanged, so the screen can attach or drop the
     * video views.
     */
    val liveswitchViewLiveData = MutableLiveData<LiveSwitchVideoManager.ViewNotification>()

    /**
     * Remote changes, keyed by the user name that the channel message carries.
     */
    val memberEventViewStates = MutableLiveData<MemberEventViewState>()

    /**
     * Filled only while the subscription started by flowVideoLayout is active.
     */
    val videoLayoutViewState = MutableLiveData<VideoLayout>()

    /**
     * Starts as Connecting, with both sides unmuted and not held, and audioOnly false.
     */
    private var viewState = ConversationViewState(
        ConversationStatusViewState.Connecting,
        ParticipantViewState(),
        ParticipantViewState(),
        false
    )

    /**
     * Stays 0 until init sets it. endConversation sends it to analytics.
     */
    private var conversationId = 0
    private var initialized = false
    /**
     * Set by the first finish or fail. Every later attempt to end the call returns early.
     */
    private var ended = false
    /**
     * True only when the hold was placed because of a device phone call. IDLE then resumes only a
     * hold that ON_CALL started.
     */
    private var heldByPhoneCall = false

    /**
     * Joins the call as [guestName]. Repeated calls, e.g. from a recreated view, do nothing.
     */
    fun init(guestCall: GuestCallModel, conversationId: Int, guestName: String) {
        if (initialized) return
        initialized = true
        this.conversationId = conversationId
        // Publishes the initial Connecting state, so the screen has a state before any channel
        // message arrives.
        updateViewState(viewState)

        // Errors from the join become a failed end. InvalidConversationException maps to Invalid
        // and anything else to Other. The guest call model is turned back into its domain form for
        // the params.
        initLiveSwitchVideoManagerUseCase(object : BaseObserver<LiveSwitchChannelMessage>() {
            override fun onNext(data: LiveSwitchChannelMessage) {
                onChannelMessage(data)
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot join the video channel: $error")
                fail(if (error is InvalidConversationException) ConversationFailReason.Invalid else ConversationFailReason.Other)
            }
        }, InitGuestLiveSwitchVideoManagerUseCase.Params.init(
            conversationId,
            guestCallModelMapper.reverse(guestCall),
            guestName
        ))

        // These subscriptions start at once and do not wait for the join to succeed.
        subscribeLiveSwitchViews()
        subscribeBatteryState()
        subscribeConnectionQuality()
        subscribePhoneState()
    }

    fun flowVideoLayout() {
        // Disposes the earlier subscription first, so each call restarts the flow instead of
        // adding a second subscriber.
        flowVideoLayoutUseCase.dispose()
        flowVideoLayoutUseCase(object : BaseFlowableSubscriber<VideoLayout>() {
            override fun onNext(data: VideoLayout) {
                videoLayoutViewState.value = data
            }
        }, Unit)
    }

    fun toggleAudio() {
        // The target is the inverse of the state on screen. viewState changes only on completion,
        // so a failed switch leaves the shown state as it was.
        val mute = !viewState.localState.audioMuted
        switchLocalAudioUseCase(object : BaseCompletableObserver() {
            override fun onComplete() {
                updateViewState(viewState.copy(localState = viewState.localState.copy(audioMuted = mute)))
                // The notice is shown only when audio is muted, not when it is unmuted.
                if (mute) conversationEventLiveData.value = ConversationEvent.ShowLocalAudioDisabled
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot switch local audio: $error")
            }
        }, SwitchLocalAudioUseCase.Params.switch(mute))
    }

    fun toggleVideo() {
        // Same pattern as toggleAudio. The paused flag is stored only after the use case
        // completes.
        val pause = !viewState.localState.videoMuted
        switchLocalVideoUseCase(object : BaseCompletableObserver() {
            override fun onComplete() {
                updateViewState(viewState.copy(localState = viewState.localState.copy(videoMuted = pause)))
                // Only pausing shows a notice. Resuming shows none.
                if (pause) conversationEventLiveData.value = ConversationEvent.ShowLocalVideoDisabled
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot switch local video: $error")
            }
        }, SwitchLocalVideoUseCase.Params.switch(pause))
    }

    fun switchCamera() {
        switchCameraUseCase(object : BaseCompletableObserver() {
            override fun onError(error: Throwable) {
                LOG.error("Cannot switch camera: $error")
            }
        }, Unit)
    }

    /**
     * Leaves the call; a guest cannot change the conversation on the server.
     */
    fun endConversation() {
        // The event is tracked with the id passed to init, before the channel is left.
        analytics.track("Call Ended", Properties().putValue("callID", conversationId))
        // Nothing is sent to the server. finish leaves the channel and posts Success unless the
        // call has already ended.
        finish()
    }

    /**
     * Audio and video messages update the remote state and post both a member event and the new
     * remote state. A hold message shows its notice only when the hold starts. The end message
     * finishes the call.
     */
    private fun onChannelMessage(message: LiveSwitchChannelMessage) {
        when (message) {
            is LiveSwitchChannelMessage.AudioState -> {
                // Built once and used for both the view state and the event, so the two always
                // agree.
                val remoteState = viewState.remoteState.copy(audioMuted = message.value)
                updateViewState(viewState.copy(remoteState = remoteState))
                memberEventViewStates.value = MemberEventViewState.AudioMuteEvent(message.userName, message.value)
                conversationEventLiveData.value = ConversationEvent.ShowRemoteState(remoteState)
            }
            is LiveSwitchChannelMessage.VideoState -> {
                // Same as the audio case, with the remote videoMuted flag set from the message.
                val remoteState = viewState.remoteState.copy(videoMuted = message.value)
                updateViewState(viewState.copy(remoteState = remoteState))
                memberEventViewStates.value = MemberEventViewState.VideoMuteEvent(message.userName, message.value)
                conversationEventLiveData.value = ConversationEvent.ShowRemoteState(remoteState)
            }
            is LiveSwitchChannelMessage.OnHold -> {
                // The remote onHold flag follows the message in both directions.
                updateViewState(viewState.copy(remoteState = viewState.remoteState.copy(onHold = message.value)))
                memberEventViewStates.value = MemberEventViewState.OnHold(message.userName, message.value)
                // Releasing a hold updates the state but shows no notice.
                if (message.value) conversationEventLiveData.value = ConversationEvent.ShowRemoteOnHold
            }
            // finish returns early if the guest has already left or failed.
            LiveSwitchChannelMessage.EndConversation -> finish()
        }
    }

    /**
     * Passes the video views on; the first remote view means the call is in progress.
     */
    private fun subscribeLiveSwitchViews() {
        flowLiveSwitchViews(object : BaseFlowableSubscriber<LiveSwitchVideoManager.ViewNotification>() {
            override fun onNext(data: LiveSwitchVideoManager.ViewNotification) {
                liveswitchViewLiveData.value = data
                // A remote view is either a non-local ViewAdded or an MCU view with a remote part.
                // For example, the guest's own camera view does not count.
                val remoteShown = (data is LiveSwitchVideoManager.ViewNotification.ViewAdded && !data.local) ||
                        (data is LiveSwitchVideoManager.ViewNotification.McuViewAdded && data.remote != null)
                // The status check means only the first remote view marks the call in progress and
                // starts the timer. Later views are only forwarded.
                if (remoteShown && viewState.status != ConversationStatusViewState.InProgress) {
                    updateViewState(viewState.copy(status = ConversationStatusViewState.InProgress))
                    conversationEventLiveData.value = ConversationEvent.ShowRemoteConnected
                    startTimer()
                }
            }
        }, Unit)
    }

    private fun subscribeBatteryState() {
        flowBatteryStateUseCase(object : BaseFlowableSubscriber<Boolean>() {
            override fun onNext(data: Boolean) {
                // A false value posts ShowLowBattery. The use case is asked for updates with
                // LOW_BATTERY_LEVEL and true.
                if (!data) conversationEventLiveData.value = ConversationEvent.ShowLowBattery
            }
        }, FlowBatteryStateUseCase.Params.updates(LOW_BATTERY_LEVEL, true))
    }

    private fun subscribeConnectionQuality() {
        flowConnectionQualityUseCase(object : BaseFlowableSubscriber<Boolean>() {
            override fun onNext(data: Boolean) {
                // Only a false value shows the poor-connection notice. A true value changes
                // nothing.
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
                // A call that is already held is left alone and not marked as phone-held. A later
                // IDLE therefore does not resume it.
                if (data == PhoneState.ON_CALL && !viewState.localState.onHold) {
                    // The flag is set when the hold is requested, before the use case completes.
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
                // The local onHold flag changes only after the use case completes. On error it is
                // only logged.
                updateViewState(viewState.copy(localState = viewState.localState.copy(onHold = hold)))
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot switch hold to $hold: $error")
            }
        }, SwitchOnHoldUseCase.Params.switch(hold))
    }

    private fun startTimer() {
        startConsultationTimerUseCase(object : BaseObserver<Long>() {
            override fun onNext(data: Long) {
                // Shown one higher than emitted. For example, an emission of 0 displays as 1.
                conversationTimeLiveData.value = data + 1
            }
        }, Unit)
    }

    private fun finish() {
        // The end message and the guest's own endConversation can both arrive. This guard makes
        // the second one a no-op.
        if (ended) return
        ended = true
        leaveChannel { conversationEventLiveData.value = ConversationEvent.ConversationEndEvent.Success }
    }

    private fun fail(reason: ConversationFailReason) {
        // Shares the ended flag with finish, so a failure after an end, or an end after a failure,
        // is ignored.
        if (ended) return
        ended = true
        leaveChannel { conversationEventLiveData.value = ConversationEvent.ConversationEndEvent.Fail(reason) }
    }

    private fun leaveChannel(then: () -> Unit) {
        // Stops the timer before leaving, so the time shown no longer advances.
        startConsultationTimerUseCase.dispose()
        // The end event is posted whether leaving succeeds or fails, so the screen always receives
        // it.
        stopVideoUseCase(object : BaseCompletableObserver() {
            override fun onComplete() = then()

            override fun onError(error: Throwable) {
                LOG.error("Cannot leave the channel: $error")
                then()
            }
        }, Unit)
    }

    private fun updateViewState(state: ConversationViewState) {
        // viewState is set before the LiveData, so toggles that read viewState and observers that
        // read LiveData see the same snapshot.
        viewState = state
        conversationViewStateLiveData.value = state
    }

    /**
     * Disposes every use case, including ones that may already have finished.
     */
    override fun onCleared() {
        switchCameraUseCase.dispose()
        switchLocalAudioUseCase.dispose()
        switchLocalVideoUseCase.dispose()
        switchOnHoldUseCase.dispose()
        stopVideoUseCase.dispose()
        initLiveSwitchVideoManagerUseCase.dispose()
        flowBatteryStateUseCase.dispose()
        flowConnectionQualityUseCase.dispose()
        flowPhoneStateUseCase.dispose()
        flowVideoLayoutUseCase.dispose()
        startConsultationTimerUseCase.dispose()
        flowLiveSwitchViews.dispose()
        super.onCleared()
    }

    /**
     * Always replaced whole through copy. A change to one field keeps the others as they were.
     */
    data class ConversationViewState(
        val status: ConversationStatusViewState,
        val localState: ParticipantViewState,
        val remoteState: ParticipantViewState,
        val audioOnly: Boolean
    )

    enum class ConversationStatusViewState {
        Connecting,
        InProgress,
        Disconnected
    }

    /**
     * Both end outcomes are nested under ConversationEndEvent, so the screen can test one type to
     * close.
     */
    sealed class ConversationEvent {
        class RunningTooLong(val ttl: Long) : ConversationEvent()
        object ShowEndConversation : ConversationEvent()
        class ShowDisconnect(val endOnClose: Boolean) : ConversationEvent()
        object ShowLowBattery : ConversationEvent()
        object ShowPoorConnection : ConversationEvent()
        object ShowRemoteOnHold : ConversationEvent()
        object ShowRemoteConnected : ConversationEvent()
        object ShowLocalAudioDisabled : ConversationEvent()
        object ShowLocalVideoDisabled : ConversationEvent()
        class ShowRemoteState(val participantViewState: ParticipantViewState) : ConversationEvent()

        sealed class ConversationEndEvent : ConversationEvent() {
            object Success : ConversationEndEvent()
            class Fail(val reason: ConversationFailReason) : ConversationEndEvent()
        }
    }

    sealed class MemberEventViewState {
        class AudioMuteEvent(val userName: String, val muted: Boolean) : MemberEventViewState()
        class VideoMuteEvent(val userName: String, val muted: Boolean) : MemberEventViewState()
        class OnHold(val userName: String, val onHold: Boolean) : MemberEventViewState()
    }

    /**
     * LOW_BATTERY_LEVEL is the level passed to the battery use case.
     */
    companion object {
        private val LOG = FemiLogger.getLogger(GuestConversationViewModel::class.java)
        private const val LOW_BATTERY_LEVEL = 15
    }
}
