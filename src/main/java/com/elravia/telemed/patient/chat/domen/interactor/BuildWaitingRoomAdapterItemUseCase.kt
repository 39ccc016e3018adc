/*
 * Turns an appointment and its optional wait estimate into one waiting-room chat item, or into
 * nothing. Appointments past the waiting stage are ruled out first, and only an opened appointment
 * gets a ChatWaitingRoomAdapterModel. Maybe.fromCallable turns each null return into an empty
 * completion rather than an error. Params carries both inputs and is made only through its build
 * factory.
 */
package com.elravia.telemed.patient.chat.domen.interactor

import com.elravia.telemed.components.appointment_estimated_time.domain.model.AppointmentEstimatedTime
import com.elravia.telemed.components.appointments.domain.model.Appointment
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.appointments.domain.model.ScheduleType
import com.elravia.telemed.components.chat.domain.interactor.hasSuccessfulConversation
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.MaybeUseCase
import com.elravia.telemed.core.base.domain.scheduler.work.IOWorkThreadScheduler
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatWaitingRoomAdapterModel

import io.reactivex.Maybe

import javax.inject.Inject

class BuildWaitingRoomAdapterItemUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    ioJobSchedulerIO: IOWorkThreadScheduler
) :
    MaybeUseCase<ChatWaitingRoomAdapterModel, BuildWaitingRoomAdapterItemUseCase.Params>(
        workThreadExecutor,
        ioJobSchedulerIO
    ) {

    override fun buildUseCaseObservable(params: Params): Maybe<ChatWaitingRoomAdapterModel> {
        return Maybe.fromCallable {
            // A missing appointment gives an empty Maybe, so the caller gets no item.
            val appointmentDetails = params.appointment ?: return@fromCallable null

            // Status codes: 1 ongoing, 2 completed, 3 canceled, 4 could not connect
            val needToRemoveMessage = appointmentDetails.status == AppointmentStatus.ONGOING ||
                appointmentDetails.status == AppointmentStatus.CANCELED ||
                appointmentDetails.status == AppointmentStatus.COMPLETED ||
                appointmentDetails.status == AppointmentStatus.COULD_NOT_CONNECT ||
                appointmentDetails.hasSuccessfulConversation()

            // Any of these states, or a conversation that already succeeded, hides the
            // waiting-room item, and this check runs before the opened case is looked at.
            if (needToRemoveMessage)
                return@fromCallable null

            // Status code 0: opened
            val needToShowMessage = appointmentDetails.status == AppointmentStatus.OPENED &&
                !(appointmentDetails.hasSuccessfulConversation())

            if (needToShowMessage) {
                val estimatedTime = params.estimatedTimeModel

                val serviceName = appointmentDetails.service.name
                // Schedule type 1: scheduled
                val isScheduledAppointment = appointmentDetails.service.serviceConfig.scheduleType == ScheduleType.SCHEDULED
                val startTime = appointmentDetails.schedule.startTime.toLong()
                // Without an estimate, estimatedTimestamp becomes -1 and displayMessage becomes
                // empty, but the item is still built for an opened appointment.
                val estimatedTimestamp = estimatedTime?.estimatedTimestamp?.toLong() ?: -1L
                val displayMessage = estimatedTime?.displayMessage ?: ""
                // Read at build time, so two builds from the same inputs differ in
                // creationTimestamp and therefore in hashCode.
                val creationTimestamp = System.currentTimeMillis()

                // messageId is the same constant on every build. hashCode is the Int sum of four
                // field hashes and wraps on overflow. Long.hashCode xors the high and low 32 bits,
                // so the -1 fallback for estimatedTimestamp adds 0 to the sum.
                ChatWaitingRoomAdapterModel(
                    messageId = "waiting_room_message_id",
                    startTime = startTime,
                    isScheduledAppointment = isScheduledAppointment,
                    serviceName = serviceName,
                    estimatedTimestamp = estimatedTimestamp,
                    displayMessage = displayMessage,
                    creationTimestamp = creationTimestamp,
                    hashCode = startTime.hashCode() +
                        estimatedTimestamp.hashCode() +
                        displayMessage.hashCode() +
                        creationTimestamp.hashCode()

                )
            } else {
                // Reached for any status other than OPENED and those listed above, again giving an
                // empty Maybe.
                null
            }
        }
    }

    /**
     * The private constructor forces creation through build, and both fields may be null.
     */
    class Params private constructor(
        val appointment: Appointment?,
        val estimatedTimeModel: AppointmentEstimatedTime?
    ) {
        companion object {
            fun build(
                appointment: Appointment?,
                estimatedTimeModel: AppointmentEstimatedTime?
            ): Params {
                return Params(appointment, estimatedTimeModel)
            }
        }
    }
}
