/*
 * Works like PageLoadCallback but without the toast, and is used for category pages. An error only
 * marks the page failed, and data goes to setFilteredLoad.
 */
package app.rank

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

class SilentPageLoadCallback(
    private val fragment: RankFragment,
    private val page: Int
) : IDJXService.IDJXCallback<List<DJXDrama>> {
    override fun onError(error: DJXError) {
        fragment.setListLoadFail(page)
    }

    override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
        fragment.setFilteredLoad(page, data, others)
    }
}
