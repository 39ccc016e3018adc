/*
 * Checks that a video call still in progress when the patient app comes back is shown again, and
 * that a disconnection outlasting the reconnect countdown ends it. The conversation is created and
 * started through clinician mutations. ConversationService is then started with the restore
 * action, and the intent it launches is followed into IncomingCallActivity and its consultation
 * fragment. Once the call's clock ticks, RxJava's computation scheduler is swapped for a
 * TestScheduler so the countdown moves only when the test advances it.
 */
package com.elravia.telemed.patient.incoming_call

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elravia.telemed.components.conversations.presentation.view.PatientConversationFragment
import com.elravia.telemed.components.dialogs.MessageDialog
import com.elravia.telemed.components.session_restore.presentation.service.ConversationService
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.patient.incoming_call.presentation.view.IncomingCallActivity
import com.elravia.telemed.testing.AppTestRunner
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class SessionRestoreTest {

    /**
     * RxJavaPlugins handlers are static, so without this reset the TestScheduler installed
     * mid-test would stay in place for later tests in the same JVM.
     */
    @After
    fun resetClocks() = RxJavaPlugins.reset()

    @Test
    fun `a running call is restored, and a disconnection that outlasts the reconnect time ends it`() {
        val host = CallHost()
        // Camera and microphone are granted up front, as for a user who already allowed them.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val created = host.clinician("mutation { createConversation(input: {appointmentId: \"5001\", type: VIDEO, " +
                "participants: [{userId: \"1001\", participantType: CUSTOMER}]}) { conversationId } }")
        val conversationId = created.getJSONObject("createConversation").getInt("conversationId")
        host.clinician("mutation { updateConversation(input: {conversationId: $conversationId, status: IN_PROGRESS}) { status } }")

        // The app comes back (the chat asks ConversationService to restore the session).
        Robolectric.buildService(ConversationService::class.java, Intent(ConversationService.RESTORE_SESSION))
            .create().startCommand(0, 1)
        val restore = host.waitFor("the call screen started") { shadowOf(host.app).nextStartedActivity }
        assertEquals(IncomingCallActivity.SHOW_CONSULTATION_ACTION, restore.action)
        val activity = Robolectric.buildActivity(IncomingCallActivity::class.java, restore).setup().get()
        val consultation = host.waitFor("the video consultation") {
            activity.supportFragmentManager.findFragmentByTag("PatientConversationFragment") as PatientConversationFragment?
        }
        val screen = consultation.requireView()
        // The pattern matches 00:01 to 00:09, so the call timer has ticked on real time at least
        // once before the scheduler is swapped.
        host.waitFor("the call's clock") { screen.findViewById<TextView>(R.id.time_spend_tv).text.matches(Regex("00:0[1-9]")) }

        // The call drops; the app counts down the time to reconnect.
        val clock = TestScheduler()
        // Set only after the call timer runs; computation work scheduled from here on waits for
        // triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        host.clinician("mutation { updateConversation(input: {conversationId: $conversationId, status: DISCONNECTED}) { status } }")
        host.push("eventCode" to "10001", "conversationId" to "$conversationId", "appointmentId" to "5001",
            "conversationStatus" to "DISCONNECTED")
        // triggerActions runs the work already due at the test clock's current time, which brings
        // the countdown to its first value, 01:00.
        host.waitFor("the reconnection countdown") { clock.triggerActions(); screen.findViewById<TextView>(R.id.connection_timer_tv).text.toString() == "01:00" }
        // Starting from 01:00, 30 s gives 00:30 and a further 30 s runs the countdown to zero.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        host.waitFor("half the countdown") { screen.findViewById<TextView>(R.id.connection_timer_tv).text.toString() == "00:30" }
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        val dialog = host.waitFor("the unable to reconnect dialog") {
            consultation.parentFragmentManager.findFragmentByTag(MessageDialog.TAG) as MessageDialog?
        }
        dialog.requireView().findViewById<View>(R.id.ok_btn).performClick()
        host.waitFor("the main screen started") {
            // generateSequence stops at the first null, so this drains started activities until
            // the list screen is found or none remain.
            generateSequence { shadowOf(activity).nextStartedActivity }
                .any { it.component?.className == AppointmentListActivity::class.java.name }
        }
        // The backend still reports the status the clinician set.
        assertEquals("DISCONNECTED", host.status(conversationId))
    }
}
