package app.adapter

import android.view.View
import android.view.ViewGroup

/**
 * The load-more footer: its view and how it shows each state.
 */
abstract class LoadMoreView {
    abstract fun getRootView(parent: ViewGroup): View

    abstract fun convert(view: View, status: LoadMoreStatus)
}
