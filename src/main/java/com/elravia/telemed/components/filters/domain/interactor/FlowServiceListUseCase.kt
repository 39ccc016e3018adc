/*
 * Exposes the repository's stream of Service lists as a Flowable use case, keyed by an optional
 * list type. Callers build Params through the companion's load overloads, and the base use case
 * receives the injected executor and IO-typed scheduler. buildUseCaseObservable only forwards the
 * list type to the repository and adds no transformation of its own.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.Service
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Flowable

import javax.inject.Inject

open class FlowServiceListUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: IOWorkThreadScheduler,
    @Repository private val repository: IFilterListRepository) :
    FlowableUseCase<List<Service>, FlowServiceListUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Flowable<List<Service>> {
        return repository.flowServiceList(params.listType)
    }

    class Params private constructor(val listType: String?) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }

            /**
             * With no argument the list type is null, and that null reaches flowServiceList
             * unchanged, so the repository decides what an absent type means.
             */
            fun load(): Params {
                return Params(null)
            }
        }
    }
}
