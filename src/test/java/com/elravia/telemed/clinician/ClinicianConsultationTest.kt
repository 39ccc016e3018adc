/*
 * Shared helpers and one test for the details of appointment 5002 opened from its Dermatology
 * card. details() seeds the store, builds the main activity through Robolectric and keeps its
 * controller in mainController. tab() then opens the tabs fragment over the details and selects a
 * bottom-navigation item, so it needs details() to have run first. The test lowers the
 * organization's summary limit in the store, types into the summary and prescription tabs, and
 * switches to the details tab so each entry is saved. It then reads the store to see what the
 * server kept.
 */
package com.elravia.telemed.clinician

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.elravia.telemed.clinician.ClinicianScreens.launch
import com.elravia.telemed.clinician.ClinicianScreens.serviceCard
import com.elravia.telemed.clinician.ClinicianScreens.signIn
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.clinician.ConsultationScreens.appointment
import com.elravia.telemed.clinician.ConsultationScreens.details
import com.elravia.telemed.clinician.ConsultationScreens.store
import com.elravia.telemed.clinician.ConsultationScreens.summaries
import com.elravia.telemed.clinician.ConsultationScreens.tab
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentTabsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.SummaryOldFragment
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.old.PrescriptionsOldFragment
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import com.elravia.telemed.testing.host.TestHost
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The clinician's details of the list's Dermatology card (5002), its tabs and its call. */
object ConsultationScreens {

    /**
     * This is a getter, so each use asks TestHost.backend() again rather than keeping a store from
     * before AppHost.boot().
     */
    val store get() = TestHost.backend().store()
    /**
     * Assigned only by details(). Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainController: ActivityController<ClinicianMainActivity>
    /**
     * The appointment is looked up anew on each call, so callers see its current fields.
     */
    fun appointment() = store.find("appointments", "appointmentId", "5002")

    /** Signs in and opens 5002's details from its card; ongoing after an ended call (7102), its summary and prescriptions can be written. */
    fun details(endedCall: Boolean = true, seed: () -> Unit = {}): ClinicianMainActivity {
        AppHost.boot()
        // seed runs after boot and before sign-in, so whatever it changes in the store is already
        // there when the app first loads its data.
        seed()
        if (endedCall) {
            // Copies the first conversation of 5008 into a new LinkedHashMap, so changing the id
            // below leaves 5008's own call untouched. If 5008 has no conversations, the cast or
            // index fails.
            val call = LinkedHashMap(store.find("appointments", "appointmentId", "5008")["conversations"].let { (it as List<*>)[0] as Map<String, Any?> })
            call["conversationId"] = 7102
            appointment()["conversations"] = mutableListOf<Any?>(call)
            appointment()["status"] = "ONGOING"
        }
        // setup() takes the activity through create, start and resume with the intent that signIn
        // returns, and the controller is kept for later lifecycle use.
        mainController = Robolectric.buildActivity(ClinicianMainActivity::class.java, signIn(launch())).setup()
        val main = mainController.get()
        tap(serviceCard(main, "Dermatology"))
        // The video button inside the parent fragment's view marks the details as loaded.
        waitFor("the details") { parent(main)?.view?.findViewById<View>(R.id.start_consultation_btn_video) != null }
        return main
    }

    /**
     * Returns null until a ParentAppointmentDetailsFragment sits directly in the activity's
     * fragment manager.
     */
    fun parent(main: ClinicianMainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<ParentAppointmentDetailsFragment>().firstOrNull()

    /**
     * The tabs live in the parent's child fragment manager, and the !! throws if no details are
     * open.
     */
    fun tabs(main: ClinicianMainActivity) =
        parent(main)!!.childFragmentManager.fragments.filterIsInstance<AppointmentTabsFragment>().firstOrNull()

    /** Opens the tabs over the details and selects a tab; the fragment it shows. */
    inline fun <reified T : Fragment> tab(main: ClinicianMainActivity, id: Int): T {
        // The toggle is tapped only when no tabs fragment exists, so tabs that are already open
        // are left as they are.
        if (tabs(main) == null) tap(parent(main)!!.requireView().findViewById(R.id.toggle_btn))
        waitFor("the tabs with their menu") { tabs(main)?.view?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.menu?.findItem(id)?.isVisible == true }
        // Setting selectedItemId switches the screen, just as a tap on the item would.
        tabs(main)!!.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        var shown: T? = null
        // With reified T, the `as? T` check is real at run time. The loop keeps waiting until the
        // container holds a T whose view is created.
        waitFor("the tab's screen") { shown = (tabs(main)!!.childFragmentManager.findFragmentById(R.id.container) as? T)?.takeIf { it.view != null }; shown != null }
        return shown!!
    }

    /**
     * Gives the descriptions in the store's order. The casts throw if "summaries" is missing or is
     * not a list of maps.
     */
    fun summaries() = (appointment()["summaries"] as List<*>).map { (it as Map<*, *>)["description"] }
}

/** The summary and the prescriptions of 5002, typed in their tabs. */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianConsultationTest {

    @Test
    fun `the summary and a prescription typed are saved on leaving their tabs, the summary cut at the server's length and refused over it`() {
        // The organization's config is changed in place before details(), so the app loads a
        // maximum summary length of 20.
        val config = store.organization(300)["config"] as MutableMap<String, Any?>
        (config["appointmentConfig"] as MutableMap<String, Any?>)["maxSummaryLength"] = 20
        val main = details()
        val summary = tab<SummaryOldFragment>(main, R.id.action_summary)
        val field = summary.requireView().findViewById<EditText>(R.id.summary_te)
        // Non-empty input filters show that the length limit has been applied. Text typed before
        // that would not be cut.
        waitFor("the summary open for writing") { field.isEnabled && field.filters.isNotEmpty() }

        field.setText("Mild eczema, cream twice a day")
        // The 30-character text is cut after its 20th character, which ends on the "t" of "twice".
        assertEquals("Mild eczema, cream t", field.text.toString())
        // Leaving the summary tab triggers the save that the next wait looks for on the server.
        tab<AppointmentDetailsFragment>(main, R.id.action_details)
        waitFor("the summary on the server") { summaries() == listOf("Mild eczema, cream t") }

        // The server's limit lowered while the clinician writes: the longer text is refused and the saved one stays.
        val again = tab<SummaryOldFragment>(main, R.id.action_summary).requireView().findViewById<EditText>(R.id.summary_te)
        waitFor("the saved summary") { again.text.toString() == "Mild eczema, cream t" }
        (config["appointmentConfig"] as MutableMap<String, Any?>)["maxSummaryLength"] = 10
        again.setText("Eczema, cream")
        tab<AppointmentDetailsFragment>(main, R.id.action_details)

        // The lowered limit still applies, and the final assert shows the refused text did not
        // replace the saved summary.
        val prescriptions = tab<PrescriptionsOldFragment>(main, R.id.action_prescriptions)
        // The form opens on one blank prescription, to be filled before another is added.
        waitFor("the blank prescription") {
            prescriptions.requireView().findViewById<View>(R.id.bottom_panel).isShown && prescriptions.requireView().findViewById<EditText>(R.id.dose_et) != null
        }
        // The add button stays disabled while the only prescription is blank.
        check(!prescriptions.requireView().findViewById<View>(R.id.add_prescription).isEnabled)
        prescriptions.requireView().findViewById<EditText>(R.id.dose_et).setText("2 pills")
        // Switching tabs saves the prescription, just as it saved the summary.
        tab<AppointmentDetailsFragment>(main, R.id.action_details)
        waitFor("the prescription on the server") {
            (appointment()["prescriptions"] as List<*>).any { (it as Map<*, *>)["dose"] == "2 pills" }
        }
        // The refused summary left the saved one as it was.
        assertEquals(listOf("Mild eczema, cream t"), summaries())
    }
}
