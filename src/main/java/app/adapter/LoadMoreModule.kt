package app.adapter

import android.view.View
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter
import com.talvalix.zqshuadjukan.util.LoadMoreFooterView

/**
 * Load-more footer of a [QuickAdapter]. Once enabled with [enableLoadMore] it sits after the
 * data; when the list is scrolled down to it in state Complete it turns to Loading and asks
 * [onLoadMore] for the next page. A tap on a failed footer asks again.
 */
class LoadMoreModule(@JvmField val adapter: QuickAdapter<*>) {
    /** Loads the next page. */
    var onLoadMore: (() -> Unit)? = null
    var loadMoreStatus: LoadMoreStatus = LoadMoreStatus.Complete
    var loadMoreView: LoadMoreView = LoadMoreFooterView(0)
    var enabled = false

    /** Turns load-more on. */
    fun enableLoadMore() {
        adapter.featureEnabled = true
    }

    /** Whether the footer is shown. */
    fun hasLoadMoreView(): Boolean = enabled && adapter.data.isNotEmpty()

    /** Adapter position of the footer. */
    fun loadMoreViewPosition(): Int = adapter.headerCount + adapter.data.size

    fun loadMoreComplete() {
        loadMoreStatus = LoadMoreStatus.Complete
        if (hasLoadMoreView()) adapter.notifyItemChanged(loadMoreViewPosition())
    }

    fun loadMoreEnd() {
        loadMoreStatus = LoadMoreStatus.End
        if (hasLoadMoreView()) adapter.notifyItemChanged(loadMoreViewPosition())
    }

    internal fun bind(view: View) {
        loadMoreView.convert(view, loadMoreStatus)
    }

    internal fun scrolledToEnd() {
        if (loadMoreStatus == LoadMoreStatus.Complete && hasLoadMoreView() && onLoadMore != null) {
            loadMoreStatus = LoadMoreStatus.Loading
            adapter.notifyItemChanged(loadMoreViewPosition())
            onLoadMore?.invoke()
        }
    }

    internal fun retry(view: View) {
        if (loadMoreStatus == LoadMoreStatus.Fail) {
            loadMoreStatus = LoadMoreStatus.Loading
            loadMoreView.convert(view, loadMoreStatus)
            onLoadMore?.invoke()
        }
    }
}
