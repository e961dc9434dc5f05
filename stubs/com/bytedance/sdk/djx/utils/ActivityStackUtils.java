// Stand-in for the content SDK's utilities (com.bytedance.sdk.djx): tracks the app's activities.
package com.bytedance.sdk.djx.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStackUtils {
    private static final List<Activity> resumed = new ArrayList<>();
    private static Application registered;

    private ActivityStackUtils() {
    }

    // Starts tracking; later calls for the same application do nothing.
    public static synchronized void register(Application application) {
        if (registered == application || application == null) {
            return;
        }
        registered = application;
        resumed.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (ActivityStackUtils.class) {
                    resumed.remove(activity);
                    resumed.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (ActivityStackUtils.class) {
                    resumed.remove(activity);
                }
            }
        });
    }

    // The activity resumed last that is still alive, or null.
    public static synchronized Activity getTopActivity() {
        for (int i = resumed.size() - 1; i >= 0; i--) {
            Activity activity = resumed.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
