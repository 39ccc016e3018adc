/*
 * Result of a Play Services check: success, or the status with resolvability.
 */
package com.elravia.telemed.core

sealed class PlayServicesCheckResult {
    data class Error(val checkResult: Int, val resolvable: Boolean): PlayServicesCheckResult()
    object Success : PlayServicesCheckResult()
}
