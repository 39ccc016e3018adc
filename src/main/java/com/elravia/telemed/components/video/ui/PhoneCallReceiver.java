/*
 * Maps the telephony state extra of a received broadcast to the matching TelephonyManager
 * call-state constant and passes it to onCallStateChanged, which is empty here so subclasses can
 * override it.
 */
package com.elravia.telemed.components.video.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class PhoneCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Requires the intent to carry extras with a state string. Any state other than the three
        // checked is ignored.
        String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
        if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            onCallStateChanged(TelephonyManager.CALL_STATE_IDLE);
        } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK);
        } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            onCallStateChanged(TelephonyManager.CALL_STATE_RINGING);
        }
    }

    public void onCallStateChanged(int state) {

    }
}
