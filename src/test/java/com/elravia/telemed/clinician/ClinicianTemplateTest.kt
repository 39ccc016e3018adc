/*
 * Opens an appointment whose service config snapshot names a summary template and a prescription
 * template. It fills the summary's first section and one prescription, then checks that each
 * reaches the backend store. Switching to the details tab is what makes each screen send what was
 * typed, after a wait long enough for the field's debounce.
 */
package com.elravia.telemed.clinician

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.elravia.telemed.clinician.ClinicianScreens.tap
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.clinician.ConsultationScreens.appointment
import com.elravia.telemed.clinician.ConsultationScreens.details
import com.elravia.telemed.clinician.ConsultationScreens.tab
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.prescriptions.PrescriptionsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.summary.SummaryFragment
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The newer summary and prescriptions screens, chosen by the service's template. */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianTemplateTest {

    @Test
    fun `a dermatology template opens the newer summary screen, whose rash field typed is saved on leaving it, and the newer prescriptions screen`() {
        // The lambda sets the snapshot on the seeded appointment before its details are opened.
        val main = details {
            appointment()["serviceConfigSnapshot"] = mutableMapOf<String, Any?>("summaryTemplate" to "CLALIT_DERMATOLOGY", "prescriptionTemplate" to "CLALIT_PRESCRIPTION")
        }
        val summary = tab<SummaryFragment>(main, R.id.action_summary).requireView()
        fun views(v: View, id: Int): List<View> = (if (v.id == id) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())
        // Its sections (rash, anamnesis, diagnostics); the first opened shows its fields.
        waitFor("the template's sections") { views(summary, R.id.header_ll).size == 3 }
        // Tapping only when no description field is laid out leaves an already open first section
        // as it is.
        if (views(summary, R.id.description_input_et).isEmpty()) tap(views(summary, R.id.header_ll)[0])
        // Focusable fields are the sign that the section's inputs are ready to take text.
        waitFor("the rash's fields") { views(summary, R.id.description_input_et).firstOrNull()?.isFocusable == true }
        (views(summary, R.id.description_input_et)[0] as EditText).setText("Left forearm")
        // The field reports its text after a 400 ms debounce.
        val typed = System.nanoTime()
        // This waits about 2 s of wall time. Each waitFor round idles the looper 100 ms and sleeps
        // 20 ms, so roughly 16 rounds move the looper clock about 1.6 s, well past the 400 ms
        // debounce.
        waitFor("the typing's report") { System.nanoTime() - typed > 2_000_000_000L }
        tab<AppointmentDetailsFragment>(main, R.id.action_details)
        // toString finds the text anywhere inside the stored summaries, whatever their structure.
        waitFor("the summary on the server") { appointment()["summaries"].toString().contains("Left forearm") }

        // The newer prescriptions screen: a prescription typed goes to the server through CreatePrescriptionWorker.
        val prescriptions = tab<PrescriptionsFragment>(main, R.id.action_prescriptions).requireView()
        waitFor("the blank prescription") { views(prescriptions, R.id.dose_input_et).firstOrNull()?.isFocusable == true }
        (views(prescriptions, R.id.drug_input_et)[0] as EditText).setText("Hydrocortisone")
        (views(prescriptions, R.id.dose_input_et)[0] as EditText).setText("Twice a day")
        val entered = System.nanoTime()
        waitFor("the typing's report") { System.nanoTime() - entered > 2_000_000_000L }
        tab<AppointmentDetailsFragment>(main, R.id.action_details)
        // Each stored prescription is a map, and only its dose is compared.
        waitFor("the prescription on the server") {
            (appointment()["prescriptions"] as List<*>).any { (it as Map<*, *>)["dose"] == "Twice a day" }
        }
    }
}
