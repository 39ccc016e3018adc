/*
 * Shows a checkbox list of appointment states and toggles their selection, keeping the shown list
 * in an activity-scoped view model rather than in the fragment. onAttach injects the fields, and
 * onViewCreated then fetches the header and state view models from the host activity and ties them
 * to this fragment's lifecycle. It builds the RecyclerView and subscribes to loading and list view
 * states. A click reads the current loaded list from the view model, replaces the clicked entry
 * and posts the new list back, and the list observer hands it to the adapter. onDestroyView undoes
 * each observer and lifecycle registration made in onViewCreated.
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
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.extension.switchedSelection
import com.elravia.telemed.components.filters.presentation.model.StateFilterModel
import com.elravia.telemed.components.filters.presentation.navigator.AppointmentFiltersNavigator
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel
import com.elravia.telemed.components.filters.presentation.view_model.StateFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.StateFilterViewModel.StateFilterViewState.StateFilterLoadedViewState
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.segment.analytics.Analytics
import javax.inject.Inject

class AppointmentStateFilterFragment : BaseComponentFragment<AppointmentFiltersComponent>() {

    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory
    @Inject
    lateinit var navigator: AppointmentFiltersNavigator
    /**
     * Read lazily from the arguments, with the fallback string used both when there is no
     * arguments bundle and when the key is absent; the same value is passed to every
     * getStateFilterViewState call here, so reads, writes and observation all ask for the same
     * key.
     */
    private val listType: String by lazy { arguments?.getString(APPOINTMENT_DISPLAY_STATUS_KEY, "UNENFORCED") ?: "UNENFORCED" }
    private lateinit var stateViewModel: StateFilterViewModel
    private lateinit var headerViewModel: HeaderViewModel
    private lateinit var stateFilterAdapter: AppointmentStateFilterAdapter

    override fun initComponent() = AppointmentFiltersComponent.get()

    @Inject
    lateinit var analytics: Analytics

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen here, before onViewCreated, because onViewCreated reads
        // viewModelFactory and a lateinit field read too early throws.
        initComponent().inject(this)
    }

    companion object {
        private val TAG = AppointmentStateFilterFragment::class.java.name

        fun getTAG(): String {
            return TAG
        }

        const val APPOINTMENT_DISPLAY_STATUS_KEY = "appointment_display_status_key"

        @JvmStatic
        fun newInstance(listType: String): AppointmentStateFilterFragment =
                AppointmentStateFilterFragment().apply {
                    arguments = bundleOf(
                            APPOINTMENT_DISPLAY_STATUS_KEY to listType
                    )
                }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_appointment_state_filter_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as FragmentActivity).apply {
            headerViewModel = ViewModelProviders.of(this, viewModelFactory).get(HeaderViewModel::class.java)

            stateViewModel =
                    ViewModelProviders.of(this, viewModelFactory).get(StateFilterViewModel::class.java)
        }

        // Registered so the view models receive this fragment's lifecycle events; both
        // registrations are removed again in onDestroyView.
        lifecycle.addObserver(headerViewModel)
        lifecycle.addObserver(stateViewModel)

        // setupUI must run before the subscriptions because it creates stateFilterAdapter, which
        // the list observer uses, and the lateinit field would throw if read before that.
        setupUI()
        subscribeForLoadingViewState()
        subscribeToAppointmentStateViewStates()
    }

    private lateinit var onItemClickListener: AppointmentStateFilterAdapter.OnItemClickListener

    private fun setupUI() {

        // postValue delivers the header state on the main thread later, not synchronously within
        // this call.
        headerViewModel.screenViewStates
                .postValue(HeaderViewModel.ScreenViewState.SingleFilterViewState(AppointmentFilterType.APPOINTMENT_STATE))


        onItemClickListener = object : AppointmentStateFilterAdapter.OnItemClickListener {
            override fun onItemClick(model: StateFilterModel) {
                processAppointmentStateClick(model)
            }
        }

        stateFilterAdapter = AppointmentStateFilterAdapter()
                .apply {
                    listener = onItemClickListener
                }
        view!!.findViewById<RecyclerView>(R.id.conversation_statuses_rv)
                .apply {
                    adapter = stateFilterAdapter
                    // With no item animator, items replaced by a submitted list change without a
                    // change animation.
                    itemAnimator = null

                    setDividerItemDecoration(R.drawable.appointment_conversation_filter_row_divider)
                    layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)

                }

    }

    /**
     * A click is ignored unless the list is in its loaded state; otherwise the new list is posted,
     * not pushed to the adapter, so the view model stays the source of what is shown. Example:
     * with [UPCOMING, OVERDUE, ONGOING] shown, clicking OVERDUE posts a list where only the
     * OVERDUE entry is replaced by its switchedSelection() copy and the other two are the same
     * objects.
     */
    private fun processAppointmentStateClick(model: StateFilterModel) {
        val viewState = stateViewModel.getStateFilterViewState(listType).value
        if (viewState is StateFilterLoadedViewState) {
            val shownList = viewState.items
            val updatedList = shownList.switchAppointmentStateSelection(model)
            stateViewModel.getStateFilterViewState(listType)
                    .postValue(StateFilterLoadedViewState(updatedList))
        }
    }

    private fun List<StateFilterModel>.switchAppointmentStateSelection(clicked: StateFilterModel): List<StateFilterModel> {
        // Matching is by appointmentState, not by equality, so a clicked model whose selected flag
        // no longer matches the current list still finds its entry, and every entry with that
        // state is replaced.
        return map { if (it.appointmentState == clicked.appointmentState) it.switchedSelection() else it }
    }

    private fun subscribeForLoadingViewState() {
        stateViewModel.appointmentStateLoadingViewStates
                .observe(this, Observer { viewState -> setLoadingViewState(viewState) })
    }

    private fun setLoadingViewState(viewState: BaseViewModel.LoadingViewState?) {
        // The when has no else branch, so any other LoadingViewState is ignored.
        when (viewState) {
            is BaseViewModel.LoadingViewState.ShowLoading ->
                displayLoading(true)

            is BaseViewModel.LoadingViewState.ShowError ->
                displayError(viewState.message)
        }
    }

    private fun displayLoading(show: Boolean) {
    }

    private fun displayError(@StringRes errorResId: Int) {
    }

    private fun subscribeToAppointmentStateViewStates() {

        stateViewModel.getStateFilterViewState(listType).observe(this, Observer { viewState ->

            val state = viewState as? StateFilterLoadedViewState

            state?.items?.let { showAppointmentStateFilterItemModel(it) }
        })
    }

    private fun showAppointmentStateFilterItemModel(data: List<StateFilterModel>) {
        stateFilterAdapter.submitList(data)
    }

    override fun onDestroyView() {
        // Observers were attached with the fragment as owner, so they are removed by that owner
        // here before super.onDestroyView runs.
        headerViewModel.screenViewStates.removeObservers(this)
        lifecycle.removeObserver(headerViewModel)

        stateViewModel.getStateFilterViewState(listType).removeObservers(this)
        stateViewModel.appointmentStateLoadingViewStates.removeObservers(this)
        lifecycle.removeObserver(stateViewModel)
        super.onDestroyView()
    }
}
