/*
 * Exception reporting that some participant has no active session.
 */
package com.elravia.telemed.components.conversations.domain.model

class SessionNotFoundException : Exception("One of participants has no active session")
