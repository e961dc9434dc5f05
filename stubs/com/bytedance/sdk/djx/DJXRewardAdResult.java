// Stand-in for the drama content SDK's reward result (com.bytedance.sdk.djx.DJXRewardAdResult).
package com.bytedance.sdk.djx;

public final class DJXRewardAdResult {
    public final boolean isVerify;

    public DJXRewardAdResult(boolean isVerify) {
        this.isVerify = isVerify;
    }
}
