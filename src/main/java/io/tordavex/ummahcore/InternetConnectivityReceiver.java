package io.tordavex.ummahcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, and when registered for connectivity changes posts the new
 * state (a Boolean) on the app's event bus.
 */
public class InternetConnectivityReceiver extends BroadcastReceiver {

    public static boolean isConnected(Context context) {
        // A missing context or connectivity service, or no active network, all count as offline
        // instead of throwing.
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Posted sticky, so a subscriber that registers later still receives the latest state.
        unnamed.EventBusHolder.getBus().postSticky(isConnected(context));
    }
}
