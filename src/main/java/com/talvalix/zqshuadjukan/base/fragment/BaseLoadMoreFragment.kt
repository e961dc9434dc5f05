/*
 * Fragment version of the paged list base: init finds the RecyclerView, installs layout manager
 * and adapter, hooks the adapter's reload and load-more callbacks, then calls initViewData.
 * Subclasses fetch in onLoad and answer with setListLoad, which passes data to PageBinder, or
 * setListLoadFail, which rolls mPage back and shows a failure view.
 */
package com.talvalix.zqshuadjukan.base.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvalix.zqshuadjukan.R
import app.adapter.BaseDramaAdapter
import app.adapter.LoadMoreStatus
import app.adapter.PageBinder

/**
 * 上拉加载
 */
abstract class BaseLoadMoreFragment<VB : ViewBinding> : BaseBindFragment<VB>(){
    /**
     * RecyclerView
     */
    open fun getRecyclerView(): RecyclerView? = mRecycler
    private var mRecycler: RecyclerView? = null
    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(mContext)
    /**
     * RecyclerView Adapter
     */
    abstract fun getAdapter(): BaseDramaAdapter
    private var mAdapter : BaseDramaAdapter? = null
    /**
     * Last page requested; load-more pre-increments it, so from 1 the first scroll asks for page
     * 2, and initLoadData resets it to 1.
     */
    private var mPage: Int = 1
    override fun init() {
        mRecycler = getRecyclerView()
        if (mRecycler == null) {
            mRecycler = mBinding.root.findViewById<View>(R.id.recycler_view) as RecyclerView
        }
        mRecycler!!.layoutManager = getLayoutManager()
        mAdapter = getAdapter()
        mRecycler!!.adapter = mAdapter
        // 重新加载
        mAdapter!!.loadMoreListener = { initLoadData() }
        // 开启加载更多
        if (mAdapter!!.isLoadMoreEnabled) {
            val loadMore = mAdapter!!.loadMoreModule()
            loadMore.onLoadMore = { onLoad(++mPage) }
            loadMore.enableLoadMore()
        }
        initViewData()
    }

    /**
     * 初始化界面数据
     */
    abstract fun initViewData()

    /**
     * 初始化数据
     */
    open fun initLoadData() {
        mPage = 1
        onLoad(1)
    }

    /**
     * 获取数据
     */
    abstract fun onLoad(page: Int)

    /**
     * 请求失败,提示信息
     *
     * @param page 第几页
     */
    open fun setListLoadFail(page: Int) {
        // Routes through the overridable two-argument form, so subclass overrides of it run here
        // too.
        setListLoadFail(page, "网络请求失败，请稍后重试")
    }

    /**
     * 请求失败
     *
     * @param page 第几页
     * @param msg 错误信息
     */
    open fun setListLoadFail(page: Int, msg: String) {
        // Undoes the pre-increment so the next load-more retries the same page: after a failed
        // page 3, mPage is 2 and the next scroll requests 3 again.
        mPage = mPage - 1
        if (page == 1) {
            mAdapter!!.setStateView(R.layout.view_refresh_fail, 3, msg)
        } else {
            val loadMore = mAdapter!!.loadMoreModule()
            if (loadMore.hasLoadMoreView()) {
                loadMore.loadMoreStatus = LoadMoreStatus.Fail
                loadMore.adapter.notifyItemChanged(loadMore.loadMoreViewPosition())
            }
        }
    }

    /**
     * 设置列表数据
     *
     * @param page 第几页
     * @param data 数据
     */
    open fun setListLoad(page: Int, data: List<*>?) {
        PageBinder.bindList(mAdapter, page, data)
    }
}
