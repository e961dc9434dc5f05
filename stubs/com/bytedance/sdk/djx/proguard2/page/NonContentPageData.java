// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): a page that shows no chapter text.
package com.bytedance.sdk.djx.proguard2.page;

import com.bytedance.sdk.djx.proguard2.model.PageData;

public class NonContentPageData extends PageData {
    public NonContentPageData(String chapterId, int index, int count) {
        super(chapterId, index, count);
    }
}
