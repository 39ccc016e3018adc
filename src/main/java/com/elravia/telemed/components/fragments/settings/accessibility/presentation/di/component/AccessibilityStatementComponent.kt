/*
 * Builds the Dagger graph for the accessibility statement screen from its two modules and the
 * app-wide AppComponentApi. The graph is scoped PerFeature. The companion holder keeps one shared
 * instance. Only the first initAndGet call builds it, so the appComponentApi passed on any later
 * call is not used. The fragment then calls inject to receive its dependencies.
 */
package com.elravia.telemed.components.fragments.settings.accessibility.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.fragments.settings.AccessibilityStatementFragment
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.di.module.AccessibilityStatementModule
import com.elravia.telemed.components.fragments.settings.accessibility.presentation.di.module.AccessibilityStatementViewModelModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@Component(
    modules = [
        AccessibilityStatementModule::class,
        AccessibilityStatementViewModelModule::class
    ],
    dependencies = [AppComponentApi::class]
)
@PerFeature
abstract class AccessibilityStatementComponent : AccessibilityStatementComponentApi {

    companion object : BaseDaggerComponentHolder<AccessibilityStatementComponent>() {

        /**
         * Initializes a new [DaggerAccessibilityStatementComponent] if it was null and returns the
         * current one.
         *
         * @param appComponentApi an instance of the singleton app component
         */
        fun initAndGet(appComponentApi: AppComponentApi): AccessibilityStatementComponent {
            // This runs on every call, including when the component already exists, so the
            // holder's count goes up once per call.
            incrementInstancesCount()
            // The outer null check skips the lock once the component exists. The inner check stops
            // two threads that both passed the outer check from each building a component.
            if (component == null) {
                synchronized(AccessibilityStatementComponent::class.java) {
                    if (component == null) {
                        component = DaggerAccessibilityStatementComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                    }
                }
            }
            return component!!
        }
    }

    /**
     * Fills the fragment's injected members from this graph. The fragment must call it before it
     * uses any of them.
     */
    abstract fun inject(accessibilityStatementFragment: AccessibilityStatementFragment)
}
