package resource

/**
 * A loaded value that can be handed back when it is no longer used.
 */
interface Resource {
    fun get(): Any

    fun recycle()
}
