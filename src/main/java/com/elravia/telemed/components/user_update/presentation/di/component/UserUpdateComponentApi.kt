/*
 * Lists what this feature's component exposes to dependent components. That is the repository
 * under the Repository qualifier, the availability-reporting use case, both update managers and
 * the view-model factory.
 */
package com.elravia.telemed.components.user_update.presentation.di.component

import com.elravia.telemed.components.user_update.domain.interactor.ReportCurrentAvailabilityUseCase
import com.elravia.telemed.components.user_update.domain.repository.IUserUpdateRepository
import com.elravia.telemed.components.user_update.presentation.manager.UserAvailabilityUpdateManager
import com.elravia.telemed.components.user_update.presentation.manager.UserUpdateManager
import com.elravia.telemed.components.user_update.presentation.view_model.UserUpdateViewModelFactory
import com.elravia.telemed.core.base.domain.repository.di.qualifier.Repository

interface UserUpdateComponentApi {

    /**
     * This qualifier must match the one on the repository binding in UserUpdateModule, or Dagger
     * cannot resolve this accessor.
     */
    @Repository
    fun userUpdateRepository(): IUserUpdateRepository

    fun reportCurrentAvailabilityUseCase(): ReportCurrentAvailabilityUseCase

    fun userUpdateManager(): UserUpdateManager

    fun userAvailabilityUpdateManager(): UserAvailabilityUpdateManager

    fun userUpdateViewModelFactory(): UserUpdateViewModelFactory
}
