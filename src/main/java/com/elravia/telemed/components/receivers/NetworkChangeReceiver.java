package com.elravia.telemed.components.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elravia.telemed.components.utils.PhoneStatusListener;
import com.elravia.telemed.core.base.data.previder.util.NetworkStatusUtil;

/**
 * This class extends from {@link BroadcastReceiver}.
 * <p/>
 * It's responsible for listening the network connection status changes and notify them to
 * the classes that registered interest in receiving this notifications
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Volatile so a listener set or cleared on one thread is seen when onReceive runs on another.
     */
    private volatile PhoneStatusListener listener;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        int connectionStatus = NetworkStatusUtil.getConnectionStatus(context);

        if (listener != null) {
            // The connected flag is true only for status 1; the raw status is passed too so the
            // listener can tell other values apart.
            listener.onConnectionChanged(connectionStatus == 1, connectionStatus);
        }
    }

    public static int getConnectionStatus(Context context){
        return NetworkStatusUtil.getConnectionStatus(context);
    }

    /**
     * Register listener
     *
     * @param listener Listener to notify when network status changes
     */
    public void addConnectionChangedListener(PhoneStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Remove listener
     */
    public void removeConnectionChangedListener() {
        this.listener = null;
    }

}
