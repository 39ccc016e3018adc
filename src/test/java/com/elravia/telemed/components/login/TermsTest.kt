/*
 * Drives the login of a patient who has not accepted the terms. After the ID and OTP, the terms
 * screen loads the organization's patient terms into its WebView. Declining through the confirm
 * dialog returns to the ID screen. A second login followed by accept must start the appointment
 * list and set the acceptance flag on the stored profile.
 */
package com.elravia.telemed.components.login

import android.webkit.WebView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.LoginScreens.enterIdAndOtp
import com.elravia.telemed.components.login.LoginScreens.launch
import com.elravia.telemed.components.login.LoginScreens.started
import com.elravia.telemed.components.login.LoginScreens.tap
import com.elravia.telemed.components.login.LoginScreens.tapInDialog
import com.elravia.telemed.components.login.LoginScreens.waitFor
import com.elravia.telemed.components.login.LoginScreens.waitForScreen
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment
import com.elravia.telemed.components.login.presentation.view.TermsFragment
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class TermsTest {

    @Test
    fun `a patient who has not accepted the terms declines them, then logs in again and accepts them`() {
        AppHost.boot()
        val activity = launch()
        enterIdAndOtp(activity, "987654321", "222222")
        waitForScreen<TermsFragment>(activity)
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, and that record
        // is what the shown terms are compared against.
        val terms = shadowOf(activity.findViewById<WebView>(R.id.toc_wv))
        // The organization's terms for the app's language, as the backend serves them.
        val language = FemiLanguageManager.getInstance(activity).currentLanguage.uppercase()
        // The stored terms are keyed first by role, then by language code, which is why the app's
        // current language is upper-cased above.
        val text = ((TestHost.backend().store().organization(300)["terms"] as Map<*, *>)["PATIENT"] as Map<*, *>)[language]
        // The terms arrive after the screen shows, so the test polls until the WebView has
        // received this exact text.
        waitFor("the organization's terms") { terms.lastLoadDataWithBaseURL?.data == text }

        tap(activity, R.id.decline_btn)
        // Decline only asks for confirmation; the dialog's OK button is what leads back to the ID
        // screen.
        tapInDialog(activity, R.id.ok_btn)
        waitForScreen<LoginIdFragment>(activity)

        // Declining left the terms unaccepted, so the same ID and OTP bring the terms screen back.
        enterIdAndOtp(activity, "987654321", "222222")
        waitForScreen<TermsFragment>(activity)
        tap(activity, R.id.accept_btn)
        assertEquals(AppointmentListActivity::class.java.name, started(activity).component!!.className)
        // The acceptance is checked on user 1002's stored profile, where it must now be true.
        assertEquals(true, (TestHost.backend().store().user("1002")["profile"] as Map<*, *>)["isTosAccepted"])
    }
}
