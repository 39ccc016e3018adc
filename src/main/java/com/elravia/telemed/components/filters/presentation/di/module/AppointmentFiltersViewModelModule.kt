/*
 * Adds the filter screens' ViewModels to a Dagger multibound map, keyed by the class given in each
 * @ViewModelKey. Each @Binds method maps a concrete ViewModel, built by its injectable
 * constructor, to the ViewModel type under its key. Every binding is @PerFeature, so a request for
 * the same key returns the same instance while the component lives. Two bindings with the same key
 * would make Dagger fail at compile time. A new filter screen therefore needs one new method here
 * with a unique key.
 */
package com.elravia.telemed.components.filters.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.appointments.presentation.view_model.ServiceViewModel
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
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AppointmentFiltersViewModelModule {
    @PerFeature
    fun bindViewModelFactory(filterViewModelFactory: FilterViewModelFactory): FilterViewModelFactory

    @Binds
    @IntoMap
    @ViewModelKey(ConversationFilterViewModel::class)
    @PerFeature
    fun provideConversationViewModel(conversationViewModel: ConversationFilterViewModel): ViewModel

    /**
     * This ViewModel comes from the appointments package, yet it joins the same map as the filter
     * ViewModels.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ServiceViewModel::class)
    @PerFeature
    fun provideServiceViewModel(serviceViewModel: ServiceViewModel): ViewModel

    /**
     * Being scoped, the schedule ViewModel is one object for all fragments injected by this
     * component, so its state is shared among them.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ScheduleFilterViewModel::class)
    @PerFeature
    fun provideScheduleFilterViewModel(scheduleFilterViewModel: ScheduleFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ServiceFilterViewModel::class)
    @PerFeature
    fun provideServiceFilterViewModel(serviceFilterViewModel: ServiceFilterViewModel): ViewModel

    /**
     * The key is CloseReasonFilterViewModel::class, so a lookup must use that exact class,
     * whatever this method is called.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CloseReasonFilterViewModel::class)
    @PerFeature
    fun provideAppointmentCloseReasonFilterViewModel(closeReasonFilterViewModel: CloseReasonFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StateFilterViewModel::class)
    @PerFeature
    fun provideAppointmentStateFilterViewModel(stateFilterViewModel: StateFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DatesFilterViewModel::class)
    @PerFeature
    fun provideDatesViewModel(datesFilterViewModel: DatesFilterViewModel): ViewModel

    /**
     * The key class is AssigneeFilterViewModel, even though the method and parameter say
     * "Assigned".
     */
    @Binds
    @IntoMap
    @ViewModelKey(AssigneeFilterViewModel::class)
    @PerFeature
    fun provideAssignedViewModel(assignedFilterViewModel: AssigneeFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SortingFilterViewModel::class)
    @PerFeature
    fun provideSortingViewModel(sortingFilterViewModel: SortingFilterViewModel): ViewModel

    /**
     * The header ViewModel is keyed like the filter ViewModels, so it is reached through the same
     * map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HeaderViewModel::class)
    @PerFeature
    fun provideHeaderViewModel(headerViewModel: HeaderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GroupAppointmentFilterViewModel::class)
    @PerFeature
    fun provideGroupAppointmentFilterViewModel(groupAppointmentFilterViewModel: GroupAppointmentFilterViewModel): ViewModel
}
