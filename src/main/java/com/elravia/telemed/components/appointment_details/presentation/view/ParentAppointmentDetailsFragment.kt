/*
 * Hosts the parent screen for one appointment: a toolbar with back, details toggle, group switcher
 * and a corner menu, plus a child container driven by DetailsNavigator that first shows the call
 * fragment and can stack an AppointmentTabsFragment on top. In onViewCreated it builds the UI,
 * resolves activity-scoped and fragment-scoped view models, subscribes to their LiveData, and then
 * starts navigation for the appointment id taken from its arguments. Closing-data emissions feed
 * AppointmentCloseValidator, whose verdict, combined with the two boolean arguments from
 * newInstance, decides which corner menu items exist and whether the menu view is attached at all.
 * Back presses, fetching time-outs and close or cancel results are routed to the fetching, close
 * and cancel view models or to MainNavigator. The component is created in onAttach and reset in
 * onDetach, and onDestroyView undoes the drawer lock, child navigator registration and observers
 * that the view setup added.
 */
package com.elravia.telemed.components.appointment_details.presentation.view

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.MainNavigator
import com.elravia.telemed.components.R
import com.elravia.telemed.components.SnackBarHandler
import com.elravia.telemed.components.appointment_close.domain.AppointmentCloseValidator
import com.elravia.telemed.components.appointment_close.presentation.view.CancelAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view.CloseAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel.ClosingDataViewState
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view.groups.GroupNavigationBottomSheetFragment
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel.DetailsViewState.DetailsLoadSuccessViewState
import com.elravia.telemed.components.appointment_details.presentation.view_model.NavigationViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.ParentAppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponent
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModel
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.KeepFetchingAppointmentViewState
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListFragment
import com.elravia.telemed.components.appointments.presentation.view.DrawerLocker
import com.elravia.telemed.components.common.ProgressDialog
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.dialogs.FemiBaseDialog
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.components.utils.isAppointmentDetailsArchiveCache
import com.elravia.telemed.components.utils.extentions.canUnfetchAppointment
import com.elravia.telemed.components.utils.extentions.hasSuccessfulConversation
import com.elravia.telemed.components.utils.extentions.isAppointmentArchived
import com.elravia.telemed.components.hideKeyboard
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator
import com.elravia.telemed.core.base.presentation.navigation.OnBackPressedHandler
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel.LoadingViewState
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel.LoadingViewState.ShowError
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel.LoadingViewState.ShowLoading
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import org.apache.log4j.Logger

class ParentAppointmentDetailsFragment : BaseDetailsFragment(), IToolbarController, SnackBarHandler,
    OnBackPressedHandler {

    /**
     * Restricts corner menu ids to CANCEL and CLOSE at compile time; each value serves as both the
     * item id and the item order when the menu is built in setupMenu and is matched again in the
     * updateMenu callback.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(CornerMenuItem.CANCEL, CornerMenuItem.CLOSE)
    annotation class CornerMenuItem {
        companion object {

            /**
             * Menu.FIRST is 1, so CANCEL is 1 and CLOSE is 2, and Cancel is listed above Close.
             */
            const val CANCEL = Menu.FIRST
            const val CLOSE = Menu.FIRST + 1
        }
    }

    @Inject
    lateinit var detailsNavigator: DetailsNavigator

    @Inject
    lateinit var mainNavigator: MainNavigator

    private lateinit var snackBarHandler: SnackBarHandler
    private lateinit var menuView: ActionMenuView
    private lateinit var cancelViewModel: AppointmentCancelViewModel
    private lateinit var closeViewModel: AppointmentCloseViewModel
    private lateinit var closingDataViewModel: AppointmentClosingDataViewModel
    /**
     * Captured from the arguments in setArguments; a corner action is shown only when both this
     * flag and the validator allow it.
     */
    private var closeActionEnabledArg = false
    private var cancelActionEnabledArg = false
    /**
     * One-shot signal from the component: when it turns true the details tabs are opened
     * automatically after a call, and the observer resets it to false.
     */
    private lateinit var detailsAfterCallEndLiveData: MutableLiveData<Boolean>

    private lateinit var parentAppointmentDetailsViewModel: ParentAppointmentDetailsViewModel

    private lateinit var appointmentFetchingViewModel: AppointmentFetchingViewModel

    private lateinit var detailsViewModel: AppointmentDetailsViewModel

    private lateinit var progressDialog: ProgressDialog

    private lateinit var navigationViewModel: NavigationViewModel

    /**
     * Overrides the handler's back-press mode with the string that marks the event as handled by
     * this fragment.
     */
    override var backPressMode: String = "EVENT_HANDLED_BY_THIS_FRAGMENT"

    /**
     * Reads the action flags as soon as arguments are assigned, including through newInstance's
     * apply block, so they are ready before setClosingDataViewState needs them; a missing bundle
     * or key gives false.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)

        cancelActionEnabledArg = arguments?.getBoolean(CANCEL_ACTION_ENABLED) ?: false
        closeActionEnabledArg = arguments?.getBoolean(CLOSE_ACTION_ENABLED) ?: false
    }

    /**
     * Three outcomes: an archived cached appointment just pops the main back stack; a service that
     * forces closing, while the appointment can still be unfetched, keeps the user here with a
     * warning snackbar; otherwise the current appointment is unfetched through the shared fetching
     * view model, and nothing happens if no id is present.
     */
    override fun onBackPressedHandle() {
        view?.let { it.hideKeyboard() }
        if (isAppointmentDetailsArchiveCache()) {
            mainNavigator.popBackStack()
        } else if (mustCloseBeforeNavigatingBack()) {
            showForceCloseWarning()
        } else {
            getAppointmentId().ifPresent {
                appointmentFetchingViewModel.unfetchAppointment(it)
            }
        }
    }

    /**
     * Both conditions read the latest details emission, so before details load successfully this
     * is false and back navigation is not blocked.
     */
    private fun mustCloseBeforeNavigatingBack(): Boolean = isForceCloseSettingEnabled() && canUnfetchAppointment()

    /**
     * Returns false while the details state is anything other than a successful load.
     */
    private fun isForceCloseSettingEnabled(): Boolean {
        val viewState = detailsViewModel.appointmentViewStates.value
        if (viewState is DetailsLoadSuccessViewState) {
            return viewState.appointmentDetailsModel.service.serviceConfig.forceCloseAppointmentEnabled
        }
        return false
    }

    private fun canUnfetchAppointment(): Boolean {
        val viewState = detailsViewModel.appointmentViewStates.value
        return if (viewState is DetailsLoadSuccessViewState) {
            viewState.appointmentDetailsModel.canUnfetchAppointment()
        } else {
            false
        }
    }

    private fun showForceCloseWarning() {
        snackBarHandler.displaySnackBar(R.string.Clinician_NavigateWithoutClosing_Warning)
    }

    /**
     * The component must exist before injection, so it is initialised ahead of super.onAttach and
     * the getComponent() injection; getComponent() may return null, in which case injection is
     * skipped here.
     */
    override fun onAttach(context: Context) {
        FeatureProxyInjector.initAppointmentDetailsComponent()
        super.onAttach(context)
        getComponent()?.inject(this)
    }

    /**
     * Resets the shared component before detaching, so the next attach builds a new one.
     */
    override fun onDetach() {
        AppointmentDetailsComponent.resetComponent()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injects again from the component so the navigators are set even if the nullable
        // injection in onAttach did nothing.
        AppointmentDetailsComponent.get().inject(this)
        (requireActivity() as DrawerLocker).setDrawerLocked(true)
        // Registers the details navigator with the main navigator, and onDestroyView clears it
        // again with clearChildNavigators.
        setupDetailsNavigator()
        mainNavigator.addNavigator(detailsNavigator)
        return inflater.inflate(R.layout.fragment_parent_appointment_details, container, false)
    }

    /**
     * Repeats the navigator setup because it is skipped in onCreateView while the activity is not
     * yet RESUMED.
     */
    override fun onResume() {
        super.onResume()
        setupDetailsNavigator()
    }

    /**
     * Binds the navigator to the child fragment manager and container only while the activity is
     * resumed, and shows the call fragment only when none exists, so repeated calls from
     * onCreateView and onResume never stack a second call fragment.
     */
    private fun setupDetailsNavigator() {
        if (isActivityActive()) {
            detailsNavigator.init(
                childFragmentManager, R.id.fragment_container
            )
            if (!detailsNavigator.callFragmentExists()) {
                detailsNavigator.showAppointmentCallFragment()
            }
        }
    }

    private fun isActivityActive(): Boolean {
        return requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UI setup comes first because observers registered below may fire at once and use
        // progressDialog, menuView and snackBarHandler.
        setupUI()
        // Cancel, close, navigation and fetching view models are scoped to the activity and shared
        // with other fragments there; closing data, parent details and details are scoped to this
        // fragment.
        cancelViewModel =
            ViewModelProviders.of(requireActivity(), detailsViewModelFactory).get(
                AppointmentCancelViewModel::class.java
            )
        closeViewModel =
            ViewModelProviders.of(requireActivity(), detailsViewModelFactory).get(
                AppointmentCloseViewModel::class.java
            )
        closingDataViewModel =
            ViewModelProviders.of(this, detailsViewModelFactory).get(
                AppointmentClosingDataViewModel::class.java
            )
        navigationViewModel =
            ViewModelProviders.of(requireActivity(), detailsViewModelFactory).get(
                NavigationViewModel::class.java
            )
        detailsAfterCallEndLiveData = AppointmentDetailsComponent.get().detailsAfterCallEndLiveData()
        parentAppointmentDetailsViewModel = ViewModelProviders.of(
            this,
            detailsViewModelFactory
        ).get(ParentAppointmentDetailsViewModel::class.java)

        appointmentFetchingViewModel = ViewModelProviders.of(
            requireActivity(),
            AppointmentFetchingComponent.get().appointmentFetchingViewModelFactory()
        ).get(AppointmentFetchingViewModel::class.java)

        detailsViewModel = getViewModel(
            this,
            AppointmentDetailsViewModel::class.java,
            detailsViewModelFactory
        )

        // Both view models observe this fragment's lifecycle until onDestroyView removes them,
        // even though closeViewModel itself is activity-scoped.
        lifecycle.addObserver(closeViewModel)
        lifecycle.addObserver(closingDataViewModel)

        subscribeToLoadingViewState()
        subscribeToCancelErrorViewState()
        subscribeToCloseAppointmentViewStates()
        subscribeToCloseFailureNavigationViewStates()
        subscribeToClosingDataViewStates()
        subscribeToFetchingTimeOutViewStates()
        subscribeToKeepFetchingAppointmentViewStates()
        subscribeToAppointmentLoadViewState()
        subscribeToPendingCloseViewState()
        subscribeToGroupNavigationViewState()

        // The appointment id argument is mandatory: without it the view cannot be set up and an
        // IllegalArgumentException is thrown.
        val strNavigationItemModelId = arguments?.getString(APPOINTMENT_ID_KEY)
            ?: throw IllegalArgumentException("Required value was null.")
        initNavigation(strNavigationItemModelId)
    }

    /**
     * Starts three parallel flows for the id, feeding the closing-data, status and details
     * observers registered in onViewCreated.
     */
    override fun showAppointment(appointmentId: String) {
        closingDataViewModel.flowCloseCancelData(appointmentId)
        parentAppointmentDetailsViewModel.getAppointmentStatus(appointmentId)
        detailsViewModel.flowAppointmentDetails(appointmentId)
    }

    /**
     * Exposes the id held by getAppointmentId() for other classes.
     */
    fun currentAppointmentId(): String? = getAppointmentId().get()

    /**
     * Tears down what the view setup added: the drawer lock, child navigators, the running fetch
     * time-out, and the LiveData and lifecycle observers, so the next onViewCreated registers them
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as DrawerLocker).setDrawerLocked(false)

        detailsAfterCallEndLiveData.removeObservers(this)

        mainNavigator.clearChildNavigators()

        appointmentFetchingViewModel.disposeAppointmentFetchingTimeOut()
        appointmentFetchingViewModel.apptFetchViewState.removeObservers(this)
        appointmentFetchingViewModel.appointmentFetchingTimedOutViewStates.removeObservers(this)
        appointmentFetchingViewModel.keepFetchingViewStates.removeObservers(this)

        detailsViewModel.appointmentViewStates.removeObservers(this)

        cancelViewModel.cancelViewState.removeObservers(this)
        cancelViewModel.errorsViewState.removeObservers(this)
        cancelViewModel.loadingViewState.removeObservers(this)

        closeViewModel.closeViewState.removeObservers(this)
        closeViewModel.loadingViewState.removeObservers(this)
        lifecycle.removeObserver(closeViewModel)

        closingDataViewModel.pendingCloseViewState.removeObservers(this)
        closingDataViewModel.closingDataViewState.removeObservers(this)
        closingDataViewModel.loadingViewState.removeObservers(this)
        lifecycle.removeObserver(closingDataViewModel)
    }

    private fun setupUI() {
        setupMenu()
        setupProgressDialog()
        // All snackbars go through displaySnackBar below, which anchors them to the child fragment
        // container.
        snackBarHandler = this
        // The toolbar back button goes through the main navigator's back handling rather than
        // calling onBackPressedHandle directly.
        requireView().findViewById<ImageView>(R.id.back_btn).setOnClickListener {
            mainNavigator.onHandleBackPressed()
        }
        requireView().findViewById<ImageView>(R.id.toggle_btn).setOnClickListener {
            toggleDetails()
        }
        // Each tap adds a new bottom sheet under the same tag.
        requireView().findViewById<ImageView>(R.id.group_ic).setOnClickListener {
            childFragmentManager.beginTransaction()
                .add(
                    GroupNavigationBottomSheetFragment(),
                    "GroupNavigationBottomSheetFragment"
                )
                .commit()
        }
    }

    // openAnimationMode is the animation mode handed to DetailsNavigator.addFragment
    private fun toggleDetails(openAnimationMode: Int = 2) {
        val btn = if (isDetailsShown()) {
            R.drawable.chevron_down_white_24
        } else {
            R.drawable.chevron_top
        }
        requireView().findViewById<ImageView>(R.id.toggle_btn)
            .setImageResource(btn)
        // Hides the soft keyboard through the toggle button's view before the tabs change.
        requireView().findViewById<View>(R.id.toggle_btn).hideKeyboard()

        if (isDetailsShown()) {
            // Pops back to and including the tabs fragment with the to_top animation; otherwise a
            // fresh tabs fragment is added on top of the call fragment.
            detailsNavigator.popBackStackToIncluding(
                AppointmentTabsFragment::class.java.name,
                R.anim.to_top
            )
        } else {
            detailsNavigator.addFragment(
                AppointmentTabsFragment.newInstance(),
                openAnimationMode
            )
        }
    }

    private fun setupProgressDialog() {
        progressDialog = ProgressDialog(requireContext())
    }

    /**
     * The tabs count as shown when the details navigator can find a fragment registered under
     * AppointmentTabsFragment's class name.
     */
    fun isDetailsShown(): Boolean {
        return detailsNavigator.getFragmentByName(AppointmentTabsFragment::class.java.name) != null
    }

    private fun subscribeToPendingCloseViewState() {
        closingDataViewModel.pendingCloseViewState.observe(viewLifecycleOwner, {
            setPendingCloseViewState(it)
        })
    }

    private fun subscribeToLoadingViewState() {
        closingDataViewModel.loadingViewState.observe(viewLifecycleOwner, {
            setLoadingViewState(it)
        })
    }

    /**
     * ShowLoading opens or dismisses the shared progress dialog, and ShowError shows its message
     * resource as a snackbar.
     */
    private fun setLoadingViewState(viewState: LoadingViewState) {
        when (viewState) {
            is ShowLoading -> showLoading(viewState.show)
            is ShowError -> showError(viewState.message)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    private fun showError(messageResId: Int) {
        snackBarHandler.displaySnackBar(messageResId)
    }

    private fun subscribeToCancelErrorViewState() {
        cancelViewModel.errorsViewState.observe(viewLifecycleOwner, {
            setCancelErrorViewState(it)
        })
    }

    private fun subscribeToCloseAppointmentViewStates() {
        closeViewModel.closeViewState.observe(viewLifecycleOwner, {
            setCloseViewState(it)
        })
    }

    private fun subscribeToCloseFailureNavigationViewStates() {
        closeViewModel.failureNavigationViewState.observe(viewLifecycleOwner, {
            setCloseFailureNavigationViewState(it)
        })
    }

    private fun subscribeToClosingDataViewStates() {
        closingDataViewModel.closingDataViewState.observe(viewLifecycleOwner, {
            setClosingDataViewState(it)
        })
    }

    private fun subscribeToFetchingTimeOutViewStates() {
        appointmentFetchingViewModel.appointmentFetchingTimedOutViewStates.observe(
            viewLifecycleOwner,
            {
                setFetchingTimedOutViewState(it)
            })
    }

    private fun subscribeToKeepFetchingAppointmentViewStates() {
        appointmentFetchingViewModel.keepFetchingViewStates.observe(viewLifecycleOwner, {
            setKeepFetchingAppointmentViewState(it)
        })
    }

    private fun subscribeToAppointmentLoadViewState() {
        detailsViewModel.appointmentViewStates.observe(viewLifecycleOwner, {
            setAppointmentLoadViewState(it)
        })
    }

    private fun subscribeToGroupNavigationViewState() {
        navigationViewModel.groupNavigationViewState.observe(viewLifecycleOwner, {
            setGroupNavigationViewState(it)
        })
    }

    /**
     * Only the Data state does anything here. It makes the title open the group bottom sheet and
     * replaces the title text with the formatted name of the selected item; if no item is
     * selected, the method returns early, the old title stays, and the click listener has already
     * been set.
     */
    private fun setGroupNavigationViewState(viewState: NavigationViewModel.GroupNavigationViewState) {
        if (viewState is NavigationViewModel.GroupNavigationViewState.Data) {
            requireView().findViewById<TextView>(R.id.toolbar_title_tv).setOnClickListener {
                childFragmentManager.beginTransaction()
                    .add(
                        GroupNavigationBottomSheetFragment(),
                        "GroupNavigationBottomSheetFragment"
                    )
                    .commit()
            }

            val viewModel = viewState.navigationItems.firstOrNull { it.isSelected }
                ?: return
            val title = formatName(resources, viewModel.title, viewModel.firstName, viewModel.lastName, viewModel.middleName)
            requireView().findViewById<TextView>(R.id.toolbar_title_tv).text =
                title
            return
        }
    }

    /**
     * The after-call observer is attached on the first successful load only; hasObservers keeps
     * later emissions from adding duplicates.
     */
    private fun setAppointmentLoadViewState(viewState: AppointmentDetailsViewModel.DetailsViewState) {
        if (viewState is DetailsLoadSuccessViewState) {
            if (!detailsAfterCallEndLiveData.hasObservers()) {
                subscribeToShowDetailsAfterCall()
            }

            val appointmentDetailsModel = viewState.appointmentDetailsModel
            // Once a conversation has succeeded or the appointment is archived, the fetch time-out
            // is no longer needed and is disposed.
            if (appointmentDetailsModel.hasSuccessfulConversation() || appointmentDetailsModel.isAppointmentArchived(
                )
            ) {
                appointmentFetchingViewModel.disposeAppointmentFetchingTimeOut()
            } else {
                val appointmentId = viewState.appointmentDetailsModel.appointmentId
                // The time-out starts only if one is not already running for this id, so repeated
                // detail emissions do not restart the timer.
                if (!appointmentFetchingViewModel.isFlowingAppointmentFetchingTimeOut(appointmentId)) {
                    appointmentFetchingViewModel.flowAppointmentFetchingTimeOut(appointmentId)
                }
            }
        }
    }

    private fun subscribeToShowDetailsAfterCall() {
        // When the signal is true it is posted back to false before acting, so each raised signal
        // opens the tabs at most once. The tabs open with mode 4 only when the loaded appointment
        // has a successful conversation, is not archived, and the tabs are not already shown.
        detailsAfterCallEndLiveData.observe(viewLifecycleOwner, {
            if (it) {
                detailsAfterCallEndLiveData.postValue(false)
                val value = detailsViewModel.appointmentViewStates.value

                if (value is DetailsLoadSuccessViewState) {
                    val appointmentDetailsModel = value.appointmentDetailsModel
                    if (appointmentDetailsModel?.let { it.hasSuccessfulConversation() } == true) {
                        if (!appointmentDetailsModel.isAppointmentArchived() && !isDetailsShown()) {
                            toggleDetails(4)
                        }
                    }
                }
            }
        })
    }

    /**
     * Asks the user what to do after a fetch time-out: dismissing unfetches the appointment, and
     * choosing otherwise asks the view model to keep fetching. The tag lets
     * setKeepFetchingAppointmentViewState find and dismiss this dialog.
     */
    private fun setFetchingTimedOutViewState(appointmentId: String) {
        StillTakingAppointmentDialog.newInstance({ isDismiss ->
            if (isDismiss) {
                appointmentFetchingViewModel.unfetchAppointment(appointmentId)
            } else {
                appointmentFetchingViewModel.keepFetchingAppointment(appointmentId)
            }
        }).show(childFragmentManager, "StillTakingAppointmentDialog")
    }

    /**
     * A successful keep-fetching result closes the time-out dialog if it is still showing; other
     * states are ignored.
     */
    private fun setKeepFetchingAppointmentViewState(viewState: KeepFetchingAppointmentViewState) {
        if (viewState is KeepFetchingAppointmentViewState.KeepFetchingAppointmentSuccess) {
            (childFragmentManager.findFragmentByTag("StillTakingAppointmentDialog") as? FemiBaseDialog)?.dismiss()
        }
    }

    /**
     * Rebuilds the validator on every Data emission. Each menu item needs both the validator's
     * permission and the matching argument flag; for example, a close permitted by the validator
     * but created with closeActionEnabled false stays hidden. The close reasons are passed on for
     * the close dialog.
     */
    private fun setClosingDataViewState(viewState: ClosingDataViewState) {
        if (viewState is ClosingDataViewState.Data) {
            val appointmentClosingData = viewState.appointmentClosingData
            val closeValidator = AppointmentCloseValidator(
                appointmentClosingData.appointmentStatus,
                appointmentClosingData.conversationStatuses,
                appointmentClosingData.summaryRequired,
                appointmentClosingData.prescriptions,
                appointmentClosingData.summaries,
                appointmentClosingData.permissions,
                appointmentClosingData.serviceConfigSnapshot
            )

            updateMenu(
                closeValidator.isCloseActionPermitted && closeActionEnabledArg,
                closeValidator.isCancelActionPermitted && cancelActionEnabledArg,
                closeValidator.closeReasons()
            )
        }
    }

    /**
     * A non-cancellable appointment gets a dedicated dialog; any other cancel error shows the
     * generic no-internet snackbar. Both cases are logged.
     */
    private fun setCancelErrorViewState(viewState: AppointmentCancelViewModel.CancelViewState) {
        if (viewState is AppointmentCancelViewModel.CancelViewState.AppointmentNoncancellableViewState) {
            mainNavigator.showCancelUnavailableDialog(childFragmentManager)
            logger.error("Error cancelling appointment: appointment is non-cancellable")
        } else if (viewState is AppointmentCancelViewModel.CancelViewState.Error) {
            displayCancelCommonError()
            logger.error(viewState.error)
        }
    }

    private fun displayCancelCommonError() {
        snackBarHandler.displaySnackBar(R.string.error_NoInternet_snackbar)
    }

    /**
     * A pending close from the closing-data flow reopens the close confirmation with the reasons
     * it carries.
     */
    private fun setPendingCloseViewState(viewState: AppointmentClosingDataViewModel.CloseViewState) {
        if (viewState is AppointmentClosingDataViewModel.CloseViewState.Pending) {
            showEnsureCloseDialog(viewState.appointmentId, viewState.allowedReasons)
        }
    }

    /**
     * A successful close returns the main stack to the appointment list; a failure shows the
     * unavailable dialog with the failure reason.
     */
    private fun setCloseViewState(viewState: AppointmentCloseViewModel.CloseViewState) {
        if (viewState is AppointmentCloseViewModel.CloseViewState.Success) {
            (mainNavigator as BaseNavigator).popBackStackTo(AppointmentListFragment::class.java.name)
        } else if (viewState is AppointmentCloseViewModel.CloseViewState.Fail) {
            mainNavigator.showCloseUnavailableDialog(viewState.reason, childFragmentManager)
        }
    }

    /**
     * Separate from setCloseViewState: the failure-navigation stream only decides whether to open
     * the details tabs.
     */
    private fun setCloseFailureNavigationViewState(viewState: AppointmentCloseViewModel.CloseViewState) {
        if (viewState is AppointmentCloseViewModel.CloseViewState.Fail) {
            showDetailsFragment(viewState)
        }
    }

    /**
     * Reason codes 1 and 2, named noConversation and noPrescription here, open the tabs with mode
     * 4 unless they are already shown; any other reason leaves the screen unchanged.
     */
    private fun showDetailsFragment(viewState: AppointmentCloseViewModel.CloseViewState.Fail) {
        val noConversation = viewState.reason == 1
        val noPrescription = viewState.reason == 2
        if (!isDetailsShown() && (noConversation || noPrescription)) {
            toggleDetails(4)
        }
    }

    /**
     * With group data present and the navigator at its first level, the group icon appears and the
     * selected group name replaces the passed title; otherwise the icon is hidden and the given
     * title is used as-is.
     */
    override fun setToolbarTitle(title: String) {
        if (navigationViewModel.groupNavigationViewState.value is NavigationViewModel.GroupNavigationViewState.Data && detailsNavigator.isFirstNavigationLevel()) {
            requireView().findViewById<View>(R.id.group_ic).visibility = View.VISIBLE
            navigationViewModel.groupNavigationViewState.value?.let { setGroupNavigationViewState(it) }
        } else {
            requireView().findViewById<View>(R.id.group_ic).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.toolbar_title_tv).text = title
        }
    }

    /**
     * The cancel request is sent only after the user confirms in the dialog.
     */
    fun showEnsureCancelDialog(appointmentId: String) {
        CancelAppointmentDialog {
            cancelViewModel.cancelAppointment(appointmentId)
        }
            .show(childFragmentManager, CancelAppointmentDialog.TAG)
    }

    /**
     * The confirmation passes the reason the user picked from closeReasons to closeAppointment.
     */
    fun showEnsureCloseDialog(appointmentId: String, closeReasons: List<Int>) {
        CloseAppointmentDialog(closeReasons) {
            closeViewModel.closeAppointment(appointmentId, it)
        }
            .show(childFragmentManager, CloseAppointmentDialog.TAG)
    }

    /**
     * Builds the corner menu in code: the overflow icon is tinted light white, and a generated id
     * is needed so that ConstraintSet can refer to the new view.
     */
    private fun setupMenu() {
        menuView = ActionMenuView(requireContext())

        menuView.overflowIcon?.setColorFilter(
            resources.getColor(R.color.light_white),
            PorterDuff.Mode.SRC_ATOP
        )
        // Both items are added to the menu here; updateMenu later decides which are visible.
        menuView.id = View.generateViewId()
        (menuView.menu as MenuBuilder).add(
            Menu.NONE,
            CornerMenuItem.CANCEL,
            CornerMenuItem.CANCEL,
            R.string.Appointments_CancelAppoitment_MenuItem
        )
        (menuView.menu as MenuBuilder).add(
            Menu.NONE,
            CornerMenuItem.CLOSE,
            CornerMenuItem.CLOSE,
            R.string.Appointments_CloseAppoitment_MenuItem
        )

        val menuWidth = resources.getDimension(R.dimen.tollbar_actions_width)
            .toInt()
        val menuHeight = resources.getDimension(R.dimen.tollbar_actions_height)
            .toInt()
        val rootLayout = requireView().findViewById<ConstraintLayout>(R.id.root_constraint_layout)
        // The view must be added before cloning, so that the cloned set includes it.
        rootLayout.addView(menuView, menuWidth, menuHeight)

        // Places the menu at the parent's end, pins the toggle button's end to the menu's start,
        // and aligns the menu's top and bottom with the toggle button.
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootLayout)
        constraintSet.connect(
            R.id.toggle_btn,
            ConstraintSet.END,
            menuView.id,
            ConstraintSet.START
        )

        constraintSet.connect(
            menuView.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraintSet.connect(
            menuView.id,
            ConstraintSet.TOP,
            R.id.toggle_btn,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            menuView.id,
            ConstraintSet.BOTTOM,
            R.id.toggle_btn,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(requireView().findViewById(R.id.root_constraint_layout))
    }

    /**
     * Called for each closing-data emission. It sets the visibility of each item and installs a
     * new callback that captures the current allowedReasons, so a tap always uses the latest
     * reasons.
     */
    private fun updateMenu(
        canClose: Boolean,
        canCancel: Boolean,
        allowedReasons: List<Int>
    ) {
        menuView.menu.findItem(CornerMenuItem.CLOSE)?.isVisible = canClose
        menuView.menu.findItem(CornerMenuItem.CANCEL)?.isVisible = canCancel

        val callback = object : MenuBuilder.Callback {
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                // The appointment id is resolved when the item is tapped; without one, the
                // selection is reported as not handled.
                val appointmentId = getAppointmentId().get() ?: return false
                when (item.itemId) {
                    CornerMenuItem.CANCEL -> {
                        showEnsureCancelDialog(appointmentId)
                    }
                    CornerMenuItem.CLOSE -> {
                        showEnsureCloseDialog(appointmentId, allowedReasons)
                        // Tells the close view model that the confirmation dialog is now showing.
                        closeViewModel.notifyEnsureDialogIsShown()
                    }
                }
                return true
            }

            override fun onMenuModeChange(menu: MenuBuilder) {
                //NOP
            }
        }
        menuView.menu.let {
            it.let { it as MenuBuilder }.setCallback(callback)
        }
        // With neither action allowed, the menu view is removed and the toggle button's end moves
        // back to the parent's end. If an action is allowed and the view was removed earlier, it
        // is re-added with the same size and constraints as in setupMenu; otherwise the layout is
        // left unchanged.
        if (!canClose && !canCancel) {
            if (isMenuAttached()) {
                val rootLayout =
                    requireView().findViewById<ConstraintLayout>(R.id.root_constraint_layout)
                rootLayout.removeView(menuView)
                val constraintSet = ConstraintSet()
                constraintSet.clone(rootLayout)
                constraintSet.connect(
                    R.id.toggle_btn,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                constraintSet.applyTo(requireView().findViewById(R.id.root_constraint_layout))
            }
        } else if (!isMenuAttached()) {
            val menuWidth = resources.getDimension(R.dimen.tollbar_actions_width)
                .toInt()
            val menuHeight = resources.getDimension(R.dimen.tollbar_actions_height)
                .toInt()
            val rootLayout =
                requireView().findViewById<ConstraintLayout>(R.id.root_constraint_layout)
            rootLayout.addView(menuView, menuWidth, menuHeight)

            val constraintSet = ConstraintSet()
            constraintSet.clone(rootLayout)
            constraintSet.connect(
                R.id.toggle_btn,
                ConstraintSet.END,
                menuView.id,
                ConstraintSet.START
            )

            constraintSet.connect(
                menuView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.connect(
                menuView.id,
                ConstraintSet.TOP,
                R.id.toggle_btn,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                menuView.id,
                ConstraintSet.BOTTOM,
                R.id.toggle_btn,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(requireView().findViewById(R.id.root_constraint_layout))
        }
    }

    /**
     * Counts the menu as attached when its parent's id matches the root constraint layout's id; a
     * detached view has no parent, so the check is false.
     */
    private fun isMenuAttached() = (menuView.parent as? View)?.id == (requireView().findViewById<ConstraintLayout>(
        R.id.root_constraint_layout
    ).id)

    /**
     * The snackbar is anchored to the child fragment container and shown for the short duration.
     */
    override fun displaySnackBar(resId: Int) {
        Snackbar.make(
            requireView().findViewById(R.id.fragment_container),
            resId,
            Snackbar.LENGTH_SHORT
        )
            .show()
    }

    companion object {
        /**
         * Shared logger for the cancel error paths.
         */
        val logger: Logger = FemiLogger.getLogger(ParentAppointmentDetailsFragment::class.java)

        private const val APPOINTMENT_ID_KEY = "appointment_id_key"
        private const val SERVICE_ID_KEY = "service_id_key"
        private const val CLOSE_ACTION_ENABLED = "close_action_allowed"
        private const val CANCEL_ACTION_ENABLED = "cancel_action_allowed"

        /**
         * Stores the id, service id and both action flags in the arguments; assigning them runs
         * the setArguments override, which copies the flags into their fields.
         */
        fun newInstance(
            appointmentId: String,
            serviceId: Int,
            cancelActionEnabled: Boolean,
            closeActionEnabled: Boolean
        ): Fragment =
            ParentAppointmentDetailsFragment().apply {
                arguments = bundleOf(
                    APPOINTMENT_ID_KEY to appointmentId,
                    SERVICE_ID_KEY to serviceId,
                    CANCEL_ACTION_ENABLED to cancelActionEnabled,
                    CLOSE_ACTION_ENABLED to closeActionEnabled
                )
            }
    }
}
