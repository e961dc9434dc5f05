package com.talvalix.zqshuadjukan.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.LoadMoreView
import com.talvalix.zqshuadjukan.R
import j4.a_2

/**
 * The app's load-more footer (R.layout.view_load_more).
 */
class LoadMoreFooterView(val kind: Int) : LoadMoreView() {
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.view_load_more, parent, false)

    override fun convert(view: View, status: a_2) {
        view.findViewById<TextView>(R.id.tv_load_more).text = when (status) {
            a_2.Loading -> "正在加载..."
            a_2.Fail -> "加载失败，点击重试"
            a_2.End -> "没有更多了"
            a_2.Complete -> ""
        }
    }
}
