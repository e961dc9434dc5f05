package bytes

import resource.Resource

/**
 * Encoded bytes; nothing to release.
 */
class BytesResource(private val bytes: ByteArray) : Resource {
    override fun get(): Any = bytes

    override fun recycle() {}
}
