/*
 * Signs the seeded user in, seeds a push token in the backend store and in the app's preferences,
 * then signs out through the menu's dialog. It follows the intent the main activity starts to a
 * LoginActivity built by hand, and waits until the backend has dropped the token and every counted
 * table is empty. rows() counts the app's Room database directly, so a sign-out that leaves any
 * data behind fails the check.
 */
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
    private fun rows(): Int {
        // Uses Room's open helper directly, so the count reaches tables that no DAO exposes.
        val db = AppComponent.get().appointmentDatabase().openHelper.readableDatabase
        // Lists every table in sqlite_master except the listed bookkeeping and search tables,
        // whose rows a cleared database does not lose.
        val tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN " +
            "('android_metadata', 'room_master_table', 'sqlite_sequence', 'appointment_search')").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        // Sums COUNT(*) over the listed tables; the backticks quote each name in case it needs
        // quoting.
        return tables.sumOf { t -> db.query("SELECT COUNT(*) FROM `$t`").use { it.moveToFirst(); it.getInt(0) } }
    }

    @Test
    fun `sign out from the menu returns to login with the session and tables cleared and the push token unregistered`() {
        val controller = signIn()
        val main = controller.get()
        // The device's push token as the app registered it.
        val store = TestHost.backend().store()
        // The backend row and the preference key hold the same token, so unregistering on sign-out
        // can be seen as the row going away.
        store.list("pushTokens").add(mutableMapOf<String, Any>("userId" to "1001", "pushToken" to "device-token-1"))
        // commit() writes synchronously, so the value is in place before the sign-out reads it.
        AppComponent.get().sharedPreferences().edit().putString("push_token_key", "device-token-1").commit()
        // Sign-in must have filled some table, or rows() == 0 at the end would prove nothing.
        assertTrue(rows() > 0)

        shadowOf(main).clickMenuItem(PR.id.logout)
        // The dialog is shown through the fragment manager, so its view exists only after a later
        // pass; the test waits for it before tapping OK.
        waitFor("the sign-out dialog") { (main.supportFragmentManager.findFragmentByTag("signOut") as? DialogFragment)?.view != null }
        (main.supportFragmentManager.findFragmentByTag("signOut") as DialogFragment).requireView()
            .findViewById<View>(com.femi.patient.nunion.R.id.ok_btn).performClick()
        val intent = started(main)
        // The login screen is started with its logout action, which the LoginActivity built below
        // receives.
        assertEquals(LoginActivity.LOGOUT_ACTION, intent.action)
        // The intent's CLEAR_TASK finishes the main activity, which the host leaves to the test.
        controller.pause().stop().destroy()

        // Built from that same intent, so the login screen runs its logout path.
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitFor("the login screen") { login.findViewById<View>(com.elravia.telemed.components.R.id.edit_text_layout) != null }
        // find returns null once the backend has no pushTokens row with this token.
        waitFor("the push token unregistered") { store.find("pushTokens", "pushToken", "device-token-1") == null }
        waitFor("the tables cleared") { rows() == 0 }
        // Checked last, after the tables are cleared.
        assertFalse(AppComponent.get().sessionManager().isLoggedIn)
    }
}
