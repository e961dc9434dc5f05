package deviceid

import android.content.Context

/**
 * Reads the device id of the vendor's id service for this app.
 */
class CoolpadIdProvider(@JvmField val context: Context)
