/*
 * Runs the chat screen's toolbar and hosts the nested navigator that holds the chat and details
 * fragments in R.id.chat_container. In onViewCreated it reads the consultation state from the
 * activity intent, builds the view models, wires the toolbar views and subscribes to the LiveData
 * streams. The data then flows in a chain. The navigation view model yields an appointment id,
 * which chatAppointmentViewModel loads. The loaded appointment starts the detail and live-update
 * flows and adds a ChatFragment. Later updates are compared with the stored previous status to
 * decide whether to refresh the UI or close the screen. While a video consultation is in progress,
 * the toolbar turns green, the back button is hidden, and the header shows the caller name with a
 * running timer that returns to the call when tapped.
 */
package com.elravia.telemed.patient.chat.presentation.view.parent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProviders

import com.elravia.telemed.components.SnackBarHandler
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModelFactory
import com.elravia.telemed.components.appointment_crud.presentation.model.AppointmentModel
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.model.GroupNavigationItemModel
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.base.presentation.model.TimeModel
import com.elravia.telemed.components.base.presentation.view_model.TickViewModel
import com.elravia.telemed.components.chat.presentation.view.IChatToolbarIcons
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.patient.appointment_group.view.IPatientNavigationCallback
import com.elravia.telemed.components.patient.appointment_group.view.PatientGroupNavigationBottomSheetFragment
import com.elravia.telemed.components.patient.appointment_group.view_model.PatientNavigationViewModel
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator.AnimationMode
import com.elravia.telemed.core.base.presentation.navigation.OnBackPressedHandler
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.core.base.presentation.view_model.DataViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponent
import com.elravia.telemed.patient.chat.presentation.extension.isAppointmentArchived
import com.elravia.telemed.patient.chat.presentation.extension.isVisibleMissingFiles
import com.elravia.telemed.patient.chat.presentation.view.chat.ChatFragment
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector
import com.elravia.telemed.patient.fragments.appointments.details.AppointmentAllInfoFragment
import com.elravia.telemed.patient.incoming_call.presentation.view.IncomingCallActivity
import com.elravia.telemed.patient.presentation.di.component.ChatScreenComponent
import com.elravia.telemed.patient.utils.TimeUtils
import com.google.android.material.snackbar.Snackbar
import com.segment.analytics.Analytics

import java.util.Locale

import javax.inject.Inject

import org.apache.log4j.Logger

/**
 * Child fragments drive the toolbar through IToolbarController and IChatToolbarIcons, and the
 * group bottom sheet reports back through IPatientNavigationCallback. Back presses are routed here
 * through OnBackPressedHandler.
 */
class ChatToolbarParentFragment : BasicFragment(), IToolbarController, IChatToolbarIcons, OnBackPressedHandler,
    SnackBarHandler, IPatientNavigationCallback {

    private val logger: Logger = FemiLogger.getLogger(ChatToolbarParentFragment::class.java)

    /**
     * Status of the most recently loaded appointment, and null until the first appointment
     * arrives. setAppointmentUpdateViewState compares incoming updates against it to detect a
     * status transition.
     */
    private var previousStatus: Int? = null
    private var snackBarHandler: SnackBarHandler? = null
    private lateinit var femiLanguageManager: FemiLanguageManager
    /**
     * True only when the activity bundle contains start_consultation_ts_key. It is set in
     * parseActivityArgs, which runs before setupUI, so the toolbar colour, back button visibility
     * and header padding all read the final value.
     */
    private var isConsultationInProgress: Boolean = false
    /**
     * Start time handed to tickViewModel.startTick. It stays 0 when no consultation is running.
     */
    private var startConsultationTS: Long = 0

    /**
     * Assigned in setupUI. Any use before onViewCreated reaches setupUI throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailsNavigator: DetailsNavigator

    /**
     * Injected in onAttach. The cancelViewModel factory lambda below only reads it when
     * cancelViewModel is first accessed, so that access must come after onAttach.
     */
    @Inject
    lateinit var appointmentCancelViewModelFactory: AppointmentCancelViewModelFactory
    /**
     * These view models are scoped to the activity, so they are shared with other fragments in the
     * same activity and outlive this fragment's view.
     */
    private val navigationViewModel by activityViewModels<PatientNavigationViewModel>()
    private val chatAppointmentViewModel by activityViewModels<ChatAppointmentViewModel>()
    private val cancelViewModel by activityViewModels<AppointmentCancelViewModel> { appointmentCancelViewModelFactory }
    private lateinit var appointmentDetailsViewModel: AppointmentDetailsViewModel
    private lateinit var tickViewModel: TickViewModel
    /**
     * Name shown on the first header line during a consultation. It starts from the intent bundle
     * and is replaced by the selected group item's formatted name once group navigation data
     * arrives.
     */
    private var consultationCallerName: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            com.elravia.telemed.patient.R.layout.fragment_chat_toolbar_parent, container, false
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component must be initialised before get() can inject into this fragment. onDetach
        // resets it, so every attach builds a fresh one.
        PatientFeatureProxyInjector.initChatScreenComponent()
        ChatScreenComponent.get().inject(this)
    }

    override fun onDetach() {
        // The screen component is reset before super.onDetach, which ties its lifetime to this
        // fragment's attachment.
        ChatScreenComponent.resetComponent()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because setupUI and the tick start below depend on
        // isConsultationInProgress and startConsultationTS.
        parseActivityArgs()

        initVM()
        setupUI(view)
        subscribeToCancelViewState()
        subscribeToNavigationViewState()
        subscribeToGroupNavigationViewState()
        subscribeToEmptyGroupViewState()
        subscribeToAppointmentUpdateViewState()
        subscribeToAppointmentViewState()
        subscribeToTimeTickViewState()

        // The !! throws if the activity intent carries no appointment id.
        val appointmentId = ChatActivity.getAppointmentId(requireActivity().intent)!!

        // A preloaded chat is not reloaded on first creation
        if (activity?.intent?.action != "com.elravia.telemed.patient.activities.ChatActivity.SHOW_CHAT_WITH_PRELOAD"
            || savedInstanceState != null
        ) {
            // Prefers the appointment already held by the activity-scoped
            // chatAppointmentViewModel, which survives recreation, over the id in the intent. The
            // result comes back through navigationViewState.
            navigationViewModel.loadNavigationAppointment(
                chatAppointmentViewModel.appointment?.appointmentId ?: appointmentId
            )
        }
        // The tick restarts on every view creation, because tickViewModel is scoped to this
        // fragment.
        if (isConsultationInProgress) {
            tickViewModel.startTick(startConsultationTS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the visibility ints and the header text of four toolbar views, so that
        // onViewStateRestored can put the toolbar back as it was before the LiveData re-emits.
        outState.putInt(CHAT_HEADER_KEY, requireView().findViewById<View>(R.id.chat_load_indicator).visibility)
        outState.putString(HEADER_KEY, requireView().findViewById<FemiTextView>(R.id.header).text.toString())
        outState.putInt(GROUP_APPOINTMENT_ICON_KEY, requireView().findViewById<View>(R.id.group_appointment_icon).visibility)
        outState.putInt(TOGGLE_DETAILS_BTN_KEY, requireView().findViewById<View>(R.id.toggle_details_btn).visibility)
        super.onSaveInstanceState(outState)
    }

    /**
     * Restores the values written in onSaveInstanceState under the same keys. On first creation
     * the bundle is null and nothing happens.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            requireView().findViewById<View>(R.id.chat_load_indicator).visibility = it.getInt(CHAT_HEADER_KEY)
            requireView().findViewById<FemiTextView>(R.id.header).text = it.getString(HEADER_KEY)
            requireView().findViewById<View>(R.id.group_appointment_icon).visibility = it.getInt(GROUP_APPOINTMENT_ICON_KEY)
            requireView().findViewById<View>(R.id.toggle_details_btn).visibility = it.getInt(TOGGLE_DETAILS_BTN_KEY)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    private fun initVM() {
        // The chat factory builds the TickViewModel scoped to this fragment. The details view
        // model uses the activity scope, so it is shared with the details fragments.
        val chatViewModelFactory = ChatComponent.get().chatViewModelFactory()

        val factory = AppointmentDetailsComponent.get().appointmentDetailsViewModelFactory()
        appointmentDetailsViewModel = ViewModelProviders
            .of(requireActivity(), factory)
            .get(AppointmentDetailsViewModel::class.java)

        tickViewModel = ViewModelProviders
            .of(this, chatViewModelFactory)
            .get(TickViewModel::class.java)
    }

    private fun setupUI(view: View) {
        snackBarHandler = this

        femiLanguageManager = AppComponent.get().femiLanguageManager()
        detailsNavigator = AppointmentDetailsComponent.get().providesDetailsNavigator()
        // Nested fragments are placed through childFragmentManager into R.id.chat_container, so
        // the chat and details screens live inside this fragment's back stack.
        detailsNavigator.init(childFragmentManager, R.id.chat_container)

        requireView().findViewById<ImageView>(R.id.button_back).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<ImageView>(R.id.group_appointment_icon).apply {
            setOnClickListener {
                // The group bottom sheet is added to the top nested fragment's child manager. If
                // the navigator has no top fragment, the click does nothing.
                detailsNavigator.getTopFragment()?.childFragmentManager?.beginTransaction()
                    ?.add(
                        PatientGroupNavigationBottomSheetFragment.newInstance(),
                        "PatientGroupNavigationBottomSheetFragment"
                    )
                    ?.commit()
            }
        }
        requireView().findViewById<FemiTextView>(R.id.header).apply {
            setOnClickListener {
                // The header is only clickable in effect during a consultation, where it returns
                // to the video call.
                if (isConsultationInProgress) {
                    backToVideo()
                }
            }
        }

        requireView().findViewById<AppCompatCheckBox>(R.id.toggle_details_btn).apply {
            // The initial checked state reflects whether a details fragment already exists, for
            // example after recreation. It is set before the listener is attached, so it does not
            // add a second details fragment.
            isChecked = detailsNavigator.getFragmentByName(AppointmentAllInfoFragment::class.java.name) != null
            contentDescription = context.getString(if (this.isChecked) {
                com.elravia.telemed.patient.R.string.MobileAccessibility_CloseDetailsButton_Label
            } else {
                com.elravia.telemed.patient.R.string.MobileAccessibility_OpenDetailsButton_Label
            })
            // Checking adds AppointmentAllInfoFragment with a vertical animation and sends an
            // analytics event. Unchecking pops the nested stack back to ChatFragment with the
            // to_top animation. The content description is switched between the open and close
            // labels each time.
            setOnCheckedChangeListener { _, isChecked ->
                this.isChecked = isChecked
                contentDescription = context.getString(if (this.isChecked) {
                    com.elravia.telemed.patient.R.string.MobileAccessibility_CloseDetailsButton_Label
                } else {
                    com.elravia.telemed.patient.R.string.MobileAccessibility_OpenDetailsButton_Label
                })
                if (isChecked) {
                    detailsNavigator.addFragment(AppointmentAllInfoFragment.newInstance(), AnimationMode.VERTICAL)
                    Analytics.with(activity)
                        .track("Appointment Details Expanded")
                } else {
                    detailsNavigator.popBackStackTo(
                        ChatFragment::class.java.name,
                        com.elravia.telemed.patient.R.anim.to_top
                    )
                }
            }
        }

        // Green marks an ongoing consultation; otherwise the primary colour is used.
        val toolbarColor = if (isConsultationInProgress)
            com.elravia.telemed.patient.R.color.medium_green
        else
            com.elravia.telemed.patient.R.color.colorPrimary

        requireView().findViewById<ConstraintLayout>(R.id.my_toolbar)
            .setBackgroundColor(ContextCompat.getColor(view.context, toolbarColor))

        // Sets the back button visibility and the header start padding from the consultation flag.
        // updateUpButton below applies the same visibility rule again.
        updatedButtonBackVisibilityAndPadding()

        ViewCompat.setAccessibilityHeading(requireView().findViewById<FemiTextView>(R.id.header), true)

        updateUpButton()
    }

    private fun parseActivityArgs() {
        // The consultation state comes from the bundle stored under bundle_extra_key. If that
        // bundle is missing, the three fields keep their defaults of false, an empty string and 0.
        activity?.intent?.getBundleExtra("bundle_extra_key")?.let { bundle ->
            isConsultationInProgress = bundle.containsKey("start_consultation_ts_key")
            consultationCallerName = bundle.getString("caller_name_key", "")
            startConsultationTS = if (isConsultationInProgress) bundle.getLong("start_consultation_ts_key", 0) else 0
        }
    }

    private fun subscribeToEmptyGroupViewState() {
        // The !! throws if a null value is posted to emptyGroupViewState.
        return navigationViewModel.emptyGroupViewState.observe(viewLifecycleOwner) { dataViewState: DataViewState<Unit>? ->
            setEmptyGroupViewState(
                dataViewState!!
            )
        }
    }

    private fun setEmptyGroupViewState(viewState: DataViewState<Unit>) {
        // Data means the appointment group has nothing left to show, so the chat screen is closed.
        // Errors are ignored.
        when (viewState) {
            is DataViewState.Data -> {
                finishAndGoToAppointmentListActivity()
            }
            is DataViewState.Error -> {
            }
        }
    }

    /**
     * Acts only when the host is a ChatActivity. It opens the appointment list, applies the exit
     * animation and finishes the chat activity; any other host is left untouched.
     */
    fun finishAndGoToAppointmentListActivity() {
        (activity as? ChatActivity)?.let {
            it.startActivity(Intent(it, AppointmentListActivity::class.java))
            it.setupEndAnimation()
            it.finish()
        }
    }

    private fun subscribeToGroupNavigationViewState() {
        return navigationViewModel.groupNavigationViewState.observe(viewLifecycleOwner) { dataViewState: DataViewState<List<GroupNavigationItemModel>>? ->
            setGroupNavigationViewState(
                dataViewState!!
            )
        }
    }

    private fun setGroupNavigationViewState(viewState: DataViewState<List<GroupNavigationItemModel>>) {
        when (viewState) {
            is DataViewState.Data -> {
                // Takes the first selected item. Its formatted name becomes the consultation
                // caller name, which appears in the header on the next tick.
                viewState.data?.firstOrNull { it.isSelected }?.let {
                    consultationCallerName = formatName(resources, it.title, it.firstName, it.lastName, it.middleName)
                }
            }
            is DataViewState.Error -> {
            }
        }
    }

    private fun subscribeToNavigationViewState() {
        return navigationViewModel.navigationViewState.observe(viewLifecycleOwner) {
            setNavigationViewState(it)
        }
    }

    private fun setNavigationViewState(viewState: LoadingDataViewState<String>) {
        // Data carries the appointment id to load, and its result arrives in appointmentViewState.
        // Loading and Error are ignored here.
        when (viewState) {
            is LoadingDataViewState.Data ->
                chatAppointmentViewModel.loadAppointment(viewState.data!!)
            is LoadingDataViewState.Loading -> {
            }
            is LoadingDataViewState.Error -> {
            }
        }
    }

    private fun subscribeToAppointmentViewState() {
        return chatAppointmentViewModel.appointmentViewState.observe(viewLifecycleOwner) {
            setAppointmentViewState(it)
        }
    }

    private fun subscribeToCancelViewState() {
        return cancelViewModel.cancelViewState.observe(viewLifecycleOwner) { cancelViewState ->
            setCancelViewState(
                cancelViewState
            )
        }
    }

    private fun setCancelViewState(viewState: AppointmentCancelViewModel.CancelViewState?) {
        // A successful cancel only closes the screen when the group list is non-null and empty. If
        // the list is null or still has items, the screen stays open. Other states, including
        // null, are ignored.
        when (viewState) {
            is AppointmentCancelViewModel.CancelViewState.SuccessViewState -> {
                val groupNavigationItemModels = navigationViewModel.groupNavigationItems
                if (groupNavigationItemModels?.isEmpty() == true) {
                    Toast.makeText(
                        activity?.applicationContext,
                        getString(com.elravia.telemed.patient.R.string.Appointments_CancelAppointment_SuccessSnackbar_Text),
                        Toast.LENGTH_SHORT
                    ).show()
                    finishAndGoToAppointmentListActivity()
                }
            }
        }
    }

    private fun setAppointmentViewState(viewState: LoadingDataViewState<AppointmentModel>) {
        when (viewState) {
            is LoadingDataViewState.Data -> {

                // The first loaded status becomes the baseline for update comparisons. Both the
                // details flow and the live listener are keyed by the same appointment id.
                val currentAppointment = viewState.data!!
                previousStatus = currentAppointment.status

                appointmentDetailsViewModel.flowAppointmentDetails(currentAppointment.appointmentId)
                chatAppointmentViewModel.listenAppointmentById(currentAppointment.appointmentId)

                // Adds ChatFragment only when none is present, so a repeated emission does not
                // stack a duplicate. After onNavigateSuccess clears the stack, a fresh one is
                // added.
                if (detailsNavigator.getFragmentByName(ChatFragment::class.java.name) == null) {
                    detailsNavigator.addFragment(ChatFragment.newInstance(currentAppointment.appointmentId, currentAppointment.chatRoomId, ""))
                }

                with(requireView()) {
                    findViewById<View>(R.id.chat_load_indicator).visibility = View.GONE
                    // Unchecking the toggle fires its listener. If details were open, the listener
                    // pops the stack back to ChatFragment.
                    findViewById<AppCompatCheckBox>(R.id.toggle_details_btn).isChecked = false
                }
            }
            is LoadingDataViewState.Loading -> {
            }
            is LoadingDataViewState.Error -> {
                // A failed load logs the error and leaves for the appointment list.
                logger.error("Failed to load appointment")
                finishAndGoToAppointmentListActivity()
            }
        }
    }

    private fun subscribeToAppointmentUpdateViewState() {
        chatAppointmentViewModel.appointmentUpdateViewState.observe(
            viewLifecycleOwner) { dataViewState: DataViewState<AppointmentModel>? ->
            setAppointmentUpdateViewState(
                dataViewState!!
            )
        }
    }

    private fun setAppointmentUpdateViewState(viewState: DataViewState<AppointmentModel>) {
        when (viewState) {
            is DataViewState.Data -> {
                val modifiedAppointment = viewState.data!!
                // If there is no baseline yet or the status is unchanged, the baseline is stored
                // and the UI refreshed. A change to CANCELED, COMPLETED or COULD_NOT_CONNECT
                // closes the screen. Any other status change matches neither branch, so
                // previousStatus keeps its old value and the UI is not refreshed.
                if (previousStatus == null || modifiedAppointment.status == previousStatus || previousStatus == null) {
                    previousStatus = modifiedAppointment.status
                    updateAppointmentUI(modifiedAppointment)
                } else if (modifiedAppointment.status == AppointmentStatus.CANCELED || modifiedAppointment.status == AppointmentStatus.COMPLETED || modifiedAppointment.status == AppointmentStatus.COULD_NOT_CONNECT) {
                    // The status changed to one that closes the chat screen
                    finishAndGoToAppointmentListActivity()
                }
            }
            is DataViewState.Error -> {
            }
        }
    }

    private fun subscribeToTimeTickViewState() {
        // Each tick posts the elapsed time that drives the consultation header.
        tickViewModel.timeTickViewState.observe(viewLifecycleOwner, ::setTimeTickViewState)
    }

    private fun setTimeTickViewState(viewState: DataViewState<TimeModel>) {
        when (viewState) {
            is DataViewState.Data -> {
                val touchToReturnText = getString(R.string.video_consultation_touch_to_return_to_call)
                val defaultTime = Locale.getDefault()
                // The !! throws if a Data state arrives without a TimeModel.
                val milliseconds = viewState.data?.milliseconds!!
                // Zero milliseconds gives an empty time string, so the second header line holds
                // only the return-to-call prompt.
                val convertedTime =
                    if (milliseconds != 0L) TimeUtils.convertMillisToMS(
                        defaultTime,
                        milliseconds
                    ) else ""

                // The header has two lines: the caller name, then the prompt followed by the
                // converted time. The same text is used as its content description.
                val text = "${consultationCallerName}\n${touchToReturnText} $convertedTime"
                requireView().findViewById<FemiTextView>(R.id.header).apply {
                    this.text = text
                }
                requireView().findViewById<FemiTextView>(R.id.header).apply {
                    contentDescription = text
                }
            }
        }
    }

    private fun updateAppointmentUI(appointment: AppointmentModel) {
        // The notice is shown only when the extension reports missing files and the appointment is
        // not archived.
        var isVisibleMissingFiles = appointment.isVisibleMissingFiles()
        isVisibleMissingFiles = isVisibleMissingFiles && !appointment.isAppointmentArchived()

        requireView().findViewById<View>(R.id.missing_files_notification_tv).visibility =
            if (isVisibleMissingFiles) View.VISIBLE else View.GONE
        updateMissingFiles(appointment, isVisibleMissingFiles)
    }

    /**
     * Public counterpart of the visibility step in updatedButtonBackVisibilityAndPadding, using
     * the same rule: the back button is hidden during a consultation.
     */
    fun updateUpButton() {
        requireView().findViewById<View>(R.id.button_back).visibility =
            if (!isConsultationInProgress) View.VISIBLE else View.GONE
    }

    private fun updatedButtonBackVisibilityAndPadding() {
        requireView().findViewById<View>(R.id.button_back).visibility =
            if (!isConsultationInProgress) View.VISIBLE else View.GONE
        // With the back button hidden during a consultation, the header gets a dp_16 start padding
        // instead of 0. Top, end and bottom padding are kept.
        val startPadding = if (isConsultationInProgress)
            resources.getDimensionPixelOffset(com.elravia.telemed.patient.R.dimen.dp_16)
        else 0

        requireView().findViewById<View>(R.id.header).apply {
            setPaddingRelative(startPadding, paddingTop, paddingEnd, paddingBottom)
        }
    }

    /**
     * Called by child fragments through IToolbarController to show or hide the details toggle.
     */
    override fun setDetailsVisibility(isVisibility: Boolean) {
        requireView().findViewById<View>(R.id.toggle_details_btn).visibility =
            if (isVisibility) View.VISIBLE else View.GONE
    }

    override fun setGroupAppointmentVisibility(isVisibility: Boolean) {
        // The icon is shown only when the caller asks for it and the group list is non-null and
        // non-empty.
        requireView().findViewById<View>(R.id.group_appointment_icon).visibility =
            if (!isVisibility || navigationViewModel.groupNavigationItems.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setToolbarTitle(title: String) {
        // Titles from child fragments are ignored during a consultation, because the header shows
        // the caller and timer instead. The content description is only updated once group items
        // are non-null.
        if (!isConsultationInProgress) {
            requireView().findViewById<FemiTextView>(R.id.header).apply {
                text = title
            }
            if (navigationViewModel.groupNavigationItems != null) {
                requireView().findViewById<FemiTextView>(R.id.header).apply {
                    contentDescription = title
                }
            }
        }
    }

    private fun updateMissingFiles(model: AppointmentModel, isVisibleMissingFiles: Boolean) {
        val config = model.service.filesPrerequisitesConfigModel
        requireView().findViewById<View>(R.id.missing_files_notification_tv).visibility =
            if (isVisibleMissingFiles) View.VISIBLE else View.GONE
        val lang = femiLanguageManager.currentLanguage
        // The language code selects the notice text. Languages other than "en" and "he" get an
        // empty message.
        val messageText = when (lang) {
            "en" -> config.attributes.notificationMessageEn
            "he" -> config.attributes.notificationMessageHe
            else -> ""
        }
        requireView().findViewById<TextView>(R.id.missing_files_notification_tv).text = messageText
    }

    private fun showChatFragment(appointment: AppointmentModel) {
    }

    /**
     * Relaunches IncomingCallActivity with REORDER_TO_FRONT, so a running instance of the call
     * screen is brought forward. An empty bundle is passed under bundle_extra_key.
     */
    private fun backToVideo() {
        (activity as? ChatActivity)?.let { chatActivity ->
            val intent = Intent().apply {
                setClass(chatActivity, IncomingCallActivity::class.java)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                putExtra("bundle_extra_key", Bundle())
            }
            chatActivity.startActivity(intent)
        }
    }

    override fun onBackPressedHandle() {
        // The !! throws if the back stack count subject holds no value yet.
        val stackSize = detailsNavigator.backStackCountSubject.value!!

        // Order matters. A nested stack deeper than one is popped first. With one entry left, a
        // consultation returns to video. Otherwise the appointment list is opened with CLEAR_TASK
        // and this activity finishes.
        when {
            stackSize > 1 -> detailsNavigator.onHandleBackPressed()
            isConsultationInProgress -> {
                backToVideo()
            }
            else -> {
                val intent = Intent(activity, AppointmentListActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }
                (activity as? ChatActivity)?.setupEndAnimation()
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    /**
     * Runs after switching appointments in the group sheet. It empties the nested stack, shows the
     * loader and hides the details toggle until the next appointment emits Data, which adds a new
     * ChatFragment and hides the loader.
     */
    override fun onNavigateSuccess() {
        detailsNavigator.clearBackStack()
        with(requireView()) {
            findViewById<View>(R.id.chat_load_indicator).visibility = View.VISIBLE
            findViewById<View>(R.id.toggle_details_btn).visibility = View.GONE
        }
    }

    override fun displaySnackBar(resId: Int) {
        // The snackbar is skipped when the fragment has no view.
        view?.let { Snackbar.make(it, resId, Snackbar.LENGTH_SHORT).show() }
    }

    companion object {
        val TAG = "ChatToolbarParentFragment"

        /**
         * Bundle keys used in pairs by onSaveInstanceState and onViewStateRestored. Each holds a
         * view visibility int, except HEADER_KEY, which holds the header text.
         */
        private const val CHAT_HEADER_KEY = "chat_load_indicator_key"
        private const val HEADER_KEY = "header_key"
        private const val GROUP_APPOINTMENT_ICON_KEY = "group_appointment_icon"
        private const val TOGGLE_DETAILS_BTN_KEY = "toggle_details_btn"

        fun newInstance(): ChatToolbarParentFragment {
            return ChatToolbarParentFragment()
        }
    }
}
