package com.elravia.telemed.testing.device;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's Google Play Services service that the Play Services client libraries
 * call: it has nothing pending for the app (no dynamic link waits to be handed over). A link reaches
 * the app the way the system hands it over, in the launching intent (see AppHost.linkIntent).
 */
@Implements(GoogleApi.class)
public class ShadowGoogleApi {

    @Implementation
    protected <TResult> Task<TResult> doWrite(TaskApiCall<?, TResult> call) {
        return Tasks.forResult(null);
    }
}
