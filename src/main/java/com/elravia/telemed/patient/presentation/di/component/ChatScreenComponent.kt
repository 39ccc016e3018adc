/*
 * Keeps one lazily built Dagger graph for the chat screen, wired from the app graph and the same
 * four feature APIs as the gallery screen. initAndGet creates it on first use and returns the held
 * instance afterwards. Because the component implements ChatScreenComponentApi, Dagger also
 * generates chatViewModelFactory() from this graph. resetComponent clears the feature holders
 * along with this one.
 */
package com.elravia.telemed.patient.presentation.di.component

import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponent
import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponentApi
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponent
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponentApi
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.component.AppointmentEstimatedTimeComponent
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.component.AppointmentEstimatedTimeComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerScreen
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponent
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponentApi
import com.elravia.telemed.patient.chat.presentation.view.chat.ChatFragment
import com.elravia.telemed.patient.chat.presentation.view.parent.ChatToolbarParentFragment

import dagger.Component

/**
 * Dagger requires all five dependency APIs in the builder; the graph resolves the fragments'
 * injected types and ChatViewModelFactory only through their provision methods.
 */
@PerScreen
@Component(
    dependencies = [
        AppComponentApi::class,
        AppointmentCloseComponentApi::class,
        AppointmentEstimatedTimeComponentApi::class,
        ChatComponentApi::class,
        AppointmentDetailsComponentApi::class
    ],
    modules = []
)
abstract class ChatScreenComponent : ChatScreenComponentApi {
    @Suppress("ReplaceArrayEqualityOpWithArrayFunction")
    companion object: BaseDaggerComponentHolder<ChatScreenComponent>() {
        /**
         * Parameters are used only when no component is held yet; otherwise they are dropped and
         * the existing graph is returned.
         */
        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentCloseComponentApi: AppointmentCloseComponentApi,
            appointmentEstimatedTimeComponentApi: AppointmentEstimatedTimeComponentApi,
            chatComponentApi: ChatComponentApi,
            appointmentDetailsComponentApi: AppointmentDetailsComponentApi): ChatScreenComponent {
            // Called before the null check, so every initAndGet call reaches it, including calls
            // that reuse the held component.
            super.incrementInstancesCount()

            // Double-checked creation: the lock is taken only while nothing is held, and the
            // recheck inside it keeps racing threads from building two graphs.
            if (getComponent() == null) {
                synchronized(ChatScreenComponent::class.java) {
                    if (getComponent() == null) {
                        setComponent(
                                DaggerChatScreenComponent.builder()
                                        .appComponentApi(appComponentApi)
                                        .appointmentCloseComponentApi(appointmentCloseComponentApi)
                                        .appointmentEstimatedTimeComponentApi(appointmentEstimatedTimeComponentApi)
                                        .chatComponentApi(chatComponentApi)
                                        .appointmentDetailsComponentApi(appointmentDetailsComponentApi)
                                        .build()
                        )
                    }
                }
            }
            // The component was set earlier in this call or by a previous one, which the non-null
            // assertion depends on.
            return getComponent()!!
        }

        /**
         * The holders of the four feature components this graph was built from are reset first,
         * then the base reset runs.
         */
        override fun resetComponent() {
            AppointmentCloseComponent.resetComponent()
            AppointmentEstimatedTimeComponent.resetComponent()
            ChatComponent.resetComponent()
            AppointmentDetailsComponent.resetComponent()
            super.resetComponent()
        }
    }

    abstract fun inject(chatFragment: ChatFragment)
    abstract fun inject(chatToolbarParentFragment: ChatToolbarParentFragment)
}
