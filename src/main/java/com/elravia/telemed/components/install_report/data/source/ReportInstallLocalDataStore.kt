/*
 * Keeps the install-report state in SharedPreferences, namely the user id to report and a done
 * flag, both written synchronously with commit.
 */
package com.elravia.telemed.components.install_report.data.source

import android.content.SharedPreferences
import javax.inject.Inject

class ReportInstallLocalDataStore @Inject constructor(private val sharedPreferences: SharedPreferences) : IReportInstallDataStore {

    /**
     * Reporting is remote-only, so this throws IllegalStateException.
     */
    override suspend fun reportAppInstallation(userId: String) = error("Not supported operation")
    /**
     * A missing id comes back as an empty string, never null, despite the nullable interface type.
     */
    override suspend fun getUserIdForReport() = sharedPreferences.getString(REPORTING_USER_ID, null) ?: ""
    override suspend fun saveUserIdForReport(userId: String) {
        // Empty ids are skipped, so a stored id is never overwritten with an empty one.
        if (userId.isNotEmpty()) {
            sharedPreferences.edit().putString(REPORTING_USER_ID, userId).commit()
        }
    }

    override suspend fun isReported(): Boolean = sharedPreferences.getBoolean(INSTALL_REPORT_DONE, false)
    override suspend fun setInstallationReported() {
        sharedPreferences.edit().putBoolean(INSTALL_REPORT_DONE, true).commit()
    }

    companion object {

        private const val INSTALL_REPORT_DONE = "INSTALL_REPORT_DONE"
        private const val REPORTING_USER_ID = "REPORTING_USER_ID"
    }
}
