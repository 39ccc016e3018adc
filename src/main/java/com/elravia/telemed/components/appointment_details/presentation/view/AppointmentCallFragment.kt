/*
 * Shows the call panel for one appointment: a status line with an icon, the contact name in the
 * parent's toolbar, an availability notice, an audio-only notice and the phone, video and dialer
 * start buttons. When the parent calls showAppointment, the fragment has AppointmentCallViewModel
 * flow and load the appointment and contact name, then observes the view model's LiveData. Each
 * appointment update goes through handleCallState, which picks a closed, scheduled, walk-in or
 * has-conversations layout. Scheduled appointments start a tick in the view model; each tick
 * rewrites the status label until an end tick runs handleCallState again. Button taps go to
 * handleConversationStart, and the view model answers with either a start-call action, which opens
 * the conversation activity through the parent fragment, or a notification shown as a snackbar.
 */
package com.elravia.telemed.components.appointment_details.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.domain.model.UpcomingStage
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsParticipantModel
import com.elravia.telemed.components.appointment_details.presentation.model.CallTimeModel
import com.elravia.telemed.components.appointment_details.presentation.model.CallTimeTickModel
import com.elravia.telemed.components.appointment_details.presentation.view.extension.hasSuccessfullyDialerConversations
import com.elravia.telemed.components.appointment_details.presentation.view.extension.hasSuccessfullyParticipantConversations
import com.elravia.telemed.components.appointment_details.presentation.view.extension.pendingConversation
import com.elravia.telemed.components.appointment_details.presentation.view.extension.lastConversation
import com.elravia.telemed.components.appointment_details.presentation.view.extension.getUpcomingTickTimeModel
import com.elravia.telemed.components.appointment_details.presentation.view.extension.isClosed
import com.elravia.telemed.components.appointment_details.presentation.view.extension.isScheduled
import com.elravia.telemed.components.appointment_details.presentation.view.extension.isWalkIn
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentCallViewModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.ParticipantType
import com.elravia.telemed.components.appointments.domain.model.ResourceCode
import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.appointments.domain.model.UserAvailabilityStatus
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.utils.ArgumentProvider
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.core.language.FemiLanguageManager
import com.google.android.material.snackbar.Snackbar
import com.segment.analytics.Analytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * Relies on injected fields set in onAttach and on callViewModel set in onViewCreated. Because
 * callViewModel is lateinit, showAppointment, onShow and every observer that reads it throw
 * UninitializedPropertyAccessException if they run before onViewCreated. The parent fragment is
 * cast without checks, both to IToolbarController and to ParentAppointmentDetailsFragment, so any
 * other parent type makes those casts throw ClassCastException.
 */
class AppointmentCallFragment: BaseDetailsFragment() {

    /**
     * Supplies the activity class that startCallActivity targets with the call intent.
     */
    @Inject
    lateinit var argumentProvider: ArgumentProvider

    @Inject
    lateinit var analytics: Analytics

    /**
     * Set in onAttach and used to lower-case the "now" and "next week" words with the app's
     * current locale rather than the device default.
     */
    private lateinit var femiLanguageManager: FemiLanguageManager

    private lateinit var callViewModel: AppointmentCallViewModel

    override var backPressMode: String = "DELEGATE_EVENT_TO_PARENT_HANDLER"

    companion object {
        val TAG: String = AppointmentCallFragment::class.java.name
        /**
         * A 24-hour clock with two-digit hour and minute. DATE_PATTERN gives an abbreviated month
         * name, a two-digit day and a four-digit year. Both are formatted with the app's current
         * locale in formatSomeDayString.
         */
        private const val TIME_PATTERN = "HH:mm"
        private const val DATE_PATTERN = "MMM dd, yyyy"
        /**
         * Put in the status label of a closed appointment when the role cannot read
         * APPOINTMENTS_STATUS, so the outcome stays hidden.
         */
        private const val HIDDEN_FIELD_PATTERN = "*****"
        /**
         * Action set on the intent built in startCallActivity.
         */
        private const val CONSULTATION_ACTION =
            "com.elravia.androidsdk.consultation.consultation_action"

        /**
         * Request code for the call activity. The activity is started from the parent fragment, so
         * its result is delivered to the parent under this code.
         */
        const val BACK_FROM_CALL_REQUEST = 55

        fun newInstance() = AppointmentCallFragment()
    }

    override fun initComponent(): AppointmentDetailsComponent =
        AppointmentDetailsComponent.get()

    /**
     * The component is nullable, so when it is null the safe call skips injection and the lateinit
     * injected fields stay unset until first read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        component?.inject(this)
        femiLanguageManager = FemiLanguageManager.getInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appointment_call, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment through the given factory, so the same view model instance
        // survives configuration changes and keeps its LiveData values.
        callViewModel = ViewModelProviders
            .of(this, detailsViewModelFactory)[AppointmentCallViewModel::class.java]
    }

    /**
     * The three view model calls run before the subscriptions. LiveData hands an observer the
     * latest value when it subscribes, so any state already produced is still rendered. Each call
     * registers a new set of observers and click listeners, and the listeners capture
     * appointmentId.
     */
    override fun showAppointment(appointmentId: String) {
        callViewModel.flowAppointmentDetails(appointmentId)
        callViewModel.loadAppointment(appointmentId)
        callViewModel.flowContactName(appointmentId)

        subscribeToLoadingViewState()
        subscribeToCallViewState()
        subscribeToCallButtonState()
        subscribeToContactNameViewState()
        subscribeToTimeTickViewState()

        // Every start-call action the view model emits opens the conversation activity for that
        // action's conversation.
        callViewModel.startCallActionLiveData.observe(viewLifecycleOwner) { action ->
            startCallActivity(action.conversation, appointmentId)
        }

        // 1 = phone conversation
        view!!.findViewById<ImageView>(R.id.start_consultation_btn_phone).setOnClickListener {
            callViewModel.handleConversationStart(
                appointmentId,
                1
            )
        }

        // 0 = video conversation
        view!!.findViewById<ImageView>(R.id.start_consultation_btn_video).setOnClickListener {
            callViewModel.handleConversationStart(
                appointmentId,
                0
            )
        }

        view!!.findViewById<Button>(R.id.start_consultation_btn_dialer).setOnClickListener {
            // Starts a conversation of the first allowed type. Nothing happens when the detail is
            // null or the list is null or empty.
            callViewModel.appointmentDetail?.allowedConversationTypes?.firstOrNull()
                ?.let { it1 -> callViewModel.handleConversationStart(appointmentId, it1) }
        }

        // Maps each notification to snackbar text. ParticipantNotLoggedIn reuses the same general
        // failed-to-connect text as FailedToStartConversation.
        callViewModel.notificationLiveData.observe(viewLifecycleOwner) { notification ->
            val message = when (notification) {
                is AppointmentCallViewModel.Notification.FailedToStartConversation -> getString(
                    R.string.Appointments_Conversation_GeneralFaliedToConnectSnackbar_Text
                )
                is AppointmentCallViewModel.Notification.ParticipantNotLoggedIn -> getString(
                    R.string.Appointments_Conversation_GeneralFaliedToConnectSnackbar_Text
                )
                is AppointmentCallViewModel.Notification.ParticipantOnAnotherCall -> {
                    // Uses the loaded contact name when contactPersonViewStates holds a success
                    // state. Otherwise, including while the name is still loading, the generic
                    // doctor word fills the placeholder.
                    when (val viewState = callViewModel.contactPersonViewStates.value) {
                        is AppointmentCallViewModel.ContactPersonViewState.ContactPersonViewStateSuccessViewState -> {
                            getString(
                                R.string.notification_is_on_another_call_please_try_again_later,
                                viewState.name
                            )
                        }
                        else -> getString(
                            R.string.notification_is_on_another_call_please_try_again_later,
                            getString(R.string.common_doctor)
                        )
                    }
                }
            }
            // The view is null once it has been destroyed, and then no snackbar is shown.
            view?.let {
                Snackbar.make(it, message, Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun subscribeToLoadingViewState() {
        callViewModel.loadingViewStates.observe(viewLifecycleOwner) { setLoadingViewState(it) }
    }

    private fun subscribeToCallViewState() {
        callViewModel.appointmentDetailViewState.observe(
            viewLifecycleOwner,
            Observer { setAppointmentDetailViewState(it) })
    }

    private fun subscribeToContactNameViewState() {
        callViewModel.contactPersonViewStates.observe(viewLifecycleOwner) {
            // The contact name becomes the toolbar title only while the parent is not showing the
            // details, so this panel does not overwrite that title.
            if (!(this.parentFragment as ParentAppointmentDetailsFragment).isDetailsShown()) {
                setContactNameViewState(it)
            }
        }
    }

    /**
     * Only the success state changes the title. Any other state leaves the current toolbar title
     * as it is.
     */
    private fun setContactNameViewState(viewState: AppointmentCallViewModel.ContactPersonViewState) {
        when (viewState) {
            is AppointmentCallViewModel.ContactPersonViewState.ContactPersonViewStateSuccessViewState -> {
                (this.parentFragment as IToolbarController).setToolbarTitle(viewState.name)
            }
        }
    }

    private fun subscribeToCallButtonState() {
        // Enabling the container does not enable or disable its children, so the loop also sets
        // every direct child. Every state other than Idle disables the container and all of its
        // children together.
        callViewModel.startCallButtonViewStates.observe(viewLifecycleOwner) { startCallButtonViewState ->

            this.view!!.findViewById<LinearLayout>(R.id.consultation_btn_container).isEnabled =
                startCallButtonViewState == AppointmentCallViewModel.StartCallButtonViewState.Idle

            (this.view!!
                .findViewById<LinearLayout>(R.id.consultation_btn_container)).run {
                for (i in 0 until this.childCount) {
                    val button = this.getChildAt(i)
                    button.isEnabled =
                        startCallButtonViewState == AppointmentCallViewModel.StartCallButtonViewState.Idle
                }
            }
        }
    }

    private fun subscribeToTimeTickViewState() {
        callViewModel.timeTickViewStates.observe(
            viewLifecycleOwner,
            Observer { setTimeTickViewState(it) })
    }

    private fun setTimeTickViewState(tickViewState: AppointmentCallViewModel.TimeTickViewState) {
        when (tickViewState) {
            is AppointmentCallViewModel.TimeTickViewState.EndTimeTick -> {
                // An end tick means the timed stage is over, so the whole panel is worked out
                // again from the current detail state. The unchecked cast requires that state to
                // be an AppointmentViewState; a null or different value throws.
                handleCallState(callViewModel.appointmentDetailViewState.value as AppointmentCallViewModel.AppointmentDetailViewState.AppointmentViewState)
            }
            is AppointmentCallViewModel.TimeTickViewState.Tick -> {
                view!!.findViewById<TextView>(R.id.status_label_tv)
                    .text =
                    getUpcomingStageString(tickViewState.callTimeTickModel)
            }
        }
    }

    /**
     * SOMEDAY and NEXT_WEEK both show the absolute date and time, and THIS_WEEK shows a weekday
     * name. Any other stage value gives an empty label.
     */
    private fun getUpcomingStageString(callTimeTickModel: CallTimeTickModel): String {
        return when (callTimeTickModel.stageState) {
            UpcomingStage.SOMEDAY, UpcomingStage.NEXT_WEEK -> formatSomeDayString(
                callTimeTickModel
            )
            UpcomingStage.THIS_WEEK -> getWeekDayString(callTimeTickModel)
            UpcomingStage.TOMORROW -> getTomorrowString()
            UpcomingStage.TODAY -> getTodayString()
            UpcomingStage.THIS_HOUR -> getThisHourString(callTimeTickModel)
            UpcomingStage.NOW -> getNowString()
            UpcomingStage.OVERDUE -> getOverdueString()
            else -> ""
        }
    }

    private fun getOverdueString(): String {
        return getString(R.string.Appointment_View_ConversationPanle_AppointmentOverdue)
    }

    private fun getThisHourString(callTimeTickModel: CallTimeTickModel): String {
        val timeLeftMillis = callTimeTickModel.timeLeftToAppointmentStartMillis
        // toMinutes truncates, so 1,799,999 ms left becomes 29 minutes, and anything under 60,000
        // ms shows 0.
        val time = TimeUnit.MILLISECONDS.toMinutes(timeLeftMillis)
        return getString(R.string.Appointment_View_ConversationPanle_MinutesToStart, time)
    }

    private fun setLoadingViewState(viewState: AppointmentCallViewModel.LoadingViewState) {
        when (viewState) {
            is AppointmentCallViewModel.LoadingViewState.ShowLoading -> showLoading(viewState.show)
        }
    }

    /**
     * View states other than AppointmentViewState are ignored.
     */
    private fun setAppointmentDetailViewState(viewState: AppointmentCallViewModel.AppointmentDetailViewState) {
        when (viewState) {
            is AppointmentCallViewModel.AppointmentDetailViewState.AppointmentViewState -> handleCallState(
                viewState
            )
        }
    }

    /**
     * Refreshes, in order, the availability label, the start buttons (which also yields the
     * allowed types), the status label, icon and button container for the current layout, and
     * finally the audio-only notice. The scheduled and walk-in layouts are chosen only while no
     * conversation has moved past CREATED. An appointment whose conversations are CREATED and
     * ENDED therefore takes the has-conversations path.
     */
    private fun handleCallState(viewState: AppointmentCallViewModel.AppointmentDetailViewState.AppointmentViewState) {
        val appointmentDetails = viewState.appointmentDetails
        updateUserAvailabilityLabel(appointmentDetails)
        val allowedConversationTypes = updateStartConversationButtonAppearance(appointmentDetails)
        // True as soon as any conversation has a status other than CREATED. An empty conversation
        // list gives false.
        val hasNotInProgressConversation =
            appointmentDetails.conversations.any { conversationModel -> conversationModel.status != ConversationStatus.CREATED }
        if (appointmentDetails.isClosed()) {
            // Closed appointments
            val callResource = appointmentDetails.permissions.roleResources.find { roleResourceModel -> roleResourceModel.resourceCode == ResourceCode.APPOINTMENTS_STATUS }
            // False when the role has no APPOINTMENTS_STATUS entry or when its read flag is false.
            // In that case the icon is transparent and the label is masked.
            val canSeeConversation: Boolean = callResource?.read == true
            updateClosedAppointmentCallStateIcon(appointmentDetails.status, canSeeConversation)
            view!!.findViewById<TextView>(R.id.status_label_tv).text =
                if (canSeeConversation)
                    getString(R.string.Appointment_View_ConversationPanel_ClosedAppointment_Title)
                else
                    HIDDEN_FIELD_PATTERN
            // Closed appointments never show the start buttons, whatever the conversation
            // permission.
            view!!.findViewById<LinearLayout>(R.id.consultation_btn_container)
                .visibility = View.INVISIBLE
        } else {
            if (appointmentDetails.isScheduled() && !hasNotInProgressConversation) {
                // scheduled appointment
                val tickModel = CallTimeModel.getInstance(appointmentDetails.schedule.startTime.toLong())
                val upcomingTickTimeModel = getUpcomingTickTimeModel(tickModel)
                callViewModel.startTick(upcomingTickTimeModel)

                // The buttons are shown only when the role can both create and update
                // APPOINTMENTS_CONVERSATION, as checked by callPermissionGranted.
                view!!.findViewById<LinearLayout>(R.id.consultation_btn_container)
                    .visibility = if (callPermissionGranted()) View.VISIBLE else View.INVISIBLE
                view!!.findViewById<ImageView>(R.id.status_icon_iv)
                    .setImageResource(R.drawable.ic_clock_white_12dp)
            } else if (appointmentDetails.isWalkIn() && !hasNotInProgressConversation) {
                // Walk-in appointments have no start time to count down, so they get a fixed
                // label, no tick and a transparent icon.
                view!!.findViewById<TextView>(R.id.status_label_tv).text =
                    getString(R.string.Appointment_PlaceHolder_WalkInAppointment)
                view!!.findViewById<LinearLayout>(R.id.consultation_btn_container)
                    .visibility = if (callPermissionGranted()) View.VISIBLE else View.INVISIBLE
                view!!.findViewById<ImageView>(R.id.status_icon_iv)
                    .setImageResource(android.R.color.transparent)
            } else {
                //appointment with conversations
                val myUserModel = if (appointmentDetails.participants
                        .any { participantModel -> participantModel.user.userId == callViewModel.myUserId }
                )
                    appointmentDetails.participants
                        .firstOrNull { participantModel -> participantModel.user.userId != callViewModel.myUserId }
                else // current user is not a participant
                    appointmentDetails.participants
                        .firstOrNull { participantModel -> participantModel.participantType == ParticipantType.CUSTOMER }
                // myUserModel above is the first participant other than the current user when the
                // current user takes part. Otherwise it is the first customer, and it is the
                // person named in the PENDING message. requireNotNull throws
                // IllegalArgumentException when there is no last conversation or its status is
                // null.
                val lastStatus = requireNotNull(appointmentDetails.lastConversation?.status)
                updateConversationCallStateMessage(lastStatus, myUserModel)
                updateConversationCallStateIcon(lastStatus)
                updateConversationCallButtonVisibility(lastStatus)
            }
        }
        // Runs after every layout, closed ones included, using the types returned by
        // updateStartConversationButtonAppearance.
        updateAudioOnlyNoticeLabel(allowedConversationTypes)
    }

    /**
     * Chooses which start buttons are visible and returns the conversation types the panel offers.
     * The dialer path shows only the dialer button. The selection path shows phone and video
     * according to a merged type list. The fallback path shows at most one button, for the first
     * allowed type.
     */
    private fun updateStartConversationButtonAppearance(appointmentDetailsModel: AppointmentDetailsModel): List<Int> {
        val pendingConversation = appointmentDetailsModel.pendingConversation

        // The dialer path needs three things: predictive dialing enabled in the service config, a
        // pending conversation with a non-null id, and an initiator type of 0 or 2.
        if (appointmentDetailsModel.service.serviceConfig.predictiveDialerConfig.enabled &&
            pendingConversation?.id != null &&
            (pendingConversation.conversationInitiatorType == 0 ||
                    pendingConversation.conversationInitiatorType == 2)
        ) {
            view!!.findViewById<View>(R.id.start_consultation_btn_dialer).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.start_consultation_btn_phone).visibility = View.GONE
            view!!.findViewById<View>(R.id.start_consultation_btn_video).visibility = View.GONE

            // Returns the given model's allowed types unchanged, even though only the dialer
            // button is visible.
            return appointmentDetailsModel.allowedConversationTypes

        } else {
            val allowedConversationTypes = mutableListOf<Int>()
            view!!.findViewById<View>(R.id.start_consultation_btn_dialer).visibility = View.GONE
            // The selection path needs type selection enabled, at least one conversation, and a
            // successful dialer or participant conversation.
            if (appointmentDetailsModel.service.serviceConfig.conversationTypeSelectionEnabled &&
                appointmentDetailsModel.conversations.isNotEmpty() &&
                (hasSuccessfullyDialerConversations(appointmentDetailsModel) ||
                        hasSuccessfullyParticipantConversations(appointmentDetailsModel))
            ) {
                // Reads from callViewModel.appointmentDetail rather than from the parameter, and
                // each null part contributes nothing. Service types [0, 1] plus allowed types [1]
                // give [0, 1, 1], which shows both phone and video.
                val list = (callViewModel.appointmentDetail?.service?.conversationTypes
                    ?: emptyList()).toMutableList()
                list.addAll(callViewModel.appointmentDetail?.allowedConversationTypes ?: emptyList())

                (view!!.findViewById<View>(R.id.start_consultation_btn_phone)).visibility =
                    if (list.any { it == 1 }) View.VISIBLE
                    else View.GONE
                (view!!.findViewById<View>(R.id.start_consultation_btn_video)).visibility =
                    if (list.any { it == 0 }) View.VISIBLE
                    else View.GONE

                // The list can hold duplicates. updateAudioOnlyNoticeLabel dedups it with toSet.
                allowedConversationTypes.addAll(list)
            } else {
                // Only the first allowed type picks the visible button. A null or empty list hides
                // both buttons.
                callViewModel.appointmentDetail?.allowedConversationTypes?.firstOrNull()
                    ?.let { conversationTypeModel ->
                        (view!!.findViewById<View>(R.id.start_consultation_btn_video)).visibility =
                            if (conversationTypeModel == 0) View.VISIBLE
                            else View.GONE
                        (view!!.findViewById<View>(R.id.start_consultation_btn_phone)).visibility =
                            if (conversationTypeModel == 1) View.VISIBLE
                            else View.GONE
                        allowedConversationTypes.add(conversationTypeModel)
                    } ?: run {
                    (view!!.findViewById<View>(R.id.start_consultation_btn_phone)).visibility =
                        View.GONE
                    (view!!.findViewById<View>(R.id.start_consultation_btn_video)).visibility =
                        View.GONE
                }
            }
            // Empty when the fallback found no allowed type. The audio-only notice then stays
            // hidden.
            return allowedConversationTypes
        }
    }

    private fun updateAudioOnlyNoticeLabel(allowedConversationTypes: List<Int>) {
        // The notice shows only when the distinct types are exactly {1}. [1, 1] shows it, while
        // [0, 1] and an empty list both hide it.
        val isAudioOnly =
            allowedConversationTypes.toSet().singleOrNull() == 1


        view!!.findViewById<TextView>(R.id.audio_only_notice_tv).visibility =
            if (isAudioOnly) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Writes "name is unavailable/away" for the other party, chosen the same way as in
     * handleCallState, or clears the label.
     */
    private fun updateUserAvailabilityLabel(appointmentDetails: AppointmentDetailsModel) {
        val myUserModel = if (appointmentDetails.participants
                .any { participantModel -> participantModel.user.userId == callViewModel.myUserId }
        )
            appointmentDetails.participants
                .firstOrNull { participantModel -> participantModel.user.userId != callViewModel.myUserId }
        else
            appointmentDetails.participants
                .firstOrNull { participantModel -> participantModel.participantType == ParticipantType.CUSTOMER }
        // A missing participant, or a participant without a status, counts as UNAVAILABLE.
        val myUserStatus = myUserModel?.userAvailabilityStatus ?: UserAvailabilityStatus.UNAVAILABLE
        val roleResources: List<RoleResource> =
            appointmentDetails.permissions.roleResources

        val providerAvailabilityCanBeRead: Boolean
        // Provider availability is readable when the chosen participant is not a customer (a
        // missing participant counts as a provider), provider availability is enabled in the
        // service config, and the role can read APPOINTMENTS_PROVIDER_AVAILABILITY_STATUS.
        providerAvailabilityCanBeRead = (myUserModel?.participantType ?: ParticipantType.PROVIDER) != ParticipantType.CUSTOMER
            && appointmentDetails.service.serviceConfig.providerAvailabilityEnabled
            && roleResources.find { resource -> resource.resourceCode == ResourceCode.APPOINTMENTS_PROVIDER_AVAILABILITY_STATUS }?.read == true
        val patientAvailabilityCanBeRead: Boolean
        // Customer availability is readable only when the chosen participant is a customer,
        // customer availability is enabled, and the role can read
        // APPOINTMENTS_CUSTOMER_AVAILABILITY_STATUS.
        patientAvailabilityCanBeRead = myUserModel?.participantType == ParticipantType.CUSTOMER &&
            appointmentDetails.service.serviceConfig.customerAvailabilityEnabled &&
              roleResources.find { resource -> resource.resourceCode == ResourceCode.APPOINTMENTS_CUSTOMER_AVAILABILITY_STATUS }?.read == true

        val lastModel = appointmentDetails.lastConversation
        // An IN_PROGRESS or PENDING last conversation suppresses the notice, because the status
        // line already describes the call.
        val isConversationInProgress = lastModel?.status == ConversationStatus.IN_PROGRESS
        val isConversationInUse = lastModel?.status == ConversationStatus.PENDING

        // Text is produced only when one kind of availability is readable, a participant exists,
        // the appointment is not archived, no call is in progress or pending, and the status is
        // UNAVAILABLE or AWAY. In every other case the label is cleared.
        val availabilityStatusText = if ((providerAvailabilityCanBeRead || patientAvailabilityCanBeRead)
            && myUserModel != null
            && !appointmentDetails.isAppointmentArchived()
            && !isConversationInProgress
            && !isConversationInUse
            && (myUserStatus == UserAvailabilityStatus.UNAVAILABLE || myUserStatus == UserAvailabilityStatus.AWAY)
        ) {
            // Without a user or profile the label is empty, even when every condition above holds.
            myUserModel.user?.profile?.let { profile ->
                String.format(
                    getString(R.string.UserAvailabilty_UserUnavailableText),
                    formatName(
                        view!!.findViewById<TextView>(R.id.availability_status_tv).context.resources,
                        profile.title,
                        profile.firstName,
                        profile.lastName,
                        profile.middleName
                    ),
                    getAvailabilityStringFromStatus(myUserStatus)
                )
            } ?: ""
        } else ""

        view!!.findViewById<TextView>(R.id.availability_status_tv).text = availabilityStatusText
    }

    /**
     * Any status value not listed falls back to the Unavailable text.
     */
    private fun getAvailabilityStringFromStatus(availabilityStatus: Int): String {
        return when (availabilityStatus) {
            UserAvailabilityStatus.AVAILABLE -> getString(R.string.General_Available)
            UserAvailabilityStatus.UNAVAILABLE -> getString(R.string.General_Unavailable)
            UserAvailabilityStatus.AWAY -> getString(R.string.General_Away)
            else -> getString(R.string.General_Unavailable)
        }
    }

    /**
     * When the status is not visible, or is not COMPLETED, CANCELED or COULD_NOT_CONNECT, the icon
     * is set to transparent, which clears any earlier icon.
     */
    private fun updateClosedAppointmentCallStateIcon(
        appointmentStatus: Int,
        isVisible: Boolean
    ) {
        var drawable: Int = android.R.color.transparent
        if (isVisible) {
            drawable = when (appointmentStatus) {
                AppointmentStatus.COMPLETED -> R.drawable.check_white_50_vector
                AppointmentStatus.CANCELED -> R.drawable.naked_x_white_50_vector
                AppointmentStatus.COULD_NOT_CONNECT -> R.drawable.canceled_call_white_50_vector
                else -> android.R.color.transparent
            }
        }
        view!!.findViewById<ImageView>(R.id.status_icon_iv).setImageResource(drawable)
    }

    private fun updateConversationCallButtonVisibility(conversationStatus: Int) {
        // Treats CREATED, CONNECTING and IN_PROGRESS as ongoing. Every other status, PENDING
        // included, counts as finished.
        val isNotCompleted =
            conversationStatus == ConversationStatus.CREATED ||
                    conversationStatus == ConversationStatus.CONNECTING ||
                    conversationStatus == ConversationStatus.IN_PROGRESS
        // The buttons appear only after the last conversation has finished and the role can create
        // and update conversations.
        view!!.findViewById<LinearLayout>(R.id.consultation_btn_container)
            .visibility =
            if (!isNotCompleted && callPermissionGranted()) View.VISIBLE else View.INVISIBLE
    }

    private fun updateConversationCallStateIcon(conversationStatus: Int) {
        // PENDING and any other unlisted status get a transparent icon.
        val drawable = when (conversationStatus) {
            ConversationStatus.CONNECTING, ConversationStatus.CREATED, ConversationStatus.IN_PROGRESS -> R.drawable.phone_rings_white_50_vector
            ConversationStatus.DECLINED -> R.drawable.end_call_white_40_vector
            ConversationStatus.DISCONNECTED, ConversationStatus.FAILED -> R.drawable.disconnected_call_white_50_vector
            ConversationStatus.DROPPED -> R.drawable.dropped_call_white_50_vector
            ConversationStatus.ENDED -> R.drawable.ended_call_white_50_vector
            ConversationStatus.UNANSWERED -> R.drawable.unable_to_connect_white_50_vector
            else -> android.R.color.transparent
        }
        view!!.findViewById<ImageView>(R.id.status_icon_iv).setImageResource(drawable)
    }

    private fun updateConversationCallStateMessage(
        conversationStatus: Int,
        interlocutor: AppointmentDetailsParticipantModel?
    ) {
        // Only PENDING names the other party. requireNotNull throws IllegalArgumentException if no
        // interlocutor was found. Unlisted statuses clear the label.
        val text = when (conversationStatus) {
            ConversationStatus.CONNECTING, ConversationStatus.CREATED, ConversationStatus.IN_PROGRESS -> getString(
                R.string.General_ConversationStatus_InProgress
            )
            ConversationStatus.DECLINED -> getString(R.string.General_ConversationStatus_Declined)
            ConversationStatus.DISCONNECTED, ConversationStatus.FAILED -> getString(
                R.string.General_ConversationStatus_Disconnected
            )
            ConversationStatus.DROPPED -> getString(R.string.General_ConversationStatus_Dropped)
            ConversationStatus.ENDED -> getString(R.string.General_ConversationStatus_Ended)
            ConversationStatus.UNANSWERED -> getString(R.string.General_ConversationStatus_Unanswered)
            ConversationStatus.PENDING -> {
                val inUseBy = formatName(
                    resources,
                    requireNotNull(interlocutor).user.profile.title,
                    interlocutor.user.profile.firstName,
                    interlocutor.user.profile.lastName,
                    interlocutor.user.profile.middleName
                )
                getString(R.string.Appointment_ConversationTab_OnCallMessage, inUseBy)
            }
            else -> ""
        }
        view!!.findViewById<TextView>(R.id.status_label_tv).text = text
    }

    private fun getWeekDayString(callTimeTickModel: CallTimeTickModel): String {
        val timeLeftToAppointmentStartMillis = callTimeTickModel.timeLeftToAppointmentStartMillis
        // Rebuilds the start instant as now plus the time left, then reads its weekday in the
        // device's default zone. Near midnight, the weekday shown therefore depends on that zone.
        val dt = Instant.ofEpochMilli(System.currentTimeMillis() + timeLeftToAppointmentStartMillis)
            .atZone(
                ZoneId.systemDefault()
            )
            .toLocalDateTime()
        val dow = dt.dayOfWeek
        val dayOfWeekString: String
        when (dow) {
            DayOfWeek.MONDAY -> dayOfWeekString = getString(R.string.appointments_monday)
            DayOfWeek.TUESDAY -> dayOfWeekString = getString(R.string.appointments_tuesday)
            DayOfWeek.WEDNESDAY -> dayOfWeekString = getString(R.string.appointments_wednesday)
            DayOfWeek.THURSDAY -> dayOfWeekString = getString(R.string.appointments_thursday)
            DayOfWeek.FRIDAY -> dayOfWeekString = getString(R.string.appointments_friday)
            DayOfWeek.SATURDAY -> dayOfWeekString = getString(R.string.appointments_saturday)
            DayOfWeek.SUNDAY -> dayOfWeekString = getString(R.string.appointments_sunday)
            else -> dayOfWeekString = ""
        }
        val format = getString(R.string.Appointment_View_ConversationPanle_AppointmentScheduledFor_Label)
        // The localized label is used as the format pattern, followed by a space and the weekday
        // name.
        return String.format("$format %s", dayOfWeekString)
    }

    /**
     * Fills the starts format with the next-week word, lower-cased in the app's current locale.
     */
    private fun getNextWeekString() =
        getString(
            R.string.appointment_appointment_starts_format,
            getString(R.string.appointments_next_week).toLowerCase(femiLanguageManager.currentLocale)
        )

    /**
     * Fills the starts format with the "now" word, lower-cased in the app's current locale.
     */
    private fun getNowString() =
        getString(
            R.string.appointment_appointment_starts_format,
            getString(R.string.appointments_now).toLowerCase(femiLanguageManager.currentLocale)
        )

    /**
     * Appends a space and the localized "today" word to the scheduled-for label.
     */
    private fun getTodayString(): String {
        val today = getString(R.string.General_Today)
        val string = getString(R.string.Appointment_View_ConversationPanle_AppointmentScheduledFor_Label)
        return String.format("$string %s", today)
    }

    /**
     * Appends a space and the localized "tomorrow" word to the scheduled-for label.
     */
    private fun getTomorrowString(): String {
        val tomorrow = getString(R.string.appointments_tomorrow)
        val string = getString(R.string.Appointment_View_ConversationPanle_AppointmentScheduledFor_Label)
        return String.format("$string %s", tomorrow)
    }

    private fun formatSomeDayString(callTimeModel: CallTimeTickModel): String {
        // Fetches the language manager from requireContext instead of using the field.
        // requireContext throws IllegalStateException when the fragment is detached.
        val femiLanguageManager = FemiLanguageManager.getInstance(requireContext())
        val dateFormat = SimpleDateFormat(DATE_PATTERN, femiLanguageManager.currentLocale)
        val timeFormat = SimpleDateFormat(TIME_PATTERN, femiLanguageManager.currentLocale)
        // The start time is rebuilt as the time left plus now, while the end time is read straight
        // from the schedule. Both are treated as epoch milliseconds by Date.
        val appointmentStartMillis =
            callTimeModel.timeLeftToAppointmentStartMillis + System.currentTimeMillis()
        // The unchecked cast requires the current detail state to be an AppointmentViewState.
        val endTime =
            (callViewModel.appointmentDetailViewState.value as AppointmentCallViewModel.AppointmentDetailViewState.AppointmentViewState)
                .appointmentDetails.schedule.endTime.toLong()
        val date =
            dateFormat.format(Date(appointmentStartMillis))
        val startTimeString =
            timeFormat.format(
                Date(appointmentStartMillis)
            )
        val endTimeString = timeFormat.format(Date(endTime))

        // An end time of 0 selects the no-end variant, which uses only the date and start time.
        // Any other value adds the formatted end time as a third argument.
        val scheduleTimes = if (endTime == 0L) {
            getString(
                R.string.Appointments_AppoitmentsList_Card_Schedule_Common_NoEnd,
                date,
                startTimeString
            )
        } else {
            getString(
                R.string.Appointments_AppoitmentsList_Card_Schedule_Common,
                date,
                startTimeString,
                endTimeString
            )
        }
        val string = getString(R.string.Appointment_View_ConversationPanle_AppointmentScheduledFor_Label)
        // Appends a space and the schedule text to the scheduled-for label, the same way the
        // weekday, today and tomorrow labels are built.
        return String.format("$string %s", scheduleTimes)
    }

    /**
     * True only when the current detail state lists APPOINTMENTS_CONVERSATION with both update and
     * create set. A missing entry, or either flag false, gives false.
     */
    private fun callPermissionGranted(): Boolean {
        return callViewModel.appointmentDetailViewState.value
            .run { this as AppointmentCallViewModel.AppointmentDetailViewState.AppointmentViewState }
            ?.let {
                val callResource = it.appointmentDetails.permissions.roleResources.find { roleResourceModel -> roleResourceModel.resourceCode == ResourceCode.APPOINTMENTS_CONVERSATION }
                val canSeeConversation: Boolean = callResource?.let { roleResourceModel ->
                    roleResourceModel.update && roleResourceModel.create
                } == true
                canSeeConversation
            } == true
    }

    /**
     * Loading states reach this method through setLoadingViewState, and nothing changes on screen.
     */
    override fun showLoading(loading: Boolean) {
        // Do nothing
    }

    /**
     * Sets the toolbar title to the loaded contact name, or to an empty string when the name is
     * not loaded or failed to load.
     */
    override fun onShow(backFromStack: Boolean) {
        val contactPersonViewState = callViewModel.contactPersonViewStates.value
        val name = when(contactPersonViewState) {
          is AppointmentCallViewModel.ContactPersonViewState.ContactPersonViewStateSuccessViewState -> contactPersonViewState
            else -> null
        }?.name ?: ""
        (parentFragment as IToolbarController).setToolbarTitle(name)
    }

    private fun startCallActivity(conversation: ConversationModel, appointmentId: String) {
        // The conversation and appointment id travel as the extras "ConversationModelKey" and
        // "AppointmentIdKey", and the action is set to CONSULTATION_ACTION.
        val callIntent = Intent(context, argumentProvider.conversationActivityClass).apply {
            action = CONSULTATION_ACTION
            putExtra("ConversationModelKey", conversation)
            putExtra("AppointmentIdKey", appointmentId)
        }
        val packageManager = context?.packageManager
        // Nothing is launched when the context is gone or no activity resolves the intent.
        if (packageManager != null && callIntent.resolveActivity(packageManager) != null) {
            // Started from the parent fragment, so the parent receives the result under
            // BACK_FROM_CALL_REQUEST. If there is no parent, the call does nothing.
            parentFragment?.startActivityForResult(callIntent,
                BACK_FROM_CALL_REQUEST
            )
        }
    }

    override fun onDestroyView() {
        callViewModel.loadingViewStates.removeObservers(this)
        callViewModel.appointmentDetailViewState.removeObservers(this)
        callViewModel.timeTickViewStates.removeObservers(this)
        super.onDestroyView()
    }
}
