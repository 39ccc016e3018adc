/*
 * Checks the push path against the test backend. The app registers a device token on the server,
 * Pushes.send queues events for that token, and AppHost.deliverPushes hands the queued ones to the
 * app's messaging service. The helpers run in order: signIn, then registerToken, then
 * serverPushes, since pushes are queued and delivered by TOKEN. Results are read from three
 * places: the backend store, the system's active notifications, and the PushNotificationManager
 * updates stream.
 */
package com.elravia.telemed.components.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.elravia.telemed.backend.Pushes
import com.elravia.telemed.backend.Store
import com.elravia.telemed.components.appointments.data.model.ConversationRunningLongApiModel
import com.elravia.telemed.components.appointments.data.model.ConversationUpdateApiModel
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.conversations.domain.model.ConversationStatus
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.notifications.presentation.handlers.NotificationConstants
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.waitFor
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The pushes: the app registers its push token on the server, the server pushes events to it (as
 * stubs/backend Pushes sends them), and Firebase hands each to the app's messaging service.
 */
@RunWith(AppTestRunner::class)
class PushTest {

    /**
     * JUnit builds a new instance for each test, so these initializers boot the app and fetch the
     * store and session manager once per test.
     */
    private val app: Application = AppHost.boot()
    private val store: Store = TestHost.backend().store()
    private val sessionManager = AppComponent.get().sessionManager()

    /** The seeded patient signed in as the app's OTP step keeps the session (AppHost.signIn). */
    private fun signIn(refreshToken: String? = null) {
        AppHost.signIn("1001")
        // The refresh token is overwritten inside the session transaction, so the next JWT refresh
        // presents this value instead of the one sign-in gave.
        if (refreshToken != null) sessionManager.inTransaction { this.refreshToken = refreshToken }
    }

    /** Play Services gives the app its push token, which the app registers on the server. */
    private fun registerToken() {
        AppHost.newPushToken(TOKEN)
        // Registration happens asynchronously, so the store is polled until a pushTokens record
        // holds this token.
        waitFor("the token on the server") { store.find("pushTokens", "pushToken", TOKEN) }
    }

    private fun serverPushes(vararg attributes: Pair<String, Any>) {
        Pushes.send(store, "1001", mapOf(*attributes))
        // Queuing alone changes nothing on the device; delivery for TOKEN is what runs the app's
        // handling.
        AppHost.deliverPushes(TOKEN)
    }

    /**
     * A getter, so each read sees the notifications active at that moment.
     */
    private val notifications get() = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications

    @Test
    fun `the push token reaches the server and sign-out unregisters it`() {
        signIn()
        registerToken()
        assertEquals("1001", store.find("pushTokens", "pushToken", TOKEN)!!["userId"])

        // Setting up LoginActivity with the logout intent performs the sign-out, which must remove
        // the token record from the server.
        Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createLogoutIntent(app)).setup()
        waitFor("the token unregistered") { store.find("pushTokens", "pushToken", TOKEN) == null }
        assertFalse(sessionManager.isLoggedIn)
    }

    @Test
    fun `each push goes to the handler of its event code`() {
        signIn()
        registerToken()
        // Subscribed before any push, so the observer keeps every update in order: index 0 is the
        // running-long update, index 1 the conversation update.
        val updates = AppComponent.get().pushNotificationManager().updates.test()

        serverPushes("eventCode" to NotificationConstants.UI_NOTIFICATION_CODE, "mobilePushTitle" to "Your results are ready", "mobilePushBody" to "Open the app")
        // The UI code yields a system notification titled with mobilePushTitle, and its tap opens
        // LoginActivity.
        val shown = waitFor("the notification") { notifications.firstOrNull() }.notification
        assertEquals("Your results are ready", shown.extras.getString("android.title"))
        assertEquals(LoginActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        serverPushes("eventCode" to NotificationConstants.CONSULTATION_RUNNING_LONG_CODE, "conversationId" to 7, "appointmentId" to "5002", "secondsLeft" to 90)
        // The attributes map onto the model as appointmentId "5002", conversationId 7 and
        // secondsLeft 90.
        updates.assertValue(ConversationRunningLongApiModel("5002", 7, 90))

        // 10001 publishes the conversation's status and refreshes its appointment from the server;
        // 10002 refreshes the appointment the server changed.
        serverPushes("eventCode" to NotificationConstants.CONVERSATION_UPDATE_CODE, "conversationId" to 7, "appointmentId" to "5002", "conversationStatus" to "ENDED")
        updates.assertValueAt(1, ConversationUpdateApiModel("5002", 7, ConversationStatus.ENDED))
        // The status cached after the conversation update is kept, so the later check can wait for
        // a different value.
        val opened = waitFor("the appointment refreshed") { cachedStatus("5002") }
        // The appointment update push carries only the id, so CANCELED can reach the cache only
        // through the app's own fetch of the appointment.
        synchronized(store) { store.find("appointments", "appointmentId", "5002")["status"] = "CANCELED" }
        serverPushes("eventCode" to NotificationConstants.APPOINTMENT_UPDATE_CODE, "appointmentUpdate" to """{"appointmentId":"5002"}""")
        // takeIf gives null while the cache still holds the earlier status, which keeps waitFor
        // polling until the fetched value lands.
        assertEquals(AppointmentStatus.CANCELED, waitFor("the canceled appointment") { cachedStatus("5002").takeIf { it != opened } })

        synchronized(store) { store.user("1001")["availability"] = mapOf("status" to "UNAVAILABLE", "reason" to "ACTIVE") }
        serverPushes("eventCode" to NotificationConstants.AVAILABILITY_CHECK_CODE)
        // The record was set to UNAVAILABLE just before, so a return to AVAILABLE can only come
        // from the app answering the check.
        waitFor("the availability report") { (store.user("1001")["availability"] as Map<*, *>)["status"].toString() == "AVAILABLE" }

        // A code no handler takes and a push without a code change nothing.
        serverPushes("eventCode" to 4242)
        serverPushes("message" to "no code")
        // Nor does a push without attributes or with malformed ones.
        synchronized(store) { listOf(mapOf("message" to "no attributes"), mapOf("attributes" to "{\"eventCode\":")).forEach { store.list("pushes").add(mapOf("pushToken" to TOKEN, "data" to it)) } }
        // The earlier serverPushes calls each delivered their own push, so only these two remain
        // queued.
        assertEquals(2, AppHost.deliverPushes(TOKEN))
        // The counts are unchanged: one notification and two updates, so none of the four pushes
        // above had any effect.
        assertEquals(1, notifications.size)
        updates.assertValueCount(2)
    }

    /** The status the app's cache holds for the appointment, or null while it holds none. */
    private fun cachedStatus(id: String): Int? = AppComponent.get().appointmentDatabase().openHelper.readableDatabase
        .query("SELECT status FROM appointment WHERE id = ?", arrayOf(id)).use { if (it.moveToFirst()) it.getInt(0) else null }

    @Test
    fun `an expired JWT is refreshed from the server after its push`() {
        // A 2-second lifetime makes the sign-in JWT expire quickly. The lifetime is raised again
        // before registering, so the refreshed JWT does not expire during the test.
        store.settings()["jwtLifetimeSeconds"] = 2
        signIn()
        store.settings()["jwtLifetimeSeconds"] = 3600
        registerToken()
        // As the signed-in screens do.
        AppComponent.get().jwtUpdateHandler().startHandlingValidity()
        // Kept to tell the refreshed JWT apart from this one.
        val expired = sessionManager.jwt

        // Once the store no longer finds a session for this JWT, the wait below delivers the
        // refresh push the server queues.
        waitFor("the JWT's expiry") { store.sessionByJwt(expired) == null }
        waitFor("the refresh push") { AppHost.deliverPushes(TOKEN) > 0 }
        val renewed = waitFor("the refreshed JWT") { sessionManager.jwt.takeIf { it != expired } }
        assertNotEquals(null, store.sessionByJwt(renewed))
    }

    @Test
    fun `a refresh the server refuses with 829 signs the patient out`() {
        // The app will present "revoked" as its refresh token, and the server's refusal must end
        // in sign-out.
        signIn(refreshToken = "revoked")
        registerToken()
        AppComponent.get().jwtUpdateHandler().startHandlingValidity()

        serverPushes("eventCode" to NotificationConstants.REFRESH_JWT_CODE)
        waitFor("the forced sign-out") { !sessionManager.isLoggedIn }
    }

    private companion object {
        const val TOKEN = "device-token-1"
    }
}
