/*
 * Streams chat message packets for one room from the repository and stores each packet as it
 * arrives, before passing it on. Callers build Params through listen, and the constructor hands
 * the executor and scheduler to the FlowableUseCase base.
 */
package com.elravia.telemed.components.chat.domain.interactor

import com.elravia.telemed.components.chat.domain.model.ChatMessagePacket
import com.elravia.telemed.components.chat.domain.repository.IChatRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class ListenChatHistoryUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler,
    @Repository private val chatRepository: IChatRepository
) : FlowableUseCase<ChatMessagePacket, ListenChatHistoryUseCase.Params>(
    workThreadExecutor,
    ioJobSchedulerIO
) {

    public override fun buildUseCaseObservable(params: Params): Flowable<ChatMessagePacket> {
        return chatRepository.listenChatHistory(params.roomId)
            .doOnNext {
                chatRepository.saveChatMessagePacket(
                    listOf(
                        it
                    )
                ).blockingGet()
            }
    }

    class Params private constructor(val roomId: String) {
        companion object {
            fun listen(roomId: String): Params =
                Params(
                    roomId
                )
        }
    }
}
