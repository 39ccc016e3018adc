package com.elravia.telemed.patient.incoming_call

import android.content.pm.PackageManager
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import com.elravia.telemed.components.conversations.presentation.dialog.EndConversationDialog
import com.elravia.telemed.components.conversations.presentation.view.PatientConversationFragment
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class IncomingCallTest {

    @Test
    fun `a call made on the server rings, is accepted, runs and is ended by the patient`() {
        val host = CallHost()
        val conversationId = host.clinicianCalls("5001")
        val activity = host.ringingScreen(conversationId)
        val calling = host.ringing(activity)!!.requireView().findViewById<TextView>(R.id.doctor_calling_tv).text.toString()
        assertTrue(calling, calling.contains("Noa Katz"))
        assertTrue(shadowOf(host.app.getSystemService(Vibrator::class.java)).isVibrating)

        host.swipe(activity, R.id.accept_call_btn)
        host.waitFor("the call accepted on the server") { host.status(conversationId) == "CONNECTING" }
        // The system asks for camera and microphone; the patient allows them.
        val request = host.waitFor("the permission request") { shadowOf(activity).lastRequestedPermission }
        shadowOf(host.app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val consultation = host.waitFor("the video consultation") {
            activity.supportFragmentManager.findFragmentByTag("PatientConversationFragment") as PatientConversationFragment?
        }
        val screen = consultation.requireView()
        host.waitFor("the local video and its controls") { screen.findViewById<View>(R.id.mute_btn).visibility == View.VISIBLE }

        // The clinician's side takes the call; the server tells the patient's app.
        host.clinician("mutation { updateConversation(input: {conversationId: $conversationId, status: IN_PROGRESS}) { status } }")
        host.push("eventCode" to "10001", "conversationId" to "$conversationId", "appointmentId" to "5001",
            "conversationStatus" to "IN_PROGRESS")
        host.waitFor("the call's clock") { screen.findViewById<TextView>(R.id.time_spend_tv).text.matches(Regex("00:0[1-9]")) }

        screen.findViewById<View>(R.id.end_call_btn).performClick()
        val dialog = host.waitFor("the end dialog") {
            consultation.parentFragmentManager.fragments.firstOrNull { it is EndConversationDialog } as EndConversationDialog?
        }
        dialog.requireView().findViewById<View>(R.id.ok_btn).performClick()
        host.waitFor("the call ended on the server") { host.status(conversationId) == "ENDED" }
        host.waitFor("the main screen started") {
            generateSequence { shadowOf(activity).nextStartedActivity }
                .any { it.component?.className == AppointmentListActivity::class.java.name }
        }
        assertTrue(activity.isFinishing)
    }
}
