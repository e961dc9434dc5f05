package app.adapter

/**
 * State of the load-more footer.
 */
enum class LoadMoreStatus {
    Complete,
    Loading,
    Fail,
    End
}
