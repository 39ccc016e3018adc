/*
 * Single use case returning the repository's next enforced appointment as a String, ignoring its
 * Unit parameter. The SingleUseCase base receives the work executor and UI scheduler. When bound
 * to EnforcedAppointmentRepository, the Single fails at once with a plain Exception, so callers
 * only reach the error path.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor

import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Single
import javax.inject.Inject

class GetNextEnforcedAppointmentUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @param:Repository private val enforcedAppointmentRepository: IEnforcedAppointmentRepository
) : SingleUseCase<String, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Single<String> =
        enforcedAppointmentRepository.getNextEnforcedAppointment()
}
