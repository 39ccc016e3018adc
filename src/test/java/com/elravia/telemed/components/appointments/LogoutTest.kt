package com.elravia.telemed.components.appointments

import androidx.fragment.app.DialogFragment
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.femi.patient.nunion.R
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signing out of the main screen returns to the login screen with the session cleared. */
@RunWith(AppTestRunner::class)
class LogoutTest {

    @Test
    fun `signing out returns to login and clears the session`() {
        AppHost.boot()
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()

        shadowOf(activity).clickMenuItem(R.id.logout)
        AppStart.settle()
        (activity.supportFragmentManager.findFragmentByTag("signOut") as DialogFragment)
            .requireView().findViewById<android.view.View>(R.id.ok_btn).performClick()
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(LoginActivity.LOGOUT_ACTION, login.action)

        Robolectric.buildActivity(LoginActivity::class.java, login).setup()
        AppStart.settle()
        assertFalse(AppComponent.get().sessionManager().isLoggedIn)
    }
}
