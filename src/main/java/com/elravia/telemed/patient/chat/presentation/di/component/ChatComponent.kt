/*
 * Dagger component for the patient chat feature, scoped PerFeature, that joins the chat data and
 * view-model modules with six upstream component APIs and injects the chat activity and four
 * fragments. The companion holder keeps a single instance, built lazily in initAndGet under
 * double-checked locking. Five of the upstream APIs come in as arguments, while the patient
 * appointment group API is fetched from PatientFeatureProxyInjector at build time. resetComponent
 * tears down the dependency holders before clearing this one.
 */
package com.elravia.telemed.patient.chat.presentation.di.component

import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponent
import com.elravia.telemed.components.appointment_crud.presentation.di.component.AppointmentCrudComponentApi
import com.elravia.telemed.components.base.presentation.di.BaseDaggerComponentHolder
import com.elravia.telemed.components.di.component.AppComponentApi
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponent
import com.elravia.telemed.components.file_manager.presentation.di.component.FileManagerComponentApi
import com.elravia.telemed.components.patient.appointment_group.di.component.PatientAppointmentGroupComponent
import com.elravia.telemed.components.patient.appointment_group.di.component.PatientAppointmentGroupComponentApi
import com.elravia.telemed.components.translation.presentation.di.component.TranslationComponent
import com.elravia.telemed.components.translation.presentation.di.component.TranslationComponentApi
import com.elravia.telemed.components.user_update.presentation.di.component.UserUpdateComponent
import com.elravia.telemed.components.user_update.presentation.di.component.UserUpdateComponentApi
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.chat.presentation.di.module.ChatModule
import com.elravia.telemed.patient.chat.presentation.di.module.ChatViewModelModule
import com.elravia.telemed.patient.chat.presentation.view.dalog.AddFileBottomSheetFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.EditCaptionByFileMetaDataIdFragment
import com.elravia.telemed.patient.chat.presentation.view.dalog.EditCaptionByUriFragment
import com.elravia.telemed.patient.chat.presentation.view.gallery.GalleryImageViewerFragment
import com.elravia.telemed.patient.di.PatientFeatureProxyInjector

import dagger.Component

@PerFeature
@Component(
    dependencies = [AppComponentApi::class,
        FileManagerComponentApi::class,
        AppointmentCrudComponentApi::class,
        TranslationComponentApi::class,
        UserUpdateComponentApi::class,
        PatientAppointmentGroupComponentApi::class],
    modules = [ChatViewModelModule::class,
        ChatModule::class]
)
abstract class ChatComponent : ChatComponentApi {

    abstract fun inject(chatActivity: ChatActivity)

    abstract fun inject(fragment: AddFileBottomSheetFragment)
    abstract fun inject(byFileMetaDataIdFragment: EditCaptionByFileMetaDataIdFragment)
    abstract fun inject(byUriFragment: EditCaptionByUriFragment)
    abstract fun inject(fragment: GalleryImageViewerFragment)

    companion object : BaseDaggerComponentHolder<ChatComponent>() {

        fun initAndGet(
            appComponentApi: AppComponentApi,
            fileManagerComponentApi: FileManagerComponentApi,
            appointmentCrudComponentApi: AppointmentCrudComponentApi,
            translationComponentApi: TranslationComponentApi,
            userUpdateComponentApi: UserUpdateComponentApi
        ): ChatComponentApi {
            // Runs on every call, before any check, whether or not a new component gets built.
            incrementInstancesCount()
            // The outer check lets calls skip the lock once the component exists.
            if (component == null) {
                synchronized(ChatComponent::class.java) {
                    // Checked again under the lock so that two threads that both passed the outer
                    // check cannot each build a component.
                    if (component == null) {
                        // The builder needs every declared dependency set before build. Arguments
                        // passed on later calls are ignored once a component exists, since this
                        // branch is skipped.
                        component = DaggerChatComponent.builder()
                            .appComponentApi(appComponentApi)
                            .fileManagerComponentApi(fileManagerComponentApi)
                            .appointmentCrudComponentApi(appointmentCrudComponentApi)
                            .translationComponentApi(translationComponentApi)
                            .userUpdateComponentApi(userUpdateComponentApi)
                            .patientAppointmentGroupComponentApi(PatientFeatureProxyInjector.initPatientAppointmentGroupComponent())
                            .build()
                    }
                }
            }
            return component!!
        }

        // Resets the five feature dependencies' holders, then this holder through super.
        // AppComponentApi is not reset here.
        override fun resetComponent() {
            FileManagerComponent.resetComponent()
            AppointmentCrudComponent.resetComponent()
            TranslationComponent.resetComponent()
            UserUpdateComponent.resetComponent()
            PatientAppointmentGroupComponent.resetComponent()
            super.resetComponent()
        }
    }
}
