/*
 * Callback that receives the date label of the chat's topmost element.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter;

public interface OnChatScrollListener {

    void onChatScroll(String topElementDate);
}
