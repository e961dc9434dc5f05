// Stand-in for the novel SDK (com.bytedance.sdk.nov): the page shown after the last page of a book.
package com.bytedance.sdk.nov.core.reader.end;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.core.business.view.rv.adapter.MultiItemTypeAdapter;
import com.bytedance.sdk.djx.proguard2.book.BookActionManager;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.talvalix.zqshuadjukan.R;

import app.misc.ReaderRequestHelper;
import app.util.DispatchWrapper;
import kotlin.Lazy;
import kotlin.LazyKt;

public class NovEndPageActivity extends Activity {
    // The params of the next end page; set before it starts.
    public static NovWidgetReaderParams o0;

    public NovWidgetReaderParams j0;
    // The label above the shelf stories.
    public Lazy<View> h0;
    public MultiItemTypeAdapter l0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j0 = o0;
        setContentView(R.layout.nov_end_page);
        h0 = LazyKt.lazy(() -> findViewById(R.id.nov_end_favorite_label));
        RecyclerView list = findViewById(R.id.nov_end_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        l0 = new MultiItemTypeAdapter();
        l0.setOnItemClickListener(new ReaderRequestHelper(this, 2));
        list.setAdapter(l0);
        BookActionManager.INSTANCE.shelf(new DispatchWrapper(this, 3));
    }
}
