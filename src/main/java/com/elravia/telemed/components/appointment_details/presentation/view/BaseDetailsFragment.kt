/*
 * Base for appointment-details fragments that share one NavigationViewModel scoped to the host
 * activity. onAttach injects detailsViewModelFactory first, so onViewCreated can fetch the shared
 * view model and start observing it. getAppointmentId and initNavigation use the lateinit
 * navigationViewModel, so they need onViewCreated to have run. A Data state makes the subclass
 * show that appointment and then hide loading, while Loading shows it.
 */
package com.elravia.telemed.components.appointment_details.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory
import com.elravia.telemed.components.appointment_details.presentation.view_model.NavigationViewModel
import com.elravia.telemed.core.Optional
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import javax.inject.Inject

abstract class BaseDetailsFragment : BaseComponentFragment<AppointmentDetailsComponent>() {

    @Inject
    protected lateinit var detailsViewModelFactory: AppointmentDetailsViewModelFactory

    private lateinit var navigationViewModel: NavigationViewModel

    protected fun getAppointmentId(): Optional<String> {
        // The id read here is null when no navigation state has been posted yet.
        return Optional.of(navigationViewModel.navigationEvent.value?.appointmentId)
    }

    fun initNavigation(appointmentId: String) {
        navigationViewModel.loadDetailsAppointment(appointmentId)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using requireActivity() as the owner gives every details fragment in the activity the
        // same instance, so an initNavigation call from one fragment reaches all of their
        // observers.
        navigationViewModel = ViewModelProviders.of(requireActivity(), detailsViewModelFactory)
            .get(NavigationViewModel::class.java)

        subscribeToNavigationViewState()
    }

    override fun initComponent(): AppointmentDetailsComponent {
        return AppointmentDetailsComponent.get()
    }

    private fun subscribeToNavigationViewState() {
        // Tied to viewLifecycleOwner so delivery stops when the view is destroyed and a recreated
        // view does not stack observers.
        navigationViewModel.navigationEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                is NavigationViewModel.NavigationViewState.Data -> {
                    showAppointment(it.appointmentId)
                    showLoading(false)
                }
                is NavigationViewModel.NavigationViewState.Loading -> {
                    showLoading(true)
                }
            }
        })
    }

    abstract fun showAppointment(appointmentId: String)
    abstract fun showLoading(isLoading: Boolean)

}
