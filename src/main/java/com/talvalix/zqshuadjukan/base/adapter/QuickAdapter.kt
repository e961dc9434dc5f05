/*
 * Turns a list into RecyclerView rows in a fixed order: headers first, then either the data items
 * or a single state view (when data is empty and a state layout is set), then the load-more footer
 * when LoadMoreModule has one. getItemViewType, getItemCount and onBindViewHolder all work from
 * this order, subtracting headers.size to reach data. setList clears the state view, and scrolling
 * down to the footer asks LoadMoreModule for more.
 */
package com.talvalix.zqshuadjukan.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LoadMoreModule
import app.adapter.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.base.ItemClickLoadListener

/**
 * List adapter with one item layout: header views before the data, a state view in place of
 * empty data (for example a failed first page) and the load-more footer after it.
 */
abstract class QuickAdapter<T>(private val layoutResId: Int, list: MutableList<T>? = null) :
    RecyclerView.Adapter<BaseViewHolder>() {

    val data: MutableList<T> = list ?: ArrayList()
    var itemClickListener: ItemClickLoadListener? = null

    /** Reloads from the first page (the state view's tap). */
    var loadMoreListener: (() -> Unit)? = null
    open val isLoadMoreEnabled: Boolean
        get() = false

    /** Load-more switched on or off; off hides the footer. */
    var featureEnabled: Boolean
        get() = loadMoreModule.enabled
        set(value) {
            loadMoreModule.enabled = value
            notifyDataSetChanged()
        }

    private val headers = ArrayList<View>()
    private var stateLayoutResId = 0
    private var stateMsg: String? = null
    /**
     * Created on first use, which happens at the latest when getItemCount first asks for the
     * footer.
     */
    private val loadMoreModule by lazy { LoadMoreModule(this) }

    val headerCount: Int
        get() = headers.size

    abstract fun convert(holder: BaseViewHolder?, item: T)

    fun loadMoreModule(): LoadMoreModule = loadMoreModule

    fun addHeaderView(view: View) {
        headers.add(view)
        notifyDataSetChanged()
    }

    /**
     * Shows layoutResId while the data is empty, with msg in its R.id.tv_msg if it has one.
     */
    fun setStateView(layoutResId: Int, type: Int, msg: String?) {
        stateLayoutResId = layoutResId
        stateMsg = msg
        notifyDataSetChanged()
    }

    fun setList(list: Collection<T>?) {
        data.clear()
        if (list != null) data.addAll(list)
        // Any new list, even an empty one, drops the state view, so an empty list then shows only
        // the headers and the footer.
        stateLayoutResId = 0
        loadMoreModule.loadMoreStatus = LoadMoreStatus.Complete
        notifyDataSetChanged()
    }

    fun addData(list: Collection<T>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * With data present, or with no state layout set, the rows are counted from data instead.
     */
    private fun showState() = data.isEmpty() && stateLayoutResId != 0

    /**
     * Example: 2 headers, 5 items and a footer give 8. With empty data and a state layout it is 2
     * + 1 + 1 = 4.
     */
    override fun getItemCount(): Int =
        headers.size + (if (showState()) 1 else data.size) + (if (loadMoreModule.hasLoadMoreView()) 1 else 0)

    override fun getItemViewType(position: Int): Int = when {
        // Each header gets its own type, 0x1000 plus its index, so onCreateViewHolder can find the
        // header view again from the type alone.
        position < headers.size -> TYPE_HEADER + position
        showState() -> TYPE_STATE
        position - headers.size < data.size -> TYPE_ITEM
        else -> TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            viewType >= TYPE_HEADER -> {
                val header = headers[viewType - TYPE_HEADER]
                (header.parent as? ViewGroup)?.removeView(header)
                BaseViewHolder(header)
            }
            viewType == TYPE_STATE -> BaseViewHolder(inflater.inflate(stateLayoutResId, parent, false)).also { holder ->
                holder.itemView.setOnClickListener { loadMoreListener?.invoke() }
            }
            viewType == TYPE_FOOTER -> BaseViewHolder(loadMoreModule.loadMoreView.getRootView(parent)).also { holder ->
                holder.itemView.setOnClickListener { loadMoreModule.retry(it) }
            }
            else -> BaseViewHolder(inflater.inflate(layoutResId, parent, false)).also { holder ->
                holder.itemView.setOnClickListener { view ->
                    val position = holder.bindingAdapterPosition - headers.size
                    // A tap on a row that is being removed gives NO_POSITION (-1). After
                    // subtracting the headers this falls outside data.indices, so the tap is
                    // ignored.
                    if (position in data.indices) itemClickListener?.onItemClick(this, view, position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM -> convert(holder, data[position - headers.size])
            // Headers need no binding, and a state layout without tv_msg is shown just as
            // inflated.
            TYPE_STATE -> holder.itemView.findViewById<TextView>(R.id.tv_msg)?.text = stateMsg
            TYPE_FOOTER -> loadMoreModule.bind(holder.itemView)
        }
    }

    /**
     * Loads more when the list is scrolled down to the footer. Headers, state view and footer
     * take a whole row of a grid.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                val last = (view.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                // Loading starts only on a downward scroll with the footer as the last visible
                // row. It is posted because RecyclerView forbids adapter changes inside a scroll
                // callback. A layout manager that is not a LinearLayoutManager gives null, which
                // never matches.
                if (dy > 0 && last == loadMoreModule.loadMoreViewPosition()) view.post { loadMoreModule.scrolledToEnd() }
            }
        })
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // In a 3-span grid each item takes 1 span, so 3 fit in a row, while a header, the
            // state view or the footer takes all 3.
            override fun getSpanSize(position: Int) =
                if (getItemViewType(position) == TYPE_ITEM) 1 else manager.spanCount
        }
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_STATE = 1
        private const val TYPE_FOOTER = 2
        private const val TYPE_HEADER = 0x1000
    }
}
