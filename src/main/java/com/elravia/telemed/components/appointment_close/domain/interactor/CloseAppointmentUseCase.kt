/*
 * Closes an appointment after validating it. The closing data for params.appointmentId is read
 * once and turned into an AppointmentCloseValidator. A when chain then either returns
 * Completable.error with a specific exception or calls closeAppointment with the id and the
 * reason. Callers create Params through buildParams, and the CompletableUseCase base schedules the
 * work with the injected executor and UI scheduler.
 */
package com.elravia.telemed.components.appointment_close.domain.interactor

import com.elravia.telemed.components.appointment_close.domain.AppointmentCloseValidator
import com.elravia.telemed.components.appointment_close.domain.error.AppointmentCloseMissingPermissionException
import com.elravia.telemed.components.appointment_close.domain.error.NoSuccessfulConversationsException
import com.elravia.telemed.components.appointment_close.domain.error.PrescriptionsNotCompletedException
import com.elravia.telemed.components.appointment_close.domain.error.SummaryNotCompletedException
import com.elravia.telemed.components.appointment_close.domain.repository.IAppointmentCloseRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

open class CloseAppointmentUseCase @Inject constructor(
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler,
    @Repository private val appointmentCloseRepository: IAppointmentCloseRepository
) : CompletableUseCase<CloseAppointmentUseCase.Params>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Params): Completable {
        return appointmentCloseRepository.getAppointmentClosingDataById(params.appointmentId)
            .map {
                // The validator receives all seven fields of the closing data. Its flags are read
                // only in the when chain below, so nothing else decides the outcome.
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
                // The order of checks decides which error the caller sees when several fail:
                // conversations, then summary, then prescriptions, then permission. Reason 1 skips
                // every check except the permission check.
                return@flatMapCompletable when {
                    // Example: with reason 1 and permission granted, the appointment closes even
                    // with no successful conversation. With reason 2 and no successful
                    // conversation, the chain fails with NoSuccessfulConversationsException before
                    // the summary is checked.
                    params.reason == 1 && !it.isCloseActionPermitted -> Completable.error(
                        AppointmentCloseMissingPermissionException()
                    )
                    // reason 1: could not connect, closes with only the permission check
                    params.reason == 1 -> appointmentCloseRepository.closeAppointment(
                        params.appointmentId,
                        params.reason
                    )
                    !it.hasSuccessfulConversations -> Completable.error(
                        NoSuccessfulConversationsException()
                    )
                    !it.isSummaryValid -> Completable.error(SummaryNotCompletedException())
                    !it.arePrescriptionsValid -> Completable.error(PrescriptionsNotCompletedException())
                    // For reasons other than 1, permission is checked last. A user without
                    // permission whose summary is also incomplete therefore gets
                    // SummaryNotCompletedException, not the permission error.
                    !it.isCloseActionPermitted -> Completable.error(
                        AppointmentCloseMissingPermissionException()
                    )
                    else -> appointmentCloseRepository.closeAppointment(
                        params.appointmentId,
                        params.reason
                    )
                }
            }
    }


    /**
     * Because the constructor is private, buildParams is the only way to create Params. The reason
     * is passed to closeAppointment unchanged.
     */
    class Params private constructor(val appointmentId: String, val reason: Int) {
        companion object {
            fun buildParams(appointmentId: String, reason: Int): Params {
                return Params(appointmentId, reason)
            }
        }
    }
}
