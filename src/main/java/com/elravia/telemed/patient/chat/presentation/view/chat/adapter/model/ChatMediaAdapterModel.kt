/*
 * Chat item for an attached file: its local Uri, load progress, MIME type, thumbnail, comment,
 * name, download route and two status enums (file status and load state), with the view type
 * defaulting to PHOTO_FILE.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model

import android.net.Uri
import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum

data class ChatMediaAdapterModel(
    override val messageId: String,
    val metadataId: Int,
    val localFileUri: Uri,
    val progress: Float,
    val mimeType: String,
    val thumbnail: String,
    val comment: String,
    val name: String,
    val downloadRoute: String,
    val fileStatusEnum: FileStatusEnum,
    val fileLoadStateEnum: FileLoadStateEnum,
    override val creationTimestamp: Long,
    override val hashCode: Int,
    override val chatViewHolderTypeEnum: ChatViewHolderTypeEnum = ChatViewHolderTypeEnum.PHOTO_FILE
) : BaseChatModel
