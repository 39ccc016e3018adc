/*
 * Changes the description of one field inside one summary section and returns a changed copy of
 * the summary list. The section is found by its title id, and the field inside it is found by the
 * new item's title. Only those two entries are replaced with copies, and every other item keeps
 * its instance. Exceptions thrown inside Single.fromCallable come out as the Single's error.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor.summary

import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.FieldItemModel
import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class SetSummaryItemUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler
) : SingleUseCase<List<SummaryItemModel>, SetSummaryItemUseCase.Params>(workThreadExecutor, scheduler) {


    override fun buildUseCaseObservable(params: Params): Single<List<SummaryItemModel>> {
        return Single.fromCallable {

            val summaryItemModelList = params.summaryItems.toMutableList()
            val newItem = params.newItem
            val summaryTitle = params.summaryTitle

            // Only the first section with a matching title is used. With no match the index is -1,
            // the list access that follows throws, and the Single ends in error.
            val summaryIndex = summaryItemModelList.indexOfFirst {
                it.title == summaryTitle
            }

            val newFieldItemModelList = (summaryItemModelList[summaryIndex].itemModelList as List<FieldItemModel>).toMutableList()
            // Fields are matched by title, not by instance. Only the description is taken from
            // newItem, and the stored field's other properties stay as they are.
            val fieldItemModelIndex = newFieldItemModelList.indexOfFirst {
                it.title == newItem.title
            }
            newFieldItemModelList[fieldItemModelIndex] = newFieldItemModelList[fieldItemModelIndex].copy(description = newItem.description)

            // The section must also be replaced by a copy, because it holds its own item list. The
            // copied outer list is what the Single emits.
            summaryItemModelList[summaryIndex] = summaryItemModelList[summaryIndex].copy(itemModelList = newFieldItemModelList)
            summaryItemModelList
        }
    }

    class Params private constructor(
            val summaryItems: List<SummaryItemModel>,
            val newItem: FieldItemModel,
            val summaryTitle: Int
    ) {
        companion object {
            fun set(summaryItems: List<SummaryItemModel>, newItem: FieldItemModel, summaryTitle: Int): Params {
                return Params(summaryItems, newItem, summaryTitle)
            }
        }
    }
}
