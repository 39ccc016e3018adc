/*
 * Persists a list of appointment group filters through the filter repository and reports only
 * completion or failure, as a Completable. Unlike the other save use cases, its scheduler
 * parameter is an IOWorkThreadScheduler rather than a UIThreadScheduler, so callers must inject
 * that type. Input travels wrapped in Params, built with the save factory.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

open class SaveAppointmentGroupFilterListUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                                     scheduler: IOWorkThreadScheduler,
                                                                     @Repository private val repository: IFilterListRepository)
    : CompletableUseCase<SaveAppointmentGroupFilterListUseCase.Params>(workThreadExecutor, scheduler) {


    /**
     * The Completable from the repository is returned directly, so a failed save surfaces as that
     * Completable's error.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return repository.saveAppointmentGroupFilterList(params.data)
    }

    /**
     * The private constructor forces use of save. The list reference is stored as passed; an empty
     * list is not rejected and is forwarded as it is.
     */
    class Params private constructor(val data: List<AppointmentGroupFilter>) {
        companion object {

            fun save(data: List<AppointmentGroupFilter>): Params {
                return Params(data)
            }
        }
    }
}
