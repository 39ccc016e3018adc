/*
 * Use case that streams service filters for one list type, using the raw String as its parameter
 * type instead of a Params wrapper.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.ServiceFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

open class FlowServiceFilterListUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IFilterListRepository
) : FlowableUseCase<List<ServiceFilter>, String>(
    workThreadExecutor,
    scheduler
) {

    /**
     * params is the list type itself, so callers pass the string directly when running this use
     * case.
     */
    override fun buildUseCaseObservable(params: String): Flowable<List<ServiceFilter>> {
        return repository.flowServiceFilterList(params)
    }
}
