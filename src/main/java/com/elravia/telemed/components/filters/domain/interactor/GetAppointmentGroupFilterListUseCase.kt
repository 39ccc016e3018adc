/*
 * Fetches appointment group filters once, as a Single, for a list type. Unlike the Flowable filter
 * use cases, it yields a single list rather than a stream. It hands the injected executor and
 * IO-typed scheduler to SingleUseCase and forwards Params.listType to
 * getAppointmentGroupFilterList.
 */
package com.elravia.telemed.components.filters.domain.interactor

import com.elravia.telemed.components.filters.domain.model.AppointmentGroupFilter
import com.elravia.telemed.components.filters.domain.repository.IFilterListRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

open class GetAppointmentGroupFilterListUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: IOWorkThreadScheduler,
    @Repository private val repository: IFilterListRepository) :
    SingleUseCase<List<AppointmentGroupFilter>, GetAppointmentGroupFilterListUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<List<AppointmentGroupFilter>> {
        return repository.getAppointmentGroupFilterList(params.listType)
    }

    /**
     * Params holds only the list type and is built through load; because the String is non-null,
     * callers cannot request an untyped list here.
     */
    class Params private constructor(val listType: String) {
        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}
