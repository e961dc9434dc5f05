// Stand-in for the drama content SDK's unlock listener (com.bytedance.sdk.djx.interfaces.listener):
// the widget asks the app before a locked episode plays.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public interface IDJXDramaUnlockListener {

    enum UnlockErrorStatus {
        USER_CANCEL,
        REWARD_NOT_VERIFIED
    }

    /** The app's answer to unlockFlowStart. */
    interface UnlockCallback {
        /** Go on with the unlock of count episodes from the locked one. */
        void onConfirm(int count);

        void onCancel();
    }

    /** The app's report on the reward ad it shows for showCustomAd. */
    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> extra);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    /** errorStatus is null when the episodes were unlocked. */
    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, Object> extra);
}
