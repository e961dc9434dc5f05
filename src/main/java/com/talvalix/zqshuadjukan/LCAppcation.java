package com.talvalix.zqshuadjukan;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.misc.AdConfigUtils;
import holder.ComplaintHolder;

/**
 * The application. It only keeps the app-wide state; the SDKs are started by StartActivity once
 * the user has agreed.
 */
public class LCAppcation extends Application {

    public static LCAppcation instance;
    public static LCAppcation appInstance;
    public static String appName;
    public static String oaid;
    /**
     * Ad reports left before the complaint dialog opens (BaseAdUtil counts it down).
     */
    public static int complaintCountdown = 3;
    /**
     * The complaint dialog that is open, if any.
     */
    public static ComplaintHolder complaintHolder;

    // device switches from the server: 1 turns the matching device check on
    public static int haveSimMode;
    public static int developerMode;
    public static int developerUsbMode;
    public static int vpnMode;
    public static int agreementTimeoutMode;

    /**
     * The activity last resumed.
     */
    public Activity currentActivity;
    public String configJson;
    /**
     * Launches so far, this one included: 1 on the first launch.
     */
    public int launchCount;
    /**
     * Set once the user has sent an ad complaint.
     */
    public boolean flagged;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appInstance = this;
        appName = getString(R.string.app_name);
        SharedPreferences prefs = getSharedPreferences("app_launch", MODE_PRIVATE);
        launchCount = prefs.getInt("launchCount", 0) + 1;
        prefs.edit().putInt("launchCount", launchCount).apply();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    // The switches below come from the ad config answer (configJson); without it: not reviewing,
    // ads on, complaints on.
    public boolean isReviewing() {
        return AdConfigUtils.isOn("reviewing", 0);
    }

    public boolean isAdEnabled() {
        return AdConfigUtils.isOn("adEnabled", 1);
    }

    public boolean isAdComplaintEnabled() {
        return AdConfigUtils.isOn("adComplaintEnabled", 1);
    }
}
