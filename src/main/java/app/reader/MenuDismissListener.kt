/*
 * Calls unregister with frozenReceiver, on what layout.readerClient.m() returns, when a dialog is
 * dismissed.
 */
package app.reader

import android.content.DialogInterface
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout

class MenuDismissListener(val layout: NovReaderLayout, val frozenReceiver: EventReceiver) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        layout.readerClient.m().unregister(frozenReceiver)
    }
}
