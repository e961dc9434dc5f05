package callback

import android.content.Context
import app.stats.OaidResult

/**
 * A vendor's OAID provider.
 */
interface OaidProvider {
    fun getOaid(context: Context): OaidResult?
}
