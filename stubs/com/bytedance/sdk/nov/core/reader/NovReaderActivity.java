// Stand-in for the novel SDK (com.bytedance.sdk.nov): the reader screen.
package com.bytedance.sdk.nov.core.reader;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.djx.core.log.T2WLog;
import com.bytedance.sdk.djx.proguard2.book.BookActionManager;
import com.bytedance.sdk.djx.proguard2.p.g_2;
import com.bytedance.sdk.djx.proguard2.t.b;
import com.bytedance.sdk.djx.utils.ActivityStackUtils;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout;

import java.util.ArrayList;
import java.util.List;

import app.misc.ReaderRequestHelper;

public class NovReaderActivity extends Activity {
    // The params of the next reader screen; set before it starts.
    public static NovWidgetReaderParams i0;

    public final T2WLog h0 = new T2WLog();
    public NovReaderLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackUtils.register(getApplication());
        NovWidgetReaderParams params = i0;
        NovStory story = params == null ? null : params.getStoryInfo();
        layout = new NovReaderLayout(this);
        layout.t2wLog = h0;
        layout.enterFrom = getIntent().getIntExtra("key_from", 1);
        layout.readerConfig = params == null ? null : params.getConfig();
        b client = new b(this, story);
        layout.setReaderClient(client);
        layout.bindClient();
        setContentView(layout);
        if (story == null || story.getTotal() <= 0) {
            new ReaderRequestHelper(this, 3).accept(new g_2(-1, "no chapters"));
            return;
        }
        BookActionManager.INSTANCE.remember(story);
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= story.getTotal(); i++) {
            ids.add(story.getId() + "_" + i);
        }
        client.getIndexProvider().setChapters(ids);
        client.getBookProvider().setBook(ids);
        h0.sendReqEnd(true, 0, null, null);
        layout.resolveChapterId(0, 4, ids.get(0));
    }
}
