package drama.detail

import android.view.View
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailPlayActivity

/**
 * Kind 4: the buttons of the unlock popup. The popup closes and the unlock of two episodes goes
 * on, for which the drama SDK asks the activity for a reward video.
 */
class UnlockPopClickListener(
    private val kind: Int,
    private val activity: DramaDetailPlayActivity,
    private val callback: IDJXDramaUnlockListener.UnlockCallback
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.unlockPop?.dismiss()
        callback.onConfirm(2)
    }
}
