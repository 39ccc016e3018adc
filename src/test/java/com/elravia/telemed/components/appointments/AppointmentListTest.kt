/*
 * Covers the patient's list. One test checks the first load of the four open appointments, the
 * header count, the database cache and a pull that empties the list. The other checks paging: 21
 * extra appointments give a first page of 20, and scrolling to the end brings the rest to 25. The
 * cards helper polls the shown ids, advancing the main looper's clock and real time on each try.
 */
package com.elravia.telemed.components.appointments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.view.adapter.AppointmentListAdapter
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The patient's list: loaded from the server, cached, refreshed on a pull. */
@RunWith(AppTestRunner::class)
class AppointmentListTest {

    @Test
    fun `the list loads the open appointments and a pull shows the server's change`() {
        // Restarts the backend so the store holds only its own four open appointments before this
        // test changes their statuses.
        TestHost.restartBackend()
        AppHost.boot()
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()
        val shown = shownIds(activity)
        // shownIds sorts the ids, so the order of the cards on screen does not matter here.
        assertEquals(listOf("5001", "5002", "5006", "5008"), shown)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_appointments_text_view).visibility)
        // The header shows the list's queue count (AppointmentCountViewModel).
        assertEquals(activity.getString(R.string.Appointments_AppointmentsList_Search_Filter_NumberOfResults, 4),
            activity.findViewById<TextView>(R.id.results_count_tv).text.toString())
        // The database is read directly to check what the list cached.
        val cached = AppComponent.get().appointmentDatabase().openHelper.readableDatabase
            .query("SELECT id FROM appointment").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }
        // containsAll rather than equality, since the table may hold more than the shown cards.
        assertTrue("cached: $cached", cached.containsAll(listOf("5001", "5002")))

        val store = TestHost.backend().store()
        // The first shown appointment is completed and the other three are cancelled, so none
        // stays open.
        store.find("appointments", "appointmentId", "5001")["status"] = "COMPLETED"
        for (id in shown.drop(1)) store.find("appointments", "appointmentId", id)["status"] = "CANCELED"
        // The layout's listener is read from its private field and called the way a user's pull
        // would call it.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            activity.findViewById(R.id.swipe_to_refresh_layout), "mListener"
        ).onRefresh()
        // The list loads 200 ms after its clear (a debounce on the main looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppStart.settle()
        // A second round of clock advance and settle, for work the first round started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        AppStart.settle()
        // Nothing is open any more, so the list is empty and its empty-state text is shown.
        assertEquals(emptyList<String>(), shownIds(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_appointments_text_view).visibility)
    }

    @Test
    fun `scrolling to the end loads the next page from the server, and the cards show their estimated times`() {
        val store = TestHost.restartBackend().store()
        AppHost.boot()
        val base = store.find("appointments", "appointmentId", "5008")
        // Adds 21 copies of 5008 with ids 6001 to 6021. Each copy also gets its own copy of the
        // subject map with a matching subject id, so the copies do not share the original's
        // subject.
        for (n in 1..21) store.list("appointments").add(HashMap(base).apply {
            put("appointmentId", "${6000 + n}")
            put("subject", HashMap(base["subject"] as Map<String, Any?>).apply { put("subjectId", 6000 + n) })
        })
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()
        // The first page holds 20 of the 25 open appointments: the seeded four plus the 21 copies.
        assertEquals(20, cards(activity, 20))
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The scroll goes far past the content so the list reaches its end and asks for the next
        // page.
        recyclerView.scrollBy(0, 100_000)
        AppStart.settle()
        assertEquals(25, cards(activity, 25))
        // 5002 is scheduled a day ahead: its card counts the minutes down to the server's estimate.
        val card = (recyclerView.adapter as AppointmentListAdapter).currentList.first { it.appointmentCardModel.id == "5002" }
        // A day ahead is about 1440 minutes, so the countdown must pass 1400. A missing estimate
        // counts as 0 and fails.
        assertTrue("${card.estimateTickData}", (card.estimateTickData?.minutesLeft ?: 0) > 1400)
    }

    /** The shown cards' count once it reaches [expected], or after about 20 s (the page comes after a debounce on the looper's clock). */
    private fun cards(activity: AppointmentListActivity, expected: Int): Int {
        // Up to 100 tries of 200 ms on the looper's clock and 200 ms of real time each, about 20 s
        // in all.
        repeat(100) {
            if (shownIds(activity).size == expected) return expected
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(200)
        }
        // On a timeout the actual count is returned, so the assertion shows how many cards came.
        return shownIds(activity).size
    }
}

/** The ids of the cards the list shows, sorted. */
fun shownIds(activity: AppointmentListActivity): List<String> =
    (activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as AppointmentListAdapter)
        .currentList.map { it.appointmentCardModel.id }.sorted()
