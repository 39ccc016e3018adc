/*
 * Signs in with the app booted in its default language, opens settings from the drawer, and
 * switches language through the settings list, checking labels, layout direction and the profile
 * locale the backend stores. It also opens the terms and accessibility rows, whose web view is
 * checked by the data last loaded into it, and returns with Up or system back. After each language
 * switch the activity is read again from the controller and settings are reopened before any
 * check.
 */
package com.elravia.telemed.components.account

import android.view.View
import android.webkit.WebView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.account.AccountScreens.drawer
import com.elravia.telemed.components.account.AccountScreens.signIn
import com.elravia.telemed.components.account.AccountScreens.tapRow
import com.elravia.telemed.components.account.AccountScreens.texts
import com.elravia.telemed.components.account.AccountScreens.waitFor
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.elravia.telemed.patient.R as PR

@RunWith(AppTestRunner::class)
class SettingsTest {

    /**
     * Null while no web view with that id is on screen; otherwise the data last passed to
     * loadDataWithBaseURL.
     */
    private fun statement(activity: AppointmentListActivity): String? =
        activity.findViewById<WebView>(R.id.toc_wv)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    private fun up(activity: AppointmentListActivity) {
        // android.R.id.home is the action bar's Up item; settle lets the resulting fragment change
        // finish before the next tap.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        AppStart.settle()
    }

    @Test
    fun `settings show the server's accessibility statement and terms, back returns to their list, and a language switch changes the texts, mirrors the screen and reaches the server`() {
        val main = signIn(AppHost.bootInDefaultLanguage())
        var activity = main.get()
        drawer(activity, PR.id.nav_settings)

        // The app starts in Hebrew (right to left); English turns it left to right.
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.window.decorView.layoutDirection)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("שפה", "עברית")))
        // The first tap opens the language list from settings row 0; the second picks that list's
        // row 0, which the assertions below show to be English.
        tapRow(activity, R.id.settings_recycler_view, 0)
        tapRow(activity, R.id.settings_recycler_view, 0)
        // Taken again from the controller, because the language change can leave a different
        // activity behind it.
        activity = main.get()
        drawer(activity, PR.id.nav_settings)
        assertEquals(View.LAYOUT_DIRECTION_LTR, activity.window.decorView.layoutDirection)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Language", "English")))
        // UpdateProfileWorker sends the new language to the server.
        waitFor("the language on the server") { (TestHost.backend().store().user("1001")["profile"] as Map<*, *>)["locale"] == "en" }

        // Row 2 opens the accessibility statement and row 1 the terms, as the texts they wait for
        // show.
        tapRow(activity, R.id.settings_recycler_view, 2)
        waitFor("the accessibility statement") { statement(activity)?.contains("We aim to make this app usable by everyone") == true }
        up(activity)
        tapRow(activity, R.id.settings_recycler_view, 1)
        waitFor("the terms") { statement(activity)?.contains("This service connects you with clinicians") == true }
        up(activity)

        // System back leaves the language list for the settings list, as Up does; the drawer's
        // next choice titles the bar again.
        tapRow(activity, R.id.settings_recycler_view, 0)
        // Called while the language list is open; the bar title and the "Terms And Conditions" row
        // show that settings is back.
        activity.onBackPressed()
        AppStart.settle()
        assertEquals("Settings", activity.supportActionBar!!.title.toString())
        assertTrue(texts(activity).toString(), texts(activity).contains("Terms And Conditions"))
        drawer(activity, PR.id.nav_appointments)
        assertEquals("Appointments", activity.supportActionBar!!.title.toString())
        drawer(activity, PR.id.nav_settings)

        // Opens the language list again and picks row 2; the activity is then read again, and it
        // lays out right to left with the labels asserted below.
        tapRow(activity, R.id.settings_recycler_view, 0)
        tapRow(activity, R.id.settings_recycler_view, 2)
        activity = main.get()
        drawer(activity, PR.id.nav_settings)
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.window.decorView.layoutDirection)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("اللغة", "العربية")))
    }
}
