// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): one page of a chapter.
package com.bytedance.sdk.djx.proguard2.model;

import org.json.JSONObject;

public class PageData {
    private final String chapterId;
    private final int index;
    private final int count;

    public PageData(String chapterId, int index, int count) {
        this.chapterId = chapterId;
        this.index = index;
        this.count = count;
    }

    public String getChapterId() {
        return chapterId;
    }

    public int getIndex() {
        return index;
    }

    public int pageCount() {
        return count;
    }

    // What the first-frame log reports about this page.
    public JSONObject frameInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("chapter_id", chapterId).put("page_index", index).put("page_count", count);
        } catch (Exception ignored) {
        }
        return info;
    }
}
