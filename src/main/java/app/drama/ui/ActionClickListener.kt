/*
 * Handles a click on behalf of a VideoFragment. Action 0 opens WithdrawalActivity directly. Any
 * other value first shows a full-screen dimmed dialog whose hand image leads to the same activity
 * and whose close image only dismisses it.
 */
package app.drama.ui

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.fragment.tools.WithdrawalActivity

class ActionClickListener(
    private val owner: VideoFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> owner.toClass(WithdrawalActivity::class.java)
            else -> {
                // Any action other than 0, for example 1 or -1, ends up here.
                val localDialog = Dialog(
                    owner.requireContext(),
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen
                )
                val dialogView = owner.layoutInflater.inflate(R.layout.dialog_fragment_action, null)
                localDialog.setContentView(dialogView)

                val window = localDialog.window
                // The transparent drawable replaces the theme's black window background, so the
                // 0.6 dim set below shows the screen behind the dialog.
                window?.setBackgroundDrawableResource(android.R.color.transparent)

                val params = window?.attributes
                params?.dimAmount = 0.6f // 设置背景的透明度
                window?.attributes = params
                window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                localDialog.setCancelable(true)
                localDialog.show()

                // The hand image dismisses the dialog before navigating, so it is not left open
                // over the fragment when the user comes back.
                dialogView.findViewById<View>(R.id.iv_hand).setOnClickListener {
                    localDialog.dismiss()
                    owner.toClass(WithdrawalActivity::class.java)
                }
                dialogView.findViewById<View>(R.id.iv_close)
                    .setOnClickListener { localDialog.dismiss() }
            }
        }
    }
}
