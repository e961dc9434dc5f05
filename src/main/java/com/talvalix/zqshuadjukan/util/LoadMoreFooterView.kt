/*
 * Supplies the footer view for a list adapter's load-more state. getRootView inflates the layout
 * without attaching it to the parent, and convert sets the footer's text for each status.
 */
package com.talvalix.zqshuadjukan.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.LoadMoreView
import com.talvalix.zqshuadjukan.R
import app.adapter.LoadMoreStatus

/**
 * The app's load-more footer (R.layout.view_load_more).
 */
class LoadMoreFooterView(val kind: Int) : LoadMoreView() {
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.view_load_more, parent, false)

    override fun convert(view: View, status: LoadMoreStatus) {
        view.findViewById<TextView>(R.id.tv_load_more).text = when (status) {
            LoadMoreStatus.Loading -> "正在加载..."
            LoadMoreStatus.Fail -> "加载失败，点击重试"
            LoadMoreStatus.End -> "没有更多了"
            // Complete blanks the text, so the footer shows nothing between pages.
            LoadMoreStatus.Complete -> ""
        }
    }
}
