// Stand-in for the short-video feed SDK's widget factory (com.bytedance.sdk.dp).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
