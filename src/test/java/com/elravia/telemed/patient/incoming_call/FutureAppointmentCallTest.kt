/*
 * Follows a call that the backend's dialer creates for appointment 5002. The call is pushed as
 * event 10003 and accepted by swipe. Camera and microphone permissions are granted before the call
 * starts. Accepting must show the consent dialog while FutureAppointmentCallFragment is present,
 * with text starting "Your clinician is free now". Tapping OK must move the conversation to
 * PENDING on the server and bring up the video consultation, which shows the waiting-room message.
 */
package com.elravia.telemed.patient.incoming_call

import android.Manifest
import android.widget.TextView
import android.view.View
import com.elravia.telemed.backend.ConversationResolvers
import com.elravia.telemed.components.conversations.presentation.view.PatientConversationFragment
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.incoming_call.presentation.view.ConsentDialogFragment
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class FutureAppointmentCallTest {

    @Test
    fun `the dialer's call for a future appointment asks consent, then waits in the waiting room`() {
        val host = CallHost()
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The dial takes the store's lock, the same lock CallHost.status holds while reading a
        // conversation; the returned id is cast to Int.
        val conversationId = synchronized(host.store) { ConversationResolvers.dial(host.store, "5002")["conversationId"] as Int }
        host.push("eventCode" to "10003", "conversationId" to "$conversationId", "appointmentId" to "5002")
        val activity = host.ringingScreen(conversationId)
        host.swipe(activity, R.id.accept_call_btn)

        val consent = host.waitFor("the consent dialog") {
            activity.supportFragmentManager.findFragmentByTag("ConsentDialogFragment") as ConsentDialogFragment?
        }
        // The future-appointment fragment must be present alongside the consent dialog.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("FutureAppointmentCallFragment") != null)
        val text = consent.requireView().findViewById<TextView>(R.id.text).text.toString()
        assertTrue(text, text.startsWith("Your clinician is free now"))
        consent.requireView().findViewById<View>(R.id.ok_btn).performClick()

        host.waitFor("the call waiting on the server") { host.status(conversationId) == "PENDING" }
        val consultation = host.waitFor("the video consultation") {
            activity.supportFragmentManager.findFragmentByTag("PatientConversationFragment") as PatientConversationFragment?
        }
        val waiting = consultation.requireView().findViewById<TextView>(R.id.connecting_tv)
        // The waiting-room text is polled because the connecting label may show other text before
        // it.
        host.waitFor("the waiting room's text") {
            waiting.text.toString() == host.app.getString(R.string.Conversation_WaitingRoomMessage_ETTSOff)
        }
    }
}
