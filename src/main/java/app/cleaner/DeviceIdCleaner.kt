package app.cleaner

/**
 * The folders that may hold the old device id files.
 */
class DeviceIdCleaner(@JvmField val paths: Array<String?>)
