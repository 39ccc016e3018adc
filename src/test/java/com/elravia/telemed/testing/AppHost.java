package com.elravia.telemed.testing;

import android.Manifest;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import androidx.test.core.app.ApplicationProvider;

import com.elravia.telemed.testing.host.TestHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the Android host does for the app that Robolectric leaves out: the stand-in backend is up,
 * the permissions the system grants at install time (the manifest's normal permissions) are granted,
 * and the manifest's content providers are created (the system creates them at process start;
 * Robolectric does not). WorkManager, which androidx.startup's provider would initialise, runs
 * each work synchronously on the thread that enqueues it, on an in-memory work database, as its
 * testing helper (work-testing, which no registry here serves) sets it up; the app runs in its
 * default process (named as its package), where WorkManager starts work.
 */
public final class AppHost {

    private static final List<String> INSTALL_TIME = Arrays.asList(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.VIBRATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.FOREGROUND_SERVICE,
            "com.google.android.c2dm.permission.RECEIVE");

    private AppHost() {
    }

    /**
     * The launcher intent as the system hands it over after Play Services resolved a dynamic link:
     * the link in its data and the resolved deep link in the extra Firebase Dynamic Links reads.
     */
    public static Intent linkIntent(Context context, String deepLink) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(deepLink));
        SafeParcelableSerializer.serializeToIntentExtra(
                new DynamicLinkData(deepLink, deepLink, 0, System.currentTimeMillis(), null, null),
                intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        return intent;
    }

    /** A camera app on the device: the one that answers MediaStore.ACTION_IMAGE_CAPTURE. */
    public static void installCameraApp(Context context) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    public static Application boot() throws Exception {
        TestHost.backend();
        Application app = ApplicationProvider.getApplicationContext();
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        for (String permission : info.requestedPermissions) {
            if (INSTALL_TIME.contains(permission)) {
                shadowOf(app).grantPermissions(permission);
            }
        }
        List<ProviderInfo> providers = new ArrayList<>(Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers));
        providers.sort((a, b) -> Integer.compare(b.initOrder, a.initOrder));
        for (ProviderInfo provider : providers) {
            if (!provider.name.equals("androidx.startup.InitializationProvider")) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        }
        ShadowApplication.setProcessName(app.getPackageName());
        Executor now = Runnable::run;
        SerialExecutor serial = new SerialExecutor(now);
        TaskExecutor instant = new TaskExecutor() {
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public Executor getMainThreadExecutor() { return now; }
            @Override public void executeOnBackgroundThread(Runnable runnable) { serial.execute(runnable); }
            @Override public SerialExecutor getBackgroundExecutor() { return serial; }
        };
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(now).setTaskExecutor(now)
                .setDefaultProcessName(app.getPackageName()).build(), instant, true));
        return app;
    }
}
