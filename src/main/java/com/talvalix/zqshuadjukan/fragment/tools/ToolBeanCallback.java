/*
 * GenericsCallback typed for ToolBean results; the constructor passes null to the superclass, and
 * both the error and response handlers throw instead of returning.
 */
package com.talvalix.zqshuadjukan.fragment.tools;

import com.hfd.common.net.GenericsCallback;
import com.talvalix.zqshuadjukan.bean.ToolBean;

import okhttp3.Call;

class ToolBeanCallback extends GenericsCallback<ToolBean> {

    @Override
    public void onError(Call call, Exception e, int id) {
        throw null;
    }

    @Override
    public void onResponse(ToolBean response, int code) {
        throw null;
    }

    protected ToolBeanCallback() {
        super(null);
    }
}
