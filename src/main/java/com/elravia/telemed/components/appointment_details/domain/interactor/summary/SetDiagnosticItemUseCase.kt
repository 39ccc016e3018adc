/*
 * Rebuilds the diagnostic section of an appointment summary after one diagnostic's text changes,
 * and returns a new list instead of changing the caller's list. The section at position 2 is read
 * as a list of DiagnosticItemModel. The edited entry gets a new description and note, and every
 * entry gets the same add-button flag. Because the work runs inside Single.fromCallable, any
 * exception thrown while indexing or reading elements reaches subscribers as the Single's error.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor.summary

import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.DiagnosticItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.FieldItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.factory.SummaryItemModelCreator
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class SetDiagnosticItemUseCase @Inject constructor(
        private val summaryItemModelCreator: SummaryItemModelCreator,
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler
) : SingleUseCase<List<SummaryItemModel>, SetDiagnosticItemUseCase.Params>(workThreadExecutor, scheduler) {


    override fun buildUseCaseObservable(params: Params): Single<List<SummaryItemModel>> {
        return Single.fromCallable {

            val summaryItemModelList = params.summaryItems.toMutableList()
            val diagnosticId = params.diagnosticId
            val description = params.description
            val note = params.note

            // Position 2 must hold the diagnostics. The cast is unchecked, so a wrong element type
            // only fails when an element is read further down.
            val diagnosticItemModelList = (summaryItemModelList[2].itemModelList as List<DiagnosticItemModel>).toMutableList()

            // The flag needs a non-empty description and a true result from canAddNewDiagnostic
            // for the other diagnostics, with the edited one left out. For example, an empty
            // description always gives false.
            val isEnableAddBtn = description.isNotEmpty() && summaryItemModelCreator.canAddNewDiagnostic(diagnosticItemModelList.filter { it.diagnosticId != diagnosticId })

            // This is -1 when no diagnostic has this id. Then no entry is edited, but each entry
            // still receives the new flag.
            val index = diagnosticItemModelList.indexOfFirst { it.diagnosticId == diagnosticId }

            var newList = diagnosticItemModelList.mapIndexed { i, it ->
                if (index == i) {
                    // The edited entry's field list is rebuilt from exactly two fields: index 0
                    // takes the description and index 1 takes the note. Any later fields are
                    // dropped.
                    val newFieldList: MutableList<FieldItemModel> = mutableListOf()
                    newFieldList.add(it.fieldItemModelList[0].copy(description = description))
                    newFieldList.add(it.fieldItemModelList[1].copy(description = note))
                    it.copy(isEnableAddBtn = isEnableAddBtn, fieldItemModelList = newFieldList)
                } else {
                    it.copy(isEnableAddBtn = isEnableAddBtn)
                }
            }

            // Clearing scrollToPosition means this update carries no scroll request.
            summaryItemModelList[2] = summaryItemModelList[2].copy(itemModelList = newList, scrollToPosition = null)

            summaryItemModelList
        }
    }

    /**
     * The constructor is private, so callers build Params through set.
     */
    class Params private constructor(
            val summaryItems: List<SummaryItemModel>,
            val diagnosticId: Int,
            val description: String,
            val note: String
    ) {
        companion object {
            fun set(summaryItems: List<SummaryItemModel>, diagnosticId: Int, description: String, note: String): Params {
                return Params(summaryItems, diagnosticId, description, note)
            }
        }
    }
}
