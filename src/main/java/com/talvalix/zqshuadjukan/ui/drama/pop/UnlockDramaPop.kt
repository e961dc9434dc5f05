package com.talvalix.zqshuadjukan.ui.drama.pop

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

/**
 * The unlock popup at the bottom of the play screen; offset.y lifts it from the bottom edge.
 */
class UnlockDramaPop(activity: Activity) : Dialog(activity) {
    val offset = Point()
    lateinit var messageView: TextView

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /** Sets the content layout. */
    fun setContentLayout(layoutResId: Int) {
        setContentView(layoutResId)
    }

    /** A view of the content. */
    fun findView(id: Int): View = findViewById(id)

    /** Shows the popup. */
    fun showAtBottom() {
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.attributes = window!!.attributes.also { it.y = offset.y }
        show()
    }
}
