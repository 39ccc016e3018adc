/*
 * Use case that streams the assignee filter list for one list type by returning the repository's
 * Flowable of Assignee values unchanged. The work executor and UI scheduler are passed straight to
 * the FlowableUseCase base class, which obtains the stream through buildUseCaseObservable.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.Assignee
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

class FlowAssigneeFilterListUseCase @Inject constructor(
    @Repository private val repository: IFilterListRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : FlowableUseCase<List<Assignee>, FlowAssigneeFilterListUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Params): Flowable<List<Assignee>> {
        return repository.flowAssigneeFilterList(params.listType)
    }

    /**
     * Built only through load, which stores the list type as given.
     */
    class Params private constructor(val listType: String) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}
