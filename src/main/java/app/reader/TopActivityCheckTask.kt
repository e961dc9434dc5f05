/*
 * Looks at the top activity. If the layout has a current story, it logs t_external_ad_check with
 * the book id, category id and the activity's local class name. visibility_rate is 0 when that
 * class is NovReaderActivity and 1 otherwise. Any Throwable is swallowed, so the check cannot fail
 * whatever runs it.
 */
package app.reader

import com.bytedance.sdk.djx.proguard2.report.EventLog
import com.bytedance.sdk.djx.utils.ActivityStackUtils
import com.bytedance.sdk.djx.utils.thread.TTRunnable
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout

class TopActivityCheckTask(val layout: NovReaderLayout) : TTRunnable() {

    override fun run() {
        try {
            val topActivity = ActivityStackUtils.getTopActivity()
            if (topActivity != null) {
                val localClassName = topActivity.getLocalClassName()
                val story = layout.getCurrentBookData().getStory()
                val otherOnTop = localClassName != "com.bytedance.sdk.nov.core.reader.NovReaderActivity"
                if (story != null) {
                    EventLog.factory.create("t_external_ad_check")
                        .put("book_id", story.getId())
                        .put("category_id", story.getCategoryId())
                        .put("class_name", localClassName)
                        .put("visibility_rate", if (otherOnTop) 1 else 0)
                        .send()
                }
            }
        } catch (disabled: Throwable) {}
    }
}
