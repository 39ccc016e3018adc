package com.elravia.telemed.components.user_update

import android.content.Intent
import com.elravia.telemed.backend.Views
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.patient.APPOINTMENT_ID_KEY
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.waitFor
import com.elravia.telemed.testing.host.TestHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The server's updates over the WebSocket, as the chat's managers (UserUpdateManager, UserAvailabilityUpdateManager, ServiceConfigUpdateManager) apply them. */
@RunWith(AppTestRunner::class)
class UpdatesTest {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun `the chat applies the server's user, availability and service updates`() {
        val app = AppHost.boot()
        AppHost.signIn("1001")
        Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java)
            .setAction(ChatActivity.SHOW_CHAT_WITH_PRELOAD_ACTION).putExtra(APPOINTMENT_ID_KEY, "5002")).setup()
        val store = TestHost.backend().store()
        fun cached(sql: String, id: String = "2001"): String? = AppComponent.get().appointmentDatabase().openHelper.readableDatabase
            .query(sql, arrayOf(id)).use { if (it.moveToFirst()) it.getString(0) else null }
        val available = waitFor("the clinician cached") { cached("SELECT user_availability_status FROM participant WHERE user_id = ?") }

        // The server pushes the clinician's new profile and availability; its store keeps the old ones, so only the pushes bring them.
        val clinician = synchronized(store) { Views.user(store.user("2001")) }
        push("userUpdate", clinician + ("profile" to (clinician["profile"] as Map<String, Any?>) + ("firstName" to "Renamed")),
            "the renamed clinician") { cached("SELECT first_name FROM user WHERE id = ?") == "Renamed" }
        push("availabilityUpdate", mapOf("userId" to "2001", "platform" to "ANDROID", "serviceIds" to listOf<Any>(),
            "userAvailability" to mapOf("status" to "UNAVAILABLE", "reason" to "ACTIVE")),
            "the clinician unavailable") { cached("SELECT user_availability_status FROM participant WHERE user_id = ?") != available }

        // The organization changes the appointment's service (ServiceConfigUpdateManager).
        val config = synchronized(store) { store.find("services", "serviceId", 2)["config"] as Map<String, Any?> }
        push("serviceConfigUpdate", mapOf("serviceId" to 2, "config" to config + ("conversationDuration" to 45)),
            "the service's new duration") { cached("SELECT config_conversation_duration FROM service WHERE service_id = ?", "2")?.toDouble() == 45.0 }
    }

    /**
     * Pushes the update once a subscription of the app's takes it, and again each second until its effect shows: the app
     * resubscribes as the ids it watches come in, and its own fetches (e.g. of the appointment) bring back the stored values.
     */
    private fun push(topic: String, update: Any, what: String, seen: () -> Boolean) {
        val pubSub = TestHost.backend().pubSub()
        waitFor("the app watching $topic for $what") { pubSub.watchers(topic, update) > 0 }
        var next = 0L
        waitFor(what) {
            if (System.currentTimeMillis() >= next) pubSub.publish(topic, update).also { next = System.currentTimeMillis() + 1000 }
            seen()
        }
    }
}
