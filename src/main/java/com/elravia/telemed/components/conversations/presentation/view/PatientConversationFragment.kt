/*
 * Runs the patient's side of a video consultation: it resolves the other party's name, binds call
 * controls to the view model, and redraws the on-hold, audio-only, waiting and reconnecting panels
 * from the conversation state. It feeds stream views and member events into
 * FragmentVideoLayoutManager, NotificationChip (SFU calls) and McuNotificationChips. The call ends
 * along one chain. A successful end event hides the views and calls stopVideo. The stop result,
 * success or error, then makes the host ConversationActivity run conversationEnded. The two
 * observers that carry this chain are registered with observeForever, and onDestroyView removes
 * them.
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
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.legacy.widget.Space
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.model.GroupNavigationItemModel
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.EstimatesTickDataViewState
import com.elravia.telemed.components.appointments.presentation.model.ParticipantModel
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationComponent
import com.elravia.telemed.components.conversations.presentation.dialog.EndConversationDialog
import com.elravia.telemed.components.conversations.presentation.dialog.EndConversationDialogListener
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory
import com.elravia.telemed.components.conversations.presentation.view_model.VideoConversationViewModel
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.dialogs.MessageDialog
import com.elravia.telemed.components.patient.appointment_group.view.PatientGroupNavigationBottomSheetFragment
import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.components.utils.SnackbarManager
import com.elravia.telemed.components.video.core.CallMode
import com.elravia.telemed.components.video.core.LiveSwitchVideoManager
import com.elravia.telemed.components.video.ui.FragmentVideoLayoutManager
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.core.utils.AnalyticsUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Injection happens in onAttach, so factory and sessionManager are set before onViewCreated uses
 * them. Every view lookup uses view!!, so the helpers below may only run while the fragment's view
 * exists.
 */
class PatientConversationFragment : BaseComponentFragment<ConversationComponent>() {

    @Inject
    lateinit var factory: ConversationViewModelFactory

    @Inject
    lateinit var sessionManager: IJwtSessionManager

    private lateinit var snackbarManager: SnackbarManager

    /**
     * Holds the snackbar now on screen; each showNotification overload dismisses it before
     * replacing it, so at most one is visible.
     */
    private var snackbar: Snackbar? = null

    private lateinit var videoLayoutManager: FragmentVideoLayoutManager

    lateinit var viewModel: VideoConversationViewModel

    /**
     * Null when the fragment was built without newInstance; onViewCreated dereferences
     * conversationId with !!, so a missing model fails there.
     */
    private val conversationModel: ConversationModel? by lazy {
        arguments?.getParcelable(KEY_CONVERSATION_MODEL)
    }

    /**
     * newInstance always puts this argument; if it is missing, the !! throws on first access.
     */
    private val appointmentId: String by lazy {
        arguments?.getString(KEY_APPOINTMENT_ID)!!
    }

    /**
     * Every assignment, even of the same value, refreshes the action bar title through
     * invalidateParticipantName, which defers to subjectName when that is set.
     */
    private var participantName: String by Delegates.observable("", { _, _, _ -> invalidateParticipantName() })

    /**
     * Set from the selected group navigation item; once non-empty it wins over participantName
     * both in the title and in the title passed back to the chat.
     */
    private var subjectName: String by Delegates.observable("", { _, _, _ -> invalidateSubjectName() })

    /**
     * Shared with the host activity, so the group bottom sheet and this fragment see the same
     * navigation state.
     */
    private val navigationViewModel: PatientNavigationViewModel by activityViewModels()

    private lateinit var notificationChip: NotificationChip

    /**
     * Takes the audio, video and hold events of multi-party members; onDestroyView releases it.
     */
    private lateinit var mcuNotificationChips: McuNotificationChips

    companion object {
        private const val KEY_APPOINTMENT_ID = "AppointmentIdKey"
        private const val KEY_CONVERSATION_MODEL = "ConversationModelKey"

        /**
         * Stores both the appointment id and the parcelable conversation, the two arguments every
         * later lookup depends on.
         */
        fun newInstance(appointmentId: String, conversation: ConversationModel) = PatientConversationFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_APPOINTMENT_ID, appointmentId)
                putParcelable(KEY_CONVERSATION_MODEL, conversation)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getComponent()?.inject(this)
    }

    /** No OnBackPressed in this fragment, user can press chat button to go to the chat */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_video_consultation_patient, container, false)

    /**
     * The order matters. participantName must exist before NotificationChip is built.
     * videoLayoutManager and the chips must exist before any subscription, because the observers
     * call them as soon as LiveData delivers a value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks the first participant whose user id differs from the signed-in user, so with
        // participants [me, doctor] the doctor's formatted name is used. If none matches, it falls
        // back to callerName, then to an empty string.
        participantName = conversationModel
                ?.participants
                ?.firstOrNull { sessionManager.userId != it.userModel?.id }
                ?.userModel
                ?.run { formatName(resources, title, firstName, lastName, middleName) }
                ?: conversationModel?.callerName ?: ""

        viewModel = ViewModelProviders.of(this, factory).get(VideoConversationViewModel::class.java)
        viewModel.conversationId = conversationModel!!.conversationId
        notificationChip = NotificationChip(
            view.findViewById(R.id.notification_chip_lt),
            view.findViewById(R.id.notification_chip_text_tv),
            view.findViewById(R.id.notification_chip_ic),
            participantName)
        mcuNotificationChips = McuNotificationChips(view.findViewById(R.id.mcu_chips_lt))

        snackbarManager =
            SnackbarManager(
                activity, view.findViewById(R.id.coordinator_layout)
            )

        setupUI()

        videoLayoutManager = FragmentVideoLayoutManager(
            view.findViewById(R.id.big_video_container),
            view.findViewById(R.id.small_video_container),
            view.findViewById(R.id.custom_ui_container))

        ViewCompat.setTranslationZ(requireView().findViewById(R.id.app_bar),
                                   resources.getDimension(R.dimen.conversation_top_layer))
        // Attached to the fragment's own lifecycle, not viewLifecycleOwner, so the view model
        // follows the fragment past view destruction.
        lifecycle.addObserver(viewModel)
        viewModel.init()
        viewModel.flowVideoLayout()

        // Seeds the shared navigation state with the appointment id before loading, so the back
        // button gets a click listener from the first observed value.
        navigationViewModel.navigationViewState.value = LoadingDataViewState.Data(appointmentId)
        navigationViewModel.loadNavigationAppointment(appointmentId)

        subscribeNavigationViewState()
        subscribeGroupNavigationViewState()
        subscribeToCallModeViewState()
        subscribeConversationEvents()
        subscribeConversationViewStates()
        subscribeLiveswitchViewNotifications()
        subscribeConversationTime()
        subscribeDisconnectionCountdown()
        subscribeToStopVideoViewStates()
        subscribeToVideoLayoutViewState()
        subscribeToMemberEventViewStates()
    }

    private fun subscribeGroupNavigationViewState() {
        navigationViewModel.groupNavigationViewState.observe(viewLifecycleOwner, Observer {
            // The group icon shows only for a non-empty list; null or empty hides it and leaves
            // subjectName unchanged.
            view!!.findViewById<View>(R.id.group_ic).visibility =
                    if (it.data?.isNotEmpty() == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            val data: List<GroupNavigationItemModel> = it.data ?: return@Observer
            // Only the first selected item counts; with none selected the title keeps its previous
            // value.
            data.firstOrNull { it.isSelected }?.apply {
                subjectName = formatName(resources, title, firstName, lastName, middleName)
            }
        })
    }

    private fun subscribeNavigationViewState() {
        navigationViewModel.navigationViewState.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            val appointment = it.data ?: return@Observer
            // The listener is rebuilt on each navigation state, so it always carries the latest
            // appointment data.
            view!!.findViewById<ImageButton>(R.id.back_img).setOnClickListener {
                // An empty subjectName falls through to participantName. The elapsed seconds
                // passed along default to 0 when no timer value has arrived yet.
                val title = subjectName.ifEmpty { null } ?: participantName
                (activity as? ConversationActivity)?.backToChat(
                        viewModel.conversationTimeLiveData.value ?: 0,
                        appointment,
                        title
                )
            }
        })
    }

    /**
     * Each of the four control buttons routes to onClick, which dispatches by view id. The details
     * and action menu views are hidden for patients, while the back button and call timer are
     * always shown.
     */
    private fun setupUI() {
        view!!.findViewById<FloatingActionButton>(R.id.mute_btn).setOnClickListener(this::onClick)
        view!!.findViewById<FloatingActionButton>(R.id.video_off_btn).setOnClickListener(this::onClick)
        view!!.findViewById<FloatingActionButton>(R.id.switch_btn).setOnClickListener(this::onClick)
        view!!.findViewById<FloatingActionButton>(R.id.end_call_btn).setOnClickListener(this::onClick)
        view!!.findViewById<View>(R.id.show_details).visibility = View.GONE
        view!!.findViewById<View>(R.id.action_menu_view).visibility = View.GONE
        view!!.findViewById<View>(R.id.back_img).visibility = View.VISIBLE
        view!!.findViewById<View>(R.id.time_spend_tv).visibility = View.VISIBLE
        // Adds the bottom sheet through childFragmentManager, so it is scoped to this fragment.
        view!!.findViewById<ImageView>(R.id.group_ic).setOnClickListener {
            childFragmentManager.beginTransaction()
                .add(PatientGroupNavigationBottomSheetFragment.newInstance(),
                     "PatientGroupNavigationBottomSheetFragment")
                .commit()
        }
    }

    /**
     * Lets the group subject take priority: when subjectName is non-empty, a participant name
     * change still redraws the subject.
     */
    fun invalidateParticipantName() = if (subjectName.isEmpty()) {
        view!!.findViewById<FemiTextView>(R.id.action_bar_title).text = participantName
    } else {
        invalidateSubjectName()
    }

    fun invalidateSubjectName() {
        view!!.findViewById<FemiTextView>(R.id.action_bar_title).text = subjectName
    }

    private fun subscribeToCallModeViewState() {
        viewModel.callModeViewStates.observe(viewLifecycleOwner, Observer { setCallModeViewState(it) })
    }

    /**
     * Only a Data state triggers a change, and the mode is read back through callMode(), which
     * falls back to SFU when the value is null.
     */
    private fun setCallModeViewState(viewState: DataViewState<CallMode>) {
        if (viewState is DataViewState.Data) {
            videoLayoutManager.setCallMode(callMode())
        }
    }

    private fun subscribeToStopVideoViewStates() {
        viewModel.stopVideoViewStates.observeForever(stopVideoObserverLifecycleIgnorant)
    }

    /**
     * Success and Error both end the screen the same way, so a failed stop still closes the call.
     */
    private fun setStopVideoViewStates(viewState: VideoConversationViewModel.StopVideoViewState) {
        when (viewState) {
            VideoConversationViewModel.StopVideoViewState.Success -> onFinished()

            VideoConversationViewModel.StopVideoViewState.Error -> onFinished()
        }
    }

    private fun subscribeConversationTime() {
        // Formats seconds as zero-padded minutes and seconds: 125 gives "02:05", and 3725 gives
        // "62:05" because minutes are not folded into hours.
        viewModel.conversationTimeLiveData.observe(viewLifecycleOwner, Observer { sec ->
            val time = "${(sec / 60).toString().padStart(2, '0')}:${(sec % 60).toString().padStart(2, '0')}"
            view!!.findViewById<FemiTextView>(R.id.time_spend_tv).text = time
        })
    }

    private fun subscribeToVideoLayoutViewState() {
        viewModel.videoLayoutViewState.observe(viewLifecycleOwner, Observer {
            //do nothing
        })
    }

    private fun subscribeToMemberEventViewStates() {
        viewModel.memberEventViewStates.observe(viewLifecycleOwner, Observer { setMemberEventViewState(it) })
    }

    /**
     * For each event kind, the name comes from the event when the member's role is exactly
     * "guest"; otherwise it is the main participant's name.
     */
    private fun setMemberEventViewState(viewState: VideoConversationViewModel.MemberEventViewState) {
        when (viewState) {
            is VideoConversationViewModel.MemberEventViewState.AudioMuteEvent -> {
                val isGuest = viewState.role == "guest"
                val guestName = if (isGuest) {
                    viewState.userName
                } else {
                    participantName
                }
                mcuNotificationChips.setAudioState(guestName, viewState.muted)
            }
            is VideoConversationViewModel.MemberEventViewState.VideoMuteEvent -> {
                val isGuest = viewState.role == "guest"
                val guestName = if (isGuest) {
                    viewState.userName
                } else {
                    participantName
                }
                mcuNotificationChips.setVideoState(guestName, viewState.muted)
            }
            is VideoConversationViewModel.MemberEventViewState.OnHold -> {
                val isGuest = viewState.role == "guest"
                val guestName = if (isGuest) {
                    viewState.userName
                } else {
                    participantName
                }
                mcuNotificationChips.setOnHoldState(guestName, viewState.onHold)
            }
        }
    }

    private fun setTickEstimatedTimesViewState(viewState: EstimatesTickDataViewState?) {
        val estimate =
            (viewState as? EstimatesTickDataViewState.Success)?.estimateTickDataList?.firstOrNull { it.appointmentEstimatedTime.appointmentId == appointmentId }
        val isPending = viewModel.conversationViewStateLiveData.value?.status == VideoConversationViewModel.ConversationStatusViewState.Pending
        val estimatesTime = estimate?.appointmentEstimatedTime?.estimatedTimestamp
        if (isPending) {
            view!!.findViewById<FemiTextView>(R.id.connecting_tv).text = if (estimatesTime != null && estimatesTime > 0.0) {
                val minutesLeft = getMinutesLeft(estimatesTime.toLong())
                resources.getQuantityString(R.plurals.Conversation_WaitingRoomMessage_WithETTSOn,
                                            minutesLeft.toInt(),
                                            minutesLeft.toInt())
            } else {
                resources.getString(R.string.Conversation_WaitingRoomMessage_ETTSOff)
            }
        }
    }

    /**
     * The hold and media panels are chosen by priority. Remote hold comes first, then local hold,
     * then audio-only, then normal video. The status block further down can show the controls
     * again or replace the title and connecting text.
     */
    private fun subscribeConversationViewStates() {
        viewModel.conversationViewStateLiveData.observe(viewLifecycleOwner, Observer {
            if (it.remoteState.onHold) {
                // The tone generator is released after the same 2000 ms the tone plays, on the
                // main thread Handler.
                val toneG = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
                // Only the remote hold branch plays a tone; a local hold changes the layout
                // silently.
                toneG.startTone(87, 2000)
                Handler().postDelayed({ toneG.release() }, 2000)
                view!!.findViewById<View>(R.id.on_hold_layout).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.audio_only_lt).visibility = View.GONE
                view!!.findViewById<View>(R.id.mute_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_two).visibility = View.GONE
                view!!.findViewById<View>(R.id.switch_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_three).visibility = View.GONE
                view!!.findViewById<View>(R.id.video_off_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_four).visibility = View.GONE
                // The single-participant chip is used only in SFU mode; MCU hold state comes
                // through setMemberEventViewState instead.
                if (callMode() == CallMode.SFU)
                    notificationChip.setOnHold(onHold = true)
            } else if (it.localState.onHold) {
                // The same layout as a remote hold, minus the tone, so both hold sources look
                // alike to the user.
                view!!.findViewById<View>(R.id.on_hold_layout).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.audio_only_lt).visibility = View.GONE
                view!!.findViewById<View>(R.id.mute_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_two).visibility = View.GONE
                view!!.findViewById<View>(R.id.switch_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_three).visibility = View.GONE
                view!!.findViewById<View>(R.id.video_off_btn).visibility = View.GONE
                view!!.findViewById<Space>(R.id.space_four).visibility = View.GONE
                if (callMode() == CallMode.SFU)
                    notificationChip.setOnHold(onHold = true)
            } else if (it.audioOnly) {
                // Audio-only shows the controls without checking for a local view, unlike the
                // normal video branch below.
                view!!.findViewById<View>(R.id.on_hold_layout).visibility = View.GONE
                view!!.findViewById<View>(R.id.audio_only_lt).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                view!!.findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                view!!.findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                view!!.findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                view!!.findViewById<Space>(R.id.space_four).visibility = View.VISIBLE
                if (callMode() == CallMode.SFU)
                    notificationChip.setOnHold(onHold = false)
            } else {
                // In normal video the controls appear only once a local view is attached; until
                // then they keep whatever visibility they had.
                view!!.findViewById<View>(R.id.on_hold_layout).visibility = View.GONE
                view!!.findViewById<View>(R.id.audio_only_lt).visibility = View.GONE
                if (videoLayoutManager.hasLocalView()) {
                    view!!.findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                    view!!.findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                    view!!.findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                    view!!.findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                    view!!.findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                    view!!.findViewById<Space>(R.id.space_four).visibility = View.VISIBLE
                }
                if (callMode() == CallMode.SFU)
                    notificationChip.setOnHold(onHold = false)
            }

            // Mute flags go to the layout manager on every state, whichever panel was chosen
            // above.
            videoLayoutManager.onLocalMuted(it.localState.videoMuted)
            videoLayoutManager.onRemoteVideoMuted(it.remoteState.videoMuted)

            // A muted camera gets the white icon on a grey tint, and an unmuted one the turquoise
            // icon on a light tint; the mute button below follows the same rule.
            view!!.findViewById<FloatingActionButton>(R.id.video_off_btn).setImageResource(
                    if (it.localState.videoMuted) R.drawable.ic_video_camera_off_white_40 else R.drawable.ic_video_camera_off_turquoise_40)
            // The tint needs a Context, which is null once the fragment is detached; the icon is
            // still updated without it.
            val context = context
            if (context != null) {
                val colorResId = if (it.localState.videoMuted) R.color.medium_grey else R.color.light_white
                view!!.findViewById<FloatingActionButton>(R.id.video_off_btn).backgroundTintList =
                    ContextCompat.getColorStateList(context, colorResId)
            }

            view!!.findViewById<FloatingActionButton>(R.id.mute_btn).setImageResource(
                    if (it.localState.audioMuted) R.drawable.ic_audio_mute_white_40 else R.drawable.ic_audio_mute_turquoise_40)
            val context2 = context
            if (context2 != null) {
                val colorResId2 = if (it.localState.audioMuted) R.color.medium_grey else R.color.light_white
                view!!.findViewById<FloatingActionButton>(R.id.mute_btn).backgroundTintList =
                    ContextCompat.getColorStateList(context2, colorResId2)
            }

            // Runs after the panel selection, so a status-specific title or message overrides what
            // the hold and audio branches set.
            when (it.status) {
                VideoConversationViewModel.ConversationStatusViewState.InProgress -> {
                    view!!.findViewById<LinearLayout>(R.id.disconnection_lt).visibility = View.GONE
                    // InProgress shows the controls again only when neither side is on hold and a
                    // local view exists, matching the normal video branch.
                    if (!it.remoteState.onHold && !it.localState.onHold) {
                        if (videoLayoutManager.hasLocalView()) {
                            view!!.findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                            view!!.findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                            view!!.findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                            view!!.findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                            view!!.findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                            view!!.findViewById<Space>(R.id.space_four).visibility = View.VISIBLE
                        }
                    }
                }
                // Replaces the participant title with a connecting message and shows the
                // reconnection timer. In SFU mode the chip's remote status is reset to false and
                // false.
                VideoConversationViewModel.ConversationStatusViewState.Disconnected -> {
                    view!!.findViewById<FemiTextView>(R.id.action_bar_title).setText(R.string.video_consultation_connecting)
                    if (callMode() == CallMode.SFU) {
                        notificationChip.onRemoteStatusChanged(false, false)
                    }
                    view!!.findViewById<LinearLayout>(R.id.disconnection_lt).visibility = View.VISIBLE
                    view!!.findViewById<FemiTextView>(R.id.connection_timer_tv).visibility = View.VISIBLE
                    if (it.status == VideoConversationViewModel.ConversationStatusViewState.Disconnected) {
                        view!!.findViewById<FemiTextView>(R.id.connecting_tv)
                            .setText(R.string.video_consultation_youve_been_disconnected_please_hold_while_we_reconnect_you)
                    }
                }
                // The waiting-room panel hides the reconnection timer and shows the message
                // variant without an estimated time.
                VideoConversationViewModel.ConversationStatusViewState.Pending -> {
                    view!!.findViewById<LinearLayout>(R.id.disconnection_lt).visibility = View.VISIBLE
                    view!!.findViewById<FemiTextView>(R.id.connection_timer_tv).visibility = View.GONE
                    view!!.findViewById<FemiTextView>(R.id.connecting_tv).visibility = View.VISIBLE
                    view!!.findViewById<FemiTextView>(R.id.connecting_tv)
                        .text = getString(R.string.Conversation_WaitingRoomMessage_ETTSOff)
                }
                // The title becomes the localized "connecting to" text, a space, then the
                // participant name.
                VideoConversationViewModel.ConversationStatusViewState.Connecting -> {
                    view!!.findViewById<FemiTextView>(R.id.action_bar_title).text =
                            getString(R.string.video_consultation_connecting_to) + " " + participantName
                    view!!.findViewById<LinearLayout>(R.id.disconnection_lt).visibility = View.VISIBLE
                    view!!.findViewById<FemiTextView>(R.id.connection_timer_tv).visibility = View.GONE
                    view!!.findViewById<FemiTextView>(R.id.connecting_tv).visibility = View.VISIBLE
                    view!!.findViewById<FemiTextView>(R.id.connecting_tv)
                        .text = getString(R.string.video_consultation_you_re_being_connected_please_wait)
                }
            }
        })
    }

    /**
     * With no call mode delivered yet, SFU is assumed, so chip updates run by default.
     */
    private fun callMode(): CallMode = viewModel.callModeViewStates.value?.data ?: CallMode.SFU

    /**
     * Converts the time left until the estimate to whole minutes, truncating, and never returns
     * less than 1. An estimate 330 s away gives 5; one 30 s away, or already past, gives 1.
     */
    private fun getMinutesLeft(estimatedMillis: Long): Long = TimeUnit.MILLISECONDS.toMinutes(estimatedMillis - System.currentTimeMillis()).apply {
        if (this < 1) {
            return 1
        }
    }

    /**
     * Removes the two observeForever observers here, since they are not tied to
     * viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mcuNotificationChips.release()
        viewModel.distinctedConversationEventLiveData.removeObserver(lifecycleIgnorantObserver)
        viewModel.stopVideoViewStates.removeObserver(stopVideoObserverLifecycleIgnorant)
    }

    /**
     * Local views bring back the call controls unless either side is on hold. Remote views are
     * keyed by their id, so ViewRemoved can drop one remote stream.
     */
    private fun subscribeLiveswitchViewNotifications() {
        viewModel.liveswitchViewLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is LiveSwitchVideoManager.ViewNotification.ViewAdded -> {
                    if (it.local) {
                        val remoteOnHold = viewModel.conversationViewStateLiveData.value?.remoteState?.onHold ?: false
                        val localOnHold = viewModel.conversationViewStateLiveData.value?.localState?.onHold ?: false
                        if (!remoteOnHold && !localOnHold) {
                            view!!.findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                            view!!.findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                            view!!.findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                            view!!.findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                            view!!.findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                            view!!.findViewById<Space>(R.id.space_four).visibility = View.VISIBLE
                        }
                        videoLayoutManager.addLocalView(it.view)
                    } else {
                        videoLayoutManager.addRemoteView(it.view, it.id)
                    }
                }

                is LiveSwitchVideoManager.ViewNotification.ViewRemoved -> {
                    if (it.local) {
                        videoLayoutManager.removeLocalView()
                    } else {
                        videoLayoutManager.removeRemoteView(it.id)
                    }
                }

                is LiveSwitchVideoManager.ViewNotification.AllViewsRemoved -> videoLayoutManager.removeAllViews()

                is LiveSwitchVideoManager.ViewNotification.McuViewAdded -> {
                    // The MCU layout is shown first; the controls appear only when a local stream
                    // is present and no hold is active.
                    videoLayoutManager.showMcu(it.local, it.remote, it.remoteId)
                    if (it.local != null) {
                        val remoteOnHold = viewModel.conversationViewStateLiveData.value?.remoteState?.onHold ?: false
                        val localOnHold = viewModel.conversationViewStateLiveData.value?.localState?.onHold ?: false
                        if (!remoteOnHold && !localOnHold) {
                            view!!.findViewById<View>(R.id.mute_btn).visibility = View.VISIBLE
                            view!!.findViewById<Space>(R.id.space_two).visibility = View.VISIBLE
                            view!!.findViewById<View>(R.id.switch_btn).visibility = View.VISIBLE
                            view!!.findViewById<Space>(R.id.space_three).visibility = View.VISIBLE
                            view!!.findViewById<View>(R.id.video_off_btn).visibility = View.VISIBLE
                            view!!.findViewById<Space>(R.id.space_four).visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    private fun subscribeConversationEvents() {
        // Observed forever so the end-of-call and bring-to-front events are handled even while the
        // view is gone; the view-scoped observer below handles everything that touches widgets.
        viewModel.distinctedConversationEventLiveData.observeForever(lifecycleIgnorantObserver)

        // Remote mute state only reaches the chip in SFU mode. A participant list update
        // recomputes the name with the same rule as onViewCreated.
        viewModel.conversationEventLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                VideoConversationViewModel.ConversationEvent.ShowEndConversation -> showEndConsultationDialog()
                is VideoConversationViewModel.ConversationEvent.ShowDisconnect -> showDisconnectDialog(it.endOnClose)
                VideoConversationViewModel.ConversationEvent.ShowLowBattery -> showLowBattery()
                VideoConversationViewModel.ConversationEvent.ShowPoorConnection -> showPoorConnection()
                VideoConversationViewModel.ConversationEvent.ShowRemoteOnHold -> showRemoteOnHold()
                VideoConversationViewModel.ConversationEvent.ConversationEndEvent.Fail -> onConversationError()
                VideoConversationViewModel.ConversationEvent.ShowLocalAudioDisabled -> notifyLocalAudioDisabled()
                VideoConversationViewModel.ConversationEvent.ShowLocalVideoDisabled -> notifyLocalVideoDisabled()
                is VideoConversationViewModel.ConversationEvent.ShowRemoteState -> {
                    if (callMode() == CallMode.SFU)
                        notifyRemoteState(it.participantViewState.audioMuted, it.participantViewState.videoMuted)
                }
                is VideoConversationViewModel.ConversationEvent.UpdateParticipantName -> updateParticipantName(it.participants)
            }
        })
    }

    /**
     * Setting participantName redraws the title through its observable delegate; the SFU chip is
     * told separately.
     */
    private fun updateParticipantName(participants: List<ParticipantModel>) {
        participantName = participants
                .firstOrNull { sessionManager.userId != it.userModel?.id }
                ?.userModel
                ?.run { formatName(resources, title, firstName, lastName, middleName) }
                ?: conversationModel?.callerName ?: ""
        if (callMode() == CallMode.SFU) notificationChip.updateParticipantName(participantName)
    }

    // Observed with observeForever, so events still arrive outside the view lifecycle; removed in onDestroyView
    private val stopVideoObserverLifecycleIgnorant = Observer<VideoConversationViewModel.StopVideoViewState> {
        setStopVideoViewStates(it)
    }

    /**
     * On a successful end, hides the video views and asks the view model to stop video; the stop
     * result then reaches onFinished through stopVideoObserverLifecycleIgnorant.
     */
    private val lifecycleIgnorantObserver = Observer<VideoConversationViewModel.ConversationEvent> {
        when (it) {
            is VideoConversationViewModel.ConversationEvent.ConversationEndEvent.Success -> {
                videoLayoutManager.hideViews()
                viewModel.stopVideo()
            }

            // Brings the host activity forward when the remote side connects, if the host is a
            // ConversationActivity.
            VideoConversationViewModel.ConversationEvent.ShowRemoteConnected -> {
                (activity as? ConversationActivity)?.bringToFront()
            }
        }
    }

    /**
     * Posts conversationEnded through a Handler on the calling thread's looper, so it runs after
     * the current observer returns, even with a delay of 0. It returns postDelayed's result,
     * whether the post was queued.
     */
    private fun onFinished(delay: Long = 0): Boolean = Handler().postDelayed({ (activity as? ConversationActivity)?.conversationEnded() }, delay)

    /**
     * Marks the host activity's result as cancelled before ending; with no activity attached,
     * nothing happens.
     */
    private fun onConversationError() {
        activity?.run {
            setResult(Activity.RESULT_CANCELED)
            onFinished()
        }
    }

    /**
     * A snackbar appears only when the chip produces a message for the new remote state.
     */
    private fun notifyRemoteState(audioMuted: Boolean, videoMuted: Boolean) {
        notificationChip.onRemoteStatusChanged(videoMuted, audioMuted)
        notificationChip.getMessage()?.let {
            showNotification(it, getString(R.string.video_consultation_got_it))
        }
    }

    /**
     * Both dialog callbacks end the conversation with the same argument, so the two buttons act
     * alike. With no fragmentManager the dialog is not shown.
     */
    private fun showEndConsultationDialog() {
        fragmentManager?.run {
            EndConversationDialog().apply {
                listener = (object : EndConversationDialogListener {
                    override fun onEnd() = this@PatientConversationFragment.viewModel.endConversation(true)

                    override fun onEndAndClose() = this@PatientConversationFragment.viewModel.endConversation(true)
                })
            }.show(this, MessageDialog.TAG)
        }
    }

    /**
     * The close button ends the conversation only when endOnClose is set; otherwise closing the
     * dialog leaves the call state as it is.
     */
    private fun showDisconnectDialog(endOnClose: Boolean) {
        val dialog = MessageDialog.Builder(R.string.video_consultation_unable_to_reconnect,
                             R.string.video_consultation_unfortunately_the_consultation_has_been_disconnected_and_we_were_unable_to_reconnect_you)
            .setCloseButtonResId(R.string.General_Ok)
            .setCloseButtonTextAllCaps(false)
            .build()

        if (endOnClose) {
            dialog.setOnClickListener { viewModel.endConversation() }
        }
        dialog.show(parentFragmentManager, MessageDialog.TAG)
    }

    private fun subscribeDisconnectionCountdown() {
        viewModel.disconnectionCountDownLiveData.observe(viewLifecycleOwner, Observer {
            // Uses the same mm:ss format as the call timer, here for the reconnection countdown.
            val time = "${(it / 60).toString().padStart(2, '0')}:${(it % 60).toString().padStart(2, '0')}"
            view!!.findViewById<FemiTextView>(R.id.connection_timer_tv).text = time
        })
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.mute_btn -> viewModel.toggleAudio()
            R.id.video_off_btn -> viewModel.toggleVideo()
            R.id.switch_btn -> viewModel.switchCamera()
            R.id.end_call_btn -> viewModel.onEndConversationClick()
        }
    }

    private fun showPoorConnection() {
        // Tags the analytics screen each time a poor-connection event arrives, before showing the
        // snackbar.
        AnalyticsUtils.tagScreen(requireContext(), "patient no connection")
        showNotification(getString(R.string.video_consultation_please_move_to_a_better_connection_to_insure_an_optimal_experience),
                         getString(R.string.video_consultation_got_it))
    }

    private fun showLowBattery() = showNotification(getString(R.string.video_consultation_please_charge_your_phone_to_insure_an_optimal_experience),
                                                    getString(R.string.video_consultation_got_it))

    /**
     * The participant name fills the placeholder of the localized body, and the snackbar lasts
     * 5000 passed as its duration.
     */
    private fun showRemoteOnHold() = showNotification(String.format(getString(R.string.Conferencing_InterruptionHandling_ConsultationWasPutOnHold_body_android),
                                                                    participantName),
                                                      getString(R.string.video_consultation_got_it),
                                                      5000)

    /**
     * The Undo action toggles video back, so a second press reverses the change; the audio variant
     * below does the same for sound.
     */
    private fun notifyLocalVideoDisabled() = showNotification(getString(R.string.video_consultation_video_disabled),
                                                              getString(R.string.video_consultation_undo),
                                                              View.OnClickListener { viewModel.toggleVideo() })

    private fun notifyLocalAudioDisabled() = showNotification(getString(R.string.video_consultation_consultation_muted),
                                                              getString(R.string.video_consultation_undo),
                                                              View.OnClickListener { viewModel.toggleAudio() })

    /**
     * The action button has an empty listener, so pressing it does nothing beyond the snackbar's
     * own handling.
     */
    private fun showNotification(text: String, action: String) {
        snackbar?.dismiss()
        snackbar = snackbarManager.createSnackbar(text, action, View.OnClickListener { })
        snackbar?.show()
    }

    private fun showNotification(text: String, action: String, time: Int) {
        snackbar?.dismiss()
        // The action dismisses through the field, not a captured reference, so it closes whichever
        // snackbar is current.
        snackbar = snackbarManager.createSnackbar(text,
                                                  action,
                                                  View.OnClickListener { this.snackbar?.dismiss() },
                                                  time)
        snackbar?.show()
    }

    private fun showNotification(text: String, action: String, onClickListener: View.OnClickListener) {
        snackbar?.dismiss()
        snackbar = snackbarManager.createSnackbar(text, action, onClickListener)
        snackbar?.show()
    }

    /**
     * The conversation component must be initialised through the proxy injector before
     * ConversationComponent.get is called.
     */
    override fun initComponent(): ConversationComponent {
        FeatureProxyInjector.initConversationComponent()
        return ConversationComponent.get()
    }
}
