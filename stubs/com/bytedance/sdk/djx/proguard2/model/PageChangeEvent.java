// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): the reader moved to another page.
package com.bytedance.sdk.djx.proguard2.model;

public final class PageChangeEvent {
    private final PageData pageData;

    public PageChangeEvent(PageData pageData) {
        this.pageData = pageData;
    }

    public PageData getPageData() {
        return pageData;
    }
}
