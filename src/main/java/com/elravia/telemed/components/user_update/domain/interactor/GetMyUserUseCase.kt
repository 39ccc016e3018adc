/*
 * Fetches the current user once from the repository as a Single. It runs on the work executor and
 * delivers to the UI scheduler through the SingleUseCase base.
 */
package com.elravia.telemed.components.user_update.domain.interactor

import com.elravia.telemed.components.appointments.domain.model.User
import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.SingleUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler

import io.reactivex.Single

import javax.inject.Inject

class GetMyUserUseCase @Inject constructor(
    @Repository private val userUpdateRepository: IUserUpdateRepository,
    workThreadExecutor: WorkThreadExecutor,
    scheduler: UIThreadScheduler
) :
    SingleUseCase<User, Unit>(
        workThreadExecutor,
        scheduler
    ) {

    /**
     * Takes no input, and the repository decides where the user comes from.
     */
    override fun buildUseCaseObservable(params: Unit): Single<User> {
        return userUpdateRepository.getMyUser()
    }

}
