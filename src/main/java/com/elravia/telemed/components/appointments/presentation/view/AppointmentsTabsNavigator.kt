/*
 * Replaces the tab content with either the unenforced appointment list or the enforced appointment
 * screen, each created with a true flag, through BaseNavigator.replaceFragment.
 */
package com.elravia.telemed.components.appointments.presentation.view

import android.content.Context
import com.elravia.telemed.components.appointment_enforced.presentation.view.EnforcedAppointmentFragment
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator

class AppointmentsTabsNavigator(context: Context) : BaseNavigator(context) {
    fun showUnenforced() {
        replaceFragment(AppointmentListFragment.newInstance("UNENFORCED",true))
    }

    fun showEnforced() {
        replaceFragment(EnforcedAppointmentFragment.newInstance(true))
    }
}
