/*
 * Serves the domain's token-update stream by delegating each request to the remote data store
 * obtained from the injected factory.
 */
package com.elravia.telemed.components.jwt_token_update.data

import com.elravia.telemed.components.jwt_token_update.data.source.JwtTokenUpdateFactory
import com.elravia.telemed.components.jwt_token_update.domain.repository.IJwtTokenUpdateRepository

import io.reactivex.Flowable

import javax.inject.Inject

class JwtTokenUpdateRepository @Inject constructor(
        private val factory: JwtTokenUpdateFactory
) : IJwtTokenUpdateRepository {
    override fun flowJwtTokeUpdate(userId: String): Flowable<String> {
        // No caching or mapping happens here; the remote stream is returned unchanged.
        return factory.remoteDataStore().flowJwtTokeUpdate(userId = userId)
    }
}
