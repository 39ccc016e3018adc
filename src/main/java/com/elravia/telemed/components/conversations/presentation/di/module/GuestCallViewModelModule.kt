/*
 * Puts the guest call and guest conversation view models into the multibound ViewModel map, keyed
 * by class. Both entries carry PerFeature, so within one feature component each key resolves to
 * the same instance rather than a new one per request.
 */
package com.elravia.telemed.components.conversations.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory
import com.elravia.telemed.components.conversations.presentation.view_model.GuestCallViewModel
import com.elravia.telemed.components.conversations.presentation.view_model.GuestConversationViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface GuestCallViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(GuestCallViewModel::class)
    @PerFeature
    fun bindGuestCallViewModel(guestCallViewModel: GuestCallViewModel): ViewModel

    /**
     * Shares the map with the entry above; keys must stay distinct, since two bindings under one
     * key make the Dagger graph fail.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GuestConversationViewModel::class)
    @PerFeature
    fun bindGuestConversationViewModel(guestConversationViewModel: GuestConversationViewModel): ViewModel

    @PerFeature
    fun bindViewModelFactory(viewModelFactory: ConversationViewModelFactory): ConversationViewModelFactory
}
