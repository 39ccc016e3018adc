/*
 * Declares what the chat component exposes to code outside it: the Repository-qualified chat
 * repository, the chat view-model factory, and a map from view-model class to assisted saved-state
 * factory.
 */
package com.elravia.telemed.patient.chat.presentation.di.component

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.chat.domain.repository.IChatRepository
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.presentation.di.module.AssistedSavedStateViewModelFactory
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory

import javax.inject.Named

interface ChatComponentApi {
    @Repository
    fun chatRepository(): IChatRepository

    fun chatViewModelFactory(): ChatViewModelFactory

    /**
     * The Named qualifier ties this to the map that ChatViewModelModule contributes under the same
     * name.
     */
    @Named("ChatComponentApi")
    fun provideAssistanceFactories(): Map<Class<out ViewModel>, @JvmSuppressWildcards AssistedSavedStateViewModelFactory<out ViewModel>>
}
