/*
 * Checks the path where the caller hangs up: a clinician's call on appointment 5001 opens the
 * ringing screen and the device vibrates. The clinician then sets the conversation UNANSWERED on
 * the server, and a push with event code 10001 carries that status to the app. The screen must
 * finish, vibration must stop, and the notification whose id is the conversation id must be gone.
 */
package com.elravia.telemed.patient.incoming_call

import android.os.Vibrator
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class CallerHangsUpTest {

    @Test
    fun `the ringing stops and the call screen closes when the caller gives up`() {
        val host = CallHost()
        val conversationId = host.clinicianCalls("5001")
        val activity = host.ringingScreen(conversationId)
        assertTrue(shadowOf(host.app.getSystemService(Vibrator::class.java)).isVibrating)

        // The clinician hangs up before the patient answers; the server tells the patient's app.
        host.clinician("mutation { updateConversation(input: {conversationId: $conversationId, status: UNANSWERED}) { status } }")
        host.push("eventCode" to "10001", "conversationId" to "$conversationId", "appointmentId" to "5001",
            "conversationStatus" to "UNANSWERED")
        host.waitFor("the call screen closed") { activity.isFinishing }
        assertFalse(shadowOf(host.app.getSystemService(Vibrator::class.java)).isVibrating)
        // The call notification is posted with the conversation id as its notification id, which
        // is how it is found here.
        assertTrue(host.notificationManager().activeNotifications.none { it.id == conversationId })
    }
}
