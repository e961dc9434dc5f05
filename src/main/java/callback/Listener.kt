package callback

import android.content.Context
import app.stats2.OaidResult

/**
 * A vendor's OAID provider.
 */
interface Listener {
    fun getOaid(context: Context): OaidResult?
}
