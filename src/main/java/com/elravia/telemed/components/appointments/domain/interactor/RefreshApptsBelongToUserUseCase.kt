/*
 * Starts a refresh of the appointment cards that belong to one user and returns the repository's
 * Completable. The user id is a plain String parameter, and a UI-thread scheduler goes to the base
 * class.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.components.appointments.domain.repository.IAppointmentCardRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class RefreshApptsBelongToUserUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @param:Repository
        private val appointmentCardRepository: IAppointmentCardRepository
) : CompletableUseCase<String>(workThreadExecutor, scheduler) {
    /**
     * The String is passed unchanged as userId, and an empty or blank id is not rejected here. Any
     * repository error passes straight through to the subscriber.
     */
    public override fun buildUseCaseObservable(params: String): Completable {
        return appointmentCardRepository.refreshAppointmentsBelongToUser(userId = params)
    }
}
