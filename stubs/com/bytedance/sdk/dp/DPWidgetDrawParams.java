// Stand-in for the short-video feed SDK's feed parameters (com.bytedance.sdk.dp.DPWidgetDrawParams).
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    /**
     * This stub's DPDrawWidget never reads channelType, hideChannelName or adOffset, unlike the
     * feed SDK, where these options change the feed.
     */
    int channelType;
    boolean hideChannelName;
    boolean hideClose;
    View.OnClickListener closeListener;
    int adOffset;
    int contentType;
    IDPDrawListener listener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams drawChannelType(int channelType) {
        this.channelType = channelType;
        return this;
    }

    public DPWidgetDrawParams hideChannelName(boolean hide) {
        this.hideChannelName = hide;
        return this;
    }

    /** With hide false, a close button calls closeListener. */
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener closeListener) {
        this.hideClose = hide;
        this.closeListener = closeListener;
        return this;
    }

    public DPWidgetDrawParams adOffset(int adOffset) {
        this.adOffset = adOffset;
        return this;
    }

    public DPWidgetDrawParams drawContentType(int contentType) {
        this.contentType = contentType;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
