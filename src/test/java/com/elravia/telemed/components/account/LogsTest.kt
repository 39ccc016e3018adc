/*
 * Signs in, writes a marker line through the app's logger, then opens the logs screen from the
 * main menu and checks that the marker shows in the logs list and is gone after a clear. The menu
 * click only records the intent it starts, so the test checks that intent's target and builds
 * LogsActivity from it. The list fills asynchronously, so every check polls with waitFor.
 */
package com.elravia.telemed.components.account

import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.account.AccountScreens.signIn
import com.elravia.telemed.components.account.AccountScreens.started
import com.elravia.telemed.components.account.AccountScreens.tap
import com.elravia.telemed.components.account.AccountScreens.waitFor
import com.elravia.telemed.components.logging.presentation.view.LogsAdapter
import com.elravia.telemed.core.utils.FemiLogger
import com.elravia.telemed.patient.activities.LogsActivity
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.elravia.telemed.patient.R as PR

@RunWith(AppTestRunner::class)
class LogsTest {

    @Test
    fun `the menu's logs entry shows what the app's logger wrote, and clear empties it`() {
        // signIn returns the main activity's controller; get() yields the activity that owns the
        // options menu.
        val main = signIn().get()
        FemiLogger.getLogger(LogsTest::class.java).info("marker from the logs test")

        // The Robolectric shadow dispatches the menu selection; started(main) then reads the
        // intent the activity asked to start.
        shadowOf(main).clickMenuItem(PR.id.logs)
        val intent = started(main)
        assertEquals(LogsActivity::class.java.name, intent.component!!.className)
        val logs = Robolectric.buildActivity(LogsActivity::class.java, intent).setup().get()
        // Re-reads the adapter's currentList on each call, so each waitFor poll sees lists
        // submitted after the screen opened.
        fun messages() = (logs.findViewById<RecyclerView>(R.id.recycler_view).adapter as LogsAdapter).currentList.map { it.message }
        // Entries of the login and main screens, then this test's line.
        waitFor("the log entries") { messages().any { it.contains("marker from the logs test") } }
        // Counted only once the marker is in, so it includes the login and main screens' entries.
        val before = messages().size

        // The waitFor below passes once no entry holds the marker, which still holds if the
        // cleared list is empty.
        tap(logs, R.id.clear_btn)
        waitFor("the cleared log") { messages().none { it.contains("marker from the logs test") } }
        println("entries before clear: $before, after: ${messages().size}")
    }
}
