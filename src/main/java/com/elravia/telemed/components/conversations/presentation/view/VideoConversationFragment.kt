/*
 * Runs the screen of a video consultation. It builds its view models from an injected factory and
 * wires the call controls. It then turns LiveData from VideoConversationViewModel into visibility,
 * icon and text changes. Video surfaces announced by the video manager go to
 * FragmentVideoLayoutManager, and the conversation state decides which of the on-hold, audio-only,
 * disconnection and control views show. The call mode, read through callMode(), picks between a
 * single notification chip for SFU and per-member chips for MCU. Ending goes through the view
 * model: a successful end event stops video, and the stop result tells the hosting
 * ConversationActivity that the conversation ended.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.legacy.widget.Space
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.conversations.presentation.model.ConversationFailReason
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory
import com.elravia.telemed.components.conversations.presentation.view_model.InviteParticipantViewModel
import com.elravia.telemed.components.conversations.presentation.view_model.VideoConversationViewModel
import com.elravia.telemed.components.conversations.presentation.view_model.VideoConversationViewModel.MemberEventViewState
import com.elravia.telemed.components.conversations.presentation.view_model.VideoConversationViewModel.StopVideoViewState
import com.elravia.telemed.components.dialogs.MessageDialog
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.components.video.core.CallMode
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.components.video.ui.FragmentVideoLayoutManager
import com.elravia.telemed.core.base.presentation.view_model.ConfirmationViewState
import com.elravia.telemed.core.utils.AnalyticsUtils
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import fm.liveswitch.VideoLayout

import javax.inject.Inject

import org.apache.log4j.Logger

/**
 * Reads conversationModel and participantName from BaseConversationFragment and writes
 * participantName back when the participant list arrives.
 */
class VideoConversationFragment : BaseConversationFragment() {

    /**
     * Builds both view models. It is injected in onAttach, so it exists before onViewCreated asks
     * for them.
     */
    @Inject
    lateinit var factory: ConversationViewModelFactory

    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException, and every observer and click handler goes through it.
     */
    lateinit var viewModel: VideoConversationViewModel

    /**
     * Scoped to this fragment and used only for the invite result snackbars.
     */
    private lateinit var inviteParticipantViewModel: InviteParticipantViewModel

    @Inject
    lateinit var userTypeProvider: UserTypeProvider

    /**
     * Created in setupUI. The view-notification, state and end-event observers all call into it,
     * so setupUI must run before they can fire.
     */
    private lateinit var videoLayoutManager: FragmentVideoLayoutManager

    /**
     * Used only when callMode() is SFU, for the remote participant's hold and mute status.
     */
    private lateinit var notificationChip: NotificationChip
    /**
     * Shows per-member audio, video and hold state from member events, which are named by role.
     */
    private lateinit var mcuNotificationChips: McuNotificationChips

    /**
     * Created lazily on the first remote-hold state and reused afterwards. onDestroyView releases
     * it and sets it back to null, so a new view gets a new instance.
     */
    private var toneGenerator: ToneGenerator? = null

    /**
     * Held in a field so that onDestroyView can remove this same instance. It is registered with
     * observeForever, so it is not tied to the view lifecycle. Only a successful end event acts
     * here; a Fail end event is handled by the conversationEventLiveData observer.
     */
    private val endConversationObserver = Observer<VideoConversationViewModel.ConversationEvent> { conversationEvent ->
        if (conversationEvent is VideoConversationViewModel.ConversationEvent.ConversationEndEvent.Success) {
            // Hides the video views before stopping video. The result of stopVideo comes back
            // through stopVideoViewStates, which then finishes the activity.
            videoLayoutManager.hideViews()
            viewModel.stopVideo()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens after super.onAttach. If getComponent() returns null nothing is
        // injected, and the factory access in onViewCreated would then throw.
        getComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_video_consultation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both view models come from the same factory and are scoped to this fragment, so they
        // survive view recreation while the fragment lives.
        inviteParticipantViewModel = ViewModelProviders.of(this, factory)
                .get(InviteParticipantViewModel::class.java)

        viewModel = ViewModelProviders.of(this, factory)
                .get(VideoConversationViewModel::class.java)
        // Registered on the fragment lifecycle, not the view lifecycle, so the view model gets the
        // fragment's own lifecycle callbacks.
        lifecycle.addObserver(viewModel)
        // Set before init() so the view model knows which conversation it is starting.
        viewModel.conversationId = conversationModel.conversationId

        // Builds the chips and the layout manager first, because the subscriptions below use them
        // as soon as LiveData delivers a value.
        setupUI()
        subscribeToCallModeViewState()
        subscribeConversationEvents()
        subscribeConversationViewStates()
        subscribeLiveswitchViewNotifications()
        subscribeDisconnectionCountdown()
        subscribeConversationTime()
        subscribeToVideoLayoutViewState()
        subscribeToMemberEventViewStates()
        subscribeToStopVideoViewStates()
        subscribeToInviteParticipantViewState()

        // Subscriptions are all in place before init() and flowVideoLayout() start producing
        // values.
        viewModel.init()
        viewModel.flowVideoLayout()
    }

    private fun setupUI() {

        // Starts with the current participantName. Later name changes reach the chip through
        // invalidateParticipantName.
        notificationChip = NotificationChip(
                requireView().findViewById(R.id.notification_chip_lt),
                requireView().findViewById(R.id.notification_chip_text_tv),
                requireView().findViewById(R.id.notification_chip_ic),
                participantName
        )

        // Gets the container that holds the per-member chips.
        mcuNotificationChips = McuNotificationChips(requireView().findViewById(R.id.mcu_chips_lt))

        // All five controls share onClick, which dispatches on the view id.
        requireView().findViewById<FloatingActionButton>(R.id.mute_btn).setOnClickListener(this::onClick)
        requireView().findViewById<FloatingActionButton>(R.id.video_off_btn).setOnClickListener(this::onClick)
        requireView().findViewById<FloatingActionButton>(R.id.switch_btn).setOnClickListener(this::onClick)
        requireView().findViewById<FloatingActionButton>(R.id.end_call_btn).setOnClickListener(this::onClick)
        requireView().findViewById<TextView>(R.id.invite_participant).setOnClickListener(this::onClick)
        // The big, small and custom containers are handed over once. All later adds and removes of
        // video views go through this manager.
        videoLayoutManager = FragmentVideoLayoutManager(
                requireView().findViewById<RelativeLayout>(R.id.big_video_container),
                requireView().findViewById<RelativeLayout>(R.id.small_video_container),
                requireView().findViewById<RelativeLayout>(R.id.custom_ui_container)
        )
        // The connecting header shows until an UpdateParticipantName event swaps it for the action
        // bar title.
        requireView().findViewById<View>(R.id.connecting_tv_header).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.action_bar_title).visibility = View.GONE

    }


    private fun subscribeToInviteParticipantViewState() {
        // Tied to viewLifecycleOwner, so no snackbar is attempted after the view is destroyed.
        inviteParticipantViewModel.inviteParticipantViewState.observe(viewLifecycleOwner, Observer { viewState ->
            setInviteParticipantViewState(viewState)
        })
    }

    /**
     * Only Success and Error show a snackbar. Any other confirmation state is ignored.
     */
    private fun setInviteParticipantViewState(viewState: ConfirmationViewState) {
        if (viewState is ConfirmationViewState.Success) {
            Snackbar
                    .make(requireView(), R.string.Multiparticipant_ParticipantInvited_Snackbar, Snackbar.LENGTH_SHORT)
                    .show()
        } else if (viewState is ConfirmationViewState.Error) {
            Snackbar
                    .make(requireView(), R.string.Multiparticipant_CannotInviteParticipant_Snackbar, Snackbar.LENGTH_SHORT)
                    .show()
        }
    }

    private fun subscribeToCallModeViewState() {
        // Observed with the fragment as lifecycle owner and the emitted value ignored.
        // setCallModeViewState reads the current value again through callMode().
        viewModel.callModeViewStates.observe(this) {
            setCallModeViewState()
        }
    }

    private fun setCallModeViewState() {
        // The layout manager gets the mode first. The invite control is shown only in MCU mode and
        // is gone in SFU mode or when no mode has arrived yet.
        videoLayoutManager.setCallMode(callMode())
        requireView().findViewById<View>(R.id.invite_participant).visibility = if (callMode() == CallMode.MCU) View.VISIBLE else View.GONE
    }

    private fun subscribeToStopVideoViewStates() {
        viewModel.stopVideoViewStates.observe(viewLifecycleOwner, Observer { viewState ->
            setStopVideoViewStates(viewState)
        })

    }

    /**
     * Success and Error both end the activity at once, so the screen closes even if stopping video
     * failed.
     */
    private fun setStopVideoViewStates(viewState: StopVideoViewState) {
        when (viewState) {
            StopVideoViewState.Success -> {
                onFinished()
            }
            StopVideoViewState.Error -> {
                onFinished()
            }
        }
    }

    /**
     * Formats seconds as mm:ss. For example 125 gives "02:05". padStart only pads to two
     * characters, so 6000 seconds gives "100:00".
     */
    private fun subscribeConversationTime() {
        viewModel.conversationTimeLiveData.observe(viewLifecycleOwner, Observer { time ->
            val minutes = time.div(60).toString().padStart(2, '0')
            val seconds = time.rem(60).toString().padStart(2, '0')

            requireView().findViewById<FemiTextView>(R.id.time_spend_tv).text = "${minutes}:$seconds"
            requireView().findViewById<View>(R.id.time_spend_tv).visibility = if (time != null) View.VISIBLE else View.GONE
        })
    }

    private fun subscribeToVideoLayoutViewState() {
        viewModel.videoLayoutViewState.observe(viewLifecycleOwner, Observer<VideoLayout> {
        })
    }

    private fun subscribeToMemberEventViewStates() {
        viewModel.memberEventViewStates.observe(viewLifecycleOwner) {
            setMemberEventViewState(it)
        }
    }

    /**
     * A member whose role is "guest" is shown under their own userName. Any other role is shown
     * under this consultation's participantName.
     */
    private fun setMemberEventViewState(viewState: MemberEventViewState) {
        when (viewState) {
            is MemberEventViewState.AudioMuteEvent -> {
                val userName = if (viewState.role == "guest") viewState.userName else participantName
                mcuNotificationChips.setAudioState(userName, viewState.muted)
            }
            is MemberEventViewState.VideoMuteEvent -> {
                val userName = if (viewState.role == "guest") viewState.userName else participantName
                mcuNotificationChips.setVideoState(userName, viewState.muted)
            }
            is MemberEventViewState.OnHold -> {
                val userName = if (viewState.role == "guest") viewState.userName else participantName
                mcuNotificationChips.setOnHoldState(userName, viewState.onHold)
            }
        }
    }

    /**
     * The layout branches in priority order: remote hold, then local hold, then audio-only, then
     * normal video. After that, the mute icons and the connection status are applied in every
     * case.
     */
    private fun subscribeConversationViewStates() {
        viewModel.conversationViewStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state.remoteState.onHold) {
                (toneGenerator ?: ToneGenerator(AudioManager.STREAM_MUSIC, 100).also { toneGenerator = it }).startTone(87, 2000)
                // A hold on either side hides the audio-only panel, every control except end call,
                // and the spacers between them.
                requireView().findViewById<RelativeLayout>(R.id.on_hold_layout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.audio_only_lt).visibility = View.GONE

                requireView().findViewById<View>(R.id.mute_btn).visibility = View.GONE
                requireView().findViewById<Space>(R.id.space_two).visibility = View.GONE
                requireView().findViewById<View>(R.id.switch_btn).visibility = View.GONE
                requireView().findViewById<Space>(R.id.space_three).visibility = View.GONE
                requireView().findViewById<View>(R.id.video_off_btn).visibility = View.GONE
                requireView().findViewById<Space>(R.id.space_four).visibility = View.GONE

                // The hold flag goes to the single chip only in SFU mode. MCU hold state comes
                // through member events instead.
                if (callMode() == CallMode.SFU) {
                    notificationChip.setOnHold(true)
                }
            } else if (state.localState.onHold) {
                requireView().findViewById<RelativeLayout>(R.id.on_hold_layout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.audio_only_lt).visibility = View.GONE

                requireView().findViewById<View>(R.id.mute_btn).visibility = View.GONE
                requireView().findViewById<Space>(R.id.space_two).visibility = View.GONE
                requireView().findViewById<View>(R.id.switch_btn).visibility = View.GONE
                requireView().findViewById<Space>(R.id.space_three).visibility = View.GONE
                requireView().findViewById<View>(R.id.video_off_btn).visibility = View.GONE
                requireView().findViewById<Space>(R.id.space_four).visibility = View.GONE

                if (callMode() == CallMode.SFU) {
                    notificationChip.setOnHold(true)
                }
            } else if (state.audioOnly) {
                requireView().findViewById<RelativeLayout>(R.id.on_hold_layout).visibility = View.GONE
                requireView().findViewById<View>(R.id.audio_only_lt).visibility = View.VISIBLE

                requireView().findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                requireView().findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                requireView().findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                requireView().findViewById<Space>(R.id.space_four).visibility = View.VISIBLE

                if (callMode() == CallMode.SFU) {
                    notificationChip.setOnHold(false)
                }
            } else {
                requireView().findViewById<RelativeLayout>(R.id.on_hold_layout).visibility = View.GONE
                requireView().findViewById<View>(R.id.audio_only_lt).visibility = View.GONE


                // Without a local video view the controls keep whatever visibility they had
                // before. They become visible once a local ViewAdded or McuViewAdded notification
                // arrives.
                if (videoLayoutManager.hasLocalView()) {
                    requireView().findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                    requireView().findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                    requireView().findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                    requireView().findViewById<Space>(R.id.space_four).visibility = View.VISIBLE
                }
                if (callMode() == CallMode.SFU) {
                    notificationChip.setOnHold(false)
                }
            }

            // Runs after the visibility branches, so video mute is passed to the layout manager
            // whatever the hold or audio-only state.
            videoLayoutManager.onLocalMuted(state.localState.videoMuted)
            videoLayoutManager.onRemoteVideoMuted(state.remoteState.videoMuted)

            // White icon on grey when local video is muted, blue icon on light white otherwise.
            // The mute button below follows the same pattern for audio.
            requireView().findViewById<FloatingActionButton>(R.id.video_off_btn).setImageResource(
                    if (state.localState.videoMuted) R.drawable.ic_video_camera_off_white_30 else R.drawable.ic_video_camera_off_blue_30
            )
            // context is null once the fragment is detached, and then the tint is skipped.
            context?.let {
                requireView().findViewById<FloatingActionButton>(R.id.video_off_btn).backgroundTintList = ContextCompat.getColorStateList(it,
                        if (state.localState.videoMuted) R.color.medium_grey else R.color.light_white
                )
            }

            requireView().findViewById<FloatingActionButton>(R.id.mute_btn).setImageResource(
                    if(state.localState.audioMuted) R.drawable.ic_audio_mute_white_30 else R.drawable.ic_audio_mute_blue_30
            )
            context?.let {
                requireView().findViewById<FloatingActionButton>(R.id.mute_btn).backgroundTintList = ContextCompat.getColorStateList(it,
                        if (state.localState.audioMuted) R.color.medium_grey else R.color.light_white
                )
            }

            // Only these two statuses change the disconnection panel. Any other status leaves it
            // as it was.
            when (state.status) {
                VideoConversationViewModel.ConversationStatusViewState.InProgress -> {
                    requireView().findViewById<LinearLayout>(R.id.disconnection_lt).visibility = View.GONE
                    // Reconnection brings the controls back only if neither side is on hold and a
                    // local view exists, which matches the normal-video branch above.
                    if (!state.remoteState.onHold && !state.localState.onHold) {
                        if (videoLayoutManager.hasLocalView()) {
                            requireView().findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                            requireView().findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                            requireView().findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                            requireView().findViewById<Space>(R.id.space_four).visibility = View.VISIBLE
                        }
                    }
                }
                VideoConversationViewModel.ConversationStatusViewState.Disconnected -> {
                    requireView().findViewById<View>(R.id.connecting_tv_header).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.action_bar_title).visibility = View.GONE
                    if (callMode() == CallMode.SFU) {
                        // Clears the remote audio and video mute flags on the chip while the
                        // connection is down.
                        notificationChip.onRemoteStatusChanged(false, false)
                    }
                    requireView().findViewById<LinearLayout>(R.id.disconnection_lt).visibility = View.VISIBLE
                    requireView().findViewById<FemiTextView>(R.id.connection_timer_tv).visibility = View.VISIBLE
                    if (state.status == VideoConversationViewModel.ConversationStatusViewState.Disconnected) {
                        requireView().findViewById<FemiTextView>(R.id.connecting_tv).setText(R.string.video_consultation_youve_been_disconnected_please_hold_while_we_reconnect_you)
                    }
                }
            }

        }
    }

    /**
     * The reconnect countdown is in seconds and uses the same mm:ss formatting as the call timer.
     */
    private fun subscribeDisconnectionCountdown() {
        viewModel.disconnectionCountDownLiveData.observe(viewLifecycleOwner, Observer { countdown ->
            val minutes = countdown.div(60).toString().padStart(2, '0')
            val seconds = countdown.rem(60).toString().padStart(2, '0')

            requireView().findViewById<FemiTextView>(R.id.connection_timer_tv).text = "${minutes}:$seconds"
        })
    }

    private fun onClick(view: View) {
        when (view.id) {
            // These only ask the view model to toggle. The icons change when the new conversation
            // state comes back.
            R.id.mute_btn -> viewModel.toggleAudio()
            R.id.video_off_btn -> viewModel.toggleVideo()
            R.id.switch_btn -> viewModel.switchCamera()
            R.id.end_call_btn -> endConversation()
            R.id.invite_participant -> showInviteParticipantDialog()
        }
    }

    /**
     * Routes video-manager notifications to the layout manager. Local views carry no id, while
     * remote views are added and removed by their id.
     */
    private fun subscribeLiveswitchViewNotifications() {
        viewModel.liveswitchViewLiveData.observe(viewLifecycleOwner, Observer { notification ->
            when (notification) {

                is LiveSwitchVideoManager.ViewNotification.ViewAdded -> {
                    if (notification.local) {
                        // Reads the latest conversation state directly. If no state has been
                        // emitted yet, both sides count as not on hold, so the controls are shown.
                        val remoteOnHold = viewModel.conversationViewStateLiveData.value?.remoteState?.onHold ?: false
                        val localOnHold = viewModel.conversationViewStateLiveData.value?.localState?.onHold ?: false
                        if (!remoteOnHold && !localOnHold) {
                            requireView().findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                            requireView().findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                            requireView().findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                            requireView().findViewById<Space>(R.id.space_four).visibility = View.VISIBLE
                        }
                        // The controls are shown before the local view is added. The view is added
                        // even while on hold, with the controls staying hidden.
                        videoLayoutManager.addLocalView(notification.view)
                    } else {
                        videoLayoutManager.addRemoteView(notification.view, notification.id)
                    }
                }
                is LiveSwitchVideoManager.ViewNotification.ViewRemoved -> {
                    if (notification.local) {
                        videoLayoutManager.removeLocalView()
                    } else {
                        videoLayoutManager.removeRemoteView(notification.id)
                    }
                }
                is LiveSwitchVideoManager.ViewNotification.AllViewsRemoved -> {
                    videoLayoutManager.removeAllViews()
                }
                is LiveSwitchVideoManager.ViewNotification.McuViewAdded -> {
                    // The MCU layout gets local and remote views together with the remote id.
                    // Controls are shown only when a local view is included and neither side is on
                    // hold.
                    videoLayoutManager.showMcu(notification.local, notification.remote, notification.remoteId)
                    if (notification.local != null) {
                        val remoteOnHold = viewModel.conversationViewStateLiveData.value?.remoteState?.onHold
                                ?: false
                        val localOnHold = viewModel.conversationViewStateLiveData.value?.localState?.onHold
                                ?: false
                        if (!remoteOnHold && !localOnHold) {
                            requireView().findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                            requireView().findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                            requireView().findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                            requireView().findViewById<Space>(R.id.space_four).visibility = View.VISIBLE
                        }
                    }
                }
            }

        })
    }

    /**
     * The distinct event stream is observed forever, only for end events. The plain event stream
     * is tied to the view lifecycle and drives dialogs and notifications.
     */
    private fun subscribeConversationEvents() {
        viewModel.distinctedConversationEventLiveData.observeForever(endConversationObserver)
        viewModel.conversationEventLiveData.observe(viewLifecycleOwner, Observer { event ->
            LOG.debug(event.toString())
            when (event) {
                is VideoConversationViewModel.ConversationEvent.RunningTooLong -> {
                    showRunningTooLongDialog(event.ttl)
                }
                is VideoConversationViewModel.ConversationEvent.ShowEndConversation -> {
                    endConversation()
                }
                is VideoConversationViewModel.ConversationEvent.ShowDisconnect -> {
                    showDisconnectDialog(event.endOnClose)
                }
                is VideoConversationViewModel.ConversationEvent.ShowLowBattery -> {
                    showLowBattery()
                }
                is VideoConversationViewModel.ConversationEvent.ShowPoorConnection -> {
                    showPoorConnection()
                }
                is VideoConversationViewModel.ConversationEvent.ShowRemoteOnHold -> {
                    showRemoteOnHold()
                }
                is VideoConversationViewModel.ConversationEvent.ConversationEndEvent.Fail -> {
                    onConversationError(event.reason)
                }
                is VideoConversationViewModel.ConversationEvent.ShowRemoteConnected -> {
                    // When the remote side connects, the details panel is closed if it was open.
                    if (isDetailsShown) {
                        toggleDetails()
                    }
                }
                is VideoConversationViewModel.ConversationEvent.ShowLocalAudioDisabled -> {
                    notifyLocalAudioDisabled()
                }
                is VideoConversationViewModel.ConversationEvent.ShowLocalVideoDisabled -> {
                    notifyLocalVideoDisabled()
                }
                is VideoConversationViewModel.ConversationEvent.ShowRemoteState -> {
                    // Remote mute notifications show only in SFU mode. In MCU mode this state
                    // comes through member events.
                    if (callMode() == CallMode.SFU) {
                        notifyRemoteState(event.participantViewState.audioMuted, event.participantViewState.videoMuted)
                    }
                }
                is VideoConversationViewModel.ConversationEvent.UpdateParticipantName -> {
                    requireView().findViewById<View>(R.id.connecting_tv_header).visibility = View.GONE
                    requireView().findViewById<View>(R.id.action_bar_title).visibility = View.VISIBLE
                    // Only the first participant names the header. first() throws
                    // NoSuchElementException if the list is empty.
                    val model = event.participants.first()
                    this.participantName = formatName(resources, model.userModel.title, model.userModel.firstName, model.userModel.lastName, model.userModel.middleName)
                }

            }
        })
    }

    /**
     * The base class may call this before setupUI has built the chip, so the isInitialized check
     * skips the update then.
     */
    override fun invalidateParticipantName() {
        super.invalidateParticipantName()
        if (this::notificationChip.isInitialized) {
            notificationChip.updateParticipantName(participantName)
        }
    }

    /**
     * Falls back to SFU while no call mode has been emitted or its data is null.
     */
    private fun callMode(): CallMode {
        return viewModel.callModeViewStates.value?.data ?: CallMode.SFU
    }


    /**
     * Removing the forever observer here stops end events from reaching a layout manager that
     * belongs to a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mcuNotificationChips.release()
        viewModel.distinctedConversationEventLiveData.removeObserver(endConversationObserver)
        toneGenerator?.release()
        toneGenerator = null
    }

    /**
     * The posted block reads activity only when it runs, after delay milliseconds. If the fragment
     * is detached by then, or is hosted by another activity, nothing happens.
     */
    private fun onFinished(delay: Long = 0) {
        Handler().postDelayed({
            if (activity is ConversationActivity) {
                (activity as ConversationActivity).conversationEnded()
            }
        }, delay)
    }

    /**
     * Sets RESULT_CANCELED for the host. An Other reason finishes at once. Other reasons first
     * show a message and then finish after 3000 ms so the message can be read. If activity is null
     * nothing happens.
     */
    private fun onConversationError(reason: ConversationFailReason) {
        activity?.run {
            setResult(Activity.RESULT_CANCELED)
            when (reason) {
                ConversationFailReason.Other -> {
                    onFinished()
                }
                else -> {
                    showFailNotification(reason)
                    onFinished(3000)
                }
            }
        }
    }

    private fun notifyRemoteState(audioMuted: Boolean, videoMuted: Boolean) {
        // The chip takes video first and audio second, the reverse of this method's parameters.
        notificationChip.onRemoteStatusChanged(videoMuted, audioMuted)

        // A notification is shown only when the chip produces a message for the new state.
        notificationChip.getMessage()?.let {
            showNotification(it, getString(R.string.video_consultation_got_it))
        }
    }

    private fun notifyLocalVideoDisabled() {
        // The undo action toggles video again, which turns back the change this notice reports.
        // The audio notice below works the same way.
        showNotification(R.string.video_consultation_video_disabled, R.string.video_consultation_undo) {
            viewModel.toggleVideo()
        }
    }

    private fun notifyLocalAudioDisabled() {
        showNotification(R.string.video_consultation_consultation_muted, R.string.video_consultation_undo) {
            viewModel.toggleAudio()
        }
    }

    private fun showRunningTooLongDialog(ttl: Long) {
        // The dialog's renew choice goes back to the view model, which decides whether the
        // conversation goes on.
        val dialog = ConversationRunningTooLongDialog.newInstance(ttl)
        dialog.listener = { isRenew ->
            viewModel.onHideRunningTooLong(isRenew)
        }
        // Shown through the parent fragment manager, so the dialog is managed outside this
        // fragment's child fragments.
        dialog.show(this@VideoConversationFragment.parentFragmentManager, ConversationRunningTooLongDialog.TAG)
    }

    private fun showPoorConnection() {
        // Tags the analytics screen before the notice is shown.
        AnalyticsUtils.tagScreen(requireContext(), "no connection notificaion")
        showNotification(
                getString(R.string.video_consultation_please_move_to_a_better_connection_to_insure_an_optimal_experience),
                getString(R.string.video_consultation_got_it)
        )
    }

    private fun showLowBattery() {
        showNotification(
                getString(R.string.video_consultation_please_charge_your_phone_to_insure_an_optimal_experience),
                getString(R.string.video_consultation_got_it)
        )
    }

    private fun showRemoteOnHold() {
        // participantName fills the format placeholder, so the message names the person who put
        // the consultation on hold.
        showNotification(
                String.format(getString(R.string.Conferencing_InterruptionHandling_ConsultationWasPutOnHold_body_android), participantName),
                getString(R.string.video_consultation_got_it),
                5000
        )
    }

    /**
     * Only Declined and Unanswered produce text, built as the participant name followed by the
     * message. Every other reason gives null and shows nothing. The button text is empty.
     */
    private fun showFailNotification(reason: ConversationFailReason) {
        val message = when (reason) {
            ConversationFailReason.Declined -> R.string.notification_declined_your_call_please_try_again_later
            ConversationFailReason.Unanswered -> R.string.notification_is_unavailable_please_try_again_later
            else -> null
        }?.let {
            "$participantName ${getString(it)}"
        }
        message?.let {
            showNotification(it, "")
        }
    }

    private fun showDisconnectDialog(endOnClose: Boolean) {

        // Built with fixed title, body and close-button strings. The close text is not forced to
        // capitals.
        val dialog = MessageDialog.Builder(
                R.string.video_consultation_unable_to_reconnect,
                R.string.video_consultation_unfortunately_the_consultation_has_been_disconnected_and_we_were_unable_to_reconnect_you
        )
                .setCloseButtonResId(R.string.General_Ok)
                .setCloseButtonTextAllCaps(false)
                .build()

        // When endOnClose is false, the dialog only closes and the conversation keeps trying to go
        // on.
        if (endOnClose) {
            dialog.setOnClickListener {
                // This path calls endConversation with no argument, unlike the end-call button,
                // which passes true.
                viewModel.endConversation()
            }
        }

        dialog.show(parentFragmentManager, MessageDialog.TAG)
    }

    private fun endConversation() {
        // Used by the end-call button and by ShowEndConversation events.
        viewModel.endConversation(true)
    }

    companion object {
        /**
         * Used to log every event from conversationEventLiveData at debug level.
         */
        private val LOG: Logger = FemiLogger.getLogger(VideoConversationFragment::class.java)

        /**
         * Puts the appointment id and the parcelable conversation model into the arguments under
         * fixed string keys. Any reader must use these same keys.
         */
        fun newInstance(appointmentId: String, conversation: ConversationModel): VideoConversationFragment {
            return VideoConversationFragment().apply {
                arguments = Bundle().apply {
                    putString("AppointmentIdKey", appointmentId)
                    putParcelable("ConversationModelKey", conversation)

                }
            }
        }
    }
}
