/*
 * Builds on a worker thread, through SingleUseCase, the chat list item for a resend-PDF message.
 * It copies the message id and the attribute's text and action text, and adds the caller's
 * timestamp and running flag, into a ChatResendPdfAdapterModel.
 */
package com.elravia.telemed.patient.chat.domen.interactor

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.elravia.telemed.patient.chat.presentation.model.ChatMessageModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatResendPdfAdapterModel

import io.reactivex.Single

import javax.inject.Inject

class BuildResendPdfAdapterItemUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        ioJobSchedulerIO: IOWorkThreadScheduler
) : SingleUseCase<ChatResendPdfAdapterModel, BuildResendPdfAdapterItemUseCase.Params>(
        workThreadExecutor,
        ioJobSchedulerIO) {

    override fun buildUseCaseObservable(params: Params): Single<ChatResendPdfAdapterModel> {
        return Single.fromCallable {
            val attribute = params.chatMessage.attribute
            // hashCode is the attribute's hash plus the Boolean's hash, which is 1231 for true and
            // 1237 for false. Toggling isActionRunning therefore changes the value even when the
            // text is the same. The Int sum wraps on overflow.
            return@fromCallable ChatResendPdfAdapterModel(
                    messageId = params.chatMessage.messageId,
                    creationTimestamp = params.creationTimestamp,
                    text = attribute.text,
                    actionText = attribute.actionText,
                    isActionRunning = params.isActionRunning,
                    hashCode = attribute.hashCode() + params.isActionRunning.hashCode()
            )
        }
    }

    /**
     * Can only be created through build. creationTimestamp is supplied by the caller and is not
     * read from the clock here.
     */
    class Params private constructor(val chatMessage: ChatMessageModel, val creationTimestamp: Long, val isActionRunning: Boolean) {
        companion object {
            fun build(chatMessage: ChatMessageModel, creationTimestamp: Long, isActionRunning: Boolean) = Params(chatMessage, creationTimestamp, isActionRunning)
        }
    }
}
