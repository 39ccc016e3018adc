/*
 * Marks an appointment as its group's current one through the group repository, then writes the
 * resulting appointment through the push repository and emits it. Callers build the parameter with
 * Params.navigate. Unlike the navigation-details use case, it performs the update-then-save chain
 * without first checking that the appointment has a group, and it returns the appointment itself
 * rather than a navigation list.
 */
package com.elravia.telemed.components.appointment_group.domain.interactor

import com.elravia.telemed.components.appointment_group.domain.repository.IGroupAppointmentRepository
import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class NavigateAppointmentGroupUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: IOWorkThreadScheduler,
        @Repository
        private val groupAppointmentRepository: IGroupAppointmentRepository,
        @Repository
        private val appointmentPushRepository: IAppointmentPushRepository
) :
        SingleUseCase<Appointment, NavigateAppointmentGroupUseCase.Params>(
                workThreadExecutor,
                scheduler
        ) {

    /**
     * The private constructor leaves navigate as the only way to create Params.
     */
    class Params private constructor(val appointmentId: String) {
        companion object {
            fun navigate(appointmentId: String): Params {
                return Params(appointmentId)
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Single<Appointment> {
        // flatMap emits only after updateAppointment finishes, and map returns the group
        // repository's appointment rather than the save's result; an error from either call ends
        // the Single with that error.
        return groupAppointmentRepository.updateAppointmentGroupCurrentAppointment(params.appointmentId)
                .flatMap { appointment ->
                    appointmentPushRepository.updateAppointment(appointment)
                            .map { appointment }
                }
    }

}
