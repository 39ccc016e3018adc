/*
 * Runs submitted tasks on a pool of named worker threads and holds extra tasks in a queue until a
 * thread is free.
 */
package com.elravia.telemed.core.base.data.executor.work

import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class WorkJobExecutor : WorkThreadExecutor {
    /**
     * Because the queue never fills, the pool stays at five core threads; a sixth task submitted
     * at the same time waits in the queue and does not start a new thread.
     */
    private val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(5, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            JobThreadFactory())

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class JobThreadFactory : ThreadFactory {
        private var counter = 0
        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, "work_thread_" + counter++)
        }
    }
}
