package app.drama

/**
 * The fixed set of dramas shown while the app is under review, and the priced list: ids of the
 * catalogue with their record numbers.
 */
object DramaCache {
    class Entry(val id: Long, val icpNumber: String)

    private val dramaList = listOf(
        Entry(1001L, "网剧备20230100000号"),
        Entry(1003L, "网剧备20250100626号"),
        Entry(1006L, "网剧备20250101565号"),
        Entry(1008L, "网剧备20240102191号"),
        Entry(1010L, "网剧备20230102817号"),
        Entry(1013L, "网剧备20230103756号")
    )

    fun getDramaList(): List<Entry> = dramaList

    fun getDramaIds(): List<Long> = dramaList.map { it.id }
}
