/*
 * Lists what the conversation component exposes to other components: the repository, tagged with
 * the Repository qualifier so it matches that binding, and the view-model factory.
 */
package com.elravia.telemed.components.conversations.presentation.di.component

import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface ConversationComponentApi {
    @Repository
    fun conversationRepository(): IConversationRepository
    fun provideConversationViewModelFactory(): ConversationViewModelFactory
}
