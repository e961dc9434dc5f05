// Stand-in for the drama content SDK's unlock ad mode (com.bytedance.sdk.djx.model).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    /** The app shows its own reward ad when the SDK asks (IDJXDramaUnlockListener.showCustomAd). */
    MODE_SPECIFIC
}
