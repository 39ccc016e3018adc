/*
 * Shows a selectable list of close-reason filter options and flips an option's selection when its
 * row is tapped. Dependencies are injected in onAttach. onViewCreated then fetches two
 * activity-scoped view models, builds the list, and subscribes to the loading state and to the
 * list state keyed by listType. A tap reads the current loaded list from the view model's
 * LiveData, flips the matching item and posts the new list back. The list observer then hands that
 * list to the adapter, so the selection state lives in the LiveData rather than in the adapter.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.presentation.di.component.AppointmentFiltersComponent
import com.elravia.telemed.components.filters.presentation.extension.switchedSelection
import com.elravia.telemed.components.filters.presentation.model.CloseReasonFilterModel
import com.elravia.telemed.components.filters.presentation.navigator.AppointmentFiltersNavigator
import com.elravia.telemed.components.filters.presentation.view_model.CloseReasonFilterViewModel
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.segment.analytics.Analytics
import javax.inject.Inject

class CloseReasonFilterFragment : BaseComponentFragment<AppointmentFiltersComponent>() {
    companion object {
        private const val LIST_TYPE_KEY = "list_type_key"
        val TAG: String = CloseReasonFilterFragment::class.java.name
        /**
         * Stores listType in the arguments bundle; the overridden setArguments reads it back into
         * listType as soon as apply assigns the bundle.
         */
        @JvmStatic
        fun newInstance(listType: String) = CloseReasonFilterFragment().apply {
            arguments = bundleOf(LIST_TYPE_KEY to listType)
        }
    }

    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory

    @Inject
    lateinit var navigator: AppointmentFiltersNavigator

    @Inject
    lateinit var analytics: Analytics

    /**
     * Key passed to getCloseReasonViewState, so every read, write and observe in this fragment
     * targets the same LiveData for this list.
     */
    private lateinit var listType : String
    private lateinit var headerViewModel: HeaderViewModel
    private lateinit var closeReasonFilterViewModel: CloseReasonFilterViewModel
    private lateinit var closeReasonFilterAdapter: AppointmentCloseReasonFilterAdapter
    private lateinit var onItemClickListener: AppointmentCloseReasonFilterAdapter.OnItemClickListener

    /**
     * Derives listType each time arguments are assigned. A null bundle and a missing key both
     * yield "UNENFORCED", so listType is initialized once any arguments have been set.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        listType = arguments?.getString(LIST_TYPE_KEY, "UNENFORCED")
            ?: "UNENFORCED"
    }

    override fun initComponent(): AppointmentFiltersComponent = AppointmentFiltersComponent.get()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_appointment_state_filter_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast fails if the fragment is not attached. Both view models are scoped to the
        // activity, so other fragments of that activity that use this factory get the same
        // instances and see the same selections.
        val activity = this.activity as FragmentActivity
        headerViewModel =
            ViewModelProviders.of(activity, viewModelFactory).get(HeaderViewModel::class.java)
        closeReasonFilterViewModel =
            ViewModelProviders.of(activity, viewModelFactory).get(CloseReasonFilterViewModel::class.java)
        // Registered each time a view is created; onDestroyView removes them, so a recreated view
        // does not register them twice.
        lifecycle.addObserver(headerViewModel)
        lifecycle.addObserver(closeReasonFilterViewModel)

        // setupUI must run before the subscriptions, because the list observer submits to
        // closeReasonFilterAdapter, which is lateinit and only created in setupUI.
        setupUI()
        subscribeForLoadingViewState()
        subscribeToAppointmentStateViewStates()
    }

    private fun setupUI() {
        // Tells the shared header to show the single-filter layout for CLOSE_REASON; postValue
        // delivers the state asynchronously on the main thread.
        headerViewModel.screenViewStates.postValue(
            HeaderViewModel.ScreenViewState.SingleFilterViewState(
                AppointmentFilterType.CLOSE_REASON
            )
        )

        onItemClickListener = object :
            AppointmentCloseReasonFilterAdapter.OnItemClickListener {
            override fun onItemClick(model: CloseReasonFilterModel) {
                processAppointmentStateClick(model)
            }
        }

        closeReasonFilterAdapter = AppointmentCloseReasonFilterAdapter()
        val adapter = closeReasonFilterAdapter
        adapter.listener = onItemClickListener

        requireView().findViewById<RecyclerView>(R.id.conversation_statuses_rv).apply {
            this.adapter = adapter
            // Turns off item animations, so rows redraw without change animations when their
            // selection is toggled.
            itemAnimator = null
            setDividerItemDecoration(
                R.drawable.appointment_conversation_filter_row_divider
            )
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }

    }

    /**
     * Does nothing unless the current state is loaded, so a tap that arrives while loading or
     * before any value exists is dropped. Otherwise the toggled list is posted to the same
     * LiveData, and the observer from subscribeToAppointmentStateViewStates submits it to the
     * adapter.
     */
    private fun processAppointmentStateClick(model: CloseReasonFilterModel) {

        //find current states and update selections
        closeReasonFilterViewModel.getCloseReasonViewState(listType).value?.let {
            if (it is CloseReasonFilterViewModel.CloseReasonFilterViewState.CloseReasonFilterLoadedViewState) {
                //saving any changes made
                val updatedStatuses = switchAppointmentStateSelection(it.items, model)
                closeReasonFilterViewModel.getCloseReasonViewState(listType).postValue(
                    CloseReasonFilterViewModel.CloseReasonFilterViewState.CloseReasonFilterLoadedViewState(
                        updatedStatuses
                    )
                )
            }
        }
    }

    /**
     * Builds a new list instead of mutating currents, so ListAdapter can diff the old list against
     * the new one. Every item whose appointmentCloseReason equals the clicked one is replaced by
     * current.switchedSelection(), and the others are kept unchanged. For example, [A, B, C] with
     * B clicked gives [A, B.switchedSelection(), C].
     */
    private fun switchAppointmentStateSelection(
        currents: List<CloseReasonFilterModel>,
        clicked: CloseReasonFilterModel
    ): List<CloseReasonFilterModel> {
        val updated = ArrayList<CloseReasonFilterModel>(currents.size)
        currents.forEach { current ->
            val newStatus = if (current.appointmentCloseReason == clicked.appointmentCloseReason) {
                current.switchedSelection()
            } else {
                current
            }
            updated.add(newStatus)
        }
        return updated
    }


    //Load view
    private fun subscribeForLoadingViewState() {
        closeReasonFilterViewModel.loadingCloseReasonFilterViewState.observe(this) {
            setLoadingViewState(
                it
            )
        }
    }

    /**
     * Only ShowLoading and ShowError are handled; any other LoadingViewState is ignored here.
     */
    private fun setLoadingViewState(viewState: BaseViewModel.LoadingViewState) {
        if (viewState is BaseViewModel.LoadingViewState.ShowLoading) {
            displayLoading(true)
        } else if (viewState is BaseViewModel.LoadingViewState.ShowError) {
            displayError(viewState.message)
        }
    }

    private fun subscribeToAppointmentStateViewStates() {
        // Observed with the fragment as owner, which matches the removeObservers(this) calls in
        // onDestroyView. States that are not loaded leave the displayed list as it is.
        closeReasonFilterViewModel.getCloseReasonViewState(listType).observe(this) {
            if (it is CloseReasonFilterViewModel.CloseReasonFilterViewState.CloseReasonFilterLoadedViewState) {
                showAppointmentStateFilterItemModel(it.items)
            }
        }
    }

    private fun showAppointmentStateFilterItemModel(data: List<CloseReasonFilterModel>) {
        closeReasonFilterAdapter.submitList(data)
    }

    private fun displayLoading(loading: Boolean) {
    }

    private fun displayError(message: Int) {
    }

    /**
     * Undoes the observer and lifecycle registrations made in onViewCreated, because the
     * activity-scoped view models outlive this view.
     */
    override fun onDestroyView() {
        headerViewModel.screenViewStates.removeObservers(this)
        lifecycle.removeObserver(headerViewModel)

        closeReasonFilterViewModel.getCloseReasonViewState(listType).removeObservers(this)
        closeReasonFilterViewModel.loadingCloseReasonFilterViewState.removeObservers(this)
        lifecycle.removeObserver(closeReasonFilterViewModel)
        super.onDestroyView()
    }
}
