/*
 * Gives the only open appointment's ended call a start at a year-end local time, opens its
 * conversations tab, and checks the year in the row's shown date.
 */
package com.elravia.telemed.clinician

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.clinician.ClinicianScreens.details
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.openOnlyCard
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tabs
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * An appointment's past calls: a call's date shows its calendar year. Its own class, beside
 * ClinicianAppointmentHistoryTest: a second login in one JVM never gets the fetched appointment opened.
 */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianConversationDateTest {

    @Test
    fun `a call made on 30 December shows that year, not the next one's`() {
        AppHost.boot()
        val store = TestHost.backend().store()
        // 5008 is the list's only open appointment; its ended call took place at midday on 30 Dec 2024.
        for (id in listOf("5001", "5002", "5005", "5006", "5007")) store.find("appointments", "appointmentId", id)["status"] = "COMPLETED"
        // The cast is unchecked, and the call's map is changed in place inside 5008's conversation
        // list.
        @Suppress("UNCHECKED_CAST") val call = (store.find("appointments", "appointmentId", "5008")["conversations"] as List<MutableMap<String, Any>>)[0]
        // The time is built in the system default zone, so the app's local-time display shows noon
        // on any machine. Late December can fall in the next week-based year, so a pattern using
        // that year would print the wrong one.
        val start = LocalDateTime.of(2024, 12, 30, 12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        call["start"] = start
        // 600_000 ms makes the call end ten minutes after it starts.
        call["end"] = start + 600_000L
        val main = main(signIn(launch()))
        openOnlyCard(main)
        // The conversations tab only exists once the toggle has opened the tabs over the details.
        tap(details(main)!!.requireView().findViewById(R.id.toggle_btn))
        waitFor("the conversations tab") { tabs(main)?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.menu?.findItem(R.id.action_conversations)?.isVisible == true }
        // Bottom navigation item views carry their menu item ids, so findViewById finds the tab to
        // tap.
        tap(tabs(main)!!.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById(R.id.action_conversations))

        fun calls() = tabs(main)!!.findViewById<RecyclerView>(R.id.conversations_rv)
        // Exactly one row is expected, matching the single seeded call, so getChildAt(0) is that
        // call.
        waitFor("the ended call") { calls()?.childCount == 1 }
        // The expected text carries the seeded year and the noon time in 24-hour form.
        assertEquals("Dec 30, 2024 at 12:00", calls()!!.getChildAt(0).findViewById<TextView>(R.id.start_time_tv).text.toString())
    }
}
