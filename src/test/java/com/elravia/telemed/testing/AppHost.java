package com.elravia.telemed.testing;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.MediaStore;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.test.core.app.ApplicationProvider;

import com.elravia.telemed.backend.Store;
import com.elravia.telemed.components.di.component.AppComponent;
import com.elravia.telemed.core.IJwtSessionManager;
import com.elravia.telemed.core.OrganizationSettings;
import com.elravia.telemed.core.language.FemiLanguageHelper;
import com.elravia.telemed.core.language.FemiLanguageManager;
import com.elravia.telemed.backend.Pushes;
import com.elravia.telemed.testing.host.TestHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowMediaPlayer;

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

    /**
     * The host with the app in English, as a user who chose English in the login's language
     * dialog: the tests read the English texts.
     */
    public static Application boot() throws Exception {
        Application app = bootInDefaultLanguage();
        FemiLanguageManager.getInstance(app).setCurrentLanguage(app, FemiLanguageHelper.LANGUAGE_ENGLISH);
        return app;
    }

    /** The host as a new user finds it: the app in its default language. */
    public static Application bootInDefaultLanguage() throws Exception {
        TestHost.backend();
        Application app = ApplicationProvider.getApplicationContext();
        // The app runs in its default process (WorkManager schedules work only there).
        ShadowApplication.setProcessName(app.getApplicationInfo().processName);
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
        // The device is online on Wi-Fi, its network validated (Robolectric's default network on
        // this SDK reports neither; the app and WorkManager's network constraint read both).
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // The device's battery state, which the system keeps as a sticky broadcast from boot on.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        // The device's media player plays the app's sounds (Robolectric's knows no media until told).
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Executor now = Runnable::run;
        // WorkManager keeps its instance in statics, which outlive a test; each boot starts a new one.
        java.lang.reflect.Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        workManager.setAccessible(true);
        workManager.set(null, null);
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(now).build());
        return app;
    }

    /**
     * WorkManager runs all its work at once on the thread that enqueues it, its bookkeeping too
     * (the chat's uploads and downloads finish before the call that starts them returns).
     */
    public static void runWorkAtOnce(Application app) {
        Executor now = Runnable::run;
        SerialExecutor serial = new SerialExecutor(now);
        TaskExecutor instant = new TaskExecutor() {
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public Executor getMainThreadExecutor() { return now; }
            @Override public void executeOnBackgroundThread(Runnable runnable) { serial.execute(runnable); }
            @Override public SerialExecutor getBackgroundExecutor() { return serial; }
        };
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, new Configuration.Builder().setExecutor(now).setTaskExecutor(now)
                .build(), instant, true));
    }

    /**
     * Signs a seeded user in as the app's OTP step does (SubmitOtpUseCase): the backend opens the
     * session and the app's session manager keeps its JWT, refresh token, user and the
     * organization's settings (as OrganizationSettingsMapper maps them). Call after boot().
     */
    @SuppressWarnings("unchecked")
    public static void signIn(String userId) throws Exception {
        Store store = TestHost.backend().store();
        Map<String, Object> user = store.user(userId);
        Map<String, Object> profile = (Map<String, Object>) user.get("profile");
        Store.Session session = store.openSession(userId, ((Number) user.get("orgId")).intValue(), (String) user.get("type"));
        Map<String, Object> config = (Map<String, Object>) store.organization(session.orgId).get("config");
        Map<String, Object> general = (Map<String, Object>) config.get("generalConfig");
        Map<String, Object> appointments = (Map<String, Object>) config.get("appointmentConfig");
        IJwtSessionManager sessionManager = AppComponent.get().sessionManager();
        sessionManager.setOrganizationSettings(new OrganizationSettings(
                Boolean.TRUE.equals(general.get("hasTermsAndConditions")), "",
                ((Number) general.get("overdueAppointmentReminderTime")).floatValue(),
                Boolean.TRUE.equals(general.get("redirectPatientToNearestAppointment")),
                Boolean.TRUE.equals(appointments.get("hideTimeInChat")),
                ((Number) appointments.get("maxSummaryLength")).intValue(),
                Boolean.TRUE.equals(appointments.get("hideArchive")),
                Boolean.TRUE.equals(general.get("isMyAccountFeatureEnabled")),
                "REQUIRED".equals(general.get("patientEmail"))));
        sessionManager.inTransaction(s -> {
            s.setOrganizationId(session.orgId);
            s.setUserId(userId);
            s.setEmail((String) profile.get("email"));
            s.setPolicyId((String) profile.get("externalId"));
            s.setRefreshToken(session.refreshToken);
            s.setJwt(session.jwt);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Play Services hands the app a new push token (on first start, or after the old one was
     * deleted): FCM gives it to the app's messaging service.
     */
    public static void newPushToken(String token) throws Exception {
        ServiceController<? extends Service> service = messagingService();
        ((FirebaseMessagingService) service.get()).onNewToken(token);
        service.destroy();
    }

    /**
     * FCM delivers the pushes the server sent to this device's token (stubs/backend Pushes): each
     * as a RemoteMessage with the push's data, handed to the app's messaging service on a worker
     * thread, as FCM does. Returns how many were delivered.
     */
    public static int deliverPushes(String token) throws Exception {
        List<Map<String, String>> pushes = Pushes.take(TestHost.backend().store(), token);
        for (Map<String, String> data : pushes) {
            ServiceController<? extends Service> service = messagingService();
            RemoteMessage message = new RemoteMessage.Builder(token).setData(data).build();
            AtomicReference<Throwable> failure = new AtomicReference<>();
            Thread worker = new Thread(() -> ((FirebaseMessagingService) service.get()).onMessageReceived(message));
            worker.setUncaughtExceptionHandler((t, e) -> failure.set(e));
            worker.start();
            worker.join();
            service.destroy();
            if (failure.get() != null) {
                throw new IllegalStateException("The app's messaging service failed on " + data, failure.get());
            }
        }
        return pushes.size();
    }

    /** The service the manifest names for FCM's messages (action com.google.firebase.MESSAGING_EVENT). */
    private static ServiceController<? extends Service> messagingService() throws ClassNotFoundException {
        Context app = ApplicationProvider.getApplicationContext();
        String name = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(app.getPackageName()), 0).serviceInfo.name;
        return Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create();
    }
}
