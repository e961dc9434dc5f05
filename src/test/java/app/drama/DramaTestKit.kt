package app.drama

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.model.DJXDrama
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailActivity
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The drama SDK set up as the start screen does it, on the catalogue in stubs/. */
fun startDramaSdk() = DJXSdk.init(RuntimeEnvironment.getApplication(), "", DJXSdkConfig.Builder().build())

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun ids(data: List<*>) = data.map { (it as DJXDrama).id }

/** The item view at adapter position pos, scrolled into view. */
fun row(rv: RecyclerView, pos: Int): View {
    rv.scrollToPosition(pos)
    rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
    rv.layout(rv.left, rv.top, rv.right, rv.bottom)
    return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

/** The id of the drama that intent opens the detail screen with, as JSON under "bean". */
fun openedDetail(intent: Intent): Long {
    assertEquals(DramaDetailActivity::class.java.name, intent.component!!.className)
    return JSON.parseObject(intent.getStringExtra("bean"), DJXDrama::class.java).id
}
