/*
 * Names the eight row kinds a chat list model can declare.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model

enum class ChatViewHolderTypeEnum {
    WAITING_HINT, RESEND_PDF, TIME, SYSTEM, WAITING_ROOM, PHOTO_FILE, DELETED, MESSAGE
}
