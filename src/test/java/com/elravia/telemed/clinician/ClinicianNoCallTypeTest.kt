/*
 * Opens the details of an appointment whose allowed conversation types are emptied in the seed
 * before it loads, then checks that neither start-call button is shown on its call panel.
 */
package com.elravia.telemed.clinician

import android.view.View
import android.widget.TextView
import com.elravia.telemed.clinician.ClinicianScreens.waitFor
import com.elravia.telemed.clinician.ConsultationScreens.appointment
import com.elravia.telemed.clinician.ConsultationScreens.details
import com.elravia.telemed.clinician.ConsultationScreens.parent
import com.elravia.telemed.components.R
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The call panel of an appointment that allows no conversation type. */
@RunWith(AppTestRunner::class)
@Config(application = ClinicianApplication::class)
class ClinicianNoCallTypeTest {

    @Test
    fun `an appointment allowing no conversation type opens its details without the start-call buttons`() {
        // 5002, scheduled for tomorrow and without calls, allows no conversation type.
        val main = details(endedCall = false) { appointment()["allowedConversationTypes"] = mutableListOf<Any?>() }
        val panel = parent(main)!!.requireView()
        // Waiting for the status label's text ensures the panel has bound the appointment, so the
        // hidden buttons below are checked after binding, not before it.
        waitFor("the appointment's time on the call panel") { panel.findViewById<TextView>(R.id.status_label_tv).text.isNotEmpty() }
        // isShown is false when the view or any ancestor is not visible, or when the view is not
        // attached to a window.
        assertFalse(panel.findViewById<View>(R.id.start_consultation_btn_video).isShown)
        assertFalse(panel.findViewById<View>(R.id.start_consultation_btn_phone).isShown)
    }
}
