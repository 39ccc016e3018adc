/*
 * OkHttp interceptor that rebuilds each request with extra headers. It adds an authentication
 * header when the session manager holds a JWT and always adds the Android user-agent pair. For the
 * login mutation, identified by its operation-name header, it also sends the skip-captcha flag.
 */
package com.elravia.telemed.core.connection

import com.elravia.telemed.apollo.UserLoginMutation
import com.elravia.telemed.core.IJwtSessionManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FemiRequestInterceptor(private val sessionManager: IJwtSessionManager) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        addJwtHeader(requestBuilder).addHeader(HeaderKeys.USER_AGENT_HEADER, HeaderKeys.USER_AGENT_CONTENT)
        // The check reads the incoming request's own headers. When the operation-name header is
        // missing, get returns null and the comparison is false.
        if (chain.request().headers().get(HeaderKeys.HEADER_APOLLO_OPERATION_NAME) == UserLoginMutation.OPERATION_NAME.name()) {
            requestBuilder.addHeader(HeaderKeys.SKIP_CAPTCHA_HEADER_NAME, true.toString())
        }
        return chain.proceed(requestBuilder.build())
    }

    private fun addJwtHeader(builder: Request.Builder): Request.Builder {
        // A jwt of "abc" gives the header value "Bearer abc". A null jwt returns the builder
        // unchanged, so no auth header is sent.
        return sessionManager.jwt?.let { builder.addHeader(HeaderKeys.JWT_HEADER, HeaderKeys.JWT_CONTENT + it) }
            ?: builder
    }
}
