/*
 * Shows a priced list of dramas whose ids come from DramaCache and opens the detail screen for a
 * tapped item. BaseListFragment calls getAdapter to build the adapter and onLoad for each page.
 * Results and failures go back through setListLoad and setListLoadFail with the same page number.
 */
package app.drama.ui

import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import app.adapter.BaseDramaAdapter
import app.drama.DramaCache
import app.drama.PricedDramaAdapter
import com.talvalix.zqshuadjukan.base.ItemClickLoadListener
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter
import com.talvalix.zqshuadjukan.base.fragment.BaseListFragment
import com.talvalix.zqshuadjukan.databinding.FragmentRankListBinding
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailActivity

/**
 * 短剧排行榜列表Fragment
 */
class RankListFragment : BaseListFragment<FragmentRankListBinding>(), ItemClickLoadListener {

    @JvmField
    var adapter: PricedDramaAdapter? = null

    override fun getAdapter(): BaseDramaAdapter {
        adapter = PricedDramaAdapter()
        adapter!!.itemClickListener = this
        return adapter!!
    }

    override fun onLoad(page: Int) {
        // The same cached id list is requested for every page number; only the page passed back to
        // setListLoad differs.
        DJXSdk.service().requestDrama(DramaCache.getDramaIds(), object :
            IDJXService.IDJXCallback<Any> {
            override fun onSuccess(data: Any?, others: DJXOthers?) {
                val mData = data as? MutableList<DJXDrama>
                setListLoad(page, mData)
            }

            override fun onError(error: DJXError) {
                setListLoadFail(page)
            }
        })
    }

    override fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int) {
        val drama = (adapter.data[position] as DJXDrama)

        val bundle = Bundle()
        // The detail screen gets the drama as a fastjson string under the key bean, the same key
        // every drama tap in this package uses.
        bundle.putString("bean", JSON.toJSONString(drama))
        toClass(DramaDetailActivity::class.java, bundle)
    }

}
