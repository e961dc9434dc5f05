/*
 * Moves the view itself by touch. A down records the raw screen point, and each move shifts x and
 * y by the finger's travel, clamped to 0..maxX and 0..maxY. A size change posts a task to run
 * after the current pass; the class never sets the bounds or the margin itself.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.task.TaskRunnable

/**
 * A view the finger drags around inside its parent, kept margin away from the right and bottom
 * edges.
 */
class DraggableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    var margin = 0

    @JvmField
    var maxX = 0

    @JvmField
    var maxY = 0

    private var lastX = 0f
    private var lastY = 0f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post(TaskRunnable(this, 1))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // A negative bound counts as 0. For example, x 50 moved by 30 with maxX 60 stops
                // at 60.
                x = (x + event.rawX - lastX).coerceIn(0f, maxOf(maxX, 0).toFloat())
                y = (y + event.rawY - lastY).coerceIn(0f, maxOf(maxY, 0).toFloat())
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        return true
    }
}
