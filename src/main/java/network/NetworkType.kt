/*
 * Network kinds; NetworkSwitchMap gives WIFI and each mobile kind a nonzero code.
 */
package network

enum class NetworkType {
    NONE, UNKNOWN, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE
}
