/*
 * Builds the feature-scoped Dagger graph for a guest call on top of AppComponentApi and injects
 * GuestCallFragment. It reuses ConversationModule and SupportConversationsModule and adds the
 * guest-call view-model module. Like the other holders, its companion creates one shared instance
 * lazily and returns it until it is reset.
 */
package com.elravia.telemed.components.conversations.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.conversations.presentation.di.module.ConversationModule
import com.elravia.telemed.components.conversations.presentation.di.module.GuestCallViewModelModule
import com.elravia.telemed.components.conversations.presentation.di.module.SupportConversationsModule
import com.elravia.telemed.components.conversations.presentation.view.GuestCallFragment
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    modules = [ConversationModule::class, GuestCallViewModelModule::class, SupportConversationsModule::class],
    dependencies = [AppComponentApi::class]
)
abstract class GuestCallComponent : GuestCallComponentApi {

    companion object : BaseDaggerComponentHolder<GuestCallComponent>() {

        /**
         * Returns the concrete component type rather than GuestCallComponentApi so that the caller
         * can inject the fragment; appComponentApi matters only on the first build.
         */
        fun initAndGet(appComponentApi: AppComponentApi): GuestCallComponent {
            incrementInstancesCount()
            if (component == null) {
                synchronized(GuestCallComponent::class.java) {
                    if (component == null) {
                        component = DaggerGuestCallComponent.builder()
                            .appComponentApi(appComponentApi)
                            .build()
                    }
                }
            }
            return component!!
        }
    }

    abstract fun inject(fragment: GuestCallFragment)
}
