// Stand-in for the content SDK's API layer (com.bytedance.sdk.djx): the answer of one request.
package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.djx.model.DJXError;

public interface IApiCallback<T> {
    void onApiSuccess(T rsp);

    void onApiFailure(DJXError error, T rsp);
}
