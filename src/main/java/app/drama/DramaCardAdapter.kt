/*
 * A drama card adapter where one style number picks both the row layout and the bind routine. The
 * style is fixed at construction, so every row of one adapter shares a layout, and values outside
 * 0 to 7 fall back to the basic layout and binding. Each bind routine loads the cover, sets the
 * title and writes an episode-count text whose wording depends on whether the status field is 0.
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
 * 通用短剧 Adapter，按 [style] 选择布局与绑定方式。
 *
 * @param style 布局样式，0 及未列出的值使用基础布局
 */
class DramaCardAdapter(val style: Int) : BaseDramaAdapter(
    layoutResId = when (style) {
        /**
         * Layouts here and bind routines in convert are matched by the same style numbers, so
         * adding a style means adding a case in both places.
         */
        0 -> R.layout.item_drama_card_basic
        1 -> R.layout.item_drama_card_cover_only
        2 -> R.layout.item_drama_card_with_desc
        3 -> R.layout.item_drama_card_with_intro
        4 -> R.layout.item_drama_card_hover_ended
        5 -> R.layout.item_drama_card_hover_ongoing
        6 -> R.layout.item_drama_card_full_span
        7 -> R.layout.item_drama_card_overlay_tag
        else -> R.layout.item_drama_card_basic
    }
) {

    // The holder must be non-null and the item a DJXDrama, otherwise the !! or the cast throws.
    override fun convert(holder: BaseViewHolder?, item: Any?) {
        when (style) {
            0, 1 -> bindBasic(holder!!, item as DJXDrama)
            2    -> bindWithDesc(holder!!, item as DJXDrama)
            3    -> bindWithIntro(holder!!, item as DJXDrama)
            // Styles 4 and 5 share one bind routine and differ only by layout.
            4    -> bindHoverTag(holder!!, item as DJXDrama)
            5    -> bindHoverTag(holder!!, item as DJXDrama)
            6    -> bindFullSpan(holder!!, item as DJXDrama)
            7    -> bindOverlayTag(holder!!, item as DJXDrama)
            else -> bindBasic(holder!!, item as DJXDrama)
        }
    }

    // ---- style 0,1 基础绑定 ----
    private fun bindBasic(holder: BaseViewHolder, drama: DJXDrama) {
        ImageLoader.load(
            LCAppcation.appInstance,
            drama.coverImage,
            holder.getView<ImageView>(R.id.ivCover),
            20
        )
        holder.setText(R.id.tvTitle, drama.title)
        // Status 0 is shown as finished (已完结) and any other value as ongoing (未完结), each with the
        // total episode count; for example, a total of 80 gives 已完结共80集.
        if (drama.status == 0) {
            holder.setText(R.id.tvTotal, "已完结共${drama.total}集")
        } else {
            holder.setText(R.id.tvTotal, "未完结共${drama.total}集")
        }
    }

    // ---- style 2 含简介 ----
    private fun bindWithDesc(holder: BaseViewHolder, drama: DJXDrama) {
        ImageLoader.load(
            LCAppcation.appInstance,
            drama.coverImage,
            holder.getView<ImageView>(R.id.ivCover),
            20
        )
        holder.setText(R.id.tvTitle, drama.title)
        // The description goes into tvDesc, and the episode line reads 全N集 for every status.
        holder.setText(R.id.tvDesc, drama.desc)
        if (drama.status == 0) {
            holder.setText(R.id.tvEpisodes, "全${drama.total}集")
        } else {
            holder.setText(R.id.tvEpisodes, "全${drama.total}集")
        }
    }

    // ---- style 3 含简介 ----
    private fun bindWithIntro(holder: BaseViewHolder, drama: DJXDrama) {
        ImageLoader.load(
            LCAppcation.appInstance,
            drama.coverImage,
            holder.getView<ImageView>(R.id.ivCover),
            20
        )
        holder.setText(R.id.tvTitle, drama.title)
        if (drama.status == 0) {
            holder.setText(R.id.tvEpisodes, "全${drama.total}集")
        } else {
            holder.setText(R.id.tvEpisodes, "全${drama.total}集")
        }
        // Unlike style 2, the description is written to tvIntro, after the episode line.
        holder.setText(R.id.tvIntro, drama.desc.toString())
    }

    // ---- style 4,5 ----
    private fun bindHoverTag(holder: BaseViewHolder, drama: DJXDrama) {
        ImageLoader.load(
            LCAppcation.appInstance,
            drama.coverImage,
            holder.getView<ImageView>(R.id.ivCover),
            20
        )
        holder.setText(R.id.tvTitle, drama.title)
        // The suffix ·已完结 or ·未完结 marks finished versus ongoing, with the total in front, for
        // example 全30集·已完结.
        if (drama.status == 0) {
            holder.setText(R.id.tvTotal, "全${drama.total}集·已完结")
        } else {
            holder.setText(R.id.tvTotal, "全${drama.total}集·未完结")
        }
    }

    // ---- style 6 ----
    private fun bindFullSpan(holder: BaseViewHolder, drama: DJXDrama) {
        ImageLoader.load(
            LCAppcation.appInstance,
            drama.coverImage,
            holder.getView<ImageView>(R.id.ivCover),
            20
        )
        holder.setText(R.id.tvTitle, drama.title)
        // This uses the same episode text as styles 4 and 5; only the full-span layout differs.
        if (drama.status == 0) {
            holder.setText(R.id.tvTotal, "全${drama.total}集·已完结")
        } else {
            holder.setText(R.id.tvTotal, "全${drama.total}集·未完结")
        }
    }

    // ---- style 7 ----
    private fun bindOverlayTag(holder: BaseViewHolder, drama: DJXDrama) {
        ImageLoader.load(
            LCAppcation.appInstance,
            drama.coverImage,
            holder.getView<ImageView>(R.id.ivCover),
            20
        )
        holder.setText(R.id.tvTitle, drama.title)
        // Style 7 binds the same fields as style 6 onto the overlay-tag layout.
        if (drama.status == 0) {
            holder.setText(R.id.tvTotal, "全${drama.total}集·已完结")
        } else {
            holder.setText(R.id.tvTotal, "全${drama.total}集·未完结")
        }
    }
}
