/*
 * Downloads files over HTTP into an app-private pdf folder and reports each saved File through an
 * RxJava Single. The constructor first trims that folder, then builds Retrofit from a stored
 * endpoint and the app-wide OkHttpClient. Names already finished by this instance are answered at
 * once from memory.
 */
package com.elravia.telemed.components.utils;

import android.content.Context;

import com.elravia.telemed.components.di.component.AppComponent;
import com.elravia.telemed.core.patient.upload.MediaService;
import com.elravia.telemed.core.utils.FemiLogger;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.apache.log4j.Logger;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class FileDownloader {
    private File pdfFolder;

    private static final Logger LOG = FemiLogger.getLogger(FileDownloader.class);
    private Retrofit retrofit;
    /**
     * Records completed downloads for this instance only. CopyOnWriteArrayList lets downloadFile
     * iterate on the caller thread while the io thread appends.
     */
    private List<File> currentlyDownloaded = new CopyOnWriteArrayList<>();

    public FileDownloader(Context context) {
        prepareFiles(context);
        String baseUrl = context.getSharedPreferences("com.elravia.androidsdk.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE).getString(
                "com.elravia.androidsdk.endpoint_key", "");
        // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added. For
        // example, a value ending in /api becomes /api/.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(AppComponent.get().okHttpClient())
                .build();
    }

    private void prepareFiles(Context context) {
        pdfFolder = new File(context.getFilesDir().toString()+"/pdf");
        if (!pdfFolder.exists()) {
            if (!pdfFolder.mkdirs()) {
                LOG.warn("Failed to create folder");
            }
        }
        File[] files = pdfFolder.listFiles();
        LOG.debug("Files in folder " + files.length);
        // Cleanup is all or nothing. With 4 or more files every file is deleted; with 3 or fewer,
        // none are.
        if (files.length > 3) {
            LOG.debug("Deleting files");
            for (File file: files) {
                if (!file.delete()) {
                    LOG.warn("Failed to delete file " + file.getAbsolutePath());
                }
            }
        }
    }

    public Single<Object> downloadFile(String url, final String fileName) {
        LOG.debug("Started downloading " + fileName);
        final File pdfFile = new File(pdfFolder.toString()+"/"+fileName);
        MediaService service = retrofit.create(MediaService.class);
        // A match means the same path inside pdfFolder. A hit skips both the network and the
        // schedulers below, so that Single emits on the subscriber's thread.
        for (File file : currentlyDownloaded) {
            if (Objects.equals(file, pdfFile)) {
                LOG.debug("File" + file.getName() + " is already downloaded");
                return Single.just(file);
            }
        }
        // Each call sends a new random UUID string as the second argument. The write runs on
        // Schedulers.io(), and the result arrives on the Android main thread.
        return service.downloadStreaming(url, UUID.randomUUID().toString()).flatMap(new Function<Response<ResponseBody>, SingleSource<?>>() {
            @Override
            public SingleSource<?> apply(final Response<ResponseBody> response) throws IOException {
                ResponseBody body = response.body();
                // The file sink is closed first and the response body second, even if writeAll
                // throws. Any exception ends the Single with an error.
                try {
                    BufferedSink sink = Okio.buffer(Okio.sink(pdfFile));
                    try {
                        sink.writeAll(body.source());
                    } finally {
                        sink.close();
                    }
                } finally {
                    body.close();
                }
                LOG.debug("Download finished for " + pdfFile.getName());
                // The file is added only after writeAll returns, so a write that threw is never
                // served from this list.
                currentlyDownloaded.add(pdfFile);
                return Single.just(pdfFile);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
