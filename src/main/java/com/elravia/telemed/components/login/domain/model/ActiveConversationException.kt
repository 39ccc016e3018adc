/*
 * An exception that carries an ActiveConversation, so the code that catches it can read that
 * conversation.
 */
package com.elravia.telemed.components.login.domain.model

import com.elravia.telemed.components.session_restore.domain.model.ActiveConversation

class ActiveConversationException(val activeConversation: ActiveConversation) : Exception()
