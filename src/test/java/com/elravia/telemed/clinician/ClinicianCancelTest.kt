/*
 * Cancels an appointment that has no calls from the corner menu of its details, and checks that
 * the server records it and the queue tab count drops. The test first edits the backend store's
 * maps in place so that the queue holds one appointment with an empty conversation list. It then
 * signs in, opens that card and triggers the menu's cancel item until the cancel dialog appears.
 * After confirming, it reads the same map back to see the server's change, and waits for the tab
 * label the server's push updates.
 */
package com.elravia.telemed.clinician

import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.clinician.ClinicianScreens.all
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.texts
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.clinician.ConsultationScreens.parent
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_close.presentation.view.CancelAppointmentDialog
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Cancelling an appointment without calls from its details' corner menu. */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianCancelTest {

    @Test
    fun `the clinician cancels the queue's only appointment from its details and the queue tab counts 0`() {
        AppHost.boot()
        val store = TestHost.backend().store()
        // Completing these five is what lets the wait below expect the queue label to read "(1)"
        // with a single card in the list.
        for (id in listOf("5001", "5002", "5005", "5006", "5007")) store.find("appointments", "appointmentId", id)["status"] = "COMPLETED"
        // This is the live map held by the store, so the status check near the end sees the
        // server's own write.
        val appointment = store.find("appointments", "appointmentId", "5008")
        // Without calls the server allows the cancel.
        appointment["conversations"] = mutableListOf<Any?>()
        val main = main(signIn(launch()))
        val queue = main.getString(R.string.Appointments_UnenforcedQueue)
        fun list() = main.findViewById<RecyclerView>(R.id.recycler_view)
        // The label and the child count must agree, so getChildAt(0) below is the one remaining
        // card and not a view left from an earlier layout.
        waitFor("the list's card") { texts(main).contains("$queue (1)") && (list()?.childCount ?: 0) == 1 }
        tap(list()!!.getChildAt(0))
        // Scans the direct children of the details' root layout for an ActionMenuView. Any missing
        // step yields null, so the waits that call this keep polling instead of throwing.
        fun menu() = parent(main)?.view?.findViewById<ViewGroup>(R.id.root_constraint_layout)?.let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<ActionMenuView>().firstOrNull()?.menu }
        // Menu.FIRST is the identifier this test treats as the cancel item, both here and in
        // performIdentifierAction below.
        waitFor("the cancel item") { menu()?.findItem(Menu.FIRST)?.isVisible == true }
        fun dialog() = all(main.supportFragmentManager).firstOrNull { it.tag == CancelAppointmentDialog.TAG }?.view
        // The item is tapped again while the details (and their menu) are still being rebuilt and no dialog came.
        var tapped = 0L
        waitFor("the cancel dialog") {
            // The item is fired again only after 2_000_000_000 ns (2 s) with no dialog, which
            // keeps polling from queueing a burst of cancel actions while the menu is rebuilt.
            if (dialog() == null && System.nanoTime() - tapped > 2_000_000_000L) {
                tapped = System.nanoTime()
                menu()?.performIdentifierAction(Menu.FIRST, 0)
            }
            // The dialog is looked up again because the trigger above may have just shown it.
            dialog() != null
        }
        tap(dialog()!!.findViewById<View>(R.id.confirm_btn))
        // The confirm has to reach the server before the queue size can change, so this wait comes
        // before the label check.
        waitFor("the appointment canceled") { appointment["status"] == "CANCELED" }
        // The details stay open; the queue tab follows the server's queue size push.
        waitFor("the empty queue") { texts(main).contains("$queue (0)") }
    }
}
