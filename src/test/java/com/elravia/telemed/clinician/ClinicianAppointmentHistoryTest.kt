/*
 * Drives the clinician app against the test backend. Before sign-in it edits the backend store so
 * that one appointment is open, with the clinician as its provider and one photo attached. It then
 * opens that appointment and walks its conversations, files and details tabs. Each step waits with
 * waitFor until the screen or the store reaches a state, instead of relying on timing. The last
 * steps reassign the appointment to the group and check that the store's record lost its provider
 * participant.
 */
package com.elravia.telemed.clinician

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.clinician.ClinicianScreens.all
import com.elravia.telemed.clinician.ClinicianScreens.details
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.openOnlyCard
import com.elravia.telemed.clinician.ClinicianScreens.row
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tabs
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.texts
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentEditAssigneeFragment
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * An appointment's tabs: its past calls, its files, and handing it back to the group.
 * One test for the three: a second test in the same JVM (a second login) never gets the fetched
 * appointment opened.
 */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianAppointmentHistoryTest {

    @Test
    fun `the clinician reads the fetched appointment's past calls and files, and hands it back to the group`() {
        AppHost.boot()
        val store = TestHost.backend().store()
        // 5008 (of no group; the clinician its provider, with the patient's photo) is the list's only open appointment.
        for (id in listOf("5001", "5002", "5005", "5006", "5007")) store.find("appointments", "appointmentId", id)["status"] = "COMPLETED"
        val appointment = store.find("appointments", "appointmentId", "5008")
        // The added participant has the map shape the tabs test checks for: a user with userId
        // 2001, participantType PROVIDER and an availability.
        @Suppress("UNCHECKED_CAST") (appointment["participants"] as MutableList<Any>).add(mapOf("user" to mapOf("userId" to "2001"),
            "participantType" to "PROVIDER", "userAvailability" to mapOf("status" to "AVAILABLE", "reason" to "ACTIVE")))
        // Copies file record 1 so the new record keeps its other fields, then gives it its own
        // metaDataId, this appointment, and a download route matching that id.
        val file = HashMap(store.find("files", "metaDataId", 1)).apply { put("metaDataId", 2); put("appointmentId", "5008"); put("downloadRoute", "files/2") }
        store.list("files").add(file)
        // The same map object goes into both the files list and the appointment's attachments, so
        // an edit to one is seen through the other.
        @Suppress("UNCHECKED_CAST") (appointment["attachments"] as MutableList<Any>).add(file)
        val main = main(signIn(launch()))
        openOnlyCard(main)
        // The toggle opens the tabs view. The row titled with the provider label appearing is what
        // marks the details tab as loaded.
        tap(details(main)!!.requireView().findViewById(R.id.toggle_btn))
        val provider = main.getString(R.string.Appointment_View_Details_Provider_Title)
        waitFor("the details tab") { row(tabs(main), provider) != null }
        // Switches tabs by tapping the item's view in the bottom bar, found by menu id, but only
        // once that item is visible.
        fun tab(id: Int) {
            val bar = tabs(main)!!.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            waitFor("the tab") { bar.menu.findItem(id).isVisible }
            tap(bar.findViewById(id))
        }

        // The conversations tab: the ended call.
        tab(R.id.action_conversations)
        fun calls() = tabs(main)!!.findViewById<RecyclerView>(R.id.conversations_rv)
        // Passes only when the list has exactly one row and some text inside it equals the Ended
        // status label.
        waitFor("the ended call") {
            calls()?.childCount == 1 && AppStart.texts(calls(), ArrayList()).contains(main.getString(R.string.General_ConversationStatus_Ended))
        }

        // The files tab: the photo.
        tab(R.id.action_files)
        fun gallery() = tabs(main)!!.findViewById<RecyclerView>(R.id.gallery_recycle_view)
        // Exactly one gallery row plus a visible photos heading show that the copied file is
        // listed as a photo.
        waitFor("the photo") { gallery()?.childCount == 1 && tabs(main)!!.findViewById<View>(R.id.photos_tv).visibility == View.VISIBLE }

        // The details tab: the clinician hands it back to the group.
        tab(R.id.action_details)
        waitFor("the details tab") { row(tabs(main), provider) != null }
        tap(row(tabs(main), provider)!!)
        fun assignee() = all(main.supportFragmentManager).filterIsInstance<AppointmentEditAssigneeFragment>().firstOrNull()?.view
        // The radio buttons show the current assignee only after the screen loads it, so the test
        // waits for the "to me" choice to be checked before changing it.
        waitFor("the assignee screen showing the clinician") { assignee()?.findViewById<RadioButton>(R.id.edit_assignee_radio_to_me)?.isChecked == true }
        tap(assignee()!!.findViewById(R.id.edit_assignee_radio_to_group))
        waitFor("the save button") { assignee()!!.findViewById<View>(R.id.edit_assignee_save_btn).isEnabled }
        tap(assignee()!!.findViewById(R.id.edit_assignee_save_btn))
        // Reads the same appointment map fetched before sign-in, so this passes once the save has
        // changed the store's record.
        waitFor("no provider on the server") { (appointment["participants"] as List<*>).none { (it as Map<*, *>)["participantType"] == "PROVIDER" } }
        waitFor("the assignee screen closed") { assignee() == null }
    }
}
