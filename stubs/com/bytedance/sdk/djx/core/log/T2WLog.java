// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): the reader's load-to-first-frame log.
package com.bytedance.sdk.djx.core.log;

import com.bytedance.sdk.djx.proguard2.report.EventLog;

public final class T2WLog {
    private final long start = System.currentTimeMillis();

    public void sendReqEnd(boolean success, int code, String msg, Object extra) {
        EventLog.factory.create("t2w_req_end").put("success", success ? 1 : 0).put("code", code)
                .put("msg", msg).put("duration", System.currentTimeMillis() - start).send();
    }

    public void sendFirstFrame(Object frameInfo) {
        EventLog.factory.create("t2w_first_frame").put("frame", frameInfo)
                .put("duration", System.currentTimeMillis() - start).send();
    }
}
