/*
 * Exception whose message reports an empty channel during session restore.
 */
package com.elravia.telemed.components.conversations.domain.model

class SipSessionRestoreException : Exception("Channel is empty while session restore. Consider participant leave. ")
