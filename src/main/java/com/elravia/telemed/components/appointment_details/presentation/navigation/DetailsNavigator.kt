/*
 * Opens the appointment-detail screens through BaseNavigator's fragment helpers and inspects the
 * current fragment stack. The assignee and subject screens are added on top of what is shown. The
 * call screen replaces the current fragment and is pushed to the back stack, so callFragmentExists
 * can later find it by class name.
 */
package com.elravia.telemed.components.appointment_details.presentation.navigation

import android.content.Context
import com.elravia.telemed.components.appointment_details.domain.model.AppointmentDetailsItemType
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentCallFragment
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentDetailSubjectsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentEditAssigneeFragment
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentTabsFragment
import com.elravia.telemed.components.appointment_details.presentation.view.groups.GroupNavigationBottomSheetFragment
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator

class DetailsNavigator(context: Context) : BaseNavigator(context) {

    fun showAppointmentEditAssigneeFragment() {
        addFragment(AppointmentEditAssigneeFragment.newInstance(), 0)
    }

    fun showAppointmentDetailSubjectsFragment(type: AppointmentDetailsItemType, entityId: String) {
        addFragment(AppointmentDetailSubjectsFragment.newInstance(type, entityId), 0)
    }

    fun showAppointmentCallFragment() {
        replaceFragment(fragment = AppointmentCallFragment.newInstance(), addToBackStack = true)
    }

    fun callFragmentExists(): Boolean {
        // The lookup key is the call fragment's fully qualified class name, so a match depends on
        // the fragment being stored under that name.
        return getFragmentByName(AppointmentCallFragment::class.java.name) != null
    }

    fun isFirstNavigationLevel(): Boolean {
        // When there is no top fragment, the result is false.
        val currentFragment = getTopFragment() ?: return false
        // Only these three screens count as the first level. Any other top fragment, such as the
        // subject or assignee screens, gives false.
        return currentFragment is AppointmentTabsFragment
                || currentFragment is AppointmentCallFragment
                || currentFragment is GroupNavigationBottomSheetFragment
    }
}
