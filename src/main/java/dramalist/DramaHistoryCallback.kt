package dramalist

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.talvalix.zqshuadjukan.ui.mine.activity.DramaCollectActivity

/**
 * One page of the watch history (or of the favourites) for the record list.
 */
class DramaHistoryCallback(private val activity: DramaCollectActivity, private val page: Int) :
    IDJXService.IDJXCallback<List<DJXDrama>> {
    override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
        activity.setListLoad(page, data)
    }

    override fun onError(error: DJXError) {
        activity.setListLoadFail(page)
    }
}
