// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): turns server story entries into stories.
package com.bytedance.sdk.djx.proguard2.p;

import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.ArrayList;
import java.util.List;

public final class b {
    private b() {
    }

    // The stories of the list, in order; entries that are not stories are left out.
    public static List<NovStory> a(List<?> entries) {
        List<NovStory> stories = new ArrayList<>();
        for (Object entry : entries) {
            if (entry instanceof NovStory) {
                stories.add((NovStory) entry);
            }
        }
        return stories;
    }
}
