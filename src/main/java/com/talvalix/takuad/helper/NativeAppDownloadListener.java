/*
 * Passes native ad download events on to the CTA text view. Each callback wraps its state in a
 * DownloadStatusRunnable and posts it with runOnUiThread on the owning NativeAdUtil's activity.
 * This matters because download callbacks may arrive off the UI thread, and the view may only be
 * changed on it.
 */
package com.talvalix.takuad.helper;

import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.dlopt.api.ATAppDownloadListener;

public final class NativeAppDownloadListener implements ATAppDownloadListener {

    /**
     * Supplies the activity whose UI thread runs the updates, so its activity field must be set.
     */
    public final NativeAdUtil nativeAdUtil;

    public final TextView ctaView;

    public NativeAppDownloadListener(NativeAdUtil nativeAdUtil, TextView ctaView) {
        this.nativeAdUtil = nativeAdUtil;
        this.ctaView = ctaView;
    }

    @Override
    public final void onDownloadFail(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
        // Failure maps to state 4, which brings back the start-download text.
        this.nativeAdUtil.activity.runOnUiThread(new DownloadStatusRunnable(this, totalBytes, currBytes, appName, 4));
    }

    @Override
    public final void onDownloadFinish(ATAdInfo atAdInfo, long totalBytes, String fileName, String appName) {
        // Finish uses the three-argument constructor, which always sets state 3 (install now).
        this.nativeAdUtil.activity.runOnUiThread(new DownloadStatusRunnable(this, totalBytes, appName));
    }

    @Override
    public final void onDownloadPause(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
        // Pause maps to state 2, the resume text.
        this.nativeAdUtil.activity.runOnUiThread(new DownloadStatusRunnable(this, totalBytes, currBytes, appName, 2));
    }

    @Override
    public final void onDownloadStart(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
        // Start (0) and the later updates (1) both show the pause text while bytes arrive.
        this.nativeAdUtil.activity.runOnUiThread(new DownloadStatusRunnable(this, totalBytes, currBytes, appName, 0));
    }

    @Override
    public final void onDownloadUpdate(ATAdInfo atAdInfo, long totalBytes, long currBytes, String fileName, String appName) {
        this.nativeAdUtil.activity.runOnUiThread(new DownloadStatusRunnable(this, totalBytes, currBytes, appName, 1));
    }

    @Override
    public final void onInstalled(ATAdInfo atAdInfo, String fileName, String appName) {
        // Installed uses the name-only constructor, which always sets state 5 (open app).
        this.nativeAdUtil.activity.runOnUiThread(new DownloadStatusRunnable(this, appName));
    }
}
