/*
 * Declares an Exception subclass with no message, cause or fields of its own.
 */
package com.elravia.telemed.components.conversations.domain.interactor

class InvalidConversationException : Exception()
