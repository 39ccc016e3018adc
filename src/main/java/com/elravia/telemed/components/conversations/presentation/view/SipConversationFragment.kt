/*
 * Shows an ongoing SIP audio consultation by turning view-model output into screen changes and
 * sending button taps back to the view model. The fragment observes four LiveData streams: one-off
 * events, the view state, elapsed call time and the disconnection countdown. Observers switch
 * views on and off, show dialogs and notifications, and close the hosting activity. Order matters:
 * injection in onAttach must run before onViewCreated reads the factory. The view model joins the
 * fragment lifecycle in onViewCreated and leaves it in onDestroyView.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.conversations.presentation.model.ConversationFailReason
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory
import com.elravia.telemed.components.conversations.presentation.view_model.InviteParticipantViewModel
import com.elravia.telemed.components.conversations.presentation.view_model.SipConversationViewModel
import com.elravia.telemed.components.conversations.presentation.view_model.SipConversationViewModel.ConversationEvent
import com.elravia.telemed.components.conversations.presentation.view_model.SipConversationViewModel.ConversationStatusViewState
import com.elravia.telemed.components.dialogs.MessageDialog
import com.elravia.telemed.core.utils.AnalyticsUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

class SipConversationFragment : BaseConversationFragment() {

    /**
     * Set only by the component injection in onAttach. If getComponent() returns null, this stays
     * uninitialized and reading it in onViewCreated throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ConversationViewModelFactory

    private lateinit var inviteParticipantViewModel: InviteParticipantViewModel

    /**
     * Assigned in onViewCreated. Any access before the view exists throws because the property is
     * lateinit.
     */
    lateinit var viewModel: SipConversationViewModel

    companion object {

        /**
         * Stores both arguments under the string keys "AppointmentIdKey" and
         * "ConversationModelKey". Whatever reads the arguments back must use exactly these keys.
         * The conversation is stored as a Parcelable.
         */
        fun newInstance(
            appointmentId: String,
            conversation: ConversationModel
        ): SipConversationFragment {
            val sipConversationFragment = SipConversationFragment()
            val bundle = Bundle()
            bundle.putString("AppointmentIdKey", appointmentId)
            bundle.putParcelable("ConversationModelKey", conversation)
            sipConversationFragment.arguments = bundle
            return sipConversationFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe call skips injection when no component is available, which leaves factory
        // unset.
        val component = getComponent()
        component?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sip_consultation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models come from the same factory and are scoped to this fragment.
        // conversationId is copied in before init() runs, so init already sees it.
        viewModel = ViewModelProviders.of(this, factory)[SipConversationViewModel::class.java]
        viewModel.conversationId = conversationModel.conversationId
        inviteParticipantViewModel = ViewModelProviders.of(this, factory)[InviteParticipantViewModel::class.java]

        // The end-call and mute buttons both go through onClick, which picks the action by view
        // id.
        view.findViewById<FloatingActionButton>(R.id.sip_end_call_btn)?.setOnClickListener { onClick(it) }

        // Starts with the same header visibility that the InProgress status sets later, so nothing
        // flickers before the first view state arrives.
        view.findViewById<View>(R.id.connecting_tv_header)?.visibility = View.GONE
        view.findViewById<View>(R.id.action_bar_title)?.visibility = View.VISIBLE

        view.findViewById<FloatingActionButton>(R.id.sip_mute_btn)?.setOnClickListener { onClick(it) }

        // Paired with removeObserver in onDestroyView, so the view model gets lifecycle callbacks
        // only while a view exists. init() and the subscriptions follow this line.
        lifecycle.addObserver(viewModel)
        viewModel.init()
        subscribeConversationEvents()
        subscribeConversationViewStates()
        subscribeConversationTime()
        subscribeDisconnectionCountdown()
    }

    private fun subscribeConversationEvents() {
        // Uses viewLifecycleOwner, so the observers go away with the view and are added again on
        // the next onViewCreated.
        viewModel.conversationEventLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ConversationEvent.RunningTooLong -> showRunningTooLongDialog(it.ttl)
                is ConversationEvent.ShowEndConversation -> endConversation()
                is ConversationEvent.ShowDisconnect -> showDisconnectDialog(it.endOnClose)
                is ConversationEvent.ShowLowBattery -> showLowBattery()
                is ConversationEvent.ShowPoorConnection -> showPoorConnection()
                is ConversationEvent.ShowRemoteOnHold -> showRemoteOnHold()
                is ConversationEvent.ConversationEndEvent.Fail -> onConversationError(it.reason)
                is ConversationEvent.ConversationEndEvent.Success -> onFinished()
                is ConversationEvent.ShowRemoteState -> {
                    // remote state changes are ignored here
                }
                is ConversationEvent.ShowRemoteConnected -> {
                    // When the remote side connects, an open details panel is closed. A closed
                    // panel stays closed.
                    if (isDetailsShown) {
                        toggleDetails()
                    }
                }
                is ConversationEvent.ShowLocalAudioDisabled -> notifyLocalAudioDisabled()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    private fun subscribeConversationViewStates() {
        viewModel.conversationViewStateLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            if (viewState.localState.onHold) {
                view?.findViewById<RelativeLayout>(R.id.on_hold_layout)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.sip_mute_btn)?.visibility = View.GONE
            } else {
                view?.findViewById<RelativeLayout>(R.id.on_hold_layout)?.visibility = View.GONE
                view?.findViewById<View>(R.id.sip_mute_btn)?.visibility = View.VISIBLE
            }

            // Muted shows the white icon on a medium_grey tint. Unmuted shows the blue icon on a
            // light_white tint.
            view?.findViewById<FloatingActionButton>(R.id.sip_mute_btn)?.setImageResource(if (viewState.localState.audioMuted) R.drawable.ic_audio_mute_white_30 else R.drawable.ic_audio_mute_blue_30)

            // The tint needs a Context. If the fragment is detached, the tint update is skipped
            // and the icon change above still applies.
            context?.let {
                view?.findViewById<FloatingActionButton>(R.id.sip_mute_btn)?.backgroundTintList = ContextCompat.getColorStateList(it, if (viewState.localState.audioMuted) R.color.medium_grey else R.color.light_white)
            }

            // Only InProgress and Disconnected change the header and the disconnection panel. Any
            // other status leaves those views as they were.
            when (viewState.status) {
                ConversationStatusViewState.InProgress -> {
                    view?.findViewById<LinearLayout>(R.id.disconnection_lt)?.visibility = View.GONE
                    view?.findViewById<View>(R.id.connecting_tv_header)?.visibility = View.GONE
                    view?.findViewById<View>(R.id.action_bar_title)?.visibility = View.VISIBLE
                }
                // Disconnected swaps the title for the connecting header and shows the countdown
                // timer with the reconnect message.
                ConversationStatusViewState.Disconnected -> {
                    view?.findViewById<View>(R.id.connecting_tv_header)?.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.action_bar_title)?.visibility = View.GONE
                    view?.findViewById<LinearLayout>(R.id.disconnection_lt)?.visibility = View.VISIBLE
                    view?.findViewById<FemiTextView>(R.id.connection_timer_tv)?.visibility = View.VISIBLE

                    if (viewState.status == ConversationStatusViewState.Disconnected) {
                        view?.findViewById<FemiTextView>(R.id.sip_connecting_tv)?.setText(R.string.video_consultation_youve_been_disconnected_please_hold_while_we_reconnect_you)
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * The value is a number of seconds shown as mm:ss. For example, 125 gives 2 and 5, which shows
     * "02:05". Minutes are not wrapped at 60, so 3725 shows "62:05".
     */
    private fun subscribeConversationTime() {
        viewModel.conversationTimeLiveData.observe(viewLifecycleOwner, Observer {
            val minutesPart = it / 60
            val secondsPart = it % 60

            view?.findViewById<FemiTextView>(R.id.time_spend_tv)?.text =
                "${minutesPart.toString().padStart(2, '0')}:${secondsPart.toString().padStart(2, '0')}"
            view?.findViewById<View>(R.id.time_spend_tv)?.visibility = if (it != null) View.VISIBLE else View.GONE
        })
    }

    private fun subscribeDisconnectionCountdown() {
        viewModel.disconnectionCountDownLiveData.observe(viewLifecycleOwner, Observer {
            // Uses the same mm:ss formatting as the call time. For example, 59 shows "00:59".
            val minutesPart = it / 60
            val secondsPart = it % 60
            view?.findViewById<FemiTextView>(R.id.connection_timer_tv)?.text =
                "${minutesPart.toString().padStart(2, '0')}:${secondsPart.toString().padStart(2, '0')}"
        })
    }

    /**
     * The undo action calls toggleAudio, which flips the local mute state again.
     */
    private fun notifyLocalAudioDisabled() {
        showNotification(
            R.string.video_consultation_consultation_muted,
            R.string.video_consultation_undo
        ) {
            viewModel.toggleAudio()
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.sip_end_call_btn -> endConversation()
            R.id.sip_mute_btn -> viewModel.toggleAudio()
        }
    }

    /**
     * Handler() binds to the calling thread's Looper. With the default delay of 0, the activity
     * callback still runs on a later message, not inline. If the host is not a
     * ConversationActivity, the safe cast yields null and nothing happens.
     */
    private fun onFinished(delay: Long = 0) {
        Handler().postDelayed({
            (activity as? ConversationActivity)?.conversationEnded()
        }, delay)
    }

    private fun onConversationError(reason: ConversationFailReason) {
        // setResult(0) is Activity.RESULT_CANCELED. If the fragment is detached, activity is null
        // and the whole error path, closing included, is skipped.
        activity?.let {
            it.setResult(0)
            when (reason) {
                // Other closes at once. Every other reason shows a notification and closes after
                // 3000 ms so the message can be read.
                ConversationFailReason.Other -> {
                    //Unknown reason, simply cancel and close
                    onFinished()
                }
                else -> {
                    showFailNotification(reason)
                    onFinished(3000)
                }
            }
        }
    }

    /**
     * The dialog's listener passes the user's choice back to the view model through
     * onHideRunningTooLong.
     */
    private fun showRunningTooLongDialog(ttl: Long) {
        val runningTooLongDialog = ConversationRunningTooLongDialog.newInstance(ttl)
        runningTooLongDialog.listener = { viewModel.onHideRunningTooLong(it) }
        runningTooLongDialog.show(parentFragmentManager, ConversationRunningTooLongDialog.TAG)
    }

    private fun showPoorConnection() {
        // Records an analytics screen tag each time the poor-connection notice is shown.
        AnalyticsUtils.tagScreen(requireContext(), "no connection notificaion")
        showNotification(getString(R.string.video_consultation_please_move_to_a_better_connection_to_insure_an_optimal_experience), getString(R.string.video_consultation_got_it))
    }

    private fun showLowBattery() {
        val message = getString(R.string.video_consultation_please_charge_your_phone_to_insure_an_optimal_experience)
        showNotification(message, getString(R.string.video_consultation_got_it))
    }

    private fun showRemoteOnHold() {
        // The localized template gets participantName inserted by String.format.
        val message = String.format(getString(R.string.Conferencing_InterruptionHandling_ConsultationWasPutOnHold_body_android), participantName)
        // This notice passes 5000 as an extra argument, which the other notices do not.
        showNotification(message, getString(R.string.video_consultation_got_it), 5000)
    }

    /**
     * Only Declined and Unanswered have a message, prefixed with the participant's name. Any other
     * reason shows nothing, but onConversationError still closes the screen after the delay.
     */
    private fun showFailNotification(reason: ConversationFailReason) {
        val messageId = when (reason) {
            ConversationFailReason.Declined -> R.string.notification_declined_your_call_please_try_again_later
            ConversationFailReason.Unanswered -> R.string.notification_is_unavailable_please_try_again_later
            else -> null
        }
        messageId?.let {
            showNotification(participantName + " " + getString(it), "")
        }
    }

    /**
     * Closing the dialog ends the conversation only when endOnClose is true. Otherwise the dialog
     * just dismisses and the call state is left alone.
     */
    private fun showDisconnectDialog(endOnClose: Boolean) {
        MessageDialog.newInstance(
            R.string.video_consultation_unable_to_reconnect,
            R.string.video_consultation_unfortunately_the_consultation_has_been_disconnected_and_we_were_unable_to_reconnect_you
        ).apply {
            setOnClickListener {
                if (endOnClose) {
                    viewModel.endConversation()
                }
            }
        }.show(parentFragmentManager, MessageDialog.TAG)
    }

    /**
     * Both the end-call button and the ShowEndConversation event come here. Closing the screen
     * happens separately, when a ConversationEndEvent arrives.
     */
    private fun endConversation() {
        viewModel.endConversation()
    }
}
