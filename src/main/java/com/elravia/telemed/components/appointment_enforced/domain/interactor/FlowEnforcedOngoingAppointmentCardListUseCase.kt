/*
 * Use case exposing the repository's ongoing enforced appointment card list as a Flowable,
 * ignoring its Unit parameter. Threading is left to the FlowableUseCase base, which receives the
 * work executor and UI scheduler. When bound to EnforcedAppointmentRepository, the stream never
 * emits a list and never completes.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor

import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository
import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

class FlowEnforcedOngoingAppointmentCardListUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @param:Repository private val enforcedAppointmentRepository: IEnforcedAppointmentRepository
) : FlowableUseCase<List<AppointmentCard>, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Flowable<List<AppointmentCard>> =
        enforcedAppointmentRepository.flowOngoingAppointmentCardList()
}
