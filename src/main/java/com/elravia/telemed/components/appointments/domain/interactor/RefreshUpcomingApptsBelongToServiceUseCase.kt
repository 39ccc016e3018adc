/*
 * Refreshes upcoming appointments for one service through IUpcomingAppointmentRepository rather
 * than the appointment card repository. The shape is otherwise the same as
 * RefreshApptsBelongToServiceUseCase: a bare Int service id in, and the repository's Completable
 * out.
 */
package com.elravia.telemed.components.appointments.domain.interactor

import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

/**
 * The UI-thread scheduler and executor go to the base class, and only the repository is kept as a
 * field.
 */
class RefreshUpcomingApptsBelongToServiceUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @param:Repository
        private val upcomingAppointmentRepository: IUpcomingAppointmentRepository
) : CompletableUseCase<Int>(workThreadExecutor, scheduler) {

    /**
     * The Int is forwarded as serviceId with no range or zero check.
     */
    public override fun buildUseCaseObservable(params: Int): Completable {
        return upcomingAppointmentRepository.refreshAppointmentsBelongToService(serviceId = params)
    }
}
