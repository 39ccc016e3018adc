/*
 * Stand-in for com.google.android.gms.common.internal.ConnectionErrorMessages (play-services-base),
 * which play-services-base 18.0.1 ships only under an obfuscated name (internal.zac): the three
 * members the app calls, handed to that class, so the texts are the library's own.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

public final class ConnectionErrorMessages {

    private ConnectionErrorMessages() {
    }

    public static String getErrorTitle(Context context, int errorCode) {
        return zac.zag(context, errorCode);
    }

    public static String getErrorMessage(Context context, int errorCode) {
        return zac.zad(context, errorCode);
    }

    public static String getErrorDialogButtonMessage(Context context, int errorCode) {
        return zac.zac(context, errorCode);
    }
}
