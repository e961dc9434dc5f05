package exposure

import android.graphics.Rect
import android.view.View
import app.stats.AppInfo
import org.json.JSONObject

/**
 * A watched view's exposure event: it is sent each time the view comes into sight with at least
 * half its area, and again only after it has left.
 */
class ViewExposureData(@JvmField val eventName: String, @JvmField val params: JSONObject?) {
    @JvmField
    var exposed = false

    fun check(view: View, appLog: AppInfo) {
        val rect = Rect()
        val area = view.width.toLong() * view.height
        val visible = view.isShown && area > 0 && view.getGlobalVisibleRect(rect) &&
            rect.width().toLong() * rect.height() * 2 >= area
        if (visible && !exposed) {
            appLog.onEventV3(eventName, JSONObject((params ?: JSONObject()).toString()))
        }
        exposed = visible
    }
}
