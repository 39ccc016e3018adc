/*
 * Runs submitted tasks one at a time, in submission order, on a single named worker thread.
 */
package com.elravia.telemed.core.base.data.executor.jwt_update

import com.elravia.telemed.core.base.domain.executor.jwt_update.JwtUpdateThreadExecutor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class JwtUpdateJobThreadExecutor : JwtUpdateThreadExecutor {
    /**
     * One core thread, one max thread and an unbounded queue mean tasks never overlap; core
     * threads are not allowed to time out, so the 60-second keep-alive has no effect.
     */
    private val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(1, 1,
            60L, TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            JobThreadFactory())

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class JobThreadFactory : ThreadFactory {
        private var counter = 0
        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, "job_update_thread_" + counter++)
        }
    }
}
