/*
 * Produces a countdown as a cold flow of longs on the default dispatcher, emitting each remaining
 * count and then waiting one time unit.
 */
package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.FlowCoroutineUseCase

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountDownUseCase @Inject constructor(
        dispatchersProvider: DispatchersProvider
) : FlowCoroutineUseCase<CountDownUseCase.Params, Long>(
        dispatchersProvider.default
) {

    override fun execute(params: Params): Flow<Long> {
        return flow {
            // With time 3 in seconds it emits 3, 2, 1, pausing one second after each, including
            // the last; a time of zero or less emits nothing.
            for (i in params.time downTo 1) {
                emit(i)
                delay(timeMillis = params.timeUnit.toMillis(1))
            }
        }
    }

    /**
     * Parameters for the countdown.
     */
    data class Params(
            val time: Long,
            val timeUnit: TimeUnit = TimeUnit.SECONDS
    )
}
