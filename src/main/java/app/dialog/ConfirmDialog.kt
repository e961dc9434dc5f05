/*
 * Dialog carrying an optional confirm callback that callers assign to listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context

class ConfirmDialog(context: Context) : Dialog(context) {
    @JvmField
    var listener: OnConfirmListener? = null

    fun interface OnConfirmListener {
        fun onConfirm()
    }
}
