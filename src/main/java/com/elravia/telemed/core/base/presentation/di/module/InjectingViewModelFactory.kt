package com.elravia.telemed.core.base.presentation.di.module

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import dagger.Reusable
import javax.inject.Inject

/**
 * Allowing custom ViewModelProvider.Factory mapping using <Key, Value> model used by Dagger Multibinding.
 * This allows ViewModels to be instantiated using Assisted Inject
 * e.g. for SavedStateHandle.
 */
@Reusable
class InjectingViewModelFactory @Inject constructor(
        private val assistedFactories: Map<Class<out ViewModel>, @JvmSuppressWildcards AssistedSavedStateViewModelFactory<out ViewModel>>
) {

    /**
     * Create the [ViewModelProvider.Factory] that can be used to create ViewModels
     */
    fun create(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle? = null
    ): AbstractSavedStateViewModelFactory {
        // Each call makes a new factory bound to this owner's saved state registry and
        // defaultArgs. The handle passed to create is restored from them.
        return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            /**
             * The cast holds because the factory was found under modelClass or under a subclass of
             * it.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
            ): T {
                // The lookup tries the exact class first, then the first map key that is a
                // subclass of modelClass. With several subclasses, the map's iteration order
                // decides. A class with neither throws here.
                return (createAssistedInjectViewModel(modelClass, handle)
                        ?: throw IllegalArgumentException("Unknown model class $modelClass")) as T
            }
        }
    }

    /**
     * Try to create a ViewModel using the map of assisted inject ViewModel factories.
     *
     * We lookup models using assistedFactories using the following steps:
     * - [modelClass] is looked up directly.
     * - We iterate through the entry set until we find the first key assignable from [modelClass].
     *
     * If the ViewModel uses Assisted Inject to retrieve its Factory, create the ViewModel using it,
     * otherwise return null
     */
    private fun <T : ViewModel> createAssistedInjectViewModel(
            modelClass: Class<T>,
            handle: SavedStateHandle
    ): ViewModel? {
        // First try to find the AssistedSavedStateViewModelFactory for T
        val viewModelAssistedFactory = assistedFactories.get(modelClass)
                ?: // Otherwise find the first AssistedSavedStateViewModelFactory assignable from modelClass
                assistedFactories.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
        // If we've found a ViewModel that uses Assisted Inject, use its Factory to create the VM
        return viewModelAssistedFactory?.create(handle)
    }
}
