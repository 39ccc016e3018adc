package com.elravia.telemed.clinician

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.clinician.ClinicianScreens.all
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.row
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.texts
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentEditAssigneeFragment
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentTabsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The list's search, and leaving, assigning and closing a fetched appointment from its details;
 * the next card taken after a close, a group's appointment that is not its current one.
 */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianDetailsBackTest {

    @Test
    fun `the clinician searches the list, leaves a fetched appointment, assigns it to itself, closes it and takes the next`() {
        AppHost.boot()
        val store = TestHost.backend().store()
        val appointment = store.find("appointments", "appointmentId", "5005")
        // Yoav's appointment had a call that ended, so it can be closed as completed.
        val call = LinkedHashMap((store.find("appointments", "appointmentId", "5008")["conversations"] as List<*>)[0] as Map<String, Any?>)
        call["conversationId"] = 7102
        appointment["conversations"] = mutableListOf<Any?>(call)
        fun fetchedBy(a: Map<String, Any?> = appointment) = (a["attributes"] as Map<*, *>?)?.get("fetchedBy")
        val main = main(signIn(launch()))
        AppHost.newPushToken("clinician-token")
        waitFor("the token on the server") { store.find("pushTokens", "pushToken", "clinician-token") != null }
        fun list() = main.findViewById<RecyclerView>(R.id.recycler_view)
        fun cards() = list()?.childCount ?: -1
        fun detailsFragment() = all(main.supportFragmentManager).filterIsInstance<ParentAppointmentDetailsFragment>().firstOrNull()
        fun details() = detailsFragment()?.view
        waitFor("the list's results") { texts(main).contains("6 results") }

        // The search asks the server: by the patient's name, by the service, by a word nothing has.
        fun search(text: String) = main.findViewById<AutoCompleteTextView>(R.id.search_src_text).run {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        search("Yoav")
        waitFor("Yoav's card") { texts(main).contains("1 results") && cards() == 1 }
        search("General")
        waitFor("the general practice cards") { texts(main).contains("5 results") }
        // The masked patient's card (5001) shows its anonymous icon, not initials from the card whose view it reuses.
        waitFor("the masked card") { row(list(), "*****") != null }
        assertEquals(listOf<String>(), AppStart.texts(row(list(), "*****")!!.findViewById(R.id.customer_avatar), ArrayList()))
        search("Nothingmatches")
        waitFor("no card") { main.findViewById<View>(R.id.no_appointments_text_view).isShown && cards() == 0 }
        search("Yoav")
        waitFor("Yoav's card") { texts(main).contains("1 results") && cards() == 1 }

        // Fetched, then left by the details' back button: released on the server, the queue shows again.
        tap(list()!!.getChildAt(0))
        waitFor("the fetched appointment") { details()?.findViewById<View>(R.id.back_btn) != null && fetchedBy() == "2001" }
        tap(details()!!.findViewById(R.id.back_btn))
        waitFor("the appointment released and the queue") { fetchedBy() == null && details() == null && cards() == 1 }

        // Fetched again and assigned to the clinician in its details tab: the server's push (10002) shows it there.
        tap(list()!!.getChildAt(0))
        waitFor("the fetched appointment") { details()?.findViewById<View>(R.id.toggle_btn) != null && fetchedBy() == "2001" }
        tap(details()!!.findViewById(R.id.toggle_btn))
        fun tabs() = all(main.supportFragmentManager).filterIsInstance<AppointmentTabsFragment>().firstOrNull()?.view
        fun assignee() = all(main.supportFragmentManager).filterIsInstance<AppointmentEditAssigneeFragment>().firstOrNull()?.view
        val group = main.getString(R.string.General_ProvidersGroup)
        waitFor("the details tab") { row(tabs(), group) != null }
        tap(row(tabs(), group)!!)
        waitFor("the assignee screen showing the group") { assignee()?.findViewById<RadioButton>(R.id.edit_assignee_radio_to_group)?.isChecked == true }
        tap(assignee()!!.findViewById(R.id.edit_assignee_radio_to_me))
        waitFor("the save button") { assignee()!!.findViewById<View>(R.id.edit_assignee_save_btn).isEnabled }
        tap(assignee()!!.findViewById(R.id.edit_assignee_save_btn))
        waitFor("the clinician the provider, pushed") { assignee() == null && AppHost.deliverPushes("clinician-token") > 0 }
        waitFor("the clinician in the details tab") { row(tabs(), "Noa Katz") != null && row(tabs(), group) == null }

        // Closed: completed and released on the server, the details go back to the queue, which no longer lists it.
        tap(tabs()!!.findViewById(R.id.close_appointment_btn))
        waitFor("the appointment closed") { appointment["status"] == "COMPLETED" && fetchedBy() == null && details() == null && cards() == 0 }
        // As a user would, the next search waits until the queue shows the close's outcome: no appointments for Yoav.
        waitFor("the queue without the closed card") { main.findViewById<View>(R.id.no_appointments_text_view).isShown && cards() == 0 }

        // The next card taken opens in its details: Noam's, of group g-1 whose current one is 5006, shown as itself and
        // released when left.
        val noam = store.find("appointments", "appointmentId", "5007")
        search("Noam")
        waitFor("Noam's card") { texts(main).contains("1 results") && cards() == 1 }
        tap(list()!!.getChildAt(0))
        waitFor("Noam's appointment") { detailsFragment()?.currentAppointmentId() == "5007" && details()?.findViewById<View>(R.id.back_btn) != null && fetchedBy(noam) == "2001" }
        tap(details()!!.findViewById(R.id.back_btn))
        waitFor("Noam's appointment released and the queue") { fetchedBy(noam) == null && details() == null && cards() == 1 }
    }
}
