package app.stats

/**
 * What an analytics instance is started with.
 */
class InitConfig(@JvmField val appId: String) {
    @JvmField
    var isExposureEnabled = false

    // null means the built-in encryptor
    @JvmField
    var encryptor: Any? = null
}
