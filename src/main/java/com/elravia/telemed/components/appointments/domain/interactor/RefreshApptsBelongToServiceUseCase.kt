/*
 * Starts a refresh of the appointment cards that belong to one service and returns the
 * repository's Completable. The service id is a raw Int parameter with no Params wrapper, and a
 * UI-thread scheduler is passed to the base class.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

/**
 * Unlike the list use cases, this one takes a bare Int as its parameter type instead of a nested
 * Params class.
 */
class RefreshApptsBelongToServiceUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @param:Repository
        private val appointmentCardRepository: IAppointmentCardRepository
) : CompletableUseCase<Int>(workThreadExecutor, scheduler) {

    /**
     * The Int is passed by name as serviceId. Zero or negative ids are not checked here
     * and reach the repository unchanged.
     */
    public override fun buildUseCaseObservable(params: Int): Completable {
        // The Completable is returned without retry or error handling, so any error from the
        // repository reaches the subscriber as it is.
        return appointmentCardRepository.refreshAppointmentsBelongToService(serviceId = params)
    }
}
