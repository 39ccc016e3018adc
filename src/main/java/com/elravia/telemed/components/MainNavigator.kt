/*
 * Navigator for the main screen that turns screen requests into fragment transactions and dialogs,
 * using replaceFragment, addFragment and fragmentManager inherited from BaseNavigator. List
 * screens replace the current fragment, while detail and creation screens are added with
 * horizontal animation. Dialogs are shown either on the navigator's own fragment manager or on one
 * supplied by the caller.
 */
package com.elravia.telemed.components

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.elravia.telemed.components.appointment_close.presentation.view.CancelUnavailableDialog
import com.elravia.telemed.components.appointment_close.presentation.view.CloseUnavailableDialog
import com.elravia.telemed.components.appointment_create_patient.presentation.view.AppointmentCreateFragment
import com.elravia.telemed.components.appointment_details.presentation.view.ParentAppointmentDetailsFragment
import com.elravia.telemed.components.appointment_queues.presentation.view.AppointmentsHostFragment
import com.elravia.telemed.components.appointments.presentation.view.AppointmentListFragment
import com.elravia.telemed.components.service_settings.presentation.view.ServiceSettingsDialogFragment
import com.elravia.telemed.components.utils.setAppointmentDetailsArchiveCache
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator.AnimationMode

class MainNavigator(context: Context) : BaseNavigator(context) {

    fun showAppointmentTabs() {
        replaceFragment(AppointmentsHostFragment())
    }

    fun showAppointmentList(isSwipeable: Boolean) {
        // The "UNENFORCED" key here and "ARCHIVE" below choose which list the same fragment class
        // shows.
        replaceFragment(AppointmentListFragment.newInstance("UNENFORCED", isSwipeable))
    }

    fun showArchiveAppointmentList(isSwipeable: Boolean) {
       replaceFragment(AppointmentListFragment.newInstance("ARCHIVE", isSwipeable))
    }

    fun showParentDetailsFragment(
        appointmentId: String,
        serviceId: Int,
        isArchive: Boolean
    ) {
        // The archive flag is stored before the fragment is built, and its negation is passed as
        // both trailing arguments to newInstance.
        setAppointmentDetailsArchiveCache(isArchive)
        addFragment(ParentAppointmentDetailsFragment.newInstance(appointmentId, serviceId, !isArchive, !isArchive), AnimationMode.HORIZONTAL)
    }

    fun showCreateAppointmentFragment() {
        addFragment(AppointmentCreateFragment.newInstance(), AnimationMode.HORIZONTAL)
    }

    fun showServiceSettings() {
        val existingSettingsDialog =
            fragmentManager.findFragmentByTag(ServiceSettingsDialogFragment.TAG)
        // Showing the dialog only when no fragment with this tag exists keeps repeated calls from
        // stacking a second settings dialog.
        if (existingSettingsDialog == null) {
            ServiceSettingsDialogFragment.newInstance()
                .show(fragmentManager, ServiceSettingsDialogFragment.TAG)
        }
    }

    /**
     * Uses the caller's fragment manager and does not look for an existing instance, so each call
     * shows a new dialog.
     */
    fun showCancelUnavailableDialog(fragmentManager : FragmentManager) {
        val dialog = CancelUnavailableDialog()
        dialog.show(fragmentManager, "cancel_unavailable_dialog_tag")
    }

    fun showCloseUnavailableDialog(reason:  Int, fragmentManager: FragmentManager) {
        val dialog = CloseUnavailableDialog(reason)
        dialog.show(fragmentManager, "close_unavailable_dialog_tag")
    }
}
