package com.elravia.telemed.components.account

import android.view.View
import androidx.fragment.app.DialogFragment
import com.elravia.telemed.components.account.AccountScreens.signIn
import com.elravia.telemed.components.account.AccountScreens.started
import com.elravia.telemed.components.account.AccountScreens.waitFor
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.elravia.telemed.patient.R as PR

@RunWith(AppTestRunner::class)
class SignOutTest {

    /** Rows in the app's tables, but for the two search rows a cleared database keeps. */
    @Test
    fun `sign out from the menu returns to login with the session cleared and the push token unregistered`() {
        val main = signIn().get()
        // The device's push token as the app registered it.
        val store = TestHost.backend().store()
        store.list("pushTokens").add(mutableMapOf<String, Any>("userId" to "1001", "pushToken" to "device-token-1"))
        AppComponent.get().sharedPreferences().edit().putString("push_token_key", "device-token-1").commit()

        shadowOf(main).clickMenuItem(PR.id.logout)
        waitFor("the sign-out dialog") { (main.supportFragmentManager.findFragmentByTag("signOut") as? DialogFragment)?.view != null }
        (main.supportFragmentManager.findFragmentByTag("signOut") as DialogFragment).requireView()
            .findViewById<View>(com.femi.patient.nunion.R.id.ok_btn).performClick()
        val intent = started(main)
        assertEquals(LoginActivity.LOGOUT_ACTION, intent.action)

        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitFor("the login screen") { login.findViewById<View>(com.elravia.telemed.components.R.id.edit_text_layout) != null }
        waitFor("the push token unregistered") { store.find("pushTokens", "pushToken", "device-token-1") == null }
        assertFalse(AppComponent.get().sessionManager().isLoggedIn)
    }
}
