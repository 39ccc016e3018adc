/*
 * Listens for service configuration updates. For each update it refreshes the appointments
 * belonging to that service, and when the current user is a clinician it also refreshes that
 * service's upcoming appointments. startListening opens the stream once and ignores later calls
 * while the stream is active. stopListening disposes the stream and also calls dispose on both
 * refresh use cases. Each refresh runs as its own Completable, and its outcome is only logged.
 */
package com.elravia.telemed.components.service_update.presentation.manager

import com.elravia.telemed.components.appointments.domain.interactor.RefreshApptsBelongToServiceUseCase
import com.elravia.telemed.components.appointments.domain.interactor.RefreshUpcomingApptsBelongToServiceUseCase
import com.elravia.telemed.components.filters.data.provider.UserTypeProvider
import com.elravia.telemed.components.service_update.domain.interactor.FlowServiceConfigUpdateUseCase
import com.elravia.telemed.components.service_update.domain.model.ServiceConfigUpdate
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.base.domain.subscriber.BaseFlowableSubscriber
import com.elravia.telemed.core.base.presentation.di.scope.PerFeature
import com.elravia.telemed.core.utils.FemiLogger

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.apache.log4j.Logger

@PerFeature
class ServiceConfigUpdateManager @Inject constructor(
    private val flowServiceConfigUpdateUseCase: FlowServiceConfigUpdateUseCase,
    private val refreshApptsBelongToServiceUseCase: RefreshApptsBelongToServiceUseCase,
    private val refreshUpcomingApptsBelongToServiceUseCase: RefreshUpcomingApptsBelongToServiceUseCase,
    private val userTypeProvider: UserTypeProvider) {

    /**
     * Non-null while the config stream is open; it is the only guard against opening a second
     * subscription.
     */
    private var disposable: Disposable? = null
    private val LOG: Logger = FemiLogger.getLogger(ServiceConfigUpdateManager::class.java)

    fun startListening() {
        val subscriber = object : BaseFlowableSubscriber<ServiceConfigUpdate>() {
            override fun onError(error: Throwable) {
                LOG.error(error.message)
            }

            override fun onNext(data: ServiceConfigUpdate) {
                LOG.debug("new update")
                refreshAppointmentsBelongToService(data.serviceId)
                // The user type is read on every update rather than when listening starts, so it
                // reflects the provider at the moment the update arrives.
                if (userTypeProvider.userType == UserType.CLINICIAN) {
                    refreshUpcomingAppointmentsBelongToService(data.serviceId)
                }
            }
        }

        // Unlike the availability manager, this check tracks no user, so a stream opened before a
        // user change keeps running until stopListening is called.
        if (disposable != null) {
            LOG.debug("ServiceConfigUpdateManager already has listening")
        } else {
            // The config stream takes no parameters, so Unit is passed as the params argument.
            disposable = flowServiceConfigUpdateUseCase.execute(subscriber, Unit)
        }
    }

    private fun refreshAppointmentsBelongToService(serviceId: Int) {
        refreshApptsBelongToServiceUseCase.execute(object : BaseCompletableObserver() {
            override fun onError(error: Throwable) {
                LOG.error(error.message)
            }

            override fun onComplete() {
                LOG.debug("refresh appointments")
            }
        }, serviceId)
    }

    private fun refreshUpcomingAppointmentsBelongToService(serviceId: Int) {
        refreshUpcomingApptsBelongToServiceUseCase.execute(object : BaseCompletableObserver() {
            override fun onError(error: Throwable) {
                LOG.error(error.message)
            }

            override fun onComplete() {
                LOG.debug("refresh upcoming appointments")
            }
        }, serviceId)
    }

    fun stopListening() {
        disposable?.dispose()
        disposable = null
        // The refresh subscriptions are not held in disposable, so stopping also goes through each
        // refresh use case's own dispose.
        refreshApptsBelongToServiceUseCase.dispose()
        refreshUpcomingApptsBelongToServiceUseCase.dispose()
    }
}
