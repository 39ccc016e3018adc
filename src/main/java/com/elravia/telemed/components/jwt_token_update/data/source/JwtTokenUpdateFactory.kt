/*
 * Holds the one data store injected under the RemoteDataStore qualifier and returns that same
 * instance whenever the repository asks for it.
 */
package com.elravia.telemed.components.jwt_token_update.data.source

import com.elravia.telemed.core.base.data.source.di.qualifier.RemoteDataStore

import javax.inject.Inject

class JwtTokenUpdateFactory @Inject constructor(
        @RemoteDataStore private val remoteDataStore: IJwtTokenUpdateDataStore
) {
    fun remoteDataStore(): IJwtTokenUpdateDataStore = remoteDataStore
}
