/*
 * Sets a native ad's call-to-action text, on the UI thread, to match the download state posted by
 * NativeAppDownloadListener.
 */
package com.talvalix.takuad.helper;

public final class DownloadStatusRunnable implements Runnable {

    /**
     * State codes: 0 (start) and 1 (progress) both show the pause-download text, 2 (paused) shows
     * resume, 3 (finished) shows install now, 4 (failed) shows start download, and 5 or any
     * unknown code shows open app.
     */
    public final int state;
    public final NativeAppDownloadListener listener;

    public DownloadStatusRunnable(NativeAppDownloadListener listener, long totalBytes, long currBytes, String appName, int state) {
        this.state = state;
        this.listener = listener;
    }

    /**
     * Download-finished form; the state is always 3.
     */
    public DownloadStatusRunnable(NativeAppDownloadListener listener, long totalBytes, String appName) {
        this.state = 3;
        this.listener = listener;
    }

    /**
     * Installed form; the state is always 5.
     */
    public DownloadStatusRunnable(NativeAppDownloadListener listener, String appName) {
        this.state = 5;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (state) {
            case 0:
                listener.ctaView.setText("暂停下载");
                break;
            case 1:
                listener.ctaView.setText("暂停下载");
                break;
            case 2:
                listener.ctaView.setText("恢复下载");
                break;
            case 3:
                listener.ctaView.setText("立即安装");
                break;
            case 4:
                listener.ctaView.setText("开始下载");
                break;
            case 5:
            default:
                listener.ctaView.setText("打开应用");
        }
    }
}
