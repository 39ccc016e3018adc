/*
 * Signs in, opens the list and reads card 5001's position in its group. It then marks 5002
 * completed in the backend's store and tells the backend that 5002 changed. The count shown on
 * 5001's card must drop without a pull or a reload.
 */
package com.elravia.telemed.components.appointments

import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.elravia.telemed.components.utils.extentions.getGroupPositionTuple
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** A change on the server reaches the list over the WebSocket (the group's update) without a reload. */
@RunWith(AppTestRunner::class)
class AppointmentGroupPushTest {

    @Test
    fun `a group member closed on the server leaves the group count of the open card`() {
        AppHost.boot()
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()
        // Pair(1, 2): 5001 is first in a group of two open appointments.
        assertEquals(Pair(1, 2), groupPosition(activity, "5001"))

        // The store change alone is not seen by the list; appointmentChanged is what announces it.
        TestHost.backend().store().find("appointments", "appointmentId", "5002")["status"] = "COMPLETED"
        TestHost.backend().appointmentChanged("5002")
        AppStart.settle()
        // With 5002 completed, the group's count on 5001's card drops from two to one.
        assertEquals(Pair(1, 1), groupPosition(activity, "5001"))
    }

    /**
     * Finds the card by id in the adapter's current list and returns its group position tuple,
     * read as (position, count) in the assertions above.
     */
    private fun groupPosition(activity: AppointmentListActivity, id: String): Pair<Int, Int> =
        (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as AppointmentListAdapter)
            .currentList.first { it.appointmentCardModel.id == id }.appointmentCardModel.getGroupPositionTuple()
}
