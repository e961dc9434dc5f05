// Stand-in for the drama content SDK's extra answer data (com.bytedance.sdk.djx.model.DJXOthers).
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    /** True when a further page exists. */
    public final boolean hasMore;

    public DJXOthers(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
