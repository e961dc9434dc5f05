package app.content

/**
 * scheduled stays set while a content check is waiting to run.
 */
class ContentChecker {
    @Volatile
    @JvmField
    var scheduled = false
}
