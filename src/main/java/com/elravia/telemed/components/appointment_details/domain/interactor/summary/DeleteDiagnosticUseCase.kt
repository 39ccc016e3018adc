/*
 * Returns a copy of the summary list in which one diagnostic, found by its id, is removed from the
 * section whose title matches. Every other section is passed through untouched. When the section
 * holds a single diagnostic, it is not removed; it is replaced by a blank one that keeps the field
 * titles and hints. Models are rebuilt through SummaryItemModelCreator, and the lazy Single is
 * passed to the SingleUseCase base with the work executor and UI scheduler.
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

class DeleteDiagnosticUseCase @Inject constructor(
        private val summaryItemModelCreator: SummaryItemModelCreator,
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler
) : SingleUseCase<List<SummaryItemModel>, DeleteDiagnosticUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Failed casts or missing fields raise inside fromCallable and surface as the Single's error.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<SummaryItemModel>> {
        return Single.fromCallable {
            params.run {
                val newItems = arrayListOf<SummaryItemModel>()
                summaryItems.forEach { item ->
                    if (item.title == summaryTitle) {
                        //update diagnosticItems
                        val diagnosticItems = arrayListOf<DiagnosticItemModel>()
                        // This is the count expected after removing one entry. For example, 3
                        // diagnostics give 2, and that value becomes each survivor's
                        // diagnosticCount.
                        var position = item.itemModelList.size - 1

                        // A single diagnostic is rebuilt from its field titles and hints only, so
                        // its typed description and note are dropped. It gets the requested id, a
                        // count of 1 and a disabled add button.
                        if (position == 0) {
                            val focusDiagnostic = (item.itemModelList.first() as DiagnosticItemModel)
                            diagnosticItems.add(
                                    summaryItemModelCreator.buildDiagnostic(
                                            title = item.title,
                                            titleDescription = focusDiagnostic.fieldItemModelList[0].title,
                                            hintDescription = focusDiagnostic.fieldItemModelList[0].hint,
                                            titleNote = focusDiagnostic.fieldItemModelList[1].title,
                                            hintNote = focusDiagnostic.fieldItemModelList[1].hint,
                                            diagnosticId = diagnosticId,
                                            diagnosticCount = 1,
                                            canModifySummary = canModify,
                                            isEnableAddBtn = false)
                            )
                        } else {
                            // The whole section is cast to a list of diagnostics. Every entry
                            // whose id differs from the requested one is kept, so with ids 1, 2
                            // and 3, removing 2 leaves 1 and 3.
                            val unfocusDiagnostic = (item.itemModelList as List<DiagnosticItemModel>)
                                    .filter { diagnosticId != it.diagnosticId }
                            // This is decided once over the remaining diagnostics, and the same
                            // flag is given to each rebuilt item.
                            val canAddNewDiagnostic = summaryItemModelCreator.canAddNewDiagnostic(unfocusDiagnostic)
                            // The survivors keep their own field lists, ids and summary titles;
                            // only the count, the modify flag and the add-button state change.
                            diagnosticItems.addAll(unfocusDiagnostic.map {
                                summaryItemModelCreator.buildDiagnostic(
                                        summaryTitle = it.summaryTitle,
                                        diagnosticItemList = it.fieldItemModelList,
                                        diagnosticId = it.diagnosticId,
                                        diagnosticCount = position,
                                        canModifySummary = canModify,
                                        isEnableAddBtn = canAddNewDiagnostic)
                            })
                        }

                        // Unlike adding, no scrollToPosition is passed, so the rebuilt list gets
                        // whatever default buildDiagnosticList applies.
                        newItems.add(
                                summaryItemModelCreator.buildDiagnosticList(
                                        diagnosticTitle = item.title,
                                        isShowContent = item.isShowContent,
                                        diagnosticModelList = diagnosticItems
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
     * The private constructor means Params can only be built through remove.
     */
    class Params private constructor(
            val summaryItems: List<SummaryItemModel>,
            val summaryTitle: Int,
            val diagnosticId: Int,
            val canModify: Boolean) {

        companion object {
            fun remove(
                    summaryItems: List<SummaryItemModel>,
                    summaryTitle: Int,
                    diagnosticId: Int,
                    canModify: Boolean) =
                    Params(
                            summaryItems = summaryItems,
                            summaryTitle = summaryTitle,
                            diagnosticId = diagnosticId,
                            canModify = canModify)
        }
    }
}
