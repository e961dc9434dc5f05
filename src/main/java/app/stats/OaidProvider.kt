package app.stats

import android.content.Context

/**
 * Asks the device vendor for the OAID; null when it has none.
 */
fun interface OaidProvider {
    fun fetch(context: Context): OaidResult?
}
