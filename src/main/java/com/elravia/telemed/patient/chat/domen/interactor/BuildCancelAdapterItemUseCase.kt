/*
 * Decides on a worker thread, through SingleUseCase, whether the chat shows a cancel item for an
 * appointment. It emits true only for an OPENED appointment that permits cancelling and has no
 * successful conversation, and false for every other appointment. Params can only be created
 * through Params.build, because its constructor is private.
 */
package com.elravia.telemed.patient.chat.domen.interactor

import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.chat.domain.interactor.hasSuccessfulConversation
import com.elravia.telemed.components.chat.domain.interactor.isCancelActionPermitted
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class BuildCancelAdapterItemUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        ioJobSchedulerIO: IOWorkThreadScheduler)
    : SingleUseCase<Boolean, BuildCancelAdapterItemUseCase.Params>(
        workThreadExecutor,
        ioJobSchedulerIO) {

    override fun buildUseCaseObservable(params: Params): Single<Boolean> {
        return Single.fromCallable {
            val appointment = params.appointment

            // Branches are checked in order, and the first match decides the result. For example,
            // an OPENED appointment whose cancel action is not permitted skips every earlier
            // branch, fails the true branch and falls to else, giving false.
            return@fromCallable when {
                appointment.status == AppointmentStatus.ONGOING -> false // ongoing
                appointment.status == AppointmentStatus.CANCELED -> false // canceled
                appointment.status == AppointmentStatus.COMPLETED -> false // completed
                appointment.status == AppointmentStatus.COULD_NOT_CONNECT -> false // could not connect
                appointment.hasSuccessfulConversation() -> false
                // All three conditions must hold for true. A status other than OPENED that is not
                // listed above, such as any status not named here, also reaches else.
                appointment.isCancelActionPermitted() && appointment.status == AppointmentStatus.OPENED // opened
                        && !appointment.hasSuccessfulConversation() -> true
                else -> false
            }
        }
    }

    class Params private constructor(
        val appointment: Appointment) {

        companion object {
            fun build(appointment: Appointment) = Params(appointment)
        }
    }
}
