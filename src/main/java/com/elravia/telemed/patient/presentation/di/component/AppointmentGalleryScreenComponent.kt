/*
 * Builds and holds one shared Dagger graph for the appointment gallery screen, assembled from the
 * app graph and four feature component APIs. The companion creates it lazily on the first
 * initAndGet call and returns that same instance on later calls. The three inject methods fill
 * fragment fields from it, and resetComponent tears it down together with the feature holders it
 * depends on.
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
import com.elravia.telemed.patient.chat.presentation.view.gallery.AppointmentGalleryFragment
import com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_view_pager_adapter.GalleryItemFragment

import dagger.Component

/**
 * Each dependency's provision methods become bindings in this graph, and the generated builder's
 * build() throws IllegalStateException if any of the five is left unset.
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
abstract class AppointmentGalleryScreenComponent : AppointmentGalleryScreenComponentApi {
    @Suppress("ReplaceArrayEqualityOpWithArrayFunction")
    companion object: BaseDaggerComponentHolder<AppointmentGalleryScreenComponent>() {
        /**
         * The arguments only matter on the call that builds the component; once one is held, later
         * calls ignore them, even if they pass different APIs.
         */
        fun initAndGet(
            appComponentApi: AppComponentApi,
            appointmentCloseComponentApi: AppointmentCloseComponentApi,
            appointmentEstimatedTimeComponentApi: AppointmentEstimatedTimeComponentApi,
            chatComponentApi: ChatComponentApi,
            appointmentDetailsComponentApi: AppointmentDetailsComponentApi): AppointmentGalleryScreenComponent {
            // Runs on every call, before the null check, whether a component gets built or an
            // existing one is returned.
            super.incrementInstancesCount()

            // The outer check avoids taking the lock once a component exists; the inner check
            // stops a second build when two threads both pass the outer check.
            if (getComponent() == null) {
                synchronized(AppointmentGalleryScreenComponent::class.java) {
                    if (getComponent() == null) {
                        setComponent(
                            DaggerAppointmentGalleryScreenComponent.builder()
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
            return getComponent()!!
        }

        /**
         * The four feature holders are reset before the base reset runs for this holder; the
         * AppComponentApi holder is not reset here.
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
    abstract fun inject(galleryFragment: AppointmentGalleryFragment)
    abstract fun inject(galleryItemFragment: GalleryItemFragment)
}
