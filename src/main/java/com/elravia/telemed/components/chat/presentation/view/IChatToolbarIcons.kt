/*
 * Declares two show/hide switches for chat toolbar items: details and group appointment.
 */
package com.elravia.telemed.components.chat.presentation.view

interface IChatToolbarIcons {
    fun setDetailsVisibility(isVisibility: Boolean)
    fun setGroupAppointmentVisibility(isVisibility: Boolean)
}
