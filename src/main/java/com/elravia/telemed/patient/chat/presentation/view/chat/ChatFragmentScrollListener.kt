/*
 * Passes each vertical scroll of the message list to ChatFragment.getTimeMessage, along with the
 * list's layout manager.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat

import androidx.recyclerview.widget.RecyclerView

internal class ChatFragmentScrollListener(private val messagesList: RecyclerView,
                                          private val chatFragment: ChatFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        when {
            // Scrolls where dy is zero do nothing, and so does any scroll while no layout manager
            // is attached.
            dy != 0 -> messagesList.layoutManager?.let { chatFragment.getTimeMessage(it) }
        }

    }

}
