/*
 * Asks the push repository to refresh one appointment by id, as a Completable with no result
 * value. Callers wrap the id through Params.refresh, and buildUseCaseObservable forwards it to
 * updateAppointmentById. Threading comes from the CompletableUseCase base.
 */
package com.elravia.telemed.components.appointment_push.domain.interactor

import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Completable

import javax.inject.Inject

class RefreshAppointmentByIdUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        uiThreadScheduler: UIThreadScheduler,
        @Repository
        private val appointmentPushRepository: IAppointmentPushRepository)
    : CompletableUseCase<RefreshAppointmentByIdUseCase.Params>(workThreadExecutor, uiThreadScheduler) {

    /**
     * Completion or error is exactly what the repository's Completable emits.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return appointmentPushRepository.updateAppointmentById(params.appointmentId)
    }

    /**
     * The constructor is private, so refresh is the only factory, and the id is passed on without
     * being checked.
     */
    class Params private constructor(val appointmentId: String){

       companion object{
           fun refresh(appointmentId: String): Params {
               return Params(appointmentId)
           }
       }
    }
}
