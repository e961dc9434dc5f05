package app.base;

import android.content.res.Resources;

import com.bytedance.sdk.djx.proguard2.report.EventLog;
import com.bytedance.sdk.djx.proguard2.t.b;
import com.bytedance.sdk.nov.api.model.NovStory;

/**
 * dp to pixels on the device's display; and the reader's per-book event.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp(float dp) {
        return Math.round(dp2px(dp));
    }

    /**
     * The event for the client's story: book, category and where the reader was opened from
     * (1 homepage, 2 recommendpage, else unknown). Null without a client or story.
     */
    public static EventLog buildEvent(String name, int enterFrom, b client) {
        NovStory story = client == null ? null : client.getBookProvider().getStory();
        if (story == null) {
            return null;
        }
        String from = enterFrom == 1 ? "homepage" : enterFrom == 2 ? "recommendpage" : "unknown";
        return EventLog.factory.create(name)
                .put("book_id", story.getId())
                .put("category_id", story.getCategoryId())
                .put("enter_from", from);
    }
}
