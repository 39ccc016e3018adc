/*
 * Refreshes upcoming appointments for one user through IUpcomingAppointmentRepository. It takes
 * the user id as a plain String and returns the repository's Completable.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class RefreshUpcomingApptsBelongToUserUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @param:Repository
        private val upcomingAppointmentRepository: IUpcomingAppointmentRepository
) : CompletableUseCase<String>(workThreadExecutor, scheduler) {
    /**
     * Mirrors RefreshApptsBelongToUserUseCase but targets the upcoming appointment repository. The
     * id goes through unchanged, with no blank check.
     */
    public override fun buildUseCaseObservable(params: String): Completable {
        return upcomingAppointmentRepository.refreshAppointmentsBelongToUser(userId = params)
    }
}
