/*
 * Dagger feature component for appointment search that takes its outside dependencies from
 * AppComponentApi and installs the repository and view model modules. Its companion keeps one
 * shared instance, built lazily on the first request under double-checked locking. It also counts
 * each request through the holder base class.
 */
package com.elravia.telemed.components.appointment_search.presentation.di.component

import com.elravia.telemed.components.appointment_search.presentation.di.module.SearchAppointmentsModule
import com.elravia.telemed.components.appointment_search.presentation.di.module.SearchAppointmentsViewModelModule
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class],
    modules = [SearchAppointmentsModule::class, SearchAppointmentsViewModelModule::class]
)
abstract class SearchAppointmentsComponent : SearchAppointmentsComponentApi {

    companion object : BaseDaggerComponentHolder<SearchAppointmentsComponent>() {
        fun initAndGet(appComponentApi: AppComponentApi): SearchAppointmentsComponentApi {
            // The count goes up on every call, even when the component already exists.
            incrementInstancesCount()
            if (getComponent() == null) {
                synchronized(SearchAppointmentsComponent::class.java) {
                    // Checked again inside the lock so that two threads which both saw null build
                    // only one component.
                    if (getComponent() == null) {
                        setComponent(
                            DaggerSearchAppointmentsComponent.builder()
                                .appComponentApi(appComponentApi).build()
                        )
                    }
                }
            }
            return getComponent()!!
        }
    }
}
