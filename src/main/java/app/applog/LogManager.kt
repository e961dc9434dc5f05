/*
 * Writes the app's analytics messages to logcat under one tag, through the shared instance from
 * get(). Each message goes through format, which swaps each "{}" for the next argument, and the
 * level methods put the tag list in front.
 */
package app.applog

import android.util.Log

/**
 * The analytics logger; messages use "{}" for each argument in turn.
 */
class LogManager {
    fun log(level: Int, th: Throwable?, msg: String, vararg args: Any?) {
        val text = format(msg, args)
        // The level is clamped into VERBOSE..ASSERT, so 0 logs as VERBOSE and 9 as ASSERT. A
        // throwable's stack trace follows after a newline.
        Log.println(level.coerceIn(Log.VERBOSE, Log.ASSERT), TAG, if (th == null) text else text + "\n" + Log.getStackTraceString(th))
    }

    fun debug(category: Int, tags: List<String>?, msg: String, vararg args: Any?) {
        Log.d(TAG, prefix(tags) + format(msg, args))
    }

    fun info(category: Int, tags: List<String>?, msg: String, vararg args: Any?) {
        Log.i(TAG, prefix(tags) + format(msg, args))
    }

    fun warn(category: Int, tags: List<String>?, msg: String, vararg args: Any?) {
        Log.w(TAG, prefix(tags) + format(msg, args))
    }

    fun error(tags: List<String>?, msg: String, th: Throwable?) {
        Log.e(TAG, prefix(tags) + msg, th)
    }

    fun report(tags: List<String>?, msg: String, th: Throwable?) {
        error(tags, msg, th)
    }

    /**
     * Tags show as the list's toString plus a space, such as "[net, ad] ". Null or empty tags give
     * no prefix.
     */
    private fun prefix(tags: List<String>?): String = if (tags.isNullOrEmpty()) "" else tags.toString() + " "

    /**
     * Extra arguments are dropped and unfilled placeholders stay as written. For example, "a{}b{}"
     * with just 1 gives "a1b{}".
     */
    private fun format(msg: String, args: Array<out Any?>): String {
        val sb = StringBuilder()
        var from = 0
        for (arg in args) {
            val at = msg.indexOf("{}", from)
            if (at < 0) break
            sb.append(msg, from, at).append(arg)
            from = at + 2
        }
        return sb.append(msg, from, msg.length).toString()
    }

    companion object {
        const val TAG = "AppLog"

        private val instance = LogManager()

        @JvmStatic
        fun get(): LogManager = instance
    }
}
