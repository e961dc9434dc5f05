package com.talvalix.zqshuadjukan

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until cond holds (server answers arrive on it from okhttp's threads); 5 s at most. */
fun waitFor(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
