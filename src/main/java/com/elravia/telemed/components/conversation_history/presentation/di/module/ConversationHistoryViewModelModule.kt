/*
 * Dagger module that exposes the conversation history view model through a factory bound as
 * ViewModelProvider.Factory and shared per feature.
 */
package com.elravia.telemed.components.conversation_history.presentation.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elravia.telemed.components.conversation_history.presentation.view_model.ConversationHistoryViewModel
import com.elravia.telemed.components.conversation_history.presentation.view_model.ConversationHistoryViewModelFactory
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ConversationHistoryViewModelModule {

    @PerFeature
    @Binds
    fun bindViewModelFactory(factory: ConversationHistoryViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(ConversationHistoryViewModel::class)
    fun provideConversationHistoryViewModel(conversationHistoryViewModel: ConversationHistoryViewModel): ViewModel
}
