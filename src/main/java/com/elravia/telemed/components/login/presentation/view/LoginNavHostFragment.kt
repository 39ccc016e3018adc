/*
 * Navigation host for the login flow. It installs the injected fragment factory on its child
 * fragment manager, so every destination the graph opens is created through that factory.
 */
package com.elravia.telemed.components.login.presentation.view

import android.os.Bundle

import androidx.annotation.NavigationRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment

import com.elravia.telemed.components.login.presentation.di.component.LoginComponent

import javax.inject.Inject

class LoginNavHostFragment : NavHostFragment() {

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the factory assignment come before super.onCreate, because the superclass
        // may restore and create child fragments there.
        LoginComponent.get().inject(this)
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun create(@NavigationRes graphResId: Int): NavHostFragment {
            return LoginNavHostFragment().apply {
                // This key is the argument NavHostFragment reads to find its navigation graph
                // resource.
                arguments =
                    bundleOf("android-support-nav:fragment:graphId" to graphResId)
            }
        }
    }
}
