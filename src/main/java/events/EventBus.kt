package events

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Named events (such as "do_request_begin") handed to the listeners registered for the name.
 */
object EventBus {
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<(Any) -> Unit>>()

    fun register(name: String, listener: (Any) -> Unit) {
        listeners.getOrPut(name) { CopyOnWriteArrayList() }.add(listener)
    }

    fun post(name: String, event: Any) {
        listeners[name]?.forEach { it(event) }
    }
}
