/*
 * Builds the recommend tab: a vertical paged list of drama cards topped by a header with one
 * featured comedy drama and a three-column grid of further dramas. initViewData wires the header,
 * attaches it to the card adapter, and then starts the header request and the first page load.
 * HeaderDramaCallback and AdapterUpdateCallback fill the header later through the public view
 * fields. onLoad picks cached ids or the full catalogue depending on isReviewing. Taps anywhere
 * open DramaDetailActivity with the drama as JSON.
 */
package app.drama.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import app.adapter.BaseDramaAdapter
import app.drama.DramaCache
import app.drama.DramaCardAdapter
import app.drama.DramaListAdapter
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.MainActivity
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.base.ItemClickLoadListener
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter
import com.talvalix.zqshuadjukan.base.fragment.BaseListFragment
import com.talvalix.zqshuadjukan.databinding.FragmentRecommendBinding
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailActivity
import com.talvalix.zqshuadjukan.util.DateFormatter
import com.talvalix.zqshuadjukan.util.LoadMoreFooterView

/**
 * 推荐短剧列表Fragment
 */
class RecommendFragment : BaseListFragment<FragmentRecommendBinding>(), ItemClickLoadListener, View.OnClickListener {

    /**
     * These header views are public so the SDK callbacks can fill them; they stay null until
     * initViewData runs.
     */
    var headerCover: ImageView? = null
    var titleView: TextView? = null
    var descView: TextView? = null
    var hintLayout: LinearLayout? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * Set by HeaderDramaCallback; while it is null, taps on the header are ignored.
     */
    var firstDrama: DJXDrama? = null
    @JvmField
    var adapter: DramaCardAdapter? = null

    override fun getAdapter(): BaseDramaAdapter {
        adapter = DramaCardAdapter(3)
        adapter!!.itemClickListener = this
        return adapter!!
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun initViewData() {
        // The header is inflated against the list without being attached, so it gets the list's
        // layout params but joins the list only through addHeaderView.
        val headView = LayoutInflater.from(context).inflate(R.layout.item_discover_header, getRecyclerView(), false)

        headerCover = headView.findViewById(R.id.header_bg)
        titleView = headView.findViewById(R.id.title)
        descView = headView.findViewById(R.id.desc)
        val watchBtn = headView.findViewById<TextView>(R.id.btn_watch)
        hintLayout = headView.findViewById(R.id.ll_no_more)
        recyclerView = headView.findViewById(R.id.rv_head_list)
        headView.findViewById<FrameLayout>(R.id.header_item_layout).setOnClickListener(this)
        watchBtn.setOnClickListener(this)

        recyclerView!!.layoutManager = GridLayoutManager(context, 3)
        val subAdapter = DramaListAdapter()
        recyclerView!!.adapter = subAdapter
        // Unlike onItemClick, the grid uses a safe cast, so a non-drama entry reaches toJSONString
        // as null instead of throwing.
        subAdapter.itemClickListener = ItemClickLoadListener { pAdapter, view, position ->
            val drama = (pAdapter.data[position] as? DJXDrama)

            val bundle = Bundle()
            bundle.putString("bean", JSON.toJSONString(drama))
            toClass(DramaDetailActivity::class.java, bundle)
        }
        // Relies on getAdapter having set adapter before initViewData; otherwise the !! throws.
        adapter!!.addHeaderView(headView)

        hintLayout!!.visibility = View.GONE
        adapter!!.loadMoreModule().loadMoreView = LoadMoreFooterView(0)

        // Requests a comedy-category drama for the header. Its callback then triggers the grid
        // request, so the grid stays empty if this request fails.
        DJXSdk.service().requestDramaByCategory("喜剧", 1, 1, 0, HeaderDramaCallback(this))
        initLoadData()
    }

    override fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int) {
        val drama = (adapter.data[position] as DJXDrama)

        val bundle = Bundle()
        bundle.putString("bean", JSON.toJSONString(drama))
        toClass(DramaDetailActivity::class.java, bundle)
    }

    override fun onLoad(page: Int) {
        // While reviewing, every page asks for the same cached ids. Otherwise the page number goes
        // to requestAllDrama together with 20, so page 3 asks for the third slice.
        if (LCAppcation.appInstance.isReviewing) {
            DJXSdk.service().requestDrama(DramaCache.getDramaIds(), DramaPageCallback(this, page))
        } else {
            DJXSdk.service().requestAllDrama(page, 20, false, AllDramaPageCallback(this, page))
        }
    }

    override fun onResume() {
        super.onResume()
        DateFormatter.format("yyyy-MM-dd")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.header_item_layout -> {
                if (firstDrama == null) {
                    return
                }
                val bundle = Bundle()
                bundle.putString("bean", JSON.toJSONString(firstDrama))
                toClass(DramaDetailActivity::class.java, bundle)
            }
            R.id.btn_watch -> {
                (activity as MainActivity).selectTab(3)
            }
        }
    }
}
