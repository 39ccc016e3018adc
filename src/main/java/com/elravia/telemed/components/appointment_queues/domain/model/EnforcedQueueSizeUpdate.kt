/*
 * Immutable value grouping enforced queue counts with a predictive dialer start or stop signal.
 */
package com.elravia.telemed.components.appointment_queues.domain.model

data class EnforcedQueueSizeUpdate(
    val total: Int,
    val ongoing: Int,
    val fetchQueueSize: Int,
    val predictiveDialerCallUpdate: PredictiveDialerCallUpdate,
)
