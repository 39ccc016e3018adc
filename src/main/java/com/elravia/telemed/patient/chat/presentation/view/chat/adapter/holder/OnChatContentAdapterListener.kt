/*
 * Callbacks that the chat adapter's host implements to handle opening, downloading, long-pressing
 * and retrying media items, and resending a PDF.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.holder

import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMediaAdapterModel

interface OnChatContentAdapterListener {
    fun onOpenMedia(model: ChatMediaAdapterModel)
    fun onDownloadMedia(model: ChatMediaAdapterModel)
    fun onLongClick(model: ChatMediaAdapterModel): Boolean
    fun onFailedUploadClicked(model: ChatMediaAdapterModel)
    fun resendPdf()
}
