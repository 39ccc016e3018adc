/*
 * Forwards the install report to the network API and holds no state; every storage operation
 * throws IllegalStateException through error.
 */
package com.elravia.telemed.components.install_report.data.source

import com.elravia.telemed.components.install_report.data.network.IReportInstallApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api
import javax.inject.Inject

class ReportInstallRemoteDataStore @Inject constructor(@Api private val api: IReportInstallApi) : IReportInstallDataStore {

    /**
     * Failures from the API, including an unconfirmed mutation, propagate to the caller unchanged.
     */
    override suspend fun reportAppInstallation(userId: String) = api.reportAppInstallation(userId)
    override suspend fun getUserIdForReport(): String? = error("Not supported operation")
    override suspend fun saveUserIdForReport(userId: String) = error("Not supported operation")
    override suspend fun isReported(): Boolean = error("Not supported operation")
    override suspend fun setInstallationReported() = error("Not supported operation")
}
