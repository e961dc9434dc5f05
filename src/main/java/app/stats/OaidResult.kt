package app.stats

/**
 * One OAID answer of a vendor provider; source tells which provider gave it.
 */
open class OaidResult(@JvmField val source: Int) {
    @JvmField
    var value: String? = null

    @JvmField
    var isTrackLimited: Boolean? = null
}
