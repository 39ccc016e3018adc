/*
 * Builds an ExtendedSessionInfo from three sources: session info fetched through the login
 * repository, the organization id and settings held by the JWT session manager, and optionally the
 * nearest appointment id. The second repository call happens only for patients whose organization
 * enables the redirect, so every other user costs a single repository call.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.domain.model.ExtendedSessionInfo
import com.elravia.telemed.components.login.domain.repository.ILoginRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.UserType
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.NoParamsCoroutineUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

import java.util.Optional

import javax.inject.Inject

class GetUserSessionUseCase @Inject constructor(
        @Repository private val loginRepository: ILoginRepository,
        private val sessionManager: IJwtSessionManager,
        dispatchersProvider: DispatchersProvider
) : NoParamsCoroutineUseCase<ExtendedSessionInfo>(dispatchersProvider.default) {

    override suspend fun execute(): ExtendedSessionInfo {
        val sessionInfo = loginRepository.getSessionInfo()
        val organizationId = sessionManager.organizationId
        val orgSettings = sessionManager.organizationSettings

        // The nearest appointment is only looked up for user type 0 when the organization enables the redirect
        val nearestAppointmentId = if (sessionManager.userType == UserType.PATIENT && orgSettings.redirectPatientToNearestAppointment) {
            loginRepository.getNearestAppointmentId()
        } else {
            // For any other user type, or for a patient whose organization turns the redirect off,
            // the result carries an empty Optional rather than null.
            Optional.empty()
        }
        return ExtendedSessionInfo(organizationId, sessionInfo, nearestAppointmentId)
    }

}
