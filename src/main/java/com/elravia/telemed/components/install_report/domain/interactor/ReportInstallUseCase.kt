/*
 * Sends an installation report through the repository on the default dispatcher that is handed to
 * CoroutineUseCase, taking only a user id and returning nothing.
 */
package com.elravia.telemed.components.install_report.domain.interactor

import com.elravia.telemed.components.install_report.domain.repository.IReportInstallRepository
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.CoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import javax.inject.Inject

class ReportInstallUseCase @Inject constructor(
        @Repository private val reportInstallRepository: IReportInstallRepository,
        dispatchersProvider: DispatchersProvider) :
        CoroutineUseCase<ReportInstallUseCase.Params, Unit>(dispatchersProvider.default) {


    override suspend fun execute(params: Params) {
        reportInstallRepository.reportAppInstallation(params.userId)
    }


    /**
     * ReportInstallManager builds this only with a non-empty user id.
     */
    data class Params(val userId: String)

}
