/*
 * Opens each filter-editing screen of the appointment filters flow. It builds the matching
 * fragment through its newInstance factory with the caller's list type, then hands it, with an
 * optional animation mode, to the inherited addFragment. The list type passes through unchanged
 * into every fragment, so the filter list screen and each single-filter screen work on the same
 * list type. Every method has the same shape, and the class keeps no state of its own beyond what
 * BaseNavigator holds.
 */
package com.elravia.telemed.components.filters.presentation.navigator

import android.content.Context
import androidx.fragment.app.Fragment
import com.elravia.telemed.components.filters.presentation.view.filter_list.AppointmentFilterListFragment
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentScheduleFilterFragment
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentSortingFragment
import com.elravia.telemed.components.filters.presentation.view.filters.AppointmentStateFilterFragment
import com.elravia.telemed.components.filters.presentation.view.filters.AssigneeFragment
import com.elravia.telemed.components.filters.presentation.view.filters.CloseReasonFilterFragment
import com.elravia.telemed.components.filters.presentation.view.filters.ConversationStatusFilterFragment
import com.elravia.telemed.components.filters.presentation.view.filters.FilterDatesFragment
import com.elravia.telemed.components.filters.presentation.view.filters.GroupAppointmentFilterFragment
import com.elravia.telemed.components.filters.presentation.view.filters.ServiceFilterFragment
import com.elravia.telemed.core.base.presentation.navigation.BaseNavigator
import javax.inject.Inject

/**
 * Built by injection with a Context that goes straight to BaseNavigator; the class itself declares
 * no fields.
 */
class AppointmentFiltersNavigator @Inject constructor(context: Context) :
    BaseNavigator(context) {

    /**
     * Shows the list of all filters. animationMode comes first and has a default, so a caller that
     * leaves it out must name the other argument, as in showAppointmentFilterListFragment(listType
     * = type). A null animationMode is handed to addFragment as is.
     */
    fun showAppointmentFilterListFragment(animationMode: Int? = null, listType:String) {

        addFragment(
            AppointmentFilterListFragment.newInstance(listType) as Fragment,
            animationMode
        )
    }

    /**
     * Opens AppointmentSortingFragment for the sort row.
     */
    fun showSortingFilerFragment(animationMode: Int? = null, listType:String) {
        addFragment(
            AppointmentSortingFragment.newInstance(listType) as Fragment,
            animationMode
        )
    }

    fun showAppointmentStateFilterFragment(animationMode: Int? = null, listType:String) {
        addFragment(
            AppointmentStateFilterFragment.newInstance(listType) as Fragment,
            animationMode
        )
    }

    fun showAppointmentCloseReasonFilterFragment(animationMode: Int? = null, listType:String) {
        addFragment(
            CloseReasonFilterFragment.newInstance(listType) as Fragment,
            animationMode
        )
    }

    /**
     * Opens ConversationStatusFilterFragment for the last-conversation-status filter.
     */
    fun showLastConversationStatusFilterFragment(animationMode: Int? = null, listType:String) {
        addFragment(
            ConversationStatusFilterFragment.newInstance(listType) as Fragment,
            animationMode
        )
    }

    fun showDatesFilterFragment(animationMode: Int? = null, listType:String) {
        addFragment(
            FilterDatesFragment.newInstance(listType) as Fragment,
            animationMode
        )
    }

    fun showServiceFilterFragment(animationMode: Int? = null, listType:String) {
        addFragment(
            ServiceFilterFragment.newInstance(listType) as Fragment,
            animationMode
        )
    }

    fun showScheduleFilterFragment(animationMode: Int? = null, listType:String) {
        addFragment(
            AppointmentScheduleFilterFragment.newInstance(listType) as Fragment,
            animationMode
        )
    }

    /**
     * Opens AssigneeFragment, the screen for the assignee filter.
     */
    fun showAssignmentScopeFilterFragment(animationMode: Int? = null, listType:String) {
        addFragment(
            AssigneeFragment.newInstance(listType) as Fragment,
            animationMode
        )
    }

    fun showGroupAppointmentFilterFragment(animationMode: Int? = null, listType:String) {
        addFragment(
            GroupAppointmentFilterFragment.newInstance(listType) as Fragment,
            animationMode
        )
    }
}
