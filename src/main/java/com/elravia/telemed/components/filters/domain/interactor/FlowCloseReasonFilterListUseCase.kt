/*
 * Use case that streams close-reason filter items for one list type by returning the repository's
 * Flowable as is. It is declared open, and its constructor takes the executor and scheduler before
 * the repository, the reverse of the order used by the assignee and dates use cases.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.CloseReasonFilterItem
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

open class FlowCloseReasonFilterListUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IFilterListRepository
) : FlowableUseCase<List<CloseReasonFilterItem>, FlowCloseReasonFilterListUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Params): Flowable<List<CloseReasonFilterItem>> {
        return repository.flowCloseReasonFilterList(params.listType)
    }

    /**
     * Params can only be created through load, which keeps the list type unchanged.
     */
    class Params private constructor(val listType: String) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}
