package encoder

import app.load.EncodeOptions
import java.io.File

/**
 * Writes data into a file; false when it could not.
 */
interface Encoder {
    fun encodeStream(data: Any, file: File, options: EncodeOptions): Boolean
}
