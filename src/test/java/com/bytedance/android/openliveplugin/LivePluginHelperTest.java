/*
 * Runs LivePluginInitTask synchronously against a fresh builder. It checks that each run calls the
 * init callback, and that the stop_applog_on_background extra is added only while the static
 * LivePluginHelper flag is set.
 */
package com.bytedance.android.openliveplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class LivePluginHelperTest {
    private final AtomicInteger finished = new AtomicInteger();
    private final ILiveInitCallback listener = finished::incrementAndGet;

    /**
     * Sets the shared static flag before the task runs and leaves it set, so every call has to
     * choose the flag itself.
     */
    private ILiveHostContextParam.Builder start(boolean stopAppLog) {
        LivePluginHelper.stopAppLogOnEnterBackground = stopAppLog;
        ILiveHostContextParam.Builder builder = new ILiveHostContextParam.Builder();
        new LivePluginInitTask(listener, builder, null, "app-id", false).run();
        return builder;
    }

    @Test
    public void startRegistersListenerAndAddsExtraOnlyWhenFlagged() {
        assertEquals("1", start(true).hostInitExtra.get("stop_applog_on_background"));
        assertEquals(1, finished.get());
        assertTrue(start(false).hostInitExtra.isEmpty());
        assertEquals(2, finished.get());
    }
}
