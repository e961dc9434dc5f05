package com.talvalix.zqshuadjukan.base

import android.view.View
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter

/**
 * Item tap on a [QuickAdapter]; position counts the data items only, headers left out.
 */
fun interface ItemClickLoadListener {
    fun onItemClick(adapter: QuickAdapter<*>, view: View, position: Int)
}
