/*
 * Shows the consent step for an incoming call tied to a future appointment. Once the view exists,
 * it builds the view model, subscribes to its four view states, starts listening to the
 * conversation and loads the consent texts for the appointment. The loaded texts feed a consent
 * dialog. The dialog's result either moves the conversation to pending, which on success hands off
 * to the consultation, or shows the decline message and declines it. The host activity closes when
 * the conversation turns unanswered or when a message snackbar is dismissed.
 */
package com.elravia.telemed.patient.incoming_call.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.presentation.model.ConversationUpdateModel
import com.elravia.telemed.components.feature_consent_message.presentation.di.component.FutureAppointmentConsentMessageComponent
import com.elravia.telemed.components.feature_consent_message.presentation.model.FutureAppointmentConsentMessageModel
import com.elravia.telemed.components.feature_consent_message.presentation.view_model.FutureAppointmentConsentMessageViewModel
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.ConfirmationViewState
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector
import com.google.android.material.snackbar.Snackbar

class FutureAppointmentCallFragment :
    BaseComponentFragment<FutureAppointmentConsentMessageComponent>() {

    /**
     * Assigned in onViewCreated, so the subscribers and the dialog result listener can only run
     * after that point.
     */
    private lateinit var futureAppointmentConsentMessagesViewModel: FutureAppointmentConsentMessageViewModel

    /**
     * Holds the most recently shown message bar; each showMessage call overwrites it.
     */
    private lateinit var snackbar: Snackbar

    private lateinit var appointmentId: String

    /**
     * Stays -1 only until arguments are parsed.
     */
    private var conversationId: Int = -1

    /**
     * Runs whenever arguments are assigned, so both ids are read as soon as newInstance sets the
     * bundle.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        appointmentId = args?.getString(APPOINTMENT_ID_KEY, "") ?: ""
        // Bundle.getInt returns 0, not -1, when the bundle exists but lacks the key; -1 remains
        // only when args is null.
        conversationId = args?.getInt(CONVERSATION_ID_KEY) ?: -1
    }

    override fun initComponent(): FutureAppointmentConsentMessageComponent {
        // The injector must create the component before get() can return it; onDetach resets it,
        // so the next attach builds a fresh one.
        PatientFeatureProxyInjector.initFutureAppointmentConsentMessageComponent()
        return FutureAppointmentConsentMessageComponent.get()
    }

    override fun onDetach() {
        super.onDetach()
        FutureAppointmentConsentMessageComponent.resetComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_future_appointment_call, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val futureAppointmentConsentMessageViewModelFactory =
            getComponent()?.futureAppointmentConsentMessageViewModelFactory()

        futureAppointmentConsentMessagesViewModel = ViewModelProviders.of(
            this,
            futureAppointmentConsentMessageViewModelFactory
        ).get(FutureAppointmentConsentMessageViewModel::class.java)
        // Observers are attached before the two calls below start work in the view model.
        subscribeToFutureAppointmentConsentMessagesViewState()
        subscribeToDeclineConversationViewState()
        subscribeToPendingConversationViewState()
        subscribeToConversationUpdateViewState()

        // Conversation updates from this listener are what can close the screen through
        // setConversationUpdateViewState.
        futureAppointmentConsentMessagesViewModel.listenConversation(conversationId)
        futureAppointmentConsentMessagesViewModel.loadFutureAppointmentConsentMessages(appointmentId)
    }

    private fun subscribeToConversationUpdateViewState() {
        futureAppointmentConsentMessagesViewModel.conversationUpdateViewState.observe(
            this,
            Observer(this::setConversationUpdateViewState)
        )
    }

    private fun subscribeToFutureAppointmentConsentMessagesViewState() {
        futureAppointmentConsentMessagesViewModel.futureAppointmentConsentMessagesViewState.observe(
            this,
            Observer(this::setFutureAppointmentConsentMessagesViewState)
        )
    }

    private fun subscribeToDeclineConversationViewState() {
        futureAppointmentConsentMessagesViewModel.declineConversationViewState.observe(
            this,
            Observer(this::setDeclineConversationViewState)
        )
    }

    private fun subscribeToPendingConversationViewState() {
        futureAppointmentConsentMessagesViewModel.pendingConversationViewState.observe(
            this,
            Observer(this::setPendingConversationViewState)
        )
    }

    private fun setConversationUpdateViewState(viewState: DataViewState<ConversationUpdateModel>) {
        when (viewState) {
            is DataViewState.Data -> {
                // Status 9 closes the incoming call screen
                if (viewState.data!!.status == ConversationStatus.UNANSWERED) {
                    (activity as? IncomingCallActivity)?.close()
                }
            }
            is DataViewState.Error -> { // Do nothing
            }
        }
    }

    private fun setFutureAppointmentConsentMessagesViewState(viewState: LoadingDataViewState<FutureAppointmentConsentMessageModel>) {
        when (viewState) {
            is LoadingDataViewState.Loading -> { // Do nothing
            }
            is LoadingDataViewState.Data -> {
                val consentMessageModel = viewState.data
                // Missing texts fall back to empty strings, so the dialog still opens, just with a
                // blank title or decline message.
                showDialog(
                    consentMessageModel?.consentDialogMessage ?: "",
                    consentMessageModel?.declineMessage ?: ""
                )
            }
            is LoadingDataViewState.Error -> { // Do nothing
            }
        }
    }

    /**
     * Both outcomes are ignored; after a decline, the snackbar shown just before the call is what
     * closes the activity when dismissed.
     */
    private fun setDeclineConversationViewState(viewState: ConfirmationViewState) {
        when (viewState) {
            is ConfirmationViewState.Success -> { // Do nothing
            }
            is ConfirmationViewState.Error -> { // Do nothing
            }
        }
    }

    private fun setPendingConversationViewState(viewState: ConfirmationViewState) {
        when (viewState) {
            is ConfirmationViewState.Success -> (activity as? IncomingCallActivity)?.showConsultation()
            is ConfirmationViewState.Error -> showMessage(viewState.error?.message ?: "")
        }
    }

    private fun showDialog(title: String, declineMessage: String) {
        // parentFragmentManager throws while the fragment is not attached, so the listener and
        // dialog are set up only when added.
        if (isAdded) {
            // The listener is bound to this fragment's lifecycle and replaces any earlier listener
            // registered for the same key.
            parentFragmentManager.setFragmentResultListener(
                CONSENT_DIALOG_REQUEST,
                this
            ) { requestKey: String, bundle: Bundle ->
                if (requestKey == CONSENT_DIALOG_REQUEST) {
                    // 0: consent given, 1: consent declined
                    when (bundle.getInt("CONSENT_DIALOG_RESULT")) {
                        // Choosing the waiting room asks the view model to set the conversation to
                        // pending; success then shows the consultation.
                        ConsentDialogFragment.GO_TO_WAITING_ROOM -> futureAppointmentConsentMessagesViewModel.pendingConversation(
                            conversationId
                        )
                        ConsentDialogFragment.KEEP_ORIGINAL_SCHEDULE -> {
                            // The decline message is shown before the decline call, and its
                            // snackbar's dismissal later closes the activity.
                            showMessage(declineMessage)
                            futureAppointmentConsentMessagesViewModel.declineConversation(
                                conversationId
                            )
                        }
                        else -> { // Do nothing
                        }
                    }
                    // Clearing the stored result keeps it from being delivered again when a
                    // listener for this key is next registered.
                    parentFragmentManager.clearFragmentResult(CONSENT_DIALOG_REQUEST)
                }
            }
            // The request key passed to the dialog must match the listener key above, or the
            // result never reaches this fragment.
            ConsentDialogFragment.newInstance(title, CONSENT_DIALOG_REQUEST)
                .show(parentFragmentManager, "ConsentDialogFragment")
        }
    }

    private fun showMessage(message: String) {
        val root = view?.findViewById<View>(R.id.root_future_appointment_call)
        // Needs a live view, since root is force-unwrapped; 6000 is a custom duration in
        // milliseconds, about six seconds.
        snackbar = Snackbar.make(root!!, message, 6000)
        val snackbarView = snackbar.view
        val txtv = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        // Lets long messages wrap instead of being cut to one line.
        txtv.isSingleLine = false
        snackbar.addCallback(object : Snackbar.Callback() {
            // Any dismissal, whether by timeout, swipe or being replaced by a newer snackbar,
            // closes the host activity.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                (activity as? IncomingCallActivity)?.close()
            }
        })
        snackbar.show()
    }

    companion object {

        private const val APPOINTMENT_ID_KEY: String = "appointment_id_key"
        private const val CONVERSATION_ID_KEY: String = "conversation_id_key"
        private const val CONSENT_DIALOG_REQUEST = "CONSENT_DIALOG_REQUEST"

        fun newInstance(appointmentId: String, conversationId: Int): FutureAppointmentCallFragment {
            val args = bundleOf(
                APPOINTMENT_ID_KEY to appointmentId,
                CONVERSATION_ID_KEY to conversationId
            )

            return FutureAppointmentCallFragment().apply {
                // Assigning arguments goes through the setArguments override, which copies both
                // ids into the fields.
                arguments = args
            }
        }
    }
}
