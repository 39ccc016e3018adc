/*
 * Contract the data sources implement to stream token-update messages for a user id.
 */
package com.elravia.telemed.components.jwt_token_update.data.source

import io.reactivex.Flowable

interface IJwtTokenUpdateDataStore {
    fun flowJwtTokeUpdate(userId: String): Flowable<String>
}
