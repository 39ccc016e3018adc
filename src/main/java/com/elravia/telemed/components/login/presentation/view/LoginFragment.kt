/*
 * Base fragment for the login screens. It supplies an injected view-model factory when one has
 * been set. When asked through the constructor flag, it also routes the system back button to an
 * overridable onBackPressed that pops the navigation stack or closes the activity.
 */
package com.elravia.telemed.components.login.presentation.view

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import javax.inject.Inject
import javax.inject.Provider

open class LoginFragment(
    @LayoutRes contentLayoutId: Int = 0,
    private val interceptBackPressedEvent: Boolean = false
) : Fragment(contentLayoutId) {

    /**
     * Filled by setter injection. While it is null, the framework's default factory is used
     * instead.
     */
    @set:Inject
    var viewModelFactoryProvider: Provider<ViewModelProvider.Factory>? = null

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return viewModelFactoryProvider?.get() ?: super.getDefaultViewModelProviderFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (interceptBackPressedEvent) {
            val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
            // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so
            // recreated views do not pile up callbacks.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
    }

    open fun onBackPressed() {
        // popBackStack returns false when there is nothing left to pop, and only in that case is
        // the hosting activity finished.
        if (findNavController().popBackStack().not()) {
            if (Build.VERSION.SDK_INT >= 21) {
                activity?.finishAfterTransition()
            } else {
                activity?.finish()
            }
        }
    }
}
