/*
 * Provides the shared base for the reader's root view. Construction inflates the subclass's
 * layoutId into this view and keeps its FramePager. bindClient must run after readerClient is
 * assigned: it registers ReaderTask and ReaderEventLog, calls the subclass's initViews and sets
 * the footer's visibility. The window callbacks register and unregister a ReaderEventObserver and
 * pause or resume the pager on focus changes. Pager taps go through readerClient, and a middle tap
 * builds and shows a MenuDialog. The init block and several methods cast this to NovReaderLayout,
 * so any other subclass fails with ClassCastException.
 */
package app.reader.layout

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import layout.RootLayout
import app.misc.ReaderRequestHelper
import app.reader.EventReceiver
import app.reader.MenuDialog
import app.reader.MenuDismissListener
import app.reader.util.ReaderUtils
import layout.LayoutRunnable
import com.bytedance.sdk.djx.proguard2.ae.g_2
import com.bytedance.sdk.djx.proguard2.t.b
import com.bytedance.sdk.nov.api.iface.INovBaseViewProvider
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.widget.AbsNovMenuDialogView
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout
import com.dragon.reader.lib.pager.FramePager
import com.dragon.reader.lib.pager.i_2
import com.dragon.reader.lib.pager.j_2
import com.talvalix.zqshuadjukan.R
import support.ContextUtil
import app.reader.task.ReaderTask

abstract class ReaderLayoutBase @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
) : RootLayout(context, attr), i_2 {

    /**
     * Created on the first attach and then kept, so later attaches reuse the same observer and
     * register the same actions on it again.
     */
    var eventObserver: ReaderEventObserver? = null
    val pager: FramePager
    /**
     * Must be assigned before bindClient or any click handler runs, because reading a lateinit
     * property early throws UninitializedPropertyAccessException.
     */
    lateinit var readerClient: b

    abstract val layoutId: Int

    /**
     * This property has no backing field, so each read wraps a fresh ReaderRequestHelper(this, 13)
     * in a new value.
     */
    private val concaveHeight: g_2<Int>
        get() = g_2.a(ReaderRequestHelper(this, 13))

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (eventObserver ?: ReaderEventObserver(this, context).also { eventObserver = it })
            .registerActions(
                "reader_lib_theme_changed",
                "reader_lib_eye_protection_change",
                "reader_lib_action_page_turn_mode_changed",
                "reader_lib_action_text_size_changed",
                "reader_lib_line_spacing_mode_changed",
                "reader_lib_font_style_changed",
                "reader_lib_action_auto_page_state_changed",
                "reader_lib_action_auto_page_speed_changed"
            )
    }

    init {
        // Passing this as the root attaches the inflated children to this view, which is why
        // findViewById on the next line can find the pager.
        inflate(context, layoutId, this)
        val framePager = (this as NovReaderLayout).findViewById<FramePager>(R.id.animation_viewpager)
        framePager.setFirstFinalListener(ReaderRequestHelper(this, 6))
        pager = framePager
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        val framePager = pager
        // Auto page turn state: 1 = turning, 2 = paused
        if (hasWindowFocus) {
            // D0.c() is tested first, so when it returns false nothing resumes even if C0.b is 2.
            // Losing focus only checks C0.b against 1.
            when {
                !framePager.D0.c() -> {
                    ReaderUtils.logInfo("划线状态，不恢复自动翻页")
                }
                framePager.C0.b == 2 -> {
                    ReaderUtils.logInfo("页面获得焦点，恢复自动翻页")
                    framePager.A()
                }
            }
        } else if (framePager.C0.b == 1) {
            ReaderUtils.logInfo("页面失去焦点，暂停自动翻页")
            framePager.E()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The ?. skips the call when the view was never attached, because the observer is only
        // created in onAttachedToWindow.
        eventObserver?.unregister()
    }

    open fun bindClient() {
        val client = readerClient!!
        client.m().a(ReaderTask(client, 1))
        client.m().a(ReaderEventLog(client))
        initViews()
        val reader = this as NovReaderLayout
        val footer = reader.findViewById<View>(R.id.lib_view_reader_footer)
        // The footer is VISIBLE only when readerClient.a().v() returns true. Otherwise it is GONE,
        // so it takes no layout space.
        if (reader.readerClient!!.a().v()) {
            footer.visibility = VISIBLE
        } else {
            footer.visibility = GONE
        }
        concaveHeight.a(LayoutRunnable(reader, 15))
    }

    abstract fun initViews()

    open fun getActivity(): Activity? {
        return ContextUtil.getActivity(context)
    }

    /**
     * The previous, middle and next handlers pass 2, 1 and 3 to c().a. A true result ends the
     * handler before k() or the pager are touched.
     */
    override fun handlePreviousClick(args: j_2) {
        ReaderUtils.logReaderOp("onPreviousClick")
        if (readerClient!!.c().a(2)) {
            return
        }
        readerClient!!.k().a(args)
        args.a.p()
    }

    override fun handleMiddleClick(args: j_2) {
        ReaderUtils.logReaderOp("onMiddleClick")
        if (readerClient!!.c().a(1)) {
            return
        }
        readerClient!!.k().b(args)
        val reader: NovReaderLayout = (this as NovReaderLayout)
        val activity: Activity? = reader.getActivity()
        var menuDialog: MenuDialog? = null

        if (activity == null) {
            ReaderUtils.logError("onMiddleClick - activity is null")
        } else {
            // A null config leaves reader.C as it was. A config without a custom provider resets C
            // to null. The as? cast accepts a null view but throws if the view has another type.
            val config: NovReaderConfig? = reader.readerConfig
            if (config != null) {
                val customMenuDialogViewProvider: INovBaseViewProvider? = config.customMenuDialogViewProvider
                reader.C = if (customMenuDialogViewProvider != null) {
                    customMenuDialogViewProvider.view as AbsNovMenuDialogView?
                } else {
                    null
                }
            }
            val dialog = MenuDialog(activity, reader, reader.readerClient, reader.C)
            // The receiver is added through the client's m() and also handed to
            // MenuDismissListener together with the reader.
            val receiver = EventReceiver(dialog, 2)
            reader.readerClient!!.m().a(receiver)
            dialog.dismissListener = MenuDismissListener(reader, receiver)
            menuDialog = dialog
        }

        // With a null activity, only the error above is logged and no dialog is shown.
        if (menuDialog != null) {
            ReaderUtils.logReaderOp("显示菜单栏.")
            menuDialog.show()
        }
    }

    override fun handleNextClick(args: j_2) {
        ReaderUtils.logReaderOp("onNextClick")
        if (readerClient!!.c().a(3)) {
            return
        }
        readerClient!!.k().c(args)
        args.a.w()
    }
}
