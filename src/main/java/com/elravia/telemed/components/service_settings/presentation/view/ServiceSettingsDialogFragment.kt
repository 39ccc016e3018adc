/*
 * Shows a full-screen, non-cancelable dialog where the user turns individual services on or off
 * for the current queue type, read from the session manager. Three activity-scoped view models
 * feed it: the service list and service filter loads start in onViewCreated, and filter data
 * passes through ServiceSettingsViewModel before it reaches the delegate adapter. Every way of
 * closing the dialog (back button, system back, cancel) goes to onDialogCloseRequest. The view
 * model answers through navigationCommand, either dismissing or asking for a confirmation dialog
 * whose approval applies the changes. The loading indicator and empty stub are recomputed from all
 * three view models whenever any loading state changes.
 */
package com.elravia.telemed.components.service_settings.presentation.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.elravia.telemed.components.R
import com.elravia.telemed.components.setDividerItemDecoration
import com.elravia.telemed.components.appointments.presentation.model.ServiceModel
import com.elravia.telemed.components.appointments.presentation.view_model.ServiceViewModel
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.dialogs.FemiBaseDialog
import com.elravia.telemed.components.filters.presentation.model.ServiceFilterModel
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.components.filters.presentation.view_model.ServiceFilterViewModel
import com.elravia.telemed.components.service_settings.presentation.di.component.ServiceSettingsComponent
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModel
import com.elravia.telemed.components.service_settings.presentation.view_model.ServiceSettingsViewModelFactory
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.presentation.view_model.BaseViewModel
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_service_settings.*
import org.apache.log4j.Logger

class ServiceSettingsDialogFragment : FemiBaseDialog() {

    /**
     * Assigned in onAttach from the activity's ViewModelProvider, so this instance is shared with
     * anything else in the same activity that asks for this class.
     */
    private lateinit var serviceFilterViewModel: ServiceFilterViewModel
    private lateinit var serviceViewModel: ServiceViewModel
    @Inject
    lateinit var serviceSettingsViewModelFactory: ServiceSettingsViewModelFactory
    @Inject
    lateinit var serviceSettingsDelegateAdapter: ServiceSettingsDelegateAdapter
    /**
     * Internal rather than private, and activity-scoped, so its state outlives this dialog being
     * recreated.
     */
    internal lateinit var serviceSettingsViewModel: ServiceSettingsViewModel
    @Inject
    lateinit var filterViewModelFactory: FilterViewModelFactory
    @Inject
    lateinit var sessionManager: IJwtSessionManager

    override fun getLayout(): Int {
        return R.layout.fragment_service_settings
    }

    /**
     * Runs on every resume, so the non-cancelable flags and window layout are applied again
     * whenever the window comes back.
     */
    override fun onResume() {
        super.onResume()
        // With outside touches and cancel disabled, the dialog closes only through the view
        // model's DismissDialogCommand or the confirmation dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        setupDialogSize()
    }

    private fun setupDialogSize() {
        // Makes the window fill the screen with a transparent, unpadded decor view, so only the
        // layout's own content is visible.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.decorView?.setBackgroundColor(Color.argb(0, 0, 0, 0))
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }

    /**
     * The component is initialised before super.onAttach and injection happens after it. The view
     * model lookups need the injected factories, so they must come last.
     */
    override fun onAttach(context: Context) {
        FeatureProxyInjector.initServiceSettingsComponent()
        super.onAttach(context)
        ServiceSettingsComponent.get().inject(this)
        serviceSettingsViewModel = ViewModelProviders.of(requireActivity(), serviceSettingsViewModelFactory)
            .get(ServiceSettingsViewModel::class.java)
        serviceViewModel = ViewModelProviders.of(requireActivity(), filterViewModelFactory)
            .get(ServiceViewModel::class.java)
        serviceFilterViewModel = ViewModelProviders.of(requireActivity(), filterViewModelFactory)
            .get(ServiceFilterViewModel::class.java)
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with initServiceSettingsComponent in onAttach, so each attach gets a fresh
        // component.
        ServiceSettingsComponent.resetComponent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // System back does not dismiss directly; the view model decides whether to close or to ask
        // for confirmation first.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                serviceSettingsViewModel.onDialogCloseRequest()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        serviceSettingsViewModel.onDialogCloseRequest()
        super.onCancel(dialog)
    }

    /**
     * UI setup runs before the subscriptions because the observers write to the adapter and views.
     * Observers are attached before the loads are started for the current listType.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        lifecycle.addObserver(serviceSettingsViewModel)
        subscribeToServiceFilterViewState()
        subscribeToServiceViewState()
        subscribeToLoadingServiceFilterViewState()
        subscribeToLoadingServiceViewState()
        subscribeToLoadingQueueTypeViewState()
        subscribeToServiceSettingsFilterViewState()
        subscribeToNavigationCommand()

        updateBottomSheetTitle(listType)
        serviceViewModel.getServiceList(listType)
        serviceFilterViewModel.getServiceFilterList(listType)
        serviceFilterViewModel.flowServiceFilterList(listType)
    }

    private fun subscribeToNavigationCommand() {
        serviceSettingsViewModel.navigationCommand.observe(this) {
            handleCommand(
                    it)
        }
    }

    /**
     * Any other command subtype is ignored.
     */
    private fun handleCommand(command: ServiceSettingsViewModel.ServiceSettingsCommand) {
        if(command is ServiceSettingsViewModel.ServiceSettingsCommand.SwitchConfirmationCommand) {
            showServiceDisableConfirmationDialog()
        } else if(command is ServiceSettingsViewModel.ServiceSettingsCommand.DismissDialogCommand) {
            dismiss()
        }
    }
    
    /**
     * Only "ENFORCED" and "UNENFORCED" are accepted. listType falls back to "UNENFORCED" when the
     * session has no value, so the exception is reached only for another non-null string.
     */
    private fun updateBottomSheetTitle(listType: String) {
        val resource = when (listType) {
            "ENFORCED" -> R.string.Appointments_Services_EnforcedQueue_Header
            "UNENFORCED" -> R.string.Appointments_Services_UnenforcedQueue_Header
            else -> throw IllegalStateException("Unsupported list type")
        }
        title_tv.text = getString(resource)
    }

    private fun setupUI() {
        setupServiceSettingsRecyclerView()
        handleBackButtonClicks()
        handleActivateAllButton()
        handleDeactivateAllButton()
    }

    private fun handleBackButtonClicks() {
        back_btn.setOnClickListener {
            serviceSettingsViewModel.onDialogCloseRequest()
        }
    }

    private fun setupServiceSettingsRecyclerView() {
        // Turning off change animations makes a toggled row rebind in place instead of
        // cross-fading between old and new holders.
        if( services_rv.itemAnimator is SimpleItemAnimator) {
            (services_rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        services_rv.apply {
            adapter = serviceSettingsDelegateAdapter
            setDividerItemDecoration(R.drawable.conversations_row_divider)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        // Bridges the adapter back to the fragment: checkbox toggles go to the view model, and
        // list size controls whether the bulk buttons are visible.
        serviceSettingsDelegateAdapter.listener = object : ServiceSettingsDelegateAdapter.Listener {
            override fun onItemCheckedChange(item: ServiceFilterModel, isSelected: Boolean) {
                serviceSettingsViewModel.onServiceItemCheckedChange(item, isSelected)
            }

            override fun onListSizeChange(size: Int) {
                activate_all_btn.visibility = if(size == 0) View.INVISIBLE else View.VISIBLE
                deactivate_all_btn.visibility = if(size != 0) View.VISIBLE else View.INVISIBLE
            }
        }
    }
    
    private fun handleDeactivateAllButton() {
        deactivate_all_btn.setOnClickListener {
            serviceSettingsViewModel.onDeactivateAllClick()
        }
    }

    private fun handleActivateAllButton() {
        activate_all_btn.setOnClickListener {
            serviceSettingsViewModel.onActivateAllClick()
        }
    }

    private fun subscribeToServiceViewState() {
        // The `!!` assumes the LiveData never emits null; a null value would throw here. The same
        // holds for the other non-null assertions below.
        serviceViewModel.getServiceViewState(listType).observe(this, Observer { viewState ->
            setServiceViewState(viewState!!)
        })
    }

    private fun setServiceViewState(viewState: ServiceViewModel.ServiceViewState) {
        when(viewState) {
            is ServiceViewModel.ServiceViewState.Data -> updateData(viewState.items)
            is ServiceViewModel.ServiceViewState.Error -> {
                showError(viewState.error)
                updateData()
            }
        }
    }

    private fun subscribeToServiceFilterViewState() {
        serviceFilterViewModel.getServiceFilterViewState(listType).observe(this, Observer { viewState ->
            setServiceFilterViewState(viewState!!)
        })
    }

    private fun setServiceFilterViewState(viewState: ServiceFilterViewModel.ServiceFilterViewState) {
        // Filters are not sent to the adapter here. They go to the settings view model, which
        // emits serviceFilterViewState, and that observer then calls updateData. Errors are
        // dropped without any UI change.
        when (viewState) {
            is ServiceFilterViewModel.ServiceFilterViewState.Data -> serviceSettingsViewModel.postServiceFilterItemModel(viewState.serviceFilters)
            is ServiceFilterViewModel.ServiceFilterViewState.Error -> { }
        }
    }

    private fun subscribeToLoadingServiceFilterViewState() {
        serviceFilterViewModel.loadingServiceFilterViewState.observe(this, Observer { viewState ->
            setLoadingViewState(viewState!!)
        })
    }

    private fun subscribeToLoadingServiceViewState() {
        serviceViewModel.loadingServiceViewState.observe(this, Observer { viewState ->
            setLoadingViewState(viewState!!)
        })
    }

    private fun subscribeToLoadingQueueTypeViewState() {
        serviceSettingsViewModel.loadingQueueTypeViewState.observe(this, Observer { viewState ->
            setLoadingViewState(viewState)
        })
    }

    /**
     * The emitted value is not read. Each call re-queries all three view models, so the indicator
     * stays visible while any load is still running.
     */
    private fun setLoadingViewState(viewState: BaseViewModel.LoadingViewState) {
        val isServiceLoading = serviceViewModel.isServiceLoading()
        val isServiceFilterLoading = serviceFilterViewModel.isServiceFilterLoading()
        val isQueueTypeLoading = serviceSettingsViewModel.isQueueTypeLoading()
        showLoading(isServiceLoading || isServiceFilterLoading || isQueueTypeLoading)
        showStub(isQueueTypeLoading = isQueueTypeLoading,
                isServiceLoading = isServiceLoading,
                isServiceFilterLoading = isServiceFilterLoading)
    }

    private fun subscribeToServiceSettingsFilterViewState() {
        serviceSettingsViewModel.serviceFilterViewState.observe(this, Observer { viewSate ->
            setServiceSettingsFilterViewState(viewSate!!)
        })
    }

    private fun setServiceSettingsFilterViewState(viewState: ServiceSettingsViewModel.ServiceSettingsFilterViewState) {
        when (viewState) {
            is ServiceSettingsViewModel.ServiceSettingsFilterViewState.Data -> updateData(serviceFilters = viewState.filters)
            is ServiceSettingsViewModel.ServiceSettingsFilterViewState.Error -> updateData()
        }
    }

    private fun showError(throwable: Throwable) {
        load_indicator.visibility = View.INVISIBLE
        logger.trace("Error in ServiceSettingsBottomSheetDialogFragment", throwable)
    }

    private fun showLoading(isLoading: Boolean) {
        load_indicator.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    private fun showStub(
            isShowing: Boolean) {
        no_services_block.visibility = if (isShowing) View.VISIBLE else View.GONE
    }

    /**
     * The stub shows only when nothing is loading and both lists are empty. For example, filters
     * [] and services [] with no loads gives VISIBLE. The same empty lists while the queue type is
     * still loading gives GONE.
     */
    private fun showStub(
            filtersViewState: List<ServiceFilterModel> = serviceSettingsViewModel.getServiceFilterItems(),
            servicesViewState: List<ServiceModel> = serviceViewModel.getServiceItems(listType),
            isQueueTypeLoading: Boolean = serviceSettingsViewModel.isQueueTypeLoading(),
            isServiceLoading: Boolean = serviceViewModel.isServiceLoading(),
            isServiceFilterLoading: Boolean = serviceFilterViewModel.isServiceFilterLoading()
    ) {
        showStub(if (isServiceLoading || isServiceFilterLoading || isQueueTypeLoading) false
        else filtersViewState.isEmpty() && servicesViewState.isEmpty())
    }

    /**
     * Defaults pull the current cached lists, so a call with no arguments redraws from the view
     * models' existing state.
     */
    private fun updateData(serviceItems: List<ServiceModel> = serviceViewModel.getServiceItems(listType),
                           serviceFilters: List<ServiceFilterModel> = serviceSettingsViewModel.getServiceFilterItems()) {
        // Filters are set before services on every refresh, with both lists passed together.
        serviceSettingsDelegateAdapter.setFilterData(serviceFilters)
        serviceSettingsDelegateAdapter.setServiceData(serviceItems)
        showStub(filtersViewState = serviceFilters, servicesViewState = serviceItems)
        // Button state is read from the settings view model's filter list, not from the
        // serviceFilters argument.
        updateButtonsViewState()
    }

    /**
     * Each bulk button is enabled only when it has something to change. With isActive values
     * [true, false] both are enabled. With [true, true] only deactivate is enabled. With an empty
     * list neither is.
     */
    private fun updateButtonsViewState() {
        val items = serviceSettingsViewModel.getServiceFilterItems()
        val isInactiveFilterExists = items.any { it.isActive.not() }
        val isActiveFilterExists = items.any { it.isActive }
        activate_all_btn.isEnabled = isInactiveFilterExists
        deactivate_all_btn.isEnabled = isActiveFilterExists
    }

    private fun showServiceDisableConfirmationDialog() {
        // The tag lookup stops a second confirmation dialog from stacking if the command is
        // delivered again.
        if(requireFragmentManager().findFragmentByTag(ServiceDisablingConfirmationDialog.TAG) == null) {
            ServiceDisablingConfirmationDialog {
                // Approving commits the pending changes and then closes this dialog as well.
                serviceSettingsViewModel.applyServiceChanges()
                dismiss()
            }.show(requireFragmentManager(), ServiceDisablingConfirmationDialog.TAG)
        }
    }

    /**
     * Read fresh on each access, so the title, loads and observer lookups use whatever the session
     * holds at that moment.
     */
    private val listType: String
        get()  = sessionManager.queueEnforcementTypeSubject.value
                ?: "UNENFORCED"

    /**
     * Observers registered with `this` are removed explicitly for each LiveData listed, before the
     * view is torn down.
     */
    override fun onDestroyView() {
        with(serviceSettingsViewModel) {
            backUpServiceFilterViewState.removeObservers(this@ServiceSettingsDialogFragment)
            updateServicesViewState.removeObservers(this@ServiceSettingsDialogFragment)
            navigationCommand.removeObservers(this@ServiceSettingsDialogFragment)
            loadingQueueTypeViewState.removeObservers(this@ServiceSettingsDialogFragment)
            // Undoes the lifecycle.addObserver call made in onViewCreated.
            lifecycle.removeObserver(serviceSettingsViewModel)
        }

        with(serviceViewModel) {
            getServiceViewState(listType).removeObservers(this@ServiceSettingsDialogFragment)
            loadingServiceViewState.removeObservers(this@ServiceSettingsDialogFragment)
        }

        with(serviceFilterViewModel) {
            getServiceFilterViewState(listType).removeObservers(this@ServiceSettingsDialogFragment)
            loadingServiceFilterViewState.removeObservers(this@ServiceSettingsDialogFragment)
            lifecycle.removeObserver(serviceFilterViewModel)
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * The fully qualified class name serves as the fragment tag.
         */
        val TAG: String = ServiceSettingsDialogFragment::class.java.name

        @JvmStatic
        fun newInstance(): ServiceSettingsDialogFragment {
            return ServiceSettingsDialogFragment().apply {
                    // Supplies an empty arguments bundle; the dialog reads nothing from it.
                    arguments = bundleOf()
            }
        }
        /**
         * One logger shared by all instances; showError writes to it at trace level.
         */
        val logger: Logger = FemiLogger.getLogger(ServiceSettingsDialogFragment::class.java)
    }
}
