/*
 * Shows the schedule filter options for one appointment list as a checkbox list and flips an
 * option's selection when its row is tapped. Dependencies are injected in onAttach, and
 * onViewCreated then gets the header and schedule view models scoped to the host activity, so
 * other screens of that activity can read the same selections. A tap reads the current loaded
 * state from the schedule LiveData chosen by listType, builds a new list with the tapped option
 * switched, and posts it back. The fragment's own observer then receives that list and hands it to
 * the adapter. onDestroyView undoes the observer and lifecycle registrations made while the view
 * was set up.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.extension.switchedSelection
import com.elravia.telemed.components.filters.presentation.model.ScheduleFilterModel
import com.elravia.telemed.components.filters.presentation.navigator.AppointmentFiltersNavigator
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel
import com.elravia.telemed.components.filters.presentation.view_model.ScheduleFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.ScheduleFilterViewModel.ScheduleFilterViewState
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.segment.analytics.Analytics
import javax.inject.Inject

class AppointmentScheduleFilterFragment : BaseComponentFragment<AppointmentFiltersComponent>() {

    /**
     * Filled by the inject call in onAttach, so these fields must not be read before the fragment
     * is attached.
     */
    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var navigator: AppointmentFiltersNavigator

    private lateinit var headerViewModel: HeaderViewModel
    private lateinit var scheduleFilterViewModel: ScheduleFilterViewModel
    private lateinit var onItemClickListener: AppointmentScheduleFilterAdapter.OnItemClickListener
    private lateinit var scheduleFilterAdapter: AppointmentScheduleFilterAdapter

    /**
     * Read once from the arguments set by newInstance, falling back to "UNENFORCED" when there are
     * no arguments or the key is missing; it selects which schedule filter LiveData this screen
     * reads and writes.
     */
    private val listType: String by lazy {
        arguments?.getString(APPOINTMENT_DISPLAY_STATUS_KEY, "UNENFORCED")
            ?: "UNENFORCED"
    }

    override fun initComponent(): AppointmentFiltersComponent =
        AppointmentFiltersComponent.get()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here so that viewModelFactory is ready before onViewCreated asks for view
        // models.
        initComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appointment_schedule_filter_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view models are scoped to the activity rather than the fragment, so the selection
        // state outlives this view and is shared with anything else in the activity using the same
        // factory.
        val fragmentActivity = activity as FragmentActivity

        headerViewModel = ViewModelProviders.of(
            fragmentActivity,
            viewModelFactory
        )[HeaderViewModel::class.java]

        scheduleFilterViewModel = ViewModelProviders.of(
            fragmentActivity,
            viewModelFactory
        )[ScheduleFilterViewModel::class.java]

        // These registrations are undone in onDestroyView so a recreated view does not add the
        // view models as observers a second time.
        lifecycle.addObserver(headerViewModel)
        lifecycle.addObserver(scheduleFilterViewModel)

        // setupUI must run before the subscriptions because the schedule observer calls submitList
        // on scheduleFilterAdapter, which is only assigned in setupUI.
        setupUI()
        subscribeForLoadingViewState()
        subscribeToScheduleViewStates()
    }

    private fun setupUI() {
        // postValue sets the value later on the main thread, which switches the shared header into
        // single-filter mode for SCHEDULE.
        headerViewModel.screenViewStates.postValue(
            HeaderViewModel.ScreenViewState.SingleFilterViewState(
                AppointmentFilterType.SCHEDULE
            )
        )

        onItemClickListener = object : AppointmentScheduleFilterAdapter.OnItemClickListener {
            override fun onItemClick(model: ScheduleFilterModel) {
                processAppointmentStateClick(model)
            }
        }

        scheduleFilterAdapter =
            AppointmentScheduleFilterAdapter()
                .apply { listener = onItemClickListener }

        // requireView is valid here only because setupUI is called from onViewCreated, after the
        // view exists.
        val listView = requireView().findViewById<RecyclerView>(R.id.conversation_statuses_rv)
        listView.adapter = scheduleFilterAdapter

        listView.setDividerItemDecoration(
            R.drawable.appointment_conversation_filter_row_divider
        )

        listView.layoutManager = LinearLayoutManager(
            listView.context,
            RecyclerView.VERTICAL,
            false
        )
    }

    /**
     * A tap is ignored unless the state is already loaded. Otherwise the switched list is posted
     * back, and the observer in subscribeToScheduleViewStates redraws it.
     */
    private fun processAppointmentStateClick(model: ScheduleFilterModel) {
        val value = scheduleFilterViewModel.getScheduleFilterViewState(listType).value
        if (value is ScheduleFilterViewState.ScheduleFilterLoadedViewState) {
            val items = switchScheduleSelection(value.items, model)
            scheduleFilterViewModel.getScheduleFilterViewState(listType)
                .postValue(ScheduleFilterViewState.ScheduleFilterLoadedViewState(items))
        }
    }

    private fun switchScheduleSelection(
        currents: List<ScheduleFilterModel>,
        clicked: ScheduleFilterModel
    ): List<ScheduleFilterModel> {
        // Rows are matched by appointmentSchedule, not by identity. For example, with [WALK_IN
        // unselected, SCHEDULED selected], tapping WALK_IN switches only the WALK_IN row and
        // leaves SCHEDULED as it was.
        return currents.map { current ->
            if (current.appointmentSchedule == clicked.appointmentSchedule) {
                current.switchedSelection()
            } else {
                current
            }
        }
    }

    private fun subscribeForLoadingViewState() {
        // The owner is the fragment, not its view, so this observer is removed by hand in
        // onDestroyView.
        scheduleFilterViewModel.scheduleLoadingViewStates.observe(this, Observer { viewState ->
            setLoadingViewState(viewState)
        })
    }

    private fun setLoadingViewState(viewState: BaseViewModel.LoadingViewState?) {
        // Only ShowLoading and ShowError lead to an action; null and any other state pass through
        // the when without effect.
        when (viewState) {
            is BaseViewModel.LoadingViewState.ShowLoading -> displayLoading(true)
            is BaseViewModel.LoadingViewState.ShowError -> displayError(viewState.message)
        }
    }

    private fun subscribeToScheduleViewStates() {
        // Only the loaded state is drawn; any other state delivered here leaves the list as it is.
        scheduleFilterViewModel.getScheduleFilterViewState(listType).observe(this, Observer { viewState ->
            when (viewState) {
                is ScheduleFilterViewState.ScheduleFilterLoadedViewState -> {
                    showAppointmentScheduleFilterItemModel(viewState.items)
                }
            }
        })
    }

    private fun showAppointmentScheduleFilterItemModel(data: List<ScheduleFilterModel>) {
        scheduleFilterAdapter.submitList(data)
    }

    override fun onDestroyView() {
        // Observers are removed before super.onDestroyView so a later onViewCreated starts with no
        // duplicate registrations for this fragment.
        headerViewModel.screenViewStates.removeObservers(this)
        lifecycle.removeObserver(headerViewModel)
        scheduleFilterViewModel.getScheduleFilterViewState(listType).removeObservers(this)
        scheduleFilterViewModel.scheduleLoadingViewStates.removeObservers(this)
        lifecycle.removeObserver(scheduleFilterViewModel)
        super.onDestroyView()
    }

    private fun displayLoading(loading: Boolean) {

    }

    private fun displayError(@StringRes errorMessage: Int) {

    }

    companion object {

        /**
         * The argument key written by newInstance and read by the lazy listType.
         */
        const val APPOINTMENT_DISPLAY_STATUS_KEY = "appointment_display_status_key"

        @JvmStatic
        fun newInstance(
            listType: String
        ): AppointmentScheduleFilterFragment =
            AppointmentScheduleFilterFragment().apply {
                arguments = bundleOf(Pair(APPOINTMENT_DISPLAY_STATUS_KEY, listType))
            }

        /**
         * Fully qualified class name of this fragment.
         */
        val TAG: String = AppointmentScheduleFilterFragment::class.java.name
    }
}
