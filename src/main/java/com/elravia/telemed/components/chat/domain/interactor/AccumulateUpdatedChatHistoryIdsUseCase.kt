/*
 * Merges the ids of newly arrived chat packets into a running list of updated ids, and runs
 * through the SingleUseCase base with the injected executor and scheduler. Callers build Params
 * with listen, and the Single emits the combined list with duplicates removed.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.FileStatusEnum
import com.elravia.telemed.components.chat.domain.model.ChatMessagePacket
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class AccumulateUpdatedChatHistoryIdsUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler
) : SingleUseCase<List<String>, AccumulateUpdatedChatHistoryIdsUseCase.Params>(
    workThreadExecutor,
    ioJobSchedulerIO
) {
    override fun buildUseCaseObservable(params: Params): Single<List<String>> {
        return Single.fromCallable {
            // A packet is dropped when the file status of its first message is DELETED; a packet
            // with no messages, no attribute or no file metadata compares as null and is kept.
            // Packets whose id is already in oldIds are then dropped as well.
            val updatedIds = params.newPackets.filter {
                it.messages.firstOrNull()?.attribute?.fileMetaData?.fileStatusEnum != FileStatusEnum.DELETED
            }.filterNot { params.oldIds.contains(it.packetId) }.map { packet -> packet.packetId }

            // Previous ids come first, and distinct keeps the first occurrence of each id, so
            // lastUpdatedIds [a, b] plus new ids [b, c] gives [a, b, c].
            params.lastUpdatedIds.toMutableList().apply {
                addAll(updatedIds)
            }.distinct()
        }
    }

    class Params private constructor(
        val lastUpdatedIds: List<String>,
        val oldIds: List<String>,
        val newPackets: List<ChatMessagePacket>
    ) {
        companion object {
            fun listen(
                lastUpdatedIds: List<String>,
                oldIds: List<String>,
                newPackets: List<ChatMessagePacket>
            ) =
                Params(lastUpdatedIds, oldIds, newPackets)
        }
    }
}
