// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): the user's book shelf.
package com.bytedance.sdk.djx.proguard2.book;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.net.api.BaseRsp;
import com.bytedance.sdk.djx.net.api.IApiCallback;
import com.bytedance.sdk.djx.proguard2.d.d_2;
import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BookActionManager {
    public static final BookActionManager INSTANCE = new BookActionManager();

    private final Map<Long, NovStory> shelf = new LinkedHashMap<>();
    private final Map<Long, NovStory> known = new LinkedHashMap<>();

    // Makes a story known, so that adding its id to the shelf can find it.
    public synchronized void remember(NovStory story) {
        if (story != null) {
            known.put(story.getId(), story);
        }
    }

    // Adds (add true) or removes the book; an id of no known story fails.
    public void request(long bookId, boolean add, IApiCallback<? super BaseRsp<Object>> callback) {
        NovStory story;
        synchronized (this) {
            story = known.get(bookId);
            if (story != null) {
                if (add) {
                    shelf.put(bookId, story);
                } else {
                    shelf.remove(bookId);
                }
            }
        }
        if (story == null) {
            callback.onApiFailure(new DJXError(-1, "book not found: " + bookId), null);
        } else {
            callback.onApiSuccess(new BaseRsp<>(0, "success", null));
        }
    }

    // Lists the stories on the shelf, oldest first.
    public void shelf(IApiCallback<? super d_2> callback) {
        d_2 rsp;
        synchronized (this) {
            rsp = new d_2(new ArrayList<>(shelf.values()));
        }
        callback.onApiSuccess(rsp);
    }
}
