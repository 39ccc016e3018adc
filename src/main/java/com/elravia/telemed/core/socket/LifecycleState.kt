/*
 * Two-value enum, STARTED and STOPPED, carrying no further data.
 */
package com.elravia.telemed.core.socket

enum class LifecycleState {
    STARTED,
    STOPPED
}
