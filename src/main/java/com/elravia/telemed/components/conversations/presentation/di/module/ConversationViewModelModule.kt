/*
 * Adds the SIP, video and invite view models to Dagger's multibound ViewModel map, keyed by their
 * classes, so a factory can build any of them from a class lookup. The SIP and video entries are
 * unscoped and give a fresh instance per request, while the invite entry is PerFeature and is
 * shared for the life of the feature component.
 */
package com.elravia.telemed.components.conversations.presentation.di.module

import androidx.lifecycle.ViewModel

import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory
import com.elravia.telemed.components.conversations.presentation.view_model.InviteParticipantViewModel
import com.elravia.telemed.components.conversations.presentation.view_model.SipConversationViewModel
import com.elravia.telemed.components.conversations.presentation.view_model.VideoConversationViewModel
import com.elravia.telemed.core.base.presentation.di.module.ViewModelKey
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ConversationViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SipConversationViewModel::class)
    fun bindSipConversationViewModel(sipConversationViewModel: SipConversationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoConversationViewModel::class)
    fun bindVideoConversationViewModel(videoConversationViewModel: VideoConversationViewModel): ViewModel

    /**
     * Unlike the two entries above, this one is scoped, so repeated lookups return the same
     * InviteParticipantViewModel.
     */
    @Binds
    @IntoMap
    @PerFeature
    @ViewModelKey(InviteParticipantViewModel::class)
    fun bindInviteParticipantViewModel(inviteParticipantViewModel: InviteParticipantViewModel): ViewModel

    @PerFeature
    fun bindViewModelFactory(viewModelFactory: ConversationViewModelFactory): ConversationViewModelFactory
}
