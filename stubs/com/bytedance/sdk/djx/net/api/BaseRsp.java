// Stand-in for the content SDK's API layer (com.bytedance.sdk.djx): a server answer and its data.
package com.bytedance.sdk.djx.net.api;

public class BaseRsp<T> {
    public int code;
    public String msg;
    public T data;

    public BaseRsp(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
