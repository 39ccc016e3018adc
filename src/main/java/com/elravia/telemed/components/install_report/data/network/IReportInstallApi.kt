/*
 * Declares the suspending network call that reports an app installation for a user.
 */
package com.elravia.telemed.components.install_report.data.network

interface IReportInstallApi {

    suspend fun reportAppInstallation(userId: String)
}
