/*
 * Declares the suspend contract for reporting an app installation for one user id.
 */
package com.elravia.telemed.components.install_report.domain.repository

interface IReportInstallRepository {

    suspend fun reportAppInstallation(userId: String)
}
