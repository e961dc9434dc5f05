/*
 * Ranking screen with three horizontal filter rows (categories from the server, plus fixed status
 * and year lists) above a paged list of drama cards. onLoad picks the source for each page. While
 * the app is reviewing, it uses cached drama ids, unfiltered. For the "全部" category it uses the
 * recommend feed, and otherwise the category endpoint; both fetch 20 per page and are filtered by
 * status and year in setFilteredLoad. FilterSelectListener changes the three index fields and
 * reloads. Tapping a card opens DramaDetailActivity with the drama as JSON under "bean".
 */
package app.rank

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drama.DramaCache
import app.drama.DramaCardAdapter
import app.drama.FilterAdapter
import app.adapter.BaseDramaAdapter
import com.talvalix.zqshuadjukan.base.ItemClickLoadListener
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXOthers
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.base.fragment.BaseListFragment
import com.talvalix.zqshuadjukan.databinding.FragmentMainRankListBinding
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailActivity
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaSearchActivity
import com.talvalix.zqshuadjukan.util.DateFormatter
import java.text.SimpleDateFormat
import java.util.Date

class RankFragment : BaseListFragment<FragmentMainRankListBinding>(), View.OnClickListener,
    ItemClickLoadListener {
    lateinit var categoryAdapter: FilterAdapter
    /**
     * Indexes into categories, which stays empty until CategoryListCallback fills it.
     */
    var categoryIndex = 0

    lateinit var statusAdapter: FilterAdapter
    var statusIndex = 0

    lateinit var yearAdapter: FilterAdapter
    var yearIndex = 0

    var dramaAdapter: DramaCardAdapter? = null
    val categories: MutableList<Any?> = mutableListOf<Any?>()

    val statuses: MutableList<String> = mutableListOf<String>()
    val years: MutableList<String> = mutableListOf<String>()

    override fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int) {
        // The cast expects the adapter's rows to be DJXDrama, as in the drama adapter returned by
        // getAdapter.
        val drama = adapter.data[position] as DJXDrama
        val bundle = Bundle()
        bundle.putString("bean", JSON.toJSONString(drama))
        toClass(DramaDetailActivity::class.java, bundle)
    }

    override fun getAdapter(): BaseDramaAdapter {
        // Each call builds a new adapter and keeps it in dramaAdapter, where the filter listeners
        // and setFilteredLoad reach it.
        dramaAdapter = DramaCardAdapter(2)
        dramaAdapter!!.itemClickListener = this
        return dramaAdapter!!
    }

    override fun initViewData() {
        mBinding.ivSs.setOnClickListener(View.OnClickListener { v: View? ->
            toClass(
                DramaSearchActivity::class.java
            )
        })

        //分类
        categoryAdapter = FilterAdapter()
        mBinding.rv.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        mBinding.rv.setAdapter(categoryAdapter)
        categoryAdapter.itemClickListener = FilterSelectListener(this, 0)


        val service = DJXSdk.service()

        // The reply comes back later. With no service the row stays empty, and onLoad falls back
        // to "全部".
        service?.requestDramaCategoryList(CategoryListCallback(this))


        //状态
        statusAdapter = FilterAdapter()
        mBinding.rv01.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        mBinding.rv01.setAdapter(statusAdapter)
        statuses.clear()
        statuses.add("全部")
        statuses.add("完结")
        statuses.add("连载")
        statuses.add("更新中")
        statusAdapter.setList(statuses)
        statusAdapter.setSelected(0)
        statusAdapter.itemClickListener = FilterSelectListener(this, 1)

        //年份
        yearAdapter = FilterAdapter()
        mBinding.rv02.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        mBinding.rv02.setAdapter(yearAdapter)
        years.clear()
        years.add("全部")
        // These entries are compared with the four-digit year formatted from createTime, so they
        // must be in that form.
        years.add("2023")
        years.add("2024")
        years.add("2025")
        years.add("2026")
        yearAdapter.setList(years)
        yearAdapter.setSelected(0)
        yearAdapter.itemClickListener = FilterSelectListener(this, 2)


        // The first page may load before the categories arrive, in which case it uses the "全部"
        // feed.
        initLoadData()
    }



    override fun onLoad(page: Int) {
        if (LCAppcation.appInstance.isReviewing()) {
            val service = DJXSdk.service()
            if (service == null) {
                setListLoadFail(page)
                return
            }
            service.requestDrama(DramaCache.getDramaIds(), ReviewPageLoadCallback(this, page))
            return
        }

        // getOrNull falls back to "全部" while the list is empty or the index is out of range.
        val category = categories.getOrNull(categoryIndex) as String? ?: "全部"

        val service = DJXSdk.service()

        // With no service, the page is marked failed.
        service?.let {
            //全部 用推荐接口
            if (category == "全部") {
                // The service is fetched again, and a null result marks the page failed.
                val service2 = DJXSdk.service()
                service2?.requestAllDramaByRecommend(
                    page,
                    20,
                    PageLoadCallback(this, page)
                ) ?: setListLoadFail(page)
            } else {
                service.requestDramaByCategory(
                    category,
                    page,
                    20,
                    1,
                    SilentPageLoadCallback(this, page)
                )
            }
        } ?: setListLoadFail(page)

    }

    /**
     * Sets a page with only the dramas that pass the status and year filters: 完结 keeps status 0,
     * 连载 and 更新中 the other statuses, and a year the dramas created in it. A page with no match
     * goes on to the next page while there is one.
     */
    fun setFilteredLoad(page: Int, data: List<DJXDrama>?, others: DJXOthers?) {
        val yearFormat = SimpleDateFormat("yyyy")
        // Years are read in DateFormatter's time zone, and createTime is in seconds, hence the *
        // 1000.
        yearFormat.timeZone = DateFormatter.timeZone
        // A worked case for the status rule: statusIndex 2 gives (false) == (status == 0), which
        // keeps every status except 0.
        val kept = data?.filter {
            (statusIndex == 0 || (statusIndex == 1) == (it.status == 0))
                    && (yearIndex == 0 || yearFormat.format(Date(it.createTime * 1000L)) == years[yearIndex])
        }
        setListLoad(page, kept)
        // When filtering empties a page but the server reports more, the load-more callback is
        // invoked directly to fetch the next page.
        if (kept.isNullOrEmpty() && others?.hasMore == true) dramaAdapter?.loadMoreModule()?.onLoadMore?.invoke()
    }

    /**
     * Does nothing; the search icon and the filter rows have their own listeners.
     */
    override fun onClick(view: View) {
    }
}
