/*
 * Shows a paged list of short dramas, either the viewing history or the favorites, picked by
 * `mode`. The base list class asks this activity for its layout manager and adapter, then calls
 * onLoad for each page. Each page is fetched from DJXSdk with a page size of 20 and handed to a
 * callback built from this activity and the page number. Tapping an item turns the DJXDrama into
 * JSON and opens the detail screen with it.
 */
package com.talvalix.zqshuadjukan.ui.mine.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dispatch.LazyInitializer
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.gyf.immersionbar.ImmersionBar
import com.talvalix.zqshuadjukan.base.activity.BaseListActivity
import com.talvalix.zqshuadjukan.databinding.ActivityDramaCollectBinding
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailActivity
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter
import com.talvalix.zqshuadjukan.base.ItemClickLoadListener
import insertad.InsertAdHost
import render.NativeAdHost
import placement.AdPlacement
import app.drama.DramaCardAdapter
import app.adapter.BaseDramaAdapter
import dramalist.DramaHistoryCallback
import dramalist.FavorCallback

class DramaCollectActivity : BaseListActivity<ActivityDramaCollectBinding>(), ItemClickLoadListener, InsertAdHost, NativeAdHost {

    companion object {
        const val MODE_HISTORY: Int = 0
    }

    /**
     * Every method compares this to MODE_HISTORY, and any other value takes the favorites branch;
     * being lazy, it is read once and then fixed for the activity's life.
     */
    private val mode by lazy(LazyInitializer(this, 5))

    override fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int) {
        // The cast assumes every adapter item is a DJXDrama, and the detail screen receives it as
        // a JSON string under the "bean" key.
        val data = adapter.data[position] as DJXDrama
        val bundle = Bundle()
        bundle.putString("bean", JSON.toJSONString(data))
        toClass(DramaDetailActivity::class.java, bundle)
    }

    override fun onLoad(page: Int) {
        if (mode == MODE_HISTORY) {
            DJXSdk.service().getDramaHistory(page, 20, DramaHistoryCallback(this, page))
        } else {
            //观看收藏
            DJXSdk.service().getFavorList(page, 20, FavorCallback(this, page))
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // History shows one item per row, while favorites use a two-column grid.
        return if (mode == MODE_HISTORY) {
            LinearLayoutManager(mContext)
        } else {
            GridLayoutManager(mContext, 2)
        }
    }

    override fun getAdapter(): BaseDramaAdapter {
        return if (mode == MODE_HISTORY) {
            // Both branches set this activity as the item click listener, which is what routes
            // taps to onItemClick.
            DramaCardAdapter(7).also {
                it.itemClickListener = this
            }
        } else {
            DramaCardAdapter(6).also {
                it.itemClickListener = this
            }
        }
    }

    override fun initViewData() {
        // Status bar setup with the top view
        val immersionBar = ImmersionBar.with(this)
        immersionBar.j(mBinding.view)
        val barParams = immersionBar.x
        val barParamValue = barParams.x
        barParams.w = true
        barParams.x = barParamValue
        immersionBar.E = true
        immersionBar.i(false)
        immersionBar.e()
        initInsert(AdPlacement.AD_INSERT_COLLECT)
        initNative(AdPlacement.AD_NATIVE_COLLECT)
        if (mode == MODE_HISTORY) {
            mBinding.titleView.setMiddleText("观看历史")
        } else {
            mBinding.titleView.setMiddleText("我的收藏")
        }
        // Loading starts only after the ads and the title are set up.
        initLoadData()
    }

}
