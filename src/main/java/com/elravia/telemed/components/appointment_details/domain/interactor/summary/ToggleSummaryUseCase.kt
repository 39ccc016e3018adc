/*
 * Expands or collapses summary sections by flipping isShowContent on each section whose title
 * equals the given id. The new list is emitted from Single.fromCallable. Sections with other
 * titles are added unchanged, so the output has the same order and size as the input.
 */
package com.elravia.telemed.components.appointment_details.domain.interactor.summary

import com.elravia.telemed.components.appointment_details.presentation.view.summary.adapter.model.SummaryItemModel
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class ToggleSummaryUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler
) : SingleUseCase<List<SummaryItemModel>, ToggleSummaryUseCase.Params>(workThreadExecutor, scheduler) {


    override fun buildUseCaseObservable(params: Params): Single<List<SummaryItemModel>> {
        return Single.fromCallable {
            val title = params.title
            val summaryList = params.summaryItems
            val newSummaryList: MutableList<SummaryItemModel> = mutableListOf()

            // Every matching section is flipped, not just the first one; for example, two sections
            // sharing a title both toggle. With no match, the result is an equal, unchanged list.
            summaryList.forEach { summaryItemModel ->
                if (summaryItemModel.title == title) {
                    newSummaryList.add(summaryItemModel.copy(isShowContent = !summaryItemModel.isShowContent))
                } else {
                    newSummaryList.add(summaryItemModel)
                }
            }
            newSummaryList
        }
    }

    /**
     * The constructor is private, so callers build Params through toggle.
     */
    class Params private constructor(
            val summaryItems: List<SummaryItemModel>,
            val title: Int
    ) {
        companion object {
            fun toggle(summaryItems: List<SummaryItemModel>, title: Int): Params {
                return Params(summaryItems, title)
            }
        }
    }
}
