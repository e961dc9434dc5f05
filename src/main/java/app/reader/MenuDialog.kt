/*
 * Builds the reader's menu dialog from its layout and can host a caller's custom view. Each of
 * nine buttons gets a ReaderClickListener whose action is the button's position in the id array.
 * The shelf button is disabled by message 1 on a main-looper handler, which is sent at start when
 * the book is already a favourite. A seek bar spans the chapter index and passes the chosen
 * position to ChapterProgressListener. Night is mode 5 of the reader client's setting, and
 * applyMode recolours the bar and broadcasts a theme change limited to this package.
 */
package app.reader

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.sdk.djx.proguard2.p.a_2
import com.bytedance.sdk.djx.proguard2.t.b
import com.bytedance.sdk.nov.api.widget.AbsNovMenuDialogView
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout
import com.talvalix.zqshuadjukan.R

/**
 * The reader's menu: catalogue, settings, night mode, shelf and the chapter bar. Message 1 on
 * handler marks the book as on the shelf.
 */
class MenuDialog(
    activity: Activity,
    @JvmField val readerLayout: NovReaderLayout,
    @JvmField val readerClient: b,
    customView: AbsNovMenuDialogView?
) : Dialog(activity) {

    lateinit var chapterProgress: SeekBar
    lateinit var settingsPanel: View
    val bookSource: a_2 = readerClient.getBookProvider()
    private lateinit var shelfButton: TextView

    /**
     * Returning true consumes every message, so any what other than 1 does nothing.
     */
    val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1) {
            shelfButton.setText(R.string.reader_menu_on_shelf)
            shelfButton.isEnabled = false
        }
        true
    }

    var dismissListener: DialogInterface.OnDismissListener? = null
        set(value) {
            field = value
            setOnDismissListener(value)
        }

    init {
        setContentView(R.layout.reader_menu_dialog)
        // A view can have only one parent, so the custom view is taken off any earlier parent
        // before it goes into the slot.
        if (customView != null) {
            (customView.parent as ViewGroup?)?.removeView(customView)
            findViewById<ViewGroup>(R.id.reader_menu_custom).addView(customView)
        }
        settingsPanel = findViewById(R.id.reader_menu_settings_panel)
        shelfButton = findViewById(R.id.reader_menu_shelf)
        val ids = intArrayOf(
            R.id.reader_menu_catalog, R.id.reader_menu_settings, R.id.reader_menu_blank,
            R.id.reader_menu_night, R.id.reader_menu_back, R.id.reader_menu_settings_back,
            R.id.reader_menu_shelf, R.id.reader_menu_prev, R.id.reader_menu_next
        )
        // The action is the index in ids, so 0 is the catalogue and 8 is next; reordering ids
        // changes which action each button sends.
        for (action in ids.indices) {
            findViewById<View>(ids[action]).setOnClickListener(ReaderClickListener(this, action))
        }
        if (bookSource.story?.isFavorite == true) {
            handler.sendEmptyMessage(1)
        }
        chapterProgress = findViewById(R.id.reader_menu_progress)
        val index = readerClient.getIndexProvider()
        // The max is the last index. With 10 chapters the bar spans 0..9, and an empty index gives
        // -1, which is clamped to 0.
        chapterProgress.max = maxOf(index.size() - 1, 0)
        // This is set before the listener is attached, so the starting position opens no chapter.
        // A negative index from getIndex starts the bar at 0.
        chapterProgress.progress = maxOf(index.getIndex(index.currentId), 0)
        // The bar opens the chapter it is moved to: on release, or at once when a button moves it.
        chapterProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) ChapterProgressListener(this@MenuDialog, progress).execute()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ChapterProgressListener(this@MenuDialog, seekBar.progress).execute()
            }
        })
        paint()
    }

    private fun paint() {
        val night = getMode() == 5
        findViewById<View>(R.id.reader_menu_bar).setBackgroundResource(if (night) R.color.reader_menu_bg_night else R.color.reader_menu_bg)
    }

    fun getMode(): Int = readerClient.a().mode

    fun setMode(mode: Int) {
        readerClient.a().mode = mode
    }

    /**
     * Colours the menu for the mode (5 is night) and tells the reader that the theme changed.
     */
    fun applyMode() {
        paint()
        context.sendBroadcast(Intent("reader_lib_theme_changed").setPackage(context.packageName))
    }
}
