/*
 * Builds the chat history list for one room as a live stream of adapter models. Upload files,
 * download files and the requested message packets are joined with combineLatest, so any emission
 * from any of the three rebuilds the whole list. The combiner merges both file kinds into one
 * progress list and sorts packets by creation time. The map step then walks the sorted packets,
 * inserts date header models and turns each message into a text, system, resend-PDF, media or
 * deleted-file model. Callers get Params from Params.flow, and the executor and scheduler are
 * passed to the FlowableUseCase base.
 */
package com.elravia.telemed.patient.chat.domen.interactor

import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.chat.domain.model.ChatMessage
import com.elravia.telemed.components.chat.domain.model.ChatMessagePacket
import com.elravia.telemed.components.chat.domain.model.ChatMessageTypeEnum
import com.elravia.telemed.components.chat.domain.repository.IChatRepository
import com.elravia.telemed.components.file_manager.data.utils.IFileManager
import com.elravia.telemed.components.file_manager.domain.model.DownloadFile
import com.elravia.telemed.components.file_manager.domain.model.FileLoadStateEnum
import com.elravia.telemed.components.file_manager.domain.model.UploadFile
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
import io.reactivex.functions.Function3
import javax.inject.Inject

class FlowChatHistoryAdapterItemUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        ioJobSchedulerIO: IOWorkThreadScheduler,
        private val fileManager: IFileManager,
        @Repository
        private val fileManagerRepository: IFileManagerRepository,
        @Repository
        private val chatRepository: IChatRepository
) : FlowableUseCase<List<BaseChatModel>, FlowChatHistoryAdapterItemUseCase.Params>(workThreadExecutor, ioJobSchedulerIO) {


    /**
     * Nothing is cached between emissions: every combined value produces a new list built from the
     * latest snapshot of all three sources.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<List<BaseChatModel>> {
        // combineLatest emits only after each of the three sources has emitted at least once, then
        // again on every later emission of any source.
        val flowable: Flowable<List<BaseChatModel>> = Flowable.combineLatest(
                fileManagerRepository.flowUploadFilesByRoomId(params.roomId),
                fileManagerRepository.flowDownloadFilesByRoomId(params.roomId),
                chatRepository.flowChatMessagePacketByIds(params.chatMessagePacketIds),
                Function3 { uploadFiles: List<UploadFile>,
                            downloadFiles: List<DownloadFile>,
                            chatMessagePackets: List<ChatMessagePacket> ->
                    val uploadMergedFiles = uploadFiles.map {
                        // Uploads and downloads are mapped to the same FilesMergeData shape so
                        // createPhotoModel can search a single list by metadata id.
                        FilesMergeData(it.id, it.metadataId, it.progress, it.fileLoadStateEnum)
                    }

                    val downloadMergedFiles = downloadFiles.map {
                        FilesMergeData(it.id, it.metadataId, it.progress, it.fileLoadStateEnum)
                    }

                    // Uploads come first in the merged list. Because createPhotoModel takes the
                    // first match, an upload record wins over a download record with the same
                    // metadata id.
                    val mediaFileList = uploadMergedFiles.toMutableList().apply {
                        addAll(downloadMergedFiles)
                    }

                    // Sorting ascending by creationTimestamp is required for the date header logic
                    // below, which only compares each packet with what was added just before it.
                    val filteredChatMessagePackets = chatMessagePackets.sortedBy {
                        it.creationTimestamp
                    }

                    return@Function3 ResultData(filteredChatMessagePackets, mediaFileList)
                })
                .map { concatList ->
                    val resultAdapterModels: MutableList<BaseChatModel> = mutableListOf()
                    var item : BaseChatModel

                    // An empty history still yields one TIME model with a fixed id and the current
                    // time, so the emitted list is never empty.
                    if (concatList.chatMessagePackets.isEmpty()) {
                        resultAdapterModels.add(createModel("history_empty_data_id", System.currentTimeMillis()))
                    }

                    concatList.chatMessagePackets.forEachIndexed { i, packet ->

                        // A date header goes before the first packet and whenever the date changes
                        if (i == 0) {
                            resultAdapterModels.add(createModel(packet.packetId, packet.creationTimestamp))
                        } else {
                            val curr = TimeUtils.getFormattedDate(packet.creationTimestamp)
                            // The previous date comes from the last model added. That is the last
                            // message of the earlier packet, or its header if that packet had no
                            // messages. Both carry the earlier packet's timestamp. The
                            // empty-string fallback cannot be reached here, because index 0 always
                            // adds a header first.
                            val prev = resultAdapterModels.lastOrNull()?.creationTimestamp?.let { TimeUtils.getFormattedDate(it) }?:""
                            if (curr != prev){
                                resultAdapterModels.add(createModel(packet.packetId, packet.creationTimestamp))
                            }
                        }

                        // Each message in a packet becomes one model, and every model uses the
                        // packet's timestamp rather than a per-message time.
                        packet.messages.forEach { message ->
                            item = when(packet.chatMessageTypeEnum) {
                                ChatMessageTypeEnum.ACTION_DIALOG -> {
                                    when(message.attribute.actionType) {
                                        // actionType is compared as a string with the enum's name.
                                        // Only an exact match produces the resend-PDF model. Any
                                        // other action type, and every other packet type not
                                        // listed, falls back to a plain text message model.
                                        ChatViewHolderTypeEnum.RESEND_PDF.name -> createPdfModel(message,packet.creationTimestamp,false)
                                        else -> createMessageModel(message.messageId, message.attribute.text, packet.creationTimestamp)
                                    }
                                }
                                ChatMessageTypeEnum.SYSTEM -> createSystemModel(message, packet.creationTimestamp)
                                ChatMessageTypeEnum.MESSAGE -> createMessageModel(message.messageId, message.attribute.text, packet.creationTimestamp)
                                ChatMessageTypeEnum.FILE -> {
                                    // Only a DELETED file status gives the deleted placeholder.
                                    // Any other status, including a null status, goes to the media
                                    // model.
                                    if (message.attribute.fileMetaData?.fileStatusEnum == FileStatusEnum.DELETED) {
                                        createDeletedPhotoModel(message.messageId, packet.creationTimestamp)
                                    } else {
                                        createPhotoModel(concatList.mediaFileList, message, packet.creationTimestamp)
                                    }
                                }
                                else -> createMessageModel(message.messageId, message.attribute.text, packet.creationTimestamp)
                            }

                            resultAdapterModels.add(item)
                        }
                    }

                    return@map resultAdapterModels
                }
        return flowable
    }

    /**
     * A TIME model works as a date header. Its hashCode is the sum of the id hash and the
     * timestamp hash, so headers for different packets or times usually differ.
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
     * isActionRunning is part of both the model and its hashCode. The same attribute gives
     * different values depending on whether the action is running; this use case always passes
     * false.
     */
    private fun createPdfModel(chatMessage: ChatMessage, creationTimestamp: Long, isActionRunning: Boolean): ChatResendPdfAdapterModel {
        val attribute = chatMessage.attribute
        return ChatResendPdfAdapterModel(attribute.text, attribute.actionText, isActionRunning, chatMessage.messageId, creationTimestamp,
                attribute.hashCode() + isActionRunning.hashCode(), ChatViewHolderTypeEnum.RESEND_PDF)
    }

    private fun createSystemModel(chatMessage: ChatMessage, creationTimestamp: Long): ChatSystemAdapterModel {
        val attribute = chatMessage.attribute

        return ChatSystemAdapterModel(attribute.subType, attribute.text, chatMessage.messageId, creationTimestamp,
                attribute.hashCode(), ChatViewHolderTypeEnum.SYSTEM)
    }

    private fun createMessageModel(messageId: String, text: String, creationTimestamp: Long) : ChatMessageAdapterModel {
        // The hash combines id, text and timestamp, so a change in the message text changes the
        // value even when the id stays the same.
        return ChatMessageAdapterModel(text, messageId, creationTimestamp, messageId.hashCode() + text.hashCode() + creationTimestamp.hashCode())
    }

    private fun createDeletedPhotoModel(messageId: String, creationTimestamp: Long) : ChatDeletedAdapterModel {
        return ChatDeletedAdapterModel(messageId,creationTimestamp,messageId.hashCode() + creationTimestamp.hashCode(),ChatViewHolderTypeEnum.DELETED)
    }

    private fun createPhotoModel(mediaFileList: List<FilesMergeData>, chatMessage: ChatMessage, creationTimestamp: Long) : ChatMediaAdapterModel {
        // The media branch is reached only when fileMetaData's status is not DELETED. The value is
        // read once here and reused for every field below.
        val fileMetaData = chatMessage.attribute.fileMetaData!!
        val id = fileMetaData.id
        // If no upload or download record matches the metadata id, progress defaults to 0 and the
        // load state to FINISHED, so the item is treated as a completed file.
        val data = mediaFileList.firstOrNull { it.fileMetaDataId == chatMessage.attribute.fileMetaData?.id }

        return ChatMediaAdapterModel(
                messageId = chatMessage.messageId,
                metadataId = id,
                localFileUri = fileManager.getLocalUri(fileMetaData.name, id),
                progress = data?.progress ?: 0F,
                mimeType = fileMetaData.mimeType,
                thumbnail = fileMetaData.thumbnail ?: "",
                comment = fileMetaData.comment ?: "",
                name = fileMetaData.name,
                downloadRoute = fileMetaData.downloadRoute,
                fileStatusEnum = fileMetaData.fileStatusEnum,
                fileLoadStateEnum = data?.fileLoadStateEnum ?: FileLoadStateEnum.FINISHED,
                creationTimestamp = creationTimestamp,
                hashCode = fileMetaData.hashCode()
        )
    }

    /**
     * Carries the sorted packets and the merged file list from the combiner to the map step.
     */
    private data class ResultData(
            val chatMessagePackets: List<ChatMessagePacket>,
            val mediaFileList: List<FilesMergeData>
    )

    /**
     * fileMetaDataId links a transfer record to the message's fileMetaData.id. progress and
     * fileLoadStateEnum are the only values the media model reads from it.
     */
    private data class FilesMergeData(
            val id: Long,
            val fileMetaDataId: Int,
            val progress: Float,
            val fileLoadStateEnum: FileLoadStateEnum,
    )

    /**
     * The private constructor means Params can only be built through the companion's flow
     * function.
     */
    class Params private constructor(val roomId: String, val chatMessagePacketIds: List<String>) {

        companion object {

            fun flow(roomId: String, chatMessagePacketIds: List<String>): Params {
                return Params(roomId, chatMessagePacketIds)
            }
        }
    }
}
