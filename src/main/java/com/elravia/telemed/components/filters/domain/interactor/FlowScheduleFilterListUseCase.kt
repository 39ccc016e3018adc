/*
 * Use case that streams schedule filters for one list type, returning the repository's Flowable
 * without transforming it. It is open, and the executor and scheduler it receives are passed on to
 * the FlowableUseCase base class.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.ScheduleFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

open class FlowScheduleFilterListUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IFilterListRepository
) : FlowableUseCase<List<ScheduleFilter>, FlowScheduleFilterListUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    override fun buildUseCaseObservable(params: Params): Flowable<List<ScheduleFilter>> {
        // The list type from Params is passed through untouched to select which schedule filters
        // are streamed.
        return repository.flowScheduleFilterList(params.listType)
    }

    /**
     * Private constructor, so load is the only factory.
     */
    class Params private constructor(val listType: String) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}
