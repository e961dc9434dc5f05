/*
 * Reports an error with a tag, a message and an optional throwable.
 */
package report

interface LogHandler {
    fun logError(tag: String?, msg: String, th: Throwable?)
}
