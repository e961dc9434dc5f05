/*
 * After a pager reset, sends the current page's frame info as the first frame through
 * layout.t2wLog. It skips this when that log is null.
 */
package app.reader

import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout
import com.dragon.reader.lib.pager.ResetCallback

class PageResetListener(val layout: NovReaderLayout) : ResetCallback {
    override fun onReset() {
        val t2WLog = layout.t2wLog
        if (t2WLog != null) {
            t2WLog.sendFirstFrame(layout.getCurrentPageData().frameInfo())
        }
    }
}
