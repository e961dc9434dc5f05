package network

object NetworkSwitchMap {
    // NetworkType ordinal -> 1 wifi, 2 2g, 3 3g, 4 4g, 5 other mobile, 0 none or unknown
    @JvmField
    val mapping = IntArray(NetworkType.values().size).also {
        it[NetworkType.WIFI.ordinal] = 1
        it[NetworkType.MOBILE_2G.ordinal] = 2
        it[NetworkType.MOBILE_3G.ordinal] = 3
        it[NetworkType.MOBILE_4G.ordinal] = 4
        it[NetworkType.MOBILE.ordinal] = 5
    }
}
