package com.elravia.telemed.testing.device;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's Play Services instance-ID service, which hands FCM its token and
 * Robolectric's device lacks: the token is there until deleted, and the next request gets a new one.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    private static int issued;
    private static String token;

    @Implementation
    protected Task<String> getToken() {
        if (token == null) {
            token = "device-token-" + (++issued);
        }
        return Tasks.forResult(token);
    }

    @Implementation
    protected Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
