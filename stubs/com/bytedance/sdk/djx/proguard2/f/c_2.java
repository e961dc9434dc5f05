// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): reports which page a story was opened from.
package com.bytedance.sdk.djx.proguard2.f;

import com.bytedance.sdk.djx.proguard2.report.EventLog;
import com.bytedance.sdk.nov.api.model.NovStory;

public final class c_2 {
    public static final c_2 a = new c_2();

    public void a(NovStory story, String enterFrom) {
        EventLog.factory.create("story_click").put("book_id", story.getId()).put("enter_from", enterFrom).send();
    }
}
