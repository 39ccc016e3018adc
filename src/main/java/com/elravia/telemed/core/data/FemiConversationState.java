/*
 * Outcome of a conversation: still unanswered, timed out, failed, or succeeded.
 */
package com.elravia.telemed.core.data;

public enum FemiConversationState {
    UNANSWERED,
    TIMED_OUT,
    FAILED,
    SUCCESS
}
