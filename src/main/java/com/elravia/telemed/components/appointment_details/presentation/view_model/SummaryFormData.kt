/*
 * Mutable holder for the summary and referral text being edited.
 */
package com.elravia.telemed.components.appointment_details.presentation.view_model

data class SummaryFormData(
    var summary: String? = null,
    var referral: String? = null
)
