/*
 * Entry point of the install-report component, exposing only its ReportInstallManager.
 */
package com.elravia.telemed.components.install_report.di.component

import com.elravia.telemed.components.install_report.presentation.manager.ReportInstallManager

interface ReportInstallComponentApi {

    fun reportInstallManager(): ReportInstallManager
}
