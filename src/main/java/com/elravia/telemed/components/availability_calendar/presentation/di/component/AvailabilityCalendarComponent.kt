/*
 * Dagger component for the calendar feature, depending on the app-level API. Its companion keeps
 * one shared instance, creates it lazily on first request and counts each request through the base
 * holder.
 */
package com.elravia.telemed.components.availability_calendar.presentation.di.component

import com.elravia.telemed.components.availability_calendar.presentation.di.module.AvailabilityCalendarModule
import com.elravia.telemed.components.availability_calendar.presentation.di.module.AvailabilityCalendarViewModelModule
import com.elravia.telemed.components.availability_calendar.presentation.view.CalendarFragment
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class],
    modules = [AvailabilityCalendarModule::class, AvailabilityCalendarViewModelModule::class]
)
interface AvailabilityCalendarComponent : AvailabilityCalendarComponentApi {

    companion object :
        BaseDaggerComponentHolder<AvailabilityCalendarComponent>() {

        /**
         * Every call bumps the instance count, even when the component already exists. The null
         * check is repeated inside the lock so two threads racing past the first check build only
         * one component.
         */
        fun initAndGet(appComponentApi: AppComponentApi): AvailabilityCalendarComponentApi {
            super.incrementInstancesCount()

            if (component == null) {
                synchronized(AvailabilityCalendarComponent::class.java) {
                    if (component == null) {
                        component = DaggerAvailabilityCalendarComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                    }
                }
            }
            return component!!
        }
    }

    /**
     * Supplies CalendarFragment's injected members from this component's graph.
     */
    fun inject(calendarFragment: CalendarFragment)
}
