package app.stats

import java.io.File
import java.io.FileOutputStream

object FileWriterUtils {
    /**
     * Writes the text to the file, making its folder first; append keeps what is there.
     */
    @JvmStatic
    fun write(text: String, file: File, append: Boolean) {
        file.parentFile?.mkdirs()
        FileOutputStream(file, append).use { it.write(text.toByteArray(Charsets.UTF_8)) }
    }
}
