/*
 * Runs an appointment's conversation screen: a toolbar with back, details toggle, group picker and
 * a close/cancel action menu, plus a details panel that is laid over the conversation on demand.
 * onAttach takes the navigator and view model factories from the dependency components.
 * onViewCreated then gets seven view models, five of them scoped to the activity, builds the UI
 * and subscribes to their LiveData. The appointment id from navigation data starts the
 * closing-data and attachment flows, and closing data decides which menu actions show. The
 * navigator's back-stack count decides whether details count as shown, and so sets the back
 * button, chevron and status bar color.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_close.domain.AppointmentCloseValidator
import com.elravia.telemed.components.appointment_close.presentation.view.CancelAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view.CancelUnavailableDialog
import com.elravia.telemed.components.appointment_close.presentation.view.CloseAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view.CloseUnavailableDialog
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel.CancelViewState
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel.CloseViewState
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel.ClosingDataViewState
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentTabsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.groups.GroupNavigationBottomSheetFragment
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory
import com.elravia.telemed.components.appointment_details.presentation.view_model.CommonViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.NavigationViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.NavigationViewModel.GroupNavigationViewState
import com.elravia.telemed.components.appointment_details.presentation.view_model.NavigationViewModel.NavigationViewState
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListFragment
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationComponent
import com.elravia.telemed.components.conversations.presentation.model.ConversationModel
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponent
import com.elravia.telemed.components.file_manager.presentation.view_model.FileMetaDataViewModel
import com.elravia.telemed.components.user_update.presentation.di.component.UserUpdateComponent
import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModel
import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModel.UserViewState
import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModelFactory
import com.elravia.telemed.components.utils.SnackbarManager
import com.elravia.telemed.components.utils.SwipeGestureDetector
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator.AnimationMode
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.utils.AnalyticsUtils
import com.google.android.material.snackbar.Snackbar
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import io.reactivex.BackpressureStrategy

import kotlin.properties.Delegates

/**
 * Abstract base for conversation screens. Its layout must hold the view ids looked up below,
 * because each lookup goes through view!! and is used without a null check.
 */
abstract class BaseConversationFragment : BaseComponentFragment<ConversationComponent>(),
        SwipeGestureDetector.SwipeGestureListener, IToolbarController {

    /**
     * Read lazily on first access. The cast to a non-null type throws if the arguments hold no
     * ConversationModel under this key.
     */
    val conversationModel: ConversationModel by lazy {
        arguments?.getParcelable<ConversationModel>("ConversationModelKey") as ConversationModel
    }

    /**
     * Assigned in onAttach, which runs before onViewCreated reads them.
     */
    lateinit var detailsViewModelFactory: AppointmentDetailsViewModelFactory
    private lateinit var userUpdateViewModelFactory: UserUpdateViewModelFactory
    protected lateinit var snackbarManager: SnackbarManager
    lateinit var navigator: DetailsNavigator

    /**
     * Assigned in onViewCreated. Reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cancelViewModel: AppointmentCancelViewModel
    private lateinit var closeViewModel: AppointmentCloseViewModel
    private lateinit var closingDataViewModel: AppointmentClosingDataViewModel
    private lateinit var commonViewModel: CommonViewModel
    private lateinit var fileMetaDataViewModel: FileMetaDataViewModel
    private lateinit var navigationViewModel: NavigationViewModel
    private lateinit var userUpdateViewModel: UserUpdateViewModel

    /**
     * Every assignment re-renders the title, even one with the same value. While it stays empty,
     * invalidateParticipantName shows the participant name instead.
     */
    private var subjectName: String by Delegates.observable("") { _, _, _ ->
        invalidateSubjectName()
    }
    /**
     * An assignment shows this name only while subjectName is empty; otherwise the subject name
     * keeps the title.
     */
    protected var participantName: String by Delegates.observable("") { _, _, _ ->
        invalidateParticipantName()
    }

    /**
     * The one snackbar currently tracked. Each showNotification overload dismisses it before
     * replacing it, so only one shows at a time.
     */
    protected var snackbar: Snackbar? = null

    /**
     * The file manager component has to be initialized before FileManagerComponent.get() is
     * called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FeatureProxyInjector.initFileManagerComponent()
        val createProvider = FileManagerComponent.get().fileMetaDataViewModelFactory()

        // Scoped to requireActivity(), so other fragments of the same activity using the same
        // factory get this same instance; fileMetaDataViewModel and userUpdateViewModel are scoped
        // to this fragment only.
        commonViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory)
                .get(CommonViewModel::class.java)
        fileMetaDataViewModel = ViewModelProviders.of(this, createProvider)
                .get(FileMetaDataViewModel::class.java)
        navigationViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory)
                .get(NavigationViewModel::class.java)
        userUpdateViewModel = ViewModelProviders.of(this, userUpdateViewModelFactory)
                .get(UserUpdateViewModel::class.java)

        cancelViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory)
                .get(AppointmentCancelViewModel::class.java)
        closeViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory)
                .get(AppointmentCloseViewModel::class.java)
        closingDataViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory)
                .get(AppointmentClosingDataViewModel::class.java)

        // Built only here, so showNotification called before onViewCreated would read an
        // uninitialized property.
        snackbarManager = SnackbarManager(activity, view.findViewById<View>(R.id.coordinator_layout) as CoordinatorLayout)

        // These two view models receive this fragment's lifecycle events; closeViewModel is
        // unregistered again in onDestroyView.
        lifecycle.addObserver(closeViewModel)
        lifecycle.addObserver(closingDataViewModel)

        // setupUI must run before the subscriptions: it inflates the menu items that updateMenu
        // looks up and calls navigator.init before anything navigates.
        setupUI()
        subscribeToCancelErrorViewState()
        subscribeToCloseAppointmentViewStates()
        subscribeToCloseFailureNavigationViewStates()
        subscribeToClosingDataViewStates()
        subscribeAppointmentAttachmentsUpdates()
        subscribeBackStackSize()
        subscribeSnackbarNotifications()
        subscribeToGroupNavigationViewState()
        subscribeToUserViewState()
        subscribeNavigationViewState()

        // Uses the first participant; first() throws NoSuchElementException if the participant
        // list is empty.
        userUpdateViewModel.flowUser(conversationModel.participants.first().userModel.id)

        // The argument must be present, because the cast to String throws on null. The Data state
        // this produces starts the closing-data and attachment flows in
        // subscribeNavigationViewState.
        navigationViewModel.loadDetailsAppointment(arguments?.getString("AppointmentIdKey") as String)
        // Sets the name from the conversation model at once; a later UserViewState.Success
        // overwrites it with fresh user data.
        conversationModel.participants.first().userModel
                .apply {
                    participantName = formatName(resources, title, firstName, lastName, middleName)
                }
    }

    private fun setupUI() {
        setupMenu()
        // Detail fragments are placed into app_details_content through the child fragment manager.
        navigator.init(childFragmentManager, R.id.app_details_content)
        view!!.findViewById<ImageButton>(R.id.back_img).setOnClickListener {
            navigator.onHandleBackPressed()
        }
        // The chevron, the title and the time label all toggle the same details panel.
        view!!.findViewById<ImageButton>(R.id.show_details).setOnClickListener {
            toggleDetails()
        }
        view!!.findViewById<FemiTextView>(R.id.action_bar_title)
            .setOnClickListener { toggleDetails() }
        view!!.findViewById<FemiTextView>(R.id.time_spend_tv)
            .setOnClickListener { toggleDetails() }
        // Each tap adds a new bottom sheet instance under the same tag.
        view!!.findViewById<ImageView>(R.id.group_ic).setOnClickListener {
            childFragmentManager.beginTransaction()
                .add(
                    GroupNavigationBottomSheetFragment(),
                    "GroupNavigationBottomSheetFragment"
                )
                .commit()
        }

        // Raising the app bar and the details container on the z axis lets the details panel draw
        // above the conversation content.
        ViewCompat.setTranslationZ(
            view!!.findViewById(R.id.app_bar),
            resources.getDimension(R.dimen.conversation_top_layer)
        )
        ViewCompat.setTranslationZ(
            view!!.findViewById(R.id.app_details_content),
            resources.getDimension(R.dimen.conversation_top_layer)
        )

        // The detector is told whether the current language is left-to-right. The touch listener
        // returns the gesture result, so touches the detector handles are consumed.
        val detector = SwipeGestureDetector(
            FemiLanguageManager.getInstance(activity).isCurrentLanguageLTR, this
        )
        val compat = GestureDetectorCompat(activity, detector)
        view?.setOnTouchListener { _, event -> compat.onTouchEvent(event) }
    }

    /**
     * Null notifications are skipped; each non-null one is shown as a new snackbar that is not
     * stored in the snackbar field.
     */
    private fun subscribeSnackbarNotifications() {
        commonViewModel.notificationLiveData.observe(viewLifecycleOwner,
                Observer { snackbarNotification ->
                    if (snackbarNotification != null) snackbarManager.createSnackbar(
                            snackbarNotification
                    )
                        .show()
                }
        )
    }

    private fun subscribeToGroupNavigationViewState() {
        navigationViewModel.groupNavigationViewState.observe(viewLifecycleOwner,
                Observer { setGroupNavigationViewState(it) }
        )
    }

    private fun subscribeToCancelErrorViewState() {
        cancelViewModel.errorsViewState.observe(
                viewLifecycleOwner, 
                this::setCancelErrorViewState
        )
    }

    private fun subscribeToCloseAppointmentViewStates() {
        closeViewModel.closeViewState.observe(
                viewLifecycleOwner,
                this::setCloseViewState
        )
    }

    private fun subscribeToCloseFailureNavigationViewStates() {
        closeViewModel.failureNavigationViewState.observe(
                viewLifecycleOwner, this::setCloseFailureNavigationViewState
        )
    }

    /**
     * Only Fail states act here; other states from this LiveData are ignored.
     */
    private fun setCloseFailureNavigationViewState(viewState: AppointmentCloseViewModel.CloseViewState) {
        if (viewState is CloseViewState.Fail) {
            showDetailsFragment(viewState)
        }
    }

    private fun showDetailsFragment(viewState: CloseViewState.Fail) {
        val missingVitals =
                viewState.reason == 1
        val missingSummary =
                viewState.reason == 2

        // Reason 1 or 2 with details hidden opens the panel without animation. Any other reason,
        // or a panel already shown, leaves the screen as it is.
        if (!isDetailsShown && (missingVitals || missingSummary)) {
            toggleDetails(AnimationMode.NONE)
        }
    }

    /**
     * When shown, pops the back stack up to and including AppointmentTabsFragment with a to_top
     * animation. Otherwise it logs an analytics event and adds a new tabs fragment. The
     * appointment id in the event is null until the navigation state is Data.
     */
    fun toggleDetails(openAnimationMode: Int = AnimationMode.VERTICAL) {
        if (isDetailsShown)
            navigator.popBackStackToIncluding(AppointmentTabsFragment::class.java.name, R.anim.to_top)
        else {
            val appointmentId =
                    (navigationViewModel.navigationEvent.value as? NavigationViewModel.NavigationViewState.Data)?.appointmentId
            Analytics.with(activity).track(
                    "Appointment Details Expanded",
                    Properties().putValue(
                            "AppointmentID", appointmentId
                    )
            )
            navigator.addFragment(AppointmentTabsFragment.newInstance(), openAnimationMode)
        }
    }

    /**
     * Success returns to the appointment list; Fail shows a dialog built from the failure reason.
     * The same Fail may also open details through failureNavigationViewState.
     */
    private fun setCloseViewState(viewState: CloseViewState) {
        if (viewState is CloseViewState.Success) {
            navigator.popBackStackTo(AppointmentListFragment::class.java.name)
        } else if (viewState is CloseViewState.Fail) {
            CloseUnavailableDialog(viewState.reason).show(
                childFragmentManager,
                "close_unavailable_dialog_tag"
            )
        }
    }

    /**
     * Each Data emission starts both flows for its appointment id; Loading does nothing.
     */
    private fun subscribeNavigationViewState() {
        navigationViewModel.navigationEvent.observe(viewLifecycleOwner,
                Observer {
                    when (it) {
                        is NavigationViewState.Data -> {
                            closingDataViewModel.flowCloseCancelData(it.appointmentId)
                            fileMetaDataViewModel.flowAttachmentsUpdates(it.appointmentId)
                        }
                        is NavigationViewState.Loading -> {
                        }
                    }
                }
        )
    }

    private fun setCancelErrorViewState(viewState: AppointmentCancelViewModel.CancelViewState) {
        // A non-cancellable appointment gets its own dialog plus a log entry. A generic error gets
        // the no-internet snackbar and logs the error. All other states are ignored.
        when (viewState) {
            is CancelViewState.AppointmentNoncancellableViewState -> {
                CancelUnavailableDialog().show(
                    childFragmentManager,
                    "cancel_unavailable_dialog_tag"
                )
                ParentAppointmentDetailsFragment.logger.error("Error cancelling appointment: appointment is " + "non-cancellable")
            }
            is CancelViewState.Error -> {
                displayCancelCommonError()
                ParentAppointmentDetailsFragment.logger.error(viewState.error)
            }
            else -> {
            }
        }
    }

    private fun displayCancelCommonError() {
        showNotification(
                getString(R.string.error_NoInternet_snackbar),
                getString(R.string.video_consultation_got_it)
        )
    }

    private fun subscribeBackStackSize() {
        // The subject becomes a Flowable that keeps only the latest count when the observer lags,
        // and then LiveData bound to the view lifecycle. With a count of 1, the back button hides,
        // while isDetailsShown is true, so the chevron points up and the status bar turns green. A
        // count of 0 shows the down chevron and the primary dark color.
        LiveDataReactiveStreams.fromPublisher(
                navigator.backStackCountSubject.toFlowable(BackpressureStrategy.LATEST)
        )
                .observe(viewLifecycleOwner,
                        Observer { backStackCount ->
                            view!!.findViewById<ImageButton>(R.id.back_img).visibility =
                                    if (backStackCount > 1) View.VISIBLE else View.GONE
                            // isDetailsShown reads the same subject, so the chevron and status bar
                            // follow the count just emitted.
                            view!!.findViewById<ImageButton>(R.id.show_details)
                                    .setImageResource(
                                            if (isDetailsShown)
                                                R.drawable.chevron_top
                                            else
                                                R.drawable.chevron_down_white_24
                                    )
                            updateStatusBar(isDetailsShown)
                        }
                )
    }

    private fun subscribeAppointmentAttachmentsUpdates() {
        fileMetaDataViewModel.fileMetaDataUpdatesLiveData.observe(viewLifecycleOwner, Observer {
            // Only UPLOADED and DELETED produce a snackbar; other statuses are ignored. An empty
            // comment picks the text variant without a name. Delete messages also include the
            // current participantName.
            when (it.fileStatusEnum) {
                FileStatusEnum.UPLOADED ->
                    showNotification(
                        if (it.comment == "")
                            getString(
                                R.string.Media_Create_Provider_NewMediaNotificationNoName_Snackbar
                            )
                        else
                            getString(
                                R.string.Media_Create_Provider_NewMediaNotification_Snackbar,
                                it.comment
                            ),
                        getString(R.string.video_consultation_got_it)
                    )
                FileStatusEnum.DELETED ->
                    showNotification(
                        if (it.comment == "")
                            getString(
                                R.string.Media_MediaDelete_Provider_OperationSuccessfulNoTitleSnackbar_body,
                                participantName
                            )
                        else
                            getString(
                                R.string.Media_MediaDelete_Provider_OperationSuccessfulSnackbar_body_ios,
                                it.comment,
                                participantName
                            ),
                        getString(R.string.video_consultation_got_it)
                    )
            }
        })
    }

    private fun subscribeToUserViewState() {
        userUpdateViewModel.userViewStates.observe(viewLifecycleOwner,
                Observer { setUserViewState(it) }
        )
    }

    /**
     * Only Success updates the name; assigning participantName re-renders the title through its
     * observable delegate.
     */
    private fun setUserViewState(viewState: UserViewState) {
        if (viewState is UserViewState.Success) {
            viewState.user.apply {
                participantName = formatName(resources, title, firstName, lastName, middleName)
            }
        }
    }

    private fun setGroupNavigationViewState(viewState: NavigationViewModel.GroupNavigationViewState) {
        when (viewState) {
            is GroupNavigationViewState.Data -> {
                // The group icon is visible only when at least one navigation item exists.
                view!!.findViewById<View>(R.id.group_ic).visibility =
                        if (viewState.navigationItems.isNotEmpty()) View.VISIBLE
                        else View.GONE

                // The first selected item supplies the subject name. If none is selected,
                // subjectName and the title stay unchanged.
                viewState.navigationItems.firstOrNull {
                    it.isSelected
                }?.apply {
                    subjectName = formatName(resources, title, firstName, lastName, middleName)
                    invalidateSubjectName()
                }
            }
        }
    }

    /**
     * Open so subclasses can render the participant name differently.
     */
    protected open fun invalidateParticipantName() {
        if (subjectName.isEmpty()) {
            view!!.findViewById<FemiTextView>(R.id.action_bar_title).text = participantName
        } else
            invalidateSubjectName()
    }

    /**
     * Writes subjectName to the title as it is, even when it is empty.
     */
    fun invalidateSubjectName() {
        view!!.findViewById<FemiTextView>(R.id.action_bar_title).text = subjectName
    }

    /**
     * Runs before onViewCreated, so the navigator and factories are ready when the view models are
     * created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(AppointmentDetailsComponent.get()) {
            navigator = providesDetailsNavigator()
            detailsViewModelFactory = appointmentDetailsViewModelFactory()
        }
        userUpdateViewModelFactory = UserUpdateComponent.get().userUpdateViewModelFactory()
    }

    override fun onDetach() {
        // Clears the conversation component before detaching; initComponent builds it again
        // through FeatureProxyInjector.
        ConversationComponent.resetComponent()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Tags the screen on every resume, not just the first.
        AnalyticsUtils.tagScreen(requireActivity(), "consultation screen")
    }

    override fun setToolbarTitle(title: String) {
        // No need to set/change title in conversation screen
    }

    protected fun showInviteParticipantDialog() {
        // The invite dialog is keyed by this conversation's id.
        InviteParticipantDialog(conversationModel.conversationId).show(
            childFragmentManager, InviteParticipantDialog.TAG
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes observers registered for this owner and unregisters closeViewModel from the
        // lifecycle. The file manager component is reset here and initialized again in the next
        // onViewCreated.
        cancelViewModel.cancelViewState.removeObservers(this)
        cancelViewModel.errorsViewState.removeObservers(this)
        cancelViewModel.loadingViewState.removeObservers(this)
        closeViewModel.closeViewState.removeObservers(this)
        closeViewModel.loadingViewState.removeObservers(this)
        lifecycle.removeObserver(closeViewModel)
        FileManagerComponent.resetComponent()
    }

    private fun updateStatusBar(isGreen: Boolean) {
        // statusBarColor exists only from API 21 on; on older versions the color is left as it is.
        // Green marks the details panel as open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity?.window?.let { window ->
                window.statusBarColor = ContextCompat.getColor(
                    window.context,
                    if (isGreen) R.color.medium_green else R.color.colorPrimaryDark
                )
            }
        }
    }

    /**
     * Swipe up only opens and swipe down only closes, so a swipe in the direction of the current
     * state does nothing.
     */
    override fun onSwipeGesture(direction: SwipeGestureDetector.SwipeDirection) {
        when (direction) {
            SwipeGestureDetector.SwipeDirection.BOTTOM_TO_TOP -> {
                if (isDetailsShown) return
                toggleDetails()
            }
            SwipeGestureDetector.SwipeDirection.TOP_TO_BOTTOM -> {
                if (!isDetailsShown) return
                toggleDetails()
            }
        }
    }

    private fun subscribeToClosingDataViewStates() {
        closingDataViewModel.closingDataViewState.observe(viewLifecycleOwner,
                Observer { setClosingDataViewState(it) }
        )
    }

    /**
     * Only Data states update the menu. The validator decides from the closing data whether
     * closing and cancelling are allowed, and which close reasons apply. A non-null groupId marks
     * the appointment as grouped.
     */
    private fun setClosingDataViewState(viewState: ClosingDataViewState) {
        if (viewState is ClosingDataViewState.Data) {
            viewState.appointmentClosingData.apply {
                val validator = AppointmentCloseValidator(
                    appointmentStatus,
                    conversationStatuses, summaryRequired, prescriptions, summaries,
                    permissions, serviceConfigSnapshot
                )
                updateMenu(
                    appointmentId,
                    groupId != null,
                    validator.isCloseActionPermitted,
                    validator.isCancelActionPermitted,
                    validator.closeReasons()
                )
            }
        }
    }

    /**
     * Each item's visibility and click listener are reset on every call. The menu view shows only
     * for grouped appointments where at least one action is allowed. For example, grouped with
     * canClose false and canCancel true shows only Cancel, while an ungrouped appointment hides
     * the menu in all cases.
     */
    private fun updateMenu(
        appointmentId: String,
        isGrouped: Boolean,
        canClose: Boolean,
        canCancel: Boolean,
        allowedReasons: List<Int>
    ) {
        view!!.findViewById<ActionMenuView>(R.id.action_menu_view)
            .menu
            .findItem(R.id.action_close)
            ?.run {
                // Tapping Close opens the confirmation dialog and tells closeViewModel that it is
                // shown.
                isVisible = canClose
                setOnMenuItemClickListener {
                    showEnsureCloseDialog(appointmentId, allowedReasons)
                    closeViewModel.notifyEnsureDialogIsShown()
                    true
                }
            }
        view!!.findViewById<ActionMenuView>(R.id.action_menu_view)
            .menu
            .findItem(R.id.action_cancel)
            ?.run {
                isVisible = canCancel
                setOnMenuItemClickListener {
                    showEnsureCancelDialog(appointmentId)
                    true
                }
            }

        view!!.findViewById<View>(R.id.action_menu_view).visibility =
                if (isGrouped && (canClose || canCancel)) View.VISIBLE else View.GONE
    }

    private fun setupMenu() {
        // Inflates the close/cancel items into the toolbar's ActionMenuView. The overflow icon is
        // then tinted light white with SRC_ATOP, so the icon's shape keeps the new color.
        activity?.menuInflater?.inflate(
            R.menu.appt_close_cancel_menu,
            view!!.findViewById<ActionMenuView>(R.id.action_menu_view).menu
        )
        val color = ContextCompat.getColor(requireContext(), R.color.light_white)
        view!!
            .findViewById<ActionMenuView>(R.id.action_menu_view)
            .overflowIcon
            ?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    private fun showEnsureCancelDialog(appointmentId: String) {
        // The cancel request is sent only when the user confirms in the dialog.
        CancelAppointmentDialog {
            cancelViewModel.cancelAppointment(appointmentId)
        }.show(childFragmentManager, CancelAppointmentDialog.TAG)
    }

    private fun showEnsureCloseDialog(appointmentId: String, closeReasons: List<Int>) {
        // The dialog offers the allowed reasons and passes the chosen value back to
        // closeAppointment.
        CloseAppointmentDialog(closeReasons) {
            closeViewModel.closeAppointment(appointmentId, it)
        }.show(childFragmentManager, CloseAppointmentDialog.TAG)
    }

    /**
     * Details count as shown whenever the navigator's back stack holds any entry; a missing count
     * is read as 0.
     */
    protected open val isDetailsShown: Boolean
        get() = (navigator.backStackCountSubject.value ?: 0) > 0

    /**
     * Shows the corresponding notification using the [snackbarManager]
     * @param text string to be displayed in the notification
     * @param action string to be displayed in the dismiss/acknowledgement
     */
    fun showNotification(text: String, action: String) {
        // The action button dismisses whatever snackbar the field holds when it is tapped.
        snackbar?.dismiss()
        snackbar = snackbarManager.createSnackbar(text, action, View.OnClickListener {
            snackbar?.dismiss()
        })
        snackbar?.show()
    }

    /**
     * Takes resource ids and a caller-supplied action listener, which does not dismiss the
     * snackbar by itself.
     */
    protected fun showNotification(text: Int, action: Int, onClickListener: View.OnClickListener) {
        snackbar?.dismiss()
        snackbar = snackbarManager.createSnackbar(text, action, onClickListener)
        snackbar?.show()
    }

    /**
     * Like the string overload, but the time is passed on to SnackbarManager along with the text.
     */
    protected fun showNotification(text: String, action: String, time: Int) {
        snackbar?.dismiss()
        snackbar = snackbarManager.createSnackbar(text, action, View.OnClickListener {
            snackbar?.dismiss()
        }, time)
        snackbar?.show()
    }

    override fun initComponent(): ConversationComponent {
        // The component must be initialized before get() returns it.
        FeatureProxyInjector.initConversationComponent()

        return ConversationComponent.get()
    }

    companion object {
        /**
         * The simple class name, exposed as a static field for Java callers.
         */
        @JvmStatic
        val TAG: String = BaseConversationFragment::class.java.simpleName
    }
}
