/*
 * Wraps another operation runner and refuses every query, mutation and subscription with
 * NetworkUnavailableException when networkProvider reports no connection; otherwise it passes the
 * operation through unchanged. Each call checks connectivity at the moment it is made, so a
 * connection lost later is not caught here.
 */
package com.elravia.telemed.core.network

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Subscription
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class NetworkAwareOperationRunner @Inject constructor(
    private val coroutineApolloOperationRunner: ICoroutineApolloOperationRunner,
    private val networkProvider: NetworkProvider
) : ICoroutineApolloOperationRunner {

    override suspend fun <Q, D, T, V> runQuery(input: Q): T where Q : Query<D, T, V>, D : Operation.Data, T : Any, V : Operation.Variables {
        if (!networkProvider.isOnline()) {
            throw NetworkUnavailableException()
        }
        return coroutineApolloOperationRunner.runQuery(input)
    }

    override suspend fun <M, D, T, V> runMutation(input: M): T where M : Mutation<D, T, V>, D : Operation.Data, T : Any, V : Operation.Variables {
        if (!networkProvider.isOnline()) {
            throw NetworkUnavailableException()
        }
        return coroutineApolloOperationRunner.runMutation(input)
    }

    /**
     * The check runs when the Flow is created, not when it is collected, so a Flow built while
     * online is returned even if collection starts after the network drops.
     */
    override fun <S, D, T, V> createSubscription(input: S): Flow<T> where S : Subscription<D, T, V>, D : Operation.Data, T : Any, V : Operation.Variables {
        if (!networkProvider.isOnline()) {
            throw NetworkUnavailableException()
        }
        return coroutineApolloOperationRunner.createSubscription(input)
    }
}
