/*
 * Gets the schedule filter list as a Single for a list type. It follows the same shape as the
 * other filter use cases: Params is built through load, the executor and scheduler are passed to
 * SingleUseCase, and buildUseCaseObservable delegates to getScheduleFilterList.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.ScheduleFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetScheduleFilterListUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IFilterListRepository) :
    SingleUseCase<List<ScheduleFilter>, GetScheduleFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * The Single emits whatever list the repository returns for this type, and empty lists and
     * errors pass through untouched.
     */
    override fun buildUseCaseObservable(params: Params): Single<List<ScheduleFilter>> {
        return repository.getScheduleFilterList(params.listType)
    }

    class Params private constructor(val listType: String) {

        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}
