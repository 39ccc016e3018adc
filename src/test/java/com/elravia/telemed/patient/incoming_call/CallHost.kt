package com.elravia.telemed.patient.incoming_call

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.elravia.telemed.backend.ConversationResolvers
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.notifications.presentation.service.MessagingService
import com.elravia.telemed.patient.fragments.callscreen.IncomingCallFragment
import com.elravia.telemed.patient.incoming_call.presentation.view.IncomingCallActivity
import com.elravia.telemed.patient.views.SwipeButton
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.host.TestHost
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The calls' side of the host and the server: the patient Dana (1001) signed in, the clinician
 * (2001) acting through the server's API, and the pushes the server sends handed to the app's
 * messaging service as Firebase would.
 */
class CallHost {

    val app: Application = AppHost.boot()
    val store = TestHost.backend().store()

    init {
        // Signed in as the login's OTP step leaves the session.
        val session = store.openSession("1001", 300, "PATIENT")
        AppComponent.get().sessionManager().inTransaction {
            organizationId = 300
            userId = "1001"
            jwt = session.jwt
            refreshToken = session.refreshToken
        }
    }

    /** The clinician calls the patient from the appointment; the server pushes event 10003. */
    fun clinicianCalls(appointmentId: String): Int {
        val created = clinician("mutation { createConversation(input: {appointmentId: \"$appointmentId\", type: VIDEO, " +
                "participants: [{userId: \"1001\", participantType: CUSTOMER}]}) { conversationId } }")
        val conversationId = created.getJSONObject("createConversation").getInt("conversationId")
        push("eventCode" to "10003", "conversationId" to "$conversationId", "appointmentId" to appointmentId)
        return conversationId
    }

    fun clinician(document: String): JSONObject {
        val session = store.openSession("2001", 300, "CLINICIAN")
        val connection = URL(TestHost.backend().url()).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("authentication", "Bearer ${session.jwt}")
        connection.outputStream.use { it.write(JSONObject().put("query", document).toString().toByteArray()) }
        val answer = JSONObject(connection.inputStream.bufferedReader().readText())
        assertTrue(answer.toString(), !answer.has("errors"))
        return answer.getJSONObject("data")
    }

    /** A push as Firebase hands it to the app's messaging service. */
    fun push(vararg attributes: Pair<String, String>) {
        val message = RemoteMessage.Builder("patient@fcm")
            .setData(mapOf("attributes" to JSONObject(mapOf(*attributes)).toString()))
            .build()
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(message)
    }

    fun notificationManager() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun callNotification(conversationId: Int): Notification = waitFor("the call notification") {
        notificationManager().activeNotifications.firstOrNull { it.id == conversationId }?.notification
    }

    /** The system shows the call notification's full-screen intent: the ringing screen. */
    fun ringingScreen(conversationId: Int): IncomingCallActivity {
        val intent = shadowOf(callNotification(conversationId).fullScreenIntent).savedIntent
        val activity = Robolectric.buildActivity(IncomingCallActivity::class.java, intent).setup().get()
        waitFor("the ringing screen") { ringing(activity)?.view }
        return activity
    }

    fun ringing(activity: IncomingCallActivity) =
        activity.supportFragmentManager.findFragmentByTag("IncomingCallFragment") as IncomingCallFragment?

    /** A completed swipe (or tap) on one of the ringing screen's swipe buttons. */
    fun swipe(activity: IncomingCallActivity, id: Int) {
        val button = ringing(activity)!!.requireView().findViewById<SwipeButton>(id)
        button.listener!!.onClick(button)
    }

    fun status(conversationId: Int): String? =
        synchronized(store) { ConversationResolvers.conversation(store, conversationId)?.get("status")?.toString() }

    fun <T> waitFor(what: String, timeoutMs: Long = 15000, value: () -> T?): T =
        com.elravia.telemed.testing.waitFor(what, timeoutMs, value)
}
