/*
 * Signs in, opens the list and closes the current session in the backend's store. A pull on the
 * list then makes the app contact the server. The test polls until a LoginActivity start with the
 * logout action is recorded and checks that the session manager no longer reports a signed-in
 * user.
 */
package com.elravia.telemed.components.appointments

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elravia.telemed.components.R
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** A session the server ended (829 on the token refresh) sends the main screen back to login. */
@RunWith(AppTestRunner::class)
class SessionEndTest {

    @Test
    fun `a session ended on the server returns the main screen to login`() {
        AppHost.boot()
        AppHost.signIn("1001")
        val activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()

        val store = TestHost.backend().store()
        // The session to close is found by the JWT the app holds now.
        store.closeSession(store.sessionByJwt(AppComponent.get().sessionManager().jwt))
        // The pull makes the app call the server again, and that call is what meets the closed
        // session.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(
            activity.findViewById(R.id.swipe_to_refresh_layout), "mListener"
        ).onRefresh()
        // The list loads 200 ms after its clear (a debounce on the main looper's clock); the token
        // refresh runs at most every 5 s (JwtUpdateHandler's throttle).
        var login = shadowOf(activity).nextStartedActivity
        // Up to six rounds, each advancing the looper's clock by 500 ms, settling and checking for
        // a started activity. The loop stops as soon as one is recorded.
        for (i in 0 until 6) {
            if (login != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            AppStart.settle()
            login = shadowOf(activity).nextStartedActivity
        }
        // The started activity must be the login screen, opened with the logout action checked
        // next.
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(LoginActivity.LOGOUT_ACTION, login.action)
        // The sign-out also clears the app's logged-in state, not only the screen.
        assertFalse(AppComponent.get().sessionManager().isLoggedIn)
    }
}
