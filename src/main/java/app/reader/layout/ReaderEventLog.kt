package app.reader.layout

import app.reader.util.ReaderUtils
import com.bytedance.sdk.djx.proguard2.bus.EventListener

/**
 * Logs what reaches its owner (a reader client's bus, or a context) at info level.
 */
class ReaderEventLog(@JvmField val owner: Any) : EventListener {
    override fun onReceive(event: Any?) {
        ReaderUtils.logInfo("reader event %s", event)
    }
}
