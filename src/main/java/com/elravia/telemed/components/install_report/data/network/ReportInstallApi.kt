/*
 * Sends the installation-report mutation through a network-aware coroutine runner and throws
 * unless the response carries an explicit true success flag.
 */
package com.elravia.telemed.components.install_report.data.network

import com.elravia.telemed.apollo.ReportAppInstallationMutation
import com.elravia.telemed.core.network.ICoroutineApolloOperationRunner
import com.elravia.telemed.core.network.NetworkAwareCoroutineOperationRunner
import javax.inject.Inject

class ReportInstallApi @Inject constructor(@NetworkAwareCoroutineOperationRunner private val operationRunner: ICoroutineApolloOperationRunner) : IReportInstallApi {

    override suspend fun reportAppInstallation(userId: String) {
        // A null payload, a null success flag and a false flag all reach the throw, so the call
        // returns normally only on confirmed success.
        ReportAppInstallationMutation(userId)
                .let { operationRunner.runMutation(it) }
                .reportAppInstallation()
                ?.success()
                ?.takeIf { it }
                ?: throw Exception("Failed to report app installation")
    }
}
