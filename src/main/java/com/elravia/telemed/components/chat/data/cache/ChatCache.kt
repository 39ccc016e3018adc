/*
 * Stores and observes chat message packets in the appointment database. Reads query the packet
 * DAO, wrap the query through the query factory and turn relation rows into API models. Writes
 * split each packet into a packet row, its message rows and any attached file metadata. That
 * metadata is linked to the appointment that owns the packet's room.
 */
package com.elravia.telemed.components.chat.data.cache

import com.elravia.telemed.components.appointments.data.cache.db.AppointmentDatabase
import com.elravia.telemed.components.appointments.data.cache.entity.join.AppointmentAndFileMetaDataJoin
import com.elravia.telemed.components.appointments.data.cache.mapper.FileMetaDataEntityMapper
import com.elravia.telemed.components.appointments.data.model.FileMetaDataApiModel
import com.elravia.telemed.components.chat.data.cache.mapper.ChatMessageEntityMapper
import com.elravia.telemed.components.chat.data.cache.mapper.ChatMessagePacketEntityMapper
import com.elravia.telemed.components.chat.data.cache.mapper.relation.ChatMessagePacketRelationMapper
import com.elravia.telemed.components.chat.data.model.ChatMessagePacketApiModel
import com.elravia.telemed.core.base.data.cache.RoomQueryFactory

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

class ChatCache @Inject constructor(
        private val appointmentDatabase: AppointmentDatabase,
        private val roomQueryFactory: RoomQueryFactory,
        private val chatMessagePacketRelationMapper: ChatMessagePacketRelationMapper,
        private val chatMessagePacketEntityMapper: ChatMessagePacketEntityMapper,
        private val chatMessageEntityMapper: ChatMessageEntityMapper,
        private val fileMetaDataEntityMapper: FileMetaDataEntityMapper
) : IChatCache {

    override fun flowChatMessagePacketByIds(chatMessagePacketIds: List<String>): Flowable<List<ChatMessagePacketApiModel>> {
        return roomQueryFactory.createFlowable(
                appointmentDatabase.chatMessagePacketDao()
                        .flowChatMessagePacketByIds(chatMessagePacketIds)
        ).map(chatMessagePacketRelationMapper::map)
    }

    override fun saveChatMessagePacket(chatMessagePackets: List<ChatMessagePacketApiModel>): Completable {
        // All packets are written inside one database transaction, so an exception on any packet
        // keeps none of the batch.
        return roomQueryFactory.createCompletable {
            appointmentDatabase.runInTransaction {
                for (chatMessagePacket in chatMessagePackets) {
                    // This call resolves by argument type to the private single-packet overload
                    // below, not to this method.
                    saveChatMessagePacket(chatMessagePacket)
                }
            }
        }
    }

    override fun flowTodayChatMessagePackets(roomId: String): Flowable<List<ChatMessagePacketApiModel>> {
        return roomQueryFactory.createFlowable(
                appointmentDatabase.chatMessagePacketDao()
                        .flowTodayChatMessagePackets(roomId)
        ).map(chatMessagePacketRelationMapper::map)
    }

    private fun saveChatMessagePacket(chatMessagePacket: ChatMessagePacketApiModel) {
        val chatMessagePacketEntity = chatMessagePacketEntityMapper.reverse(chatMessagePacket)
        // Each message entity is built with the packet's packetId.
        val chatMessageEntities = chatMessageEntityMapper.reverse(chatMessagePacket.messages, chatMessagePacket.packetId)

        // Only messages whose attribute carries file metadata contribute. For example, a packet
        // with three messages and one attachment passes a one-element list.
        saveFileMetaData(chatMessagePacket.roomId, chatMessagePacket.messages
                .mapNotNull { it.attributeApiModel.fileMetaData })

        appointmentDatabase.chatMessageDao().upsert(chatMessageEntities)
        appointmentDatabase.chatMessagePacketDao().upsert(chatMessagePacketEntity)
    }

    private fun saveFileMetaData(roomId: String, fileMetaDataList: List<FileMetaDataApiModel>) {
        val fileMetaDataEntityList = fileMetaDataEntityMapper.reverse(fileMetaDataList)
        // This lookup runs for every packet, but appointmentId!! is evaluated only when there is
        // metadata. With an empty list the map below never runs. If a room has no appointment and
        // any metadata is present, the call throws and aborts the enclosing transaction.
        val appointmentId = appointmentDatabase.appointmentDao().getIdByRoomId(roomId)
        val appointmentAndMetaDataJoins = fileMetaDataEntityList.map { entity ->
            AppointmentAndFileMetaDataJoin(
                    appointmentId!!,
                    entity.metaDataId
            )
        }

        // Metadata rows are upserted before the join rows that refer to them by metaDataId.
        appointmentDatabase.fileMetaDataDao().upsert(fileMetaDataEntityList)
        appointmentDatabase.appointmentAndFileMetaDataJoinDao().insert(appointmentAndMetaDataJoins)
    }
}
