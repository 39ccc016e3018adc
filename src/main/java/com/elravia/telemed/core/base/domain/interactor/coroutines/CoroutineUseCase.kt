/*
 * Runs execute on the given dispatcher as a child coroutine and tracks its Deferred under a tag,
 * so cancel can stop it until it completes.
 */
package com.elravia.telemed.core.base.domain.interactor.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.ConcurrentHashMap

abstract class CoroutineUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {

    private val map = ConcurrentHashMap<String, Deferred<R>>()

    abstract suspend fun execute(params: P): R

    suspend operator fun invoke(params: P, tag: String = "default"): R {
        return coroutineScope {
            val deferred = async(context = dispatcher + CoroutineName(tag)) { execute(params) }
            map[tag] = deferred
            deferred.invokeOnCompletion {
                // Removes the entry only if it is still this job, so a newer call that reused the
                // tag keeps its own entry.
                map.remove(tag, deferred)
            }
            deferred.await()
        }
    }

    fun cancel(tag: String = "default"): Unit? = map.remove(tag)?.cancel()
}
