/*
 * Contract for the network call that streams token-update messages for one user id.
 */
package com.elravia.telemed.components.jwt_token_update.data.network

import io.reactivex.Flowable

interface IJwtTokenUpdateApi {
    fun flowJwtTokeUpdate(userId: String): Flowable<String>
}
