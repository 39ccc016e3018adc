/*
 * Sets an estimate message with two time placeholders on appointment 5002 in the backend's store,
 * signs in and opens the list. It then waits for the card's estimate badge to show the text with
 * both placeholders replaced by the appointment's start time.
 */
package com.elravia.telemed.components.appointments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import com.elravia.telemed.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The estimate line of a patient's card. */
@RunWith(AppTestRunner::class)
class AppointmentEstimateMessageTest {

    @Test
    fun `an estimate message with two time placeholders shows both times on the card`() {
        val store = TestHost.restartBackend().store()
        AppHost.boot()
        // The store is changed before sign-in, so the list's first load already carries the new
        // message.
        val appointment = store.find("appointments", "appointmentId", "5002")
        appointment["estimateMessage"] = "Between {estimatedTime (HH:mm)} and {estimatedTime (HH:mm)}"
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()
        // 5002 is scheduled a day ahead: the server's estimate is its start.
        val start = ((appointment["schedules"] as List<*>)[0] as Map<*, *>)["startTime"] as Number
        // The start is formatted with the same HH:mm pattern both placeholders name. For example,
        // a start at 09:30 gives "Between 09:30 and 09:30".
        val time = SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(start.toLong()))
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The card's holder exists only once it is scrolled into view and bound, and the badge
        // counts only when it is visible. waitFor hands back the badge once the lambda returns it.
        val badge = waitFor("5002's estimate on its card") {
            val position = (recyclerView.adapter as AppointmentListAdapter).currentList.indexOfFirst { it.appointmentCardModel.id == "5002" }
            if (position >= 0) recyclerView.scrollToPosition(position)
            recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                ?.findViewById<TextView>(R.id.estimate_badge)?.takeIf { it.visibility == View.VISIBLE }
        }
        // Both placeholders are replaced, each with the same time.
        assertEquals("Between $time and $time", badge.text.toString())
    }
}
