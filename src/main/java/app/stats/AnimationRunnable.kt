package app.stats

import android.os.Handler
import android.view.View
import android.view.animation.Animation

/**
 * Plays animation on view now and again every intervalSeconds seconds.
 */
class AnimationRunnable(
    private val intervalSeconds: Int,
    private val view: View,
    private val animation: Animation,
    private val handler: Handler
) : Runnable {
    override fun run() {
        view.startAnimation(animation)
        handler.postDelayed(this, intervalSeconds * 1000L)
    }
}
