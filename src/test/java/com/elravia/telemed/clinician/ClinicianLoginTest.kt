/*
 * Drives one clinician through the whole login under Robolectric against the test host's backend
 * store: a password reset request, a refused password, the OTP, a forced new password, and finally
 * the main screen's list tab. The user map taken from the store is shared with the server. The
 * flag set on it before launch is why signIn must be given a new password, and the same map later
 * shows the password the server saved. Every step waits through ClinicianScreens.waitFor, which
 * idles the main looper until its condition holds or 60 seconds pass.
 */
package com.elravia.telemed.clinician

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.clinician.ClinicianScreens.enterCredentials
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.shown
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.texts
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.presentation.view.CredentialsFragment
import com.elravia.telemed.components.login.presentation.view.LoginPasswordRecoveryFragment
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianLoginTest {

    @Test
    fun `a clinician asks for a password reset, logs in from the clinician start, a wrong password refused, sets the new password the server asks for, and sees the list of its queue`() {
        AppHost.boot()
        val clinician = TestHost.backend().store().user("2001")
        @Suppress("UNCHECKED_CAST")
        (clinician["profile"] as MutableMap<String, Any?>)["changePasswordRequired"] = true
        val login = launch()
        // Forgot password: the recovery screen takes the typed e-mail; the server records a reset for the clinician.
        waitFor("the credentials screen") { login.findViewById<View>(R.id.email_edit) != null }
        ClinicianScreens.type(login, R.id.email_edit, "clinician@example.org")
        tap(login.findViewById(R.id.forgot_password_button))
        // A fragment can already be the primary one before its view exists, so both checks must
        // pass before requireView below.
        waitFor("the recovery screen") { shown(login)?.view != null && shown(login) is LoginPasswordRecoveryFragment }
        val recovery = shown(login)!!.requireView()
        assertEquals("clinician@example.org", recovery.findViewById<EditText>(R.id.email_edit).text.toString())
        tap(recovery.findViewById(R.id.submit))
        waitFor("the server's reset request") { TestHost.backend().store().list("passwordResets").any { it["userId"] == "2001" } }
        // The recovery screen also has an email_edit field, so waiting for CredentialsFragment
        // keeps enterCredentials from typing into the recovery screen.
        waitFor("back on the credentials screen") { shown(login) is CredentialsFragment && shown(login)?.view != null }

        enterCredentials(login, "Wrong1!")
        waitFor("the wrong password's error") {
            texts(login).contains(login.getString(R.string.Authentication_Login_Error_IncorrectCredentials))
        }

        val next = signIn(login, "Clinician2!")
        // The server wrote the new password into the same user map the test holds.
        assertEquals("Clinician2!", clinician["password"])
        assertEquals(ClinicianMainActivity::class.java.name, next.component!!.className)

        // The seed's open appointments of the clinician's list services (5001, 5002, 5005-5008).
        val main = main(next)
        waitFor("the list tab with its size") {
            texts(main).contains(main.getString(R.string.Appointments_UnenforcedQueue) + " (6)")
        }
        // The tab's count alone does not show that the list adapter received its items, so this
        // waits for at least one card.
        waitFor("the list's cards") { (main.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
    }
}
