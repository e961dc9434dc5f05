/*
 * Holds one process-wide Context; it is null until some caller sets it.
 */
package util

import android.content.Context

object GlobalContext {
    @JvmField
    var context: Context? = null
}
