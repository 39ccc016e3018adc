package com.elravia.telemed.components.login.domain.interactor

import com.elravia.telemed.components.login.domain.model.Time
import com.elravia.telemed.core.base.domain.dispatchers.DispatchersProvider
import com.elravia.telemed.core.base.domain.interactor.coroutines.FlowCoroutineUseCase
import com.elravia.telemed.core.utils.LoginBlocker
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockTickTimeUseCase @Inject constructor(
    private val loginBlocker: LoginBlocker,
    dispatchersProvider: DispatchersProvider
) : FlowCoroutineUseCase<Unit, Time>(dispatchersProvider.default) {

    override fun execute(params: Unit): Flow<Time> = flow {
        // Rounded up, so the count-down does not end before the block: if 4500 ms remain,
        // totalSeconds is 5.
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(
            loginBlocker.unblockTime - System.currentTimeMillis() + 999
        )
        // Returns an empty flow if the unblock time has passed.
        if (totalSeconds <= 0L) return@flow
        val secondsRange = (totalSeconds downTo 1)
        for (seconds in secondsRange) {
            // The first value stays at totalSeconds while the second counts down. For 4 the pairs
            // are (4,4), (4,3), (4,2) and (4,1), one second apart.
            emit(Time(totalSeconds, seconds))
            // The delay also runs after (4,1), so the flow completes one second after the last
            // emission.
            delay(1000)
        }
    }
}
