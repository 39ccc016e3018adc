package com.elravia.telemed.testing;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.BatteryManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import androidx.test.core.app.ApplicationProvider;

import com.elravia.telemed.testing.host.TestHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the Android host does for the app that Robolectric leaves out: the stand-in backend is up,
 * the permissions the system grants at install time (the manifest's normal permissions) are granted,
 * and the manifest's content providers are created (the system creates them at process start;
 * Robolectric does not). WorkManager, which androidx.startup's provider would initialise, is
 * initialised to run each work on the thread that starts it, as a test host does.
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
        // The device's battery state, which the system keeps as a sticky broadcast from boot on.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        // The device's media player plays the app's sounds (Robolectric's knows no media until told).
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Executor now = Runnable::run;
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(now).build());
        return app;
    }
}
