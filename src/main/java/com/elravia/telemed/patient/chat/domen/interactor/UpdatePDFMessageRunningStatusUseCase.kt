/*
 * Returns a copy of the chat adapter list in which every ChatResendPdfAdapterModel carries the
 * requested running flag, and every other item is passed through untouched. The mapping is wrapped
 * in Single.fromCallable, so it runs only when the Single is subscribed, with the executor and
 * scheduler handed to the SingleUseCase base. Callers create Params through Params.build and get
 * back a list of the same length and order as the input.
 */
package com.elravia.telemed.patient.chat.domen.interactor

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.BaseChatModel
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatResendPdfAdapterModel

import io.reactivex.Single

import javax.inject.Inject

class UpdatePDFMessageRunningStatusUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler
) : SingleUseCase<List<BaseChatModel>, UpdatePDFMessageRunningStatusUseCase.Params>(
    workThreadExecutor,
    ioJobSchedulerIO
) {
    override fun buildUseCaseObservable(params: Params): Single<List<BaseChatModel>> {
        return Single.fromCallable {
            val adapterItems = params.adapterItems
            val isRunning = params.isRunning
            val updatedAdapterItems = adapterItems.map { item ->
                when (item) {
                    is ChatResendPdfAdapterModel -> {
                        // Swap the old running flag's hash contribution for the new one
                        val updatedHashCode =
                            item.hashCode() - item.isActionRunning.hashCode() + isRunning.hashCode()
                        // The stored hash is shifted by the difference between the two Boolean
                        // hashes: Boolean.hashCode is 1231 for true and 1237 for false, so going
                        // from false to true lowers it by 6, and setting the same flag again
                        // leaves it unchanged.
                        item.copy(
                            isActionRunning = isRunning,
                            hashCode = updatedHashCode
                        )
                    }
                    else -> {
                        // Items of any other type are returned as the same instance, so their
                        // positions and identity stay as they were.
                        item
                    }
                }
            }
            updatedAdapterItems
        }
    }

    /**
     * The constructor is private, so build in the companion is the only way to create Params.
     */
    class Params private constructor(
        val adapterItems: List<BaseChatModel>,
        val isRunning: Boolean
    ) {
        companion object {
            fun build(
                adapterItems: List<BaseChatModel>,
                isRunning: Boolean
            ) = Params(adapterItems, isRunning)
        }
    }
}
