package exposure

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver

/**
 * Turns layout and scroll changes into one run of the task on the main thread, 100 ms after the
 * last change.
 */
class DebouncedLayoutListener(private val task: Runnable) : ViewTreeObserver.OnGlobalLayoutListener,
    ViewTreeObserver.OnScrollChangedListener {
    private val handler = Handler(Looper.getMainLooper())

    override fun onGlobalLayout() {
        handler.removeCallbacks(task)
        handler.postDelayed(task, 100L)
    }

    override fun onScrollChanged() {
        onGlobalLayout()
    }
}
