package app.reader.util

object ReaderConstants {
    // Run mode of the crash monitor: 0 normal
    @JvmField
    var mode = 0
}
