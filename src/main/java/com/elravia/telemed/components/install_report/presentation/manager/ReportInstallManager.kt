/*
 * Reads a user id from a dynamic link and, when one is present, reports the installation through
 * ReportInstallUseCase, logging the outcome instead of throwing.
 */
package com.elravia.telemed.components.install_report.presentation.manager

import android.net.Uri
import com.elravia.telemed.components.install_report.domain.interactor.ReportInstallUseCase
import com.elravia.telemed.core.utils.FemiLogger
import org.apache.log4j.Logger

class ReportInstallManager(private val reportInstallUseCase: ReportInstallUseCase) {


    // Reports the installation only when the dynamic link carries a user id
    suspend fun reportAppInstallation(dynamicLink: Uri?) {
        // A null link gives null here, and so does a link that lacks the userId parameter.
        val userId = dynamicLink?.getQueryParameter(USER_ID_PARAM)
        if (userId.isNullOrEmpty()) {
            return
        }

        // Failures from the use case are logged, not rethrown.
        runCatching {
            reportInstallUseCase(ReportInstallUseCase.Params(userId))
        }.onSuccess {
            LOG.debug("App installation reported")
        }.onFailure { throwable ->
            LOG.error(throwable.message)
        }
    }


    companion object {

        const val USER_ID_PARAM = "userId"

        private val LOG: Logger = FemiLogger.getLogger(ReportInstallManager::class.java)
    }

}
