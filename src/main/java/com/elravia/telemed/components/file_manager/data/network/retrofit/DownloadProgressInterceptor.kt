/*
 * Lets download callers observe progress: when the request as sent carries a non-blank
 * DOWNLOAD_IDENTIFIER_HEADER value, the response body is swapped for a ProgressResponseBody whose
 * reports go to the listener stored under that value.
 */
package com.elravia.telemed.components.file_manager.data.network.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class DownloadProgressInterceptor : Interceptor {

    val listenersMap = hashMapOf<String, (Long, Long) -> Unit>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBuilder = response.newBuilder()
        val identifierHeader: String = response.request().header("DOWNLOAD_IDENTIFIER_HEADER") ?: ""
        val responseBody = response.body()
        if (identifierHeader.isNotBlank() && responseBody != null) {
            responseBuilder.body(
                ProgressResponseBody(
                    delegate = responseBody,
                    bodyId = identifierHeader,
                    progressConsumer = { id, a, b ->
                        listenersMap[id]?.invoke(a, b)
                    }
                )
            )
        }
        return responseBuilder.build()
    }

}
