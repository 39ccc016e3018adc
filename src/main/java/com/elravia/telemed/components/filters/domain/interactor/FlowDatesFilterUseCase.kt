/*
 * Use case that streams the dates filter for one list type. Unlike the list-based filter use
 * cases, it emits a single DatesFilter per update rather than a List, and the class is not open.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.DatesFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

class FlowDatesFilterUseCase @Inject constructor(
    @Repository private val repository: IFilterListRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) : FlowableUseCase<DatesFilter, FlowDatesFilterUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The data store's flowDatesFilter emits Optional values, while this stream is typed as a
     * plain DatesFilter.
     */
    override fun buildUseCaseObservable(params: Params): Flowable<DatesFilter> {
        return repository.flowDatesFilter(params.listType)
    }

    /**
     * Params is built only through load.
     */
    class Params private constructor(val listType: String) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}
