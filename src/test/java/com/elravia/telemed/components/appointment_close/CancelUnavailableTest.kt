/*
 * Checks that appointment 5008, which is open and had a call, offers no cancel in its chat, and
 * that a cancel sent from the list card is refused. The test leaves the chat with back, builds
 * whichever activity that started, drives the list fragment's cancel directly, confirms it, and
 * expects the unavailable dialog while the backend status stays OPENED.
 */
package com.elravia.telemed.components.appointment_close

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.elravia.telemed.components.appointment_close.presentation.view.CancelAppointmentDialog
import com.elravia.telemed.components.appointment_close.presentation.view.CancelUnavailableDialog
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListFragment
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.fragments.appointments.details.PatientChat
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class CancelUnavailableTest {

    @Test
    fun `a cancel after a held call shows the unavailable dialog and changes nothing`() {
        // Appointment 5008 is open and had a call: the chat offers no cancel.
        val chat = PatientChat.open("5008")
        // GONE rather than disabled: the chat leaves the cancel button out of the layout.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.cancel_btn).visibility)
        chat.onBackPressed()
        AppStart.settle()
        val next = shadowOf(chat).nextStartedActivity
        // Builds the class named in the started intent; asSubclass makes the build fail unless it
        // is a FragmentActivity, whose fragment manager the test reads next.
        val list = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(FragmentActivity::class.java), next)
            .setup().get()
        AppStart.settle()

        // The list card's cancel action, as its swipe button sends it.
        val listFragment = list.supportFragmentManager.fragments.filterIsInstance<AppointmentListFragment>().single()
        // Called directly with the id, since the test drives no swipe gesture.
        listFragment.showEnsureCancelDialog("5008")
        AppStart.settle()
        (listFragment.childFragmentManager.findFragmentByTag(CancelAppointmentDialog.TAG) as DialogFragment)
            .requireView().findViewById<View>(R.id.confirm_btn).performClick()
        AppStart.settle()

        // Both dialogs live in the list fragment's child fragment manager, so the refusal shows up
        // there.
        assertNotNull(listFragment.childFragmentManager.findFragmentByTag(CancelUnavailableDialog.TAG))
        // The backend still holds OPENED, so the refused cancel changed nothing on the server.
        assertEquals("OPENED", TestHost.backend().store().find("appointments", "appointmentId", "5008")["status"])
    }
}
