/*
 * Builds the chat adapter list for newly arrived message packets in a room, and rebuilds it
 * whenever uploads, those packets or today's packets change. The three repository flows are joined
 * with combineLatest into a ResultData. A map step then turns that into time headers, one item per
 * message chosen by packet type, and items for new uploads not yet tied to any message. Uploads
 * and message files are reduced to FilesMergeData so both can be matched by metadata id. The final
 * list is sorted by timestamp and then by getGroupComparePriority, so headers come before items of
 * the same time.
 */
package com.elravia.telemed.patient.chat.domen.interactor

import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.chat.domain.model.ChatMessage
import com.elravia.telemed.components.chat.domain.model.ChatMessagePacket
import com.elravia.telemed.components.chat.domain.model.ChatMessageTypeEnum
import com.elravia.telemed.components.chat.domain.repository.IChatRepository
import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.components.file_manager.domain.repository.IFileManagerRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatDataAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatDeletedAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMediaAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatMessageAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatResendPdfAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatSystemAdapterModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatViewHolderTypeEnum
import com.elravia.telemed.patient.utils.TimeUtils

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Callers obtain Params only through Params.flow, and fileManager supplies the local URI for every
 * media item built here.
 */
class FlowNewChatAdapterItemUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    private val fileManager: IFileManager,
    @Repository
    private val fileManagerRepository: IFileManagerRepository,
    @Repository
    private val chatRepository: IChatRepository
) : FlowableUseCase<List<BaseChatModel>, FlowNewChatAdapterItemUseCase.Params>(
    workThreadExecutor, ioJobSchedulerIO
) {

    /**
     * Snapshot of one combineLatest emission. When isShownTodayData is true, the map step adds no
     * date headers for the packets.
     */
    private data class ResultData(
        val newChatMessagePackets: List<ChatMessagePacket>,
        val mediaFileList: List<FilesMergeData>,
        val isShownTodayData: Boolean
    )

    /**
     * Common shape for an upload or a message file. Its id is either the upload id or
     * MEDIA_FILE_ID_PREFIX plus the metadata id, and it becomes the item's messageId, which the
     * pending-upload filter later matches on.
     */
    private data class FilesMergeData(
        val id: String,
        val fileMetaDataId: Int,
        val progress: Float,
        val mimeType: String,
        val name: String,
        val fileLoadStateEnum: FileLoadStateEnum
    )

    /**
     * combineLatest emits only after all three flows have emitted once, then rebuilds the whole
     * list on every later emission from any of them.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<List<BaseChatModel>> {
        /**
         * isShownTodayData is true when today already holds a packet outside the requested ids.
         * For example, if today has p1 and p2 and the new ids are p2 and p3, p1 makes it true.
         */
        return Flowable.combineLatest(
            fileManagerRepository.flowUploadFilesByRoomId(params.roomId),
            chatRepository.flowChatMessagePacketByIds(params.newChatMessagePacketIds),
            chatRepository.flowTodayChatMessagePackets(params.roomId),
            { uploadFiles, chatMessagePackets, todayChatMessagePackets ->

                val isShownTodayData =
                    todayChatMessagePackets.any { !params.newChatMessagePacketIds.contains(it.packetId) }

                // Only uploads flagged isNew are kept; all others are dropped before matching
                // against message files.
                val uploadMergedFiles = uploadFiles
                    .filter { it.isNew }
                    .map {
                        FilesMergeData(
                            id = it.id.toString(),
                            fileMetaDataId = it.metadataId,
                            progress =  it.progress,
                            mimeType =  it.mimeType,
                            name =  it.name,
                            fileLoadStateEnum =  it.fileLoadStateEnum
                        )
                    }

                return@combineLatest ResultData(chatMessagePackets, uploadMergedFiles, isShownTodayData)
            })
            .map { concatData: ResultData ->
                val result = mutableListOf<BaseChatModel>()
                // With isShownTodayData false, the first packet always gets a header, and each
                // later packet gets one only when its formatted timestamp differs from that of the
                // last item added. With it true, this loop adds no header at all.
                concatData.newChatMessagePackets.forEachIndexed { i, chatMessagePacket ->
                    if (i == 0 && !concatData.isShownTodayData) {
                        result.add(createModel(chatMessagePacket.packetId, chatMessagePacket.creationTimestamp))
                    } else {
                        // Every item added so far carries some packet's creationTimestamp, whether
                        // it is a header or a message, so this compares against the previous
                        // packet's time.
                        val prev = result.lastOrNull()?.creationTimestamp?.let {
                            TimeUtils.getFormattedDate(it)
                        } ?: ""
                        // Consecutive packets whose formatted timestamps are equal share the
                        // header created for the first of them.
                        if (TimeUtils.getFormattedDate(chatMessagePacket.creationTimestamp) != prev
                            && !concatData.isShownTodayData
                        ) {
                            result.add(createModel(chatMessagePacket.packetId, chatMessagePacket.creationTimestamp))
                        }
                    }

                    // Each message in a packet becomes one item stamped with the packet's
                    // timestamp, not a time of its own.
                    chatMessagePacket.messages.forEach { message ->
                        val item = when (chatMessagePacket.chatMessageTypeEnum) {
                            // For action dialogs the item type depends on the attribute's
                            // actionType string, compared to the enum constant's name.
                            ChatMessageTypeEnum.ACTION_DIALOG ->
                                when(message.attribute.actionType) {
                                    // RESEND_PDF is the only action type with its own item. Any
                                    // other value is shown as a plain message.
                                    ChatViewHolderTypeEnum.RESEND_PDF.name -> createPdfModel(
                                        message,
                                        chatMessagePacket.creationTimestamp,
                                        false
                                    )
                                    else -> createMessageModel(
                                        message.messageId,
                                        message.attribute.text,
                                        chatMessagePacket.creationTimestamp
                                    )
                                }
                            ChatMessageTypeEnum.SYSTEM -> {
                                createSystemModel(message, chatMessagePacket.creationTimestamp)
                            }
                            ChatMessageTypeEnum.MESSAGE -> {
                                createMessageModel(
                                    message.messageId,
                                    message.attribute.text,
                                    chatMessagePacket.creationTimestamp
                                )
                            }
                            ChatMessageTypeEnum.FILE -> {
                                // Deleted files get a placeholder item without any metadata
                                // lookup. Every other file goes to createPhotoModel, which
                                // requires fileMetaData to be non-null.
                                if (message.attribute.fileMetaData?.fileStatusEnum == FileStatusEnum.DELETED) {
                                    createDeletedPhotoModel(
                                        message.messageId,
                                        chatMessagePacket.creationTimestamp
                                    )
                                } else {
                                    createPhotoModel(
                                        concatData.mediaFileList,
                                        message,
                                        chatMessagePacket.creationTimestamp
                                    )
                                }
                            }
                            else -> {
                                // Any other packet type falls back to a plain text item built from
                                // the attribute text.
                                createMessageModel(
                                    message.messageId,
                                    message.attribute.text,
                                    chatMessagePacket.creationTimestamp
                                )
                            }
                        }

                        result.add(item)
                    }
                }
                // A pending upload already shown under a message is dropped here. createPhotoModel
                // gave such items either the upload's id or MEDIA_FILE_ID_PREFIX plus the metadata
                // id, and both forms are checked.
                val addedIds = result.map { it.messageId }
                val notCreatedFiles = concatData.mediaFileList
                    .filterNot { addedIds.contains(it.id) || addedIds.contains(MEDIA_FILE_ID_PREFIX + it.fileMetaDataId) }
                    .map(this::createPhotoModel)
                if (result.isEmpty() && notCreatedFiles.isNotEmpty() && !concatData.isShownTodayData)
                    // Gives pending uploads a fixed header id stamped with the time of the first
                    // pending upload when there is nothing else to show.
                    result.add(createModel("new_empty_data_id", notCreatedFiles.first().creationTimestamp))
                // Pending uploads get the current time as their timestamp, so they usually sort
                // after the packets. A header with an equal timestamp still comes first through
                // priority 0.
                result.apply {
                    addAll(notCreatedFiles)
                    // Kotlin's sortWith on a mutable list is stable, so items with equal timestamp
                    // and priority keep their insertion order, including messages within one
                    // packet.
                    sortWith(compareBy({ it.creationTimestamp }, { getGroupComparePriority(it) }))
                }
            }
    }

    // Sort group: time headers first, failed uploads after other files and deleted items, the rest last
    internal fun getGroupComparePriority(baseChatModel: BaseChatModel): Int {
        // Example: a failed upload and a finished one with the same timestamp get 2 and 1, so the
        // finished one comes first, and a text message at that time gets 3 and follows both.
        return when(baseChatModel.chatViewHolderTypeEnum) {
            ChatViewHolderTypeEnum.TIME -> 0
            ChatViewHolderTypeEnum.PHOTO_FILE -> {
                (baseChatModel as? ChatMediaAdapterModel)?.fileLoadStateEnum?.let {
                    if (it == FileLoadStateEnum.FAILED) 2
                    else 1
                } ?: 1
            }
            ChatViewHolderTypeEnum.DELETED-> 1
            else -> 3
        }
    }

    /**
     * Builds a time header whose hashCode is the sum of the id's hash and the timestamp's hash.
     */
    private fun createModel(messageId: String, time: Long): ChatDataAdapterModel {
        return ChatDataAdapterModel(
            messageId = messageId,
            creationTimestamp = time,
            hashCode = messageId.hashCode() + time.hashCode(),
            chatViewHolderTypeEnum = ChatViewHolderTypeEnum.TIME
        )
    }

    /**
     * The caller here always passes false for isActionRunning. hashCode adds the attribute's hash
     * to the flag's hash.
     */
    private fun createPdfModel(
        chatMessage: ChatMessage,
        creationTimestamp: Long,
        isActionRunning: Boolean
    ): ChatResendPdfAdapterModel {
        with(chatMessage.attribute) {
            return ChatResendPdfAdapterModel(
                text = text,
                actionText = actionText,
                isActionRunning = isActionRunning,
                messageId = chatMessage.messageId,
                creationTimestamp = creationTimestamp,
                hashCode = this.hashCode() + isActionRunning.hashCode()
            )
        }
    }

    /**
     * hashCode comes from the message attribute alone; neither the message id nor the packet
     * timestamp is part of it.
     */
    private fun createSystemModel(chatMessage: ChatMessage, creationTimestamp: Long): ChatSystemAdapterModel {
        with(chatMessage.attribute) {
            return ChatSystemAdapterModel(
                subTypeEnum = subType,
                text = text,
                messageId = chatMessage.messageId,
                creationTimestamp = creationTimestamp,
                hashCode = this.hashCode(),
                chatViewHolderTypeEnum = ChatViewHolderTypeEnum.SYSTEM
            )
        }
    }

    /**
     * hashCode is the sum of the hashes of the id, the text and the timestamp.
     */
    private fun createMessageModel(messageId: String, text: String, creationTimestamp: Long): ChatMessageAdapterModel {
        return ChatMessageAdapterModel(
            text,
            messageId,
            creationTimestamp,
            hashCode = messageId.hashCode() + text.hashCode() + creationTimestamp.hashCode()
        )
    }

    /**
     * Placeholder for a file whose metadata status is DELETED. It keeps the message id so the
     * pending-upload filter still sees it.
     */
    private fun createDeletedPhotoModel(
        messageId: String, creationTimestamp: Long
    ): ChatDeletedAdapterModel {
        return ChatDeletedAdapterModel(
            messageId,
            creationTimestamp,
            hashCode = messageId.hashCode() + creationTimestamp.hashCode(),
            chatViewHolderTypeEnum = ChatViewHolderTypeEnum.DELETED
        )
    }

    /**
     * Builds an item for a pending upload that has no message yet. Thumbnail, comment and download
     * route are blank and the status is CREATED. creationTimestamp is the time of this call, so it
     * changes on each emission.
     */
    private fun createPhotoModel(uploadFile: FilesMergeData): ChatMediaAdapterModel {
        return ChatMediaAdapterModel(
            messageId = uploadFile.id,
            metadataId = uploadFile.fileMetaDataId,
            localFileUri = fileManager.getLocalUri(uploadFile.name, uploadFile.fileMetaDataId),
            progress = uploadFile.progress,
            mimeType = uploadFile.mimeType,
            thumbnail = "",
            comment = "",
            name = uploadFile.name,
            downloadRoute = "",
            fileStatusEnum = FileStatusEnum.CREATED,
            fileLoadStateEnum = uploadFile.fileLoadStateEnum,
            creationTimestamp = System.currentTimeMillis(),
            hashCode = uploadFile.hashCode(),
            chatViewHolderTypeEnum = ChatViewHolderTypeEnum.PHOTO_FILE
        )
    }

    /**
     * Throws on the !! if the message has no fileMetaData. An upload with the same metadata id
     * supplies progress and load state. Without one, a finished entry is built instead: metadata
     * id 7 gives messageId fileMetaDataId7 and progress 100.
     */
    private fun createPhotoModel(
        mediaFileList: List<FilesMergeData>,
        chatMessage: ChatMessage, creationTimestamp: Long
    ): ChatMediaAdapterModel {
        val fileMetaData = chatMessage.attribute.fileMetaData!!
        val data = mediaFileList.firstOrNull { it.fileMetaDataId == chatMessage.attribute.fileMetaData?.id }
            ?: FilesMergeData(
                id = MEDIA_FILE_ID_PREFIX + fileMetaData.id,
                fileMetaDataId = fileMetaData.id,
                progress = 100.0F,
                mimeType =  fileMetaData.mimeType,
                name =  fileMetaData.name,
                fileLoadStateEnum = FileLoadStateEnum.FINISHED
            )

        // Everything except messageId, progress and load state is read from the message's
        // metadata, never from the upload entry.
        return ChatMediaAdapterModel(
            messageId = data.id,
            metadataId = fileMetaData.id,
            localFileUri = fileManager.getLocalUri(fileMetaData.name, fileMetaData.id),
            progress = data.progress,
            mimeType = fileMetaData.mimeType,
            thumbnail = fileMetaData.thumbnail ?: "",
            comment = fileMetaData.comment ?: "",
            name = fileMetaData.name,
            downloadRoute = fileMetaData.downloadRoute,
            fileStatusEnum = chatMessage.attribute.fileMetaData?.fileStatusEnum!!,
            fileLoadStateEnum = data.fileLoadStateEnum,
            creationTimestamp = creationTimestamp,
            hashCode = chatMessage.attribute.fileMetaData?.hashCode()?: 0,
            chatViewHolderTypeEnum = ChatViewHolderTypeEnum.PHOTO_FILE
        )
    }

    /**
     * newChatMessagePacketIds both selects the packets to render and decides isShownTodayData
     * against today's packets.
     */
    class Params private constructor(
        val roomId: String,
        val newChatMessagePacketIds: List<String>
    ) {

        companion object {
            fun flow(roomId: String, newChatMessagePacketIds: List<String>): Params {
                return Params(roomId, newChatMessagePacketIds)
            }
        }
    }

    companion object {
        /**
         * Prefix that, with a metadata id appended, names a message file that has no matching
         * upload.
         */
        private const val MEDIA_FILE_ID_PREFIX = "fileMetaDataId"
    }

}
