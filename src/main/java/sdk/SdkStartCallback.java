package sdk;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Logs the ad SDK start result and passes it on to callback.
 */
public final class SdkStartCallback implements TTAdSdk.Callback {
    public final TTAdSdk.Callback callback;

    public SdkStartCallback(TTAdSdk.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void success() {
        Log.i("TTAdSdk", "start success");
        callback.success();
    }

    @Override
    public void fail(int code, String msg) {
        Log.i("TTAdSdk", "start fail: " + code + " " + msg);
        callback.fail(code, msg);
    }
}
