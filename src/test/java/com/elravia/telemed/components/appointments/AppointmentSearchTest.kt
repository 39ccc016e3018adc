/*
 * Signs in, opens the list and submits "derma" from the search box with the search editor action.
 * It then waits for the cards to change and checks that only 5002 is shown.
 */
package com.elravia.telemed.components.appointments

import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import com.elravia.telemed.components.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The list's search box asks the server for the matching appointments. */
@RunWith(AppTestRunner::class)
class AppointmentSearchTest {

    @Test
    fun `a search shows only the appointments that match it`() {
        AppHost.boot()
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()
        // The unfiltered ids, used below to tell when the search's result has replaced them.
        val all = shownIds(activity)

        activity.findViewById<AutoCompleteTextView>(R.id.search_src_text).run {
            setText("derma")
            // The text alone starts nothing; the search editor action is what submits it.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The server's answer may come after a few seconds on a loaded machine.
        waitFor("the search's result") { shownIds(activity).isNotEmpty() && shownIds(activity) != all }
        // Of the open appointments, 5002 alone matches "derma".
        assertEquals(listOf("5002"), shownIds(activity))
    }
}
