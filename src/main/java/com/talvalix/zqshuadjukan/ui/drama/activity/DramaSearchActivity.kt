/*
 * Searches dramas by the typed keyword and shows matches in a three-column grid; tapping one opens
 * DramaDetailActivity with the drama as JSON under "bean". The search button calls initLoadData,
 * and onLoad reads the keyword and sends the request, whose result SearchLoadCallback handles.
 * Interstitial and native ads are set up for the search placements when the views are initialised.
 */
package com.talvalix.zqshuadjukan.ui.drama.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.gyf.immersionbar.ImmersionBar
import com.talvalix.zqshuadjukan.base.activity.BaseLoadMoreActivity
import com.talvalix.zqshuadjukan.databinding.ActivityDramaSearchBinding
import placement.AdPlacement
import app.drama.DramaCardAdapter
import drama.detail.SearchLoadCallback
import render.NativeAdHost
import insertad.InsertAdHost
import com.talvalix.zqshuadjukan.base.ItemClickLoadListener
import app.adapter.BaseDramaAdapter
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter

class DramaSearchActivity : BaseLoadMoreActivity<ActivityDramaSearchBinding>(), ItemClickLoadListener,
    InsertAdHost, NativeAdHost {
    var gridAdapter: DramaCardAdapter? = null

    /**
     * Uses the same "bean" JSON handoff that DramaDetailActivity.initViewData parses.
     */
    override fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int) {
        val bean = adapter.data[position] as DJXDrama
        val bundle = Bundle()
        bundle.putString("bean", JSON.toJSONString(bean))
        toClass(DramaDetailActivity::class.java, bundle)
    }

    override fun getAdapter(): BaseDramaAdapter {
        gridAdapter = DramaCardAdapter(5)
        gridAdapter!!.itemClickListener = this
        return gridAdapter!!
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(mContext, 3)
    }

    override fun onLoad(pageIndex: Int) {
        // Leading and trailing spaces and control characters are trimmed, and an empty keyword
        // sends no request.
        val keyword =
            if (mBinding.etSearch == null) "" else mBinding.etSearch.getText().toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        // Asks for page 1 with a size of 1000 whatever pageIndex is, so every load fetches the
        // same first page of results.
        DJXSdk.service().searchDrama(
            keyword,
            true,
            1,
            1000,
            SearchLoadCallback(this)
        )
    }

    override fun initViewData() {
        // Immersive status bar setup
        val barDelegate = ImmersionBar.with(this)
        barDelegate.j(mBinding.view)
        val barParams = barDelegate.x
        val previousValue = barParams.x
        barParams.w = true
        barParams.x = previousValue
        barDelegate.E = true
        barDelegate.i(false)
        barDelegate.e()

        // Ad placements specific to the search screen.
        initInsert(AdPlacement.AD_INSERT_DRAMA_SEARCH)
        initNative(AdPlacement.AD_NATIVE_DRAMA_SEARCH)

        // Each tap runs a fresh search from the current text.
        mBinding.tvSearch.setOnClickListener {
            initLoadData()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
