/*
 * Retrofit interface that uploads a file as multipart and downloads by route, with each result
 * delivered as an RxJava Single.
 */
package com.elravia.telemed.core.patient.upload;

import com.elravia.telemed.core.patient.data.upload.UploadResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface MediaService {

    String DOWNLOAD_IDENTIFIER = "DOWNLOAD_IDENTIFIER_HEADER";

    @Multipart
    @POST(".")
    Single<UploadResponse> upload(@Part("query") RequestBody objectQuery,
                           @Part MultipartBody.Part file);

    @GET("{route}")
    Single<ResponseBody> download(@Path(value = "route", encoded = true) String route);

    @GET("{route}")
    @Streaming
    Single<Response<ResponseBody>> downloadStreaming(
        @Path(value = "route", encoded = true) String route,
        @Header(DOWNLOAD_IDENTIFIER) String identifier);

}
