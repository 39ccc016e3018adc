/*
 * Maps a chat view-type value to a concrete holder and inflates that holder's layout into the
 * parent. It also defines the two bind entry points that the holders share. A full bind draws a
 * model from scratch, and the payload bind applies a partial change. Two holder types need the
 * adapter listener, so create must get a non-null listener whenever those types occur.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.diff_util.ChatAdapterPayloads
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatViewHolderTypeEnum

/**
 * M is the model type the holder draws. The factory returns every holder as
 * BaseChatViewHolder<BaseChatModel>, so a holder that needs a narrower model must cast it itself,
 * as DataMessageViewHolder does.
 */
abstract class BaseChatViewHolder<M : BaseChatModel>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun bind(baseModel: M)

    /**
     * A holder that keeps this default ignores the payloads, so its views stay as they were last
     * drawn.
     */
    open fun bind(baseModel: M, payloads: List<ChatAdapterPayloads>) {
        // No-op by default
    }

    companion object {
        fun create(
            chatViewHolderTypeEnum: ChatViewHolderTypeEnum?,
            parent: ViewGroup,
            listener: OnChatContentAdapterListener?
        ): BaseChatViewHolder<BaseChatModel> {
            val inflater = LayoutInflater.from(parent.context)
            // Each branch inflates with attachToRoot set to false, so the parent supplies layout
            // params while RecyclerView attaches the view itself. A null type, or any value not
            // listed here, falls to the else branch and gets a MessageViewHolder.
            return when (chatViewHolderTypeEnum) {
                // This uses the same incoming-message layout as MESSAGE; only the holder class
                // differs.
                ChatViewHolderTypeEnum.WAITING_HINT -> WaitingHintMessageViewHolder(
                    inflater.inflate(
                        R.layout.message_incoming,
                        parent,
                        false
                    )
                )
                ChatViewHolderTypeEnum.WAITING_ROOM -> WaitingRoomMessageViewHolder(
                    inflater.inflate(
                        R.layout.message_waiting_room,
                        parent,
                        false
                    )
                )
                ChatViewHolderTypeEnum.DELETED -> DeletedMessageViewHolder(
                    inflater.inflate(
                        R.layout.deleted_message_layout,
                        parent,
                        false
                    )
                )
                ChatViewHolderTypeEnum.SYSTEM -> SystemMessageViewHolder(
                    inflater.inflate(
                        R.layout.message_system,
                        parent,
                        false
                    )
                )
                // If listener is null, this throws NullPointerException, because this holder
                // requires a listener.
                ChatViewHolderTypeEnum.RESEND_PDF -> ResendPdfMessageViewHolder(
                    inflater.inflate(
                        R.layout.message_resend_pdf,
                        parent,
                        false
                    ), listener!!
                )
                ChatViewHolderTypeEnum.TIME -> DataMessageViewHolder(
                    inflater.inflate(
                        R.layout.message_date,
                        parent,
                        false
                    )
                )
                ChatViewHolderTypeEnum.MESSAGE -> MessageViewHolder(
                    inflater.inflate(
                        R.layout.message_incoming,
                        parent,
                        false
                    )
                )
                // This has the same non-null listener requirement as RESEND_PDF.
                ChatViewHolderTypeEnum.PHOTO_FILE -> MediaViewHolder(
                    inflater.inflate(
                        R.layout.message_photo_file,
                        parent,
                        false
                    ), listener!!
                )
                else -> MessageViewHolder(
                    inflater.inflate(
                        R.layout.message_incoming,
                        parent,
                        false
                    )
                )
            }
        }
    }

}
