/*
 * Runs the subclass's flow upstream on the given dispatcher, while collection stays in the
 * caller's context.
 */
package com.elravia.telemed.core.base.domain.interactor.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowCoroutineUseCase<P, R>(private val dispatcher: CoroutineDispatcher) {

    abstract fun execute(params: P): Flow<R>

    operator fun invoke(params: P): Flow<R> = execute(params).flowOn(dispatcher)
}
