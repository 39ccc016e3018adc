package com.elravia.telemed.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.elravia.telemed.clinician.ClinicianApplication;
import com.elravia.telemed.testing.AppHost;
import com.elravia.telemed.testing.AppTestRunner;
import com.elravia.telemed.testing.host.TestHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start on this machine: Robolectric plays the Android host. The manifest's Application
 * (PatientApplication) is created against the stand-in backend and the launcher activity opens,
 * followed through the activities it starts; the screen is written to a PNG and the texts on it
 * are printed. `-Dapp=clinician` starts the clinician's app instead (its Application,
 * ClinicianApplication, in place of the manifest's). Not a test: `mvn test` does not run it (README: start command).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) throws Exception {
        System.out.println("Backend: " + TestHost.backend().url() + " " + TestHost.backend().wsUrl());
        Result result = JUnitCore.runClasses(
                "clinician".equals(System.getProperty("app")) ? Clinician.class : AppStart.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The clinician's app: the same start with its Application. */
    @Config(application = ClinicianApplication.class)
    public static class Clinician extends AppStart {
    }

    @Test
    public void start() throws Exception {
        Context app = AppHost.bootInDefaultLanguage();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        settle();
        // The host starts each activity the app asks for, as the system would.
        for (Intent next = shadowOf(shown).getNextStartedActivity(); next != null;
                next = shadowOf(shown).getNextStartedActivity()) {
            System.out.println("Started: " + next);
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
        }
        View root = shown.getWindow().getDecorView().getRootView();
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        writePng(root, png);
        System.out.println("Activity: " + shown.getClass().getName());
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("Texts on screen:");
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("  " + text);
        }
    }

    /**
     * Lets the main looper and the app's background work run for a few seconds of real time. The
     * looper's clock moves on by 0.9 s meanwhile: delayed work such as a debounce runs, and a short
     * snackbar shown meanwhile is still up.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    public static void writePng(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                out.add("[hint] " + ((TextView) view).getHint());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
