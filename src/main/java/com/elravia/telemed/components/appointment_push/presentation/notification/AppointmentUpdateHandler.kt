/*
 * Handles an appointment-update push. It reads the JSON payload stored under the appointmentUpdate
 * attribute, takes the appointment id from it and runs the refresh use case for that id. The
 * feature's DI component is initialised just before the use case runs and reset in both the
 * completion and error callbacks, so it lives only for one refresh.
 */
package com.elravia.telemed.components.appointment_push.presentation.notification

import com.elravia.telemed.components.appointment_push.domain.interactor.RefreshAppointmentByIdUseCase
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.notifications.presentation.handlers.NotificationHandler
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver

import javax.inject.Inject

import org.json.JSONObject

class AppointmentUpdateHandler @Inject constructor() : NotificationHandler {

    override fun handle(attributes: Map<String, String>) {
        val appointmentJson = JSONObject(attributes[NOTIFICATION_APPOINTMENT_UPDATE])
        // getString throws JSONException when appointmentId is absent, so the refresh is never
        // started for such a payload.
        val appointmentId = appointmentJson.getString(NOTIFICATION_APPOINTMENT_ID)
                ?: throw IllegalStateException("appointment id should be type of String")
        executeRefreshAppointmentByIdUseCase(appointmentId)
    }

    private fun executeRefreshAppointmentByIdUseCase(appointmentId: String) {
        // Runs on every push because each earlier refresh reset the component when it finished.
        FeatureProxyInjector.initAppointmentPushComponent()
        // The feature component is released once the refresh finishes, successfully or not
        AppointmentPushComponent.get()
                .refreshAppointmentByIdUseCase()
                .execute(object : BaseCompletableObserver() {

                    override fun onComplete() {
                        AppointmentPushComponent.resetComponent()
                    }

                    override fun onError(error: Throwable) {
                        AppointmentPushComponent.resetComponent()
                    }
                }, RefreshAppointmentByIdUseCase.Params.refresh(appointmentId))
    }

    companion object {
        /**
         * Attribute key that holds the JSON payload; the key below names the id field inside that
         * JSON.
         */
        private const val NOTIFICATION_APPOINTMENT_UPDATE = "appointmentUpdate"
        private const val NOTIFICATION_APPOINTMENT_ID = "appointmentId"
    }
}
