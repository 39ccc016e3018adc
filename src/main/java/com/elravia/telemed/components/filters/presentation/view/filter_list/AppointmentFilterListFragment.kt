/*
 * Shows a summary list of appointment filters, one row per filter type, each titled with what is
 * currently applied, and opens the matching detail screen when a row is tapped. A list type string
 * read from the fragment arguments scopes every view model query, subscription and navigation
 * call. On view creation the fragment takes activity-scoped view models, registers several as
 * lifecycle observers, subscribes to each one's view state and starts the service loads. Each
 * handled view state and each onShow call ends in updateData, which rebuilds the whole row list.
 * onDestroyView removes the same subscriptions, keyed by the same list type.
 */
package com.elravia.telemed.components.filters.presentation.view.filter_list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceViewModel
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType.APPOINTMENT_STATE
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType.ASSIGNEE
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType.CLOSE_REASON
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType.DATE
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType.GROUP_APPOINTMENT
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType.LAST_CONVERSATION_STATUS
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType.SCHEDULE
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType.SERVICE
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType.SORT
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.model.AppointmentGroupFilterModel
import com.elravia.telemed.components.filters.presentation.model.AssigneeFilterModel
import com.elravia.telemed.components.filters.presentation.model.CloseReasonFilterModel
import com.elravia.telemed.components.filters.presentation.model.ConversationFilterModel
import com.elravia.telemed.components.filters.presentation.model.FilterDatesModel
import com.elravia.telemed.components.filters.presentation.model.FilterListItemModel
import com.elravia.telemed.components.filters.presentation.model.ScheduleFilterModel
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.components.filters.presentation.model.SortingFilterModel
import com.elravia.telemed.components.filters.presentation.model.StateFilterModel
import com.elravia.telemed.components.filters.presentation.navigator.AppointmentFiltersNavigator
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
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator.AnimationMode
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.LoadingDataViewState
import com.segment.analytics.Analytics
import javax.inject.Inject

/**
 * Gets its Dagger component and the onShow callback from BaseComponentFragment; the fields below
 * are filled by injection in onAttach.
 */
class AppointmentFilterListFragment : BaseComponentFragment<AppointmentFiltersComponent>() {

    /**
     * Used with requireActivity() as the owner, so each view model lives as long as the activity
     * and the same instance comes back every time the view is recreated.
     */
    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory

    @Inject
    lateinit var navigator: AppointmentFiltersNavigator

    @Inject
    lateinit var analytics: Analytics

    /**
     * Kept in a field so the adapter's listener reference stays the same object for the fragment's
     * life.
     */
    private lateinit var onItemClickListener: AppointmentsFilterListAdapter.OnItemClickListener
    private lateinit var filterListAdapter: AppointmentsFilterListAdapter

    private lateinit var headerViewModel: HeaderViewModel
    private lateinit var sortingFilterViewModel: SortingFilterViewModel
    private lateinit var serviceFilterViewModel: ServiceFilterViewModel
    private lateinit var conversationFilterViewModel: ConversationFilterViewModel
    private lateinit var stateFilterViewModel: StateFilterViewModel
    private lateinit var datesFilterViewModel: DatesFilterViewModel
    private lateinit var assigneeFilterViewModel: AssigneeFilterViewModel

    private lateinit var closeReasonFilterViewModel: CloseReasonFilterViewModel
    private lateinit var serviceViewModel: ServiceViewModel
    private lateinit var scheduleFilterViewModel: ScheduleFilterViewModel
    private lateinit var groupAppointmentFilterViewModel: GroupAppointmentFilterViewModel

    /**
     * Set only inside setArguments, so it is ready before onAttach and before any view model call
     * that takes it.
     */
    private lateinit var listType: String

    /**
     * Called from onAttach; the returned component must inject this fragment before onViewCreated
     * reads viewModelFactory.
     */
    override fun initComponent(): AppointmentFiltersComponent {
        return AppointmentFiltersComponent.get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, after super.onAttach, so every @Inject field is set before the view
        // is created.
        initComponent().inject(this)
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Falls back to "UNENFORCED" in two cases: arguments are null, or the bundle has no string
        // under the key. For example, a bundle holding LIST_TYPE_KEY to "x" gives "x"; an empty
        // bundle gives "UNENFORCED".
        listType = arguments?.getString(LIST_TYPE_KEY, "UNENFORCED") ?: "UNENFORCED"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_appointments_filter_list, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Every view model is fetched from the activity's store, so its state survives this
        // fragment's view being destroyed and recreated.
        serviceFilterViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            ServiceFilterViewModel::class.java
        )
        serviceViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            ServiceViewModel::class.java
        )
        closeReasonFilterViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            CloseReasonFilterViewModel::class.java
        )
        headerViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            HeaderViewModel::class.java
        )
        sortingFilterViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            SortingFilterViewModel::class.java
        )
        conversationFilterViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            ConversationFilterViewModel::class.java
        )
        stateFilterViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            StateFilterViewModel::class.java
        )
        datesFilterViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            DatesFilterViewModel::class.java
        )
        assigneeFilterViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            AssigneeFilterViewModel::class.java
        )
        scheduleFilterViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            ScheduleFilterViewModel::class.java
        )
        groupAppointmentFilterViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            GroupAppointmentFilterViewModel::class.java
        )

        headerViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(
            HeaderViewModel::class.java
        )
        // Registered on the fragment's lifecycle, not the view's, so they stay registered across
        // view recreation unless onDestroyView removes them, as it does.
        lifecycle.addObserver(headerViewModel)
        lifecycle.addObserver(sortingFilterViewModel)
        lifecycle.addObserver(serviceFilterViewModel)
        lifecycle.addObserver(conversationFilterViewModel)
        lifecycle.addObserver(stateFilterViewModel)
        lifecycle.addObserver(datesFilterViewModel)
        lifecycle.addObserver(assigneeFilterViewModel)
        lifecycle.addObserver(closeReasonFilterViewModel)
        lifecycle.addObserver(scheduleFilterViewModel)

        // setupUI creates filterListAdapter, which updateData writes to, so it must run before any
        // subscription can deliver a state.
        setupUI()
        subscribeToSortingViewStates()
        subscribeToServiceViewState()
        subscribeToServiceFilterViewState()
        subscribeToConversationViewStates()
        subscribeToAppointmentStatesViewStates()
        subscribeToDateViewStates()
        subscribeToAssignedViewStates()
        subscribeToAppointmentCloseReasonViewStates()
        subscribeToAppointmentSchedulesViewStates()
        subscribeToGroupAppointmentFilterViewState()

        // The loads start only after all subscriptions exist, so their results reach the observers
        // registered above.
        serviceViewModel.getServiceList(listType)
        serviceFilterViewModel.getServiceFilterList(listType)
    }

    /**
     * Runs when this screen becomes visible again; backFromStack marks a return from a detail
     * filter screen.
     */
    override fun onShow(backFromStack: Boolean) {
        if (backFromStack) {
            // Undoes the NO_HIDE_DESCENDANTS flag set in processFiltersRowClick, so accessibility
            // services see the list again, then moves their focus to the sheet title.
            view?.findViewById<View>(R.id.root_view)!!
                .setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            (parentFragment as? AppointmentFiltersBottomSheetFragment)?.view?.findViewById<TextView>(
                R.id.title_tv
            )
                ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        // postValue hands the new header state to the main thread later, so observers do not get
        // it during this call.
        headerViewModel.screenViewStates.postValue(HeaderViewModel.ScreenViewState.ListFilterViewState())
        // Called with no arguments, so every section is read from the view models' current values
        // and no single view state needs to arrive first.
        updateData()
    }

    /**
     * Builds the click listener and adapter and attaches both to the RecyclerView; the view must
     * already exist because of the !! on view.
     */
    private fun setupUI() {
        onItemClickListener = object : AppointmentsFilterListAdapter.OnItemClickListener {
            override fun onItemClick(filter: FilterListItemModel) {
                processFiltersRowClick(filter)
            }
        }
        filterListAdapter = AppointmentsFilterListAdapter()
        filterListAdapter.listener = onItemClickListener

        // itemAnimator is null, so rows swap in place without change animations when updateData
        // submits a rebuilt list.
        view!!.findViewById<RecyclerView>(R.id.filters_rv).run {
            adapter = filterListAdapter
            itemAnimator = null
            setDividerItemDecoration(R.drawable.appointment_filters_row_divider)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Hides the list from accessibility services, focuses the sheet title, then opens the detail
     * screen that matches the row type.
     */
    private fun processFiltersRowClick(filter: FilterListItemModel) {
        // Hide the list from accessibility services while the selected filter screen is shown
        view?.findViewById<View>(R.id.root_view)!!
            .setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        (parentFragment as? AppointmentFiltersBottomSheetFragment)?.view?.findViewById<TextView>(
            R.id.title_tv
        )
            ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        // Any type not listed falls to the empty else branch, and the tap then only changes
        // accessibility state.
        when (filter.type) {
            SORT -> {
                // Each detail screen gets the same listType and a horizontal animation, so it
                // reads and writes filters in the same scope as this list.
                navigator.showSortingFilerFragment(animationMode = AnimationMode.HORIZONTAL, listType = listType)
            }
            SERVICE -> {
                navigator.showServiceFilterFragment(animationMode = AnimationMode.HORIZONTAL, listType = listType)
            }
            DATE -> {
                navigator.showDatesFilterFragment(animationMode = AnimationMode.HORIZONTAL, listType = listType)
            }
            LAST_CONVERSATION_STATUS -> {
                navigator.showLastConversationStatusFilterFragment(
                    animationMode = AnimationMode.HORIZONTAL,
                    listType = listType
                )
            }
            ASSIGNEE -> {
                navigator.showAssignmentScopeFilterFragment(animationMode = AnimationMode.HORIZONTAL, listType = listType)
            }
            APPOINTMENT_STATE -> {
                navigator.showAppointmentStateFilterFragment(animationMode = AnimationMode.HORIZONTAL, listType = listType)
            }
            CLOSE_REASON -> {
                navigator.showAppointmentCloseReasonFilterFragment(
                    animationMode = AnimationMode.HORIZONTAL,
                    listType = listType
                )
            }
            SCHEDULE -> {
                navigator.showScheduleFilterFragment(animationMode = AnimationMode.HORIZONTAL, listType = listType)
            }
            GROUP_APPOINTMENT -> {
                navigator.showGroupAppointmentFilterFragment(animationMode = AnimationMode.HORIZONTAL, listType = listType)
            }
            else -> {
            }
        }
    }

    /**
     * The fragment is the observer's owner, so the observer would outlive the view; onDestroyView
     * removes it so the next onViewCreated does not add a second one.
     */
    private fun subscribeToSortingViewStates() {
        sortingFilterViewModel.getSortingFilterViewState(listType)
            .observe(this) { sortingFilterViewState ->
                setSortingFilterViewState(sortingFilterViewState)
            }
    }

    /**
     * Feeds loaded services into the service row title, together with the service filters from the
     * next subscription.
     */
    private fun subscribeToServiceViewState() {
        serviceViewModel.getServiceViewState(listType)
            .observe(this) { viewState ->
                setServiceViewState(viewState)
            }
    }

    private fun subscribeToServiceFilterViewState() {
        serviceFilterViewModel.getServiceFilterViewState(listType)
            .observe(this) { viewState ->
                setServiceFilterViewState(viewState)
            }
    }

    private fun subscribeToConversationViewStates() {
        conversationFilterViewModel.getConversationFilterViewState(listType)
            .observe(this) { viewState ->
                setConversationFilterViewState(viewState)
            }
    }

    private fun subscribeToAppointmentStatesViewStates() {
        stateFilterViewModel.getStateFilterViewState(listType)
            .observe(this) { viewState ->
                setAppointmentStateFilterViewState(viewState)
            }
    }

    private fun subscribeToAppointmentSchedulesViewStates() {
        scheduleFilterViewModel.getScheduleFilterViewState(listType)
            .observe(this) { viewState ->
                setAppointmentScheduleFilterViewState(viewState)
            }
    }

    private fun subscribeToDateViewStates() {
        datesFilterViewModel.getDatesFilterViewState(listType)
            .observe(this) { viewState ->
                setDatesFilterViewState(viewState)
            }
    }

    private fun subscribeToAssignedViewStates() {
        assigneeFilterViewModel.getAssigneeFilterViewState(listType)
            .observe(this) { viewState ->
                setAssignedFilterViewState(viewState)
            }
    }

    private fun subscribeToAppointmentCloseReasonViewStates() {
        closeReasonFilterViewModel.getCloseReasonViewState(listType)
            .observe(this) { viewState ->
                setAppointmentCloseReasonFilterViewState(viewState)
            }
    }

    private fun subscribeToGroupAppointmentFilterViewState() {
        groupAppointmentFilterViewModel.getAppointmentGroupFilterViewState(listType)
            .observe(this) { viewState ->
                setGroupAppointmentFilterViewState(viewState)
            }
    }

    /**
     * Only SortingFilterState is handled; any other subtype matches no branch and leaves the list
     * as it was.
     */
    private fun setSortingFilterViewState(sortingFilterViewState: SortingFilterViewModel.SortingFilterViewState) {
        when (sortingFilterViewState) {
            is SortingFilterViewModel.SortingFilterViewState.SortingFilterState -> {
                updateData(sortingItems = sortingFilterViewState.sortingFilterModelList)
            }
        }
    }

    /**
     * Each setter passes only its own piece to updateData; the other sections come from
     * updateData's default arguments.
     */
    private fun setServiceFilterViewState(viewState: ServiceFilterViewModel.ServiceFilterViewState) {
        when (viewState) {
            is ServiceFilterViewModel.ServiceFilterViewState.Data -> {
                updateData(serviceFilters = viewState.serviceFilters)
            }
        }
    }

    /**
     * Only the Data state triggers a rebuild; any other service state leaves the list as it was.
     */
    private fun setServiceViewState(viewState: ServiceViewModel.ServiceViewState) {
        when (viewState) {
            is ServiceViewModel.ServiceViewState.Data -> {
                updateData(serviceItems = viewState.items)
            }
        }
    }

    private fun setConversationFilterViewState(
        viewState: ConversationFilterViewModel.ConversationFilterViewState
    ) {
        when (viewState) {
            is ConversationFilterViewModel.ConversationFilterViewState.ConversationFilterLoadedViewState -> {
                updateData(conversations = viewState.items)
            }
        }
    }

    /**
     * The dates row is always present, so this update only changes that row's title.
     */
    private fun setDatesFilterViewState(datesFilterViewState: DatesFilterViewModel.DatesFilterViewState) {
        when (datesFilterViewState) {
            is DatesFilterViewModel.DatesFilterViewState.StateFilter -> {
                updateData(datesItem = datesFilterViewState.dates)
            }
        }
    }

    private fun setAppointmentStateFilterViewState(viewState: StateFilterViewModel.StateFilterViewState) {
        when (viewState) {
            is StateFilterViewModel.StateFilterViewState.StateFilterLoadedViewState -> {
                updateData(states = viewState.items)
            }
        }
    }

    private fun setAssignedFilterViewState(assigneeFilterViewState: AssigneeFilterViewModel.AssigneeFilterViewState) {
        when (assigneeFilterViewState) {
            is AssigneeFilterViewModel.AssigneeFilterViewState.AssigneeFilterState -> {
                updateData(assignedItems = assigneeFilterViewState.filterModelList)
            }
        }
    }

    private fun setAppointmentCloseReasonFilterViewState(viewState: CloseReasonFilterViewModel.CloseReasonFilterViewState) {
        when (viewState) {
            is CloseReasonFilterViewModel.CloseReasonFilterViewState.CloseReasonFilterLoadedViewState -> {
                updateData(closeReasons = viewState.items)
            }
        }
    }

    private fun setAppointmentScheduleFilterViewState(viewState: ScheduleFilterViewModel.ScheduleFilterViewState) {
        when (viewState) {
            is ScheduleFilterViewModel.ScheduleFilterViewState.ScheduleFilterLoadedViewState -> {
                updateData(schedules = viewState.items)
            }
        }
    }

    /**
     * Uses the shared LoadingDataViewState type; only Data is handled, and null data becomes an
     * empty list.
     */
    private fun setGroupAppointmentFilterViewState(viewState: LoadingDataViewState<List<AppointmentGroupFilterModel>>) {
        when (viewState) {
            is LoadingDataViewState.Data -> {
                // An empty list, including one from null data, makes updateData leave out the
                // group appointment row.
                updateData(groupAppointments = viewState.data ?: emptyList())
            }
        }
    }

    /**
     * Default arguments are evaluated on each call and only for the arguments left out, so a call
     * that passes one list pulls the other nine from the view models. For example,
     * setServiceViewState passes serviceItems, and sorting, dates, conversations and the rest are
     * read fresh from the view models with listType.
     */
    private fun updateData(
        sortingItems: List<SortingFilterModel> = sortingFilterViewModel.getSortingFilterListItems(
            listType = listType
        ),
        serviceFilters: List<ServiceFilterModel> = serviceFilterViewModel.getServiceFilterListItems(
            listType = listType
        ),
        serviceItems: List<ServiceModel> = serviceViewModel.getServiceItems(listType = listType),
        datesItem: FilterDatesModel = datesFilterViewModel.getDatesFilterItems(listType = listType),
        conversations: List<ConversationFilterModel> = conversationFilterViewModel.getConversationFilterListItems(
            listType = listType
        ),
        assignedItems: List<AssigneeFilterModel> = assigneeFilterViewModel.getAssigneeFilterListItems(
            listType = listType
        ),
        states: List<StateFilterModel> = stateFilterViewModel.getAppointmentStateFilterListItems(
            listType = listType
        ),
        closeReasons: List<CloseReasonFilterModel> = closeReasonFilterViewModel.getCloseReasonFilterItems(
            listType = listType
        ),
        schedules: List<ScheduleFilterModel> = scheduleFilterViewModel.getScheduleFilterListItems(
            listType = listType
        ),
        groupAppointments: List<AppointmentGroupFilterModel> = groupAppointmentFilterViewModel.getAppointmentGroupFilterModels(
            listType = listType
        )
    ) {
        // A new list is built on every call; no row from the previous list is reused.
        val items = mutableListOf<FilterListItemModel>()

        // Row order is fixed: sort, service, date, conversation, assignee, state, close reason,
        // schedule, group appointment. Sort and the rows after date appear only when their list is
        // not empty.
        if (sortingItems.isNotEmpty()) {
            items.add(
                FilterListItemModel(
                    type = SORT,
                    title = buildAppliedSortingString(requireContext(), sortingItems)
                )
            )
        }

        // The service title is built from both the applied service filters and the loaded
        // services, so it changes when either one updates.
        val servicesTitle: String =
            buildAppliedServicesString(requireContext(), serviceFilters, serviceItems)
        // The service row is always added, even when both service lists are empty.
        items.add(
            FilterListItemModel(
                type = SERVICE,
                title = servicesTitle
            )
        )

        // The date row is always added, so with every optional list empty the result has exactly
        // two rows: SERVICE then DATE.
        items.add(
            FilterListItemModel(
                title = buildAppliedDatesString(requireContext(), datesItem),
                type = DATE
            )
        )

        // Each optional row is left out when its list is empty, so a section with no options never
        // shows a row that could open it.
        if (conversations.isNotEmpty()) {
            items.add(
                FilterListItemModel(
                    title = buildAppliedConversationString(requireContext(), conversations),
                    type = LAST_CONVERSATION_STATUS
                )
            )
        }
        if (assignedItems.isNotEmpty()) {
            items.add(
                FilterListItemModel(
                    title = buildAppliedAssignedString(requireContext(), assignedItems),
                    type = ASSIGNEE
                )
            )
        }
        if (states.isNotEmpty()) {
            items.add(
                FilterListItemModel(
                    title = buildAppliedAppointmentStateString(requireContext(), states),
                    type = APPOINTMENT_STATE
                )
            )
        }
        if (closeReasons.isNotEmpty()) {
            items.add(
                FilterListItemModel(
                    title = buildAppliedAppointmentCloseReasonString(requireContext(), closeReasons),
                    type = CLOSE_REASON
                )
            )
        }

        if (schedules.isNotEmpty()) {
            items.add(
                FilterListItemModel(
                    title = buildScheduleString(requireContext(), schedules),
                    type = SCHEDULE
                )
            )
        }

        // Group appointments reach this point as a non-null list, because the setter turns null
        // data into an empty list.
        if (groupAppointments.isNotEmpty()) {
            items.add(
                FilterListItemModel(
                    title = buildGroupAppointmentFilterString(requireContext(), groupAppointments),
                    type = GROUP_APPOINTMENT
                )
            )
        }

        // Replaces the adapter's list with the rebuilt one; this is the only place the list
        // contents change.
        filterListAdapter.submitList(items)
    }

    /**
     * Removes the observers and lifecycle registrations made in onViewCreated. This relies on each
     * getter returning the same LiveData instance for the same listType.
     */
    override fun onDestroyView() {
        // Removes every observer this fragment owns on the header state, along with its lifecycle
        // registration.
        headerViewModel.screenViewStates.removeObservers(this)
        lifecycle.removeObserver(headerViewModel)

        serviceFilterViewModel.getServiceFilterViewState(listType)
            .removeObservers(this)
        lifecycle.removeObserver(serviceFilterViewModel)

        serviceViewModel.getServiceViewState(listType)
            .removeObservers(this)

        sortingFilterViewModel.getSortingFilterViewState(listType)
            .removeObservers(this)
        lifecycle.removeObserver(sortingFilterViewModel)

        stateFilterViewModel.getStateFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(stateFilterViewModel)

        conversationFilterViewModel.getConversationFilterViewState(listType)
            .removeObservers(this)
        lifecycle.removeObserver(conversationFilterViewModel)

        assigneeFilterViewModel.getAssigneeFilterViewState(listType)
            .removeObservers(this)
        lifecycle.removeObserver(assigneeFilterViewModel)

        datesFilterViewModel.getDatesFilterViewState(listType).removeObservers(this)
        lifecycle.removeObserver(datesFilterViewModel)

        closeReasonFilterViewModel.getCloseReasonViewState(listType)
            .removeObservers(this)
        lifecycle.removeObserver(closeReasonFilterViewModel)

        scheduleFilterViewModel.getScheduleFilterViewState(listType)
            .removeObservers(this)
        lifecycle.removeObserver(scheduleFilterViewModel)

        groupAppointmentFilterViewModel.getAppointmentGroupFilterViewState(listType)
            .removeObservers(this)

        // super runs last, after every removal that still reads the view model fields.
        super.onDestroyView()
    }

    /**
     * newInstance is the entry point that puts the list type into the arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            listType: String
        ) = AppointmentFilterListFragment().apply {
            // Assigning arguments calls the overridden setArguments, which sets listType at once.
            arguments = bundleOf(
                LIST_TYPE_KEY to listType
            )
        }

        /**
         * The fully qualified class name, available as a stable identifier for this fragment.
         */
        val TAG = AppointmentFilterListFragment::class.java.name
        /**
         * The key is shared by newInstance, which writes it, and setArguments, which reads it.
         */
        const val LIST_TYPE_KEY = "list_type_key"
    }
}
