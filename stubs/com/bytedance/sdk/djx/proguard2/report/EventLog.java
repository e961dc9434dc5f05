// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): builds and sends one analytics event.
package com.bytedance.sdk.djx.proguard2.report;

import com.bytedance.sdk.djx.utils.LG;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class EventLog {
    public static final Factory factory = new Factory();
    // The events sent, newest last; the oldest go beyond 100.
    public static final List<EventLog> sent = new ArrayList<>();

    public final String name;
    public final JSONObject params = new JSONObject();

    private EventLog(String name) {
        this.name = name;
    }

    public EventLog put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (Exception ignored) {
        }
        return this;
    }

    public void send() {
        synchronized (sent) {
            sent.add(this);
            if (sent.size() > 100) {
                sent.remove(0);
            }
        }
        LG.d("EventLog", name + " " + params);
    }

    public static final class Factory {
        public EventLog create(String name) {
            return new EventLog(name);
        }
    }
}
