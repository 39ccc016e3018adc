/*
 * Two checks over an appointment's conversations, each true if at least one conversation has an
 * initiator type in one set and a status in another. For an empty conversation list, both return
 * false.
 */
package com.elravia.telemed.components.appointment_details.presentation.view.extension

import com.elravia.telemed.components.appointment_details.presentation.model.AppointmentDetailsModel
import com.elravia.telemed.components.appointment_details.presentation.view.AppointmentCallFragment

fun AppointmentCallFragment.hasSuccessfullyDialerConversations(appointmentDetailsModel: AppointmentDetailsModel): Boolean =
    appointmentDetailsModel.conversations
        .any {
            (it.conversationInitiatorType == 0
                    || it.conversationInitiatorType == 2)
                    && listOf(
                5,
                3
            )
                .contains(it.status)
        }

fun AppointmentCallFragment.hasSuccessfullyParticipantConversations(appointmentDetailsModel: AppointmentDetailsModel): Boolean =
    appointmentDetailsModel.conversations
        .any {
            // This check accepts only initiator type 1 and has a wider status set than the dialer
            // check, adding 9 and 2 to 5 and 3.
            it.conversationInitiatorType == 1
                    && listOf(
                5,
                3,
                9,
                2
            )
                .contains(it.status)
        }
