/*
 * Logging and network-type helpers for the monitor code. log writes a debug line, and
 * getNetworkType reads the active network from ConnectivityManager and sorts it into a
 * NetworkType.
 */
package monitor

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log
import network.NetworkType

object MonitorUtils {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    /**
     * The kind of the active network; NONE when not connected, UNKNOWN when it cannot be told.
     */
    @Suppress("DEPRECATION")
    fun getNetworkType(context: Context): NetworkType {
        // Any throwable from the lookup yields UNKNOWN instead of reaching the caller.
        return try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            when {
                // No active network, or one that is not connected, counts as NONE.
                info == null || !info.isConnected -> NetworkType.NONE
                info.type == ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                // This runs after the wifi check, so any type that is neither wifi nor mobile,
                // ethernet for example, is UNKNOWN.
                info.type != ConnectivityManager.TYPE_MOBILE -> NetworkType.UNKNOWN
                else -> when (info.subtype) {
                    // Mobile subtypes map to generations: NETWORK_TYPE_HSPA gives MOBILE_3G and
                    // NETWORK_TYPE_LTE gives MOBILE_4G. A subtype in no list, such as
                    // NETWORK_TYPE_NR, falls to plain MOBILE.
                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.MOBILE_2G
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkType.MOBILE_3G
                    TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.MOBILE_4G
                    else -> NetworkType.MOBILE
                }
            }
        } catch (e: Throwable) {
            NetworkType.UNKNOWN
        }
    }
}
