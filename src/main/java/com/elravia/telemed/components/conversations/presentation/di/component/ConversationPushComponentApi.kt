/*
 * Exposes to push-handling code the conversation repository under the Repository qualifier, plus
 * the use cases for saving and finding conversations, all resolved from
 * ConversationPushComponent's graph.
 */
package com.elravia.telemed.components.conversations.presentation.di.component

import com.elravia.telemed.components.conversations.domain.interactor.FindConversationUseCase
import com.elravia.telemed.components.conversations.domain.interactor.SaveConversationUseCase
import com.elravia.telemed.components.conversations.domain.repository.IConversationRepository
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface ConversationPushComponentApi {
    @Repository
    fun conversationsRepository(): IConversationRepository
    fun saveConversationUseCase(): SaveConversationUseCase
    fun findConversationUseCase(): FindConversationUseCase
}
