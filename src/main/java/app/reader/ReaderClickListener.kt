/*
 * Handles taps in the reader menu dialog, and the action code picks the behavior. Actions cover
 * opening the catalog drawer, sliding in settings, dismissing, toggling mode 5, going back, making
 * a book request, and moving the chapter bar one step.
 */
package app.reader

import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.util.DispatchWrapper
import app.reader.util.ReaderUtils
import com.bytedance.sdk.djx.proguard2.book.BookActionManager
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout
import com.talvalix.zqshuadjukan.R

class ReaderClickListener(val dialog: MenuDialog, val action: Int) : android.view.View.OnClickListener {
    /**
     * The view group is ignored. This constructor always builds action 1, the settings panel.
     */
    constructor(dialog: MenuDialog, group: android.view.ViewGroup?) : this(dialog, 1)

    override fun onClick(view: android.view.View?) {
        when (action) {
            0 -> {
                ReaderUtils.logReaderOp("点击目录按钮")
                try {
                    // If dismiss throws, the error is printed and the catalog drawer still opens.
                    dialog.dismiss()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // The menu is dismissed first. Then the catalog drawer opens from the start edge
                // and is marked open.
                val novReaderLayout = dialog.readerLayout
                novReaderLayout.drawerOpen = true
                novReaderLayout.drawerLayout.openDrawer(Gravity.START)
                novReaderLayout.onCatalogOpen()
                NovReaderLayout.notifyCatalogOpen(novReaderLayout)
            }
            1 -> {
                ReaderUtils.logReaderOp("点击设置按钮")
                val settingsPanel = dialog.settingsPanel
                // The animation is cached in the panel's tag, so it is loaded once.
                var settingsAnim = settingsPanel.getTag(R.id.tag_settings_anim) as Animation?
                if (settingsAnim == null) {
                    settingsAnim = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.reader_settings_in)
                    settingsPanel.setTag(R.id.tag_settings_anim, settingsAnim)
                }
                settingsPanel.startAnimation(settingsAnim)
                settingsPanel.setVisibility(android.view.View.VISIBLE)
            }

            2 -> {
                try {
                    dialog.dismiss()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                // Mode 5 toggles. From 5 it goes back to getSavedMode() of readerClient.a(). From
                // any other mode it goes to 5.
                if (dialog.getMode() == 5) {
                    dialog.setMode(dialog.readerClient.a().getSavedMode())
                } else {
                    dialog.setMode(5)
                }
                // applyMode runs after setMode, so the new mode is used.
                dialog.applyMode()
            }

            // Actions 4 and 5 both do the same thing and route to the dialog's back handling.
            4 -> {

                dialog.onBackPressed()
            }

            5 -> {

                dialog.onBackPressed()
            }

            6 -> {

                // Sends the dialog's book id with flag true, and passes this listener wrapped with
                // code 5.
                BookActionManager.INSTANCE.request(
                    dialog.bookSource.getBookId(), true,
                    DispatchWrapper(this, 5)
                )
            }

            7 -> {
                ReaderUtils.logReaderOp("点击上一章")
                val progressBar = dialog.chapterProgress
                // On the first chapter, progress 0 gives -1, which fails the bounds check, so
                // nothing moves.
                val progress = progressBar.getProgress() - 1
                if (progress >= 0 && progress <= progressBar.getMax()) {
                    dialog.chapterProgress.setProgress(progress)
                }
            }

            else -> {
                ReaderUtils.logReaderOp("点击下一章")
                val progressBar = dialog.chapterProgress
                // When max is 20 and progress is 20, the result 21 is above max and is ignored.
                val progress = progressBar.getProgress() + 1
                if (progress >= 0 && progress <= progressBar.getMax()) {
                    dialog.chapterProgress.setProgress(progress)
                }
            }
        }
    }
}
