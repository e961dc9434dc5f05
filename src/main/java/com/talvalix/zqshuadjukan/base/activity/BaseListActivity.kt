/*
 * Adds pull-to-refresh to the parent's paged list: a swipe restarts loading at page 1, and the
 * spinner stops when results arrive or page 1 fails.
 */
package com.talvalix.zqshuadjukan.base.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.talvalix.zqshuadjukan.R

/**
 * 下拉刷新和上拉加载
 */
abstract class BaseListActivity<VB : ViewBinding> : BaseLoadMoreActivity<VB>(), SwipeRefreshLayout.OnRefreshListener {
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    override fun setListLoadFail(page: Int) {
        if (page == 1) {
            finishRefresh()
        }
        super.setListLoadFail(page)
    }

    /**
     * Only page 1 stops the spinner, since a refresh requests only page 1.
     */
    override fun setListLoadFail(page: Int, msg: String) {
        if (page == 1) {
            finishRefresh()
        }
        super.setListLoadFail(page, msg)
    }

    /**
     * The isRefreshing check makes repeat calls harmless, as when the one-argument failure path
     * reaches this class's two-argument override.
     */
    private fun finishRefresh() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout!!.isRefreshing) {
            mSwipeRefreshLayout!!.isRefreshing = false
        }
    }

    open val swipeRefreshLayout: SwipeRefreshLayout?
        get() = mSwipeRefreshLayout

    override fun init() {
        super.init()
        // Unless a subclass overrides the getter, it returns null here, so the layout needs a
        // swipe_refresh_layout view.
        mSwipeRefreshLayout = swipeRefreshLayout
        if (mSwipeRefreshLayout == null) {
            mSwipeRefreshLayout = mBinding.root.findViewById<View>(R.id.swipe_refresh_layout) as SwipeRefreshLayout
        }
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        initLoadData()
    }

    override fun setListLoad(page: Int, data: List<*>?) {
        finishRefresh()
        super.setListLoad(page, data)
    }
}
