/*
 * Returns a copy of the summary list in which one section, picked by its title, gets a new empty
 * diagnostic appended to the diagnostics it already has. Every other section is passed through as
 * the same object. The new models come from SummaryItemModelCreator. The work runs lazily inside a
 * Single, which is handed to the SingleUseCase base together with the work executor and the UI
 * scheduler.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor.summary

import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.DiagnosticItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.factory.SummaryItemModelCreator
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class AddSummaryUseCase @Inject constructor(
        private val summaryItemModelCreator: SummaryItemModelCreator,
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler
) : SingleUseCase<List<SummaryItemModel>, AddSummaryUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Any exception thrown while rebuilding, such as a failed cast or an out-of-range index, is
     * raised inside fromCallable and so reaches subscribers as the Single's error.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<SummaryItemModel>> {
        return Single.fromCallable {
            params.run {
                val newItems = arrayListOf<SummaryItemModel>()
                // Each section keeps its place in the list, so the output has the same length and
                // order as summaryItems.
                summaryItems.forEach { item ->
                    if (item.title == summaryTitle) {
                        //update diagnosticItems
                        var position = item.itemModelList.size + 1
                        // Each entry of the matched section must be a DiagnosticItemModel with at
                        // least two fields, because field 0 is read as the description and field 1
                        // as the note.
                        val diagnosticItems = item.itemModelList
                                .map {
                                    summaryItemModelCreator.buildDiagnostic(
                                            diagnosticId = (it as DiagnosticItemModel).diagnosticId,
                                            diagnosticCount = position,
                                            description = it.fieldItemModelList[0].description,
                                            note = it.fieldItemModelList[1].description,
                                            canModifySummary = canModifySummary,
                                            isEnableAddBtn = false)
                                } as MutableList<DiagnosticItemModel>

                        // The new id is one past the id of the last entry, not the largest id. For
                        // example, ids 4 and 7 give 8. An empty section makes last() throw.
                        val newDiagnosticId = ((item.itemModelList.last() as DiagnosticItemModel).diagnosticId) + 1
                        diagnosticItems.add(
                                summaryItemModelCreator.buildDiagnostic(
                                        diagnosticId = newDiagnosticId,
                                        diagnosticCount = position,
                                        canModifySummary = canModifySummary,
                                        isEnableAddBtn = false)
                        )
                        // After the decrement this equals the old size, which is the zero-based
                        // index of the appended diagnostic. With 2 existing diagnostics the list
                        // scrolls to index 2.
                        position--

                        newItems.add(
                                summaryItemModelCreator.buildDiagnosticList(
                                        diagnosticTitle = item.title,
                                        isShowContent = item.isShowContent,
                                        diagnosticModelList = diagnosticItems,
                                        scrollToPosition = position
                                )
                        )
                    } else {
                        newItems.add(item)
                    }
                }
                return@run newItems
            }
        }
    }

    /**
     * The private constructor means Params can only be built through add.
     */
    class Params private constructor(
            val summaryItems: List<SummaryItemModel>,
            val summaryTitle: Int,
            val canModifySummary: Boolean) {

        companion object {
            fun add(
                    summaryItems: List<SummaryItemModel>,
                    summaryTitle: Int,
                    canModifySummary: Boolean) =
                    Params(
                            summaryItems = summaryItems,
                            summaryTitle = summaryTitle,
                            canModifySummary = canModifySummary)
        }
    }
}
