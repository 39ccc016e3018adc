/*
 * Runs the video call screen for a guest who joins from a Uri. onAttach reads the connection
 * parameters from that Uri and stores them in a fragment-scoped GuestCallViewModel. onViewCreated
 * then passes them, with the guest name, to an activity-scoped GuestConversationViewModel, so
 * onAttach must have run first. From then on that view model's LiveData streams drive the screen:
 * view states set which controls show and how they look, view notifications add or remove video
 * views through FragmentVideoLayoutManager, member events update the MCU chips, and conversation
 * events show snackbars or end the call through ConversationActivity. One snackbar slot and a tone
 * generator that is created on first use are shared by several handlers.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.legacy.widget.Space
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.conversations.presentation.di.component.GuestCallComponent
import com.elravia.telemed.components.conversations.presentation.model.ConversationFailReason
import com.elravia.telemed.components.conversations.presentation.model.GuestCallModel
import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory
import com.elravia.telemed.components.conversations.presentation.view_model.GuestCallViewModel
import com.elravia.telemed.components.conversations.presentation.view_model.GuestConversationViewModel
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.dialogs.MessageDialog
import com.elravia.telemed.components.utils.SnackbarManager
import com.elravia.telemed.components.video.core.CallMode
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.components.video.ui.FragmentVideoLayoutManager
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.utils.AnalyticsUtils
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

/**
 * The Dagger component is built in initComponent, used to inject this fragment in onAttach and
 * reset in onDetach, so each attach gets a fresh component.
 */
class GuestCallFragment : BaseComponentFragment<GuestCallComponent>() {

    /**
     * Filled by component?.inject in onAttach and used to create both view models, so it must be
     * injected before any ViewModelProviders call.
     */
    @Inject
    lateinit var factory: ConversationViewModelFactory
    /**
     * Scoped to this fragment and holds the GuestCallModel and conversation id posted in onAttach,
     * which onViewCreated reads back.
     */
    lateinit var guestCallViewModel: GuestCallViewModel
    /**
     * Obtained from requireActivity(), so it is scoped to the activity and shared with anything
     * else in that activity that requests the same class.
     */
    lateinit var viewModel: GuestConversationViewModel

    /**
     * Holds at most one live snackbar; each showNotification dismisses the current one before
     * replacing it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Created the first time a remote-hold state arrives and reused after that; onDestroyView
     * releases it and sets it to null so a later view creates a new one.
     */
    private var toneGenerator: ToneGenerator? = null
    private lateinit var snackbarManager: SnackbarManager
    /**
     * Created in onViewCreated from the mcu_chips_lt container and released in onDestroyView.
     */
    private lateinit var mcuNotificationChips: McuNotificationChips
    private lateinit var videoLayoutManager: FragmentVideoLayoutManager

    companion object {
        /**
         * Bundle key for the Uri that carries the call parameters.
         */
        private const val URI_KEY = "deep_link"
        private const val GUEST_NAME = "guest_name"

        val TAG = GuestCallFragment::class.java.simpleName
        private val LOG = FemiLogger.getLogger(GuestCallFragment::class.java)

        /**
         * Puts both values in the fragment arguments, so they are restored with the fragment when
         * it is recreated.
         */
        fun newInstance(uri: Uri, guestName: String): GuestCallFragment {
            val guestCallFragment = GuestCallFragment()
            val bundle = Bundle()
            bundle.putParcelable(URI_KEY, uri)
            bundle.putString(GUEST_NAME, guestName)
            guestCallFragment.arguments = bundle
            return guestCallFragment
        }
    }

    /**
     * The return type is nullable, which is why onAttach injects through a safe call.
     */
    override fun initComponent(): GuestCallComponent? {
        FeatureProxyInjector.initGuestCallComponent()
        return GuestCallComponent.get()
    }

    /**
     * Turns the Uri in the arguments into a GuestCallModel and a conversation id, and stores both
     * in guestCallViewModel before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        component?.inject(this)

        guestCallViewModel =
                ViewModelProviders.of(this, factory).get(GuestCallViewModel::class.java)

        // The arguments must hold a Uri under URI_KEY. Otherwise the cast to the non-null Uri type
        // throws.
        val uriData: Uri = arguments?.getParcelable<Parcelable>(URI_KEY) as Uri

        // All six query parameters are required. Each !! throws NullPointerException if its
        // parameter is missing from the Uri.
        val deviceId = uriData.getQueryParameter("deviceId")!!
        val clientId = uriData.getQueryParameter("clientId")!!
        val jwtRegister = uriData.getQueryParameter("jwtRegister")!!
        val functionalUserId = uriData.getQueryParameter("userId")!!
        val applicationId = uriData.getQueryParameter("applicationId")!!
        val mediaGatewayUrl = uriData.getQueryParameter("mediaGatewayUrl")!!
        // The call mode is always MCU here, which matches videoLayoutManager.setCallMode in
        // onViewCreated.
        val callMode = CallMode.MCU
        guestCallViewModel.postGuestCall(
                GuestCallModel(
                        deviceId,
                        clientId,
                        jwtRegister,
                        functionalUserId,
                        applicationId,
                        mediaGatewayUrl,
                        callMode
                )
        )
        // conversationId is parsed as an Int. For example, "conversationId=42" gives 42, a missing
        // parameter throws through !!, and a non-numeric value throws NumberFormatException.
        guestCallViewModel.postConversationId(uriData.getQueryParameter("conversationId")?.toInt()!!)
    }

    /**
     * Resets the component before detaching so that the next onAttach goes through initComponent
     * again.
     */
    override fun onDetach() {
        GuestCallComponent.resetComponent()
        super.onDetach()
    }

    /**
     * Releases the chips and the tone generator along with the view. The next onViewCreated builds
     * a new chips object.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mcuNotificationChips.release()
        toneGenerator?.release()
        toneGenerator = null
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates the shared video consultation layout. onViewCreated hides the controls this
        // guest screen does not use.
        return inflater.inflate(R.layout.fragment_video_consultation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created through the same injected factory as guestCallViewModel, but with the activity
        // as the scope.
        viewModel = ViewModelProviders.of(requireActivity(), factory)
                .get(GuestConversationViewModel::class.java)
        val context = activity as Context?
        snackbarManager = SnackbarManager(context, view.findViewById(R.id.coordinator_layout) as CoordinatorLayout)

        mcuNotificationChips = McuNotificationChips(view.findViewById<LinearLayout>(R.id.mcu_chips_lt))

        // Hides the details button and the invite-participant text on this guest screen.
        view.findViewById<ImageButton>(R.id.show_details).visibility =
                View.GONE
        view.findViewById<TextView>(R.id.invite_participant).visibility =
                View.GONE

        // All four call buttons share onClick, which dispatches on the view id.
        view.findViewById<FloatingActionButton>(R.id.mute_btn).setOnClickListener(this::onClick)
        view.findViewById<FloatingActionButton>(R.id.video_off_btn)
                .setOnClickListener(this::onClick)
        view.findViewById<FloatingActionButton>(R.id.switch_btn).setOnClickListener(this::onClick)
        view.findViewById<FloatingActionButton>(R.id.end_call_btn)
                .setOnClickListener(this::onClick)
        view.findViewById<FemiTextView>(R.id.action_bar_title)
                .setText(getString(R.string.Multiparticipant_VideoConsultation_Label))

        // The big, small and custom UI containers are handed to the layout manager, which places
        // local, remote and MCU video views into them.
        videoLayoutManager = FragmentVideoLayoutManager(
                view?.findViewById(R.id.big_video_container),
                view?.findViewById(R.id.small_video_container),
                view?.findViewById(R.id.custom_ui_container)
        )
        videoLayoutManager.setCallMode(CallMode.MCU)

        // Falls back to an empty name when no guest name was passed.
        val name = arguments?.getString(GUEST_NAME) ?: ""

        // init receives the model and conversation id that onAttach stored. The subscriptions then
        // observe with this fragment as lifecycle owner, so updates arrive only while the fragment
        // is at least started.
        viewModel.run {
            init(guestCallViewModel.getGuestCall(), guestCallViewModel.getConversationId(), name)
            flowVideoLayout()
            subscribeConversationEvents()
            subscribeConversationViewStates()
            subscribeLiveswitchViewNotifications()
            subscribeDisconnectionCountdown()
            subscribeConversationTime()
            subscribeToMemberEventViewStates()
        }
    }

    private fun subscribeToMemberEventViewStates() {
        viewModel.memberEventViewStates.observe(this) { viewState ->
            setMemberEventViewState(viewState)
        }
    }

    /**
     * Forwards each member event to the chip for that user name. Member event types not listed
     * here are ignored.
     */
    private fun setMemberEventViewState(viewState: GuestConversationViewModel.MemberEventViewState) {
        if (viewState is GuestConversationViewModel.MemberEventViewState.AudioMuteEvent) {
            mcuNotificationChips.setAudioState(viewState.userName, viewState.muted)
        } else if (viewState is GuestConversationViewModel.MemberEventViewState.VideoMuteEvent) {
            mcuNotificationChips.setVideoState(viewState.userName, viewState.muted)
        } else if (viewState is GuestConversationViewModel.MemberEventViewState.OnHold) {
            mcuNotificationChips.setOnHoldState(viewState.userName, viewState.onHold)
        }
    }

    /**
     * Shows the elapsed call time in seconds as mm:ss. For example, 125 gives 2 and 5, shown as
     * "02:05". padStart only pads, so 6000 seconds shows as "100:00".
     */
    private fun subscribeConversationTime() {
        viewModel.conversationTimeLiveData.observe(this) { time ->
            val min = time / 60
            val sec = time % 60
            val minSf = min.toString().padStart(2, '0')
            val secSf = sec.toString().padStart(2, '0')
            view!!.findViewById<FemiTextView>(R.id.time_spend_tv).text = "$minSf:$secSf"
            view!!.findViewById<View>(R.id.time_spend_tv).visibility =
                    if (time != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Applies each conversation view state in three parts: control visibility by hold or audio
     * mode, the mute and video button styling, and the connection status banner.
     */
    private fun subscribeConversationViewStates() {
        // The branches are checked in priority order: remote hold, local hold, audio only, then
        // normal video. Both hold branches show on_hold_layout and hide every call control.
        // Audio-only mode shows its overlay and all controls, and normal mode shows all controls
        // without the overlay. Only the remote-hold branch plays a tone, lasting 2000 ms at volume
        // 100, and it plays again for every state that arrives while the remote side is on hold.
        viewModel.conversationViewStateLiveData.observe(this) { viewState ->
            if (viewState.remoteState.onHold) {
                (toneGenerator ?: ToneGenerator(AudioManager.STREAM_MUSIC, 100).also { toneGenerator = it }).startTone(
                        87,
                        2000
                )
                view!!.findViewById<RelativeLayout>(R.id.on_hold_layout).visibility =
                        View.VISIBLE
                view!!.findViewById<View>(R.id.audio_only_lt).visibility = View.GONE
                view!!.findViewById<View>(R.id.mute_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_two).visibility = View.GONE
                view!!.findViewById<View>(R.id.switch_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_three).visibility = View.GONE
                view!!.findViewById<View>(R.id.video_off_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_four).visibility = View.GONE
            } else if (viewState.localState.onHold) {
                view!!.findViewById<RelativeLayout>(R.id.on_hold_layout).visibility =
                        View.VISIBLE
                view!!.findViewById<View>(R.id.audio_only_lt).visibility = View.GONE
                view!!.findViewById<View>(R.id.mute_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_two).visibility = View.GONE
                view!!.findViewById<View>(R.id.switch_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_three).visibility = View.GONE
                view!!.findViewById<View>(R.id.video_off_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_four).visibility = View.GONE
            } else if (viewState.audioOnly) {
                view!!.findViewById<RelativeLayout>(R.id.on_hold_layout).visibility = View.GONE
                view!!.findViewById<View>(R.id.audio_only_lt).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                view!!.findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                view!!.findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                view!!.findViewById<Space>(R.id.space_four).visibility = View.VISIBLE


            } else {
                view!!.findViewById<RelativeLayout>(R.id.on_hold_layout).visibility = View.GONE
                view!!.findViewById<View>(R.id.audio_only_lt).visibility = View.GONE
                view!!.findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                view!!.findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                view!!.findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                view!!.findViewById<Space>(R.id.space_four).visibility = View.VISIBLE
            }

            // Video mute flags are passed to the layout manager whichever visibility branch ran
            // above.
            videoLayoutManager.onLocalMuted(viewState.localState.videoMuted)
            videoLayoutManager.onRemoteVideoMuted(viewState.remoteState.videoMuted)

            // A muted local camera shows the white icon on medium_grey, and an active camera shows
            // the blue icon on light_white. The mute button below follows the same rule for audio.
            view!!.findViewById<FloatingActionButton>(R.id.video_off_btn).setImageResource(
                    if (viewState.localState.videoMuted) R.drawable.ic_video_camera_off_white_30 else R.drawable.ic_video_camera_off_blue_30
            )
            // The tint is applied only while the fragment has a context. The icon above is set
            // either way.
            context?.let {
                view!!.findViewById<FloatingActionButton>(R.id.video_off_btn)
                        .backgroundTintList =
                        ContextCompat.getColorStateList(
                                it,
                                if (viewState.localState.videoMuted) R.color.medium_grey else R.color.light_white
                        )
            }

            view!!.findViewById<FloatingActionButton>(R.id.mute_btn).setImageResource(
                    if (viewState.localState.audioMuted) R.drawable.ic_audio_mute_white_30 else R.drawable.ic_audio_mute_blue_30
            )
            context?.let {
                view!!.findViewById<FloatingActionButton>(R.id.mute_btn)
                        .backgroundTintList =
                        ContextCompat.getColorStateList(
                                it,
                                if (viewState.localState.audioMuted) R.color.medium_grey else R.color.light_white
                        )
            }

            // InProgress hides the disconnection banner and shows mute, video and their spacers
            // again, but only when neither side is on hold. switch_btn and space_four are left as
            // the branches above set them. Disconnected shows the banner, its countdown timer and
            // the reconnecting text. Any other status leaves the banner unchanged.
            when (viewState.status) {
                GuestConversationViewModel.ConversationStatusViewState.InProgress -> {
                    view!!.findViewById<LinearLayout>(R.id.disconnection_lt).visibility =
                            View.GONE
                    if (!viewState.remoteState.onHold && !viewState.localState.onHold) {
                        view!!.findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                        view!!.findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                        view!!.findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                        view!!.findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                    }
                }
                GuestConversationViewModel.ConversationStatusViewState.Disconnected -> {
                    view!!.findViewById<LinearLayout>(R.id.disconnection_lt).visibility =
                            View.VISIBLE
                    view!!.findViewById<FemiTextView>(R.id.connection_timer_tv).visibility =
                            View.VISIBLE
                    if (viewState.status == GuestConversationViewModel.ConversationStatusViewState.Disconnected) {
                        view!!.findViewById<FemiTextView>(R.id.connecting_tv)
                                .setText(R.string.video_consultation_youve_been_disconnected_please_hold_while_we_reconnect_you)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Formats the reconnection countdown the same way as the call time. For example, 90 seconds
     * shows as "01:30".
     */
    private fun subscribeDisconnectionCountdown() {
        viewModel.disconnectionCountDownLiveData.observe(this) { time ->
            val min = time / 60
            val sec = time % 60
            val minSf = min.toString().padStart(2, '0')
            val secSf = sec.toString().padStart(2, '0')

            view!!.findViewById<FemiTextView>(R.id.connection_timer_tv).text = "$minSf:$secSf"
        }
    }

    /**
     * Mute and video buttons only ask the view model to toggle. The end-call button leaves the
     * screen right away through endConversation.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.mute_btn -> viewModel.toggleAudio()
            R.id.video_off_btn -> viewModel.toggleVideo()
            R.id.switch_btn -> viewModel.switchCamera()
            R.id.end_call_btn -> endConversation()
        }
    }

    /**
     * Mirrors the video manager's view notifications into the layout. Local views have a single
     * slot, while remote views are added and removed by id. AllViewsRemoved clears every
     * container.
     */
    private fun subscribeLiveswitchViewNotifications() {
        viewModel.liveswitchViewLiveData.observe(this@GuestCallFragment,
                Observer {
                    if (it is LiveSwitchVideoManager.ViewNotification.ViewAdded) {
                        if (it.local) {
                            videoLayoutManager.addLocalView(it.view)
                        } else {
                            videoLayoutManager.addRemoteView(it.view, it.id)
                        }
                    } else if (it is LiveSwitchVideoManager.ViewNotification.ViewRemoved) {
                        if (it.local) {
                            videoLayoutManager.removeLocalView()
                        } else {
                            videoLayoutManager.removeRemoteView(it.id)
                        }
                    } else if (it is LiveSwitchVideoManager.ViewNotification.AllViewsRemoved) {
                        videoLayoutManager.removeAllViews()
                    } else if (it is LiveSwitchVideoManager.ViewNotification.McuViewAdded) {
                        // In MCU mode the local view, the mixed remote view and its id are placed
                        // together.
                        videoLayoutManager.showMcu(it.local, it.remote, it.remoteId)
                        // When a local view arrives, the controls are shown unless either side is
                        // on hold.
                        if (it.local != null) {
                            // Reads the latest conversation view state directly rather than
                            // waiting for a new one. With no state yet, both hold flags default to
                            // false and the controls are shown.
                            val remoteOnHold =
                                    viewModel.conversationViewStateLiveData.value?.remoteState?.onHold
                                            ?: false
                            val localOnHold =
                                    viewModel.conversationViewStateLiveData.value?.localState?.onHold
                                            ?: false
                            if (!remoteOnHold && !localOnHold) {
                                view!!.findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                                view!!.findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                                view!!.findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                                view!!.findViewById<Space>(R.id.space_three).visibility =
                                        View.VISIBLE
                                view!!.findViewById<View>(R.id.video_off_btn).visibility =
                                        View.VISIBLE
                                view!!.findViewById<Space>(R.id.space_four).visibility =
                                        View.VISIBLE
                            }
                        }
                    }
                })
    }

    /**
     * Maps conversation events to UI actions. RunningTooLong, ShowDisconnect and
     * ShowRemoteConnected cause no UI change here. Every event is logged at debug level first.
     */
    private fun subscribeConversationEvents() {
        viewModel.conversationEventLiveData.observe(this@GuestCallFragment,
                Observer {
                    LOG.debug("$it")
                    when (it) {
                        is GuestConversationViewModel.ConversationEvent.RunningTooLong -> {
                        }
                        is GuestConversationViewModel.ConversationEvent.ShowEndConversation -> endConversation()
                        is GuestConversationViewModel.ConversationEvent.ShowDisconnect -> {
                        }
                        is GuestConversationViewModel.ConversationEvent.ShowLowBattery -> showLowBattery()
                        is GuestConversationViewModel.ConversationEvent.ShowPoorConnection -> showPoorConnection()
                        is GuestConversationViewModel.ConversationEvent.ShowRemoteOnHold -> showRemoteOnHold()
                        is GuestConversationViewModel.ConversationEvent.ConversationEndEvent.Fail -> return@Observer onConversationError(
                                it.reason
                        )
                        is GuestConversationViewModel.ConversationEvent.ConversationEndEvent.Success -> return@Observer onFinished()
                        is GuestConversationViewModel.ConversationEvent.ShowRemoteConnected -> {
                        }
                        is GuestConversationViewModel.ConversationEvent.ShowLocalAudioDisabled -> notifyLocalAudioDisabled()
                        is GuestConversationViewModel.ConversationEvent.ShowLocalVideoDisabled -> notifyLocalVideoDisabled()
                        is GuestConversationViewModel.ConversationEvent.ShowRemoteState -> {
                            // Passes the remote participant's audio and video mute flags.
                            notifyRemoteState(
                                    it.participantViewState.audioMuted,
                                    it.participantViewState.videoMuted
                            )
                        }
                    }
                })
    }

    /**
     * Posts the exit to a Handler on the calling thread's looper, so even with a delay of 0 it
     * runs after the current message. When it runs, it reads the current activity and notifies it
     * only if it is a ConversationActivity. Otherwise nothing happens.
     */
    private fun onFinished(delay: Long = 0) {
        Handler().postDelayed(
                {
                    val context = activity
                    if (context is ConversationActivity) {
                        context.conversationEnded()
                    }
                },
                delay
        )
    }

    /**
     * Marks the activity result as RESULT_CANCELED before leaving. Other and Invalid finish at
     * once. Every other reason shows a fail notification and finishes after 3000 ms. If the
     * fragment has no activity, nothing happens.
     */
    private fun onConversationError(reason: ConversationFailReason) {
        val context = activity
        if (context != null) {
            context.setResult(Activity.RESULT_CANCELED)
            when (reason) {
                ConversationFailReason.Other -> onFinished()
                ConversationFailReason.Invalid -> onFinished()
                else -> {
                    showFailNotification(reason)
                    onFinished(3000)
                }
            }
        }
    }

    private fun notifyRemoteState(audioDisabled: Boolean, videoDisabled: Boolean) {
    }

    /**
     * Shows a snackbar whose undo action calls toggleVideo again, which turns the camera back on.
     */
    private fun notifyLocalVideoDisabled() {
        showNotification(
                R.string.video_consultation_video_disabled,
                R.string.video_consultation_undo,
                {
                    viewModel.toggleVideo()
                }
        )
    }

    /**
     * Same pattern for audio: the undo action calls toggleAudio to unmute.
     */
    private fun notifyLocalAudioDisabled() {
        showNotification(
                R.string.video_consultation_consultation_muted,
                R.string.video_consultation_undo,
                {
                    viewModel.toggleAudio()
                }
        )
    }

    private fun showFailNotification(reason: ConversationFailReason) {
    }

    private fun showRemoteOnHold() {
    }

    /**
     * Builds a message dialog with an OK button and shows it through childFragmentManager. The OK
     * button ends the conversation through the view model only when endOnClose is true.
     */
    private fun showDisconnectDialog(endOnClose: Boolean) {
        val disconnectedDialog =
                MessageDialog.Builder(
                        R.string.video_consultation_unable_to_reconnect,
                        R.string.video_consultation_unfortunately_the_consultation_has_been_disconnected_and_we_were_unable_to_reconnect_you
                )
                        .setCloseButtonResId(R.string.General_Ok).setCloseButtonTextAllCaps(false)
                        .build()

        if (endOnClose) {
            disconnectedDialog.setOnClickListener { viewModel.endConversation() }
        }
        disconnectedDialog.show(childFragmentManager, MessageDialog.TAG)
    }

    /**
     * Notifies ConversationActivity immediately, with no posting or delay as in onFinished, and
     * does not call the view model. If the activity is missing or of another type, nothing
     * happens.
     */
    private fun endConversation() {
        val context = activity
        if (context is ConversationActivity) {
            context.conversationEnded()
        }
    }

    /**
     * The non-null cast throws if the fragment has no context. The screen is tagged for analytics
     * before the snackbar is shown.
     */
    private fun showPoorConnection() {
        val context = context as Context
        AnalyticsUtils.tagScreen(context, "no connection notificaion")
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

    /**
     * Overload for text already resolved to strings. Its action button only dismisses the
     * snackbar.
     */
    private fun showNotification(text: String, action: String) {
        snackbar?.dismiss()
        snackbar = snackbarManager.createSnackbar(text, action, onClickListener = {
            snackbar?.dismiss()
        })
        snackbar?.show()
    }

    /**
     * Overload for string resource ids. Its action button runs the given callback, which is how
     * the undo actions reach the view model.
     */
    private fun showNotification(text: Int, action: Int, onClick: () -> Unit) {
        snackbar?.dismiss()
        snackbar = snackbarManager.createSnackbar(
                text, action,
                onClickListener = View.OnClickListener {
                    onClick.invoke()
                })
        snackbar?.show()
    }
}
