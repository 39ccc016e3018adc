/*
 * Wraps the repository's stream of sorting options as a Flowable use case for a given list type.
 * Params can only be made through load, and buildUseCaseObservable passes its list type straight
 * to flowSortingFilterList. Threading is left to the base class, which gets the injected executor
 * and UI-typed scheduler.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.SortingOption
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

class FlowSortingFilterListUseCase @Inject constructor(
    @Repository private val repository: IFilterListRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler) :
    FlowableUseCase<List<SortingOption>, FlowSortingFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Flowable<List<SortingOption>> {
        return repository.flowSortingFilterList(params.listType)
    }

    /**
     * The private constructor means load is the only way to build Params, and the list type here
     * is non-null, unlike in the service list use case.
     */
    class Params private constructor(val listType: String) {

        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}
