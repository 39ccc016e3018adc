/*
 * Exposes the filters navigator, the @Repository-qualified filter repository and the filter
 * view-model factory to callers of initAndGet.
 */
package com.elravia.telemed.components.filters.presentation.di.component

import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.components.filters.presentation.navigator.AppointmentFiltersNavigator
import com.elravia.telemed.components.filters.presentation.view_model.FilterViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface AppointmentFiltersComponentApi {

    fun appointmentFiltersNavigator(): AppointmentFiltersNavigator

    /**
     * The qualifier must match the binding in AppointmentFiltersModule, or Dagger reports a
     * missing binding.
     */
    @Repository
    fun provideFilterListRepository(): IFilterListRepository

    fun filterViewModelFactory(): FilterViewModelFactory
}
