// Stand-in for the novel SDK (com.bytedance.sdk.nov): the story and config a reader screen opens with.
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.model.NovStory;

public class NovWidgetReaderParams {
    private NovStory storyInfo;
    private final NovReaderConfig config;

    public NovWidgetReaderParams(NovStory storyInfo, NovReaderConfig config) {
        this.storyInfo = storyInfo;
        this.config = config;
    }

    public NovStory getStoryInfo() {
        return storyInfo;
    }

    public void setStoryInfo(NovStory storyInfo) {
        this.storyInfo = storyInfo;
    }

    public NovReaderConfig getConfig() {
        return config;
    }
}
