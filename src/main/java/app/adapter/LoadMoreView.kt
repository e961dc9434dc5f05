package app.adapter

import android.view.View
import android.view.ViewGroup
import j4.a_2

/**
 * The load-more footer: its view and how it shows each state.
 */
abstract class LoadMoreView {
    abstract fun getRootView(parent: ViewGroup): View

    abstract fun convert(view: View, status: a_2)
}
