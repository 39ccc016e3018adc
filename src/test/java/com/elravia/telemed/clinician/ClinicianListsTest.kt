/*
 * Walks the clinician's lists from the navigation drawer. The queue list is narrowed by two
 * filters picked in the filter sheet, and the archive is checked to open with its own filters
 * unset. Signing out ends by starting the login activity with the logout action. Filters are
 * applied one at a time through pick(), and each pick waits for its option to be checked before
 * pressing done. The shared state is the activity's fragment manager, which each helper searches
 * again on every call.
 */
package com.elravia.telemed.clinician

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.clinician.ClinicianScreens.all
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.main
import com.elravia.telemed.clinician.ClinicianScreens.row
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.started
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.texts
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListFragment
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFiltersBottomSheetFragment
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The clinician's lists from the drawer: its queue's list with filters, the archive, then the sign-out. */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianListsTest {

    @Test
    fun `the list filtered by service and assignee, the archive with its own filters, and the sign-out`() {
        AppHost.boot()
        val main = main(signIn(launch()))
        val drawer = main.findViewById<NavigationView>(R.id.navigation_view)!!.menu
        waitFor("the list's results") { texts(main).contains("6 results") }

        // The list's filters, each picked in the filters' sheet: the service leaves the General practice
        // appointments, then the assignee the one of them that the clinician provides (5001).
        fun sheet() = all(main.supportFragmentManager).filterIsInstance<AppointmentFiltersBottomSheetFragment>().firstOrNull()?.view
        // Recursive: true if the view is a checked CompoundButton or any descendant is one, since
        // an option row can wrap its button.
        fun checked(view: View?): Boolean = view is CompoundButton && view.isChecked
            || view is ViewGroup && (0 until view.childCount).any { checked(view.getChildAt(it)) }
        fun pick(filter: Int, option: String) {
            tap(main.findViewById(R.id.filters_tv))
            val title = main.getString(filter)
            // Each failed poll scrolls the filter list by 100 px, until the title's row is laid
            // out.
            waitFor(title) { (row(sheet(), title) != null).also { if (!it) sheet()?.findViewById<RecyclerView>(R.id.filters_rv)?.scrollBy(0, 100) } }
            tap(row(sheet(), title)!!)
            waitFor(option) { row(sheet(), option) != null }
            // The option's parent RecyclerView is kept, so later lookups search only that list of
            // options.
            val options = row(sheet(), option)!!.parent as RecyclerView
            tap(row(options, option)!!)
            waitFor("$option checked") { checked(row(options, option)) }
            // Pressing done applies the pick, which the next wait sees in the "Filters (n)" label.
            tap(sheet()!!.findViewById(R.id.done_btn))
        }
        pick(R.string.Appointments_AppointmentsList_Filter_FilterOption_Service_Title, "General practice")
        // The count and the absence of any Dermatology text together show that the service filter
        // narrowed the list.
        waitFor("the service's appointments") { texts(main).containsAll(listOf("Filters (1)", "5 results")) && !texts(main).contains("Dermatology") }
        pick(R.string.Appointments_AppointmentsList_Filter_FilterOption_Assignee_Title,
            main.getString(R.string.Appointments_AppointmentsList_Filter_AssignedToMe_ListOption_Label))
        waitFor("the clinician's appointment") { texts(main).containsAll(listOf("Filters (2)", "1 results")) }

        // The archive: the clinician's closed appointment (5003), its filters unset.
        drawer.performIdentifierAction(R.id.nav_archive, 0)
        // singleOrNull returns null when there are none or several list fragments, so the wait
        // holds until the archive is the only one.
        fun archive() = all(main.supportFragmentManager).filterIsInstance<AppointmentListFragment>().singleOrNull()?.view
        waitFor("the archive's appointment") { row(archive(), "Completed") != null }
        assertEquals("Archive", main.supportActionBar!!.title.toString())
        // itemCount counts every item in the adapter, not only the rows laid out on screen.
        assertEquals(1, archive()!!.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        // The label shows no count, so the archive has not inherited the queue's two filters.
        check(texts(main).contains("Filters")) { texts(main) }

        // Signing out, confirmed, returns to the login screen, which ends the session.
        drawer.performIdentifierAction(R.id.logout, 0)
        // The dialog is found by its "signOut" tag, and null means it has not been added yet.
        fun signOut() = main.supportFragmentManager.findFragmentByTag("signOut") as DialogFragment?
        waitFor("the sign-out dialog") { signOut()?.view != null }
        tap(signOut()!!.requireView().findViewById(R.id.ok_btn))
        val login = started(main)
        // started(main) gives the intent the app launched, and its action must be the login
        // activity's logout action.
        assertEquals(LoginActivity.LOGOUT_ACTION, login.action)
        // The login activity is built with that intent, so its logout handling runs in this test.
        Robolectric.buildActivity(LoginActivity::class.java, login).setup()
        waitFor("the session ended") { !AppComponent.get().sessionManager().isLoggedIn }
    }
}
