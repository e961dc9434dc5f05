/*
 * Runnable that starts the live plugin: it registers the caller's callback with LivePluginHelper,
 * optionally adds a background flag to the host context builder, then passes everything to
 * LiveReflectFacade.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.anythink.basead.b.c.i_2;
import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

class LivePluginInitTask implements Runnable {


    final ILiveInitCallback liveInitCallback;
    final ILiveHostContextParam.Builder builder;
    final Application context;
    final String appId;
    final boolean runInLiveProcess;

    public LivePluginInitTask(final ILiveInitCallback liveInitCallback, ILiveHostContextParam.Builder builder,
                              Application context, String appId, boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }

    @Override
    public void run() {
        // Registered first so the caller's callback is already listening before initialization can
        // report.
        LivePluginHelper.addInitListener(liveInitCallback);

        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            builder.addHostInitExtra(i_2.r("stop_applog_on_background", "1"));
        }

        // The shared singleton callback, not liveInitCallback, goes here; results reach the caller
        // through the listener registered above.
        LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess, LivePluginHelper.LiveInitCallback.INSTANCE);

    }
}
