package episode

import android.widget.ImageView
import com.talvalix.zqshuadjukan.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter

/**
 * The episode strip of the detail page: items are 0-based episode numbers, each shown on the
 * drama's cover.
 */
class EpisodeAdapter(layoutResId: Int, list: MutableList<Int>?) : QuickAdapter<Int>(layoutResId, list) {
    var coverImage: String? = null

    override fun convert(holder: BaseViewHolder?, item: Int) {
        ImageLoader.load(LCAppcation.appInstance, coverImage, holder!!.getView<ImageView>(R.id.iv_cover), 5)
        holder.setText(R.id.tv_episode, "第${item + 1}集")
    }
}
