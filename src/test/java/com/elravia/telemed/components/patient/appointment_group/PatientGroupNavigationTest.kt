/*
 * Opens the chat of appointment 5006, opens the group navigation sheet from the group icon, and
 * picks the group's second appointment. The sheet sits two child fragment managers below
 * ChatToolbarParentFragment, inside its last child fragment. The pick must move both the group's
 * currentAppointmentId in the store and the chat ViewModel's appointment to 5007.
 */
package com.elravia.telemed.components.patient.appointment_group

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.chat.presentation.view_model.ChatAppointmentViewModel
import com.elravia.telemed.patient.fragments.appointments.details.PatientChat
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class PatientGroupNavigationTest {

    @Test
    fun `the group sheet switches the chat to another appointment of the group`() {
        val activity = PatientChat.open("5006")
        activity.findViewById<View>(R.id.group_appointment_icon).performClick()
        AppStart.settle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("ChatToolbarParentFragment")!!
            .childFragmentManager.fragments.last()
            .childFragmentManager.findFragmentByTag("PatientGroupNavigationBottomSheetFragment")!!
        // Each row reads as position, group size and member name, in group order.
        assertEquals(listOf("1 of 2: Dana Levi", "2 of 2: Noam Levi"), AppStart.texts(sheet.requireView(), ArrayList()))

        sheet.requireView().findViewById<RecyclerView>(R.id.appt_group_nav_rv)
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppStart.settle()

        assertEquals("5007", TestHost.backend().store().find("appointmentGroups", "groupId", "g-1")["currentAppointmentId"])
        assertEquals("5007", ViewModelProvider(activity)[ChatAppointmentViewModel::class.java].appointment?.appointmentId)
    }
}
