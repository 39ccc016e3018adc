/*
 * Binds each provider property to the matching kotlinx.coroutines Dispatchers singleton through a
 * getter, with an empty constructor the injector can call.
 */
package com.elravia.telemed.core.base.domain.dispatchers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatchersProviderImpl @Inject constructor() : DispatchersProvider {

    override val main: CoroutineDispatcher get() = Dispatchers.Main

    override val io: CoroutineDispatcher get() = Dispatchers.IO

    override val default: CoroutineDispatcher get() = Dispatchers.Default
}
