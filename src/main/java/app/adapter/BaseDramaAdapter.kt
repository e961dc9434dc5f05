package app.adapter

import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter

/**
 * Base of the drama lists: one layout per item, items of any type, load-more available.
 */
abstract class BaseDramaAdapter(layoutResId: Int) : QuickAdapter<Any?>(layoutResId) {
    override val isLoadMoreEnabled: Boolean
        get() = true
}
