package app.reader.util

/**
 * Set once the crash monitor's start report went out; crash files of earlier runs wait for it.
 */
object StartReportState {
    @Volatile
    @JvmField
    var ready = false
}
