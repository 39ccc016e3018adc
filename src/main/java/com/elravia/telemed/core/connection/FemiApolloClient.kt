package com.elravia.telemed.core.connection

import android.content.res.AssetManager
import com.elravia.telemed.core.IJwtSessionManager
import com.elravia.telemed.core.base.domain.executor.okhttp.OkHttpThreadExecutor
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * Builds the one OkHttpClient that the Apollo clients, the websocket transports and Retrofit
 * share. Calls run on the OkHttp thread executor and carry the session headers.
 */
object FemiApolloClient {

    fun getOkHttpClient(
        sessionManager: IJwtSessionManager,
        okHttpThreadExecutor: OkHttpThreadExecutor,
        assetManager: AssetManager
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .dispatcher(Dispatcher(okHttpThreadExecutor))
            .addInterceptor(FemiRequestInterceptor(sessionManager))
            .build()
    }
}
