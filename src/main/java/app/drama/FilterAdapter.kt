/*
 * Adapter for a row of filter labels. The label at the selected position is marked selected and
 * given its own color.
 */
package app.drama

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter

/**
 * One row of filter labels with one selected.
 */
class FilterAdapter : QuickAdapter<Any?>(R.layout.item_filter) {
    var selected = 0
        private set

    fun setSelected(position: Int) {
        selected = position
        // Redraws the whole list so that both the old and the new selected label update.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder?, item: Any?) {
        val label = holder!!.getView<TextView>(R.id.tv_filter)
        // A null item shows as "null", since toString is called on the nullable value.
        label.text = item.toString()
        label.isSelected = holder.layoutPosition == selected
        label.setTextColor(label.resources.getColor(if (label.isSelected) R.color.filter_selected else R.color.filter_normal))
    }
}
