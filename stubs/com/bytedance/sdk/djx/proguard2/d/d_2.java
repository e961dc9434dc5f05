// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): the answer listing the stories on the shelf.
package com.bytedance.sdk.djx.proguard2.d;

import com.bytedance.sdk.djx.net.api.BaseRsp;
import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.List;

public class d_2 extends BaseRsp<List<NovStory>> {
    public d_2(List<NovStory> data) {
        super(0, "success", data);
    }
}
