package app.adapter

import android.view.View
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter
import com.talvalix.zqshuadjukan.util.LoadMoreFooterView
import j4.a_2

/**
 * Load-more footer of a [QuickAdapter]. Once enabled with [d] it sits after the data; when the
 * list is scrolled down to it in state Complete it turns to Loading and asks [a] for the next
 * page. A tap on a failed footer asks again.
 */
class LoadMoreModule(@JvmField val e: QuickAdapter<*>) {
    /** Loads the next page. */
    var a: (() -> Unit)? = null
    var b_3: a_2 = a_2.Complete
    var loadMoreView: LoadMoreView = LoadMoreFooterView(0)
    var enabled = false

    /** Turns load-more on. */
    fun d() {
        e.featureEnabled = true
    }

    /** Whether the footer is shown. */
    fun c(): Boolean = enabled && e.data.isNotEmpty()

    /** Adapter position of the footer. */
    fun b(): Int = e.headerCount + e.data.size

    fun loadMoreComplete() {
        b_3 = a_2.Complete
        if (c()) e.notifyItemChanged(b())
    }

    fun loadMoreEnd() {
        b_3 = a_2.End
        if (c()) e.notifyItemChanged(b())
    }

    internal fun bind(view: View) {
        loadMoreView.convert(view, b_3)
    }

    internal fun scrolledToEnd() {
        if (b_3 == a_2.Complete && c() && a != null) {
            b_3 = a_2.Loading
            e.notifyItemChanged(b())
            a?.invoke()
        }
    }

    internal fun retry(view: View) {
        if (b_3 == a_2.Fail) {
            b_3 = a_2.Loading
            loadMoreView.convert(view, b_3)
            a?.invoke()
        }
    }
}
