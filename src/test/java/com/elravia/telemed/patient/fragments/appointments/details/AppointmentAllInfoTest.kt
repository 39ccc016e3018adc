/*
 * Opens the chat of appointment 5003 as the signed-in patient and checks the screens the toolbar's
 * details button leads to. The top helper returns the last child fragment of
 * ChatToolbarParentFragment, so each check reads the screen that container added last. The details
 * list shows the service row first and provider rows after it. The provider row has no arrow and
 * opens nothing, while the service row opens the subjects screen. The second bottom tab shows a
 * seeded file's caption. A second chat, on walk-in 5008, then shows the created time next to its
 * Walk-in label.
 */
package com.elravia.telemed.patient.fragments.appointments.details

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailSubjectsFragment
import com.elravia.telemed.components.utils.formatScheduleDate
import com.elravia.telemed.patient.R
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import com.elravia.telemed.testing.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AppointmentAllInfoTest {

    @Test
    fun `the chat toolbar opens the appointment's details, subjects and files, and a walk-in's start`() {
        val activity = PatientChat.open("5003")
        activity.findViewById<View>(R.id.toggle_details_btn).performClick()
        AppStart.settle()
        assertTrue(top(activity) is AppointmentAllInfoFragment)
        // take(11) checks only the leading texts in view order, so rows further down the list do
        // not affect this assertion.
        assertEquals(
            listOf("Service", "Dermatology", "NK", "Provider", "Noa Katz", "DL", "Provider", "Dana Levi", "DL", "Patient", "Dana Levi"),
            texts(top(activity)).take(11)
        )

        // The patient may not change the assignee: the provider row offers nothing.
        val rows = top(activity).requireView().findViewById<RecyclerView>(R.id.details_rv)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and !!
        // then fails the test; position 1 is the first provider row.
        val provider = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.INVISIBLE, provider.findViewById<View>(R.id.arrow_iv).visibility)
        provider.performClick()
        AppStart.settle()
        // The details screen is still on top after the click, which shows the provider row opens
        // nothing.
        assertTrue(top(activity) is AppointmentAllInfoFragment)

        // Position 0, the service row, opens the subjects fragment.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.settle()
        assertTrue(top(activity) is AppointmentDetailSubjectsFragment)
        assertEquals(
            listOf("Service", "Dermatology", "Providing unit", "Specialists", "About the service", "Skin consultations with photo upload"),
            texts(top(activity))
        )
        // Back returns to the details screen, whose bottom tab layout is read next.
        activity.onBackPressed()
        AppStart.settle()

        top(activity).requireView().findViewById<TabLayout>(R.id.bottom_tab_layout).getTabAt(1)!!.select()
        AppStart.settle()
        // The full text list is the failure message, so a miss shows what was on screen.
        assertTrue(texts(top(activity)).toString(), "Photo from Monday" in texts(top(activity)))

        // A walk-in's details show when it was created, with no end.
        val walkIn = PatientChat.show("5008")
        walkIn.findViewById<View>(R.id.toggle_details_btn).performClick()
        AppStart.settle()
        val created = TestHost.backend().store().find("appointments", "appointmentId", "5008")["createdTimestamp"] as Number
        val walkInRows = top(walkIn).requireView().findViewById<RecyclerView>(R.id.details_rv)
        // The block scrolls the list 100 pixels each time the Walk-in label is not yet among the
        // texts, so rows below the first screen get laid out.
        waitFor("the walk-in row") { ("Walk-in" in texts(top(walkIn))).also { if (!it) walkInRows.scrollBy(0, 100) } }
        val shown = texts(top(walkIn))
        // The text right after the Walk-in label must equal formatScheduleDate of the stored
        // createdTimestamp, with 0 passed as the second time.
        assertEquals(shown.toString(), formatScheduleDate(walkIn, created.toLong(), 0), shown[shown.indexOf("Walk-in") + 1])
    }

    /**
     * fragments.last() is the child fragment added most recently; !! fails the test if no fragment
     * has the ChatToolbarParentFragment tag.
     */
    private fun top(activity: ChatActivity): Fragment =
        activity.supportFragmentManager.findFragmentByTag("ChatToolbarParentFragment")!!.childFragmentManager.fragments.last()

    /**
     * AppStart.texts collects the texts of the fragment's views into the new list it is given.
     */
    private fun texts(fragment: Fragment): List<String> = AppStart.texts(fragment.requireView(), ArrayList())
}
