package com.elravia.telemed.clinician

import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.ActionMenuView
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
import com.elravia.telemed.components.appointment_close.presentation.view.CancelAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view.CancelUnavailableDialog
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentEditAssigneeFragment
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** An appointment's tabs: its details, assigned to the clinician, its cancel refused, then closed. */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianAppointmentTabsTest {

    @Test
    fun `the clinician assigns the fetched appointment to itself in its details tab, cannot cancel it, closes it, and it leaves the queue`() {
        AppHost.boot()
        val store = TestHost.backend().store()
        // 5008 (of no group, provided by the group) is the list's only open appointment.
        for (id in listOf("5001", "5002", "5005", "5006", "5007")) store.find("appointments", "appointmentId", id)["status"] = "COMPLETED"
        val appointment = store.find("appointments", "appointmentId", "5008")
        val main = main(signIn(launch()))
        openOnlyCard(main)

        // The details tab: the provider is the group; the clinician assigns it to itself.
        tap(details(main)!!.requireView().findViewById(R.id.toggle_btn))
        val group = main.getString(R.string.General_ProvidersGroup)
        waitFor("the details tab") { row(tabs(main), group) != null }
        tap(row(tabs(main), group)!!)
        fun assignee() = all(main.supportFragmentManager).filterIsInstance<AppointmentEditAssigneeFragment>().firstOrNull()?.view
        // Chosen only once the screen shows the current assignee: loading it checks that one again.
        waitFor("the assignee screen showing the group") { assignee()?.findViewById<RadioButton>(R.id.edit_assignee_radio_to_group)?.isChecked == true }
        tap(assignee()!!.findViewById(R.id.edit_assignee_radio_to_me))
        waitFor("the save button") { assignee()!!.findViewById<View>(R.id.edit_assignee_save_btn).isEnabled }
        tap(assignee()!!.findViewById(R.id.edit_assignee_save_btn))
        waitFor("the clinician the provider") {
            (appointment["participants"] as List<*>).any { (it as Map<*, *>)["participantType"] == "PROVIDER" && (it["user"] as Map<*, *>)["userId"] == "2001" }
        }

        // Cancelling it from the corner menu: it had a call, so the unavailable dialog shows and it stays open.
        fun menu() = details(main)!!.requireView().findViewById<ViewGroup>(R.id.root_constraint_layout).let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<ActionMenuView>().firstOrNull()?.menu }
        waitFor("the cancel item") { menu()?.findItem(Menu.FIRST)?.isVisible == true }
        menu()!!.performIdentifierAction(Menu.FIRST, 0)
        // The details, the newest observer of the shared view model, get the event and show the dialogs.
        fun dialog(tag: String) = all(main.supportFragmentManager).firstOrNull { it.tag == tag }?.view
        waitFor("the cancel dialog") { dialog(CancelAppointmentDialog.TAG) != null }
        tap(dialog(CancelAppointmentDialog.TAG)!!.findViewById(R.id.confirm_btn))
        waitFor("the unavailable dialog") { dialog(CancelUnavailableDialog.TAG) != null }
        tap(dialog(CancelUnavailableDialog.TAG)!!.findViewById(R.id.ok_btn))
        assertEquals("OPENED", appointment["status"])

        // Closing it: closed on the server, the details go back to the clinician's queue, which it leaves.
        tap(tabs(main)!!.findViewById(R.id.close_appointment_btn))
        waitFor("the appointment closed") { appointment["status"] == "COMPLETED" }
        waitFor("the empty queue") {
            details(main) == null && texts(main).contains(main.getString(R.string.Appointments_UnenforcedQueue) + " (0)")
        }
    }
}
