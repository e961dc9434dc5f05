// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): the reader opened another chapter.
package com.bytedance.sdk.djx.proguard2.model;

public final class ChapterChangeEvent {
    private final String chapterId;

    public ChapterChangeEvent(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterId() {
        return chapterId;
    }
}
