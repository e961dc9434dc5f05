/*
 * Forwards the drama SDK's start result unchanged to the wrapped listener.
 */
package sdk;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXError;

/**
 * Passes the drama SDK's start result on to listener.
 */
public final class DJXStartRelay implements DJXSdk.StartListener {
    public final DJXSdk.StartListener listener;

    public DJXStartRelay(DJXSdk.StartListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStartComplete(boolean success, String message, DJXError error) {
        // Called without a null check, so listener must not be null.
        listener.onStartComplete(success, message, error);
    }
}
