/*
 * Empty interface the conversation history component exposes to other components.
 */
package com.elravia.telemed.components.conversation_history.presentation.di.component

interface ConversationHistoryComponentApi
