/*
 * Groups the main, io and default coroutine dispatchers behind one injectable interface.
 */
package com.elravia.telemed.core.base.domain.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

interface DispatchersProvider {

    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
}
