/*
 * Starts DramaCollectActivity from the given context and passes the mode in the "mode" extra.
 */
package navigation;

import android.content.Context;
import android.content.Intent;

import com.talvalix.zqshuadjukan.ui.mine.activity.DramaCollectActivity;

/**
 * Opens DramaCollectActivity: mode 0 shows the watch history, 1 the favourites.
 */
public final class RecordNavigator {

    public static void open(Context context, int mode) {
        Intent intent = new Intent(context, DramaCollectActivity.class);
        // The value goes under the key "mode", which LazyInitializer kind 5 reads from an
        // activity's intent, with 0 when it is absent.
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }
}
