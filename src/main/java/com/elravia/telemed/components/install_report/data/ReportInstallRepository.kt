/*
 * Reports an app installation to the remote store at most once. It first saves the given user id
 * locally. It then sends the stored id only if no report has been recorded and the id is not
 * empty. Finally it records that the report was made.
 */
package com.elravia.telemed.components.install_report.data

import com.elravia.telemed.components.install_report.data.source.ReportInstallDataStoreFactory
import com.elravia.telemed.components.install_report.domain.repository.IReportInstallRepository

import javax.inject.Inject

class ReportInstallRepository @Inject constructor(private val dataStoreFactory: ReportInstallDataStoreFactory) :
    IReportInstallRepository {

    override suspend fun reportAppInstallation(userId: String) {
        // Saving before the check means a later call can still report if this one returns early.
        dataStoreFactory.localDataStore().saveUserIdForReport(userId)

        val isReported = dataStoreFactory.localDataStore().isReported()
        val userIdToReport = dataStoreFactory.localDataStore().getUserIdForReport()

        // For example, a second call after a successful report returns here, because isReported is
        // true.
        if (isReported || userIdToReport.isNullOrEmpty()) return

        dataStoreFactory.remoteDataStore().reportAppInstallation(userIdToReport)
        // This line runs only if the remote call returns without throwing. If the remote call
        // throws, the flag stays unset and the next call tries again.
        dataStoreFactory.localDataStore().setInstallationReported()
    }
}
