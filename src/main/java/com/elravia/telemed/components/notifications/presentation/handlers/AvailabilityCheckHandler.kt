/*
 * Responds to an availability-check push by reporting the current availability through the
 * user-update feature. It then discards that feature's component whether the report succeeds or
 * fails. The push attributes are not read.
 */
package com.elravia.telemed.components.notifications.presentation.handlers

import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.user_update.presentation.di.component.UserUpdateComponent
import com.elravia.telemed.core.base.domain.observer.BaseCompletableObserver
import com.elravia.telemed.core.utils.FemiLogger
import javax.inject.Inject

internal class AvailabilityCheckHandler @Inject constructor() : NotificationHandler {
    private val logger = FemiLogger.getLogger(AvailabilityCheckHandler::class.java)

    override fun handle(attributes: Map<String, String>) {
        // Called before UserUpdateComponent.get() so the feature component is set up when it is
        // fetched.
        FeatureProxyInjector.initUserUpdateComponent()

        UserUpdateComponent.get().reportCurrentAvailabilityUseCase()
            .execute(object : BaseCompletableObserver() {
                override fun onComplete() {
                    logger.debug("availability reported")
                    UserUpdateComponent.resetComponent()
                }

                override fun onError(error: Throwable) {
                    logger.error("error while availability reporting")
                    // Reset in the error path too, so a failed report does not leave the component
                    // held.
                    UserUpdateComponent.resetComponent()
                }
            }, Unit)
    }
}
