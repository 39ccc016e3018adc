/*
 * Install-report store contract; the remote and local stores each implement part and throw on the
 * rest.
 */
package com.elravia.telemed.components.install_report.data.source

interface IReportInstallDataStore {

    suspend fun reportAppInstallation(userId: String)

    suspend fun getUserIdForReport(): String?

    suspend fun saveUserIdForReport(userId: String)

    suspend fun isReported(): Boolean

    suspend fun setInstallationReported()
}
