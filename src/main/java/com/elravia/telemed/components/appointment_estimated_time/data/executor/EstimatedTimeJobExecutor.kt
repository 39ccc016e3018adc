/*
 * Runs submitted jobs on one shared worker thread, so jobs execute one after another in the order
 * they were queued.
 */
package com.elravia.telemed.components.appointment_estimated_time.data.executor

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class EstimatedTimeJobExecutor : EstimatedTimeThreadExecutor {

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class JobThreadFactory : ThreadFactory {

        private var counter = 0
        override fun newThread(runnable: Runnable): Thread = Thread(runnable, "estimated_time_thread_" + counter++)

    }

    companion object {
        /**
         * Core and maximum size are both 1 and the queue is unbounded, so extra jobs wait rather
         * than being rejected. The pool lives in the companion, so every instance shares it.
         */
        private val threadPoolExecutor = ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, LinkedBlockingQueue(), JobThreadFactory())
    }
}
