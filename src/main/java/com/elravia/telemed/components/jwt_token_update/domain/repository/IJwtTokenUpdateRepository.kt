package com.elravia.telemed.components.jwt_token_update.domain.repository

import io.reactivex.Flowable

/**
 * Domain contract, bound under the Repository qualifier in JwtTokenUpdateModule.
 */
interface IJwtTokenUpdateRepository {
    fun flowJwtTokeUpdate(userId: String): Flowable<String>
}
