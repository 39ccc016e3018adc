/*
 * Builds a separate feature-scoped Dagger graph for conversation push handling. It combines
 * ConversationModule with both the app component and the appointment-push component, and injects
 * ConversationUpdateHandler. Its companion holds one shared instance created lazily by initAndGet,
 * and resetting it also resets the appointment-push component it depends on.
 */
package com.elravia.telemed.components.conversations.presentation.di.component

import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.conversations.presentation.di.module.ConversationModule
import com.elravia.telemed.components.conversations.presentation.notification.ConversationUpdateHandler
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Component

@PerFeature
@Component(modules = [ConversationModule::class], dependencies = [AppComponentApi::class, AppointmentPushComponentApi::class])
abstract class ConversationPushComponent : ConversationPushComponentApi {

    companion object : BaseDaggerComponentHolder<ConversationPushComponent>() {

        /**
         * Both dependencies are used only when the component is first built; later calls return
         * the cached instance and ignore the arguments.
         */
        fun initAndGet(appComponentApi: AppComponentApi, appointmentPushComponentApi: AppointmentPushComponentApi): ConversationPushComponentApi {
            incrementInstancesCount()
            if (component == null) {
                synchronized(ConversationPushComponent::class.java) {
                    if (component == null) {
                        component = DaggerConversationPushComponent.builder()
                                .appComponentApi(appComponentApi).appointmentPushComponentApi(appointmentPushComponentApi)
                                .build()
                    }
                }
            }
            return component!!
        }

        /**
         * Clears the appointment-push holder before this one, so that a single call resets both
         * holders together.
         */
        override fun resetComponent() {
            AppointmentPushComponent.resetComponent()
            super.resetComponent()
        }
    }

    abstract fun inject(conversationUpdateHandler: ConversationUpdateHandler)
}
