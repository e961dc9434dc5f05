// Stand-in for the analytics SDK's id-bind callback (com.bytedance.applog.oneid), only the members the app calls.
package com.bytedance.applog.oneid;

public interface IDBindCallback {
    void onSuccess(IDBindResult result);
}
