/*
 * Runs the splash's start-up checks on one booted app. LoginActivity is launched again after each
 * change to the store's PATIENT version record or to the reported Play Services status. Choosing
 * French sets the language and restarts the login with LOGOUT_ACTION. The splash then offers a
 * Play Services update, and suggests or forces an app update according to the version record. A
 * Play Services status the user cannot fix closes the app with a toast. Finally, a user signed in
 * to organization 301 who opens a link for organization 300 is asked whether to switch. The
 * version record is edited in place, so its values carry over between launches.
 */
package com.elravia.telemed.components.login

import android.app.Activity
import android.widget.RadioButton
import com.elravia.telemed.components.R
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.dialogs.AcceptDeclineDialog
import com.elravia.telemed.components.dialogs.ForceToUpdateDialog
import com.elravia.telemed.components.dialogs.SuggestToUpdateDialog
import com.elravia.telemed.components.login.LoginScreens.dialog
import com.elravia.telemed.components.login.LoginScreens.launch
import com.elravia.telemed.components.login.LoginScreens.started
import com.elravia.telemed.components.login.LoginScreens.tap
import com.elravia.telemed.components.login.LoginScreens.tapInDialog
import com.elravia.telemed.components.login.LoginScreens.waitFor
import com.elravia.telemed.components.login.LoginScreens.waitForScreen
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.login.presentation.view.LanguagesDialog
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment
import com.elravia.telemed.components.login.presentation.view.dialog.PlayServicesDialog
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.device.ShadowGoogleApiAvailability
import com.elravia.telemed.testing.host.TestHost
import com.google.android.gms.common.ConnectionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class SplashTest {

    @Test
    fun `the login changes language, the splash has Play Services updated and suggests or forces an app update, and asks to switch organization for a link`() {
        val app = AppHost.boot()
        val activity = launch()
        waitForScreen<LoginIdFragment>(activity)
        tap(activity, R.id.language_layout)
        waitFor("the languages") { dialog(activity) is LanguagesDialog }
        dialog(activity)!!.requireView().findViewById<RadioButton>(R.id.radio_fr).isChecked = true
        tapInDialog(activity, R.id.ok_button)
        assertEquals("fr", FemiLanguageManager.getInstance(activity).currentLanguage)
        // The restart arrives as an intent carrying LOGOUT_ACTION, not as a change of screen
        // within the activity.
        assertEquals(LoginActivity.LOGOUT_ACTION, started(activity).action)

        // version is the live map in the store, so each write below takes effect at the next
        // launch's check.
        val version = TestHost.backend().store().list("clientVersions").first { it["clientType"] == "PATIENT" }
        // A latest version above the installed one leads to the suggested update checked below.
        version["latestVersion"] = "16.2.0"
        // This status needs a Play Services update, so its dialog comes before the version
        // dialogs.
        ShadowGoogleApiAvailability.report(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)
        val old = launch()
        waitFor("the Play Services dialog") { dialog(old) is PlayServicesDialog }
        tapInDialog(old, R.id.ok_btn)
        // Play Services are updated in the screen the dialog opened; back in the app the check passes.
        ShadowGoogleApiAvailability.report(ConnectionResult.SUCCESS)
        // Returning RESULT_OK for the intent the dialog started brings the splash back, and its
        // check now passes.
        shadowOf(old).receiveResult(started(old), Activity.RESULT_OK, null)
        waitFor("the suggested update") { dialog(old) is SuggestToUpdateDialog }

        // Below the minimum version the update is a must: the dialog opens the store.
        version["minimumVersion"] = "16.2.0"
        // Each launch reads the record again, and with minimumVersion at 16.2.0 this splash forces
        // the update.
        val next = launch()
        waitFor("the forced update") { dialog(next) is ForceToUpdateDialog }
        tapInDialog(next, R.id.update_btn)
        val playStore = started(next)
        // The update intent targets the store app's package and the details page of this app's own
        // package.
        assertEquals("com.android.vending", playStore.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=${next.packageName}", playStore.dataString)

        // Play Services the user cannot get: the app says so and closes.
        ShadowGoogleApiAvailability.report(ConnectionResult.SERVICE_MISSING_PERMISSION)
        val last = launch()
        // The activity finishes itself, and the wait ends once it is finishing.
        waitFor("the app to close") { last.isFinishing }
        assertEquals("App is not able to work without google play services, please update", ShadowToast.getTextOfLatestToast())

        // Signed in to another organization, a link to an appointment of this one asks to switch:
        // declined, the app goes on with the session; accepted, it signs out to the login.
        ShadowGoogleApiAvailability.report(ConnectionResult.SUCCESS)
        // The versions are set back so that neither update dialog appears and the link check is
        // reached.
        version["minimumVersion"] = "16.0.0"
        version["latestVersion"] = "16.1.4"
        AppHost.signIn("1001")
        // The session is moved to organization 301 while the link names 300, and that mismatch is
        // what makes the app ask to switch.
        AppComponent.get().sessionManager().inTransaction { organizationId = 301 }
        val link = AppHost.linkIntent(app, "https://links.example.org/en/appointments?orgId=300&appointmentId=5002")
        val declined = launch(link)
        waitFor("the switch dialog") { dialog(declined) is AcceptDeclineDialog }
        // Declining keeps the session and goes on to the appointment list.
        tapInDialog(declined, R.id.cancel_btn)
        assertEquals(AppointmentListActivity::class.java.name, started(declined).component!!.className)
        val accepted = launch(link)
        waitFor("the switch dialog") { dialog(accepted) is AcceptDeclineDialog }
        // Accepting signs out, so the login id screen appears and the session manager reports no
        // login.
        tapInDialog(accepted, R.id.ok_btn)
        waitForScreen<LoginIdFragment>(accepted)
        assertFalse(AppComponent.get().sessionManager().isLoggedIn)
    }
}
