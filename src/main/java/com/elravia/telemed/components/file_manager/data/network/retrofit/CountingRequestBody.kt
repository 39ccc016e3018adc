/*
 * Wraps an upload body so each chunk written to the network reports the cumulative bytes and the
 * delegate's total length to the listener.
 */
package com.elravia.telemed.components.file_manager.data.network.retrofit

import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class CountingRequestBody(
    val delegate: RequestBody,
    val progressListener: (Long, Long) -> Unit
) : RequestBody() {

    override fun writeTo(sink: BufferedSink) {
        val progressSink = CountingSink(sink).buffer()
        delegate.writeTo(progressSink)
        // Pushes bytes still held in the buffer through CountingSink, so the final chunk is both
        // written and reported.
        progressSink.flush()
    }

    override fun contentType() = delegate.contentType()

    override fun contentLength() = delegate.contentLength()

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {

        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            progressListener(bytesWritten, contentLength())
        }

    }
}
