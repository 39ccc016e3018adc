/*
 * Turns each broadcast into a charging flag and a whole-number battery percentage, using the
 * current sticky battery intent. It passes each change to one registered PhoneStatusListener. The
 * receiver caches the last flag and level, and both setters compare against that cache, so
 * unchanged values raise no callback.
 */
package com.elravia.telemed.components.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.elravia.telemed.components.utils.PhoneStatusListener;

/**
 * This class extends from {@link BroadcastReceiver}.
 * <p/>
 * It's responsible for listening the battery status changes and notify them to
 * the classes that registered interest in receiving this notifications
 */
public class BatteryStatusReceiver extends BroadcastReceiver {

    /**
     * Single slot: adding replaces any earlier listener, removing clears it, and while it is null
     * changes are cached but not reported.
     */
    private PhoneStatusListener listener;

    private boolean isCharging = false;
    private int currentBatteryLevel = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null receiver only fetches the current sticky battery intent, so the intent given to
        // onReceive is never read.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) return;

        // Charging is set before level, so when both change the listener fires twice, first with
        // the old level: unplugged at 50 becoming plugged at 51 reports (true, 50) and then (true,
        // 51).
        setIsCharging(getBatteryCharging(batteryStatus));
        setBatteryLevel(getBatteryLevel(batteryStatus));

    }

    public static boolean getBatteryCharging(Intent batteryStatus) {
        // Are we charging / charged?
        int status = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) : -1;
        return status == BatteryManager.BATTERY_PLUGGED_USB
                || status == BatteryManager.BATTERY_PLUGGED_AC
                || status == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    public static int getBatteryLevel(Intent batteryStatus) {
        // Battery percentage
        int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
        // Float division keeps the fraction before scaling, and the cast truncates: level 37 on
        // scale 50 gives 0.74 * 100 = 74.
        return (int) (level / (float) scale * 100);
    }

    /**
     * Register listener
     *
     * @param listener Listener to notify when battery status changes
     */
    public void addBatteryChangedListener(PhoneStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Remove listener
     */
    public void removeBatteryChangedListener() {
        this.listener = null;
    }

    private void setIsCharging(boolean isCharging) {
        if (this.isCharging == isCharging) return;
        this.isCharging = isCharging;
        if (listener != null) {
            listener.onBatteryLevelChanged(isCharging, this.currentBatteryLevel);
        }
    }

    private void setBatteryLevel(int batteryLevel) {
        if (batteryLevel == this.currentBatteryLevel) return;
        this.currentBatteryLevel = batteryLevel;
        if (listener != null) {
            listener.onBatteryLevelChanged(this.isCharging, batteryLevel);
        }
    }
}
