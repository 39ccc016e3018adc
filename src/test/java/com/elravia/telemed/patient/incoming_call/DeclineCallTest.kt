/*
 * Declines two calls on appointment 5001, one from the notification's Decline action and one on
 * the ringing screen. For the first, the intent saved in the action's PendingIntent is used to
 * build and start ConversationService. The second is declined by the swipe button. Each must end
 * DECLINED on the server, which is polled through CallHost.status.
 */
package com.elravia.telemed.patient.incoming_call

import android.os.Vibrator
import com.elravia.telemed.components.session_restore.presentation.service.ConversationService
import com.elravia.telemed.patient.R
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DeclineCallTest {

    @Test
    fun `a call declined from its notification or on the ringing screen is declined on the server`() {
        val host = CallHost()
        // The notification's Decline action goes to ConversationService, as the system starts it.
        val first = host.clinicianCalls("5001")
        // The action is found by its title matching the localized Decline string, so a change to
        // that string breaks this lookup.
        val decline = host.callNotification(first).actions.first { it.title.toString() == host.app.getString(R.string.General_Decline) }
        Robolectric.buildService(ConversationService::class.java, shadowOf(decline.actionIntent).savedIntent)
            .create().startCommand(0, 1)
        host.waitFor("the first call declined on the server") { host.status(first) == "DECLINED" }
        // Once the call is declined, its notification must be gone as well.
        assertTrue(host.notificationManager().activeNotifications.none { it.id == first })

        val second = host.clinicianCalls("5001")
        val activity = host.ringingScreen(second)
        host.swipe(activity, R.id.decline_call_btn)
        host.waitFor("the second call declined on the server") { host.status(second) == "DECLINED" }
        host.waitFor("the ringing screen closed") { activity.isFinishing }
        // Vibration is checked only after both the server status and the closed screen have been
        // seen.
        assertFalse(shadowOf(host.app.getSystemService(Vibrator::class.java)).isVibrating)
    }
}
