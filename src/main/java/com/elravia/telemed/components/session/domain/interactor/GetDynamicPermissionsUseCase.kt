/*
 * Exposes the role resources of the user's dynamic permission as a no-argument Single use case.
 */
package com.elravia.telemed.components.session.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.RoleResource
import com.elravia.telemed.components.session.domain.ISessionRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

import kotlin.Unit

class GetDynamicPermissionsUseCase @Inject constructor(
        @Repository private val repository: ISessionRepository,
        workThreadExecutor: WorkThreadExecutor,
        scheduler: UIThreadScheduler) : SingleUseCase<List<RoleResource>, Unit>(workThreadExecutor, scheduler) {

    override fun buildUseCaseObservable(params: Unit): Single<List<RoleResource>> =
        repository.getDynamicPermissions()
            .map {
                it.roleResources
            }

}
