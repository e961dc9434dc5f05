// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): the reader client's event bus.
package com.bytedance.sdk.djx.proguard2.bus;

import java.util.ArrayList;
import java.util.List;

public final class EventBus {
    private final List<EventListener> listeners = new ArrayList<>();

    // Registers a listener; a listener already registered is kept once.
    public synchronized void a(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    // Each listener takes the events of its own type and throws ClassCastException on the others, which is skipped.
    public void post(Object event) {
        List<EventListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (EventListener listener : copy) {
            try {
                listener.onReceive(event);
            } catch (ClassCastException ignored) {
            }
        }
    }
}
