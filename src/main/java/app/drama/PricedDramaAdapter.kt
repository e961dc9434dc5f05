/*
 * An adapter that shows the cover, title, type tag and description for each drama, plus an amount
 * in 万 computed from a fixed unit price and the row position.
 */
package app.drama

import android.widget.ImageView
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.R
import app.adapter.BaseDramaAdapter
import com.talvalix.zqshuadjukan.util.ImageLoader
import java.math.BigDecimal

class PricedDramaAdapter : BaseDramaAdapter(R.layout.item_drama_cover_title_desc) {

    val unitPrice = 99.22

    override fun convert(holder: BaseViewHolder?, item: Any?) {
        val info = item as DJXDrama
        ImageLoader.load(
            LCAppcation.appInstance,
            info.coverImage,
            holder!!.getView<ImageView>(R.id.ivCover),
            20
        )
        holder.setText(R.id.tvTitle, info.title)
        holder.setText(R.id.tvTag, info.type)
        holder.setText(R.id.tvDesc, info.desc)
        // Example: position 0 gives a count of 39.26, and 99.22 × 39.26 = 3895.3772, which rounds
        // half up (mode 4) to 3895.38万. Later rows get smaller counts.
        val count = 39.26 - holder.layoutPosition
        holder.setText(
            R.id.tvAmount,
            BigDecimal(unitPrice.toString())
                .multiply(BigDecimal(count.toString()))
                .setScale(2, 4)
                .toDouble()
                .toString() + "万"
        )
    }
}
