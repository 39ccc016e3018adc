/*
 * Shows a paged, searchable and filterable list of appointment cards for one list type, which
 * comes in through the arguments bundle, and turns view-model state into RecyclerView,
 * empty-state, filter-button and snackbar updates. After injection in onAttach, onViewCreated
 * fetches view models scoped to the activity, builds the UI, subscribes to their LiveData through
 * viewLifecycleOwner, registers some of them as lifecycle observers and then starts the first
 * loads. Search, filter, sorting and service changes mostly end in clearDatabase; the debounced
 * clear-DB state then calls loadNext, which asks for the next plain or search page depending on
 * the saved query. The scroll listener also calls loadNext, and it and the search subscription are
 * active only between onResume and onPause. Every snackbar goes through the fragment itself as
 * SnackBarHandler, which shows one at a time.
 */
package com.elravia.telemed.components.appointments.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.elravia.telemed.components.R
import com.elravia.telemed.components.MainNavigator
import com.elravia.telemed.components.SnackBarHandler
import com.elravia.telemed.components.activities.IToolbarActivity
import com.elravia.telemed.components.appointment_close.presentation.view.CancelAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view.CloseAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel
import com.elravia.telemed.components.appointment_create_patient.presentation.view_model.CreateAppointmentViewModel
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModel
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.AppointmentEstimatedTimeViewModelFactory
import com.elravia.telemed.components.appointment_estimated_time.presentation.view_model.EstimatesTickDataViewState
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponent
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModel
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModelFactory
import com.elravia.telemed.components.appointment_group.presentation.di.component.AppointmentGroupComponent
import com.elravia.telemed.components.appointment_group.presentation.view_model.AppointmentListGroupViewModel
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentCountViewModel
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentQueuesViewModelFactory
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchVMFactory
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchViewModel
import com.elravia.telemed.components.appointments.presentation.di.component.AppointmentListComponent
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.model.allowedCloseReasons
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModel
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModelFactory
import com.elravia.telemed.components.appointments.presentation.view_model.SearchLoadViewState
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceOperationViewModel
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceViewModel
import com.elravia.telemed.components.appointments.presentation.view_model.ViewState
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.filters.presentation.model.AppointmentGroupFilterModel
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFiltersBottomSheetFragment
import com.elravia.telemed.components.filters.presentation.view_model.AssigneeFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.CloseReasonFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.ConversationFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.DatesFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.GroupAppointmentFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel
import com.elravia.telemed.components.filters.presentation.view_model.ScheduleFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.ServiceFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.SortingFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.StateFilterViewModel
import com.elravia.telemed.components.fragments.settings.SettingsActivity
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModel
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModelFactory
import com.elravia.telemed.components.hideKeyboard
import com.elravia.telemed.components.utils.pix
import com.elravia.telemed.components.utils.swipes.SwipeCallback
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.base.presentation.view_model.ConfirmationViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import com.elravia.telemed.core.utils.FemiLogger
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import org.apache.log4j.Logger

/**
 * Implements SnackBarHandler itself, and setupUI stores this as snackBarHandler, so every snackbar
 * raised in this class ends up in displaySnackBar at the bottom, with its one-at-a-time rule.
 */
class AppointmentListFragment : BaseComponentFragment<AppointmentListComponent>() , SnackBarHandler {

    /**
     * Seconds that a typed, non-empty query waits in flowSearchQueryEvent before it is handled;
     * any newer event within that time replaces it through switchMap, so only the last text typed
     * is searched.
     */
    private val SEARCH_DELAY_DURATION_MAX = 3L

    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * setupUI takes the adapter from this provider with get() when the view is built; after that,
     * every handler reaches the adapter through the RecyclerView and casts it back to
     * AppointmentListAdapter.
     */
    @Inject
    lateinit var appointmentListAdapterProvider: Provider<AppointmentListAdapter>

    /**
     * Key for nearly every call on the view models; set in setArguments and "UNENFORCED" when the
     * bundle lacks it. The values "UNENFORCED" and "ARCHIVE" switch behaviour in this class: card
     * opening, top margin, app bar, FAB and contract loading.
     */
    private lateinit var listType: String
    /**
     * Decides in setupUI whether swipe gestures are attached to the list.
     */
    private var isSwipeableArg = false

    /**
     * This and the other view-model fields are filled in onViewCreated from the activity's
     * ViewModelProvider, so they are shared with other fragments of the same activity and must not
     * be read before onViewCreated.
     */
    private lateinit var appointmentListViewModel: AppointmentListViewModel
    @Inject
    lateinit var appointmentListViewModelFactory: AppointmentListViewModelFactory

    private lateinit var appointmentSearchViewModel: AppointmentSearchViewModel
    @Inject
    lateinit var appointmentSearchVMFactory: AppointmentSearchVMFactory

    private lateinit var sortingFilterViewModel: SortingFilterViewModel
    @Inject
    lateinit var filterViewModelFactory: FilterViewModelFactory

    private lateinit var serviceFilterViewModel: ServiceFilterViewModel

    @Inject
    lateinit var appointmentEstimatedTimeViewModelFactory: AppointmentEstimatedTimeViewModelFactory
    private lateinit var appointmentEstimatedTimeViewModel: AppointmentEstimatedTimeViewModel

    private lateinit var serviceViewModel: ServiceViewModel

    private lateinit var conversationFilterViewModel: ConversationFilterViewModel

    private lateinit var stateFilterViewModel: StateFilterViewModel

    private lateinit var datesFilterViewModel: DatesFilterViewModel

    private lateinit var assigneeFilterViewModel: AssigneeFilterViewModel

    private lateinit var scheduleFilterViewModel: ScheduleFilterViewModel

    private lateinit var closeReasonFilterViewModel: CloseReasonFilterViewModel

    private lateinit var groupAppointmentFilterViewModel: GroupAppointmentFilterViewModel

    private lateinit var closeViewModel: AppointmentCloseViewModel

    private lateinit var cancelViewModel: AppointmentCancelViewModel

    private lateinit var serviceSettingsViewModel: ServiceSettingsViewModel

    private lateinit var serviceOperationViewModel: ServiceOperationViewModel

    private lateinit var createAppointmentViewModel: CreateAppointmentViewModel

    private lateinit var appointmentFetchingViewModel: AppointmentFetchingViewModel
    @Inject
    lateinit var appointmentFetchingViewModelFactory: AppointmentFetchingViewModelFactory

    private lateinit var closingDataViewModel: AppointmentClosingDataViewModel

    private lateinit var headerViewModel: HeaderViewModel

    private lateinit var appointmentCountViewModel: AppointmentCountViewModel
    @Inject
    lateinit var appointmentQueuesViewModelFactory: AppointmentQueuesViewModelFactory

    private lateinit var appointmentListGroupViewModel: AppointmentListGroupViewModel

    /**
     * Subscription to the search pipeline; set in onResume through flowSearchQueryEvent and
     * disposed and nulled in onPause.
     */
    private var onSearchEventDisposable: Disposable? = null

    @Inject
    lateinit var serviceSettingsViewModelFactory: ServiceSettingsViewModelFactory

    @Inject
    lateinit var userTypeProvider : UserTypeProvider

    /**
     * Receives each query text change and each keyboard search action; as a PublishSubject it does
     * not buffer, so events sent while nothing is subscribed, such as while paused, are lost.
     */
    private val onSearchQueryFlowable = PublishSubject.create<SearchQueryHolder>()

    /**
     * Requests the next page when the last loaded card comes into view. Example: 10 children shown
     * from position 40 of 50 items gives 10 + 40 >= 50, so loading starts, unless a lazy load is
     * already running or the view model, given the current count, reports the last page.
     * findFirstVisibleItemPosition returns -1 when nothing is visible, which the final check rules
     * out.
     */
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val childCount = layoutManager.childCount
            val itemCount = layoutManager.itemCount
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val appointmentCount = appointmentCountViewModel.getAppointmentCount(listType)
            val isLazyLoading = appointmentListViewModel.isLazyLoading
            val isLastPage = appointmentListViewModel.isLastPage(listType,appointmentCount)
            val shouldLoadNext = !isLazyLoading
                    && !isLastPage && (childCount + firstVisiblePosition) >= itemCount && firstVisiblePosition >= 0
            if (shouldLoadNext) {
                // Called ahead of loadNext, and the check above reads isLazyLoading, so the
                // lazy-loading state is set before the page request goes out.
                appointmentListViewModel.showLazyLoading()
                loadNext()
            }
        }
    }

    /**
     * Written by updateFilterCounter with the number of active filter kinds; this class only
     * writes it.
     */
    private var filtersAppliedNumber: Int = 0
    private lateinit var snackBarHandler: SnackBarHandler
    /**
     * True while a snackbar from displaySnackBar is on screen; reset in the snackbar's onDismissed
     * callback.
     */
    private var isSnackbarShowing: Boolean = false

    /**
     * Reads the arguments as soon as they are set, so listType and isSwipeableArg are ready before
     * onAttach and onViewCreated use them; newInstance is where these arguments come from.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // getBoolean returns false for a missing key, so the true default applies only when there
        // is no bundle at all.
        isSwipeableArg = arguments?.getBoolean(IS_SWIPABLE_ARG_KEY) ?: true
        listType = arguments?.getString(LIST_TYPE_ARG_KEY, "UNENFORCED") ?: "UNENFORCED"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_appointment_list_layout, container, false)
    }

    override fun initComponent(): AppointmentListComponent = AppointmentListComponent.get()

    /**
     * Order matters: view models are fetched first because setupUI and the subscribe calls use
     * them, setupUI comes before the subscriptions because their handlers need the adapter it
     * sets, and the loads come last so their results find observers already registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two factories come from the components of other features rather than from
        // injection into this fragment.
        val factory1 = AppointmentFetchingComponent.get().appointmentFetchingViewModelFactory()
        val factory2 = AppointmentGroupComponent.get().provideViewModelFactory()

        // requireActivity() as owner means each view model outlives this view and is the same
        // instance any other fragment of the activity gets for that class; filterViewModelFactory
        // builds many different classes.
        serviceViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(ServiceViewModel::class.java)
        appointmentEstimatedTimeViewModel = ViewModelProviders.of(requireActivity(),appointmentEstimatedTimeViewModelFactory).get(AppointmentEstimatedTimeViewModel::class.java)
        serviceSettingsViewModel = ViewModelProviders.of(requireActivity(),serviceSettingsViewModelFactory).get(ServiceSettingsViewModel::class.java)
        appointmentCountViewModel = ViewModelProviders.of(requireActivity(),appointmentQueuesViewModelFactory).get(AppointmentCountViewModel::class.java)
        appointmentSearchViewModel = ViewModelProviders.of(requireActivity(), appointmentSearchVMFactory).get(AppointmentSearchViewModel::class.java)

        appointmentListViewModel = ViewModelProviders.of(requireActivity(),appointmentListViewModelFactory).get(AppointmentListViewModel::class.java)
        serviceFilterViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(ServiceFilterViewModel::class.java)
        serviceOperationViewModel = ViewModelProviders.of(requireActivity(),serviceSettingsViewModelFactory).get(ServiceOperationViewModel::class.java)
        closeReasonFilterViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(CloseReasonFilterViewModel::class.java)
        sortingFilterViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(SortingFilterViewModel::class.java)
        conversationFilterViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(ConversationFilterViewModel::class.java)
        stateFilterViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(StateFilterViewModel::class.java)
        datesFilterViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(DatesFilterViewModel::class.java)
        assigneeFilterViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(AssigneeFilterViewModel::class.java)
        scheduleFilterViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(ScheduleFilterViewModel::class.java)
        groupAppointmentFilterViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(GroupAppointmentFilterViewModel::class.java)
        // The list factory also builds the create, cancel, close and closing-data view models, not
        // only the list view model.
        createAppointmentViewModel = ViewModelProviders.of(requireActivity(),appointmentListViewModelFactory).get(CreateAppointmentViewModel::class.java)
        appointmentFetchingViewModel = ViewModelProviders.of(requireActivity(),factory1).get(AppointmentFetchingViewModel::class.java)
        cancelViewModel = ViewModelProviders.of(requireActivity(),appointmentListViewModelFactory).get(AppointmentCancelViewModel::class.java)
        closeViewModel = ViewModelProviders.of(requireActivity(),appointmentListViewModelFactory).get(AppointmentCloseViewModel::class.java)
        closingDataViewModel = ViewModelProviders.of(requireActivity(),appointmentListViewModelFactory).get(AppointmentClosingDataViewModel::class.java)
        headerViewModel = ViewModelProviders.of(requireActivity(),filterViewModelFactory).get(HeaderViewModel::class.java)
        appointmentListGroupViewModel = ViewModelProviders.of(requireActivity(), factory2).get(AppointmentListGroupViewModel::class.java)

        // setupUI sets the adapter that many handlers below cast to AppointmentListAdapter, and
        // setupAccessibility needs the search view that the layout provides.
        setupUI(view)
        setupAccessibility()


        // Each subscribe call observes with viewLifecycleOwner, so its handler runs only while the
        // view is at least started and stops when the view is destroyed.
        subscribeToAppointmentCountViewState()
        subscribeToAppointmentListViewState()
        subscribeToLazyLoadingViewState()
        subscribeToRefreshLoadingViewState()
        subscribeToCloseLoadingViewState()
        subscribeToCancelLoadingViewState()

        subscribeToCancelViewState()
        subscribeToCancelErrorViewState()

        subscribeToCloseViewState()

        subscribeToClearDBViewState()
        subscribeToClearFiltersDBViewState()
        subscribeToNetworkViewState()

        subscribeToServiceFilterViewState()
        subscribeToServiceConfigChangesViewState()
        subscribeToConversationViewState()

        subscribeToAppointmentStatesViewState()
        subscribeToScheduleViewStates()
        subscribeToAppointmentCloseReasonViewState()
        subscribeToDateViewState()
        subscribeToAssignedViewState()
        subscribeToAppointmentGroupFilterViewState()
        subscribeToHeaderVisibilityViewState()
        subscribeToSaveSearchViewState()
        subscribeToLoadSearchViewState()

        subscribeToSortingViewState()
        subscribeToSaveSortingViewState()
        subscribeToTickEstimatedTimesViewState()
        subscribeToTickPerMinuteViewState()

        subscribeToNextAppointmentListPageViewState()
        subscribeToNextSearchAppointmentListPageViewState()

        subscribeToServicesDataViewState()
        subscribeToServiceUpdateViewState()
        subscribeToServiceViewState()

        // These view models follow the fragment lifecycle from here on (before their loads below,
        // which run only once the lifecycle has created them). onDestroyView removes them again.
        lifecycle.addObserver(appointmentListViewModel)
        // The search, count and filter view models follow the lifecycle too, so that their
        // lifecycle callbacks run; onDestroyView takes each off again.
        lifecycle.addObserver(appointmentSearchViewModel)
        lifecycle.addObserver(appointmentCountViewModel)
        lifecycle.addObserver(serviceSettingsViewModel)
        lifecycle.addObserver(closingDataViewModel)
        lifecycle.addObserver(sortingFilterViewModel)
        lifecycle.addObserver(serviceFilterViewModel)
        lifecycle.addObserver(datesFilterViewModel)
        lifecycle.addObserver(conversationFilterViewModel)
        lifecycle.addObserver(stateFilterViewModel)
        lifecycle.addObserver(scheduleFilterViewModel)
        lifecycle.addObserver(closeReasonFilterViewModel)
        lifecycle.addObserver(assigneeFilterViewModel)
        lifecycle.addObserver(headerViewModel)

        // clearDatabase is called here at start-up and again after search, filter, sorting and
        // service changes; the page after a clear is requested from setClearDBViewState through
        // the debounced clear state, not directly here.
        appointmentCountViewModel.flowAppointmentCountByType(listType)
        appointmentListViewModel.flowNetworkState()
        appointmentListViewModel.flowAppointmentCardList(listType)
        appointmentListViewModel.clearDatabase(listType)
        // Its ticks reach the adapter through setTickPerMinuteViewState.
        appointmentListViewModel.tickPerMinute()
        appointmentListGroupViewModel.flowGroupsUpdates()

        // The saved query comes back through getSearchViewState, and setLoadSearchViewState puts
        // it into the SearchView.
        appointmentSearchViewModel.loadSearchQuery(listType)
        sortingFilterViewModel.getSortingFilterList(listType)

        // Only patients outside the archive load contracts; the services they report decide in
        // setServiceDataViewState whether the create FAB shows.
        getPatientServiceContracts()

        // A one-off read and a stream of the service filter for this list type; each Data result
        // compares services, updates the filter counter and may empty the saved query.
        serviceFilterViewModel.getServiceFilterList(listType)
        serviceFilterViewModel.flowServiceFilterList(listType)
        
        serviceViewModel.flowServiceList()
        // loadAllFilters repeats these filter loads, without the service filter, after filters
        // have been cleared.
        conversationFilterViewModel.getConversationFilterList(listType)
        stateFilterViewModel.getStateFilterList(listType)
        scheduleFilterViewModel.getScheduleFilterList(listType)
        closeReasonFilterViewModel.getCloseReasonFilterList(listType)
        datesFilterViewModel.getDatesFilter(listType)
        assigneeFilterViewModel.getAssigneeFilterList(listType)
        groupAppointmentFilterViewModel.getAppointmentGroupFilterList(listType)

        // Estimated times tick only for patients; for other user types the estimated-time observer
        // receives nothing started here.
        if(userTypeProvider.userType == UserType.PATIENT) {
            appointmentEstimatedTimeViewModel.tickEstimatedTimes()
        }

    }

    /**
     * Called by the base class when the screen is shown again; makes the toolbar and root
     * reachable by accessibility services, undoing what the create-appointment FAB click sets
     * before opening the create screen.
     */
    override fun onShow(isBackFromStack: Boolean) {
        val toolbar = (requireActivity() as? IToolbarActivity)?.toolbarView
        toolbar?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        requireView().findViewById<View>(R.id.root).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)

        // Only when coming back from the back stack, and only in SettingsActivity, is
        // accessibility focus moved to the header.
        if(isBackFromStack){
            (requireActivity() as? SettingsActivity)?.requestHeaderAccessibilityFocus()
        }
    }

    override fun onHide() {
    }

    /**
     * Hides the SearchView's inner text field, appcompat's search_src_text, and its children from
     * accessibility services; R.id.search_et must be a ViewGroup or the cast throws.
     */
    private fun setupAccessibility() {
        val search = (requireView().findViewById<View>(R.id.search_et) as ViewGroup)
                .findViewById<View>(androidx.appcompat.R.id.search_src_text)

        search.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
    }

    /**
     * Undoes what onViewCreated set up, view model by view model: observers whose owner is this
     * fragment are removed and lifecycle observers are detached. When a new observation or
     * addObserver is added in onViewCreated, the matching removal belongs here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        serviceSettingsViewModel.updateServicesViewState.removeObservers(this)
        lifecycle.removeObserver(serviceSettingsViewModel)

        headerViewModel.screenViewStates.removeObservers(this)
        lifecycle.removeObserver(headerViewModel)

        appointmentListViewModel.getAppointmentViewState(listType).removeObservers(this)
        appointmentListViewModel.clearDBViewState.removeObservers(this)
        appointmentListViewModel.debouncedClearDBViewState.removeObservers(this)
        appointmentListViewModel.lazyLoadingViewState.removeObservers(this)
        appointmentListViewModel.networkViewState.removeObservers(this)
        appointmentListViewModel.refreshLoadingViewState.removeObservers(this)
        appointmentListViewModel.getNextAppointmentListPageViewState(listType).removeObservers(this)
        appointmentListViewModel.getNextSearchAppointmentListPageViewState(listType).removeObservers(this)
        lifecycle.removeObserver(appointmentListViewModel)

        appointmentSearchViewModel.getSearchViewState(listType).removeObservers(this)
        appointmentSearchViewModel.saveSearchViewState.removeObservers(this)

        lifecycle.removeObserver(appointmentSearchViewModel)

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

        sortingFilterViewModel.getSortingFilterViewState(listType).removeObservers(this)
        sortingFilterViewModel.saveSortingFilterViewState.removeObservers(this)

        lifecycle.removeObserver(sortingFilterViewModel)

        serviceFilterViewModel.getServiceFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(serviceFilterViewModel)

        datesFilterViewModel.getDatesFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(datesFilterViewModel)

        conversationFilterViewModel.getConversationFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(conversationFilterViewModel)

        stateFilterViewModel.getStateFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(stateFilterViewModel)

        scheduleFilterViewModel.getScheduleFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(scheduleFilterViewModel)

        closeReasonFilterViewModel.getCloseReasonViewState(listType).removeObservers(this)
        lifecycle.removeObserver(closeReasonFilterViewModel)

        assigneeFilterViewModel.getAssigneeFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(assigneeFilterViewModel)

        appointmentCountViewModel.unenforcedAppointmentCountViewState.removeObservers(this)
        appointmentCountViewModel.enforcedAppointmentCountViewState.removeObservers(this)
        appointmentCountViewModel.archiveAppointmentCountViewState.removeObservers(this)

        lifecycle.removeObserver(appointmentCountViewModel)

        appointmentEstimatedTimeViewModel.tickEstimatedTimesViewState.removeObservers(this)
    }

    /**
     * Builds all parts that do not depend on data: adapter and its click listener, layout manager,
     * divider, filter button, pull to refresh, swipe, search and top margin. Also points
     * snackBarHandler at this fragment, which every snackbar path needs before it can run.
     */
    private fun setupUI(view: View) {
        snackBarHandler = this
        // A boolean resource hides the whole header, with search and filters, for builds that set
        // it.
        val hideSearchAndFilters = resources.getBoolean(R.bool.hide_search_and_filters)
        if (hideSearchAndFilters) {
            requireView().findViewById<View>(R.id.appt_list_header_layout).visibility = View.GONE
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = appointmentListAdapterProvider.get()

        // Card clicks from the adapter come back here; the adapter itself does not know about view
        // models or dialogs.
        adapter.listener = (object : AppointmentListAdapter.Listener {
            override fun onOpenCardClicked(appointmentCardModel: AppointmentCardModel) {
                // Clinicians opening a card in the unenforced list first fetch the appointment
                // through appointmentFetchingViewModel; everyone else opens it through the
                // activity, if it implements OnAppointmentClickListener, and only while
                // isTransitionRunning is false, so a tap during a transition is ignored.
                if (listType == "UNENFORCED" && userTypeProvider.userType == UserType.CLINICIAN) {
                    appointmentFetchingViewModel.fetchUnenforcedAppointment(appointmentCardModel.id)
                } else if (!isTransitionRunning) {
                    (recyclerView.context as? OnAppointmentClickListener)?.onOpenCardClicked(appointmentCardModel)
                }
            }

            override fun onCloseCardClicked(appointmentCardModel: AppointmentCardModel) {
                // The dialog offers only the close reasons allowed for this card, and the chosen
                // reason goes with the id to closeViewModel.
                showEnsureCloseDialog(appointmentCardModel.id,appointmentCardModel.allowedCloseReasons())
            }

            override fun onCancelCardClicked(appointmentCardModel: AppointmentCardModel) {
                // No request is sent yet; cancelling starts only when the confirmation dialog
                // calls back.
                showEnsureCancelDialog(appointmentCardModel.id)
            }
        })
        recyclerView.adapter = adapter

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // The divider is added only when the drawable resolves; with a null drawable the list has
        // no separators.
        val drawable = ContextCompat.getDrawable(view.context, R.drawable.appointment_card_divider)
        drawable?.let {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(drawable)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(dividerItemDecoration)
        }

        // The tag lookup keeps a second tap from stacking another filters sheet while one is
        // already attached to the parent fragment manager.
        requireView().findViewById<TextView>(R.id.filters_tv).setOnClickListener {
                val fragment = parentFragmentManager.findFragmentByTag(AppointmentFiltersBottomSheetFragment.TAG)
                if (fragment == null) {
                    val bottomSheetFragment = AppointmentFiltersBottomSheetFragment.newInstance(listType)
                    bottomSheetFragment.show(parentFragmentManager, AppointmentFiltersBottomSheetFragment.TAG)
                }
        }

        // The list starts with the loader label as its description; setRefreshLoadingViewState
        // clears it when a refresh ends.
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .setContentDescription(getString(R.string.MobileAccessibility_Loader_Label))

        // Pull to refresh does not load directly: it empties the saved query and clears filters,
        // and the reload follows when clearFiltersDBViewState reports true, whose handler clears
        // the database and reloads all filters.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh_layout).setOnRefreshListener {
            appointmentSearchViewModel.saveSearchQuery(listType, "")
            appointmentListViewModel.clearFilters(listType)
        }

        // Swipe gestures are attached only when the arguments allowed them; SwipeCallback receives
        // the same RecyclerView it is attached to.
        if (isSwipeableArg) {
            val swipeHandler = SwipeCallback(requireView().findViewById<RecyclerView>(R.id.recycler_view))
            ItemTouchHelper(swipeHandler)
                .attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recycler_view))
        }

        setupSearchView()
        // Clinicians' unenforced list sits at the top of its parent; every other combination gets
        // a top margin of pix(context, 56f). The cast needs the fragment view's parent to be a
        // FrameLayout.
        val context = view.context
        if(context != null) {
            val layoutParams = view.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = if (userTypeProvider.userType == UserType.CLINICIAN) {
                if (listType == "UNENFORCED") 0 else {
                    pix(context, 56f)
                        .toInt()
                }
            } else {
                pix(context, 56f)
                    .toInt()
            }
        }
    }

    /**
     * Picks the page request from the saved search query: empty asks for the next plain card page,
     * anything else for the next page of that search. Called by the scroll listener and after each
     * debounced database clear.
     */
    private fun loadNext() {
        val query = appointmentSearchViewModel.getAppointmentSearchModel(listType).query
        if (query.isEmpty()) {
            appointmentListViewModel.loadNextCardList(listType)
        } else {
            appointmentListViewModel.loadNextSearchCardList(listType, query)
        }
    }

    /**
     * Turns SearchView events into saved queries. switchMap drops any pending event when a newer
     * one arrives; typed non-empty text waits SEARCH_DELAY_DURATION_MAX seconds, while keyboard
     * search actions and an emptied field pass at once. Example: typing "ab" and pressing search
     * within 3 seconds sends "ab" at once and cancels the delayed copy; distinctUntilChanged drops
     * a repeat of the last handled query.
     */
    private fun flowSearchQueryEvent() {
        onSearchEventDisposable = onSearchQueryFlowable
            .switchMap{ holder ->
                var flowable = Observable.fromCallable { holder }
                // delay runs on RxJava's computation scheduler by default, which is why observeOn
                // below moves results back to the main thread before they touch view models.
                flowable = if (!holder.isImeAction && holder.query.isNotEmpty()) {
                    flowable.delay(SEARCH_DELAY_DURATION_MAX, TimeUnit.SECONDS)
                }
                else if(!holder.isImeAction && !holder.query.isEmpty()) {
                    Observable.never()
                } else {
                    flowable
                }
                flowable
            }
            .map { it.query }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ searchQuery ->
                appointmentListViewModel.clearDatabase(listType)
                // filters are cleared when a search starts from an empty query
                val previousListSize = appointmentSearchViewModel.getSearchQuery(listType).length
                if (previousListSize == 0) {
                    if (searchQuery.isNotEmpty()) {
                        appointmentListViewModel.clearFilters(listType)
                    }
                }
                // loadNext reads this saved query, so the pages requested after the clear above
                // belong to this search; the emitted query may also be empty, which returns the
                // list to plain pages.
                appointmentSearchViewModel.saveSearchQuery(listType, searchQuery)
                }, {
                // An error ends the subscription, so search stays inactive until onResume
                // subscribes again.
                logger.error("Error at search handling start", it)
            })
    }

    /**
     * The FAB shows only for patients with at least one service, outside the archive list. Its
     * click hides the toolbar and list from accessibility services while the create screen is
     * open; onShow makes them reachable again.
     */
    private fun setupCreateAppointmentFab(isEnable: Boolean) {
        val isUserPatient = userTypeProvider.userType == UserType.PATIENT
        if (isEnable && isUserPatient && listType != "ARCHIVE") {
            requireView().findViewById<FloatingActionButton>(R.id.create_appointment_fab).show()
            requireView().findViewById<FloatingActionButton>(R.id.create_appointment_fab)
                .setOnClickListener {
                    logger.debug(" Create appointment clicked")
                    val toolbar = (requireActivity() as? IToolbarActivity)?.toolbarView
                    toolbar?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                    requireView().findViewById<View>(R.id.root).setImportantForAccessibility(
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    )
                    mainNavigator.showCreateAppointmentFragment()
                }

        } else {
            requireView().findViewById<FloatingActionButton>(R.id.create_appointment_fab).hide()
        }
    }

    /**
     * Text changes enter the search stream as non-IME events and so wait out the delay, while the
     * keyboard search key, handled by the editor action listener below, sends the current text as
     * an IME event that passes at once.
     */
    private fun setupSearchView() {
        requireView().findViewById<SearchView>(R.id.search_et)
                .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }
                    override fun onQueryTextChange(newText: String?): Boolean {
                        onSearchQueryFlowable.onNext(SearchQueryHolder(newText.orEmpty(), false))
                        return true
                    }
                })

        // With ?.apply, if the inner text field is not found none of the IME settings, listener or
        // hint colour below are applied.
        requireView().findViewById<SearchView>(R.id.search_et)
                .findViewById<AutoCompleteTextView>(R.id.search_src_text)?.apply {
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                // Only IME_ACTION_SEARCH is consumed; any other action returns false and keeps the
                // view's default handling.
                setOnEditorActionListener { editText, actionId, _ ->
                    return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val query = editText.text.toString()
                        onSearchQueryFlowable.onNext(SearchQueryHolder(query, true))
                        true
                    } else {
                        false
                    }
                }
                setHintTextColor(resources.getColor(R.color.light_black))
            }

        val layout = requireView().findViewById<AppointmentListConstraintLayout>(R.id.root)
        layout.handleFocusFor(requireView().findViewById<View>(R.id.search_et))
    }

    private fun subscribeToServiceViewState() {
        serviceViewModel.serviceViewState.observe(viewLifecycleOwner, Observer { viewState: ServiceViewModel.ServiceViewState ->
            setServiceViewState(viewState)
        })
    }

    /**
     * Data hands the services to the adapter; Error changes nothing on screen.
     */
    private fun setServiceViewState(viewState: ServiceViewModel.ServiceViewState) {
        when (viewState) {
            is ServiceViewModel.ServiceViewState.Data -> {
                val adapter = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter
                (adapter as AppointmentListAdapter).setServiceModelList(viewState.items)
            }
            is ServiceViewModel.ServiceViewState.Error -> {

            }
        }
    }

    private fun subscribeToTickEstimatedTimesViewState() {
        appointmentEstimatedTimeViewModel.tickEstimatedTimesViewState.observe(viewLifecycleOwner, Observer { viewState: EstimatesTickDataViewState ->
            setTickEstimatedTimesViewState(viewState)
        })
    }

    private fun subscribeToTickPerMinuteViewState() {
        appointmentListViewModel.tickPerMinuteViewState.observe(viewLifecycleOwner, Observer { ticks: Long ->
            setTickPerMinuteViewState(ticks)
        })
    }

    /**
     * Each tick count from the list view model goes straight to the adapter.
     */
    private fun setTickPerMinuteViewState(ticks: Long) {
        val adapter = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter
        (adapter as AppointmentListAdapter).setTicks(ticks)
    }

    /**
     * Only Success reaches the adapter; the tick data is fed only for patients, as started in
     * onViewCreated.
     */
    private fun setTickEstimatedTimesViewState(viewState: EstimatesTickDataViewState) {
        when (viewState) {
            is EstimatesTickDataViewState.Success -> {
                val adapter = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter
                (adapter as AppointmentListAdapter).setEstimatesData(viewState.estimateTickDataList)
            }
            is EstimatesTickDataViewState.Error -> {

            }
        }
    }

    /**
     * Each count value updates the results text and the empty placeholder together.
     */
    private fun subscribeToAppointmentCountViewState() {
        appointmentCountViewModel.getAppointmentCountViewState(listType).observe(viewLifecycleOwner, Observer { viewState: Int ->
            setAppointmentListSizeViewState(viewState)
        })
    }

    private fun subscribeToServiceUpdateViewState() {
        serviceSettingsViewModel.updateServicesViewState.observe(viewLifecycleOwner, Observer { viewState: ServiceSettingsViewModel.UpdateServicesViewState? ->
            setServiceUpdateViewState(viewState)
        })
    }

    /**
     * The count is formatted into the results label; zero or a negative count counts as empty for
     * the placeholder.
     */
    private fun setAppointmentListSizeViewState(size: Int) {
        requireView().findViewById<TextView>(R.id.results_count_tv).text =
                getString(R.string.Appointments_AppointmentsList_Search_Filter_NumberOfResults, size)
        // The count may come after the refresh has ended (its own stream): the placeholder follows it.
        handleEmptyState(size <= 0, appointmentListViewModel.isRefreshLoading)
    }

    /**
     * Only a successful update reloads: it clears this list's database, and the debounced clear
     * state then leads to loadNext.
     */
    private fun setServiceUpdateViewState(viewState: ServiceSettingsViewModel.UpdateServicesViewState?) {
        when (viewState) {
            is ServiceSettingsViewModel.UpdateServicesViewState.Success -> {
                appointmentListViewModel.clearDatabase(listType)
            }
        }
    }


    private fun subscribeToAppointmentListViewState() {
        appointmentListViewModel.getAppointmentViewState(listType).observe(viewLifecycleOwner, Observer { viewState: ViewState ->
            setAppointmentsViewState(viewState)
        })
    }

    /**
     * During a refresh the placeholder is left to the refresh and count handlers, so an empty list
     * seen mid-refresh does not flash it. The cards then go to the adapter with the view model's
     * own lazy-loading flag, and the list scrolls to the position the view model chose.
     */
    private fun setAppointmentsViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.CardList -> {
                if (!appointmentListViewModel.isRefreshLoading) {
                    handleEmptyState(viewState.appointmentCardList.isEmpty(), false)
                }
                updateData(viewState.appointmentCardList, appointmentListViewModel.isLazyLoading)
                requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(viewState.positionToScroll)
            }
            is ViewState.Error -> {
            }
        }
    }

    private fun subscribeToRefreshLoadingViewState() {
        appointmentListViewModel.refreshLoadingViewState.observe(viewLifecycleOwner, Observer { status: BaseViewModel.LoadingViewState ->
            setRefreshLoadingViewState(status)
        })
    }

    /**
     * The placeholder shows only when not loading and the stored count is 0 or less; the swipe
     * spinner and the list's loader description follow the same flag. Example: show=false with
     * count 0 makes the placeholder visible; show=true hides it whatever the count.
     */
    private fun setRefreshLoadingViewState(viewState: BaseViewModel.LoadingViewState) {
        if (viewState is BaseViewModel.LoadingViewState.ShowLoading) {
            val isLoading = viewState.show
            handleEmptyState(appointmentCountViewModel.getAppointmentCount(listType) <= 0, isLoading)

            requireView().findViewById<RecyclerView>(R.id.recycler_view)
                    .setContentDescription(if (isLoading) getString(R.string.MobileAccessibility_Loader_Label) else "")

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh_layout).isRefreshing = isLoading
        } else if (viewState is BaseViewModel.LoadingViewState.ShowError) {
            showError(viewState.message)
        }
    }

    /**
     * Any saved search hides the keyboard, whatever its value.
     */
    private fun subscribeToSaveSearchViewState() {
        appointmentSearchViewModel.saveSearchViewState.observe(viewLifecycleOwner, Observer {
            val searchView = requireView().findViewById<View>(R.id.search_et)
            searchView.hideKeyboard()
        })
    }

    private fun subscribeToLoadSearchViewState() {
        appointmentSearchViewModel.getSearchViewState(listType).observe(viewLifecycleOwner, Observer { viewState: SearchLoadViewState ->
            setLoadSearchViewState(viewState)
        })
    }

    /**
     * setQuery with submit false fills the field with the stored query without submitting it;
     * other view states leave the field as it is.
     */
    private fun setLoadSearchViewState(viewState: SearchLoadViewState) {
        when (viewState) {
            is SearchLoadViewState.Success -> {
                requireView().findViewById<SearchView>(R.id.search_et)
                        .setQuery(viewState.appointmentSearchModel.query, false)
            }
        }
    }

    private fun subscribeToClearDBViewState() {
        appointmentListViewModel.debouncedClearDBViewState.observe(viewLifecycleOwner, Observer { afterClear: Boolean ->
            setClearDBViewState(afterClear)
        })
    }

    /**
     * true means a debounced clear has finished and the first page of the new list can be
     * requested; false does nothing.
     */
    private fun setClearDBViewState(afterClear: Boolean) {
        if (afterClear) {
            loadNext()
        }
    }

    private fun subscribeToClearFiltersDBViewState() {
        appointmentListViewModel.clearFiltersDBViewState.observe(viewLifecycleOwner, Observer { afterClear: Boolean ->
            setClearFiltersDBViewState(afterClear)
        })
    }

    /**
     * Clears the database and reloads every filter except the service filter; each filter's loaded
     * state then updates the counter and may empty the saved query.
     */
    private fun setClearFiltersDBViewState(afterClear: Boolean) {
        if (afterClear) {
            appointmentListViewModel.clearDatabase(listType)
            loadAllFilters()
        }
    }

    private fun subscribeToLazyLoadingViewState() {
        appointmentListViewModel.lazyLoadingViewState.observe(viewLifecycleOwner, Observer { viewState: BaseViewModel.LoadingViewState ->
            setLazyLoadingViewState(viewState)
        })
    }

    /**
     * Redraws the current card list with the new loading flag, so the adapter receives the flag
     * together with the cards it applies to.
     */
    private fun setLazyLoadingViewState(viewState: BaseViewModel.LoadingViewState) {
        if (viewState is BaseViewModel.LoadingViewState.ShowLoading) {
            val isLazyLoadingShown = viewState.show
            updateData(appointmentListViewModel.getAppointmentCardList(listType), isLazyLoadingShown)
        }
    }

    private fun subscribeToNetworkViewState() {
        appointmentListViewModel.networkViewState.observe(viewLifecycleOwner, Observer { networkConnected: Boolean ->
            this.setNetworkViewState(networkConnected)
        })
    }

    /**
     * Only a lost connection shows a snackbar; regaining it shows nothing.
     */
    private fun setNetworkViewState(networkConnected: Boolean) {
        if (!networkConnected) {
            snackBarHandler.displaySnackBar(R.string.error_NoInternet_snackbar)
        }
    }

    private fun subscribeToNextAppointmentListPageViewState() {
        appointmentListViewModel.getNextAppointmentListPageViewState(listType).observe(viewLifecycleOwner, Observer { viewState: ConfirmationViewState ->
            setNextAppointmentListPageViewState(viewState)
        })
    }

    /**
     * Only a NetworkUnavailableException on a page request shows a snackbar; success and other
     * errors change nothing on screen.
     */
    private fun setNextAppointmentListPageViewState(viewState: ConfirmationViewState) {
        if (viewState is ConfirmationViewState.Success) {

        } else if (viewState is ConfirmationViewState.Error && viewState.error is NetworkUnavailableException) {
            snackBarHandler.displaySnackBar(R.string.error_NoInternet_snackbar)
        }
    }

    private fun subscribeToNextSearchAppointmentListPageViewState() {
        appointmentListViewModel.getNextSearchAppointmentListPageViewState(listType).observe(viewLifecycleOwner, Observer { viewState: ConfirmationViewState ->
            setNextSearchAppointmentListPageViewState(viewState)
        })
    }

    /**
     * Same handling as for plain pages, but for pages of a search query.
     */
    private fun setNextSearchAppointmentListPageViewState(viewState: ConfirmationViewState) {
        if (viewState is ConfirmationViewState.Success) {
            /* no-op */
        } else if (viewState is ConfirmationViewState.Error && viewState.error is NetworkUnavailableException) {
            snackBarHandler.displaySnackBar(R.string.error_NoInternet_snackbar)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component?.inject(this)
    }


    /**
     * Hands the cards and loading flag to the adapter; the app bar hides when the list is empty
     * and always hides for the archive list.
     */
    private fun updateData(appCardList: List<AppointmentCardModel>, isLazyLoadingShow: Boolean) {
        ((requireView().findViewById<RecyclerView>(R.id.recycler_view)).adapter as AppointmentListAdapter)
                .setAppointmentsData(appCardList, isLazyLoadingShow)
        requireView().findViewById<View>(R.id.appt_list_appbar_layout).visibility = if (appCardList.isEmpty() || listType == "ARCHIVE") View.GONE else View.VISIBLE
    }

    /**
     * Placeholder text and image show only for an empty list that is not refreshing: (true, false)
     * shows them, any other pair hides them.
     */
    private fun handleEmptyState(appCardListEmpty: Boolean, isRefreshLoading: Boolean) {
        val visibility = if (appCardListEmpty && !isRefreshLoading) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.no_appointments_text_view).visibility = visibility
        requireView().findViewById<ImageView>(R.id.no_appointments_cup).visibility = visibility
    }

    /**
     * Reloads the same filters as onViewCreated except the service filter; called after filters
     * are cleared.
     */
    private fun loadAllFilters() {
        sortingFilterViewModel.getSortingFilterList(listType)
        conversationFilterViewModel.getConversationFilterList(listType)
        stateFilterViewModel.getStateFilterList(listType)
        scheduleFilterViewModel.getScheduleFilterList(listType)
        closeReasonFilterViewModel.getCloseReasonFilterList(listType)
        datesFilterViewModel.getDatesFilter(listType)
        assigneeFilterViewModel.getAssigneeFilterList(listType)
        groupAppointmentFilterViewModel.getAppointmentGroupFilterList(listType)
    }

    /* Lifecycle */

    override fun onResume() {
        // The scroll listener and the search subscription live only between onResume and onPause,
        // so paging by scroll and search input are ignored while paused.
        super.onResume()
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .addOnScrollListener(recyclerViewOnScrollListener)
        flowSearchQueryEvent()
    }

    /**
     * Mirrors onResume; disposing the search subscription here also drops a query still waiting
     * out its delay.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
                .removeOnScrollListener(recyclerViewOnScrollListener)
        disposeFlowSearchQueryEvent()
    }

    /**
     * Nulling the field keeps a second call from disposing again and lets flowSearchQueryEvent set
     * a fresh subscription.
     */
    private fun disposeFlowSearchQueryEvent() {
        onSearchEventDisposable?.apply {
            dispose()
            onSearchEventDisposable = null
        }
    }

    /* Dialogs */

    private fun subscribeToCancelViewState() {
        // Cancel success and cancel errors arrive on two separate streams of the cancel view
        // model, each with its own handler below.
        cancelViewModel.cancelViewState.observe(viewLifecycleOwner, Observer { viewState: AppointmentCancelViewModel.CancelViewState? ->
            setCancelViewState(viewState)
        })
    }

    private fun subscribeToCancelLoadingViewState() {
        cancelViewModel.loadingViewState.observe(viewLifecycleOwner, Observer { viewState: BaseViewModel.LoadingViewState ->
            setCancelLoadingViewState(viewState)
        })
    }

    private fun subscribeToCancelErrorViewState() {
        cancelViewModel.errorsViewState.observe(viewLifecycleOwner, Observer { viewState: AppointmentCancelViewModel.CancelViewState?  ->
            setCancelErrorViewState(viewState)
        })
    }

    private fun subscribeToCloseViewState() {
        closeViewModel.closeViewState.observe(viewLifecycleOwner, Observer { viewState: AppointmentCloseViewModel.CloseViewState? ->
            setCloseViewState(viewState)
        })
    }

    private fun subscribeToCloseLoadingViewState() {
        closeViewModel.loadingViewState.observe(viewLifecycleOwner, Observer { viewState: BaseViewModel.LoadingViewState ->
            setCloseLoadingViewState(viewState)
        })
    }

    /**
     * A loading state is passed to showCloseLoading, which does nothing; only an error reaches the
     * user, as a snackbar.
     */
    private fun setCloseLoadingViewState(viewState: BaseViewModel.LoadingViewState) {
        if (viewState is BaseViewModel.LoadingViewState.ShowLoading) {
            showCloseLoading(viewState.show)
        } else if (viewState is BaseViewModel.LoadingViewState.ShowError) {
            showError(viewState.message)
        }
    }

    /**
     * Same split as for closing: loading is passed to showCancelLoading, which does nothing, and
     * errors become snackbars.
     */
    private fun setCancelLoadingViewState(viewState: BaseViewModel.LoadingViewState) {
        if (viewState is BaseViewModel.LoadingViewState.ShowLoading) {
            showCancelLoading(viewState.show)
        } else if (viewState is BaseViewModel.LoadingViewState.ShowError) {
            showError(viewState.message)
        }
    }

    /**
     * Takes a string resource id and shows it through the one-at-a-time snackbar path.
     */
    private fun showError(messageResId: Int) {
        snackBarHandler.displaySnackBar(messageResId)
    }

    /**
     * Only SuccessViewState is handled; null and every other state are ignored.
     */
    private fun setCancelViewState(viewState: AppointmentCancelViewModel.CancelViewState?) {
        when (viewState) {
            is AppointmentCancelViewModel.CancelViewState.SuccessViewState -> {
                displayCancelSuccess()
            }
            else -> {
            }
        }
    }

    /**
     * A noncancellable appointment opens the cancel-unavailable dialog in the child fragment
     * manager; a general Error shows the error_NoInternet_snackbar text and logs the error. Other
     * states do nothing.
     */
    private fun setCancelErrorViewState(viewState: AppointmentCancelViewModel.CancelViewState?) {
        when (viewState) {
            is AppointmentCancelViewModel.CancelViewState.AppointmentNoncancellableViewState -> {
                mainNavigator.showCancelUnavailableDialog(childFragmentManager)
                logger.error( "Error cancelling appointment: appointment is noncancellable")
            }
            is AppointmentCancelViewModel.CancelViewState.Error -> {
                displayCancelCommonError()
                logger.error(viewState.error)
            }
        }
    }

    /**
     * A Fail state passes its reason to the close-unavailable dialog; null and other states do
     * nothing.
     */
    private fun setCloseViewState(viewState: AppointmentCloseViewModel.CloseViewState?) {
        when (viewState) {
            is AppointmentCloseViewModel.CloseViewState.Success -> {
                displayCloseSuccess()
            }
            is AppointmentCloseViewModel.CloseViewState.Fail -> {
                mainNavigator.showCloseUnavailableDialog(viewState.reason, childFragmentManager)
            }
            else -> {
            }
        }
    }

    private fun displayCancelSuccess() {
        snackBarHandler.displaySnackBar(R.string.Appointments_CancelAppointment_SuccessSnackbar_Text)
    }

    private fun displayCloseSuccess() {
        snackBarHandler.displaySnackBar(R.string.Appointments_CloseAppointment_SuccessSnackbar_Text)
    }

    /**
     * The cancel request is sent only when the dialog calls back; its outcome comes through
     * cancelViewState and errorsViewState.
     */
    fun showEnsureCancelDialog(appointmentId: String) {
        val dialog = CancelAppointmentDialog {
            cancelViewModel.cancelAppointment(appointmentId)
        }
        dialog.show(childFragmentManager, CancelAppointmentDialog.TAG)
    }

    /**
     * The dialog offers closeReasons and sends the chosen one with the id to closeViewModel; the
     * result comes back through closeViewState.
     */
    fun showEnsureCloseDialog(appointmentId: String, closeReasons: List<Int>) {
        val dialog = CloseAppointmentDialog(closeReasons) { closeReason -> closeViewModel.closeAppointment(appointmentId, closeReason) }
        dialog.show(childFragmentManager, CloseAppointmentDialog.TAG)
    }

    private fun showCloseLoading(loading: Boolean) {
    }

    private fun showCancelLoading(loading: Boolean) {
    }

    /**
     * Uses the no-internet text for every general cancel error.
     */
    private fun displayCancelCommonError() {
        snackBarHandler.displaySnackBar(R.string.error_NoInternet_snackbar)
    }

    private fun subscribeToServicesDataViewState() {
        createAppointmentViewModel.servicesDataViewState.observe(viewLifecycleOwner, Observer { viewState: CreateAppointmentViewModel.ServicesDataViewState ->
            setServiceDataViewState(viewState)
        })
    }

    /**
     * A loaded result with an empty service list hides the FAB and a non-empty one shows it,
     * subject to the patient and archive checks; other states leave it alone.
     */
    private fun setServiceDataViewState(viewState: CreateAppointmentViewModel.ServicesDataViewState?) {
        when (viewState) {
            is CreateAppointmentViewModel.ServicesDataViewState.ServicesDataLoadedViewState -> {
                setupCreateAppointmentFab(!viewState.serviceItems.isEmpty())
            }
            else -> {
            }
        }
    }


    /**
     * A boolean view state from the service comparison started in setServiceFilterViewState.
     */
    private fun subscribeToServiceConfigChangesViewState() {
        serviceOperationViewModel.serviceFilterDataViewState.observe(viewLifecycleOwner, Observer { viewState: Boolean ->
            setServiceViewState(viewState)
        })
    }

    /**
     * false means the compared services differ, so the list's database is cleared and reloaded
     * through the debounced clear state; true changes nothing.
     */
    private fun setServiceViewState(isEquals: Boolean) {
        if (!isEquals) {
            appointmentListViewModel.clearDatabase(listType)
        }
    }


    private fun subscribeToServiceFilterViewState() {
        serviceFilterViewModel.getServiceFilterViewState(listType).observe(viewLifecycleOwner, Observer { viewState: ServiceFilterViewModel.ServiceFilterViewState ->
            setServiceFilterViewState(viewState)
        })
    }

    /**
     * Compares the new service filters with the services through serviceOperationViewModel,
     * updates the filter count and may empty the saved search.
     */
    private fun setServiceFilterViewState(viewState: ServiceFilterViewModel.ServiceFilterViewState) {
        when (viewState) {
            is ServiceFilterViewModel.ServiceFilterViewState.Data -> {
                serviceOperationViewModel.compareServices(viewState.serviceFilters)
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun subscribeToConversationViewState() {
        conversationFilterViewModel.getConversationFilterViewState(listType).observe(viewLifecycleOwner, Observer { viewState: ConversationFilterViewModel.ConversationFilterViewState? ->
            setConversationFilterViewState(viewState)
        })
    }

    private fun subscribeToAppointmentStatesViewState() {
        stateFilterViewModel.getStateFilterViewState(listType).observe(viewLifecycleOwner, Observer { viewState: StateFilterViewModel.StateFilterViewState? ->
            setAppointmentStateFilterViewState(viewState)
        })
    }

    private fun subscribeToScheduleViewStates() {
        scheduleFilterViewModel.getScheduleFilterViewState(listType).observe(viewLifecycleOwner, Observer { viewState: ScheduleFilterViewModel.ScheduleFilterViewState? ->
            setScheduleFilterViewState(viewState)
        })
    }

    private fun subscribeToAppointmentCloseReasonViewState() {
        closeReasonFilterViewModel.getCloseReasonViewState(listType).observe(viewLifecycleOwner, Observer { viewState: CloseReasonFilterViewModel.CloseReasonFilterViewState? ->
            setAppointmentCloseReasonFilterViewState(viewState)
        })
    }

    private fun subscribeToDateViewState() {
        datesFilterViewModel.getDatesFilterViewState(listType).observe(viewLifecycleOwner, Observer { viewState: DatesFilterViewModel.DatesFilterViewState? ->
            setDatesFilterViewState(viewState)
        })
    }

    private fun subscribeToAssignedViewState() {
        assigneeFilterViewModel.getAssigneeFilterViewState(listType).observe(viewLifecycleOwner, Observer { viewState: AssigneeFilterViewModel.AssigneeFilterViewState? ->
            setAssignedFilterViewState(viewState)
        })
    }

    private fun subscribeToAppointmentGroupFilterViewState() {
        groupAppointmentFilterViewModel.getAppointmentGroupFilterViewState(listType).observe(viewLifecycleOwner, Observer { viewState: LoadingDataViewState<List<AppointmentGroupFilterModel>> ->
            setAppointmentGroupFilterViewState(viewState)
        })
    }

    private fun subscribeToSortingViewState() {
        sortingFilterViewModel.getSortingFilterViewState(listType).observe(viewLifecycleOwner, Observer { viewState: SortingFilterViewModel.SortingFilterViewState ->
            setSortingViewState(viewState)
        })
    }

    /**
     * A sorting change only updates the counter; it never empties the saved search query.
     */
    private fun setSortingViewState(sortingFilterViewState: SortingFilterViewModel.SortingFilterViewState) {
        return when (sortingFilterViewState) {
            is SortingFilterViewModel.SortingFilterViewState.SortingFilterState -> {
                updateFilterCounter()
            }
        }
    }

    private fun subscribeToSaveSortingViewState() {
        sortingFilterViewModel.saveSortingFilterViewState.observe(viewLifecycleOwner, Observer { viewState: SortingFilterViewModel.SaveSortingFilterViewState ->
            setSaveSortingViewState(viewState)
        })
    }

    /**
     * Only a successful save of the sorting clears the database, which leads to a reload in the
     * new order.
     */
    private fun setSaveSortingViewState(sortingFilterViewState: SortingFilterViewModel.SaveSortingFilterViewState?) {
        when (sortingFilterViewState) {
            is SortingFilterViewModel.SaveSortingFilterViewState.SaveSortingFilterStateSuccess -> {
                appointmentListViewModel.clearDatabase(listType)
            }
            else -> {
            }
        }
    }

    private fun subscribeToHeaderVisibilityViewState() {
        headerViewModel.screenVisibilityViewStates.observe(viewLifecycleOwner, Observer { viewState: HeaderViewModel.ScreenVisibilityViewState ->
            setToHeaderVisibilityViewState(viewState)
        })
    }

    /**
     * When the header reports InvisibleState the list is cleared and the saved query may be
     * emptied; other states do nothing.
     */
    private fun setToHeaderVisibilityViewState(viewState: HeaderViewModel.ScreenVisibilityViewState?) {
        when (viewState) {
            is HeaderViewModel.ScreenVisibilityViewState.InvisibleState ->{
                appointmentListViewModel.clearDatabase(listType)
                saveSearchQuery()
            }
        }

    }

    /**
     * Like the other filter handlers below, a loaded state updates the counter and may empty the
     * saved query; other states are ignored.
     */
    private fun setConversationFilterViewState(viewState: ConversationFilterViewModel.ConversationFilterViewState?) {
        when (viewState) {
            is ConversationFilterViewModel.ConversationFilterViewState.ConversationFilterLoadedViewState -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }

    }

    private fun setDatesFilterViewState(datesFilterViewState: DatesFilterViewModel.DatesFilterViewState?) {
        when (datesFilterViewState) {
            is DatesFilterViewModel.DatesFilterViewState.StateFilter  -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun setAssignedFilterViewState(datesFilterViewState: AssigneeFilterViewModel.AssigneeFilterViewState?) {
        when (datesFilterViewState) {
            is AssigneeFilterViewModel.AssigneeFilterViewState.AssigneeFilterState  -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun setAppointmentStateFilterViewState(viewState: StateFilterViewModel.StateFilterViewState?) {
        when (viewState) {
            is StateFilterViewModel.StateFilterViewState.StateFilterLoadedViewState -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun setScheduleFilterViewState(viewState: ScheduleFilterViewModel.ScheduleFilterViewState?) {
        when (viewState) {
            is ScheduleFilterViewModel.ScheduleFilterViewState.ScheduleFilterLoadedViewState -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun setAppointmentCloseReasonFilterViewState(viewState: CloseReasonFilterViewModel.CloseReasonFilterViewState?) {
        when (viewState) {
            is CloseReasonFilterViewModel.CloseReasonFilterViewState.CloseReasonFilterLoadedViewState -> {
                updateFilterCounter()
                saveSearchQuery()
            }
            else -> {
            }
        }
    }

    private fun setAppointmentGroupFilterViewState(viewState: LoadingDataViewState<List<AppointmentGroupFilterModel>>?) {
        when (viewState) {
            is LoadingDataViewState.Data -> {
                updateFilterCounter()
                saveSearchQuery()
            }
            else -> {
            }
        }
    }

    /**
     * Counts filter kinds in use, one each: sorting, service, conversation, dates, assignee,
     * schedule, state, close reason and group, so at most nine. Example: sorting and dates active
     * give count 2 and the label title + " (2)"; with none the title stands alone.
     */
    private fun updateFilterCounter() {
        var count = 0
        if (sortingFilterViewModel.isSortingFilterSelected(listType))
            count ++
        if (serviceFilterViewModel.isServiceFilterSelected(listType)) {
            count ++
        }
        if (conversationFilterViewModel.isConversationFilterActive(listType)) {
            count ++
        }
        if (datesFilterViewModel.isDateFilterActive(listType)) {
            count ++
        }
        if (assigneeFilterViewModel.isAssigneeFilterActive(listType)) {
            count ++
        }
        if (scheduleFilterViewModel.isScheduleFilterActive(listType)) {
            count ++
        }
        if (stateFilterViewModel.isAppointmentStateFilterActive(listType)) {
            count ++
        }
        if (closeReasonFilterViewModel.isCloseReasonFilterActive(listType)) {
            count ++
        }
        if (groupAppointmentFilterViewModel.isAppointmentGroupFilterActive(listType)) {
            count ++
        }

        val title = getString(R.string.Appointments_AppointmentsList_Filter_FilterButton_Title)
        val countOfFiltersText = if(count > 0) " ($count)" else ""

        filtersAppliedNumber = count

        requireView().findViewById<TextView>(R.id.filters_tv).text = title + countOfFiltersText
        // The content description repeats the label with the button suffix, so screen readers hear
        // the count too.
        requireView().findViewById<TextView>(R.id.filters_tv)
            .contentDescription = title + countOfFiltersText + " " + getString(R.string.suffix_button)
    }

    /**
     * Empties the saved query when any filter other than sorting is active and the header reports
     * InvisibleState; sorting alone never does. With the query empty, loadNext asks for plain
     * pages again.
     */
    private fun saveSearchQuery() {
        val isFilterChanged = serviceFilterViewModel.isServiceFilterSelected(listType) ||
                assigneeFilterViewModel.isAssigneeFilterActive(listType) ||
                datesFilterViewModel.isDateFilterActive(listType) ||
                conversationFilterViewModel.isConversationFilterActive(listType) ||
                stateFilterViewModel.isAppointmentStateFilterActive(listType) ||
                scheduleFilterViewModel.isScheduleFilterActive(listType) ||
                closeReasonFilterViewModel.isCloseReasonFilterActive(listType) ||
                groupAppointmentFilterViewModel.isAppointmentGroupFilterActive(listType)

        if (isFilterChanged) {
            if(headerViewModel.getScreenVisibility() is HeaderViewModel.ScreenVisibilityViewState.InvisibleState) {
                appointmentSearchViewModel.saveSearchQuery(listType, "")
            }
        }
    }

    /**
     * Contracts are loaded only for patients and never for the archive list, matching the FAB's
     * own checks.
     */
    private fun getPatientServiceContracts() {
        if(userTypeProvider.userType == UserType.PATIENT) {
            if(listType != "ARCHIVE") {
                createAppointmentViewModel.getAvailableContracts()
            }
        }
    }

    companion object {
        /**
         * TAG is the class's simple name; logger is shared by all instances of this fragment.
         */
        val TAG: String = AppointmentListFragment::class.java.simpleName
        val logger: Logger = FemiLogger.getLogger(AppointmentListFragment::class.java)
        private const val LIST_TYPE_ARG_KEY = "list_type_arg_key"
        private const val IS_SWIPABLE_ARG_KEY = "is_swipable_arg_key"

        @JvmStatic
        fun newInstance(listType: String, isSwipable: Boolean): AppointmentListFragment {
            val fragment = AppointmentListFragment()
            val args = bundleOf(
                        LIST_TYPE_ARG_KEY to listType,
                        IS_SWIPABLE_ARG_KEY to isSwipable)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shows at most one snackbar at a time: requests made while one is on screen are dropped, not
     * queued. Example: a lost connection and a failed page request in quick succession show only
     * the first message.
     */
    override fun displaySnackBar(resId: Int) {
        if (!isSnackbarShowing) {
            isSnackbarShowing = true
            // The snackbar is anchored to R.id.root in this fragment's view, so it needs the view
            // to exist when called.
            val snackBar = Snackbar.make(requireView().findViewById(R.id.root), resId, Snackbar.LENGTH_SHORT)
            snackBar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    isSnackbarShowing = false
                }
            })
            snackBar.show()
        }
    }

}
