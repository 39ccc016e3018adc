/*
 * init first requests the join params, and only when they arrive does joinChannel start the phone
 * call. The invitation states it reports lead to a connected notice or to a failed end. Server
 * updates filtered to conversationId drive the status: in progress starts a local one-second
 * timer, disconnected runs a 60-second countdown, and terminal states end the call. timer and
 * countdown are disposable sets owned here. Ending clears both, and onCleared disposes them with
 * every use case. finish and fail share the ended flag, so only the first outcome is posted.
 */
package com.elravia.telemed.components.conversations.presentation.view_model

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.conversations.domain.interactor.CancelConversationDisconnectUseCase
import com.elravia.telemed.components.conversations.domain.interactor.ConversationUpdatesUseCase
import com.elravia.telemed.components.conversations.domain.interactor.DeclineConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.EndConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowBatteryStateUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowConnectionQualityUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowConversationRunningTooLongUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowLiveSwitchViewsUseCase
import com.elravia.telemed.components.conversations.domain.interactor.FlowPhoneStateUseCase
import com.elravia.telemed.components.conversations.domain.interactor.GenerateCallJoinParamsUseCase
import com.elravia.telemed.components.conversations.domain.interactor.InitLiveSwitchSIPUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SipConfirmConversationJoinUseCase
import com.elravia.telemed.components.conversations.domain.interactor.StopLiveSwitchUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SwitchLocalAudioUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SwitchOnHoldUseCase
import com.elravia.telemed.components.conversations.domain.model.CallJoin
import com.elravia.telemed.components.conversations.domain.model.Conversation
import com.elravia.telemed.components.conversations.domain.model.ConversationEndedException
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.domain.model.ConversationUpdate
import com.elravia.telemed.components.conversations.domain.model.PhoneState
import com.elravia.telemed.components.conversations.presentation.model.ConversationFailReason
import com.elravia.telemed.components.video.core.InvitationState
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.observer.BaseObserver
import com.elravia.telemed.core.base.domain.observer.BaseSingleObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Phone (SIP) call of SipConversationFragment: joins the LiveSwitch channel, invites the other
 * side's phone and follows the invitation and the conversation's status on the server.
 *
 * flowLiveSwitchViewsUseCase is part of the injected set, but a phone call shows no video views.
 */
class SipConversationViewModel @Inject constructor(
    private val endConversationUseCase: EndConversationUseCase,
    private val conversationUpdatesUseCase: ConversationUpdatesUseCase,
    private val switchLocalAudioUseCase: SwitchLocalAudioUseCase,
    private val flowConversationRunningTooLongUseCase: FlowConversationRunningTooLongUseCase,
    private val cancelConversationDisconnectUseCase: CancelConversationDisconnectUseCase,
    private val switchOnHoldUseCase: SwitchOnHoldUseCase,
    private val declineConversationUseCase: DeclineConversationUseCase,
    private val initLiveSwitchSIPUseCase: InitLiveSwitchSIPUseCase,
    private val generateCallJoinParamsUseCase: GenerateCallJoinParamsUseCase,
    private val sipConfirmConversationJoinUseCase: SipConfirmConversationJoinUseCase,
    private val stopLiveSwitchUseCase: StopLiveSwitchUseCase,
    private val flowBatteryStateUseCase: FlowBatteryStateUseCase,
    private val flowConnectionQualityUseCase: FlowConnectionQualityUseCase,
    private val flowPhoneStateUseCase: FlowPhoneStateUseCase,
    flowLiveSwitchViewsUseCase: FlowLiveSwitchViewsUseCase,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Set by the screen before init().
     */
    var conversationId: Int = 0

    /**
     * Signals for dialogs, notices and the end of the call. LiveData replays the last value to an
     * observer that attaches later.
     */
    val conversationEventLiveData = MutableLiveData<ConversationEvent>()

    /**
     * Publishes the whole snapshot each time updateViewState replaces it.
     */
    val conversationViewStateLiveData = MutableLiveData<ConversationViewState>()

    /**
     * Seconds since the conversation went in progress.
     */
    val conversationTimeLiveData = MutableLiveData<Long>()

    /**
     * Seconds left to reconnect after a disconnection.
     */
    val disconnectionCountDownLiveData = MutableLiveData<Long>()

    /**
     * Starts as Connecting, with the local side unmuted and not held.
     */
    private var viewState = ConversationViewState(ConversationStatusViewState.Connecting, ParticipantViewState())

    /**
     * init sets this on its first call. Later calls return at once.
     */
    private var initialized = false
    /**
     * Set by the first finish or fail. Later server statuses and end attempts are then ignored.
     */
    private var ended = false
    /**
     * True only when the hold came from a device phone call, so IDLE resumes only that hold.
     */
    private var heldByPhoneCall = false

    /**
     * Holds at most one interval subscription, because startTimer returns while one is present.
     */
    private val timer = CompositeDisposable()
    /**
     * Holds the current disconnection countdown. IN_PROGRESS clears it, and each DISCONNECTED
     * replaces it.
     */
    private val countdown = CompositeDisposable()

    /**
     * Starts the call. Repeated calls, e.g. from a recreated view, do nothing.
     */
    fun init() {
        if (initialized) return
        initialized = true
        // Publishes the initial Connecting state before any request is made.
        updateViewState(viewState)

        // The params are built from conversationId, which must be set before init. The channel is
        // joined only once they arrive, and an error fails the call with Other.
        generateCallJoinParamsUseCase(object : BaseSingleObserver<CallJoin>() {
            override fun onSuccess(data: CallJoin) {
                joinChannel(data)
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot generate call join params: $error")
                fail(ConversationFailReason.Other)
            }
        }, GenerateCallJoinParamsUseCase.Params.generate(conversationId, true))

        // Server updates and the other subscriptions start at once and do not wait for the join.
        subscribeConversationUpdates()
        subscribeRunningTooLong()
        subscribeBatteryState()
        subscribeConnectionQuality()
        subscribePhoneState()
    }

    fun toggleAudio() {
        // The target is the inverse of the shown state. It is stored only when the switch
        // completes.
        val mute = !viewState.localState.audioMuted
        switchLocalAudioUseCase(object : BaseCompletableObserver() {
            override fun onComplete() {
                updateViewState(viewState.copy(localState = viewState.localState.copy(audioMuted = mute)))
                // Only muting shows a notice. Unmuting shows none.
                if (mute) conversationEventLiveData.value = ConversationEvent.ShowLocalAudioDisabled
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot switch local audio: $error")
            }
        }, SwitchLocalAudioUseCase.Params.switch(mute))
    }

    /**
     * Hangs up: the end button and the closed "unable to reconnect" dialog both end the call.
     */
    fun endConversation() {
        // Tracked before the server request, so the event is sent even if ending fails.
        analytics.track("Call Ended", Properties().putValue("callID", conversationId))
        // Success and ConversationEndedException both end normally, since in either case the
        // conversation is over on the server. Any other error fails with Other.
        endConversationUseCase(object : BaseSingleObserver<Conversation>() {
            override fun onSuccess(data: Conversation) {
                finish()
            }

            override fun onError(error: Throwable) {
                if (error is ConversationEndedException) {
                    finish()
                } else {
                    LOG.error("Cannot end conversation $conversationId: $error")
                    fail(ConversationFailReason.Other)
                }
            }
        }, EndConversationUseCase.Params.endConversation(conversationId, false))
    }

    /**
     * Answer to the running-too-long dialog: end the call now, or keep it and cancel the pending
     * disconnection.
     */
    fun onHideRunningTooLong(shouldFinishConversation: Boolean) {
        // Finishing here takes the same path as the end button, including the analytics event.
        if (shouldFinishConversation) {
            endConversation()
        } else {
            // A cancel error is only logged, and the call goes on.
            cancelConversationDisconnectUseCase(object : BaseCompletableObserver() {
                override fun onError(error: Throwable) {
                    LOG.error("Cannot cancel disconnection of $conversationId: $error")
                }
            }, CancelConversationDisconnectUseCase.Params.cancel(conversationId))
        }
    }

    private fun joinChannel(callJoin: CallJoin) {
        // Each reported state goes to onInvitationState. An error fails the call with Other.
        initLiveSwitchSIPUseCase(object : BaseObserver<InvitationState>() {
            override fun onNext(data: InvitationState) {
                onInvitationState(data)
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot start the phone call: $error")
                fail(ConversationFailReason.Other)
            }
        }, InitLiveSwitchSIPUseCase.Params.init(conversationId, callJoin))
    }

    private fun onInvitationState(state: InvitationState) {
        LOG.debug("Invitation state $state")
        when (state) {
            // Shows the connected notice and confirms the join on the server. A failed confirm is
            // only logged. The status becomes InProgress only through a server update.
            InvitationState.Accepted -> {
                conversationEventLiveData.value = ConversationEvent.ShowRemoteConnected
                sipConfirmConversationJoinUseCase(object : BaseCompletableObserver() {
                    override fun onError(error: Throwable) {
                        LOG.error("Cannot confirm joining $conversationId: $error")
                    }
                }, SipConfirmConversationJoinUseCase.Params.sipConfirmJoinConversation(conversationId))
            }
            // Declines on the server, then fails with Declined at once without waiting for the
            // decline result, whose errors are only logged.
            InvitationState.Rejected, InvitationState.Busy -> {
                declineConversationUseCase(object : BaseSingleObserver<Conversation>() {
                    override fun onError(error: Throwable) {
                        LOG.error("Cannot decline conversation $conversationId: $error")
                    }
                }, DeclineConversationUseCase.Params.declineConversation(conversationId))
                fail(ConversationFailReason.Declined)
            }
            // Both outcomes count as Unanswered.
            InvitationState.NoResponse, InvitationState.NotFound -> fail(ConversationFailReason.Unanswered)
            // Maps to the Invalid failure reason.
            InvitationState.Invalid -> fail(ConversationFailReason.Invalid)
            else -> {
            }
        }
    }

    private fun subscribeConversationUpdates() {
        conversationUpdatesUseCase(object : BaseFlowableSubscriber<ConversationUpdate>() {
            override fun onNext(data: ConversationUpdate) {
                // Updates for any other conversation are dropped.
                if (data.conversationId == conversationId) onConversationStatus(data.status)
            }
        }, ConversationUpdatesUseCase.Params.updates(conversationId))
    }

    private fun onConversationStatus(status: Int) {
        // Once the call has ended, statuses are ignored. For example, DISCONNECTED after ENDED
        // starts no countdown.
        if (ended) return
        when (status) {
            ConversationStatus.IN_PROGRESS -> {
                // Reconnecting stops any running countdown.
                countdown.clear()
                updateViewState(viewState.copy(status = ConversationStatusViewState.InProgress))
                // startTimer does nothing while a timer runs, so repeated IN_PROGRESS updates keep
                // the count from the first one.
                startTimer()
            }
            ConversationStatus.DISCONNECTED -> {
                updateViewState(viewState.copy(status = ConversationStatusViewState.Disconnected))
                // Every DISCONNECTED restarts the countdown from the full timeout.
                startDisconnectionCountdown()
            }
            // Both statuses end the call as Success.
            ConversationStatus.ENDED, ConversationStatus.DROPPED -> finish()
            // Each of the remaining statuses fails the call with its own reason. Statuses not
            // listed are ignored.
            ConversationStatus.DECLINED -> fail(ConversationFailReason.Declined)
            ConversationStatus.UNANSWERED -> fail(ConversationFailReason.Unanswered)
            ConversationStatus.FAILED -> fail(ConversationFailReason.Other)
        }
    }

    /**
     * The screen closes as soon as it hears of the end, so the channel is left first.
     */
    private fun finish() {
        if (ended) return
        // Shares the ended flag with fail, so the first outcome wins.
        ended = true
        leaveChannel { conversationEventLiveData.value = ConversationEvent.ConversationEndEvent.Success }
    }

    private fun fail(reason: ConversationFailReason) {
        if (ended) return
        // Shares the ended flag with finish, so only one end event is ever posted.
        ended = true
        leaveChannel { conversationEventLiveData.value = ConversationEvent.ConversationEndEvent.Fail(reason) }
    }

    private fun leaveChannel(then: () -> Unit) {
        // The timer and countdown stop before leaving, so neither posts another value once the
        // call ends.
        timer.clear()
        countdown.clear()
        stopLiveSwitchUseCase(object : BaseCompletableObserver() {
            // The end event is posted whether leaving succeeds or fails, so the screen always
            // receives it.
            override fun onComplete() = then()

            override fun onError(error: Throwable) {
                LOG.error("Cannot leave the channel: $error")
                then()
            }
        }, Unit)
    }

    private fun subscribeRunningTooLong() {
        flowConversationRunningTooLongUseCase(object : BaseFlowableSubscriber<Long>() {
            override fun onNext(data: Long) {
                // The emitted value is passed on as the ttl of the dialog event.
                conversationEventLiveData.value = ConversationEvent.RunningTooLong(data)
            }
        }, FlowConversationRunningTooLongUseCase.Params.updates(conversationId))
    }

    private fun subscribeBatteryState() {
        flowBatteryStateUseCase(object : BaseFlowableSubscriber<Boolean>() {
            override fun onNext(data: Boolean) {
                // A false value posts ShowLowBattery. The use case is asked with LOW_BATTERY_LEVEL
                // and true.
                if (!data) conversationEventLiveData.value = ConversationEvent.ShowLowBattery
            }
        }, FlowBatteryStateUseCase.Params.updates(LOW_BATTERY_LEVEL, true))
    }

    private fun subscribeConnectionQuality() {
        flowConnectionQualityUseCase(object : BaseFlowableSubscriber<Boolean>() {
            override fun onNext(data: Boolean) {
                // Only a false value posts the poor-connection notice.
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
                // An existing hold is left alone and not marked as phone-held, so IDLE will not
                // resume it.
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
                // The local onHold flag changes only after completion. Errors are only logged.
                updateViewState(viewState.copy(localState = viewState.localState.copy(onHold = hold)))
            }

            override fun onError(error: Throwable) {
                LOG.error("Cannot switch hold to $hold: $error")
            }
        }, SwitchOnHoldUseCase.Params.switch(hold))
    }

    private fun startTimer() {
        // A non-empty set means a timer is already counting.
        if (timer.size() > 0) return
        // interval first emits 0 after one second, and one is added, so the screen shows 1 after
        // one second and 5 after five. observeOn moves delivery to the main thread, which
        // LiveData's value setter requires.
        timer.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { conversationTimeLiveData.value = it + 1 }
        )
    }

    private fun startDisconnectionCountdown() {
        // Clearing first means a second disconnection restarts the countdown instead of running
        // two at once.
        countdown.clear()
        // intervalRange emits 0 through 60, the first at once and then one per second. Mapped as
        // 60 minus the value, it counts 60, 59, … down to 0.
        countdown.add(
            Observable.intervalRange(0, DISCONNECTION_TIMEOUT_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
                .map { DISCONNECTION_TIMEOUT_SECONDS - it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { secondsLeft ->
                    disconnectionCountDownLiveData.value = secondsLeft
                    // At zero the disconnect dialog is posted with endOnClose true. The call
                    // itself is not ended here.
                    if (secondsLeft == 0L) {
                        conversationEventLiveData.value = ConversationEvent.ShowDisconnect(true)
                    }
                }
        )
    }

    private fun updateViewState(state: ConversationViewState) {
        viewState = state
        conversationViewStateLiveData.value = state
    }

    /**
     * Disposes the timers and every use case when the view model is cleared.
     */
    override fun onCleared() {
        timer.dispose()
        countdown.dispose()
        endConversationUseCase.dispose()
        conversationUpdatesUseCase.dispose()
        switchLocalAudioUseCase.dispose()
        flowConversationRunningTooLongUseCase.dispose()
        cancelConversationDisconnectUseCase.dispose()
        switchOnHoldUseCase.dispose()
        declineConversationUseCase.dispose()
        initLiveSwitchSIPUseCase.dispose()
        generateCallJoinParamsUseCase.dispose()
        sipConfirmConversationJoinUseCase.dispose()
        stopLiveSwitchUseCase.dispose()
        flowBatteryStateUseCase.dispose()
        flowConnectionQualityUseCase.dispose()
        flowPhoneStateUseCase.dispose()
        super.onCleared()
    }

    /**
     * Always replaced whole through copy, so unchanged fields carry over.
     */
    data class ConversationViewState(
        val status: ConversationStatusViewState,
        val localState: ParticipantViewState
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
        object ShowRemoteState : ConversationEvent()
        object ShowRemoteConnected : ConversationEvent()
        object ShowLocalAudioDisabled : ConversationEvent()

        sealed class ConversationEndEvent : ConversationEvent() {
            object Success : ConversationEndEvent()
            class Fail(val reason: ConversationFailReason) : ConversationEndEvent()
        }
    }

    /**
     * DISCONNECTION_TIMEOUT_SECONDS is both the countdown's start value and its number of steps
     * after the first.
     */
    companion object {
        private val LOG = FemiLogger.getLogger(SipConversationViewModel::class.java)
        private const val LOW_BATTERY_LEVEL = 15
        private const val DISCONNECTION_TIMEOUT_SECONDS = 60L
    }
}
