package com.elravia.telemed.testing.device;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's Google Play Services, which Robolectric's device lacks: the services
 * are installed and up to date, unless a test reports otherwise (report).
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    private static int result = ConnectionResult.SUCCESS;

    /** What the services report from now on: a test plays a device whose services are missing or old. */
    public static void report(int connectionResult) {
        result = connectionResult;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return result;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return result;
    }
}
