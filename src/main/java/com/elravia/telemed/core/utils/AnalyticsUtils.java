/*
 * Holds the string names of screens and events reported to Segment analytics, plus a helper that
 * reports a screen view with a fixed set of properties.
 */
package com.elravia.telemed.core.utils;

import android.content.Context;

import androidx.annotation.StringDef;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnalyticsUtils {

    /**
     * Screen catalog
     */
    public static final String SPLASH = "splash";
    public static final String LOGIN_ID = "login ID";
    public static final String OTP = "otp";
    public static final String WAITING_ROOM = "waiting room";
    public static final String VIDEO_ROOM = "video room";
    public static final String TOS = "tos";
    public static final String CONSULTATION_SCREEN = "consultation screen";
    /**
     * Event catalog
     */
    public static final String NO_CONNECTION = "no connection notificaion";
    public static final String RESEND_OTP = "resend otp notification";
    public static final String EXPIRED_OTP = "expired otp notification";
    public static final String MISSING_EMAIL_PHONE = "login missing phone and email";
    public static final String LOGIN_LOCKDOWN = "login lockdown";
    public static final String NO_PERMISSIONS = "no permissions";
    public static final String PATIENT_NO_CONNECTION = "patient no connection";
    public static final String PATIENT_NO_BATTERY = "patient no battery";
    public static final String PATIENT_NO_BATTERY_AND_CONNECTION = "patient no battery and no connection";
    public static final String CHAT = "chat";
    /**
     * This field is built once at class load and shared by every tagScreen call. Each screen event
     * therefore carries the same name property.
     */
    private static final Properties screenProperties = new Properties().putName("Clinician app");

    public static void tagScreen(Context context, String screenName) {
        // The category is null, so the view is identified only by screenName and the shared
        // properties. Analytics.with looks up the Segment client for the given Context.
        Analytics.with(context).screen(null, screenName, screenProperties);
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({NO_CONNECTION, MISSING_EMAIL_PHONE, LOGIN_LOCKDOWN,
        NO_PERMISSIONS, PATIENT_NO_CONNECTION, PATIENT_NO_BATTERY, PATIENT_NO_BATTERY_AND_CONNECTION,
        SPLASH, CHAT, LOGIN_ID, OTP, WAITING_ROOM, VIDEO_ROOM, TOS, CONSULTATION_SCREEN, RESEND_OTP, EXPIRED_OTP})
    @interface Event {
    }
}
