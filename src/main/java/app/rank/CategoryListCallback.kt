/*
 * Fills RankFragment's category row from the server: "全部" goes first, then the returned names, and
 * the first item is selected. An error leaves the row as it was.
 */
package app.rank

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

class CategoryListCallback(private val fragment: RankFragment) : IDJXService.IDJXCallback<List<String>> {
    override fun onError(error: DJXError) {
    }

    override fun onSuccess(data: List<String>?, others: DJXOthers?) {
        val categories: List<String?>? = data
        val f = fragment
        // The list is cleared first so that a repeated callback does not duplicate entries.
        f.categories.clear()
        val list: MutableList<Any?> = f.categories
        list.add("全部")
        if (categories != null && !categories.isEmpty()) {
            list.addAll(categories)
        }
        f.categoryAdapter.setList(list)
        f.categoryAdapter.setSelected(0)
    }
}
