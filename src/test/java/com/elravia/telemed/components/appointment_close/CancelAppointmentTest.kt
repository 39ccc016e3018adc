/*
 * Cancels appointment 5002 from its chat screen by confirming the cancel dialog, then checks the
 * backend status, the appointment cached in the app's database, and the activity started next. The
 * dialog sits two fragment levels inside the chat's toolbar fragment, so it is looked up through
 * nested child fragment managers. Each click is followed by AppStart.settle so the asynchronous
 * work behind it finishes before the checks.
 */
package com.elravia.telemed.components.appointment_close

import android.view.View
import androidx.fragment.app.DialogFragment
import com.elravia.telemed.components.appointment_close.presentation.view.CancelAppointmentDialog
import com.elravia.telemed.components.appointments.domain.model.AppointmentStatus
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.patient.fragments.appointments.details.PatientChat
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(AppTestRunner::class)
class CancelAppointmentTest {

    @Test
    fun `a cancel confirmed in the chat reaches the server and the list`() {
        // Outside a group (a group's chat goes on to the group's next appointment instead).
        TestHost.backend().store().find("appointments", "appointmentId", "5002")["group"] = null
        // Opens the chat screen for that appointment and returns its activity.
        val activity = PatientChat.open("5002")
        activity.findViewById<View>(R.id.cancel_btn).performClick()
        AppStart.settle()
        // The dialog is hosted by the last child of the toolbar parent fragment, not by the
        // activity; the casts and !! fail the test if that nesting differs.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ChatToolbarParentFragment")!!
            .childFragmentManager.fragments.last()
            .childFragmentManager.findFragmentByTag(CancelAppointmentDialog.TAG) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.confirm_btn).performClick()
        AppStart.settle()

        assertEquals("CANCELED", TestHost.backend().store().find("appointments", "appointmentId", "5002")["status"])
        // The list's cache holds the canceled appointment (status 3), and the app returns to the list.
        val cached = Executors.newSingleThreadExecutor().submit<Int> {
            AppComponent.get().appointmentDatabase().appointmentDao().flowAppointmentById("5002").blockingFirst().status
        }.get()
        assertEquals(AppointmentStatus.CANCELED, cached)
        // Reads the next intent the chat activity started, which must target the appointment list.
        assertEquals(AppointmentListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
