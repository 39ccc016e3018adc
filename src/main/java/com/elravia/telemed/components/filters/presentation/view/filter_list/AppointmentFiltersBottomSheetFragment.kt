/*
 * Shows the appointment filter screens for one list type inside a fully expanded bottom sheet,
 * with a header (title, back, done and clear-all buttons) above a container of fixed height.
 * onAttach injects dependencies and fetches every filter view model from the host activity.
 * onViewCreated then registers them as lifecycle observers, opens the filter list in the container
 * and subscribes to their view states. Each view-state change sets the toolbar or recomputes
 * whether clear-all is shown. Done, back and cancel all write the filters through saveAllFilters,
 * and onDestroyView removes the observers added for the view.
 */
package com.elravia.telemed.components.filters.presentation.view.filter_list

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchVMFactory
import com.elravia.telemed.components.appointment_search.presentation.view_model.AppointmentSearchViewModel
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.extension.isAnyDateSet
import com.elravia.telemed.components.filters.presentation.navigator.AppointmentFiltersNavigator
import com.elravia.telemed.components.filters.presentation.view.filters.extension.getResetData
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.segment.analytics.Analytics
import kotlinx.android.synthetic.main.fragment_appointments_filters_header.*
import javax.inject.Inject

class AppointmentFiltersBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Filled by component.inject in onAttach; any read of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var filterViewModelFactory: FilterViewModelFactory

    @Inject
    lateinit var appointmentSearchVMFactory: AppointmentSearchVMFactory

    @Inject
    lateinit var navigator: AppointmentFiltersNavigator

    @Inject
    lateinit var analytics: Analytics

    /**
     * Assigned in onAttach from activity-scoped providers, so each instance outlives this dialog
     * and is shared with anything else that asks the same activity for that class.
     */
    private lateinit var headerViewModel: HeaderViewModel

    private lateinit var serviceFilterViewModel: ServiceFilterViewModel

    private lateinit var sortingFilterViewModel: SortingFilterViewModel

    private lateinit var conversationFilterViewModel: ConversationFilterViewModel

    private lateinit var stateFilterViewModel: StateFilterViewModel

    private lateinit var closeReasonFilterViewModel: CloseReasonFilterViewModel

    private lateinit var datesFilterViewModel: DatesFilterViewModel

    private lateinit var assigneeFilterViewModel: AssigneeFilterViewModel

    private lateinit var scheduleFilterViewModel: ScheduleFilterViewModel

    private lateinit var groupAppointmentFilterViewModel: GroupAppointmentFilterViewModel

    private lateinit var appointmentSearchViewModel: AppointmentSearchViewModel

    /**
     * Evaluated on first use and then cached. Bundle.getString returns the default when the key is
     * missing or mapped to null, and the elvis covers a fragment created without arguments.
     */
    private val listType: String by lazy {
        arguments?.getString(LIST_TYPE_ARG_KEY, "UNENFORCED") ?: "UNENFORCED"
    }

    private val component: AppointmentFiltersComponent
        get() = AppointmentFiltersComponent.get()

    /**
     * inject must come first because the two factories used below are injected fields. The same
     * activity instance is used for every lookup, so repeated openings of the sheet get the same
     * view models while the activity lives.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        component.inject(this)
        activity!!.let {
            headerViewModel = ViewModelProviders.of(it, filterViewModelFactory).get(HeaderViewModel::class.java)
            serviceFilterViewModel = ViewModelProviders.of(it, filterViewModelFactory).get(ServiceFilterViewModel::class.java)
            closeReasonFilterViewModel = ViewModelProviders.of(it, filterViewModelFactory).get(CloseReasonFilterViewModel::class.java)
            sortingFilterViewModel = ViewModelProviders.of(it, filterViewModelFactory).get(SortingFilterViewModel::class.java)
            conversationFilterViewModel = ViewModelProviders.of(it, filterViewModelFactory).get(ConversationFilterViewModel::class.java)
            stateFilterViewModel = ViewModelProviders.of(it, filterViewModelFactory).get(StateFilterViewModel::class.java)
            datesFilterViewModel = ViewModelProviders.of(it, filterViewModelFactory).get(DatesFilterViewModel::class.java)
            assigneeFilterViewModel = ViewModelProviders.of(it, filterViewModelFactory).get(AssigneeFilterViewModel::class.java)
            scheduleFilterViewModel = ViewModelProviders.of(it, filterViewModelFactory).get(ScheduleFilterViewModel::class.java)
            groupAppointmentFilterViewModel =
                ViewModelProviders.of(requireActivity(), filterViewModelFactory).get(GroupAppointmentFilterViewModel::class.java)
            appointmentSearchViewModel =
                ViewModelProviders.of(requireActivity(), appointmentSearchVMFactory).get(AppointmentSearchViewModel::class.java)
        }
    }

    /**
     * Once the dialog is shown, the show listener forces the sheet's behavior to STATE_EXPANDED so
     * the whole header and list are visible at once instead of a peeked part.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            if (dialogInterface is BottomSheetDialog) {
                // design_bottom_sheet is the Material library's container view that wraps this
                // fragment's content; BottomSheetBehavior is read from it.
                val dialogView = dialogInterface.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                BottomSheetBehavior.from<FrameLayout>(dialogView).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * The inflated layout is passed through adjustHeight before it is returned, so the container
     * already has its fixed height when the first child fragment is added to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_appointments_filters_header, container, false)
            .adjustHeight()
    }

    /**
     * The receiver is nullable, so a null view is returned unchanged; a view without
     * R.id.container is also returned untouched. Otherwise the container's height is overwritten
     * with the computed filter list height.
     */
    private fun View?.adjustHeight(): View? {
        this?.context?.let { context ->
            this.findViewById<FrameLayout>(R.id.container)?.let { container ->
                container.layoutParams = container.layoutParams.apply {
                    height = getFilterListHeight(context)
                }
            }
        }
        return this
    }

    /** @param context the context in order to obtain resources
     * @return the height of [getFilterListItemSize] rows including their dividers
     * */
    private fun getFilterListHeight(context: Context) =
        (getFilterItemHeightPx(context) + getFilterItemDividerHeightPx(context)) * getFilterListItemSize()

    /**
     * Row height in whole pixels. With a hypothetical 48px row and 1px divider, the list height
     * becomes (48 + 1) * 6 = 294px.
     */
    private fun getFilterItemHeightPx(context: Context) =
        getDimension(context, R.dimen.filter_list_row_height)

    private fun getFilterItemDividerHeightPx(context: Context) =
        getDimension(context, R.dimen.filter_list_row_divider_height)

    /**
     * getDimensionPixelSize converts the dimension to an integer pixel size for the current
     * display density.
     */
    private fun getDimension(context: Context, dimenResId: Int) =
        context.resources.getDimensionPixelSize(dimenResId)

    /**
     * The view models become lifecycle observers before the subscriptions start. VisibleState is
     * posted only after the screen-state observer exists, and clear-all is computed once directly
     * in case no LiveData has a value yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycle.addObserver(headerViewModel)
        lifecycle.addObserver(serviceFilterViewModel)
        lifecycle.addObserver(sortingFilterViewModel)
        lifecycle.addObserver(conversationFilterViewModel)
        lifecycle.addObserver(stateFilterViewModel)
        lifecycle.addObserver(closeReasonFilterViewModel)
        lifecycle.addObserver(datesFilterViewModel)
        lifecycle.addObserver(assigneeFilterViewModel)
        lifecycle.addObserver(scheduleFilterViewModel)
        lifecycle.addObserver(appointmentSearchViewModel)

        setupUI()
        subscribeToScreenViewStates()
        subscribeToServiceViewStates()
        subscribeToSortingViewStates()
        subscribeToConversationViewStates()
        subscribeToAppointmentStateViewStates()
        subscribeToAppointmentCloseReasonViewStates()
        subscribeToDatesViewStates()
        subscribeToAssignedViewStates()
        subscribeToScheduleViewStates()
        subscribeToAppointmentGroupFilterViewState()

        // Tells the shared header view model that the filter screen is on display; done and cancel
        // post InvisibleState.
        headerViewModel.postScreenVisibilityViewStates(HeaderViewModel.ScreenVisibilityViewState.VisibleState())

        // Sets the initial clear-all visibility from whatever filter states are already held.
        updateClearAllButtonVisibility()

        setupAccessibility()
    }

    /**
     * setupNavigator must run before displayFilterList, because the navigator needs its fragment
     * manager and container id before it can add the first screen.
     */
    private fun setupUI() {
        setupNavigator()

        displayFilterList()

        handleDoneButtonClicks()

        handleClearAllButtonClicks()

        handleBackButtonClicks()
    }

    private fun setupAccessibility() {
        // Marks the title as an accessibility heading, so screen readers can jump to it.
        ViewCompat.setAccessibilityHeading(title_tv, true)
    }

    private fun setupNavigator() {
        // Child fragments are added to R.id.container through this dialog's own child fragment
        // manager, so they are removed together with the dialog.
        navigator.init(childFragmentManager, R.id.container)
    }

    /**
     * The top screen's onDonePressed runs before saveAllFilters, so anything it writes to the
     * shared view models is in place when they are saved. Then the dialog is dismissed. dismiss()
     * does not trigger onCancel, so the save here is not repeated.
     */
    private fun handleDoneButtonClicks() {
        done_btn.setOnClickListener {
            headerViewModel.postScreenVisibilityViewStates(HeaderViewModel.ScreenVisibilityViewState.InvisibleState())
            (navigator.getTopFragment() as? OnDonePressedListener)?.onDonePressed()
            saveAllFilters()
            dismiss()
        }
    }

    private fun handleClearAllButtonClicks() {
        // Clears every filter for this list type but neither saves through saveAllFilters nor
        // closes the sheet. The service filter is cleared by saving a reset copy of its current
        // items; the others use their own reset methods.
        clear_all_btn.setOnClickListener {
            (navigator.getTopFragment() as? OnDonePressedListener)?.onClearAllPressed()
            serviceFilterViewModel.saveServiceFilterList(
                listType,
                getResetData(serviceFilterViewModel.getServiceFilterListItems(listType))
            )
            conversationFilterViewModel.resetConversationFilterList(listType)
            stateFilterViewModel.resetStateFilterList(listType)
            closeReasonFilterViewModel.resetCloseReasonFilter(listType)
            sortingFilterViewModel.resetSortingFilterList(listType)
            datesFilterViewModel.resetDatesFilter(listType)
            assigneeFilterViewModel.resetAssigneeFilterList(listType)
            scheduleFilterViewModel.resetScheduleFilterList(listType)
            groupAppointmentFilterViewModel.resetAppointmentGroupFilterList(listType)
        }
    }

    private fun handleBackButtonClicks() {
        // Filters are saved before the navigator handles the back step, so leaving a single-filter
        // screen keeps its selection.
        back_btn.setOnClickListener {
            saveAllFilters()
            navigator.onHandleBackPressed()
        }
    }

    /**
     * Screen-state changes switch the toolbar and also recompute clear-all, because the button is
     * only allowed on the list screen.
     */
    private fun subscribeToScreenViewStates() {
        headerViewModel.screenViewStates.observe(this) {
            setScreenViewState(it)
            updateClearAllButtonVisibility()
        }
    }

    /**
     * The emitted value is ignored; any change makes updateClearAllButtonVisibility re-read every
     * filter's current state. The same pattern is used by each subscription below.
     */
    private fun subscribeToServiceViewStates() {
        serviceFilterViewModel.getServiceFilterViewState(listType).observe(this) {
            updateClearAllButtonVisibility()
        }
    }

    private fun subscribeToSortingViewStates() {
        sortingFilterViewModel.getSortingFilterViewState(listType).observe(this) {
            updateClearAllButtonVisibility()
        }
    }

    private fun subscribeToConversationViewStates() {
        conversationFilterViewModel.getConversationFilterViewState(listType).observe(this) {
            updateClearAllButtonVisibility()
        }
    }

    private fun subscribeToAppointmentStateViewStates() {
        stateFilterViewModel.getStateFilterViewState(listType).observe(this) {
            updateClearAllButtonVisibility()
        }
    }

    private fun subscribeToAppointmentCloseReasonViewStates() {
        closeReasonFilterViewModel.getCloseReasonViewState(listType).observe(this) {
            updateClearAllButtonVisibility()
        }
    }

    private fun subscribeToDatesViewStates() {
        datesFilterViewModel.getDatesFilterViewState(listType).observe(this) {
            updateClearAllButtonVisibility()
        }
    }

    private fun subscribeToAssignedViewStates() {
        assigneeFilterViewModel.getAssigneeFilterViewState(listType).observe(this) {
            updateClearAllButtonVisibility()
        }
    }

    private fun subscribeToScheduleViewStates() {
        scheduleFilterViewModel.getScheduleFilterViewState(listType).observe(this) {
            updateClearAllButtonVisibility()
        }
    }

    private fun subscribeToAppointmentGroupFilterViewState() {
        groupAppointmentFilterViewModel.getAppointmentGroupFilterViewState(listType).observe(this) {
            updateClearAllButtonVisibility()
        }
    }

    /**
     * The when is used as a statement; a ScreenViewState subtype other than these two changes
     * nothing here.
     */
    private fun setScreenViewState(viewState: HeaderViewModel.ScreenViewState) {
        when (viewState) {
            is HeaderViewModel.ScreenViewState.ListFilterViewState -> showToolbarForList()
            is HeaderViewModel.ScreenViewState.SingleFilterViewState -> showToolbarForSingleFilter(viewState.type)
        }
    }

    /**
     * Reads the current value of every filter's LiveData. A null value or a state that is not the
     * loaded/data subtype fails the is check and counts as unfiltered. Example: one selected
     * service while a single filter is open gives GONE; once the screen returns to
     * ListFilterViewState, the same selection gives VISIBLE.
     */
    private fun updateClearAllButtonVisibility() {
        val isServiceFiltered = with(serviceFilterViewModel.getServiceFilterViewState(listType).value) {
            this is ServiceFilterViewModel.ServiceFilterViewState.Data && this.serviceFilters.any { it.isSelected }
        }
        val isConversationFiltered =
            with(conversationFilterViewModel.getConversationFilterViewState(listType).value) {
                this is ConversationFilterViewModel.ConversationFilterViewState.ConversationFilterLoadedViewState && this.items.any { it.selected }
            }
        val isStateFiltered = with(stateFilterViewModel.getStateFilterViewState(listType).value) {
            this is StateFilterViewModel.StateFilterViewState.StateFilterLoadedViewState && this.items.any { it.selected }
        }
        val isCloseReasonFiltered =
            with(closeReasonFilterViewModel.getCloseReasonViewState(listType).value) {
                this is CloseReasonFilterViewModel.CloseReasonFilterViewState.CloseReasonFilterLoadedViewState && this.items.any { it.selected }
            }
        val isDatesFiltered =
            with(datesFilterViewModel.getDatesFilterViewState(listType).value) {
                // Dates count as filtered through isAnyDateSet rather than a selected flag.
                this is DatesFilterViewModel.DatesFilterViewState.StateFilter && this.dates.isAnyDateSet()
            }
        val isAssigneeFiltered =
            with(assigneeFilterViewModel.getAssigneeFilterViewState(listType).value) {
                this is AssigneeFilterViewModel.AssigneeFilterViewState.AssigneeFilterState && this.filterModelList.any { it.isSelected }
            }

        val isScheduleFiltered =
            with(scheduleFilterViewModel.getScheduleFilterViewState(listType).value) {
                this is ScheduleFilterViewModel.ScheduleFilterViewState.ScheduleFilterLoadedViewState && this.items.any { it.selected }
            }

        // The group filter is read from its models directly, not from a LiveData value, so it does
        // not depend on a view state having been emitted.
        val isGroupAppointmentFiltered =
            groupAppointmentFilterViewModel.getAppointmentGroupFilterModels(listType).any { it.isSelected }

        val isListFilterViewStateSelected =
            headerViewModel.screenViewStates.value is HeaderViewModel.ScreenViewState.ListFilterViewState
        val isAnyFilterSelected =
            isServiceFiltered ||
            isConversationFiltered ||
            isDatesFiltered ||
            isAssigneeFiltered ||
            isStateFiltered ||
            isCloseReasonFiltered ||
            isScheduleFiltered ||
            isGroupAppointmentFiltered

        // GONE is used rather than INVISIBLE, so the button leaves no space in the header when
        // hidden.
        clear_all_btn.visibility = if (isAnyFilterSelected && isListFilterViewStateSelected) View.VISIBLE else View.GONE
    }

    /**
     * The list screen has no back target, so the back button is hidden and the general filters
     * title is shown.
     */
    private fun showToolbarForList() {
        showBackButton(false)
        title_tv.text = getString(R.string.General_Filters)
    }

    /**
     * The when is an expression over the enum, so it must cover every AppointmentFilterType;
     * adding a value to the enum stops compilation here until it gets a title.
     */
    private fun showToolbarForSingleFilter(filterType: AppointmentFilterType) {
        showBackButton(true)
        title_tv.text = when (filterType) {
            AppointmentFilterType.SORT -> {
                // The sort tooltip string is formatted with two empty arguments and trimmed, which
                // removes the whitespace left where those arguments would go.
                getString(R.string.Appointments_AppointmentsList_SortButton_Tooltip_Sorted, EMPTY_STRING, EMPTY_STRING).trim()
            }
            AppointmentFilterType.SERVICE -> {
                getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_Service_Title)
            }
            AppointmentFilterType.APPOINTMENT_STATE -> {
                getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_AppointmentStatus_Title)
            }
            AppointmentFilterType.CLOSE_REASON -> {
                getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_CloseReason_Title)
            }
            AppointmentFilterType.LAST_CONVERSATION_STATUS -> {
                getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_LastConversationStatus_Title)
            }
            AppointmentFilterType.DATE -> {
                getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_Date_Title)
            }
            AppointmentFilterType.ASSIGNEE -> {
                getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_Assignee_Title)
            }
            AppointmentFilterType.SCHEDULE -> {
                getString(R.string.Appointments_Filters_Schedule_Title)
            }
            AppointmentFilterType.GROUP_APPOINTMENT -> {
                getString(R.string.Appointments_AppointmentsList_Filter_FilterOption_GroupOfAppointments_Title)
            }
        }
    }

    /**
     * INVISIBLE keeps the back button's space in the layout. The title's start margin is widened
     * when the button shows. getDimension returns a float, and toInt truncates it.
     */
    private fun showBackButton(show: Boolean) {
        back_btn.visibility = if (show) View.VISIBLE else View.INVISIBLE
        val startMargin = (if (show) resources.getDimension(R.dimen.filters_header_title_start_margin_wide) else
            resources.getDimension(R.dimen.filters_header_title_start_margin)).toInt()
        val constraintSet = ConstraintSet()
        // The current constraints are cloned, changed only in the title's start margin and applied
        // back, so every other constraint of the root layout stays as it is.
        constraintSet.clone(root_constraint_layout)
        constraintSet.setMargin(R.id.title_tv, ConstraintSet.START, startMargin)
        constraintSet.applyTo(root_constraint_layout)
    }

    private fun displayFilterList() {
        // Opens the filter list as the first screen in the container for this list type.
        navigator.showAppointmentFilterListFragment(null, listType)
    }

    /**
     * Runs when the dialog is cancelled, for example by system back or an outside touch, not on
     * dismiss(). It mirrors the done path: it notifies the top screen, saves, and posts
     * InvisibleState.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (navigator.getTopFragment() as? OnDonePressedListener)?.onClosePressed()
        saveAllFilters()
        headerViewModel.postScreenVisibilityViewStates(HeaderViewModel.ScreenVisibilityViewState.InvisibleState())
    }

    /**
     * Writes each view model's filter state for listType through its own save method.
     */
    private fun saveAllFilters() {
        sortingFilterViewModel.saveSortingFilterList(listType)
        assigneeFilterViewModel.saveAssigneeFilterList(listType)
        datesFilterViewModel.saveDatesFilter(listType)
        conversationFilterViewModel.saveConversationFilterList(listType)
        stateFilterViewModel.saveStateFilterList(listType)
        scheduleFilterViewModel.saveScheduleFilterList(listType)
        closeReasonFilterViewModel.saveCloseReasonFilter(listType)
        groupAppointmentFilterViewModel.saveAppointmentGroupFilterList(listType)
    }

    /**
     * The LiveData subscriptions were made with the fragment itself as owner, not with the view
     * lifecycle. Removing them here stops duplicate observers from piling up if the view is
     * created again before the fragment is destroyed.
     */
    override fun onDestroyView() {
        with(headerViewModel) {
            screenViewStates.removeObservers(this@AppointmentFiltersBottomSheetFragment)
            // Inside with, this refers to the view model, so it is that view model which is
            // dropped as a lifecycle observer.
            lifecycle.removeObserver(this)
        }
        with(serviceFilterViewModel) {
            getServiceFilterViewState(listType).removeObservers(this@AppointmentFiltersBottomSheetFragment)
            lifecycle.removeObserver(this)
        }
        with(sortingFilterViewModel) {
            getSortingFilterViewState(listType).removeObservers(this@AppointmentFiltersBottomSheetFragment)
            lifecycle.removeObserver(this)
        }
        with(conversationFilterViewModel) {
            getConversationFilterViewState(listType).removeObservers(this@AppointmentFiltersBottomSheetFragment)
            lifecycle.removeObserver(this)
        }
        with(stateFilterViewModel) {
            getStateFilterViewState(listType).removeObservers(this@AppointmentFiltersBottomSheetFragment)
            lifecycle.removeObserver(this)
        }
        with(closeReasonFilterViewModel) {
            getCloseReasonViewState(listType).removeObservers(this@AppointmentFiltersBottomSheetFragment)
            lifecycle.removeObserver(this)
        }
        with(datesFilterViewModel) {
            getDatesFilterViewState(listType).removeObservers(this@AppointmentFiltersBottomSheetFragment)
            lifecycle.removeObserver(this)
        }
        with(assigneeFilterViewModel) {
            getAssigneeFilterViewState(listType).removeObservers(this@AppointmentFiltersBottomSheetFragment)
            lifecycle.removeObserver(this)
        }
        with(scheduleFilterViewModel) {
            getScheduleFilterViewState(listType).removeObservers(this@AppointmentFiltersBottomSheetFragment)
            lifecycle.removeObserver(this)
        }
        // The group view model was never added as a lifecycle observer, so only its LiveData
        // observers are removed. The search view model was added as an observer without a
        // subscription, so only the observer is removed.
        groupAppointmentFilterViewModel.getAppointmentGroupFilterViewState(listType)
            .removeObservers(this@AppointmentFiltersBottomSheetFragment)
        lifecycle.removeObserver(appointmentSearchViewModel)
        super.onDestroyView()
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the list type and listType reads it.
         */
        private const val LIST_TYPE_ARG_KEY = "list_type_arg_key"

        @JvmStatic
        fun newInstance(listType: String) = AppointmentFiltersBottomSheetFragment().apply {
            arguments = bundleOf(LIST_TYPE_ARG_KEY to listType)
        }

        /**
         * Fills both format arguments of the sort title.
         */
        const val EMPTY_STRING = ""

        /**
         * Number of rows the container is sized for; multiplied by row plus divider height in
         * getFilterListHeight.
         */
        const val FILTER_ROWS_NUMBER = 6

        /**
         * Fully qualified class name, usable as a fragment transaction tag.
         */
        val TAG: String = AppointmentFiltersBottomSheetFragment::class.java.name
    }

    /** @return the maximum number of displayed rows in the filter */
    private fun getFilterListItemSize() = FILTER_ROWS_NUMBER
}
