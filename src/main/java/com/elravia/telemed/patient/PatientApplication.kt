/*
 * Sets up the patient app at process start. It builds the app component, marks the user as a
 * patient and registers the activity classes that shared components open for calls, the main list
 * and details. Then it runs the base setup. It also subscribes to the global error consumer, so
 * that two session-ending error codes trigger a full local logout. That logout ends the session,
 * closes the subscriptions socket, drops the push token, clears shown notifications and empties
 * the appointment database.
 */
package com.elravia.telemed.patient

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.core.FemiApplication
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.connection.ErrorCodes
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.patient.incoming_call.presentation.view.IncomingCallActivity
import com.google.firebase.messaging.FirebaseMessaging

class PatientApplication : FemiApplication() {

    /**
     * All configuration happens before super.onCreate, so the component, user type and activity
     * classes are in place first. The session-error subscription is added only after the base
     * setup.
     */
    override fun onCreate() {
        // The log file that the logs screen reads.
        FemiLogger.setFilesDir(filesDir.absolutePath)
        FeatureProxyInjector.initAppComponent(this, "com.femi.patient.nunion", "nuni")
        FeatureProxyInjector.initFileManagerComponent()
        AppComponent.get().userTypeProvider().setUserType(UserType.PATIENT)
        // Shared code uses these classes to open the incoming call screen, the appointment list
        // and the chat details. This app sets no guest room activity.
        AppComponent.get().argumentProvider().conversationActivityClass = IncomingCallActivity::class.java
        AppComponent.get().argumentProvider().mainActivityClass = AppointmentListActivity::class.java
        AppComponent.get().argumentProvider().detailsActivity = ChatActivity::class.java
        AppComponent.get().argumentProvider().guestRoomActivity = null
        super.onCreate()
        subscribeForSessionError()
    }

    // Error codes 822 and 829 end the session and force a logout
    @SuppressLint("CheckResult")
    private fun subscribeForSessionError() {
        // Only errors carrying one of the two listed codes reach the handler. The error callback
        // is empty, so a failure of the subscription itself is ignored.
        AppComponent.get()
            .globalErrorConsumer()
            .subscribe({
                logoutInternal()
            }, {

            }, listOf(ErrorCodes.ERROR_INVALID_SESSION, ErrorCodes.ERROR_INVALID_REFRESH_TOKEN))
    }

    private fun logoutInternal() {
        val appComponent = AppComponent.get()
        appComponent.sessionManager().logout()
        appComponent.subscriptionsWebSocketWrapper().onLogout()
        // The token for the old session is deleted first, and reading token afterwards asks
        // Firebase Messaging for a new one.
        FirebaseMessaging.getInstance().deleteToken()
        FirebaseMessaging.getInstance().token
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        // blockingGet waits on the calling thread until every table is cleared, so logoutInternal
        // returns only after the database is empty.
        appComponent.roomQueryFactory()
            .createCompletable { AppComponent.get().appointmentDatabase().clearAllTables() }
            .blockingGet()
    }
}
