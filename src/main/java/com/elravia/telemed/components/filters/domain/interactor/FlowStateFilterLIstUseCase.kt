/*
 * Turns the repository's stream of state filter items into a Flowable use case for one list type.
 * The base class gets the executor and scheduler, and buildUseCaseObservable forwards
 * Params.listType to flowStateFilterList without altering the emitted lists.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.StateFilterItem
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * Open, so subclasses may override buildUseCaseObservable. The constructor takes the executor and
 * scheduler first and the repository last, the reverse of the sorting use case.
 */
open class FlowStateFilterLIstUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val repository: IFilterListRepository) :
    FlowableUseCase<List<StateFilterItem>, FlowStateFilterLIstUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Flowable<List<StateFilterItem>> {
        return repository.flowStateFilterList(params.listType)
    }

    class Params private constructor(val listType: String) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}
