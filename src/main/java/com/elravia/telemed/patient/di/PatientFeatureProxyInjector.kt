/*
 * Builds the patient-side Dagger components by collecting each one's dependency APIs and passing
 * them to that component's initAndGet. Every method first casts AppComponent.get() to
 * AppComponentApi, then adds dependencies obtained from FeatureProxyInjector or from other methods
 * in this companion. Because the calls nest, asking for one component also initialises everything
 * under it: initChatScreenComponent runs initChatComponent, which runs initFileManagerComponent.
 * Kotlin evaluates arguments left to right before the outer initAndGet runs, so all dependency
 * components are obtained first. Every dependency init call runs on each request, even if the
 * target component ends up reused.
 */
package com.elravia.telemed.patient.di

import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.feature_consent_message.presentation.di.component.FutureAppointmentConsentMessageComponent
import com.elravia.telemed.components.feature_consent_message.presentation.di.component.FutureAppointmentConsentMessageComponentApi
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponent
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponentApi
import com.elravia.telemed.components.patient.appointment_group.di.component.PatientAppointmentGroupComponent
import com.elravia.telemed.components.patient.appointment_group.di.component.PatientAppointmentGroupComponentApi
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponent
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponentApi
import com.elravia.telemed.patient.fragments.appointments.details.di.AppointmentAllInfoFragmentScreenComponent
import com.elravia.telemed.patient.fragments.appointments.details.di.AppointmentAllInfoFragmentScreenComponentApi
import com.elravia.telemed.patient.incoming_call.presentation.di.component.IncomingCallComponent
import com.elravia.telemed.patient.incoming_call.presentation.di.component.IncomingCallComponentApi
import com.elravia.telemed.patient.presentation.di.component.AppointmentGalleryScreenComponent
import com.elravia.telemed.patient.presentation.di.component.AppointmentGalleryScreenComponentApi
import com.elravia.telemed.patient.presentation.di.component.AppointmentListActivityComponent
import com.elravia.telemed.patient.presentation.di.component.ChatScreenComponent
import com.elravia.telemed.patient.presentation.di.component.ChatScreenComponentApi

class PatientFeatureProxyInjector {
    companion object {
        fun initFileManagerComponent(): FileManagerComponentApi {
            // The cast throws ClassCastException if AppComponent.get() returns an object that does
            // not implement AppComponentApi. This applies to every method in this companion.
            return FileManagerComponent.initAndGet(AppComponent.get() as AppComponentApi)
        }

        /**
         * This method returns the component type itself. Every other method here returns an ...Api
         * interface.
         */
        fun initAppointmentListActivityComponent(): AppointmentListActivityComponent {
            return AppointmentListActivityComponent.initAndGet(
                AppComponent.get() as AppComponentApi,
                FeatureProxyInjector.initAccountComponent()
            )
        }

        fun initIncomingCallComponent(): IncomingCallComponentApi {
            return IncomingCallComponent.initAndGet(AppComponent.get() as AppComponentApi)
        }

        fun initFutureAppointmentConsentMessageComponent(): FutureAppointmentConsentMessageComponentApi {
            return FutureAppointmentConsentMessageComponent.initAndGet(
                AppComponent.get() as AppComponentApi,
                FeatureProxyInjector.initConversationComponent()
            )
        }

        /**
         * Three dependency APIs come from FeatureProxyInjector, in the positional order that
         * PatientAppointmentGroupComponent.initAndGet takes them.
         */
        fun initPatientAppointmentGroupComponent(): PatientAppointmentGroupComponentApi {
            return PatientAppointmentGroupComponent.initAndGet(
                AppComponent.get() as AppComponentApi,
                FeatureProxyInjector.initAppointmentGroupComponent(),
                FeatureProxyInjector.initAppointmentDetailsComponent(),
                FeatureProxyInjector.initAppointmentPushComponent()
            )
        }

        /**
         * The chat dependency is built through the local initChatComponent, so this call also
         * pulls in the file manager, CRUD, translation and user-update components.
         */
        fun initChatScreenComponent(): ChatScreenComponentApi {
            return ChatScreenComponent.initAndGet(
                AppComponent.get() as AppComponentApi,
                FeatureProxyInjector.initAppointmentCloseComponent(),
                FeatureProxyInjector.initAppointmentEstimatedTimeComponent(),
                initChatComponent(),
                FeatureProxyInjector.initAppointmentDetailsComponent()
            )
        }

        /**
         * The dependencies and their order are the same as in initChatScreenComponent. So this
         * screen pulls in the same chain, including initChatComponent.
         */
        fun initAppointmentGalleryScreenComponent(): AppointmentGalleryScreenComponentApi {
            return AppointmentGalleryScreenComponent.initAndGet(
                AppComponent.get() as AppComponentApi,
                FeatureProxyInjector.initAppointmentCloseComponent(),
                FeatureProxyInjector.initAppointmentEstimatedTimeComponent(),
                initChatComponent(),
                FeatureProxyInjector.initAppointmentDetailsComponent()
            )
        }

        /**
         * Both screen methods above call this. The file manager comes from this companion, and the
         * other three dependencies come from FeatureProxyInjector.
         */
        fun initChatComponent(): ChatComponentApi {
            return ChatComponent.initAndGet(
                AppComponent.get() as AppComponentApi,
                initFileManagerComponent(),
                FeatureProxyInjector.initAppointmentCrudComponent(),
                FeatureProxyInjector.initTranslationComponent(),
                FeatureProxyInjector.initUserUpdateComponent()
            )
        }

        /**
         * AppointmentAllInfoFragmentScreenComponent.initAndGet builds only once and ignores its
         * arguments after that. Even so, initAppointmentDetailsComponent still runs on every call
         * here, because arguments are evaluated first.
         */
        fun initAppointmentAllInfoFragmentScreenComponent(): AppointmentAllInfoFragmentScreenComponentApi {
            return AppointmentAllInfoFragmentScreenComponent.initAndGet(
                AppComponent.get() as AppComponentApi,
                FeatureProxyInjector.initAppointmentDetailsComponent()
            )
        }
    }
}
