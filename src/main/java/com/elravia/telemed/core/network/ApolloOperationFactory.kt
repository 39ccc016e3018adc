/*
 * Turns Apollo GraphQL subscriptions, queries and mutations into RxJava streams. Subscriptions
 * follow the socket state: each Connected state opens a subscription on a client taken from
 * socketClientProvider, and switchMap drops the previous one. Queries and mutations are gated on
 * jwtUpdateHandler's validity stream. Each one runs on the work executor and is mapped through
 * ApiResponseHandler, then jwtUpdateHandler inspects the result before the caller sees it. The
 * WithoutJwt variants skip that gating and inspection, but every Single still reports errors to
 * globalErrorConsumer.
 */
package com.elravia.telemed.core.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.rx2.Rx2Apollo
import com.elravia.telemed.core.ApiResponse
import com.elravia.telemed.core.ApiResponseHandler
import com.elravia.telemed.core.GlobalErrorConsumer
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.socket.SocketThreadExecutor
import com.elravia.telemed.core.base.domain.executor.work.WorkThreadExecutor
import com.elravia.telemed.core.socket.SocketEventHandler
import com.elravia.telemed.core.socket.SocketState
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

/**
 * apolloClient serves queries and mutations, while subscriptions use socketClientProvider, which
 * is asked for a client again on every Connected state.
 */
class ApolloOperationFactory(
    private val apolloClient: ApolloClient,
    private val socketClientProvider: Provider<ApolloClient>,
    private val sessionManager: IJwtSessionManager,
    private val globalErrorConsumer: GlobalErrorConsumer,
    private val socketEventHandler: SocketEventHandler,
    private val jwtUpdateHandler: JwtUpdateHandler,
    private val socketThreadExecutor: SocketThreadExecutor,
    private val workThreadExecutor: WorkThreadExecutor
) {

    fun <S : Subscription<D, T, V>, D : Operation.Data, T, V : Operation.Variables>
            createSubscription(input: S): Flowable<T> {

        return socketEventHandler.flowSocketState()
            .filter { it is SocketState.Connected }
            .switchMap {
                // Swapping errors for Flowable.never keeps the outer stream alive; a failed
                // subscription stays silent until the next Connected state replaces it.
                Rx2Apollo.from(socketClientProvider.get().subscribe(input))
                    .observeOn(Schedulers.from(socketThreadExecutor))
                    .onErrorResumeNext(Flowable.never<Response<T>>())
            }
            .map {
                // A response whose data() is null throws here and terminates the returned
                // Flowable.
                it.data()!!
            }
    }

    fun <Q : Query<D, T, V>, D : Operation.Data, T, V : Operation.Variables>
            createQuery(input: Q): Single<T> {

        // Each validity emission restarts the request through switchMapSingle, cancelling any
        // attempt still pending; an ApiResponse.Error emission fails it with that exception
        // instead.
        return jwtUpdateHandler.flowJwtValidity()
            .switchMapSingle {
                input.name()
                if (it is ApiResponse.Error<*>) {
                    Single.error(it.exception)
                } else {
                    Rx2Apollo.from(apolloClient.query(input))
                        .observeOn(Schedulers.from(workThreadExecutor))
                        .firstOrError()
                        .map(ApiResponseHandler())
                        .flatMap { response ->
                            return@flatMap if (jwtUpdateHandler.handleApiResponse(response)
                                && sessionManager.isLoggedIn) {
                                Single.never()
                            } else if (response is ApiResponse.Data<*>) {
                                Single.fromCallable { response.data as T }
                            } else Single.error((response as ApiResponse.Error).exception)
                        }
                }
            }
            .firstOrError()
            .doOnError(globalErrorConsumer)

    }

    /**
     * Follows the same gating and retry path as createQuery, but sends the operation through
     * apolloClient.mutate.
     */
    fun <M : Mutation<D, T, V>, D : Operation.Data, T, V : Operation.Variables>
            createMutation(input: M): Single<T> {

        return jwtUpdateHandler.flowJwtValidity()
            .switchMapSingle {
                if (it is ApiResponse.Error<*>) {
                    Single.error(it.exception)
                } else {
                    Rx2Apollo.from(apolloClient.mutate(input))
                        .observeOn(Schedulers.from(workThreadExecutor))
                        .firstOrError()
                        .map(ApiResponseHandler())
                        .flatMap { response ->
                            return@flatMap if (jwtUpdateHandler.handleApiResponse(response)
                                && sessionManager.isLoggedIn) {
                                Single.never()
                            } else if (response is ApiResponse.Data<*>) {
                                Single.fromCallable { response.data as T }
                            } else Single.error((response as ApiResponse.Error).exception)
                        }
                }
            }
            .firstOrError()
            .doOnError(globalErrorConsumer)

    }

    /**
     * Makes one attempt with no validity gating and no handleApiResponse check, so a response the
     * JWT handler would act on comes straight back as data or error.
     */
    fun <Q : Query<D, T, V>, D : Operation.Data, T, V : Operation.Variables> createQueryWithoutJwt(
        input: Q
    ): Single<T> {

        return Rx2Apollo.from(apolloClient.query(input))
            .observeOn(Schedulers.from(workThreadExecutor))
            .firstOrError()
            .map(ApiResponseHandler())
            .flatMap { response ->
                return@flatMap if (response is ApiResponse.Data<*>) {
                    Single.fromCallable { response.data as T }
                } else Single.error((response as ApiResponse.Error).exception)
            }
            .doOnError(globalErrorConsumer)

    }

    /**
     * Mutation counterpart of createQueryWithoutJwt: one attempt with no JWT gating; errors still
     * reach globalErrorConsumer.
     */
    fun <M : Mutation<D, T, V>, D : Operation.Data, T, V : Operation.Variables> createMutationWithoutJwt(
        input: M
    ): Single<T> {

        return Rx2Apollo.from(apolloClient.mutate(input))
            .observeOn(Schedulers.from(workThreadExecutor))
            .firstOrError()
            .map(ApiResponseHandler())
            .flatMap { response ->
                return@flatMap if (response is ApiResponse.Data<*>) {
                    Single.fromCallable { response.data as T }
                } else Single.error((response as ApiResponse.Error).exception)
            }
            .doOnError(globalErrorConsumer)
    }

}
