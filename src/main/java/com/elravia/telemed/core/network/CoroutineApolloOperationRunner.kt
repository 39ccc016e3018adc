/*
 * Runs Apollo GraphQL operations as coroutines. Queries and mutations use the main client, are
 * awaited, and are turned by ApiResponseHandler into either data or an error. An error is passed
 * to the global error consumer and then thrown, so the consumer and the caller both get the same
 * exception. Subscriptions use a client from the socket provider and are exposed as a Flow of each
 * event's data.
 */
package com.elravia.telemed.core.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.coroutines.toFlow
import com.elravia.telemed.core.ApiResponse
import com.elravia.telemed.core.ApiResponseHandler
import com.elravia.telemed.core.GlobalErrorConsumer
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.socket.SocketEventHandler
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CoroutineApolloOperationRunner(
    private val apolloClient: ApolloClient,
    private val socketClientProvider: Provider<ApolloClient>,
    @Suppress("unused") private val sessionManager: IJwtSessionManager,
    private val globalErrorConsumer: GlobalErrorConsumer,
    @Suppress("unused") private val socketEventHandler: SocketEventHandler,
    @Suppress("unused") private val jwtUpdateHandler: JwtUpdateHandler,
    @Suppress("unused") private val socketThreadExecutor: SocketThreadExecutor,
    @Suppress("unused") private val workThreadExecutor: WorkThreadExecutor
) : ICoroutineApolloOperationRunner {

    /**
     * Suspends until the query response arrives. On an error result the exception is reported
     * first and then rethrown, so the calling coroutine fails with it.
     */
    override suspend fun <Q : Query<D, T, V>, D : Operation.Data, T : Any, V : Operation.Variables> runQuery(input: Q): T {
        val response = apolloClient.query(input).await()
        return when (val apiResponse = ApiResponseHandler<T>().apply(response)) {
            is ApiResponse.Data -> apiResponse.data
            is ApiResponse.Error -> {
                globalErrorConsumer.accept(apiResponse.exception)
                throw apiResponse.exception
            }
        }
    }

    /**
     * Works the same way as runQuery but sends a mutation. Reporting comes before the throw, so
     * the consumer sees the error even if the caller catches it.
     */
    override suspend fun <M : Mutation<D, T, V>, D : Operation.Data, T : Any, V : Operation.Variables> runMutation(input: M): T {
        val response = apolloClient.mutate(input).await()
        return when (val apiResponse = ApiResponseHandler<T>().apply(response)) {
            is ApiResponse.Data -> apiResponse.data
            is ApiResponse.Error -> {
                globalErrorConsumer.accept(apiResponse.exception)
                throw apiResponse.exception
            }
        }
    }

    override fun <S : Subscription<D, T, V>, D : Operation.Data, T : Any, V : Operation.Variables> createSubscription(input: S): Flow<T> {
        // Asks the provider for a client on every call instead of keeping one in a field.
        val subscriptionCall = socketClientProvider.get().subscribe(input)
        // Each emitted response must carry data. On a response without it, requireNotNull throws
        // IllegalArgumentException, which ends the flow with that exception.
        return subscriptionCall.toFlow().map { requireNotNull(it.data) }
    }
}
