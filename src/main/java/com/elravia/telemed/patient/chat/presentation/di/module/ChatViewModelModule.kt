/*
 * Registers the chat screen view models in Dagger maps keyed by their class, and binds
 * ChatViewModelFactory as the ViewModelProvider.Factory. Five view models go into the unqualified
 * ViewModel map. ChatAppointmentViewModel instead contributes its Factory to a map named
 * ChatComponentApi. The companion provider copies that named map and adds the patient appointment
 * group's named map on top, producing one unqualified combined map.
 */
package com.elravia.telemed.patient.chat.presentation.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elravia.telemed.components.base.presentation.view_model.TickViewModel
import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import com.elravia.telemed.patient.chat.presentation.view_model.ChatActivityViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAdapterViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatDialogViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModel
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module
interface ChatViewModelModule {

    @Binds
    fun bindViewModelFactory(factory: ChatViewModelFactory): ViewModelProvider.Factory

    /**
     * The only map entry scoped here: within one ChatComponent, requests for ChatActivityViewModel
     * get the same instance, while the other four entries get no scope from this module.
     */
    @Binds
    @PerFeature
    @IntoMap
    @ViewModelKey(value = ChatActivityViewModel::class)
    fun chatMetaDataViewModel(viewModel: ChatActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(value = ChatViewModel::class)
    fun chatViewModel(viewModel: ChatViewModel): ViewModel

    /**
     * TickViewModel comes from the shared components package but is registered in this feature's
     * map under its own class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(value = TickViewModel::class)
    fun chatTickViewModel(viewModel: TickViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(value = ChatAdapterViewModel::class)
    fun chatAdapterViewModel(viewModel: ChatAdapterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(value = ChatDialogViewModel::class)
    fun chatChatDialogViewModel(viewModel: ChatDialogViewModel): ViewModel

    /**
     * The key is the ChatAppointmentViewModel class, but the value is its Factory. The Named
     * qualifier keeps this map separate from the plain ViewModel map.
     */
    @Binds
    @IntoMap
    @Named("ChatComponentApi")
    @ViewModelKey(value = ChatAppointmentViewModel::class)
    fun bindVMFactory(factory: ChatAppointmentViewModel.Factory): AssistedSavedStateViewModelFactory<out ViewModel>

    companion object {
        @Provides
        @PerFeature
        fun provideAssistanceFactories(
            @Named("ChatComponentApi") chatMaps: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards AssistedSavedStateViewModelFactory<out ViewModel>>,
            @Named("PatientAppointmentGroupComponentApi") patientAppointmentGroupMaps: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards AssistedSavedStateViewModelFactory<out ViewModel>>
        ): MutableMap<Class<out ViewModel>, AssistedSavedStateViewModelFactory<out ViewModel>> {
            // toMutableMap makes a new map, so putAll below does not touch the multibound chat
            // map.
            val assistedFactoriesMap = chatMaps.toMutableMap()

            // On a shared class key, the patient appointment group's factory overwrites the chat
            // one. For example, if both maps held ChatAppointmentViewModel, the result would keep
            // the group's factory.
            assistedFactoriesMap.putAll(patientAppointmentGroupMaps)

            // Provided unqualified and PerFeature, so the combined map is built once per component
            // and stays apart from the two Named maps it was built from.
            return assistedFactoriesMap
        }
    }
}
