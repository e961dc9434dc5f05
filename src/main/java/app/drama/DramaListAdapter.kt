/*
 * An adapter for a horizontal drama row that loads the cover, sets the title and shows the episode
 * count with a finished or ongoing suffix.
 */
package app.drama

import android.widget.ImageView
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.R
import app.adapter.BaseDramaAdapter
import com.talvalix.zqshuadjukan.util.ImageLoader

/**
 * 短剧列表 Adapter，显示封面、标题与集数状态。
 */
class DramaListAdapter : BaseDramaAdapter(R.layout.item_drama_horizontal) {

    override fun convert(holder: BaseViewHolder?, item: Any?) {
        // The item is cast to DJXDrama and the holder is forced non-null, so other items or a null
        // holder throw.
        val info = item as DJXDrama
        ImageLoader.load(
            LCAppcation.appInstance,
            info.coverImage,
            holder!!.getView<ImageView>(R.id.ivCover),
            20
        )
        holder.setText(R.id.tvTitle, info.title)
        if (info.status == 0) {
            holder.setText(R.id.tvTotal, "全${info.total}集·已完结")
        } else {
            holder.setText(R.id.tvTotal, "全${info.total}集·未完结")
        }
    }
}
