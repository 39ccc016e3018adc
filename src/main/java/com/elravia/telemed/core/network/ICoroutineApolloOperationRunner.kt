/*
 * Declares the coroutine contract for running GraphQL queries, mutations and subscriptions.
 * Queries and mutations suspend for one typed result, while subscriptions return a Flow of
 * results.
 */
package com.elravia.telemed.core.network

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Subscription
import com.elravia.telemed.core.connection.exception.NetworkUnavailableException
import kotlinx.coroutines.flow.Flow

interface ICoroutineApolloOperationRunner {

    suspend fun <Q : Query<D, T, V>, D : Operation.Data, T : Any, V : Operation.Variables> runQuery(input: Q): T

    suspend fun <M : Mutation<D, T, V>, D : Operation.Data, T : Any, V : Operation.Variables> runMutation(input: M): T

    /**
     * Kotlin has no checked exceptions, so this annotation only declares
     * NetworkUnavailableException to Java callers.
     */
    @Throws(NetworkUnavailableException::class)
    fun <S : Subscription<D, T, V>, D : Operation.Data, T : Any, V : Operation.Variables> createSubscription(input: S): Flow<T>
}
