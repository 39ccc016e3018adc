/*
 * Wraps a response body so that reading it reports cumulative bytes read and the delegate's
 * content length, tagged with bodyId, to progressConsumer; source() hands out a single counting
 * buffered stream over the delegate.
 */
package com.elravia.telemed.components.file_manager.data.network.retrofit

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

internal class ProgressResponseBody(
    val delegate: ResponseBody,
    val bodyId: String,
    val progressConsumer: (String, Long, Long) -> Unit
) : ResponseBody() {

    /**
     * Created lazily and only once, so repeated source() calls share one stream and one running
     * count.
     */
    private val bufferedSource: BufferedSource by lazy {
        source(delegate.source()).buffer()
    }

    override fun contentLength(): Long = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    override fun source(): BufferedSource {
        return bufferedSource
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalReadBytes = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // End of stream returns -1, which adds nothing, so the last report repeats the
                // final total.
                totalReadBytes += if (bytesRead != -1L) bytesRead else 0
                progressConsumer(bodyId, totalReadBytes, contentLength())
                return bytesRead
            }
        }
    }
}
