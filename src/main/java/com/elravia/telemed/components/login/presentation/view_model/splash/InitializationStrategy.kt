/*
 * Base type for splash initialization steps: subclasses run through the suspend invoke() and
 * report outcomes as events on the protected channel.
 */
package com.elravia.telemed.components.login.presentation.view_model.splash

import com.elravia.telemed.components.login.presentation.view_model.SplashScreenViewModel
import kotlinx.coroutines.channels.Channel

abstract class InitializationStrategy(
    protected val channel: Channel<SplashScreenViewModel.Event>
) {
    abstract suspend operator fun invoke()
}
