/*
 * Signs in and opens the list, then checks two paths out of it. Clicking a card records a
 * ChatActivity start with the show-chat action and an open appointment's id. Clicking the filters
 * label adds the filters bottom sheet under its tag.
 */
package com.elravia.telemed.components.appointments

import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFiltersBottomSheetFragment
import com.elravia.telemed.patient.APPOINTMENT_ID_KEY
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.patient.activities.ChatActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Where the list leads: a card to the details activity, the filters to their sheet. */
@RunWith(AppTestRunner::class)
class AppointmentListNavigationTest {

    @Test
    fun `a card opens its appointment and the filters open their sheet`() {
        AppHost.boot()
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()

        val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The first bound card is clicked; which appointment sits there is not fixed by the test.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the started intent instead of launching the activity, so the intent
        // is read from the shadow.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        assertEquals(ChatActivity.SHOW_CHAT_ACTION, started.action)
        // Any of the four open appointments is accepted, since the card at position 0 may be any
        // of them.
        assertTrue(started.getStringExtra(APPOINTMENT_ID_KEY) in listOf("5001", "5002", "5006", "5008"))

        activity.findViewById<android.view.View>(R.id.filters_tv).performClick()
        AppStart.settle()
        // The sheet is looked up by the tag it is shown under.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(AppointmentFiltersBottomSheetFragment.TAG))
    }
}
