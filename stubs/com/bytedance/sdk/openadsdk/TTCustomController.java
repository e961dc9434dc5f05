// Stand-in for the Pangle ad SDK (TTAdSdk): what the app lets the SDK read from the device.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}
