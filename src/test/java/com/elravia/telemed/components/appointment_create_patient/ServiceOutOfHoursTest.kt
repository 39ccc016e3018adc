/*
 * Checks that submitting the create form for a service whose hours leave out today adds no
 * appointment and opens the out-of-hours dialog instead. The dialog should show the service's
 * hours for the other days of the week. The test also checks that the dialog closes on its button
 * and on a recreation of the screen, while the form stays.
 */
package com.elravia.telemed.components.appointment_create_patient

import android.widget.TextView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.appointment_create_patient.presentation.view.dialog.ServiceOutOfHoursDialog
import com.elravia.telemed.start.AppStart
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

@RunWith(AppTestRunner::class)
class ServiceOutOfHoursTest {

    @Test
    fun `a service out of its hours shows its hours of the week and creates nothing`() {
        val screen = CreateScreen()
        // Today's day name is taken out of CreateScreen.DAYS, so the service has hours on every
        // listed day except today and a submit made now falls outside them.
        val today = LocalDate.now().dayOfWeek.name
        screen.hours(CreateScreen.DAYS - today, "08:00", "20:00")
        // The count before the submit is the baseline: an out-of-hours submit must leave it
        // unchanged.
        val before = screen.appointments().size
        screen.open().pickService("prac")
        screen.click(R.id.submit_button)

        assertEquals(before, screen.appointments().size)
        val dialog = screen.shown<ServiceOutOfHoursDialog>()!!.requireView()
        assertEquals("General practice is available at these hours:",
            dialog.findViewById<TextView>(R.id.ooh_dialog_text).text.toString())
        // Each row of the dialog's list becomes its texts in order, and the last text of a row is
        // the hours checked next.
        val days = CreateScreen.rows(dialog.findViewById(R.id.ooh_dialog_rv)).map { AppStart.texts(it, ArrayList()) }
        // Six rows, one for each day the hours were set on, since today was left out.
        assertEquals(6, days.size)
        assertEquals(List(6) { "08:00 - 20:00" }, days.map { it.last() })
        // The dialog's own view is passed so the button is looked up inside the dialog.
        screen.click(R.id.ooh_dialog_btn, dialog)
        assertNull(screen.shown<ServiceOutOfHoursDialog>())

        // Shown again and recreated with the screen (a rotation), it has lost its listener and
        // closes; the form stays.
        screen.click(R.id.submit_button)
        assertNotNull(screen.shown<ServiceOutOfHoursDialog>())
        screen.recreate()
        assertNull(screen.shown<ServiceOutOfHoursDialog>())
    }
}
