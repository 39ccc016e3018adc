/*
 * Opens an Apollo subscription for one user through the injected operation factory and turns every
 * event into the message text carried in its webSocketAuth payload, so the layers above only see
 * strings.
 */
package com.elravia.telemed.components.jwt_token_update.data.network

import com.elravia.telemed.apollo.JwtTokenSubscription
import com.elravia.telemed.core.base.data.network.BaseApi
import com.elravia.telemed.core.base.data.previder.NetworkProvider
import com.elravia.telemed.core.network.ApolloOperationFactory

import io.reactivex.Flowable

import javax.inject.Inject

class JwtTokenUpdateApi @Inject constructor(
        networkProvider: NetworkProvider,
        private val operationFactory: ApolloOperationFactory
) : BaseApi(networkProvider), IJwtTokenUpdateApi {

    override fun flowJwtTokeUpdate(userId: String): Flowable<String> {

        return operationFactory
                .createSubscription(JwtTokenSubscription.builder()
                        .userId(userId)
                        .build()
                )
                .map { it.webSocketAuth().message()}
    }
}
