/*
 * Turns each upcoming enforced card list from the repository into UpcomingAppointmentsData. Each
 * result holds the full list plus the earliest schedule start time among its cards. Every source
 * emission is mapped on its own, so subscribers get a new value whenever a non-empty list arrives.
 */
package com.elravia.telemed.components.appointment_enforced.domain.interactor

import com.elravia.telemed.components.appointment_enforced.domain.model.UpcomingAppointmentsData
import com.elravia.telemed.components.appointment_enforced.domain.repository.IEnforcedAppointmentRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

class FlowUpcomingAppointmentCardUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @param:Repository private val enforcedAppointmentRepository: IEnforcedAppointmentRepository
) : FlowableUseCase<UpcomingAppointmentsData, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Flowable<UpcomingAppointmentsData> =
        enforcedAppointmentRepository.flowUpcomingAppointmentCardList()
            .filter { it.isNotEmpty() }
            .map {
                // Keeps the card with the smallest start time, and on ties the earlier card wins.
                // reduce throws on an empty list, so empty emissions are skipped above.
                val earliestScheduledStartTime = it.reduce { min, appointmentCard ->
                    if (appointmentCard.schedule.startTime < min.schedule.startTime) {
                        appointmentCard
                    } else {
                        min
                    }
                }.schedule.startTime
                // For start times 30, 10, 10, the second card wins and 10 is stored alongside the
                // whole unsorted list.
                UpcomingAppointmentsData(it, earliestScheduledStartTime)
            }
}
