package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class ContextLauncher {
    /**
     * Opens the link from the given context; outside an activity it starts a new task.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w("ContextLauncher", "no activity for " + url, e);
        }
    }

    /**
     * Reports an error the monitor code caught itself, under the given key.
     */
    public static void report(String key, Throwable th) {
        com.apm.insight.b.a++;
        Log.e("npth", key, th);
    }
}
