/*
 * Handles taps on RankFragment's three filter rows: kind 0 is category, 1 is status, and any other
 * value is year. Tapping a new item stores its index, moves the highlight, empties the drama list
 * and reloads through initLoadData. Tapping the item already selected does nothing.
 */
package app.rank

import android.view.View
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter
import com.talvalix.zqshuadjukan.base.ItemClickLoadListener
import java.util.ArrayList

class FilterSelectListener(private val fragment: RankFragment, private val kind: Int) :
    ItemClickLoadListener {
    override fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int) {
        when (kind) {
            0 -> {
                if (position != fragment.categoryIndex) {
                    fragment.categoryIndex = position
                    fragment.categoryAdapter.setSelected(position)
                    // The list is emptied before reloading so rows from the old filter do not sit
                    // above the new results.
                    fragment.dramaAdapter?.setList(ArrayList())
                    fragment.initLoadData()
                }
            }

            // Status and year are applied only in setFilteredLoad, but a change still reloads
            // through initLoadData.
            1 -> {
                if (position != fragment.statusIndex) {
                    fragment.statusIndex = position
                    fragment.statusAdapter.setSelected(position)
                    fragment.dramaAdapter?.setList(ArrayList())
                    fragment.initLoadData()
                }
            }

            else -> {
                if (position != fragment.yearIndex) {
                    fragment.yearIndex = position
                    fragment.yearAdapter.setSelected(position)
                    fragment.dramaAdapter?.setList(ArrayList())
                    fragment.initLoadData()
                }
            }
        }
    }
}
