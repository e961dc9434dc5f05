package app.adapter

object PageBinder {
    /**
     * Puts a loaded page into the adapter: page 1 replaces the list, later pages are appended;
     * an empty page ends load-more.
     */
    fun bindList(adapter: BaseDramaAdapter?, page: Int, data: List<*>?) {
        if (page == 1) adapter!!.setList(data) else if (data != null) adapter!!.addData(data)
        if (data.isNullOrEmpty()) adapter!!.loadMoreModule().loadMoreEnd() else adapter!!.loadMoreModule().loadMoreComplete()
    }
}
