// Stand-in for the crash SDK's entry class (com.apm.insight): the upload switch.
package com.apm.insight;

public final class Npth {
    private static volatile boolean stopUpload;

    public static boolean isStopUpload() {
        return stopUpload;
    }

    public static void stopUpload() {
        stopUpload = true;
    }
}
