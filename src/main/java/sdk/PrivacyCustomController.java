package sdk;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * Privacy settings of the ad SDK: no location and no phone state.
 */
public final class PrivacyCustomController extends TTCustomController {
    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return false;
    }
}
