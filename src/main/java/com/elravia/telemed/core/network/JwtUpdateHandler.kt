/*
 * Tracks whether the session JWT is usable and refreshes it through a GraphQL mutation when it is
 * not. One BehaviorSubject holds the state: Data(Unit) means valid, and an Error means invalid or
 * a failed refresh. Callers report a rejected JWT through handleApiResponse or notifyJwtInvalid,
 * which push an error. The chain built by startHandlingValidity reacts to those errors: it runs
 * RefreshJwtTokenMutation, stores the new token in sessionManager and pushes Data again. Errors
 * for an invalid refresh token or session end the retrying and go to globalErrorConsumer, while
 * other failures push a fresh error and retry; nothing refreshes until startHandlingValidity has
 * run.
 */
package com.elravia.telemed.core.network

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.rx2.Rx2Apollo
import com.elravia.telemed.apollo.RefreshJwtTokenMutation
import com.elravia.telemed.apollo.type.UserType
import com.elravia.telemed.core.ApiResponse
import com.elravia.telemed.core.ApiResponseHandler
import com.elravia.telemed.core.GlobalErrorConsumer
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.jwt_update.JwtUpdateThreadExecutor
import com.elravia.telemed.core.connection.ErrorCodes
import com.elravia.telemed.core.connection.exception.ApiException
import com.elravia.telemed.core.utils.FemiLogger
import com.apollographql.apollo.ApolloClient
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.apache.log4j.Logger

class JwtUpdateHandler(private val apolloClient: ApolloClient,
                       private val sessionManager: IJwtSessionManager,
                       private val globalErrorConsumer: GlobalErrorConsumer,
                       private val jwtUpdateThreadExecutor: JwtUpdateThreadExecutor) {

    private val logger: Logger = FemiLogger.getLogger(JwtUpdateHandler::class.java)
    /**
     * Starts as Data(Unit), so the token counts as valid until an error is pushed; every method
     * here reads or writes this one subject.
     */
    private val jwtValiditySubject: BehaviorSubject<ApiResponse<*>> = BehaviorSubject.createDefault(
            ApiResponse.Data(Unit))
    private var jwtValidityDisposable: Disposable? = null
    private val REFRESH_TIMEOUT = 5L // 5 seconds

    fun flowJwtValidity(): Flowable<ApiResponse<*>> {
        return jwtValiditySubject
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged()
                .filter {
                    // Lets through Data and only the two errors the refresh loop will not retry,
                    // so subscribers see a valid state or a final failure, never a plain
                    // invalid-JWT or a generic refresh error.
                    it is ApiResponse.Data<*> || (it as? ApiResponse.Error<*>)
                            ?.exception
                            ?.errorCode
                            ?.let { errorCode ->
                                errorCode == ErrorCodes.ERROR_INVALID_REFRESH_TOKEN || errorCode == ErrorCodes.ERROR_INVALID_SESSION
                            } ?: false
                }
    }

    fun flowJwt(): Flowable<ApiResponse<*>> {
        return jwtValiditySubject
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged()
    }

    /**
     * True before any error is reported and again after a successful refresh pushes Data.
     */
    fun isJwtValidity(): Boolean {
        return jwtValiditySubject.value is ApiResponse.Data
    }

    fun flowJwtError(): Flowable<ApiResponse<*>> {
        return jwtValiditySubject
                .toFlowable(BackpressureStrategy.LATEST)
                .filter {
                    it is ApiResponse.Error
                }
    }

    fun notifyJwtInvalid() {
        // While the token is already marked invalid, further reports push nothing, so a burst of
        // rejected calls adds one trigger rather than one per response.
        if (isJwtValidity()) {
            jwtValiditySubject.onNext(ApiResponse.Error<Unit>(ApiException(ErrorCodes.ERROR_INVALID_JWT, -1L, null)))
        }
    }

    /**
     * Returns true only for an Error coded ERROR_INVALID_JWT, marking the token invalid as a side
     * effect; Data or any other error returns false and leaves the subject alone.
     */
    fun handleApiResponse(apiResponse: ApiResponse<*>)
            = ((apiResponse as? ApiResponse.Error<*>)?.exception?.errorCode == ErrorCodes.ERROR_INVALID_JWT).also { isJwtInvalid ->
        if (isJwtInvalid) {
            notifyJwtInvalid()
        }
    }

    fun startHandlingValidity() {
        // Disposing the previous chain first keeps a single refresh loop running however often
        // this is called.
        reset()

        // Every Error put on the subject re-enters here as a refresh trigger, including the ones
        // this chain pushes itself, except errors coded 829 or 822.
        jwtValidityDisposable = flowJwtError()
                .filter {
                    val errorCode = (it as? ApiResponse.Error<*>)?.exception?.errorCode
                    errorCode != ErrorCodes.ERROR_INVALID_REFRESH_TOKEN && errorCode != ErrorCodes.ERROR_INVALID_SESSION
                }
                .subscribeOn(Schedulers.from(jwtUpdateThreadExecutor))
                .throttleLast(REFRESH_TIMEOUT, TimeUnit.SECONDS, Schedulers.from(jwtUpdateThreadExecutor))
                .switchMap {
                    // switchMap drops a refresh still in flight when a newer trigger arrives. A
                    // missing refresh token is sent as an empty string; userType 1 maps to
                    // CLINICIAN, any other value to PATIENT.
                    val refreshJwtTokenMutation = RefreshJwtTokenMutation(
                            sessionManager.refreshToken ?: "",
                            sessionManager.organizationId,
                            if (sessionManager.userType == 1) UserType.CLINICIAN else UserType.PATIENT
                    )
                    // A failed call pushes a generic error, which passes the filter above and
                    // schedules another attempt; never() keeps the outer chain alive instead of
                    // ending it.
                    createMutation(refreshJwtTokenMutation).toFlowable().onErrorResumeNext { throwable: Throwable ->
                        jwtValiditySubject.onNext(ApiResponse.Error<Unit>(ApiException()))
                        Flowable.never()
                    }
                }
                .flatMap {
                    val isJwtError = (it as? ApiResponse.Error)?.exception?.errorCode == ErrorCodes.ERROR_INVALID_REFRESH_TOKEN
                            || (it as? ApiResponse.Error)?.exception?.errorCode == ErrorCodes.ERROR_INVALID_SESSION
                    // These codes are published for flowJwtValidity subscribers and passed to
                    // globalErrorConsumer; since the filter drops them, no further refresh starts
                    // from this error.
                    if (isJwtError) {
                        jwtValiditySubject.onNext(it)
                        globalErrorConsumer.accept((it as ApiResponse.Error<*>).exception)
                        Flowable.never()
                    } else if (it is ApiResponse.Data) {
                        Flowable.fromCallable { it }
                    } else {
                        // Any other error response becomes a generic error, which triggers another
                        // refresh after the throttle window.
                        jwtValiditySubject.onNext(ApiResponse.Error<Unit>(ApiException()))
                        Flowable.never()
                    }
                }
                .doOnNext { apiResponse: ApiResponse.Data<*> ->
                    val data = apiResponse.data as RefreshJwtTokenMutation.Data?
                    val token = data?.refreshJwtToken()
                    // With no token in the response nothing is pushed, so the subject stays in its
                    // error state and no new trigger arrives.
                    if (token != null) {
                        sessionManager.jwt = token.jwt()
                        jwtValiditySubject.onNext(ApiResponse.Data(Unit))
                    }
                }
                .doOnError(globalErrorConsumer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            logger.debug("JWT is refreshed")
                        },
                        {
                            // An error here ends the subscription, so this pushed error cannot
                            // start a refresh until startHandlingValidity runs again.
                            logger.error("error on JWT refreshing")
                            jwtValiditySubject.onNext(ApiResponse.Error<Unit>(ApiException()))
                        }
                )
    }

    fun stopHandlingValidity() {
        reset()
    }

    private fun reset() {
        // The old chain is stopped before the state is set to valid, so notifyJwtInvalid accepts
        // the next invalid-JWT report.
        jwtValidityDisposable?.dispose()
        jwtValiditySubject.onNext(ApiResponse.Data(Unit))
    }

    /**
     * Uses only the first response of the Apollo call (an empty stream becomes an error), switches
     * to the JWT executor and turns the result into an ApiResponse with ApiResponseHandler.
     */
    private fun <M, D, T, V> createMutation(input: M)
            : Single<ApiResponse<*>>
            where M : Mutation<D, T, V>, D : Operation.Data, V : Operation.Variables {
        return Rx2Apollo
                .from(apolloClient.mutate<D, T, V>(input))
                .firstOrError()
                .observeOn(Schedulers.from(jwtUpdateThreadExecutor))
                .map(ApiResponseHandler())
    }
}
