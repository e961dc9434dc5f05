package app.reader.util

import java.util.Collections

/**
 * The processes that have checked the crash monitor's log file.
 */
object ProcessRegistry {
    private val names = Collections.synchronizedSet(HashSet<String?>())

    @JvmStatic
    fun contains(name: String?): Boolean = names.contains(name)

    @JvmStatic
    fun add(name: String?) {
        names.add(name)
    }
}
