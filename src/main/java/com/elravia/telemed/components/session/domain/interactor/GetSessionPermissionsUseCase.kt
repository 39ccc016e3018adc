/*
 * Reads the locally stored permissions and returns the role resources for the organization the
 * session manager currently reports. An empty list comes back when nothing matches, so this use
 * case depends on permissions having been downloaded and saved first.
 */
package com.elravia.telemed.components.session.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.session.domain.ISessionRepository
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

import kotlin.Unit

class GetSessionPermissionsUseCase @Inject constructor(
        @Repository private val repository: ISessionRepository,
        private val sessionManager: IJwtSessionManager,
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler) : SingleUseCase<List<RoleResource>, Unit>(workThreadExecutor, scheduler) {

    /**
     * find takes the first permission whose orgNodeId equals sessionManager.organizationId as a
     * Long, and it reads that id when the list arrives rather than at build time. With stored
     * nodes 7 and 9 and an organization id of 9, node 9's roleResources are emitted. With an id of
     * 5, the result is emptyList().
     */
    override fun buildUseCaseObservable(params: Unit): Single<List<RoleResource>> =
        repository.getLocalPermissions()
            .map { permissionList ->
                permissionList.find { permission ->
                    permission.orgNodeId == sessionManager.organizationId.toLong()
                }?.roleResources ?: emptyList()
            }
}
