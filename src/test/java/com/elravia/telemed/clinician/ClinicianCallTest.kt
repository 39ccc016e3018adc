/*
 * Exercises both call types a clinician can start from an appointment's details. It uses shared
 * ConsultationScreens helpers for the store, the appointment and the main screen's controller. The
 * block passed to details changes service 2 in the store before the screen loads: it turns on
 * multi-participant calls and adds the external audio type. Each call button only starts an
 * intent. The test then stops the main activity, builds ClinicianCallActivity from that intent
 * itself, and restarts the main activity after the call screen finishes. Both calls end with
 * nobody answering, so the server records them as UNANSWERED.
 */
package com.elravia.telemed.clinician

import android.view.View
import android.widget.EditText
import com.elravia.telemed.clinician.ClinicianScreens.started
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.clinician.ConsultationScreens.appointment
import com.elravia.telemed.clinician.ConsultationScreens.details
import com.elravia.telemed.clinician.ConsultationScreens.mainController
import com.elravia.telemed.clinician.ConsultationScreens.parent
import com.elravia.telemed.clinician.ConsultationScreens.store
import com.elravia.telemed.components.R
import com.elravia.telemed.components.conversations.presentation.view.InviteParticipantDialog
import com.elravia.telemed.components.conversations.presentation.view.SipConversationFragment
import com.elravia.telemed.components.conversations.presentation.view.VideoConversationFragment
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The clinician's call from an appointment's details. */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianCallTest {

    @Test
    fun `the clinician starts a video call from the details, invites a guest by e-mail and ends it, then a phone call`() {
        val main = details {
            // Dermatology allows more participants: the call is MCU and offers the invitation.
            ((store.find("services", "serviceId", 2)["config"]) as MutableMap<String, Any?>)["multiParticipantCallEnabled"] = true
            // It offers phone calls too.
            store.find("services", "serviceId", 2)["conversationTypes"] = mutableListOf("VIDEO", "AUDIO_EXTERNAL")
        }
        tap(parent(main)!!.requireView().findViewById(R.id.start_consultation_btn_video))
        // The intent the tap started is checked to target ClinicianCallActivity before the test
        // builds that activity from it.
        val intent = started(main)
        assertEquals(ClinicianCallActivity::class.java.name, intent.component!!.className)
        // The call screen covers the main screen while it lasts.
        mainController.pause().stop()
        val call = Robolectric.buildActivity(ClinicianCallActivity::class.java, intent).setup().get()
        fun video() = call.supportFragmentManager.fragments.filterIsInstance<VideoConversationFragment>().firstOrNull()?.view
        waitFor("the video call's screen") { video()?.findViewById<View>(R.id.end_call_btn) != null }
        // The newest conversation on the appointment is the one this call created. Its map is read
        // again after the call ends to see the status the server set.
        val conversation = (appointment()["conversations"] as List<*>).last() as Map<*, *>

        waitFor("the invitation offered") { video()!!.findViewById<View>(R.id.invite_participant).isShown }
        tap(video()!!.findViewById(R.id.invite_participant))
        // The invitation dialog sits in the video fragment's child fragment manager, not the
        // activity's, so it is looked up there by tag.
        fun invite() = call.supportFragmentManager.fragments.filterIsInstance<VideoConversationFragment>().single()
            .childFragmentManager.findFragmentByTag(InviteParticipantDialog.TAG)?.view
        waitFor("the invitation dialog") { invite() != null }
        invite()!!.findViewById<EditText>(R.id.email_input_et).setText("guest@example.org")
        tap(invite()!!.findViewById(R.id.invite_btn))
        // Compares conversation ids as strings, so a numeric id and a string id with the same
        // digits still match. The invited e-mail must be among the record's values.
        waitFor("the invitation on the server") {
            store.list("conversationInvitations").any { it["conversationId"].toString() == conversation["conversationId"].toString() && it.values.contains("guest@example.org") }
        }

        tap(video()!!.findViewById(R.id.end_call_btn))
        // Nobody answered: the call ends unanswered.
        waitFor("the call ended on the server") { conversation["status"] == "UNANSWERED" }
        // isFinishing turning true shows that the call activity closed itself after the call
        // ended.
        waitFor("the call screen closed") { call.isFinishing }

        // Back on the details, a phone (SIP) call, ended by the clinician.
        mainController.restart().resume()
        // Waits for the phone button, since the details are shown again only after the main
        // activity has restarted and resumed.
        waitFor("the phone button") { parent(main)!!.requireView().findViewById<View>(R.id.start_consultation_btn_phone).isShown }
        tap(parent(main)!!.requireView().findViewById(R.id.start_consultation_btn_phone))
        val sipIntent = started(main)
        // As with the video call, the main activity stays stopped while the phone call's activity
        // runs.
        mainController.pause().stop()
        val sipCall = Robolectric.buildActivity(ClinicianCallActivity::class.java, sipIntent).setup().get()
        fun sip() = sipCall.supportFragmentManager.fragments.filterIsInstance<SipConversationFragment>().firstOrNull()?.view
        waitFor("the phone call's screen") { sip()?.findViewById<View>(R.id.sip_end_call_btn) != null }
        val phone = (appointment()["conversations"] as List<*>).last() as Map<*, *>
        // The phone call is the newest conversation and uses the external audio type added to
        // service 2 above.
        assertEquals("AUDIO_EXTERNAL", phone["type"])
        tap(sip()!!.findViewById(R.id.sip_end_call_btn))
        waitFor("the phone call ended on the server") { phone["status"] == "UNANSWERED" }
        waitFor("the phone call screen closed") { sipCall.isFinishing }
    }
}
