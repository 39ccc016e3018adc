package com.elravia.telemed.components.login.presentation.view_model.splash

/**
 * Implementations receive the launch id and the chain they run within.
 */
interface InitializationStrategy {
    fun handle(launchId: Int, chain: InitializationChain)
}
