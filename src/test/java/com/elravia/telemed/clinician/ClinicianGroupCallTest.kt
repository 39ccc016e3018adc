/*
 * Searches the list for one patient's appointment, which is assigned to a providers' group rather
 * than taken by the clinician. The test opens its details, taps the video button, and checks both
 * the activity started and the conversation the server recorded. The search is sent through the
 * field's editor action, and each step waits on the list or details view it needs next.
 */
package com.elravia.telemed.clinician

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.clinician.ClinicianScreens.all
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.started
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.texts
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A video call of an appointment of the providers' group, not taken first. */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianGroupCallTest {

    @Test
    fun `the clinician starts a video call of Yoav's appointment, assigned to its providers' group`() {
        AppHost.boot()
        val appointment = TestHost.backend().store().find("appointments", "appointmentId", "5005")
        val main = main(signIn(launch()))
        fun list() = main.findViewById<RecyclerView>(R.id.recycler_view)
        fun details() = all(main.supportFragmentManager).filterIsInstance<ParentAppointmentDetailsFragment>().firstOrNull()?.view
        // "6 results" shows the first load is done before the search replaces it.
        waitFor("the list's results") { texts(main).contains("6 results") }
        main.findViewById<AutoCompleteTextView>(R.id.search_src_text).run {
            setText("Yoav")
            // IME_ACTION_SEARCH submits the text as a keyboard search would.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // Both the result count and a single card must hold, so getChildAt(0) is the searched
        // appointment.
        waitFor("Yoav's card") { texts(main).contains("1 results") && list()?.childCount == 1 }
        tap(list()!!.getChildAt(0))
        // isShown must be true, not just the view present, because tap below acts on a visible
        // button.
        waitFor("the video button") { details()?.findViewById<View>(R.id.start_consultation_btn_video)?.isShown == true }

        tap(details()!!.findViewById(R.id.start_consultation_btn_video))
        // The call starts on the server and its screen opens.
        assertEquals(ClinicianCallActivity::class.java.name, started(main).component!!.className)
        // The appointment record in the store holds exactly one conversation after the tap.
        assertEquals(1, (appointment["conversations"] as List<*>).size)
    }
}
