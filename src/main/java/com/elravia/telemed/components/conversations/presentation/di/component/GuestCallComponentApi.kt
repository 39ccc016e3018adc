/*
 * Exposes only the conversation view-model factory from the guest-call graph to other components.
 */
package com.elravia.telemed.components.conversations.presentation.di.component

import com.elravia.telemed.components.conversations.presentation.view_model.ConversationViewModelFactory

interface GuestCallComponentApi {

    fun conversationViewModelFactory(): ConversationViewModelFactory
}
