// Stand-in for the analytics SDK's OAID observer (com.bytedance.applog), only the members the app calls.
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    final class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
