/*
 * Checks the patient's account edit form. It covers the local checks on name and phones, the
 * server's refusal of an email another user holds, and which fields a new activity shows and
 * allows once the permissions are changed. Permissions are changed by editing user 1001's maps in
 * the backend store. The old activity is then destroyed and a new one built after the edit.
 */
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

    /**
     * Read again on each call, so it returns the store's current profile.
     */
    private fun profile(): Map<*, *> = TestHost.backend().store().user("1001")["profile"] as Map<*, *>

    /** Sets a right of one of the patient's resources in every permission set the server holds. */
    @Suppress("UNCHECKED_CAST")
    private fun grant(resource: String, right: String, level: String) {
        val user = TestHost.backend().store().user("1001")
        // dynamicPermissions is a single map, so it is wrapped in a list and joined to the
        // permission list. The matching entries of both are then changed in place, through
        // unchecked casts.
        val sets = (user["permissions"] as List<Map<String, Any?>>) + listOf(user["dynamicPermissions"] as Map<String, Any?>)
        sets.flatMap { it["roleResources"] as List<MutableMap<String, Any?>> }
            .filter { it["resourceCode"] == resource }.forEach { it[right] = level }
    }

    @Test
    fun `the edit form checks names, phones and a taken email, and shows and edits only what the session's permissions allow`() {
        val main = signIn()
        var activity: AppointmentListActivity = main.get()
        drawer(activity, PR.id.nav_account)
        tap(activity, R.id.edit_button)

        // An empty given name and two-digit phones fail the form's checks. The email passes the
        // format check but belongs to another user.
        type(activity, R.id.given_name_et, "")
        type(activity, R.id.phone_number_et, "12")
        type(activity, R.id.additional_phone_number_et, "99")
        type(activity, R.id.email_et, "clinician@example.org")
        tap(activity, R.id.save_btn)
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.MyAccount_Details_Edit_GivenNameIsReuiredError)))
        // Both phone fields show the same error, so it appears twice.
        assertEquals(2, shown.count { it == activity.getString(R.string.MyAccount_Details_Edit_InvalidPhoneNoFormatError) })

        // The form passes its checks; the server refuses an email another user has.
        type(activity, R.id.given_name_et, "Dana")
        type(activity, R.id.phone_number_et, "+972 50 123 4567")
        // The additional phone is cleared, so only the main phone is checked.
        type(activity, R.id.additional_phone_number_et, "")
        tap(activity, R.id.save_btn)
        // On timeout, the message also lists the stored profile.
        waitFor("the taken email's error", { texts(activity) + profile() }) { texts(activity).contains(activity.getString(R.string.MyAccount_Details_Edit_EmailAlreadyUsedError)) }
        // The refused save left the stored email unchanged.
        assertEquals("dana.levi@example.org", profile()["email"])

        // The next session may read but not change the email, and may not see the phone.
        grant("USER_ACCOUNT_EMAIL", "update", "NONE")
        grant("USER_ACCOUNT_PHONE_NUMBER", "read", "NONE")
        // The old activity is ended before a new one is built, so the new activity loads with the
        // changed permissions.
        main.pause().stop().destroy()
        activity = Robolectric.buildActivity(AppointmentListActivity::class.java).setup().get()
        AppStart.settle()
        drawer(activity, PR.id.nav_account)
        waitFor("the account", { texts(activity) }) { texts(activity).contains("dana.levi@example.org") }
        // 501234567 is the digits of the phone saved above, after its country code, so this checks
        // that the phone appears in no form containing them.
        assertFalse(texts(activity).toString(), texts(activity).any { it.contains("501234567") })
        tap(activity, R.id.edit_button)
        assertFalse(activity.findViewById<View>(R.id.email_et).isEnabled)
        assertTrue(activity.findViewById<View>(R.id.given_name_et).isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.phone_number_et).visibility)
    }
}
