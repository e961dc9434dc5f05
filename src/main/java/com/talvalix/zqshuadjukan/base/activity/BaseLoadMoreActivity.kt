/*
 * Wires a RecyclerView to a BaseDramaAdapter and tracks the page to request. Subclasses fetch a
 * page in onLoad and report through setListLoad, which hands data to PageBinder, or
 * setListLoadFail, which rolls mPage back and shows a failure view.
 */
package com.talvalix.zqshuadjukan.base.activity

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
abstract class BaseLoadMoreActivity<VB : ViewBinding> : BaseBindActivity<VB>(){
    private var mRecycler: RecyclerView? = null
    private var mAdapter : BaseDramaAdapter? = null
    /**
     * Last page requested; load-more pre-increments it, so from 1 the first scroll requests page
     * 2.
     */
    private var mPage: Int = 1

    open val recyclerView: RecyclerView?
        get() = mRecycler

    open fun getLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    abstract fun getAdapter(): BaseDramaAdapter?

    override fun init() {
        // The default getter returns this still-null field, so without an override the view with
        // id recycler_view is used.
        mRecycler = recyclerView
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
        // Called last so the adapter and callbacks exist before any data is loaded.
        initViewData()
    }

    abstract fun initViewData()

    open fun initLoadData() {
        mPage = 1
        onLoad(1)
    }

    abstract fun onLoad(page: Int)

    /**
     * 请求失败,提示信息
     *
     * @param page 第几页
     */
    open fun setListLoadFail(page: Int) {
        setListLoadFail(page, "网络请求失败，请稍后重试")
    }

    /**
     * 请求失败
     *
     * @param page 第几页
     * @param msg 错误信息
     */
    open fun setListLoadFail(page: Int, msg: String) {
        // Undoes the pre-increment so the next load-more retries the same page: a failed page 3
        // leaves mPage at 2, and the next scroll asks for 3 again.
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
