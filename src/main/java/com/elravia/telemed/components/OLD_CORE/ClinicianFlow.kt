/*
 * Supplies the clinician's profile as an Rx Single, either from the fields stored in the JWT
 * session or from a fresh server query. A fresh result is written back into the session before it
 * is emitted, so later non-reload calls see it. Every dependency is taken from AppComponent when
 * the object is built, so AppComponent must be ready first.
 */
package com.elravia.telemed.components.OLD_CORE

import android.content.Context
import com.elravia.telemed.apollo.GetUserInfoQuery
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.core.GlobalErrorConsumer
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.data.UserInfo
import com.elravia.telemed.core.mappers.UserInfoMapper
import com.elravia.telemed.core.network.ApolloOperationFactory
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.apache.log4j.Logger

/**
 * Holds the push token that the server last confirmed; PushTokenUpdateWorker writes it only after
 * a successful registration.
 */
const val PUSH_TOKEN_KEY = "push_token_key"
/**
 * Holds a push token that is waiting to be registered; PushTokenUpdateWorker writes it before
 * trying and removes it only on success.
 */
const val PENDING_PUSH_TOKEN_KEY = "pending_push_token_key"

class ClinicianFlow : ClinicianApi {

    private val log: Logger = FemiLogger.getLogger(ClinicianFlow::class.java)

    val context: Context = AppComponent.get().context()
    val sessionManager: IJwtSessionManager = AppComponent.get().sessionManager()
    val globalErrorConsumer: GlobalErrorConsumer = AppComponent.get().globalErrorConsumer()
    val operationFactory: ApolloOperationFactory = AppComponent.get().apolloOperationFactory()

    override fun getUserInfo(reload: Boolean): Single<UserInfo> {
        return if(!reload){
            // The session is read at call time on the caller's thread, with no network or
            // scheduler involved.
            Single.just(getUserInfoFromSession())
        }else{
            operationFactory.createQuery(GetUserInfoQuery())
                .map(UserInfoMapper())
                .doOnSuccess {
                    // The fetched fields are written together in one session transaction. The
                    // stored values then match what is emitted.
                    sessionManager.inTransaction {
                        userId = it.userId
                        userFirstName = it.firstName
                        userMiddleName = it.middleName
                        userLastName = it.lastName
                        userAvatar = it.avatar
                        userTitle = it.title
                        email = it.email
                    }
                }
                .onErrorReturn {
                    // A failed query or mapping emits the stored session values instead of an
                    // error. Callers cannot tell fresh data from cached, possibly empty, data.
                    getUserInfoFromSession()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Gender is not kept in the session here and comes back as an empty string;
     * null id or email become "".
     */
    private fun getUserInfoFromSession(): UserInfo {
        return UserInfo(sessionManager.userId ?: "",
                sessionManager.userFirstName,
                sessionManager.userMiddleName,
                sessionManager.userLastName,
                sessionManager.userAvatar,
            "",
                sessionManager.userTitle,
            sessionManager.email ?: "")
    }
}
