/*
 * Collects the feature's view models, including the cancel, close and closing-data view models
 * from the appointment-close package, into one Dagger multibound map keyed by view-model class.
 * Each @Binds @IntoMap entry adds a class key and a provider that builds the implementation
 * through its injectable constructor. Entries marked @PerFeature are scoped, so the feature
 * component returns the same instance on every request. Unscoped entries produce a new instance
 * each time their provider is called, which decides whether repeated requests share state.
 */
package com.elravia.telemed.components.appointment_details.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCancelViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentCloseViewModel
import com.elravia.telemed.components.appointment_close.presentation.view_model.AppointmentClosingDataViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentCallViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailSubjectsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.AppointmentDetailsViewModelFactory
import com.elravia.telemed.components.appointment_details.presentation.view_model.CommonViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.EditAssigneeViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.NavigationViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.OldPrescriptionsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.ParentAppointmentDetailsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.SummaryViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.prescriptions.PrescriptionsAdapterViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.prescriptions.PrescriptionsViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.summary.SummaryAdapterViewModel
import com.elravia.telemed.components.appointment_details.presentation.view_model.summary.SummaryDropdownViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentDetailsViewModuleModule {

    @PerFeature
    fun bindViewModelFactory(factory: AppointmentDetailsViewModelFactory): AppointmentDetailsViewModelFactory

    /**
     * Returning ViewModel rather than the concrete class is what places the entry in the ViewModel
     * map; the annotation value is its key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentDetailSubjectsViewModel::class)
    fun provideDetailSubjectsViewModel(detailsViewModel: AppointmentDetailSubjectsViewModel): ViewModel

    /**
     * Unscoped: each call to this key's provider builds a fresh AppointmentDetailsViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentDetailsViewModel::class)
    fun provideDetailsViewModel(detailsViewModel: AppointmentDetailsViewModel): ViewModel

    /**
     * The key and bound type are AppointmentClosingDataViewModel; the method name plays no part in
     * the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentClosingDataViewModel::class)
    fun provideAppointmentDetailsCommonViewModel(viewModel: AppointmentClosingDataViewModel): ViewModel

    /**
     * Unscoped like the closing-data entry, so a close view model is built anew on every provider
     * call.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentCloseViewModel::class)
    fun provideAppointmentCloseViewModel(viewModel: AppointmentCloseViewModel): ViewModel

    /**
     * Also unscoped, so cancel state is not shared between lookups.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentCancelViewModel::class)
    fun provideAppointmentCancelViewModel(viewModel: AppointmentCancelViewModel): ViewModel

    /**
     * Feature-scoped: every lookup of EditAssigneeViewModel within one feature component yields
     * the same instance.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(EditAssigneeViewModel::class)
    fun provideEditAssigneeViewModel(editAssigneeViewModel: EditAssigneeViewModel): ViewModel

    /**
     * Unscoped, whereas SummaryAdapterViewModel and SummaryDropdownViewModel below are shared per
     * feature.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SummaryViewModel::class)
    fun summaryViewModel(viewModel: SummaryViewModel): ViewModel

    /**
     * Shared per feature, while OldPrescriptionsViewModel at the end of the module is unscoped.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionsViewModel::class)
    fun providePrescriptionsViewModel(prescriptionsViewModel: PrescriptionsViewModel): ViewModel

    /**
     * One AppointmentCallViewModel per feature component, so every requester sees the same call
     * state.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(AppointmentCallViewModel::class)
    fun provideAppointmentCallViewModel(appointmentCallViewModel: AppointmentCallViewModel): ViewModel

    /**
     * Scoped, so one ParentAppointmentDetailsViewModel instance serves every lookup in the
     * feature.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(ParentAppointmentDetailsViewModel::class)
    fun provideParentAppointmentDetailsViewModel(parentAppointmentDetailsViewModel: ParentAppointmentDetailsViewModel): ViewModel

    /**
     * The key is CommonViewModel; the method name does not affect the binding, and the scope makes
     * the instance shared.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(CommonViewModel::class)
    fun provideOldCommonViewModel(viewmodel: CommonViewModel): ViewModel

    /**
     * Unscoped: a new NavigationViewModel is built on each provider call.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NavigationViewModel::class)
    fun provideGroupNavigationViewModel(groupNavigationViewModel: NavigationViewModel): ViewModel

    /**
     * Unscoped, even though PrescriptionsViewModel beside it is feature-scoped, so adapter
     * instances do not share state.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionsAdapterViewModel::class)
    fun providePrescriptionsAdapterViewModel(prescriptionsAdapterViewModel: PrescriptionsAdapterViewModel): ViewModel

    /**
     * Scoped, so every summary adapter lookup in the feature returns the same instance.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(SummaryAdapterViewModel::class)
    fun provideSummaryAdapterViewModel(summaryAdapterViewModel: SummaryAdapterViewModel): ViewModel

    /**
     * Shares one instance per feature, like the summary adapter entry above.
     */
    @PerFeature
    @Binds
    @IntoMap
    @ViewModelKey(SummaryDropdownViewModel::class)
    fun provideSummaryDropdownViewModel(summaryDropdownViewModel: SummaryDropdownViewModel): ViewModel

    /**
     * A key may appear once per component map, so another OldPrescriptionsViewModel binding in the
     * same component would fail the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OldPrescriptionsViewModel::class)
    fun prescriptionsViewModel(viewModelOld: OldPrescriptionsViewModel): ViewModel
}
