/*
 * Declares the bindings that the appointment details feature component exposes to components that
 * depend on it, such as the screen component; Dagger implements each method from the feature's
 * modules.
 */
package com.elravia.telemed.components.appointment_details.presentation.di.component

import androidx.lifecycle.MutableLiveData
import com.elravia.telemed.components.appointment_details.domain.repository.IAppointmentDetailsRepository
import com.elravia.telemed.components.appointment_details.presentation.navigation.DetailsNavigator
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory
import com.elravia.telemed.components.appointments.domain.repository.IPrescriptionsRepository
import com.elravia.telemed.components.appointments.domain.repository.ISummaryRepository
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import javax.inject.Named

interface AppointmentDetailsComponentApi {
    /**
     * The Repository qualifier must match the one on the binding in the modules, because an
     * unqualified request does not resolve to it.
     */
    @Repository
    fun appointmentDetailsRepository(): IAppointmentDetailsRepository
    fun appointmentDetailsViewModelFactory(): AppointmentDetailsViewModelFactory
    /**
     * The name string must match the providing method's Named value exactly, or Dagger cannot find
     * the binding.
     */
    @Named("DetailsAfterCallLiveData") fun detailsAfterCallEndLiveData(): MutableLiveData<Boolean>
    @Repository
    fun prescriptionsRepository(): IPrescriptionsRepository
    fun providesDetailsNavigator(): DetailsNavigator
    @Repository
    fun summaryRepository(): ISummaryRepository
}
