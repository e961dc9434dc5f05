package app.reader.task

import com.bytedance.sdk.djx.proguard2.bus.EventListener
import com.bytedance.sdk.djx.proguard2.model.ChapterChangeEvent
import com.bytedance.sdk.djx.proguard2.t.b

/**
 * Kind 1 (observer a reader client) keeps the client's open chapter in step with the chapter
 * change events. Kind 0 (observer a ReaderEventObserver) is the refresh that TaskRunnable kind 17
 * runs.
 */
class ReaderTask(@JvmField val observer: Any, @JvmField val kind: Int) : EventListener {
    override fun onReceive(event: Any?) {
        if (kind == 1 && event is ChapterChangeEvent) {
            (observer as b).getIndexProvider().currentId = event.getChapterId()
        }
    }
}
