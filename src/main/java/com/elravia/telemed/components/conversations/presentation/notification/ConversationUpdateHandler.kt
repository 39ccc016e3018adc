/*
 * Applies a conversation status push. It parses the conversation id, appointment id and status
 * name, translates the name into a ConversationStatus code, and removes the incoming-call
 * notification when the call was declined or unanswered. It then saves the conversation, posts the
 * status through PushNotificationManager and refreshes the appointment. A missing attribute or an
 * unknown status name throws before any of these effects run. The save and the refresh each
 * initialise a push-scoped component and reset it in both callbacks.
 */
package com.elravia.telemed.components.conversations.presentation.notification

import android.app.Application
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.elravia.telemed.components.appointment_push.domain.interactor.RefreshAppointmentByIdUseCase
import com.elravia.telemed.components.appointment_push.presentation.di.component.AppointmentPushComponent
import com.elravia.telemed.components.appointments.data.model.ConversationUpdateApiModel
import com.elravia.telemed.components.conversations.domain.interactor.SaveConversationUseCase
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.conversations.presentation.di.component.ConversationPushComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.notifications.data.PushNotificationManager
import com.elravia.telemed.components.notifications.presentation.handlers.NotificationHandler
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.utils.FemiLogger

import javax.inject.Inject

class ConversationUpdateHandler @Inject constructor(
        private val pushNotificationManager: PushNotificationManager,
        private val application: Application) : NotificationHandler {

    companion object {
        private val LOG = FemiLogger.getLogger(ConversationUpdateHandler::class.java)
    }


    /**
     * Example: {conversationId="42", appointmentId="a1", conversationStatus="DECLINED"} cancels
     * notification 42 posted by ConversationCreatedHandler, then saves the conversation and posts
     * DECLINED for a1. A non-numeric conversationId fails inside toInt with NumberFormatException.
     */
    override fun handle(attributes: Map<String, String>) {
        val conversationId = attributes["conversationId"]?.toInt()
        if (null == conversationId) {
            throw IllegalStateException("conversation id should be type of Long")
        }
        val appointmentId = attributes["appointmentId"]
        if (null == appointmentId) {
            throw IllegalStateException("appointment id should be type of String")
        }

        val statusName = attributes["conversationStatus"]
        if (null == statusName) {
            throw IllegalStateException("appointment id should be type of String")
        }
        // Lookup uses the exact, case-sensitive name, so "declined" in lower case counts as
        // unknown and throws.
        val conversationStatus: Int? = statusMap[statusName]
        if (null == conversationStatus) {
            throw IllegalStateException("Unknown status")
        }
        // 2 = declined, 9 = unanswered
        if (conversationStatus == ConversationStatus.DECLINED || conversationStatus == ConversationStatus.UNANSWERED) {
            NotificationManagerCompat.from(application).cancel(conversationId)
        }

        // The save, the status post and the refresh are started in this order, and none of them
        // checks the outcome of the others.
        saveConversationUseCase(appointmentId, conversationId)
        pushNotificationManager.postNotificationMessage(ConversationUpdateApiModel(appointmentId, conversationId, conversationStatus))

        executeRefreshAppointmentByIdUseCase(appointmentId)
    }

    /**
     * Initialised during construction, so it is ready before any handle call even though it is
     * declared below handle. FAILED and DISCONNECTED both map to DISCONNECTED, so the posted
     * update cannot tell them apart.
     */
    private val statusMap: Map<String, Int> = mapOf(
            "CONNECTING" to ConversationStatus.CONNECTING,
            "IN_PROGRESS" to ConversationStatus.IN_PROGRESS,
            "ENDED" to ConversationStatus.ENDED,
            "DISCONNECTED" to ConversationStatus.DISCONNECTED,
            "FAILED" to ConversationStatus.DISCONNECTED,
            "UNANSWERED" to ConversationStatus.UNANSWERED,
            "DECLINED" to ConversationStatus.DECLINED,
            "CREATED" to ConversationStatus.CREATED,
            "PENDING" to ConversationStatus.PENDING,
            "DROPPED" to ConversationStatus.DROPPED)

    /**
     * Errors are dropped without logging; the component is reset either way so each push gets a
     * new one.
     */
    private fun saveConversationUseCase(appointmentId: String, conversationId: Int) {
        FeatureProxyInjector.initConversationPushComponent()
        ConversationPushComponent.get().saveConversationUseCase()
                .invoke(object : BaseCompletableObserver() {
                    override fun onComplete() {
                        ConversationPushComponent.resetComponent()
                    }

                    override fun onError(exception: Throwable) {
                        ConversationPushComponent.resetComponent()
                    }
                }, SaveConversationUseCase.Params.save(appointmentId, conversationId))
    }

    /**
     * Same refresh flow as in ConversationCreatedHandler: initialise, execute, then reset on
     * completion or error.
     */
    private fun executeRefreshAppointmentByIdUseCase(appointmentId: String) {
        FeatureProxyInjector.initAppointmentPushComponent()
        AppointmentPushComponent.get().refreshAppointmentByIdUseCase()
                .execute(object : BaseCompletableObserver() {
                    override fun onComplete() {
                        AppointmentPushComponent.resetComponent()
                    }

                    override fun onError(exception: Throwable) {
                        AppointmentPushComponent.resetComponent()
                    }

                }, RefreshAppointmentByIdUseCase.Params.refresh(appointmentId))
    }

}
