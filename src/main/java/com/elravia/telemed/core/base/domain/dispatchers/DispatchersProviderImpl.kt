package com.elravia.telemed.core.base.domain.dispatchers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Stateless; each call returns the shared global dispatchers from kotlinx.coroutines, never new
 * ones.
 */
class DispatchersProviderImpl @Inject constructor() : DispatchersProvider {

    override fun getMain(): CoroutineDispatcher = Dispatchers.Main

    override fun getIo(): CoroutineDispatcher = Dispatchers.IO

    override fun getDefault(): CoroutineDispatcher = Dispatchers.Default
}
