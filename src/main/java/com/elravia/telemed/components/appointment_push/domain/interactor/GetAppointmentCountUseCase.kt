/*
 * Asks the push repository how many appointments a given list type holds, and emits the count as a
 * Single Int. Callers build the argument with Params.load, and buildUseCaseObservable passes its
 * listType through unchanged.
 */
package com.elravia.telemed.components.appointment_push.domain.interactor

import com.elravia.telemed.components.appointment_push.domain.repository.IAppointmentPushRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetAppointmentCountUseCase @Inject constructor(
        workThreadExecutor: WorkThreadExecutor,
        uiThreadScheduler: UIThreadScheduler,
        @Repository
        private val appointmentPushRepository: IAppointmentPushRepository)
    : SingleUseCase<Int, GetAppointmentCountUseCase.Params>(workThreadExecutor, uiThreadScheduler) {

    /**
     * The string is not checked, so how an unknown or empty list type is handled is up to the
     * repository.
     */
    override fun buildUseCaseObservable(params: Params): Single<Int> {
        return appointmentPushRepository.getAppointmentCount(params.listType)
    }

    /**
     * The constructor is private, so load is the only way to create an instance.
     */
    class Params private constructor(val listType: String){

       companion object{
           fun load(listType: String): Params {
               return Params(listType)
           }
       }
    }
}
