package com.elravia.telemed.components.appointment_details.presentation.view.extension

import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsConversationModel
import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel

/**
 * Property forms of getLastConversation() and getPendingConversation() for AppointmentCallFragment.
 * They live in their own file: in the same file their getters would clash with those functions.
 */
val AppointmentDetailsModel.lastConversation: AppointmentDetailsConversationModel?
    get() = getLastConversation()

val AppointmentDetailsModel.pendingConversation: AppointmentDetailsConversationModel?
    get() = getPendingConversation()
