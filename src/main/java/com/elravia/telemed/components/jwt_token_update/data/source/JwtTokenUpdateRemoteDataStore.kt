/*
 * Remote data source that forwards the token-update request to the API bound under the Api
 * qualifier, sitting between the factory and the network layer.
 */
package com.elravia.telemed.components.jwt_token_update.data.source

import com.elravia.telemed.components.jwt_token_update.data.network.IJwtTokenUpdateApi
import com.elravia.telemed.core.base.data.network.di.qualifier.Api

import io.reactivex.Flowable

import javax.inject.Inject

class JwtTokenUpdateRemoteDataStore @Inject constructor(
        @Api private val api: IJwtTokenUpdateApi
) : IJwtTokenUpdateDataStore {
    override fun flowJwtTokeUpdate(userId: String): Flowable<String> {
        return api.flowJwtTokeUpdate(userId = userId)
    }
}
