/*
 * Saves a domain AppointmentSearch through the repository. The executor and the UI scheduler are
 * passed to the CompletableUseCase base class, which is given the Completable that
 * buildUseCaseObservable returns. Callers supply a Params made with Params.load.
 */
package com.elravia.telemed.components.appointment_search.domain.interactor

import com.elravia.telemed.components.appointment_search.domain.model.AppointmentSearch
import com.elravia.telemed.components.appointment_search.domain.repository.ISearchAppointmentsRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class SaveAppointmentSearchUseCase @Inject
constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val searchAppointmentsRepository: ISearchAppointmentsRepository
) : CompletableUseCase<SaveAppointmentSearchUseCase.Params>(
    workThreadExecutor,
    scheduler
) {

    // No list type is passed on its own, unlike in GetAppointmentSearchUseCase, because the list
    // type travels inside the domain model.
    override fun buildUseCaseObservable(params: Params): Completable {
        return searchAppointmentsRepository.saveAppointmentSearch(params.appointmentSearch)
    }

    // The constructor is private, so a caller can get an instance only by calling load with the
    // search.
    class Params private constructor(val appointmentSearch: AppointmentSearch) {

        companion object {
            fun load(appointmentSearch: AppointmentSearch): Params {
                return Params(appointmentSearch)
            }
        }
    }
}
