/*
 * Signs in patient 1001, opens the list and picks the drawer's archive entry through the
 * navigation menu. It then waits for the cards to change and checks that the archive shows exactly
 * the closed appointments 5003 and 5004.
 */
package com.elravia.telemed.components.appointments

import com.elravia.telemed.components.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.waitFor
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The drawer's archive entry lists the patient's closed appointments. */
@RunWith(AppTestRunner::class)
class AppointmentArchiveTest {

    @Test
    fun `the archive lists the closed appointments`() {
        AppHost.boot()
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()
        // The open list's ids, kept so the wait below can tell the archive's cards apart from the
        // list already shown.
        val shown = shownIds(activity)

        activity.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_archive, 0)
        // The wait needs a non-empty list that differs from the open one, so neither the old cards
        // nor an emptied list during the reload can pass it.
        waitFor("the archive's cards") { shownIds(activity).isNotEmpty() && shownIds(activity) != shown }
        assertEquals(listOf("5003", "5004"), shownIds(activity))
    }
}
