/*
 * Opens the create-appointment screen alone and checks that submit stays disabled while the
 * service field is empty or holds text that is not a service's exact name. A tap outside the field
 * clears such text, and discarding through the confirm dialog closes the screen without adding an
 * appointment to the backend.
 */
package com.elravia.telemed.components.appointment_create_patient

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.dialogs.DiscardAppointmentDialog
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CreateAppointmentFormTest {

    @Test
    fun `an empty or unknown service is refused and leaving with changes asks first`() {
        val screen = CreateScreen()
        // Counted before opening, so the final check shows the discard created nothing.
        val before = screen.appointments().size
        screen.open()
        assertFalse("empty field", screen.find<View>(R.id.submit_button).isEnabled)
        screen.type("GENERAL PRACTICE")
        // The list matches regardless of case; the field takes only a service's exact name.
        assertEquals(listOf("General practice"), CreateScreen.rows(screen.find(R.id.services_autocomplete_rv)).map {
            it.findViewById<TextView>(R.id.autocomplete_row_service_title).text.toString()
        })
        assertFalse("not a service's name", screen.find<View>(R.id.submit_button).isEnabled)
        // A tap on the screen's parent layout empties the field, because it holds no exact service
        // name.
        screen.click(R.id.appointment_create_parent)
        assertEquals("", screen.find<EditText>(R.id.services_autocomplete_et).text.toString())

        screen.click(R.id.discard_button)
        // The dialog is found among the activity's fragments, and its discard button is clicked
        // inside the dialog's own view.
        screen.click(R.id.discard_tv, screen.shown<DiscardAppointmentDialog>()!!.requireView())
        assertNull(screen.fragment())
        assertEquals(before, screen.appointments().size)
    }
}
