// Stand-in for the reader library (com.dragon.reader): shows the pages of a book one at a time.
package com.dragon.reader.lib.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.djx.proguard2.model.PageData;

import java.util.ArrayList;
import java.util.List;

public class FramePager extends FrameLayout {
    // Auto paging: b is 0 off, 1 turning, 2 paused.
    public final AutoPage C0 = new AutoPage();
    public final Selection D0 = new Selection();
    private final TextView content;
    private final List<ResetCallback> resetCallbacks = new ArrayList<>();
    private final Runnable autoTurn = new Runnable() {
        @Override
        public void run() {
            if (C0.b == 1) {
                w();
                postDelayed(this, C0.interval);
            }
        }
    };
    private g_2 firstFinalListener;
    private i_2 tapListener;
    private Navigator navigator;
    private PageData current;

    public static class AutoPage {
        public int b;
        public long interval = 10000;
    }

    public static class Selection {
        public boolean selecting;

        // True when no text is being selected.
        public boolean c() {
            return !selecting;
        }
    }

    // Knows the pages around a page.
    public interface Navigator {
        // The page before (direction -1) or after (1) the page, or null at either end of the book.
        PageData neighbour(PageData page, int direction);

        void onPageShown(PageData page);
    }

    public FramePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new TextView(context);
        content.setPadding(48, 48, 48, 48);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFirstFinalListener(g_2 listener) {
        firstFinalListener = listener;
    }

    public void setTapListener(i_2 listener) {
        tapListener = listener;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void addResetCallback(ResetCallback callback) {
        resetCallbacks.add(callback);
    }

    public PageData getCurrentPageData() {
        return current;
    }

    public void show(PageData page) {
        current = page;
        content.setText(page == null ? "" : page.getChapterId() + "\n" + (page.getIndex() + 1) + "/" + page.pageCount());
        if (page != null && navigator != null) {
            navigator.onPageShown(page);
        }
    }

    // Previous page; nothing before the first page.
    public void p() {
        PageData page = navigator == null ? null : navigator.neighbour(current, -1);
        if (page != null) {
            show(page);
        }
    }

    // Next page; past the last page the end page is asked for.
    public void w() {
        PageData page = navigator == null ? null : navigator.neighbour(current, 1);
        if (page != null) {
            show(page);
        } else if (firstFinalListener != null) {
            firstFinalListener.showEndPage();
        }
    }

    // Resumes paused auto paging.
    public void A() {
        if (C0.b == 2) {
            C0.b = 1;
            postDelayed(autoTurn, C0.interval);
        }
    }

    // Pauses running auto paging.
    public void E() {
        if (C0.b == 1) {
            C0.b = 2;
            removeCallbacks(autoTurn);
        }
    }

    // Lays the current page out again and tells the reset callbacks.
    public void refresh() {
        show(current);
        for (ResetCallback callback : new ArrayList<>(resetCallbacks)) {
            callback.onReset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || tapListener == null) {
            return true;
        }
        j_2 args = new j_2(this, event.getX(), event.getY());
        int width = getWidth();
        if (event.getX() < width / 3f) {
            tapListener.handlePreviousClick(args);
        } else if (event.getX() > width * 2 / 3f) {
            tapListener.handleNextClick(args);
        } else {
            tapListener.handleMiddleClick(args);
        }
        return true;
    }
}
