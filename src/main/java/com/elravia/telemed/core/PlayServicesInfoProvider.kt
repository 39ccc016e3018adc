/*
 * Checks Google Play Services availability through GoogleApiAvailability. Any status other than
 * SUCCESS becomes an Error holding that status and whether the user can resolve it; otherwise
 * Success is returned.
 */
package com.elravia.telemed.core

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject

class PlayServicesInfoProvider @Inject constructor(val context: Context) {

    fun check(): PlayServicesCheckResult {
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

        return if (result != ConnectionResult.SUCCESS) {
            PlayServicesCheckResult.Error(
                result,
                GoogleApiAvailability.getInstance().isUserResolvableError(result)
            )
        } else {
            PlayServicesCheckResult.Success
        }
    }

}
