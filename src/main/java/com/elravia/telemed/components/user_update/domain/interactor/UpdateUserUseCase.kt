/*
 * Runs a user profile update as a Completable use case: callers wrap UpdatedUserFields in Params
 * through buildParams, and buildUseCaseObservable passes them to the injected
 * IUserUpdateRepository.
 */
package com.elravia.telemed.components.user_update.domain.interactor

import com.elravia.telemed.components.user_update.domain.model.UpdatedUserFields
import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.base.domain.interactor.CompletableUseCase
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository
import com.elravia.telemed.core.base.domain.scheduler.ui.UIThreadScheduler
import io.reactivex.Completable
import javax.inject.Inject

class UpdateUserUseCase @Inject constructor(workThreadExecutor: WorkThreadExecutor,
                                            scheduler: UIThreadScheduler,
                                            @Repository private val repository: IUserUpdateRepository) : CompletableUseCase<UpdateUserUseCase.Params>(workThreadExecutor, scheduler) {

    /**
     * Returns the repository's Completable for these fields as is, with no mapping or error
     * handling added here.
     */
    override fun buildUseCaseObservable(params: Params): Completable {
        return repository.updateUser(params.fields)
    }


    /**
     * The private constructor leaves buildParams as the only way to create Params.
     */
    class Params private constructor(val fields: UpdatedUserFields) {
        companion object {

            fun buildParams(fields: UpdatedUserFields): Params = Params(fields)
        }

    }
}
