/*
 * Dagger component for the consent message feature. It is built from the app and conversation
 * component APIs together with the feature's two modules, and other code sees it only through
 * FutureAppointmentConsentMessageComponentApi. The companion keeps one shared instance. initAndGet
 * counts each caller and builds the component lazily under a lock, and resetComponent tears down
 * the conversation component as well as this one.
 */
package com.elravia.telemed.components.feature_consent_message.presentation.di.component

import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationComponent
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationComponentApi
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.feature_consent_message.presentation.di.module.FutureAppointmentConsentMessageModule
import com.elravia.telemed.components.feature_consent_message.presentation.di.module.FutureAppointmentConsentMessageVMModule
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class, ConversationComponentApi::class],
    modules = [FutureAppointmentConsentMessageModule::class, FutureAppointmentConsentMessageVMModule::class]
)
abstract class FutureAppointmentConsentMessageComponent : FutureAppointmentConsentMessageComponentApi {

    companion object : BaseDaggerComponentHolder<FutureAppointmentConsentMessageComponent>() {
        fun initAndGet(
            appComponentApi: AppComponentApi,
            conversationComponentApi: ConversationComponentApi
        ): FutureAppointmentConsentMessageComponentApi {
            // The count goes up on every call, before the null check, so it also counts callers
            // that reuse an existing component.
            super.incrementInstancesCount()
            if (component == null) {
                synchronized(FutureAppointmentConsentMessageComponent::class.java) {
                    // This second check inside the lock stops two threads that both saw null from
                    // building two components.
                    if (component == null) {
                        component = DaggerFutureAppointmentConsentMessageComponent.builder()
                            .appComponentApi(appComponentApi)
                            .conversationComponentApi(conversationComponentApi)
                            .build()
                    }
                }
            }
            // The value cannot be null here, because the block above assigns it whenever it was
            // null.
            return component!!
        }

        override fun resetComponent() {
            // The conversation component is reset first, and then this component is cleared
            // through the base holder.
            ConversationComponent.resetComponent()
            super.resetComponent()
        }
    }
}
