/*
 * Runs background jobs on a thread pool whose threads are named apollo_thread_ followed by a
 * counter, and implements ApolloThreadExecutor by passing every call straight to one private
 * ThreadPoolExecutor. Submission, the invokeAll and invokeAny helpers, and shutdown all act on
 * that same pool, so once shutdown or shutdownNow is called the pool rejects later work. Because
 * the queue is unbounded, work waits in line instead of starting extra threads.
 */
package com.elravia.telemed.core.base.data.executor.apollo

import com.elravia.telemed.core.base.domain.executor.apollo.ApolloThreadExecutor
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class ApolloJobExecutor : ApolloThreadExecutor {

    /**
     * A pool adds threads past its core size only when its queue is full, and this
     * LinkedBlockingQueue fills only at Integer.MAX_VALUE queued tasks. In practice, tasks run one
     * at a time in submission order on a single thread, and the maximum size and 60 second
     * keep-alive do not add threads.
     */
    private val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(1, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            ApolloJobThreadFactory())

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    override fun shutdown() {
        threadPoolExecutor.shutdown()
    }

    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        return threadPoolExecutor.awaitTermination(timeout, unit)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun <T> invokeAny(tasks: MutableCollection<out Callable<T>>?): T {
        return threadPoolExecutor.invokeAny(tasks)
    }

    @Throws(InterruptedException::class)
    override fun <T> invokeAll(tasks: MutableCollection<out Callable<T>>?): MutableList<Future<T>> {
        return threadPoolExecutor.invokeAll(tasks)
    }

    override fun <T> submit(task: Runnable?, result: T): Future<T> {
        return threadPoolExecutor.submit(task, result)
    }

    @Throws(InterruptedException::class)
    override fun <T> invokeAll(tasks: MutableCollection<out Callable<T>>?, timeout: Long, unit: TimeUnit): MutableList<Future<T>> {
        return threadPoolExecutor.invokeAll(tasks, timeout, unit)
    }

    override fun submit(task: Runnable?): Future<*> {
        return threadPoolExecutor.submit(task)
    }

    override fun <T> submit(task: Callable<T>?): Future<T> {
        return threadPoolExecutor.submit(task)
    }

    override fun shutdownNow(): MutableList<Runnable> {
        return threadPoolExecutor.shutdownNow()
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    override fun <T> invokeAny(tasks: MutableCollection<out Callable<T>>?, timeout: Long, unit: TimeUnit): T {
        return threadPoolExecutor.invokeAny(tasks, timeout, unit)
    }

    override fun isShutdown(): Boolean {
        return threadPoolExecutor.isShutdown
    }

    override fun isTerminated(): Boolean {
        return threadPoolExecutor.isTerminated
    }

    private class ApolloJobThreadFactory : ThreadFactory {
        private var counter: Int = 0

        override fun newThread(runnable: Runnable): Thread {
            // Post-increment names the first thread apollo_thread_0, then apollo_thread_1 and so
            // on; a number is used only when the pool creates a thread, such as to replace one
            // that died.
            return Thread(runnable, "apollo_thread_" + counter++)
        }
    }

}
