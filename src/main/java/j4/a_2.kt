package j4

/**
 * State of the load-more footer.
 */
enum class a_2 {
    Complete,
    Loading,
    Fail,
    End
}
