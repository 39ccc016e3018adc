/*
 * Runs submitted tasks on a small pool of named worker threads and queues any work that arrives
 * while all of them are busy.
 */
package com.elravia.telemed.core.base.data.executor.socket

import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class SocketJobExecutor : SocketThreadExecutor {
    /**
     * The unbounded queue never rejects a task, so the pool never grows past its three core
     * threads and at most three tasks run at once.
     */
    private val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(3, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            JobThreadFactory())

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class JobThreadFactory : ThreadFactory {
        private var counter = 0
        override fun newThread(runnable: Runnable): Thread {
            return Thread(runnable, "web_socket_thread_" + counter++)
        }
    }
}
