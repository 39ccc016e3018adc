/*
 * Implements Loader over a Retrofit MediaService built on a copy of the given OkHttp client, with
 * DownloadProgressInterceptor added and connection-failure retry turned off. Uploads send a
 * GraphQL uploadFile mutation as one request body and the file as a multipart part wrapped in
 * CountingRequestBody, mapping the reply to UploadFile. Downloads stream the response body into
 * the entity's local path, while the interceptor reports progress to the consumer that
 * startDownload registers under the entity id for the subscription's lifetime.
 */
package com.elravia.telemed.components.file_manager.data.network.retrofit

import com.elravia.telemed.components.file_manager.data.cache.entity.DownloadFileEntity
import com.elravia.telemed.components.file_manager.data.cache.entity.UploadFileEntity
import com.elravia.telemed.core.patient.data.GetMediaErrorResponse
import com.elravia.telemed.core.patient.data.upload.UploadFile
import com.elravia.telemed.core.patient.upload.MediaService
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.sink
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

class RetrofitLoader(baseUrl: String, okHttpClient: OkHttpClient) :
    Loader {

    /**
     * Shared by all downloads of this loader; its map is how startDownload hands a consumer to the
     * interceptor.
     */
    private val progressInterceptor = DownloadProgressInterceptor()
    private val mediaService: MediaService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient.newBuilder().addInterceptor(progressInterceptor).retryOnConnectionFailure(false).build())
        .build()
        .create(MediaService::class.java)

    override fun startUpload(
        uploadEntity: UploadFileEntity,
        progressConsumer: (Long, Long) -> Unit
    ): Single<UploadFile> {
        // The two %s slots take the escaped appointment id and comment; e.g. id 42 and comment hi
        // give appointmentId: "42", comment: "hi". A null value is formatted by String.format as
        // the text null.
        val operationDocumentNode =
            "mutation {\n  uploadFile (input: { appointmentId: \"%s\", comment: \"%s\", uploadingType: CONSULTATION_ATTACHMENT }) {metaDataId, name, mimeType, encoding, size}\n}"
        val operations = RequestBody.create(
            MediaType.parse("text/plain"),
            String.format(
                operationDocumentNode,
                escapeGraphQlString(uploadEntity.appointmentId?.toString()),
                escapeGraphQlString(uploadEntity.comment?.toString())
            )
        )


        val requestFile = RequestBody.create(MediaType.parse(uploadEntity.mimeType), File(uploadEntity.path))

        val name = uploadEntity.name
        val body = createFormData(
            "file",
            name,
            CountingRequestBody(requestFile, progressConsumer)
        )

        // The reply's data.uploadFile becomes the Single's value, and the work is subscribed on
        // the computation scheduler.
        return mediaService.upload(operations, body)
            .map {
                it.data.uploadFile!!
            }.retryWhen(refreshJwt())
            .subscribeOn(Schedulers.computation())
    }

    // Escapes a value placed inside a quoted GraphQL string literal
    private fun escapeGraphQlString(value: String?): String? {
        return value
            ?.replace("\\", "\\\\")
            ?.replace("\"", "\\\"")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r")
    }

    override fun startDownload(
        downloadFileEntity: DownloadFileEntity,
        progressConsumer: (Long, Long) -> Unit
    ): Completable {
        // The id string passed here is the same key used for listenersMap below.
        return mediaService.downloadStreaming(downloadFileEntity.downloadRoute, downloadFileEntity.id.toString())
            .flatMap { response ->
                val containerFile = File(downloadFileEntity.localPath)

                //create dir
                val dir = File(containerFile.parent)
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                val sink: BufferedSink = containerFile.sink().buffer()
                // writeAll pulls the whole body through ProgressResponseBody, which drives the
                // progress reports; both use blocks close the file and the body even if writing
                // throws.
                sink.use { s -> response.body()!!.use { s.writeAll(it.source()) } }
                Single.just(containerFile)
            }.retryWhen(refreshJwt())
            .doOnSubscribe { progressInterceptor.listenersMap[downloadFileEntity.id.toString()] = progressConsumer }
            .doFinally { progressInterceptor.listenersMap.remove(downloadFileEntity.id.toString()) }
            .toCompletable()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Each upstream error is re-emitted as an error, so retryWhen ends with the original throwable
     * rather than resubscribing.
     */
    private fun refreshJwt(): (Flowable<Throwable>) -> Flowable<Any> {
        return { handler ->
            handler
                .flatMap { throwable ->
                    if (throwable is HttpException) {
                        val gson = Gson()
                        gson.fromJson(
                            throwable.response()!!.errorBody()!!.string(),
                            GetMediaErrorResponse::class.java
                        )
                    }
                    Single.error<Any>(throwable).toFlowable()
                }
        }
    }

    /**
     * Builds the Content-Disposition header by hand, e.g. form-data; name="file";
     * filename="scan.pdf"; a null filename leaves out the filename part. addUnsafeNonAscii lets
     * non-ASCII characters in names pass header validation.
     */
    private fun createFormData(name: String, filename: String?, body: RequestBody): MultipartBody.Part {
        val disposition = StringBuilder("form-data; name=")
        appendQuotedString(disposition, name)

        if (filename != null) {
            disposition.append("; filename=")
            appendQuotedString(disposition, filename)
        }

        return MultipartBody.Part.create(
            Headers.Builder()
                .addUnsafeNonAscii("Content-Disposition", disposition.toString())
                .build(), body
        )
    }

    /**
     * Wraps key in double quotes, percent-encoding newline, carriage return and double quote; e.g.
     * a"b becomes "a%22b".
     */
    private fun appendQuotedString(target: StringBuilder, key: String): StringBuilder {
        target.append('"')
        for (index in key.indices) {
            val ch = key[index]
            when (ch) {
                '\n' -> target.append("%0A")
                '\r' -> target.append("%0D")
                '\"' -> target.append("%22")
                else -> target.append(ch)
            }
        }
        target.append('"')
        return target
    }
}
