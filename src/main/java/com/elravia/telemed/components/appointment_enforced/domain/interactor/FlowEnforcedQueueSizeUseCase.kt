/*
 * Use case that passes the repository's enforced queue size stream through unchanged, ignoring its
 * Unit parameter. The FlowableUseCase base receives the work executor and UI scheduler. When bound
 * to EnforcedAppointmentRepository, the stream emits no size and never completes.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor

import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

class FlowEnforcedQueueSizeUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @param:Repository private val enforcedAppointmentRepository: IEnforcedAppointmentRepository
) : FlowableUseCase<Int, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Flowable<Int> =
        enforcedAppointmentRepository.flowEnforcedQueueSize()
}
