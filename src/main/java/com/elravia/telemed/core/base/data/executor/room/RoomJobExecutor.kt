/*
 * Runs submitted tasks strictly one after another, in submission order, on one named worker
 * thread.
 */
package com.elravia.telemed.core.base.data.executor.room

import com.elravia.telemed.core.base.domain.executor.room.RoomThreadExecutor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class RoomJobExecutor : RoomThreadExecutor {
    private val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(1, 1,
            10L, TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            JobThreadFactory())

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class JobThreadFactory : ThreadFactory {
        /**
         * The counter gives each new thread a numeric suffix, starting at room_thread_0; a higher
         * number appears when the pool replaces its thread, for example after a task throws.
         */
        private var counter = 0
        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, "room_thread_" + counter++)
        }
    }
}
