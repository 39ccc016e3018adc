/*
 * Maps a requested view-model class to its provider and returns the provider's instance as that
 * type.
 */
package com.elravia.telemed.components.session.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the session view models from the Dagger map keyed by view-model class.
 */
@PerFeature
class SessionViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins; otherwise the first entry whose key extends modelClass is used; with
        // none, IllegalArgumentException names the class.
        val creator = viewModels[modelClass]
            ?: viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown model class $modelClass")
        // The cast is unchecked, so a mismatched provider fails where the result is used.
        return creator.get() as T
    }
}
