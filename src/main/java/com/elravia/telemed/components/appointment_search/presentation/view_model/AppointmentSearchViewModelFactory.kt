/*
 * Implements AppointmentSearchVMFactory, whose create it overrides, from the injected provider
 * map; it carries no scope annotation.
 */
package com.elravia.telemed.components.appointment_search.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the appointment search view models from the Dagger map keyed by view-model class.
 */
class AppointmentSearchViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : AppointmentSearchVMFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class first, then the first key assignable to it, so a base-class request finds a
        // bound subtype; with neither, IllegalArgumentException names the class.
        val creator = viewModels[modelClass]
            ?: viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown model class $modelClass")
        return creator.get() as T
    }
}
