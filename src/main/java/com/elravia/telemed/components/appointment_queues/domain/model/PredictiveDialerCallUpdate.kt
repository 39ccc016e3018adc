/*
 * Two-state signal, START or STOP, for predictive dialer calls.
 */
package com.elravia.telemed.components.appointment_queues.domain.model

enum class PredictiveDialerCallUpdate {
    START,
    STOP;
}
