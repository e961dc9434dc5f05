/*
 * Fragment version of the pull-to-refresh list: a swipe restarts at page 1, the spinner stops on
 * results or a page-1 failure, and the first load starts as soon as the list is set up.
 */
package com.talvalix.zqshuadjukan.base.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.talvalix.zqshuadjukan.R

/**
 * 下拉刷新和上拉加载
 */
abstract class BaseListFragment<VB : ViewBinding> : BaseLoadMoreFragment<VB>(), SwipeRefreshLayout.OnRefreshListener {
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    override fun setListLoadFail(page: Int) {
        if (page == 1) {
            finishRefresh()
        }
        super.setListLoadFail(page)
    }

    /**
     * Only page 1 stops the spinner, as a refresh requests only page 1.
     */
    override fun setListLoadFail(page: Int, msg: String) {
        if (page == 1) {
            finishRefresh()
        }
        super.setListLoadFail(page, msg)
    }

    /**
     * The null check matters because the first load starts inside the parent's init, before this
     * field is assigned.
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
        // Unless overridden, the getter returns this null field, so the layout needs a
        // swipe_refresh_layout view.
        mSwipeRefreshLayout = swipeRefreshLayout
        if (mSwipeRefreshLayout == null) {
            mSwipeRefreshLayout = mBinding.root.findViewById<View>(R.id.swipe_refresh_layout) as SwipeRefreshLayout
        }
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
    }

    override fun initViewData() {
        initLoadData()
    }

    override fun onRefresh() {
        initLoadData()
    }

    override fun setListLoad(page: Int, data: List<*>?) {
        finishRefresh()
        super.setListLoad(page, data)
    }
}
