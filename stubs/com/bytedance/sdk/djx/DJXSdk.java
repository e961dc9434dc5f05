// Stand-in for the drama content SDK's entry point (com.bytedance.sdk.djx.DJXSdk): a small working
// replacement that serves the drama catalogue kept in stubs/ (catalogue.json) and the drama widget.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;

public final class DJXSdk {

    public interface StartListener {
        void onStartComplete(boolean success, String message, DJXError error);
    }

    static Context context;
    static DJXSdkConfig config;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final DJXCatalogueService SERVICE = new DJXCatalogueService();
    private static final IDJXWidgetFactory FACTORY = DJXDramaDetailWidget::new;

    private DJXSdk() {
    }

    /**
     * settingFile names the app's SDK settings; the stand-in needs none of them.
     */
    public static void init(Context ctx, String settingFile, DJXSdkConfig cfg) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = cfg;
    }

    public static void start(StartListener listener) {
        MAIN.post(() -> {
            if (context == null) {
                listener.onStartComplete(false, "not init", new DJXError(-1, "DJXSdk.init was not called"));
            } else if (SERVICE.catalogue() == null) {
                listener.onStartComplete(false, "no catalogue", new DJXError(-2, "catalogue.json not found"));
            } else {
                listener.onStartComplete(true, "success", null);
            }
        });
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }
}
