/*
 * Follows one patient through the whole login on a single activity. The steps are the id screen
 * with the organization's logo, the refusal of an empty id, a wrong OTP, and the resend button,
 * which unlocks after its count-down and renews the pending login in the backend store. The
 * manufacturer's background-settings dialog follows, then the appointment list. A second launch
 * checks that the saved session skips the login: the appointment list is requested while the
 * splash is still the shown screen. Each step waits on what the screen or store shows, because the
 * app finishes its work asynchronously.
 */
package com.elravia.telemed.components.login

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.XiaomiPermissionsDialog
import com.elravia.telemed.components.login.LoginScreens.dialog
import com.elravia.telemed.components.login.LoginScreens.launch
import com.elravia.telemed.components.login.LoginScreens.shown
import com.elravia.telemed.components.login.LoginScreens.started
import com.elravia.telemed.components.login.LoginScreens.tap
import com.elravia.telemed.components.login.LoginScreens.tapInDialog
import com.elravia.telemed.components.login.LoginScreens.textShown
import com.elravia.telemed.components.login.LoginScreens.type
import com.elravia.telemed.components.login.LoginScreens.waitFor
import com.elravia.telemed.components.login.LoginScreens.waitForScreen
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment
import com.elravia.telemed.components.login.presentation.view.LoginOtpFragment
import com.elravia.telemed.components.login.presentation.view.SplashFragment
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.host.TestHost
import com.elravia.telemed.backend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(AppTestRunner::class)
class PatientLoginTest {

    @Test
    fun `a patient logs in by id and OTP from the start, an empty id and a wrong OTP rejected, the OTP sent again after its count-down, the Xiaomi dialog on the way, and is signed in at the next start`() {
        AppHost.boot()
        val activity = launch()
        waitForScreen<LoginIdFragment>(activity)
        // The organization's logo as the backend serves it, not the placeholder shape.
        waitFor("the organization's logo") { activity.findViewById<ImageView>(R.id.logo).drawable is BitmapDrawable }

        // An empty id is refused at once, so its message is asserted right after the tap without
        // waiting.
        tap(activity, R.id.submit)
        assertTrue(textShown(activity, R.string.MobileAccessibility_Login_ID_NoCredentialsMessage_Label))

        // The id is typed with spaces, and the app still accepts it and moves to the OTP screen.
        type(activity, R.id.edit_text_layout, "123 456 789")
        tap(activity, R.id.submit)
        waitForScreen<LoginOtpFragment>(activity)

        type(activity, R.id.otp_edit_text_layout, "000000")
        tap(activity, R.id.submit)
        waitFor("the wrong OTP's error") { textShown(activity, R.string.Authentication_Otp_Common_Error_IncorrectOTP) }

        // Send again once the count-down is over: the server renews the login and the count-down starts again.
        val resend = activity.findViewById<View>(R.id.send_sms_again)
        // The resend button starts disabled while its count-down runs.
        assertFalse(resend.isEnabled)
        // The 70-second limit is real time. Each turn of waitFor moves the looper's clock by 100
        // ms but sleeps only 20 ms, so the count-down ends well within the limit.
        waitFor("the count-down's end", 70) { resend.isEnabled }
        val store = TestHost.backend().store()
        // The store keeps pending logins in a private field, read here by reflection. single()
        // asserts that only one login is in progress, and its expiresAt is the value the resend
        // must raise.
        val login = (Store::class.java.getDeclaredField("pendingLogins").apply { isAccessible = true }.get(store) as Map<*, *>)
            .values.single() as Store.PendingLogin
        val expiry = login.expiresAt
        tap(activity, R.id.send_sms_again)
        // The test polls the same PendingLogin object, so it relies on the renewal updating that
        // record in place.
        waitFor("the renewed login") { login.expiresAt > expiry }
        assertFalse(resend.isEnabled)

        // On a Xiaomi phone the app asks for its background settings before it goes on.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V14")
        type(activity, R.id.otp_edit_text_layout, "111111")
        tap(activity, R.id.submit)
        waitFor("the Xiaomi dialog") { dialog(activity) is XiaomiPermissionsDialog }
        tapInDialog(activity, R.id.ok_btn)
        // OK opens the app's details page in the system settings, and the result below hands
        // control back to the app.
        val settings = started(activity)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        assertEquals(AppointmentListActivity::class.java.name, started(activity).component!!.className)

        // The session is restored: the next start goes straight on to the main activity.
        val next = launch()
        // The next start skips the id screen: the main activity is requested while the splash is
        // still shown.
        assertEquals(AppointmentListActivity::class.java.name, started(next).component!!.className)
        assertTrue(shown(next) is SplashFragment)
    }
}

