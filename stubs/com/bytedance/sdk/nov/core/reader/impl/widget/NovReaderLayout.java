// Stand-in for the novel SDK (com.bytedance.sdk.nov): the reader view, built on the app's ReaderLayoutBase.
package com.bytedance.sdk.nov.core.reader.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bytedance.sdk.djx.core.log.T2WLog;
import com.bytedance.sdk.djx.proguard2.model.ChapterChangeEvent;
import com.bytedance.sdk.djx.proguard2.model.PageChangeEvent;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.p.a_2;
import com.bytedance.sdk.djx.proguard2.report.EventLog;
import com.bytedance.sdk.djx.proguard2.t.b;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;
import com.bytedance.sdk.nov.api.widget.AbsNovMenuDialogView;
import com.dragon.reader.lib.pager.FramePager;
import com.talvalix.zqshuadjukan.R;

import app.reader.DrawerStateListener;
import app.reader.EventReceiver;
import app.reader.PageResetListener;
import app.reader.TopActivityCheckTask;
import app.reader.layout.ReaderLayoutBase;

public class NovReaderLayout extends ReaderLayoutBase implements FramePager.Navigator {
    // Pages of each chapter.
    public static final int PAGES = 3;

    public NovReaderConfig readerConfig;
    public AbsNovMenuDialogView C;
    // 1 home page, 2 recommend page.
    public int enterFrom;
    public boolean storyReadReported;
    public View contentHintView;
    public T2WLog t2wLog;
    public boolean drawerOpen;
    public DrawerLayout drawerLayout;
    private ListView catalog;

    public NovReaderLayout(Context context) {
        this(context, null);
    }

    public NovReaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nov_reader_layout;
    }

    @Override
    public void initViews() {
        b client = getReaderClient();
        drawerLayout = findViewById(R.id.reader_drawer);
        drawerLayout.setDrawerLockMode(1);
        drawerLayout.addDrawerListener(new DrawerStateListener(this));
        contentHintView = findViewById(R.id.reader_content_hint);
        catalog = findViewById(R.id.reader_catalog);
        catalog.setOnItemClickListener((parent, view, position, id) -> {
            resolveChapterId(0, 4, client.getIndexProvider().getId(position));
            drawerLayout.closeDrawers();
        });
        client.m().a(new EventReceiver(this, 0));
        client.m().a(new EventReceiver(this, 1));
        FramePager pager = getPager();
        pager.setTapListener(this);
        pager.setNavigator(this);
        pager.addResetCallback(new PageResetListener(this));
    }

    // Losing focus may mean another screen (an ad) opened above the reader: checked once it is up.
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) {
            postDelayed(new TopActivityCheckTask(this), 1000);
        }
    }

    public a_2 getCurrentBookData() {
        return getReaderClient().getBookProvider();
    }

    public PageData getCurrentPageData() {
        return getPager().getCurrentPageData();
    }

    // Opens the chapter at its first page; an unknown id keeps the chapter open now. Returns the id open afterwards.
    public String resolveChapterId(int from, int type, String chapterId) {
        b client = getReaderClient();
        if (chapterId != null && client.getIndexProvider().getIndex(chapterId) >= 0) {
            getPager().show(new PageData(chapterId, 0, PAGES));
        }
        return client.getIndexProvider().currentId;
    }

    // Fills the catalogue and pauses auto paging while it is open.
    public void onCatalogOpen() {
        b.IndexProvider index = getReaderClient().getIndexProvider();
        String[] ids = new String[index.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = index.getId(i);
        }
        catalog.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, ids));
        getPager().E();
    }

    public static void notifyCatalogOpen(NovReaderLayout layout) {
        EventLog.factory.create("catalog_open").put("book_id", layout.getCurrentBookData().getBookId()).send();
    }

    @Override
    public PageData neighbour(PageData page, int direction) {
        if (page == null) {
            return null;
        }
        int index = page.getIndex() + direction;
        if (index >= 0 && index < page.pageCount()) {
            return new PageData(page.getChapterId(), index, page.pageCount());
        }
        b.IndexProvider chapters = getReaderClient().getIndexProvider();
        String id = chapters.getId(chapters.getIndex(page.getChapterId()) + direction);
        return id == null ? null : new PageData(id, direction > 0 ? 0 : PAGES - 1, PAGES);
    }

    @Override
    public void onPageShown(PageData page) {
        b client = getReaderClient();
        if (!page.getChapterId().equals(client.getIndexProvider().currentId)) {
            client.m().post(new ChapterChangeEvent(page.getChapterId()));
        }
        client.m().post(new PageChangeEvent(page));
    }
}
