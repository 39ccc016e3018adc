/*
 * Builds on a worker thread, through MaybeUseCase, the optional waiting hint item for an
 * appointment's chat. It completes empty for ONGOING, CANCELED, COMPLETED or COULD_NOT_CONNECT
 * appointments. It also completes empty when there is a successful conversation, when the
 * instruction text is empty, or when the status is anything but OPENED. Otherwise it emits one
 * model headed by the instruction text.
 */
package com.elravia.telemed.patient.chat.domen.interactor

import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.chat.domain.interactor.hasSuccessfulConversation
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.MaybeUseCase
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingHintAdapterModel

import io.reactivex.Maybe

import javax.inject.Inject

class BuildWaitingHintAdapterItemUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        ioJobSchedulerIO: IOWorkThreadScheduler)
    : MaybeUseCase<ChatWaitingHintAdapterModel, BuildWaitingHintAdapterItemUseCase.Params>(
        workThreadExecutor,
        ioJobSchedulerIO) {

    override fun buildUseCaseObservable(params: Params): Maybe<ChatWaitingHintAdapterModel> {
        return Maybe.fromCallable {
            val appointment = params.appointment

            // ongoing, canceled, completed or could not connect
            val needToRemoveMessage = appointment.status == AppointmentStatus.ONGOING
                    || appointment.status == AppointmentStatus.CANCELED
                    || appointment.status == AppointmentStatus.COMPLETED
                    || appointment.status == AppointmentStatus.COULD_NOT_CONNECT
                    || appointment.hasSuccessfulConversation()

            // Returning null from Maybe.fromCallable completes without a value, so subscribers get
            // no item rather than an error. An empty instructionMessage suppresses the hint even
            // for an OPENED appointment.
            if (needToRemoveMessage || params.instructionMessage.isEmpty()) {
                return@fromCallable null
            }

            // opened
            val needToShowMessage = appointment.status == AppointmentStatus.OPENED
                    && !appointment.hasSuccessfulConversation()

            if (needToShowMessage) {
                // The messageId is a fixed constant, so every build describes the same item. The
                // clock read here gives each run a new creationTimestamp and a different hashCode.
                val currentTimeStamp = System.currentTimeMillis()
                return@fromCallable ChatWaitingHintAdapterModel(
                        messageId = "waiting_hint_message_id",
                        header = params.instructionMessage,
                        creationTimestamp = currentTimeStamp,
                        hashCode = params.instructionMessage.hashCode() + currentTimeStamp.hashCode()
                )
            } else {
                // Reached for a status that is neither OPENED nor in the removal list above.
                return@fromCallable null
            }
        }
    }

    class Params private constructor(
            val appointment: Appointment,
            val instructionMessage: String
    ) {
        companion object {
            /**
             * The header argument is stored as instructionMessage.
             */
            fun build(appointment: Appointment, header: String) = Params(appointment, header)
        }
    }
}
