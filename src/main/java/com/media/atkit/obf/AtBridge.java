/*
 * Reduces the active network's transports to a single AtClient value through ConnectivityManager.
 * The context comes from AtProxy's reflective application lookup, so a call made before the
 * application exists reports NONE.
 */
package com.media.atkit.obf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Network state of the device. */
public class AtBridge {
    /** The current network type of the running application, NONE when offline or unknown. */
    public static AtClient currentNetworkType() {
        Context context = AtProxy.application();
        if (context == null) {
            return AtClient.NONE;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return AtClient.NONE;
            }
            Network network = cm.getActiveNetwork();
            NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
            if (caps == null) {
                return AtClient.NONE;
            }
            // Transports are checked in the order Wi-Fi, cellular, Ethernet, so a network with
            // several transports reports the first match; for example, Wi-Fi plus cellular gives
            // WIFI.
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return AtClient.WIFI;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return AtClient.MOBILE;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return AtClient.ETHERNET;
            }
            // The network is connected through some transport not checked above.
            return AtClient.OTHER;
        } catch (SecurityException e) {
            return AtClient.OTHER;
        }
    }
}
