package com.elravia.telemed.components.account

import android.view.View
import com.elravia.telemed.components.R
import com.elravia.telemed.components.account.AccountScreens.drawer
import com.elravia.telemed.components.account.AccountScreens.signIn
import com.elravia.telemed.components.account.AccountScreens.tap
import com.elravia.telemed.components.account.AccountScreens.texts
import com.elravia.telemed.components.account.AccountScreens.type
import com.elravia.telemed.components.account.AccountScreens.waitFor
import com.elravia.telemed.patient.activities.AppointmentListActivity
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.elravia.telemed.patient.R as PR

@RunWith(AppTestRunner::class)
// A screen tall enough that the account list shows the email below the toolbar.
@Config(qualifiers = "h640dp")
class AccountRulesTest {

    private fun profile(): Map<*, *> = TestHost.backend().store().user("1001")["profile"] as Map<*, *>

    /** Sets a right of one of the patient's resources in every permission set the server holds. */
    @Suppress("UNCHECKED_CAST")
    private fun grant(resource: String, right: String, level: String) {
        val user = TestHost.backend().store().user("1001")
        val sets = (user["permissions"] as List<Map<String, Any?>>) + listOf(user["dynamicPermissions"] as Map<String, Any?>)
        sets.flatMap { it["roleResources"] as List<MutableMap<String, Any?>> }
            .filter { it["resourceCode"] == resource }.forEach { it[right] = level }
    }

    @Test
    fun `the edit form checks names, phones and a taken email, and shows and edits only what the session's permissions allow`() {
        val main = signIn()
        var a: AppointmentListActivity = main.get()
        drawer(a, PR.id.nav_account)
        tap(a, R.id.edit_button)

        type(a, R.id.given_name_et, "")
        type(a, R.id.phone_number_et, "12")
        type(a, R.id.additional_phone_number_et, "99")
        type(a, R.id.email_et, "clinician@example.org")
        tap(a, R.id.save_btn)
        val shown = texts(a)
        assertTrue(shown.toString(), shown.contains(a.getString(R.string.MyAccount_Details_Edit_GivenNameIsReuiredError)))
        assertEquals(2, shown.count { it == a.getString(R.string.MyAccount_Details_Edit_InvalidPhoneNoFormatError) })

        // The form passes its checks; the server refuses an email another user has.
        type(a, R.id.given_name_et, "Dana")
        type(a, R.id.phone_number_et, "+972 50 123 4567")
        type(a, R.id.additional_phone_number_et, "")
        tap(a, R.id.save_btn)
        waitFor("the taken email's error", { texts(a) + profile() }) { texts(a).contains(a.getString(R.string.MyAccount_Details_Edit_EmailAlreadyUsedError)) }
        assertEquals("dana.levi@example.org", profile()["email"])

        // The next session may read but not change the email, and may not see the phone.
        grant("USER_ACCOUNT_EMAIL", "update", "NONE")
        grant("USER_ACCOUNT_PHONE_NUMBER", "read", "NONE")
        main.pause().stop().destroy()
        a = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()
        drawer(a, PR.id.nav_account)
        waitFor("the account", { texts(a) }) { texts(a).contains("dana.levi@example.org") }
        assertFalse(texts(a).toString(), texts(a).any { it.contains("501234567") })
        tap(a, R.id.edit_button)
        assertFalse(a.findViewById<View>(R.id.email_et).isEnabled)
        assertTrue(a.findViewById<View>(R.id.given_name_et).isEnabled)
        assertEquals(View.GONE, a.findViewById<View>(R.id.phone_number_et).visibility)
    }
}
