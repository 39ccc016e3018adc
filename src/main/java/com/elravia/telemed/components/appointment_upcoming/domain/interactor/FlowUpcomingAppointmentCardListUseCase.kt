/*
 * Exposes the upcoming appointment cards as a stream ordered by start time. Each list emitted by
 * the repository is re-sorted before it reaches the subscriber. The base class receives the work
 * executor and the UI scheduler, and it takes no parameters.
 */
package com.elravia.telemed.components.appointment_upcoming.domain.interactor

import com.elravia.telemed.components.appointment_upcoming.domain.extension.getStartTimestamp
import com.elravia.telemed.components.appointment_upcoming.domain.repository.IUpcomingAppointmentRepository
import com.elravia.telemed.components.appointments.domain.model.AppointmentCard
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.FlowableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Flowable
import javax.inject.Inject

class FlowUpcomingAppointmentCardListUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                                                 scheduler: UIThreadScheduler,
                                                                 @Repository private val upcomingAppointmentRepository: IUpcomingAppointmentRepository) : FlowableUseCase<List<AppointmentCard>, Unit>(workThreadExecutor, scheduler) {

    /**
     * The sortedBy call sorts in ascending order, so the earliest start comes first. It is stable,
     * so cards that start at the same time keep the order the repository gave them. For example,
     * start times 900, 200 and 500 are emitted as 200, 500 and 900. A new sorted list is made for
     * each emission.
     */
    override fun buildUseCaseObservable(params: Unit): Flowable<List<AppointmentCard>> {
        return upcomingAppointmentRepository.flowUpcomingAppointmentCardList()
                .map { it -> it.sortedBy(AppointmentCard::getStartTimestamp) }
    }
}
