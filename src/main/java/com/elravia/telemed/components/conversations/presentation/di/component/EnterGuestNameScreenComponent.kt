/*
 * Builds a screen-scoped Dagger graph with no component dependencies from the guest-name
 * view-model module, and injects EnterGuestNameFragment. The companion keeps one shared instance
 * behind initAndGet. initAndGet returns the concrete component type so that callers can call
 * inject directly.
 */
package com.elravia.telemed.components.conversations.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.conversations.presentation.di.module.EnterGuestNameScreenViewModelModule
import com.elravia.telemed.components.conversations.presentation.view.EnterGuestNameFragment
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen

import dagger.Component

@PerScreen
@Component(
    modules = [EnterGuestNameScreenViewModelModule::class]
)
abstract class EnterGuestNameScreenComponent : EnterGuestNameScreenComponentApi {

    companion object : BaseDaggerComponentHolder<EnterGuestNameScreenComponent>() {

        /**
         * Only delegates to the base holder; no dependent component is reset here.
         */
        override fun resetComponent() {
            super.resetComponent()
        }


        /**
         * Takes no arguments because the component declares no dependencies, so the builder needs
         * no inputs.
         */
        fun initAndGet(
        ): EnterGuestNameScreenComponent {
            incrementInstancesCount()
            if (component == null) {
                synchronized(EnterGuestNameScreenComponent::class.java) {
                    if (component == null) {
                        component = DaggerEnterGuestNameScreenComponent.builder()
                            .build()
                    }
                }
            }
            return component!!
        }
    }

    abstract fun inject(fragment: EnterGuestNameFragment)
}
