// Stand-in for the live plugin helper: keeps the init listeners and the stop-applog flag, and
// tells every listener once the plugin has started.
// (The init task, LivePluginInitTask, is the project's own class.)
package com.bytedance.android.openliveplugin;

import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.ArrayList;

public class LivePluginHelper {
    public static boolean stopAppLogOnEnterBackground;
    private static final ArrayList<ILiveInitCallback> initListeners = new ArrayList<>();

    public static synchronized void addInitListener(ILiveInitCallback listener) {
        if (listener != null && !initListeners.contains(listener)) {
            initListeners.add(listener);
        }
    }

    public static boolean getStopAppLogOnEnterBackground() {
        return stopAppLogOnEnterBackground;
    }

    public static class LiveInitCallback implements ILiveInitCallback {
        public static final LiveInitCallback INSTANCE = new LiveInitCallback();

        @Override
        public void onLiveInitFinish() {
            ArrayList<ILiveInitCallback> listeners;
            synchronized (LivePluginHelper.class) {
                listeners = new ArrayList<>(initListeners);
            }
            for (ILiveInitCallback listener : listeners) {
                listener.onLiveInitFinish();
            }
        }
    }
}
