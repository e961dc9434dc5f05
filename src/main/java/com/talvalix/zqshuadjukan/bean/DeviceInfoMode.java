/*
 * Answers four yes/no questions about the device from system services and global settings. Each
 * answer is read on demand and not cached, and the only state kept is the context passed in.
 */
package com.talvalix.zqshuadjukan.bean;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device checks behind the block report: SIM, developer options, USB debugging and VPN.
 */
public class DeviceInfoMode {
    private final Context context;

    public DeviceInfoMode(Context context) {
        this.context = context;
    }

    public boolean isHaveSIM() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A locked, absent or not yet ready SIM all count as no SIM.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public boolean isDeveloperMode() {
        // An unset setting reads as 0, so it counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public boolean isDeveloperUsbMode() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public boolean isVpnMode() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Only the active network is checked, so a VPN on any other network is not reported.
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
