package com.elravia.telemed.clinician

import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.clinician.ClinicianScreens.enterCredentials
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.texts
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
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
    fun `a clinician logs in from the clinician start, a wrong password refused, sets the new password the server asks for, and sees the list of its queue`() {
        AppHost.boot()
        val clinician = TestHost.backend().store().user("2001")
        @Suppress("UNCHECKED_CAST")
        (clinician["profile"] as MutableMap<String, Any?>)["changePasswordRequired"] = true
        val login = launch()
        enterCredentials(login, "Wrong1!")
        waitFor("the wrong password's error") {
            texts(login).contains(login.getString(R.string.Authentication_Login_Error_IncorrectCredentials))
        }

        val next = signIn(login, "Clinician2!")
        assertEquals("Clinician2!", clinician["password"])
        assertEquals(ClinicianMainActivity::class.java.name, next.component!!.className)

        // The seed's open appointments of the clinician's list services (5001, 5002, 5005-5008).
        val main = main(next)
        waitFor("the list tab with its size") {
            texts(main).contains(main.getString(R.string.Appointments_UnenforcedQueue) + " (6)")
        }
        waitFor("the list's cards") { (main.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
    }
}
