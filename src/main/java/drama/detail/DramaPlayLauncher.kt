/*
 * Builds explicit intents for DramaDetailPlayActivity. Both overloads add FLAG_ACTIVITY_NEW_TASK
 * so that a context that is not an Activity can start it, and both pass the drama under the "id"
 * extra.
 */
package drama.detail

import android.content.Context
import android.content.Intent
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailPlayActivity

open class DramaPlayLauncher {

    /** 打开剧集播放页面（仅 id） */
    fun startActivity(context: Context, id: Long) {
        val intent = Intent(context, DramaDetailPlayActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /** 打开剧集播放页面（id + 集数 + ICP 备案号） */
    fun startActivity(context: Context, id: Long, episodeIndex: Int, icpNumber: String) {
        val intent = Intent(context, DramaDetailPlayActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("id", id)
        // Only this overload adds the episode and registration extras; the id-only overload leaves
        // them out.
        intent.putExtra("index", episodeIndex)
        intent.putExtra("icpNumber", icpNumber)
        context.startActivity(intent)
    }

}
