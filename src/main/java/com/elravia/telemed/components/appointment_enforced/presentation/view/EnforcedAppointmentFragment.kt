/*
 * Drives the screen for the "ENFORCED" appointment queue: it shows the queue size with fetch
 * buttons, a paged and searchable list of ongoing appointments, a filter entry point and a panel
 * of upcoming scheduled appointments. onViewCreated fetches activity-scoped view models, all keyed
 * by LIST_TYPE, then registers observers for their view states, and only then calls the methods
 * that start data flowing. Most handlers repaint views or call back into another view model.
 * Clearing the stored list is the main refresh step: filter, sort, service, search and header
 * changes call clearDatabase, and when the view model reports the clear, the next page is loaded.
 * Typed search goes through an Rx PublishSubject that is subscribed only between onResume and
 * onPause, and the upcoming panel is built on first use and dropped in onDestroyView.
 */
package com.elravia.telemed.components.appointment_enforced.presentation.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.elravia.telemed.components.MainNavigator
import com.elravia.telemed.components.R
import com.elravia.telemed.components.SnackBarHandler
import com.elravia.telemed.components.appointment_close.presentation.view.CancelAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view.CloseAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel
import com.elravia.telemed.components.appointment_enforced.presentation.di.component.EnforcedAppointmentComponent
import com.elravia.telemed.components.appointment_enforced.presentation.view_model.EnforcedAppointmentViewModelFactory
import com.elravia.telemed.components.appointment_enforced.presentation.view_model.EnforcedQueueViewModel
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModel
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModelFactory
import com.elravia.telemed.components.appointment_queues.domain.model.EnforcedQueueSizeUpdate
import com.elravia.telemed.components.appointment_queues.domain.model.PredictiveDialerCallUpdate
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentCountViewModel
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentListTypeViewModel
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentQueuesViewModelFactory
import com.elravia.telemed.components.appointment_queues.presentation.view_model.TotalQueueCountViewModel
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchVMFactory
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchViewModel
import com.elravia.telemed.components.appointments.presentation.model.AppointmentCardModel
import com.elravia.telemed.components.appointments.presentation.model.allowedCloseReasons
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListConstraintLayout
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListFragment
import com.elravia.telemed.components.appointments.presentation.view.SearchQueryHolder
import com.elravia.telemed.components.appointments.presentation.view.SwitchTabDialog
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModel
import com.elravia.telemed.components.appointments.presentation.view_model.AppointmentListViewModelFactory
import com.elravia.telemed.components.appointments.presentation.view_model.SearchLoadViewState
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceViewModel
import com.elravia.telemed.components.appointments.presentation.view_model.ViewState
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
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
import com.elravia.telemed.components.hideKeyboard
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModel
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModelFactory
import com.elravia.telemed.components.utils.swipes.SwipeCallback
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel.LoadingViewState
import com.elravia.telemed.core.base.presentation.view_model.ConfirmationViewState
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import com.elravia.telemed.core.utils.FemiLogger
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
 * Implements SnackBarHandler itself. setupUI points snackBarHandler at this instance, so every
 * message in this class ends up in displaySnackBar below, which shows at most one snackbar at a
 * time.
 */
class EnforcedAppointmentFragment : BaseComponentFragment<EnforcedAppointmentComponent>(),
    SnackBarHandler {

    companion object {

        /**
         * Bundle key for the swipe flag. It is written by newInstance and read back in
         * setArguments.
         */
        private const val IS_SWIPABLE_ARG_KEY: String = "is_swipable_arg_key"

        /**
         * Every view model call in this class passes this key. Stored lists, filters, counts and
         * search text are therefore read and written for the enforced list only.
         * showUnenforcedDetails uses its own literal for the other tab.
         */
        private const val LIST_TYPE: String = "ENFORCED"

        /**
         * Puts the flag in the arguments bundle so that it is restored when the fragment is
         * recreated. setArguments copies it into isSwipeableArg, which setupUI checks before
         * attaching the swipe helper.
         */
        fun newInstance(isSwipable: Boolean): EnforcedAppointmentFragment =
            EnforcedAppointmentFragment().apply {
                // Assigning arguments goes through the overridden setArguments, so isSwipeableArg
                // is set as soon as this line runs.
                arguments = bundleOf(IS_SWIPABLE_ARG_KEY to isSwipable)
            }
    }

    /**
     * This and the other injected fields are filled by getComponent()?.inject(this) in onAttach.
     * They must be set before onViewCreated, which passes them to ViewModelProviders.
     */
    @Inject
    lateinit var enforcedAppointmentViewModelFactory: EnforcedAppointmentViewModelFactory

    @Inject
    lateinit var appointmentSearchVMFactory: AppointmentSearchVMFactory

    @Inject
    lateinit var serviceSettingsViewModelFactory: ServiceSettingsViewModelFactory

    @Inject
    lateinit var appointmentListViewModelFactory: AppointmentListViewModelFactory

    @Inject
    lateinit var appointmentFetchingViewModelFactory: AppointmentFetchingViewModelFactory

    @Inject
    lateinit var appointmentQueuesViewModelFactory: AppointmentQueuesViewModelFactory

    @Inject
    lateinit var filterViewModelFactory: FilterViewModelFactory

    /**
     * setupUI takes one adapter from this provider each time a view is built. Later handlers reach
     * that adapter again by casting recyclerView.adapter, rather than keeping their own reference.
     */
    @Inject
    lateinit var appointmentListAdapterProvider: Provider<AppointmentListAdapter>

    /**
     * Used only to show the dialogs that explain why an appointment cannot be cancelled or closed.
     */
    @Inject
    lateinit var mainNavigator: MainNavigator

    /**
     * Receives the cancel error logs. The search stream logs its errors through
     * AppointmentListFragment's logger instead.
     */
    private val logger: Logger = FemiLogger.getLogger(EnforcedAppointmentFragment::class.java)

    /**
     * Set to this fragment at the start of setupUI. Reading a lateinit field before that would
     * throw, but every reader runs from a click, an observer or a dialog that is registered after
     * setupUI.
     */
    private lateinit var snackBarHandler: SnackBarHandler
    /**
     * Built in setupUI from bottom_next_appointment_layout. setEnforcedOngoingAppointmentCount
     * calls it, so setupUI has to run before the count observer is registered, which onViewCreated
     * ensures.
     */
    private lateinit var bottomAnimator: BottomAnimator
    /**
     * Every view model field from here down is fetched from the activity's ViewModelProvider in
     * onViewCreated. They are shared with other fragments of the same activity and outlive this
     * fragment's view.
     */
    private lateinit var enforcedQueueViewModel: EnforcedQueueViewModel
    private lateinit var appointmentListTypeViewModel: AppointmentListTypeViewModel
    private lateinit var serviceViewModel: ServiceViewModel
    private lateinit var serviceSettingsViewModel: ServiceSettingsViewModel
    private lateinit var appointmentCountViewModel: AppointmentCountViewModel
    private lateinit var totalQueueCountViewModel: TotalQueueCountViewModel
    private lateinit var appointmentSearchViewModel: AppointmentSearchViewModel
    private lateinit var appointmentListViewModel: AppointmentListViewModel
    private lateinit var appointmentFetchingViewModel: AppointmentFetchingViewModel
    private lateinit var datesFilterViewModel: DatesFilterViewModel
    private lateinit var sortingFilterViewModel: SortingFilterViewModel
    private lateinit var serviceFilterViewModel: ServiceFilterViewModel
    private lateinit var conversationFilterViewModel: ConversationFilterViewModel
    private lateinit var stateFilterViewModel: StateFilterViewModel
    private lateinit var closeReasonFilterViewModel: CloseReasonFilterViewModel
    private lateinit var assigneeFilterViewModel: AssigneeFilterViewModel
    private lateinit var scheduleFilterViewModel: ScheduleFilterViewModel
    private lateinit var groupAppointmentFilterViewModel: GroupAppointmentFilterViewModel
    private lateinit var cancelViewModel: AppointmentCancelViewModel
    private lateinit var closeViewModel: AppointmentCloseViewModel
    private lateinit var closingDataViewModel: AppointmentClosingDataViewModel
    private lateinit var headerViewModel: HeaderViewModel

    private var filtersAppliedNumber = 0
    /**
     * Set when displaySnackBar shows a snackbar and cleared in that snackbar's onDismissed
     * callback. While it is true, new messages are dropped, not queued.
     */
    private var isSnackbarShowing = false

    /**
     * Read only by setupUI. When true, swipe gestures are attached to the appointment list.
     */
    private var isSwipeableArg: Boolean = false

    /**
     * Overridden so the flag is captured whenever arguments are assigned, including when the
     * framework restores the fragment. A null bundle gives true. A bundle without the key gives
     * false, because Bundle.getBoolean defaults to false.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        isSwipeableArg = arguments?.getBoolean(IS_SWIPABLE_ARG_KEY) ?: true
    }

    /**
     * Initialises the feature component before super.onAttach, so getComponent can return it for
     * injection. If getComponent returns null, nothing is injected and the lateinit factories stay
     * unset. onDetach resets the component again, so each attach starts with a fresh one.
     */
    override fun onAttach(context: Context) {
        FeatureProxyInjector.initEnforcedAppointmentComponent()
        super.onAttach(context)
        getComponent()?.inject(this)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_enforced_appointment_queue_layout,
            container,
            false
        )
    }

    /**
     * The order here matters. First the view models are created, then setupUI builds the adapter
     * and bottomAnimator that the handlers use, then the observers are registered, and last come
     * the calls that start loading. This way results from those calls find observers and views
     * already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enforcedQueueViewModel = ViewModelProviders
            .of(requireActivity(), enforcedAppointmentViewModelFactory)
            .get(EnforcedQueueViewModel::class.java)
        appointmentListTypeViewModel = ViewModelProviders
            .of(requireActivity(), appointmentQueuesViewModelFactory)
            .get(AppointmentListTypeViewModel::class.java)
        serviceViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(ServiceViewModel::class.java)
        serviceSettingsViewModel = ViewModelProviders
            .of(requireActivity(), serviceSettingsViewModelFactory)
            .get(ServiceSettingsViewModel::class.java)
        appointmentCountViewModel = ViewModelProviders
            .of(requireActivity(), appointmentQueuesViewModelFactory)
            .get(AppointmentCountViewModel::class.java)
        totalQueueCountViewModel = ViewModelProviders
            .of(requireActivity(), appointmentQueuesViewModelFactory)
            .get(TotalQueueCountViewModel::class.java)
        appointmentSearchViewModel = ViewModelProviders
            .of(requireActivity(), appointmentSearchVMFactory)
            .get(AppointmentSearchViewModel::class.java)
        appointmentListViewModel = ViewModelProviders
            .of(requireActivity(), appointmentListViewModelFactory)
            .get(AppointmentListViewModel::class.java)
        appointmentFetchingViewModel = ViewModelProviders
            .of(requireActivity(), appointmentFetchingViewModelFactory)
            .get(AppointmentFetchingViewModel::class.java)
        datesFilterViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(DatesFilterViewModel::class.java)
        sortingFilterViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(SortingFilterViewModel::class.java)
        serviceFilterViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(ServiceFilterViewModel::class.java)
        conversationFilterViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(ConversationFilterViewModel::class.java)
        stateFilterViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(StateFilterViewModel::class.java)
        closeReasonFilterViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(CloseReasonFilterViewModel::class.java)
        assigneeFilterViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(AssigneeFilterViewModel::class.java)
        scheduleFilterViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(ScheduleFilterViewModel::class.java)
        groupAppointmentFilterViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(GroupAppointmentFilterViewModel::class.java)
        headerViewModel = ViewModelProviders
            .of(requireActivity(), filterViewModelFactory)
            .get(HeaderViewModel::class.java)
        cancelViewModel = ViewModelProviders
            .of(requireActivity(), appointmentListViewModelFactory)
            .get(AppointmentCancelViewModel::class.java)
        closeViewModel = ViewModelProviders
            .of(requireActivity(), appointmentListViewModelFactory)
            .get(AppointmentCloseViewModel::class.java)
        closingDataViewModel = ViewModelProviders
            .of(requireActivity(), appointmentListViewModelFactory)
            .get(AppointmentClosingDataViewModel::class.java)

        // Must run before the subscriptions below. Handlers cast recyclerView.adapter and call
        // bottomAnimator, and both are created here.
        setupUI(view)

        subscribeToSaveSearchViewState()
        subscribeToLoadSearchViewState()
        subscribeToUpcomingAppointmentsViewState()
        subscribeToTimeTickViewState()
        subscribeToClearFiltersDBViewState()
        subscribeToClearDBViewState()
        subscribeToEnforcedOngoingQueueCountViewState()
        subscribeToEnforcedQueueSizeViewState()
        subscribeToEnforcedOngoingAppointmentCountViewState()
        subscribeToEnforcedOngoingAppointmentListViewState()
        subscribeToListLoadingViewState()
        subscribeToRefreshLoadingViewState()
        subscribeToDateViewState()
        subscribeToSortingViewState()
        subscribeToSaveSortingViewState()
        subscribeToServiceFilterViewState()
        subscribeToConversationViewState()
        subscribeToAppointmentStatesViewState()
        subscribeToAppointmentCloseReasonViewState()
        subscribeToAssigneeViewState()
        subscribeToScheduleViewStates()
        subscribeToAppointmentGroupFilterViewState()
        subscribeToHeaderVisibilityViewState()
        subscribeToServiceUpdateViewState()
        subscribeToCloseLoadingViewState()
        subscribeToCancelViewState()
        subscribeToCancelErrorViewState()
        subscribeToCloseViewState()
        subscribeToTickPerMinuteViewState()
        subscribeToServiceViewState()
        subscribeToNextAppointmentListPageViewState()
        subscribeToNextSearchAppointmentListPageViewState()

        // Starts live updates of upcoming appointments. stopWebSocketListening in onDestroyView is
        // the matching stop call.
        enforcedQueueViewModel.flowWebSocketUpcomingAppointments()
        enforcedQueueViewModel.flowUpcomingAppointmentList()
        // The calls from here down start the loads and streams whose results arrive through the
        // observers registered above.
        appointmentListViewModel.flowNetworkState()
        appointmentListViewModel.flowAppointmentCardList(LIST_TYPE)
        // Empties the stored enforced list each time the view is created. When the view model
        // reports the clear through debouncedClearDBViewState, setClearDBViewState calls loadNext,
        // which fetches the first page.
        appointmentListViewModel.clearDatabase(LIST_TYPE)
        // Starts the per-minute tick that drives card timers and the upcoming panel. onDestroyView
        // stops it with stopTickPerMinute.
        appointmentListViewModel.tickPerMinute()
        appointmentCountViewModel.flowAppointmentCountByType(LIST_TYPE)
        // Restores the saved search text. The result arrives in setLoadSearchViewState, which
        // writes it back into the SearchView.
        appointmentSearchViewModel.loadSearchQuery(LIST_TYPE)
        serviceViewModel.flowServiceList()

        // Each filter load emits a view state. Its handler recounts the filter badge and may blank
        // the stored search. The service filter is both loaded once and subscribed to as a flow.
        datesFilterViewModel.getDatesFilter(LIST_TYPE)
        sortingFilterViewModel.getSortingFilterList(LIST_TYPE)
        serviceFilterViewModel.getServiceFilterList(LIST_TYPE)
        serviceFilterViewModel.flowServiceFilterList(LIST_TYPE)
        conversationFilterViewModel.getConversationFilterList(LIST_TYPE)
        stateFilterViewModel.getStateFilterList(LIST_TYPE)
        closeReasonFilterViewModel.getCloseReasonFilterList(LIST_TYPE)
        assigneeFilterViewModel.getAssigneeFilterList(LIST_TYPE)
        scheduleFilterViewModel.getScheduleFilterList(LIST_TYPE)
        groupAppointmentFilterViewModel.getAppointmentGroupFilterList(LIST_TYPE)

        // Registers the view models as observers of the fragment's own lifecycle, not the view's.
        // onDestroyView removes most of them again, so a later view registers them afresh.
        lifecycle.addObserver(enforcedQueueViewModel)
        lifecycle.addObserver(appointmentListTypeViewModel)
        lifecycle.addObserver(appointmentListViewModel)
        lifecycle.addObserver(appointmentSearchViewModel)
        lifecycle.addObserver(appointmentCountViewModel)
        lifecycle.addObserver(totalQueueCountViewModel)
        lifecycle.addObserver(serviceSettingsViewModel)
        lifecycle.addObserver(datesFilterViewModel)
        lifecycle.addObserver(sortingFilterViewModel)
        lifecycle.addObserver(serviceFilterViewModel)
        lifecycle.addObserver(conversationFilterViewModel)
        lifecycle.addObserver(stateFilterViewModel)
        lifecycle.addObserver(closeReasonFilterViewModel)
        lifecycle.addObserver(assigneeFilterViewModel)
        lifecycle.addObserver(scheduleFilterViewModel)
        lifecycle.addObserver(headerViewModel)
    }

    /**
     * Wires the fetch buttons, the list adapter, the filter sheet, pull-to-refresh, the divider,
     * search and swipe. Every lookup goes through requireView, so this can only run once
     * onCreateView has returned a view.
     */
    private fun setupUI(view: View) {
        snackBarHandler = this

        // Both fetch buttons ask for the next enforced appointment. setEnforcedQueueSizeViewState
        // enables and disables them together based on the queue size.
        requireView().findViewById<Button>(R.id.next_appointment_btn).setOnClickListener {
            appointmentFetchingViewModel.fetchEnforcedAppointment()
        }
        requireView().findViewById<Button>(R.id.bottom_next_appointment_btn).setOnClickListener {
            appointmentFetchingViewModel.fetchEnforcedAppointment()
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = appointmentListAdapterProvider.get()
        // Listener for cards in the main list. Opening a card fetches it by id through
        // fetchUnenforcedAppointment. Closing asks for a reason, limited to the card's
        // allowedCloseReasons. Cancelling asks for confirmation first. Cards in the upcoming panel
        // use upcomingListener instead.
        adapter.listener = (object : AppointmentListAdapter.Listener {
            override fun onOpenCardClicked(appointmentCardModel: AppointmentCardModel) {
                appointmentFetchingViewModel.fetchUnenforcedAppointment(appointmentCardModel.id)
            }

            override fun onCloseCardClicked(appointmentCardModel: AppointmentCardModel) {
                showEnsureCloseDialog(
                    appointmentCardModel.id,
                    appointmentCardModel.allowedCloseReasons()
                )
            }

            override fun onCancelCardClicked(appointmentCardModel: AppointmentCardModel) {
                showEnsureCancelDialog(appointmentCardModel.id)
            }
        })
        // Several handlers cast recyclerView.adapter to AppointmentListAdapter, so the adapter set
        // here must stay of that type.
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)

        // Opens the filter sheet only if no sheet with that tag is already in
        // parentFragmentManager, so a double tap does not stack two sheets. The sheet is added to
        // the parent's manager, beside this fragment.
        requireView().findViewById<TextView>(R.id.filters_tv).setOnClickListener {
            val filterDialog = parentFragmentManager.findFragmentByTag(AppointmentFiltersBottomSheetFragment.TAG)
            if (filterDialog == null) {
                AppointmentFiltersBottomSheetFragment.newInstance(LIST_TYPE)
                    .show(parentFragmentManager, AppointmentFiltersBottomSheetFragment.TAG)
            }
        }

        // Pull-to-refresh resets rather than simply reloading. It saves an empty search text and
        // clears the filters. Any reload comes through the clear-filter and clear-DB states
        // handled further down, and the spinner follows refreshLoadingViewState.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh_layout)
            .setOnRefreshListener {
                appointmentSearchViewModel.saveSearchQuery(LIST_TYPE, "")
                appointmentListViewModel.clearFilters(LIST_TYPE)
            }

        // If the drawable cannot be resolved, no divider is added and the list still works.
        val dividerDrawable = ContextCompat.getDrawable(
            view.context,
            R.drawable.appointment_card_divider
        )
        if (dividerDrawable != null) {
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(dividerDrawable)
            }
            requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(dividerItemDecoration)
        }

        // The filter button starts disabled. It is enabled only when
        // setEnforcedOngoingQueueCountViewState or setEnforcedQueueSizeViewState sees a count
        // above zero.
        requireView().findViewById<TextView>(R.id.filters_tv).isEnabled = false
        setupSearchView()

        val bottomDock = requireView().findViewById<View>(R.id.bottom_next_appointment_layout)
        // The dock is passed to BottomAnimator once here. setEnforcedOngoingAppointmentCount then
        // only calls updateBottomPanel with true or false.
        bottomAnimator = BottomAnimator(bottomDock)

        // The swipe helper is attached only when the argument allowed it. SwipeCallback receives
        // the same RecyclerView that the helper is attached to.
        if (isSwipeableArg) {
            val swipeCallback: ItemTouchHelper.Callback =
                SwipeCallback(requireView().findViewById(R.id.recycler_view))
            val itemTouchHelper = ItemTouchHelper(swipeCallback)
            itemTouchHelper.attachToRecyclerView(requireView().findViewById(R.id.recycler_view))
        }
    }

    /**
     * Feeds both typing and the keyboard search key into onSearchQueryFlowable.
     * flowSearchQueryEvent decides when each query takes effect.
     */
    private fun setupSearchView() {
        requireView().findViewById<SearchView>(R.id.search_et).setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                // Every edit is pushed with isImeAction false. A null text becomes an empty
                // string, so clearing the box sends "", and an empty query is passed on without
                // delay.
                override fun onQueryTextChange(newText: String?): Boolean {
                    onSearchQueryFlowable.onNext(SearchQueryHolder(newText ?: "", false))
                    return true
                }

                // Returning false leaves the submit event to SearchView's default handling. The
                // search key is handled by the editor action listener below.
                override fun onQueryTextSubmit(query: String?): Boolean = false
            }
        )

        // Looks up the inner text field by the platform id search_src_text. The safe call skips
        // this setup if the field is not found.
        requireView().findViewById<SearchView>(R.id.search_et).findViewById<AutoCompleteTextView>(R.id.search_src_text)
            ?.apply {
                imeOptions = EditorInfo.IME_ACTION_SEARCH
                // Only IME_ACTION_SEARCH is consumed, by returning true. Other actions return
                // false so their default handling runs. The text is read from the field at the
                // moment of the press and marked isImeAction, so the stream applies it without the
                // typing delay.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val editTextSearch = requireView().findViewById<SearchView>(R.id.search_et).findViewById<AutoCompleteTextView>(R.id.search_src_text)
                        onSearchQueryFlowable.onNext(SearchQueryHolder(editTextSearch.text.toString(), true))
                        return@setOnEditorActionListener true
                    }
                    false
                }
                setHintTextColor(resources.getColor(R.color.light_black))
            }

        requireView().findViewById<AppointmentListConstraintLayout>(R.id.root).handleFocusFor(
            requireView().findViewById<View>(R.id.search_et),
        )
    }

    /**
     * Service data feeds both the main list and the upcoming panel.
     */
    private fun subscribeToServiceViewState() {
        serviceViewModel.serviceViewState.observe(viewLifecycleOwner) {
            setServiceViewState(it)
        }
    }

    /**
     * Reading upcomingScheduledReminder here builds the panel on first access, inflating its stub
     * the first time service data arrives. Error states are ignored, so previously set service
     * data stays shown.
     */
    private fun setServiceViewState(viewState: ServiceViewModel.ServiceViewState) {
        when (viewState) {
            is ServiceViewModel.ServiceViewState.Data -> {
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
                (recyclerView.adapter as AppointmentListAdapter).setServiceModelList(viewState.items)
                upcomingScheduledReminder.setServiceModelListToUpcomingAppointmentAdapter(viewState.items)
            }
            is ServiceViewModel.ServiceViewState.Error -> {
            }
        }
    }

    /**
     * Each minute tick is forwarded to both the list and the upcoming panel.
     */
    private fun subscribeToTickPerMinuteViewState() {
        appointmentListViewModel.tickPerMinuteViewState.observe(viewLifecycleOwner) {
            setTickPerMinuteViewState(it)
        }
    }

    /**
     * The tick value goes to the list adapter and the upcoming panel. Reading the panel here also
     * builds it if it has not been built yet.
     */
    private fun setTickPerMinuteViewState(viewState: Long) {
        (requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as AppointmentListAdapter)
            .setTicks(viewState)
        upcomingScheduledReminder.updateTicks(viewState)
    }

    /**
     * Any completed save of the search text hides the keyboard, whether the save came from typing,
     * pull-to-refresh or saveSearchQuery.
     */
    private fun subscribeToSaveSearchViewState() {
        appointmentSearchViewModel.saveSearchViewState.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.search_et).hideKeyboard()
        }
    }

    private fun subscribeToLoadSearchViewState() {
        appointmentSearchViewModel.getSearchViewState(LIST_TYPE).observe(viewLifecycleOwner) {
            setLoadSearchViewState(it)
        }
    }

    /**
     * Puts the stored text back into the SearchView without submitting. The change still reaches
     * onQueryTextChange. If the search subscription is active at that moment, the restored text is
     * treated like typing. Otherwise the PublishSubject drops it.
     */
    private fun setLoadSearchViewState(viewState: SearchLoadViewState) {
        when (viewState) {
            is SearchLoadViewState.Success -> {
                requireView().findViewById<SearchView>(R.id.search_et).setQuery(
                    viewState.appointmentSearchModel.query,
                    false
                )
            }
        }
    }

    private fun subscribeToClearFiltersDBViewState() {
        appointmentListViewModel.clearFiltersDBViewState.observe(viewLifecycleOwner) {
            setClearFiltersDBViewState(it)
        }
    }

    /**
     * A true value means filters were cleared. The stored list is then emptied and each filter
     * list is reloaded so the badge and the sheet show the reset values. The service filter list
     * is not reloaded here. false values are ignored.
     */
    private fun setClearFiltersDBViewState(viewState: Boolean) {
        if (viewState) {
            appointmentListViewModel.clearDatabase(LIST_TYPE)

            sortingFilterViewModel.getSortingFilterList(LIST_TYPE)
            conversationFilterViewModel.getConversationFilterList(LIST_TYPE)
            stateFilterViewModel.getStateFilterList(LIST_TYPE)
            scheduleFilterViewModel.getScheduleFilterList(LIST_TYPE)
            closeReasonFilterViewModel.getCloseReasonFilterList(LIST_TYPE)
            datesFilterViewModel.getDatesFilter(LIST_TYPE)
            assigneeFilterViewModel.getAssigneeFilterList(LIST_TYPE)
            groupAppointmentFilterViewModel.getAppointmentGroupFilterList(LIST_TYPE)
        }
    }

    private fun subscribeToClearDBViewState() {
        appointmentListViewModel.debouncedClearDBViewState.observe(viewLifecycleOwner) {
            setClearDBViewState(it)
        }
    }

    /**
     * This is the step that turns a clear into a reload. Only true values call loadNext, which
     * fetches the first page either as a plain list or as a search, depending on the stored query.
     */
    private fun setClearDBViewState(viewState: Boolean) {
        if (viewState) {
            loadNext()
        }
    }

    private fun subscribeToEnforcedOngoingQueueCountViewState() {
        totalQueueCountViewModel.enforcedOngoingQueueCountViewState.observe(viewLifecycleOwner) {
            setEnforcedOngoingQueueCountViewState(it)
        }
    }

    /**
     * Both this handler and setEnforcedQueueSizeViewState write filters_tv.isEnabled, so whichever
     * emits last decides the state. For example, 0 disables the button and 2 enables it.
     */
    private fun setEnforcedOngoingQueueCountViewState(viewState: Int) {
        requireView().findViewById<TextView>(R.id.filters_tv).isEnabled = viewState > 0
    }

    private fun subscribeToEnforcedQueueSizeViewState() {
        totalQueueCountViewModel.enforcedQueueSizeViewState.observe(viewLifecycleOwner) {
            setEnforcedQueueSizeViewState(it)
        }
    }

    /**
     * The first component of the update is ignored. The second enables the filter button, in the
     * same way as the ongoing count handler, when it is above zero.
     */
    private fun setEnforcedQueueSizeViewState(viewState: EnforcedQueueSizeUpdate) {
        val (_, upcomingFetchEnabledForQueue, queueSize, updateType) = viewState
        requireView().findViewById<TextView>(R.id.filters_tv).isEnabled =
            upcomingFetchEnabledForQueue > 0
        // An empty queue disables both fetch buttons and blanks the bottom button label. The icon
        // and message depend on updateType. START swaps in the animated drawable. STOP restores a
        // static icon and hides the message. Any other type leaves the icon and the top text as
        // they were.
        if (queueSize == 0) {
            when (updateType) {
                PredictiveDialerCallUpdate.START -> {
                    requireView().findViewById<ImageView>(R.id.queue_icon)
                        .setImageResource(R.drawable.ic_web_page_outline_animated)
                    requireView().findViewById<View>(R.id.information_message_tv)
                        .visibility = View.VISIBLE

                    // The image was just replaced, so this reads the new drawable. It is started
                    // only if it is Animatable and not already running, so repeated START updates
                    // do not restart the animation.
                    val imageViewQueueIcon =
                        requireView().findViewById<ImageView>(R.id.queue_icon)
                    val drawable: Drawable? = imageViewQueueIcon.drawable
                    if (drawable is Animatable &&
                        !(drawable as Animatable).isRunning
                    ) {
                        (drawable as Animatable).start()
                    }

                    requireView().findViewById<TextView>(R.id.patients_in_queue_tv)
                        .text = getString(R.string.ClinicianApp_ConversationPanel_NoOneInWaitingRoomMessage_FirstParagraph)
                }
                PredictiveDialerCallUpdate.STOP -> {
                    requireView().findViewById<View>(R.id.information_message_tv)
                        .visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.queue_icon)
                            .setImageResource(R.drawable.ic_cup_outline_black_24)
                    requireView().findViewById<TextView>(R.id.patients_in_queue_tv)
                        .text =  getString(R.string.Appointments_NoPatientsInQueue)
                }
                else -> Unit
            }

            requireView().findViewById<Button>(R.id.next_appointment_btn).isEnabled = false

            requireView().findViewById<Button>(R.id.bottom_next_appointment_btn).isEnabled =
                false
            requireView().findViewById<Button>(R.id.bottom_next_appointment_btn).text =
                ""
            requireView().findViewById<TextView>(R.id.bottom_patients_in_queue_tv)
                .text = getString(R.string.Appointments_NoPatientsInQueue)
        } else {
            requireView().findViewById<View>(R.id.information_message_tv).visibility =
                View.GONE

            requireView().findViewById<Button>(R.id.next_appointment_btn).isEnabled = true

            requireView().findViewById<Button>(R.id.bottom_next_appointment_btn).isEnabled =
                true
            requireView().findViewById<Button>(R.id.bottom_next_appointment_btn).text =
                getString(R.string.Appointments_EnforcesQueue_Fetch)

            requireView().findViewById<TextView>(R.id.patients_in_queue_tv).text =
                getString(
                    R.string.Appointments_PatientsInQueue,
                    queueSize
                )

            requireView().findViewById<TextView>(R.id.bottom_patients_in_queue_tv)
                .text = getString(
                R.string.Appointments_PatientsInQueue,
                queueSize
            )

            requireView().findViewById<ImageView>(R.id.queue_icon)
                .setImageResource(R.drawable.ic_3_characters_shrink_black_24)
        }
    }

    private fun subscribeToEnforcedOngoingAppointmentCountViewState() {
        // A null count is shown as 0, so a missing value produces the empty state.
        appointmentCountViewModel.enforcedAppointmentCountViewState.observe(viewLifecycleOwner) {
            setEnforcedOngoingAppointmentCount(it ?: 0)
        }
    }

    /**
     * Switches between the list and the empty state. For example, 7 shows the results text with 7,
     * makes the list visible, hides the background group and calls updateBottomPanel(true). 0
     * hides the list, sets the search input type to TYPE_NULL, shows the background group and
     * calls updateBottomPanel(false).
     */
    private fun setEnforcedOngoingAppointmentCount(ongoingAppointmentCount: Int) {
        requireView().findViewById<TextView>(R.id.results_count_tv).text = getString(
            R.string.Appointments_AppointmentsList_Search_Filter_NumberOfResults,
            ongoingAppointmentCount
        )
        if (ongoingAppointmentCount > 0) {
            requireView().findViewById<SearchView>(R.id.search_et).inputType = InputType.TYPE_CLASS_TEXT
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh_layout).visibility =
                View.VISIBLE
            requireView().findViewById<Group>(R.id.bg_next_appointment_group).visibility = View.GONE
            bottomAnimator.updateBottomPanel(true)
        } else {
            requireView().findViewById<SearchView>(R.id.search_et).inputType = InputType.TYPE_NULL
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh_layout).visibility =
                View.GONE
            requireView().findViewById<Group>(R.id.bg_next_appointment_group).visibility =
                View.VISIBLE
            bottomAnimator.updateBottomPanel(false)
        }
    }

    private fun subscribeToEnforcedOngoingAppointmentListViewState() {
        appointmentListViewModel.getAppointmentViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) {
                setEnforcedOngoingAppointmentListViewState(it)
            }
    }

    /**
     * Cards are painted with the view model's current isLazyLoading flag, so a page load in
     * progress still shows as loading when new data arrives. Error states leave the list as it
     * was.
     */
    private fun setEnforcedOngoingAppointmentListViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.CardList -> {
                val isLoading = appointmentListViewModel.isLazyLoading
                updateData(viewState.appointmentCardList, isLoading)
            }
            is ViewState.Error -> {
            }
        }
    }

    private fun subscribeToListLoadingViewState() {
        appointmentListViewModel.lazyLoadingViewState.observe(
            viewLifecycleOwner
        ) { setListLoadingViewState(it) }
    }

    /**
     * Repaints the list currently stored for LIST_TYPE, changing only the loading flag. Other
     * loading state types are ignored here.
     */
    private fun setListLoadingViewState(viewState: LoadingViewState) {
        when (viewState) {
            is LoadingViewState.ShowLoading -> {
                updateData(
                    appointmentListViewModel.getAppointmentCardList(LIST_TYPE),
                    viewState.show
                )
            }
        }
    }

    private fun subscribeToRefreshLoadingViewState() {
        appointmentListViewModel.refreshLoadingViewState.observe(viewLifecycleOwner) {
            setRefreshLoadingViewState(it)
        }
    }

    /**
     * Drives the pull-to-refresh spinner. Refresh errors are shown through the snackbar guard.
     */
    private fun setRefreshLoadingViewState(viewState: LoadingViewState) {
        when (viewState) {
            is LoadingViewState.ShowLoading -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh_layout)
                    .isRefreshing = viewState.show
            }
            is LoadingViewState.ShowError -> {
                showError(viewState.message)
            }
        }
    }

    private fun subscribeToTimeTickViewState() {
        enforcedQueueViewModel.timeTickViewStates.observe(viewLifecycleOwner) {
            setTimeTickViewState(it)
        }
    }

    /**
     * Shows the reminder banner. For upcoming appointments, the text is chosen by multipleUpcoming
     * and formatted with minutesLeft. For overdue ones, several appointments get a fixed subtitle,
     * while a single one is formatted with minutesPassed. Each title is also passed to the panel
     * so both show the same text. An error hides the banner.
     */
    private fun setTimeTickViewState(viewState: EnforcedQueueViewModel.UpcomingTickerViewState) {
        when (viewState) {
            is EnforcedQueueViewModel.UpcomingTickerViewState.UpcomingData -> {
                requireView().findViewById<Group>(R.id.upcoming_notification_layout)
                    .visibility = View.VISIBLE

                val notificationStringResId =
                    if (viewState.multipleUpcoming) R.string.Appointments_Reminder_MultipleUpcoming
                    else R.string.Appointments_Reminder_UpcomingSingleAppointmentSubTitle
                val notificationTitle = getString(R.string.Appointments_Reminder_Title)

                requireView().findViewById<TextView>(R.id.upcoming_title_tv).text =
                    notificationTitle
                requireView().findViewById<TextView>(R.id.upcoming_text_tv).text =
                    getString(notificationStringResId, viewState.minutesLeft)

                upcomingScheduledReminder.updateTitle(notificationTitle)
            }
            is EnforcedQueueViewModel.UpcomingTickerViewState.OverdueData -> {
                requireView().findViewById<Group>(R.id.upcoming_notification_layout)
                    .visibility = View.VISIBLE

                val notificationStringValue = if (viewState.multipleOverdue)
                    getString(R.string.Appointments_Reminder_MultipleOverdue_Subtitle)
                else
                    getString(
                        R.string.Appointments_Reminder_SingleOverdue_Subtitle,
                        viewState.minutesPassed
                    )
                val notificationTitle = getString(R.string.Appointments_Reminder_Title_Overdue)

                requireView().findViewById<TextView>(R.id.upcoming_title_tv).text =
                    notificationTitle
                requireView().findViewById<TextView>(R.id.upcoming_text_tv).text =
                    notificationStringValue

                upcomingScheduledReminder.updateTitle(notificationTitle)
            }
            is EnforcedQueueViewModel.UpcomingTickerViewState.Error -> {
                requireView().findViewById<Group>(R.id.upcoming_notification_layout)
                    .visibility = View.GONE
            }
        }
    }

    private fun subscribeToUpcomingAppointmentsViewState() {
        enforcedQueueViewModel.upcomingAppointmentsViewState.observe(viewLifecycleOwner) {
            setUpcomingAppointmentsViewState(it)
        }

    }

    private fun setUpcomingAppointmentsViewState(viewState: EnforcedQueueViewModel.UpcomingAppointmentsViewState) {
        when (viewState) {
            is EnforcedQueueViewModel.UpcomingAppointmentsViewState.Data -> {
                setUpcomingAppointmentList(viewState.data)
            }
        }
    }

    /**
     * The panel is refreshed only while it is visible. The click handler is replaced on every
     * emission, so it always opens details for the latest list. An empty list hides the banner,
     * stops the tick and hides the panel. Otherwise the tick is restarted with the appointments'
     * schedules.
     */
    private fun setUpcomingAppointmentList(upcomingAppointmentList: List<AppointmentCardModel>) {
        if (upcomingScheduledReminder.isVisible()) {
            upcomingScheduledReminder.updateUpcomingAppointmentListData(upcomingAppointmentList)
        }

        requireView().findViewById<View>(R.id.notification_click_area).setOnClickListener {
            upcomingScheduledReminder.displayUpcomingScheduledAppointmentsReminderDetails(
                upcomingAppointmentList
            )
        }

        if (upcomingAppointmentList.isEmpty()) {
            requireView().findViewById<Group>(R.id.upcoming_notification_layout).visibility =
                View.GONE
            enforcedQueueViewModel.stopTick()
            upcomingScheduledReminder.hidePanel()
        } else {
            // Only the schedule of each card is passed to the tick. For example, three upcoming
            // cards give three schedules, from which the view model produces the UpcomingData and
            // OverdueData states handled in setTimeTickViewState.
            val scheduledAppointmentList = upcomingAppointmentList.map { it.schedule }
            enforcedQueueViewModel.startTick(scheduledAppointmentList)
        }
    }

    /**
     * The dates filter is saved on every emission, before the state is handled.
     */
    private fun subscribeToDateViewState() {
        datesFilterViewModel.getDatesFilterViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState ->
                datesFilterViewModel.saveDatesFilter(LIST_TYPE)
                setDatesFilterViewState(viewState)
            }
    }

    /**
     * The same pattern is shared by most filter handlers below. A loaded state recounts the filter
     * badge and then calls saveSearchQuery, which may blank the stored search text. Other states
     * are ignored.
     */
    private fun setDatesFilterViewState(viewState: DatesFilterViewModel.DatesFilterViewState) {
        when (viewState) {
            is DatesFilterViewModel.DatesFilterViewState.StateFilter -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun subscribeToSortingViewState() {
        sortingFilterViewModel.getSortingFilterViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState -> setSortingViewState(viewState) }
    }

    /**
     * Sorting only recounts the badge. Unlike the other filters, it does not call saveSearchQuery.
     */
    private fun setSortingViewState(viewState: SortingFilterViewModel.SortingFilterViewState) {
        when (viewState) {
            is SortingFilterViewModel.SortingFilterViewState.SortingFilterState -> {
                updateFilterCounter()
            }
        }
    }

    private fun subscribeToSaveSortingViewState() {
        sortingFilterViewModel.saveSortingFilterViewState.observe(
            viewLifecycleOwner
        ) { viewState -> setSaveSortingViewState(viewState) }
    }

    /**
     * A successful save of the sort order empties the stored list. setClearDBViewState then
     * reloads it in the new order.
     */
    private fun setSaveSortingViewState(viewState: SortingFilterViewModel.SaveSortingFilterViewState) {
        if (viewState is SortingFilterViewModel.SaveSortingFilterViewState.SaveSortingFilterStateSuccess) {
            appointmentListViewModel.clearDatabase(LIST_TYPE)
        }
    }

    private fun subscribeToServiceFilterViewState() {
        serviceFilterViewModel.getServiceFilterViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState -> setServiceFilterViewState(viewState) }
    }

    /**
     * Service filter data recounts the badge and may blank the search text, as the other filters
     * do.
     */
    private fun setServiceFilterViewState(viewState: ServiceFilterViewModel.ServiceFilterViewState) {
        when (viewState) {
            is ServiceFilterViewModel.ServiceFilterViewState.Data -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun subscribeToConversationViewState() {
        conversationFilterViewModel.getConversationFilterViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState ->
                setConversationFilterViewState(
                    viewState
                )
            }
    }

    private fun setConversationFilterViewState(viewState: ConversationFilterViewModel.ConversationFilterViewState) {
        when (viewState) {
            is ConversationFilterViewModel.ConversationFilterViewState.ConversationFilterLoadedViewState -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun subscribeToAppointmentStatesViewState() {
        stateFilterViewModel.getStateFilterViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState ->
                setAppointmentStateFilterViewState(
                    viewState
                )
            }
    }

    private fun setAppointmentStateFilterViewState(viewState: StateFilterViewModel.StateFilterViewState) {
        when (viewState) {
            is StateFilterViewModel.StateFilterViewState.StateFilterLoadedViewState -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun subscribeToAppointmentCloseReasonViewState() {
        closeReasonFilterViewModel.getCloseReasonViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState ->
                setAppointmentCloseReasonFilterViewState(
                    viewState
                )
            }

    }

    private fun setAppointmentCloseReasonFilterViewState(viewState: CloseReasonFilterViewModel.CloseReasonFilterViewState) {
        when (viewState) {
            is CloseReasonFilterViewModel.CloseReasonFilterViewState.CloseReasonFilterLoadedViewState -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    /**
     * The assignee filter list is saved on every emission, before the state is handled.
     */
    private fun subscribeToAssigneeViewState() {
        assigneeFilterViewModel.getAssigneeFilterViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState ->
                assigneeFilterViewModel.saveAssigneeFilterList(LIST_TYPE)
                setAssigneeFilterViewState(viewState)
            }
    }

    private fun subscribeToAppointmentGroupFilterViewState() {
        groupAppointmentFilterViewModel.getAppointmentGroupFilterViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState ->
                setAppointmentGroupFilterViewState(
                    viewState
                )
            }
    }

    private fun setAssigneeFilterViewState(viewState: AssigneeFilterViewModel.AssigneeFilterViewState) {
        when (viewState) {
            is AssigneeFilterViewModel.AssigneeFilterViewState.AssigneeFilterState -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun subscribeToScheduleViewStates() {
        scheduleFilterViewModel.getScheduleFilterViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState ->
                setScheduleFilterViewState(
                    viewState
                )
            }
    }

    private fun setScheduleFilterViewState(viewState: ScheduleFilterViewModel.ScheduleFilterViewState) {
        when (viewState) {
            is ScheduleFilterViewModel.ScheduleFilterViewState.ScheduleFilterLoadedViewState -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun subscribeToHeaderVisibilityViewState() {
        headerViewModel.screenVisibilityViewStates
            .observe(
                viewLifecycleOwner
            ) { viewState -> setToHeaderVisibilityViewState(viewState) }
    }

    /**
     * When the header reports InvisibleState, the stored list is emptied and saveSearchQuery runs.
     * Since that method checks for the same state, this blanks the search text whenever any of its
     * filters is active.
     */
    private fun setToHeaderVisibilityViewState(viewState: HeaderViewModel.ScreenVisibilityViewState) {
        when (viewState) {
            is HeaderViewModel.ScreenVisibilityViewState.InvisibleState -> {
                appointmentListViewModel.clearDatabase(LIST_TYPE)
                saveSearchQuery()
            }
        }
    }

    private fun subscribeToServiceUpdateViewState() {
        serviceSettingsViewModel.updateServicesViewState.observe(viewLifecycleOwner)
        { setServiceUpdateViewState(it) }
    }

    /**
     * A successful change of service settings empties the stored list, so it is reloaded with the
     * new services.
     */
    private fun setServiceUpdateViewState(viewState: ServiceSettingsViewModel.UpdateServicesViewState) {
        when (viewState) {
            is ServiceSettingsViewModel.UpdateServicesViewState.Success -> {
                appointmentListViewModel.clearDatabase(LIST_TYPE)
            }
        }
    }

    private fun subscribeToCloseLoadingViewState() {
        closingDataViewModel.loadingViewState.observe(
            viewLifecycleOwner
        ) { setCloseLoadingViewState(it) }
    }

    private fun subscribeToCancelViewState() {
        cancelViewModel.cancelViewState.observe(
            viewLifecycleOwner
        ) { setCancelViewState(it) }
    }

    private fun subscribeToCancelErrorViewState() {
        cancelViewModel.errorsViewState.observe(
            viewLifecycleOwner
        ) { setCancelErrorViewState(it) }
    }

    private fun subscribeToCloseViewState() {
        closeViewModel.closeViewState.observe(
            viewLifecycleOwner
        ) { setCloseViewState(it) }
    }

    /**
     * Close errors are shown as a snackbar. Loading flags go to showCloseLoading.
     */
    private fun setCloseLoadingViewState(viewState: LoadingViewState) {
        when (viewState) {
            is LoadingViewState.ShowLoading -> {
                showCloseLoading(viewState.show)
            }
            is LoadingViewState.ShowError -> {
                showError(viewState.message)
            }
        }
    }

    /**
     * Only the success state is handled here. Failures arrive separately through errorsViewState.
     */
    private fun setCancelViewState(viewState: AppointmentCancelViewModel.CancelViewState) {
        when (viewState) {
            is AppointmentCancelViewModel.CancelViewState.SuccessViewState -> {
                displayCancelSuccess()
            }
        }
    }

    /**
     * A non-cancellable appointment gets an explanatory dialog from mainNavigator. Any other error
     * gets the no-internet snackbar. Both cases are logged.
     */
    private fun setCancelErrorViewState(viewState: AppointmentCancelViewModel.CancelViewState) {
        when (viewState) {
            is AppointmentCancelViewModel.CancelViewState.AppointmentNoncancellableViewState -> {
                mainNavigator.showCancelUnavailableDialog(childFragmentManager)
                logger.error("Error cancelling appointment: appointment is noncancellable")
            }
            is AppointmentCancelViewModel.CancelViewState.Error -> {
                displayCancelCommonError()
                logger.error(viewState.error)
            }
        }
    }

    /**
     * This no-internet text is used for every cancel Error state, whatever the cause.
     */
    private fun displayCancelCommonError() {
        snackBarHandler.displaySnackBar(R.string.error_NoInternet_snackbar)
    }

    /**
     * Success shows a snackbar. A failure passes its reason to mainNavigator's dialog.
     */
    private fun setCloseViewState(viewState: AppointmentCloseViewModel.CloseViewState) {
        when (viewState) {
            is AppointmentCloseViewModel.CloseViewState.Success -> {
                displayCloseSuccess()
            }
            is AppointmentCloseViewModel.CloseViewState.Fail -> {
                val failReason = viewState.reason
                mainNavigator.showCloseUnavailableDialog(failReason, childFragmentManager)
            }
        }
    }

    /**
     * Group filter data follows the same recount-and-maybe-blank-search pattern as the other
     * filters.
     */
    private fun setAppointmentGroupFilterViewState(viewState: LoadingDataViewState<List<AppointmentGroupFilterModel>>) {
        when (viewState) {
            is LoadingDataViewState.Data -> {
                updateFilterCounter()
                saveSearchQuery()
            }
        }
    }

    private fun subscribeToNextAppointmentListPageViewState() {
        appointmentListViewModel.getNextAppointmentListPageViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState ->
                setNextAppointmentListPageViewState(
                    viewState
                )
            }
    }

    /**
     * Only a NetworkUnavailableException produces a message. Other page errors and successes
     * change nothing on screen.
     */
    private fun setNextAppointmentListPageViewState(viewState: ConfirmationViewState) {
        when (viewState) {
            is ConfirmationViewState.Success -> {
            }
            is ConfirmationViewState.Error -> {
                if (viewState.error is NetworkUnavailableException) {
                    snackBarHandler.displaySnackBar(R.string.error_NoInternet_snackbar)
                }
            }
        }
    }

    private fun subscribeToNextSearchAppointmentListPageViewState() {
        appointmentListViewModel.getNextSearchAppointmentListPageViewState(LIST_TYPE)
            .observe(
                viewLifecycleOwner
            ) { viewState ->
                setNextSearchAppointmentListPageViewState(
                    viewState
                )
            }
    }

    /**
     * Search pages are handled the same way: only the no-network error is shown.
     */
    private fun setNextSearchAppointmentListPageViewState(viewState: ConfirmationViewState) {
        when (viewState) {
            is ConfirmationViewState.Success -> {
            }
            is ConfirmationViewState.Error -> {
                if (viewState.error is NetworkUnavailableException) {
                    snackBarHandler.displaySnackBar(R.string.error_NoInternet_snackbar)
                }
            }
        }
    }

    /**
     * The dialog offers only the given reason ids. The one the user picks is sent with this
     * appointment id to closeViewModel. The result comes back through setCloseViewState.
     */
    private fun showEnsureCloseDialog(appointmentId: String, closeReasons: List<Int>) {
        CloseAppointmentDialog(closeReasons) { appointmentCloseReasonId: Int ->
            closeViewModel.closeAppointment(appointmentId, appointmentCloseReasonId)
        }.show(childFragmentManager, CloseAppointmentDialog.TAG)
    }

    /**
     * The cancel request is sent only if the user confirms. The result arrives through
     * setCancelViewState or setCancelErrorViewState.
     */
    fun showEnsureCancelDialog(appointmentId: String) {
        CancelAppointmentDialog {
            cancelViewModel.cancelAppointment(appointmentId)
        }.show(childFragmentManager, CancelAppointmentDialog.TAG)
    }

    private fun displayCancelSuccess() {
        snackBarHandler.displaySnackBar(R.string.Appointments_CancelAppointment_SuccessSnackbar_Text)
    }

    private fun displayCloseSuccess() {
        snackBarHandler.displaySnackBar(R.string.Appointments_CloseAppointment_SuccessSnackbar_Text)
    }

    /**
     * Counts eight filter checks. Close reason is not among them. For example, with sorting and
     * dates active, the label becomes the filter title followed by " (2)". With none active, it is
     * the bare title.
     */
    private fun updateFilterCounter() {
        var numberOfFiltersApplied = 0

        if (sortingFilterViewModel.isSortingFilterSelected(LIST_TYPE)) {
            numberOfFiltersApplied++
        }

        if (serviceFilterViewModel.isServiceFilterSelected(LIST_TYPE)) {
            numberOfFiltersApplied++
        }

        if (conversationFilterViewModel.isConversationFilterActive(LIST_TYPE)) {
            numberOfFiltersApplied++
        }

        if (datesFilterViewModel.isDateFilterActive(LIST_TYPE)) {
            numberOfFiltersApplied++
        }

        if (assigneeFilterViewModel.isAssigneeFilterActive(LIST_TYPE)) {
            numberOfFiltersApplied++
        }

        if (stateFilterViewModel.isAppointmentStateFilterActive(LIST_TYPE)) {
            numberOfFiltersApplied++
        }

        if (scheduleFilterViewModel.isScheduleFilterActive(LIST_TYPE)) {
            numberOfFiltersApplied++
        }

        if (groupAppointmentFilterViewModel.isAppointmentGroupFilterActive(LIST_TYPE)) {
            numberOfFiltersApplied++
        }

        val filterString = getString(R.string.Appointments_AppointmentsList_Filter_FilterButton_Title)
        val filterNumberText = if (numberOfFiltersApplied > 0) " ($numberOfFiltersApplied)" else ""
        filtersAppliedNumber = numberOfFiltersApplied

        requireView().findViewById<TextView>(R.id.filters_tv).text = filterString + filterNumberText
    }

    /**
     * Writes only an empty query. This happens when at least one of eight filter checks is active
     * (this set includes close reason but not sorting) and the header reports InvisibleState. For
     * example, an active dates filter with the header invisible clears the stored search. With the
     * header visible, nothing happens.
     */
    private fun saveSearchQuery() {
        if (serviceFilterViewModel.isServiceFilterSelected(LIST_TYPE)
            || assigneeFilterViewModel.isAssigneeFilterActive(LIST_TYPE)
            || datesFilterViewModel.isDateFilterActive(LIST_TYPE)
            || conversationFilterViewModel.isConversationFilterActive(LIST_TYPE)
            || stateFilterViewModel.isAppointmentStateFilterActive(LIST_TYPE)
            || scheduleFilterViewModel.isScheduleFilterActive(LIST_TYPE)
            || closeReasonFilterViewModel.isCloseReasonFilterActive(LIST_TYPE)
            || groupAppointmentFilterViewModel.isAppointmentGroupFilterActive(LIST_TYPE)
        ) {
            if (headerViewModel.getScreenVisibility() is HeaderViewModel.ScreenVisibilityViewState.InvisibleState) {
                appointmentSearchViewModel.saveSearchQuery(LIST_TYPE, "")
            }
        }
    }

    private fun showCloseLoading(show: Boolean) {

    }

    /**
     * Supplies the feature component to the base class.
     */
    override fun initComponent(): EnforcedAppointmentComponent {
        return EnforcedAppointmentComponent.get()
    }

    /**
     * Resets the component that onAttach initialised, so the next attach injects from a new one.
     */
    override fun onDetach() {
        super.onDetach()
        EnforcedAppointmentComponent.resetComponent()
    }

    /**
     * Listener for cards in the upcoming panel. Opening a card offers to switch to the other tab
     * instead of fetching the card here.
     */
    private val upcomingListener = object : AppointmentListAdapter.Listener {
        override fun onOpenCardClicked(appointmentCardModel: AppointmentCardModel) {
            showUnenforcedDetails(appointmentCardModel.id, appointmentCardModel.serviceId)
        }

        // Upcoming appointments can't be closed from this list
        override fun onCloseCardClicked(appointmentCardModel: AppointmentCardModel) {
        }

        // Upcoming appointments can't be cancelled from this list
        override fun onCancelCardClicked(appointmentCardModel: AppointmentCardModel) {
        }
    }

    /**
     * Backing cache for upcomingScheduledReminder. It is null until first access and is set back
     * to null in onDestroyView.
     */
    private var upcomingScheduledReminderInstance: UpcomingScheduledReminderLayoutContainer? = null

    /**
     * Built on the first read after a view exists and cached by the trailing also. A new view
     * therefore gets a new container bound to its own views once onDestroyView has cleared the
     * cache.
     */
    private val upcomingScheduledReminder: UpcomingScheduledReminderLayoutContainer
        get() = upcomingScheduledReminderInstance ?: run {
        // The stub is only present until it has been inflated once
        view?.findViewById<ViewStub>(R.id.scheduled_upcoming_appointments_view_stub)?.inflate()
        // requireNotNull throws if the panel layout is absent from the current view, for example
        // when there is no view.
        val upcomingAppointmentsPanelLayout =
            requireNotNull(view?.findViewById<ConstraintLayout>(R.id.upcoming_scheduled_appointments_layout))
        val upcomingAppointmentsPanelShade =
            requireView().findViewById<View>(R.id.upcoming_appointments_sheet_shade)
        UpcomingScheduledReminderLayoutContainer(
            upcomingAppointmentsPanelLayout,
            upcomingAppointmentsPanelShade,
            upcomingListener
        ).apply {
            // Setup runs once per container, before the cached instance is first returned.
            setupUpcomingAppointmentsBottomPanel()
        }
    }.also { upcomingScheduledReminderInstance = it }

    /**
     * If the user confirms, the shared list type is set to "UNENFORCED" and the appointment id is
     * recorded as pending for the fetching view model. Dismissing the dialog changes nothing.
     */
    private fun showUnenforcedDetails(appointmentId: String, serviceId: Int) {
        val listSwitchTab = "UNENFORCED"

        SwitchTabDialog(listSwitchTab) {
                appointmentListTypeViewModel.setListType(listSwitchTab)
                appointmentFetchingViewModel.setPendingAppointment(appointmentId)
            }.show(childFragmentManager, SwitchTabDialog.TAG)
    }

    /**
     * Takes a string resource id, not text, and routes it through the snackbar guard.
     */
    private fun showError(message: Int) {
        snackBarHandler.displaySnackBar(message)
    }

    /**
     * Hands the list and the loading flag to the adapter attached in setupUI.
     */
    private fun updateData(
        appointmentCardList: List<AppointmentCardModel>,
        isLoading: Boolean
    ) {
        (requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as AppointmentListAdapter)
            .setAppointmentsData(
                appointmentCardList,
                isLoading
            )
    }

    /**
     * Anchored on the root view. A message that arrives while another snackbar is on screen is
     * dropped. The flag is cleared on any kind of dismissal, so the next message can show.
     */
    override fun displaySnackBar(@StringRes messageId: Int) {
        if (!isSnackbarShowing) {
            isSnackbarShowing = true
            Snackbar.make(requireView().findViewById<View>(R.id.root), messageId, Snackbar.LENGTH_SHORT)
                .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        isSnackbarShowing = false
                    }
                })
                .show()
        }
    }

    /**
     * An empty stored query loads the next plain page. Otherwise, the next page of search results
     * for that text is loaded.
     */
    private fun loadNext() {
        val query = appointmentSearchViewModel.getAppointmentSearchModel(LIST_TYPE)
            .query
        if (query.isEmpty()) {
            appointmentListViewModel.loadNextCardList(LIST_TYPE)
        } else {
            appointmentListViewModel
                .loadNextSearchCardList(
                    LIST_TYPE,
                    query
                )
        }
    }

    /**
     * Requests the next page when the last loaded card is reached. For example, 5 visible cards
     * from position 15 of 20 gives 20 >= 20 and loads a page. Starting from position 10 gives 15 <
     * 20 and loads nothing.
     */
    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            val visibleItemCount = layoutManager!!.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val totalCards = appointmentCountViewModel.getAppointmentCount(LIST_TYPE)
            val isLoading = appointmentListViewModel.isLazyLoading
            // Whether this is the last page is judged from the total count for LIST_TYPE held by
            // the count view model.
            val isLastPage =
                appointmentListViewModel.isLastPage(LIST_TYPE, totalCards)
            if (!isLoading && !isLastPage) {
                // findFirstVisibleItemPosition returns -1 when nothing is laid out. The second
                // condition stops an empty list from triggering a load.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0
                ) {
                    // The loading state is shown before the page is requested. Each later
                    // onScrolled call checks isLazyLoading before asking again.
                    appointmentListViewModel.showLazyLoading()
                    loadNext()
                }
            }
        }
    }

    /**
     * Holds the search subscription. It is set in onResume and disposed in onPause.
     */
    private var onSearchEventDisposable: Disposable? = null

    /**
     * switchMap drops a query still waiting for its delay as soon as a newer one arrives.
     * Non-empty typed text therefore takes effect only after 3 seconds without further edits. For
     * example, "ab" and then "abc" typed within 3 seconds emits only "abc". Empty text and the
     * search key pass at once. distinctUntilChanged skips a query equal to the previous one.
     * Observable.delay runs on RxJava's computation scheduler, so results are moved back to the
     * main thread before touching views or view models.
     */
    private fun flowSearchQueryEvent() {
        onSearchEventDisposable = onSearchQueryFlowable
            .switchMap { holder ->
                var publishSubject = Observable.fromCallable { holder }
                // Only typed, non-empty text is delayed.
                if (!holder.isImeAction && holder.query.isNotEmpty()) {
                    publishSubject = publishSubject.delay(SEARCH_DELAY_DURATION_MAX, TimeUnit.SECONDS)
                } else if (!holder.isImeAction && holder.query.isNotEmpty()) {
                    publishSubject = Observable.never()
                }
                return@switchMap publishSubject
            }
            .map { searchHolder -> searchHolder.query }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Empties the stored list before saving the new query, so the reload uses the
                    // new text. Filters are cleared only when moving from no search to a search.
                    // For example, a stored "" with a new "smith" clears the filters, while a
                    // stored "smi" with a new "smith" keeps them.
                    appointmentListViewModel.clearDatabase(LIST_TYPE)
                    val currentSearchQuery = appointmentSearchViewModel
                        .getSearchQuery(LIST_TYPE)
                    if (currentSearchQuery.isEmpty() && it.isNotEmpty()) {
                        appointmentListViewModel.clearFilters(LIST_TYPE)
                    }
                    appointmentSearchViewModel.saveSearchQuery(
                        LIST_TYPE,
                        it
                    )
                },
                { AppointmentListFragment.logger.error("Error at search handling start", it) }
            )
    }

    /**
     * A PublishSubject keeps no values. Text pushed while no subscription is active is lost.
     */
    private val onSearchQueryFlowable: PublishSubject<SearchQueryHolder> =
        PublishSubject.create<SearchQueryHolder>()

    /**
     * In seconds, as flowSearchQueryEvent applies it with TimeUnit.SECONDS.
     */
    private val SEARCH_DELAY_DURATION_MAX = 3L

    /**
     * The scroll listener and the search subscription are active only while the fragment is
     * resumed. onPause undoes both.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .addOnScrollListener(recyclerViewOnScrollListener)
        flowSearchQueryEvent()
    }

    /**
     * Removing the listener and disposing the subscription here keeps the pair balanced, so the
     * next onResume does not add a second of either.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<RecyclerView>(R.id.recycler_view)
            .removeOnScrollListener(recyclerViewOnScrollListener)
        disposeFlowSearchQueryEvent()
    }

    /**
     * Setting the field to null makes a repeated dispose a no-op until onResume subscribes again.
     */
    private fun disposeFlowSearchQueryEvent() {
        onSearchEventDisposable?.dispose()
        onSearchEventDisposable = null
    }

    /**
     * Undoes the per-view setup: it drops the cached panel, stops the minute tick and the upcoming
     * updates, and detaches most view models from the fragment lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The cached panel holds views of the destroyed view. Clearing it makes the next view
        // build a fresh container.
        upcomingScheduledReminderInstance = null
        appointmentListViewModel.stopTickPerMinute()

        datesFilterViewModel.getDatesFilterViewState(LIST_TYPE)
            .removeObservers(this)

        lifecycle.removeObserver(datesFilterViewModel)
        sortingFilterViewModel.getSortingFilterViewState(LIST_TYPE)
            .removeObservers(this)
        sortingFilterViewModel.saveSortingFilterViewState.removeObservers(
            this
        )
        lifecycle.removeObserver(sortingFilterViewModel)
        serviceFilterViewModel.getServiceFilterViewState(LIST_TYPE)
            .removeObservers(this)
        lifecycle.removeObserver(serviceFilterViewModel)
        conversationFilterViewModel.getConversationFilterViewState(LIST_TYPE)
            .removeObservers(this)
        lifecycle.removeObserver(conversationFilterViewModel)
        stateFilterViewModel.getStateFilterViewState(LIST_TYPE)
            .removeObservers(this)
        lifecycle.removeObserver(stateFilterViewModel)
        closeReasonFilterViewModel.getCloseReasonViewState(LIST_TYPE)
            .removeObservers(this)
        lifecycle.removeObserver(closeReasonFilterViewModel)
        assigneeFilterViewModel.getAssigneeFilterViewState(LIST_TYPE)
            .removeObservers(this)
        lifecycle.removeObserver(assigneeFilterViewModel)
        scheduleFilterViewModel.getScheduleFilterViewState(LIST_TYPE)
            .removeObservers(this)
        lifecycle.removeObserver(scheduleFilterViewModel)
        headerViewModel.screenViewStates
            .removeObservers(this)
        lifecycle.removeObserver(headerViewModel)
        // The matching stop call for flowWebSocketUpcomingAppointments in onViewCreated.
        enforcedQueueViewModel.stopWebSocketListening()
        serviceSettingsViewModel.updateServicesViewState.removeObservers(
            this
        )
        lifecycle.removeObserver(serviceSettingsViewModel)
        appointmentListViewModel.getAppointmentViewState(LIST_TYPE)
            .removeObservers(this)
        appointmentListViewModel.clearDBViewState.removeObservers(
            this
        )
        appointmentListViewModel.debouncedClearDBViewState.removeObservers(
            this
        )
        appointmentListViewModel.lazyLoadingViewState.removeObservers(
            this
        )
        appointmentListViewModel.networkViewState.removeObservers(
            this
        )
        appointmentListViewModel.refreshLoadingViewState.removeObservers(
            this
        )
        appointmentListViewModel.getNextAppointmentListPageViewState(LIST_TYPE)
            .removeObservers(this)
        appointmentListViewModel.getNextSearchAppointmentListPageViewState(
            LIST_TYPE
        ).removeObservers(this)
        lifecycle.removeObserver(appointmentListViewModel)
        appointmentSearchViewModel.getSearchViewState(LIST_TYPE)
            .removeObservers(this)
        appointmentSearchViewModel.saveSearchViewState.removeObservers(
            this
        )
        lifecycle.removeObserver(appointmentSearchViewModel)
        enforcedQueueViewModel.upcomingAppointmentsViewState.removeObservers(
            this
        )
        enforcedQueueViewModel.timeTickViewStates.removeObservers(
            this
        )
        lifecycle.removeObserver(enforcedQueueViewModel)
        appointmentCountViewModel.unenforcedAppointmentCountViewState.removeObservers(
            this
        )
        appointmentCountViewModel.enforcedAppointmentCountViewState.removeObservers(
            this
        )
        appointmentCountViewModel.archiveAppointmentCountViewState.removeObservers(
            this
        )
        lifecycle.removeObserver(appointmentCountViewModel)
        totalQueueCountViewModel.unenforcedQueueCountViewState.removeObservers(
            this
        )
        totalQueueCountViewModel.enforcedQueueSizeViewState.removeObservers(
            this
        )
        lifecycle.removeObserver(totalQueueCountViewModel)
    }
}
