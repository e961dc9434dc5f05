// Stand-in for the short-video feed SDK's entry point (com.bytedance.sdk.dp.DPSdk): a small working
// replacement whose feed is a plain fragment (DPDrawWidget).
package com.bytedance.sdk.dp;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = DPDrawWidget::new;

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
