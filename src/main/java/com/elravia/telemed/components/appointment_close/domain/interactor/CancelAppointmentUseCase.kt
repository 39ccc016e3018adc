/*
 * Cancels an appointment by id, but only after checking it. The repository's closing data is read
 * once and wrapped in an AppointmentCloseValidator, and the validator's flags then choose between
 * an error and the repository's cancel call. The work is scheduled by the CompletableUseCase base,
 * which is given the injected work executor and UI scheduler.
 */
package com.elravia.telemed.components.appointment_close.domain.interactor

import com.elravia.telemed.components.appointment_close.domain.AppointmentCloseValidator
import com.elravia.telemed.components.appointment_close.domain.error.AppointmentNonCancellableException
import com.elravia.telemed.components.appointment_close.domain.repository.IAppointmentCloseRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

open class CancelAppointmentUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler,
        @Repository private val appointmentCloseRepository: IAppointmentCloseRepository
) : CompletableUseCase<String>(workThreadExecutor, scheduler) {

    /**
     * params is the appointment id, used for both the read and the cancel. If the read fails, the
     * chain ends with that error and cancelAppointment is never called.
     */
    override fun buildUseCaseObservable(params: String): Completable {
        return appointmentCloseRepository.getAppointmentClosingDataById(params)
                .map {
                    AppointmentCloseValidator(

                            it.appointmentStatus,
                            it.conversationStatuses,
                            it.summaryRequired,
                            it.prescriptions,
                            it.summaries,
                            it.permissions,
                            it.serviceConfigSnapshot,
                    )
                }

                .flatMapCompletable {
                     return@flatMapCompletable when {
                         !it.isCancelActionPermitted -> Completable.error(AppointmentNonCancellableException())
                         // Both refusals raise the same exception, so a caller cannot tell a
                         // missing permission apart from an appointment that already had a
                         // successful conversation.
                         it.hasSuccessfulConversations -> Completable.error(AppointmentNonCancellableException())
                         else -> appointmentCloseRepository.cancelAppointment(params)
                    }
                }
    }
}
