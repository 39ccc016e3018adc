/*
 * Hosts the appointments screen: a two-tab bar whose labels show queue counts and whose selected
 * tab follows the list type held by a shared view model. The dependency component is created in
 * onAttach and reset in onDetach. onViewCreated gets four activity-scoped view models, builds the
 * tabs, subscribes to their LiveData, then starts their flows. A tab click opens SwitchTabDialog,
 * and confirming it calls setListType. The resulting list-type state dismisses the dialog, selects
 * the matching tab, loads counts and swaps the child fragment through tabsNavigator; an error
 * state only dismisses the dialog and shows a snackbar.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_fetching.presentation.di.component.AppointmentFetchingComponent
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.AppointmentFetchingViewModel
import com.elravia.telemed.components.appointment_fetching.presentation.view_model.PendingAppointmentViewState.AppointmentToFetch
import com.elravia.telemed.components.appointment_queues.domain.model.EnforcedQueueSizeUpdate
import com.elravia.telemed.components.appointment_queues.presentation.di.component.AppointmentsHostScreenComponent
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentCountViewModel2
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentListTypeViewModel
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentListTypeViewModel.ListTypeViewState
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentListTypeViewModel.ListTypeViewState.ErrorListTypeViewState
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentListTypeViewModel.ListTypeViewState.SuccessListTypeViewState
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentQueuesViewModelFactory
import com.elravia.telemed.components.appointment_queues.presentation.view_model.AppointmentsHostScreenViewModelFactory
import com.elravia.telemed.components.appointment_queues.presentation.view_model.TotalQueueCountViewModel
import com.elravia.telemed.components.appointments.presentation.view.AppointmentsTabsNavigator
import com.elravia.telemed.components.appointments.presentation.view.SwitchTabDialog
import com.elravia.telemed.components.common.ManualTabLayout
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class AppointmentsHostFragment : BaseComponentFragment<AppointmentsHostScreenComponent>() {
    /**
     * Factory for the list-type and total-count view models; it is injected, so it is unset until
     * inject runs in onAttach.
     */
    @Inject
    lateinit var appointmentQueuesViewModelFactory: AppointmentQueuesViewModelFactory

    @Inject
    lateinit var appointmentsHostScreenViewModelFactory: AppointmentsHostScreenViewModelFactory

    /**
     * Swaps the unenforced and enforced child fragments inside R.id.host_container.
     */
    @Inject
    lateinit var tabsNavigator: AppointmentsTabsNavigator
    /**
     * These view models come from the activity's ViewModelStore, so they are shared with other
     * fragments of the same activity and outlive this fragment's view.
     */
    private lateinit var appointmentFetchingViewModel: AppointmentFetchingViewModel
    private lateinit var appointmentCountViewModel2: AppointmentCountViewModel2
    private lateinit var appointmentListTypeViewModel: AppointmentListTypeViewModel
    private lateinit var totalQueueCountViewModel: TotalQueueCountViewModel

    override fun initComponent(): AppointmentsHostScreenComponent {
        return AppointmentsHostScreenComponent.get()
    }

    /**
     * The feature component is initialised before super.onAttach and injected after it. If
     * component is null, inject is skipped and the first read of an injected lateinit field throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        FeatureProxyInjector.initAppointmentsHostScreenComponent()
        super.onAttach(context)
        component?.inject(this)
    }

    override fun onDetach() {
        // The component is reset after detaching, so the next attach builds a fresh one.
        super.onDetach()
        AppointmentsHostScreenComponent.resetComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_appointments_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appointmentListTypeViewModel = ViewModelProviders.of(
            requireActivity(),
            appointmentQueuesViewModelFactory
        ).get(
            AppointmentListTypeViewModel::class.java
        )
        totalQueueCountViewModel = ViewModelProviders.of(
            requireActivity(),
            appointmentQueuesViewModelFactory
        ).get(
            TotalQueueCountViewModel::class.java
        )
        // This view model's factory comes from AppointmentFetchingComponent rather than this
        // fragment's component.
        appointmentFetchingViewModel = ViewModelProviders.of(
            requireActivity(),
            AppointmentFetchingComponent.get().appointmentFetchingViewModelFactory()
        ).get(
            AppointmentFetchingViewModel::class.java
        )
        appointmentCountViewModel2 = ViewModelProviders.of(
            requireActivity(),
            appointmentsHostScreenViewModelFactory
        ).get(
            AppointmentCountViewModel2::class.java
        )

        // setupUI runs first so both tabs exist before any observer sets their text or selects
        // one.
        setupUI()

        subscribeToSwitchQueueViewState()

        subscribeToUnenforcedQueueCountViewState()
        subscribeToEnforcedQueueCountViewState()

        // The flows are started only after the observers are registered.
        appointmentListTypeViewModel.flowListType()
        totalQueueCountViewModel.getQueueSize()
        totalQueueCountViewModel.flowUnenforcedQueueCount()
        totalQueueCountViewModel.flowEnforcedOngoingQueueCount()
        totalQueueCountViewModel.flowEnforcedQueueSize()

        // The view models are observers of the fragment's own lifecycle, not the view lifecycle,
        // so onDestroyView removes them again.
        lifecycle.addObserver(appointmentCountViewModel2)
        lifecycle.addObserver(appointmentListTypeViewModel)
        lifecycle.addObserver(totalQueueCountViewModel)
    }

    /**
     * Detaches the LiveData observers and lifecycle observers tied to the fragment, mirroring the
     * set-up in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        appointmentCountViewModel2.unenforcedAppointmentCountViewState.removeObservers(this)
        appointmentCountViewModel2.enforcedAppointmentCountViewState.removeObservers(this)
        appointmentCountViewModel2.archiveAppointmentCountViewState.removeObservers(this)
        lifecycle.removeObserver(appointmentCountViewModel2)

        appointmentListTypeViewModel.listTypeViewStates.removeObservers(this)
        lifecycle.removeObserver(appointmentListTypeViewModel)

        totalQueueCountViewModel.unenforcedQueueCountViewState.removeObservers(this)
        totalQueueCountViewModel.enforcedQueueSizeViewState.removeObservers(this)
        lifecycle.removeObserver(totalQueueCountViewModel)
    }

    private fun subscribeToUnenforcedQueueCountViewState() {
        totalQueueCountViewModel.unenforcedQueueCountViewState.observe(
            viewLifecycleOwner,
            { integer -> setUnenforcedQueueCountViewState(integer) })
    }

    private fun setUnenforcedQueueCountViewState(size: Int) {
        // The label is the localized queue name plus the count in brackets; a size of 3 gives
        // "<name> (3)" on tab 0.
        val tabText = getString(R.string.Appointments_UnenforcedQueue) + " (" + size + ")"
        setTabTextByType(UNENFORCED_TAB, tabText)
    }

    private fun subscribeToEnforcedQueueCountViewState() {
        totalQueueCountViewModel.enforcedQueueSizeViewState.observe(
            viewLifecycleOwner,
            ::setEnforcedQueueCountViewState
        )
    }

    private fun setEnforcedQueueCountViewState(update: EnforcedQueueSizeUpdate) {
        // Only update.total is shown; no other field of the update reaches the tab label.
        val enforcedTabText =
            getString(R.string.Appointments_EnforcedQueue) + " (" + update.total + ")"
        setTabTextByType(ENFORCED_TAB, enforcedTabText)
    }

    private fun subscribeToSwitchQueueViewState() {
        appointmentListTypeViewModel.listTypeViewStates.observe(viewLifecycleOwner) { state ->
            setSwitchQueueViewState(state)
        }
    }

    private fun setSwitchQueueViewState(viewState: ListTypeViewState) {
        // On both branches the confirmation dialog is dismissed if it is still showing; the safe
        // cast yields null when no fragment has the tag.
        when (viewState) {
            is SuccessListTypeViewState -> {
                (childFragmentManager.findFragmentByTag(SwitchTabDialog.TAG) as? DialogFragment)?.dismiss()

                // The count is reloaded for the type just confirmed before the tab and child
                // fragment change.
                appointmentCountViewModel2.loadAppointmentCountByType(viewState.type)

                (view?.findViewById<View>(R.id.appts_tab_layout) as ManualTabLayout).getTabAt(
                    when (viewState.type) {
                        "UNENFORCED" -> {
                            0
                        }
                        "ENFORCED" -> {
                            1
                        }
                        else -> {
                            // Only "UNENFORCED" and "ENFORCED" map to a tab position (0 and 1);
                            // any other type string throws here.
                            throw IllegalStateException("Unsuitable type")
                        }
                    }
                )
                    ?.select()

                // A pending appointment is consumed only when the unenforced list becomes visible.
                // It is fetched and then removed, so a later success state will not open it again.
                if (viewState.type == "UNENFORCED") {
                    tabsNavigator.showUnenforced()
                    // Open an appointment that was waiting for the unenforced queue to be shown
                    when (val pendingAppointmentState =
                        appointmentFetchingViewModel.pendingAppointmentViewState.value) {
                        is AppointmentToFetch -> {
                            appointmentFetchingViewModel.fetchUnenforcedAppointment(
                                pendingAppointmentState.appointmentId
                            )
                            appointmentFetchingViewModel.removePendingAppointment()
                        }
                    }
                } else {
                    tabsNavigator.showEnforced()
                }
            }
            is ErrorListTypeViewState -> {
                (childFragmentManager.findFragmentByTag(SwitchTabDialog.TAG) as? DialogFragment)?.dismiss()

                // Requires the view to exist; if the fragment's view is gone, the !! throws a
                // NullPointerException.
                Snackbar.make(view?.findViewById<View>(R.id.root)!!, R.string.error_NoInternet_snackbar,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Must run after the view is inflated, because it looks up the tab layout and the child
     * container.
     */
    private fun setupUI() {
        tabsNavigator.init(childFragmentManager, R.id.host_container)
        initTabs()
    }

    private fun initTabs() {
        // Tabs are added in this order, so positions 0 and 1 line up with UNENFORCED_TAB and
        // ENFORCED_TAB.
        val tabLayout = (view?.findViewById<View>(R.id.appts_tab_layout) as ManualTabLayout)
        tabLayout.let {
            val unenforcedTab = it.newTab()
            it.addTab(unenforcedTab)

            val enforcedTab = it.newTab()
            it.addTab(enforcedTab)

            it.setOnTabClickListener(object : ManualTabLayout.OnTabClickListener {
                override fun onTabClick(position: Int) {
                    // Clicking the tab that is already selected does nothing. Any other position
                    // except 0 is treated as "ENFORCED". The click itself does not select a tab:
                    // selection waits for a success state.
                    if (it.selectedTabPosition != position) {
                        val type = if (position == UNENFORCED_TAB) {
                            "UNENFORCED"
                        } else {
                            "ENFORCED"
                        }
                        showDialog(type)
                    }
                }
            })
        }
    }

    /**
     * Relabels the tab at the given position; it is called from observers that fire after initTabs
     * has created the tabs.
     */
    private fun setTabTextByType(position: Int, tabText: String) {
        (view?.findViewById<View>(R.id.appts_tab_layout) as ManualTabLayout).setTabText(
            position,
            tabText
        )
    }

    // Asks for confirmation before switching the list type
    private fun showDialog(type: String) {
        // The callback only changes the list type in the view model. The tab switch follows
        // through listTypeViewStates, which also dismisses this dialog by its tag.
        SwitchTabDialog(type) {
            appointmentListTypeViewModel.setListType(type)
        }.show(childFragmentManager, SwitchTabDialog.TAG)
    }

    companion object {
        /**
         * These positions must stay in step with the order of addTab calls in initTabs and with
         * the 0/1 mapping in setSwitchQueueViewState.
         */
        val UNENFORCED_TAB = 0
        val ENFORCED_TAB = 1
    }
}
