/*
 * Loads the saved search for one list type from the repository, which already returns the domain
 * model, so nothing is mapped here. The executor and the UI scheduler are passed to the
 * SingleUseCase base class, which is given the Single that buildUseCaseObservable builds. Callers
 * supply a Params made with Params.load.
 */
package com.elravia.telemed.components.appointment_search.domain.interactor

import com.elravia.telemed.components.appointment_search.domain.model.AppointmentSearch
import com.elravia.telemed.components.appointment_search.domain.repository.ISearchAppointmentsRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetAppointmentSearchUseCase @Inject
constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val searchAppointmentsRepository: ISearchAppointmentsRepository
) : SingleUseCase<AppointmentSearch, GetAppointmentSearchUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Single<AppointmentSearch> {
        return searchAppointmentsRepository.getSearchQuery(params.listType)
    }

    // The constructor is private, so Params can be built only through load, which wraps the list
    // type.
    class Params private constructor(val listType: String) {

        companion object {
            fun load(listType: String): Params {
                return Params(listType)
            }
        }
    }
}
