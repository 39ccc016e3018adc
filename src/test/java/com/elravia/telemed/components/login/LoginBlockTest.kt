/*
 * Checks the OTP block. After three wrong OTPs the login shows the block screen with a count-down.
 * A second launch of the app is blocked as well. Once the block ends, the first activity is back
 * on the OTP screen and the right OTP signs the patient in. The block's length comes from the
 * store's loginBlockSeconds, set to 4 before boot so the waits stay short.
 */
package com.elravia.telemed.components.login

import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.LoginScreens.enterIdAndOtp
import com.elravia.telemed.components.login.LoginScreens.launch
import com.elravia.telemed.components.login.LoginScreens.started
import com.elravia.telemed.components.login.LoginScreens.tap
import com.elravia.telemed.components.login.LoginScreens.texts
import com.elravia.telemed.components.login.LoginScreens.type
import com.elravia.telemed.components.login.LoginScreens.waitFor
import com.elravia.telemed.components.login.LoginScreens.waitForScreen
import com.elravia.telemed.components.login.presentation.view.LoginBlockFragment
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment
import com.elravia.telemed.components.login.presentation.view.LoginOtpFragment
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LoginBlockTest {

    @Test
    fun `too many wrong OTPs block the login, also at the next start, until the block ends`() {
        TestHost.backend().store().settings()["loginBlockSeconds"] = 4
        AppHost.boot()
        val activity = launch()
        // This is the first wrong OTP. The loop sends two more, three in all.
        enterIdAndOtp(activity, "123456789", "000001")
        for (otp in listOf("000002", "000003")) {
            // Each further OTP waits until submit is enabled again, so that it is not typed while
            // the previous one is still being checked.
            waitFor("the OTP screen to take input") { activity.findViewById<android.view.View>(R.id.submit).isEnabled }
            type(activity, R.id.otp_edit_text_layout, otp)
            tap(activity, R.id.submit)
        }
        waitForScreen<LoginBlockFragment>(activity)
        // With a 4-second block the count-down can only read 1 to 4, and matches() requires one of
        // those digits to be a text on its own.
        waitFor("the count-down") { texts(activity).any { it.matches(Regex("[1-4]")) } }

        // Blocked at the next start too: the splash goes to the block screen, which ends on time.
        val next = launch()
        waitForScreen<LoginBlockFragment>(next)
        // The second activity shows the block first, then returns to the id screen when the block
        // ends.
        waitForScreen<LoginIdFragment>(next)

        // Back on the OTP screen once the block is over; the right OTP now signs in.
        waitForScreen<LoginOtpFragment>(activity)
        type(activity, R.id.otp_edit_text_layout, "111111")
        tap(activity, R.id.submit)
        assertEquals(AppointmentListActivity::class.java.name, started(activity).component!!.className)
    }
}
