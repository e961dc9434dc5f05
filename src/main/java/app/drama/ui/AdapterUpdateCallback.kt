/*
 * Takes a drama list from the DJX SDK and replaces the contents of the fragment's header grid
 * adapter with it. An empty, null or non-list result leaves the grid unchanged, and errors are
 * ignored.
 */
package app.drama.ui

import app.drama.DramaListAdapter
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

class AdapterUpdateCallback(private val fragment: RecommendFragment) : IDJXService.IDJXCallback<Any> {
    override fun onSuccess(data: Any?, others: DJXOthers?) {
        val mData = data as? MutableList<DJXDrama>
        if (!mData.isNullOrEmpty()) {
            (fragment.recyclerView!!.adapter as DramaListAdapter).setList(mData)
        }
    }

    override fun onError(error: DJXError) {
    }
}
