/*
 * Each instance plays one of two roles, set by its owner. With a MenuDialog owner, execute keeps
 * the chapter seek bar on a resolved chapter. With a Bitmap.CompressFormat owner, transcode
 * compresses a bitmap at quality value. The no-argument constructor builds the JPEG, quality 100
 * case.
 */
package app.reader

import android.graphics.Bitmap
import app.reader.util.ReaderUtils
import bytes.BytesResource
import com.bytedance.sdk.djx.proguard2.task.Task
import app.load.EncodeOptions
import resource.Resource
import transcode.ResourceTranscoder
import java.io.ByteArrayOutputStream

class ChapterProgressListener(val owner: Any, val value: Int) : Task, ResourceTranscoder {
    constructor() : this(Bitmap.CompressFormat.JPEG, 100)

    override fun execute() {
        ReaderUtils.logInfo("  change chapter progress = $value")
        val menuDialog = owner as MenuDialog
        val readerClient = menuDialog.readerClient
        val chapterId = readerClient.getIndexProvider().getId(value)
        // value goes to a chapter id, is resolved, then goes back to an index. If value 7 resolves
        // to index 6, the bar is reset to 6.
        val resolvedId = menuDialog.readerLayout.resolveChapterId(0, 4, chapterId)
        val progress = readerClient.getIndexProvider().getIndex(resolvedId)
        val seekBar = menuDialog.chapterProgress
        if (seekBar != null && value != progress) {
            seekBar.setProgress(progress)
        }
    }

    override fun transcode(resource: Resource, options: EncodeOptions): Resource {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bitmap = resource.get() as Bitmap
        bitmap.compress(owner as Bitmap.CompressFormat, value, byteArrayOutputStream)
        // The source is recycled only after compress has read the bitmap.
        resource.recycle()
        return BytesResource(byteArrayOutputStream.toByteArray())
    }
}
