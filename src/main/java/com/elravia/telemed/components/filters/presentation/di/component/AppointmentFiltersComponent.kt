/*
 * Builds and holds a single Dagger component for the appointment filters feature and injects its
 * filter fragments. The companion creates the component lazily through initAndGet, using the app
 * API and the search appointments API that it is given. It stores the result in the holder's
 * component field and counts every call. resetComponent also resets the search appointments
 * component. Fragments must call initAndGet before any inject method, because that is the only
 * path shown that builds the component.
 */
package com.elravia.telemed.components.filters.presentation.di.component

import com.elravia.telemed.components.appointment_search.presentation.di.component.SearchAppointmentsComponent
import com.elravia.telemed.components.appointment_search.presentation.di.component.SearchAppointmentsComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.filters.presentation.di.module.AppointmentFiltersModule
import com.elravia.telemed.components.filters.presentation.di.module.AppointmentFiltersViewModelModule
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFilterListFragment
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFiltersBottomSheetFragment
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentScheduleFilterFragment
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentSortingFragment
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentStateFilterFragment
import com.elravia.telemed.components.filters.presentation.view.filters.AssigneeFragment
import com.elravia.telemed.components.filters.presentation.view.filters.CloseReasonFilterFragment
import com.elravia.telemed.components.filters.presentation.view.filters.ConversationStatusFilterFragment
import com.elravia.telemed.components.filters.presentation.view.filters.FilterDatesFragment
import com.elravia.telemed.components.filters.presentation.view.filters.GroupAppointmentFilterFragment
import com.elravia.telemed.components.filters.presentation.view.filters.ServiceFilterFragment
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

/**
 * Dagger's generated builder needs both dependency APIs. build() throws IllegalStateException if
 * either one was never set.
 */
@Component(
    dependencies = [
        AppComponentApi::class,
        SearchAppointmentsComponentApi::class
    ],
    modules = [
        AppointmentFiltersModule::class,
        AppointmentFiltersViewModelModule::class
    ]
)
@PerFeature
abstract class AppointmentFiltersComponent : AppointmentFiltersComponentApi {

    companion object : BaseDaggerComponentHolder<AppointmentFiltersComponent>() {

        fun initAndGet(
            appComponent: AppComponentApi,
            searchAppointmentsComponentApi: SearchAppointmentsComponentApi
        ): AppointmentFiltersComponentApi {
            // The count goes up on every call, even when an existing component is returned, so
            // each caller is counted.
            incrementInstancesCount()
            // The first null check skips the lock once the component exists. The second check,
            // inside the lock, stops two racing threads from both building it.
            if (component == null) {
                synchronized(AppointmentFiltersComponent::class.java) {
                    if (component == null) {
                        component =
                            DaggerAppointmentFiltersComponent.builder()
                                .appComponentApi(appComponent)
                                .searchAppointmentsComponentApi(searchAppointmentsComponentApi)
                                .build()
                    }
                }
            }
            // The component was either non-null at the check or assigned just above. The caller
            // gets it typed as the Api, so only the exposed getters are visible.
            return component!!
        }

        /**
         * Resetting this feature also resets SearchAppointmentsComponent, whose API this component
         * was built with, before the base holder runs its own reset.
         */
        override fun resetComponent() {
            SearchAppointmentsComponent.resetComponent()
            super.resetComponent()
        }
    }

    /**
     * Dagger generates member injection only for the fragment types listed here. Another fragment
     * type cannot be injected through this component.
     */
    abstract fun inject(scheduleFilterFragment: AppointmentScheduleFilterFragment)
    abstract fun inject(filterListFragment: AppointmentFilterListFragment)
    abstract fun inject(appointmentFiltersBottomSheetFragment: AppointmentFiltersBottomSheetFragment)
    abstract fun inject(serviceFilterFragment: ServiceFilterFragment)
    abstract fun inject(conversationStatusFilterFragment: ConversationStatusFilterFragment)
    abstract fun inject(closeReasonFilterFragment: CloseReasonFilterFragment)
    abstract fun inject(appointmentStateFilterFragment: AppointmentStateFilterFragment)
    abstract fun inject(filterDatesFragment: FilterDatesFragment)
    abstract fun inject(assigneeFragment: AssigneeFragment)
    abstract fun inject(appointmentSortingFragment: AppointmentSortingFragment)
    abstract fun inject(groupAppointmentFilterFragment: GroupAppointmentFilterFragment)
}
