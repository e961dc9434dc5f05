package transcode

import app.load.EncodeOptions
import resource.Resource

/**
 * Turns a resource into one of another type.
 */
interface ResourceTranscoder {
    fun transcode(resource: Resource, options: EncodeOptions): Resource
}
