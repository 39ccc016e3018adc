/*
 * Shows a selectable list of services for one filter list type, combining service items from
 * ServiceViewModel with filter selections from ServiceFilterViewModel in a single adapter.
 * onViewCreated gets activity-scoped view models, wires the adapter, subscribes to four LiveData
 * streams, and only then asks for the filter list for listType. Taps toggle selection in a new
 * list that is pushed to the adapter, and the adapter's current filters go to
 * saveServiceFilterList only on back, done, close or clear-all. The progress indicator and
 * empty-state text are recomputed from both view models' loading flags whenever either stream
 * emits, and onDestroyView removes the observers added during setup.
 */
package com.elravia.telemed.components.filters.presentation.view.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceViewModel
import com.elravia.telemed.components.common.AccessibleProgressBar
import com.elravia.telemed.components.filters.domain.model.AppointmentFilterType
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.components.filters.presentation.navigator.AppointmentFiltersNavigator
import com.elravia.telemed.components.filters.presentation.view.filter_list.OnDonePressedListener
import com.elravia.telemed.components.filters.presentation.view.filters.extension.getMergedServiceFilterItems
import com.elravia.telemed.components.filters.presentation.view.filters.extension.getResetData
import com.elravia.telemed.components.filters.presentation.view.filters.extension.switchServiceSelection
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.HeaderViewModel
import com.elravia.telemed.components.filters.presentation.view_model.ServiceFilterViewModel
import com.elravia.telemed.components.service_settings.presentation.di.component.ServiceSettingsComponent
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModel
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModelFactory
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.core.base.presentation.navigation.OnBackPressedHandler
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.segment.analytics.Analytics
import javax.inject.Inject

/**
 * Its injected fields are filled from ServiceSettingsComponent in onAttach, so they are ready
 * before onViewCreated uses them.
 */
class ServiceFilterFragment : BaseComponentFragment<ServiceSettingsComponent>(),
    OnDonePressedListener, OnBackPressedHandler {

    @Inject
    lateinit var navigator: AppointmentFiltersNavigator

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var filterViewModelFactory: FilterViewModelFactory

    @Inject
    lateinit var serviceSettingsViewModelFactory: ServiceSettingsViewModelFactory

    @Inject
    lateinit var serviceFilterAdapter: ServiceFilterAdapter

    private lateinit var headerViewModel: HeaderViewModel

    private lateinit var serviceSettingsViewModel: ServiceSettingsViewModel

    private lateinit var serviceFilterViewModel: ServiceFilterViewModel

    private lateinit var serviceViewModel: ServiceViewModel

    /**
     * Key passed to every view model call that reads or saves state, so this screen's selections
     * stay separate from other list types; it is set in setArguments, which must run before
     * onViewCreated.
     */
    private lateinit var listType: String

    private lateinit var onItemClickListener: ServiceFilterAdapter.OnItemClickListener

    override var backPressMode: String = "EVENT_HANDLED_BY_THIS_FRAGMENT"

    override fun setArguments(bundle: Bundle?) {
        super.setArguments(bundle)
        // The getString default covers a bundle without the key and the elvis covers a null
        // bundle, so both cases give "UNENFORCED".
        listType = arguments?.getString(LIST_TYPE_KEY, "UNENFORCED") ?: "UNENFORCED"
    }

    override fun initComponent(): ServiceSettingsComponent {
        return ServiceSettingsComponent.get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_service_filter_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoping to the activity means these instances are shared with any other fragment of the
        // same activity that asks for the same classes, and their state outlives this fragment.
        headerViewModel = ViewModelProviders.of(requireActivity(), filterViewModelFactory)
            .get(HeaderViewModel::class.java)
        serviceSettingsViewModel = ViewModelProviders.of(requireActivity(), serviceSettingsViewModelFactory)
            .get(ServiceSettingsViewModel::class.java)
        serviceFilterViewModel = ViewModelProviders.of(requireActivity(), filterViewModelFactory)
            .get(ServiceFilterViewModel::class.java)
        serviceViewModel = ViewModelProviders.of(requireActivity(), filterViewModelFactory)
            .get(ServiceViewModel::class.java)
        lifecycle.addObserver(headerViewModel)
        lifecycle.addObserver(serviceFilterViewModel)
        // setupUI runs first so the adapter is attached before any observer delivers data, and the
        // load request comes after every subscription so no emission is missed.
        setupUI()
        subscribeToServiceFilterItemModel()
        subscribeToServiceViewState()
        subscribeToLoadingServiceFilterViewState()
        subscribeToLoadingServiceViewState()

        serviceFilterViewModel.flowServiceFilterList(listType)
    }

    private fun setupUI() {
        // Switches the shared header to its single-filter layout for services; postValue delivers
        // the change later on the main thread.
        headerViewModel.screenViewStates
            .postValue(HeaderViewModel.ScreenViewState.SingleFilterViewState(AppointmentFilterType.SERVICE))

        onItemClickListener = object : ServiceFilterAdapter.OnItemClickListener {
            override fun onItemClick(id: Int) {
                onServiceItemClick(id)
            }
        }
        serviceFilterAdapter.listener = onItemClickListener

        requireView().findViewById<RecyclerView>(R.id.services_rv).apply {
            setDividerItemDecoration(
                R.drawable.appointment_services_filter_row_divider
            )

            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = serviceFilterAdapter
        }
    }

    /**
     * The toggle only updates the adapter's list; nothing is saved until one of the save callbacks
     * below runs.
     */
    private fun onServiceItemClick(itemId: Int) {
        val updateItems = switchServiceSelection(serviceFilterAdapter.filters, itemId)
        updateServiceFilterItemModel(updateItems)
    }

    private fun subscribeToServiceFilterItemModel() {
        // Observes with the fragment itself as owner rather than the view lifecycle, which is why
        // onDestroyView removes these observers by hand.
        serviceFilterViewModel
            .getServiceFilterViewState(listType)
            .observe(this, Observer { state: ServiceFilterViewModel.ServiceFilterViewState ->
                setServiceFilterDataViewState(state)
            })
    }

    /**
     * Saves a copy of the current selection before popping, so later adapter changes cannot alter
     * the saved list.
     */
    override fun onBackPressedHandle() {
        serviceFilterViewModel.saveServiceFilterList(
            listType,
            serviceFilterAdapter.filters.toList()
        )
        navigator.popBackStack()
    }

    /**
     * Saves the result of getResetData applied to a copy of the filters; the adapter itself is not
     * changed here.
     */
    override fun onClearAllPressed() {
        serviceFilterViewModel.saveServiceFilterList(
            listType,
            getResetData(serviceFilterAdapter.filters.toList())
        )
    }

    /**
     * Done and close save the same current selection as back does, but leave navigation to the
     * caller.
     */
    override fun onDonePressed() {
        serviceFilterViewModel.saveServiceFilterList(
            listType,
            serviceFilterAdapter.filters.toList()
        )
    }

    override fun onClosePressed() {
        serviceFilterViewModel.saveServiceFilterList(
            listType,
            serviceFilterAdapter.filters.toList()
        )
    }

    /**
     * For Data, the incoming filters and the adapter's current filters are both passed to
     * getMergedServiceFilterItems, and the result replaces the adapter's filter data.
     */
    private fun setServiceFilterDataViewState(serviceFilterViewState: ServiceFilterViewModel.ServiceFilterViewState) {
        when (serviceFilterViewState) {
            is ServiceFilterViewModel.ServiceFilterViewState.Error -> showServiceDataLoadError(
                serviceFilterViewState.error
            )
            is ServiceFilterViewModel.ServiceFilterViewState.Data -> updateServiceFilterItemModel(
                getMergedServiceFilterItems(
                    serviceFilterViewState.serviceFilters,
                    serviceFilterAdapter.filters
                )
            )
        }
    }

    private fun subscribeToServiceViewState() {
        serviceViewModel
            .getServiceViewState(listType)
            .observe(this, Observer { state: ServiceViewModel.ServiceViewState ->
                this.setServiceViewState(
                    state
                )
            })
    }

    /**
     * Data goes to showServices; errors go to displayServiceLoadError.
     */
    private fun setServiceViewState(state: ServiceViewModel.ServiceViewState) {
        when (state) {
            is ServiceViewModel.ServiceViewState.Data -> showServices(state.items)
            is ServiceViewModel.ServiceViewState.Error -> displayServiceLoadError(state.error)
        }
    }

    private fun subscribeToLoadingServiceFilterViewState() {
        serviceFilterViewModel
            .loadingServiceFilterViewState
            .observe(this, Observer { state: BaseViewModel.LoadingViewState -> setLoadingViewState(state) })
    }

    private fun subscribeToLoadingServiceViewState() {
        serviceViewModel
            .loadingServiceViewState
            .observe(this, Observer { state: BaseViewModel.LoadingViewState -> setLoadingViewState(state) })
    }

    /**
     * The emitted state is ignored, and loading is recomputed from both view models. For example,
     * if filters have finished but services are still loading, loading is true, so the indicator
     * stays visible and the empty state stays hidden.
     */
    private fun setLoadingViewState(state: BaseViewModel.LoadingViewState) {
        val loading = serviceFilterViewModel.isServiceFilterLoading() || serviceViewModel.isServiceLoading()
        showServiceLoading(loading)

        // Reads the service items for listType from the view model rather than from the emitted
        // state, so the empty check uses the latest known items.
        showEmptyState(loading, serviceViewModel.getServiceItems(listType))
    }

    /**
     * The indicator is hidden before the combined flag is checked, so it stays hidden even if the
     * filter list is still loading; the empty state does still use that flag.
     */
    private fun showServices(items: List<ServiceModel>) {
        requireView().findViewById<AccessibleProgressBar>(R.id.services_load_indicator).visibility = View.GONE
        serviceFilterAdapter.setServiceData(items)

        val loading = serviceFilterViewModel.isServiceFilterLoading() || serviceViewModel.isServiceLoading()
        showEmptyState(loading, items)
    }

    private fun showServiceLoading(loading: Boolean) {
        requireView().findViewById<AccessibleProgressBar>(R.id.services_load_indicator).visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Shown only when there are no items and nothing is loading. For example, an empty list with
     * loading set to true keeps it GONE.
     */
    private fun showEmptyState(isLoading: Boolean, items: List<ServiceModel>) {
        requireView().findViewById<TextView>(R.id.services_empty_state).visibility =
            if (items.isEmpty() && !isLoading) View.VISIBLE else View.GONE
    }

    private fun displayServiceLoadError(error: Throwable){

    }

    private fun showServiceDataLoadError(error: Throwable){

    }

    /**
     * Filter data is kept apart from the service data set in showServices, and the adapter holds
     * both.
     */
    private fun updateServiceFilterItemModel(items: List<ServiceFilterModel>) {
        serviceFilterAdapter.setFilterData(items)
    }

    /**
     * Detaches every observer and lifecycle registration made in onViewCreated before the view is
     * torn down, because those subscriptions are tied to the fragment rather than its view.
     */
    override fun onDestroyView() {
        headerViewModel.screenViewStates.removeObservers(this)
        lifecycle.removeObserver(headerViewModel)
        lifecycle.removeObserver(serviceSettingsViewModel)
        serviceFilterViewModel.getServiceFilterViewState(listType).removeObservers(this)
        serviceFilterViewModel.loadingServiceFilterViewState.removeObservers(this)
        lifecycle.removeObserver(serviceFilterViewModel)
        serviceViewModel.getServiceViewState(listType).removeObservers(this)
        serviceViewModel.loadingServiceViewState.removeObservers(this)

        super.onDestroyView()
    }

    companion object {
        /**
         * The fully qualified class name, usable as a fragment transaction tag.
         */
        val TAG: String = ServiceFilterFragment::class.java.name

        private const val LIST_TYPE_KEY = "list_type_key"

        /**
         * Passes listType through the argument bundle, which also fills listType at once because
         * setArguments is overridden.
         */
        @JvmStatic
        fun newInstance(listType: String) = ServiceFilterFragment().apply {
            setArguments(
                bundleOf(
                    LIST_TYPE_KEY to listType
                )
            )
        }
    }
}
