// Stand-in for the reader library's client (com.bytedance.sdk.djx internals): the state of one open book.
package com.bytedance.sdk.djx.proguard2.t;

import android.content.Context;

import com.bytedance.sdk.djx.proguard2.bus.EventBus;
import com.bytedance.sdk.djx.proguard2.p.a_2;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.dragon.reader.lib.pager.i_2;
import com.dragon.reader.lib.pager.j_2;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final Context context;
    private final EventBus bus = new EventBus();
    private final Gate gate = new Gate();
    private final Taps taps = new Taps();
    private final Config config = new Config();
    private final a_2 bookProvider;
    private final IndexProvider indexProvider = new IndexProvider();

    public b(Context context, NovStory story) {
        this.context = context;
        this.bookProvider = new a_2(story);
    }

    public Context getContext() {
        return context;
    }

    public EventBus m() {
        return bus;
    }

    public Gate c() {
        return gate;
    }

    public Taps k() {
        return taps;
    }

    public Config a() {
        return config;
    }

    public a_2 getBookProvider() {
        return bookProvider;
    }

    public IndexProvider getIndexProvider() {
        return indexProvider;
    }

    // Reader settings; mode 5 is night, the others are day themes.
    public static class Config {
        public int mode = 1;
        public int savedMode = 1;
        public boolean showFooter = true;

        public boolean v() {
            return showFooter;
        }

        public int getSavedMode() {
            return savedMode;
        }
    }

    // Lets the host consume a tap (1 middle, 2 previous, 3 next) before the reader handles it.
    public static class Gate {
        public interface Consumer {
            boolean consume(int code);
        }

        public Consumer consumer;

        public boolean a(int code) {
            return consumer != null && consumer.consume(code);
        }
    }

    // Tells the registered listeners of each previous (a), middle (b) and next (c) tap.
    public static class Taps {
        public final List<i_2> listeners = new ArrayList<>();

        public void a(j_2 args) {
            for (i_2 l : new ArrayList<>(listeners)) l.handlePreviousClick(args);
        }

        public void b(j_2 args) {
            for (i_2 l : new ArrayList<>(listeners)) l.handleMiddleClick(args);
        }

        public void c(j_2 args) {
            for (i_2 l : new ArrayList<>(listeners)) l.handleNextClick(args);
        }
    }

    // The chapters of the book in order, and the one open now.
    public static class IndexProvider {
        private final List<String> ids = new ArrayList<>();
        public String currentId;

        public synchronized void setChapters(List<String> chapterIds) {
            ids.clear();
            ids.addAll(chapterIds);
        }

        public synchronized int size() {
            return ids.size();
        }

        // The id at the index, or null outside the book.
        public synchronized String getId(int index) {
            return index >= 0 && index < ids.size() ? ids.get(index) : null;
        }

        // The index of the id, or -1 for an unknown id.
        public synchronized int getIndex(String id) {
            return ids.indexOf(id);
        }
    }
}
