/*
 * Fetches one page of chat history, selected by appointment, room, offset and limit, and stores
 * the fetched packets before emitting them. Params come only from the load factory.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.chat.domain.model.ChatMessagePacket
import com.elravia.telemed.components.chat.domain.repository.IChatRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class LoadChatHistoryUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @Repository val repository: IChatRepository
) : SingleUseCase<List<ChatMessagePacket>, LoadChatHistoryUseCase.Params>(
    workThreadExecutor,
    ioJobSchedulerIO
) {

    override fun buildUseCaseObservable(params: Params): Single<List<ChatMessagePacket>> {
        return repository.loadChatHistory(
            params.appointmentId,
            params.roomId,
            params.offset,
            params.limit
        ).doOnSuccess {
            repository.saveChatMessagePacket(
                it
            ).blockingGet()
        }
    }

    class Params private constructor(
        val appointmentId: String,
        val roomId: String,
        val offset: Int,
        val limit: Int
    ) {
        companion object {
            /**
             * offset and limit are passed on without any range check, so negative or zero values
             * reach the repository as given.
             */
            fun load(appointmentId: String, roomId: String, offset: Int, limit: Int): Params =
                Params(
                    appointmentId,
                    roomId,
                    offset,
                    limit
                )
        }
    }
}
