/*
 * Drives the reader activity under Robolectric the way a user would. The story and config go into
 * a static field before the activity is built, taps are sent to the pager at a fraction of its
 * width, and menu buttons are clicked on the dialog that a middle tap shows. Every dispatch is
 * followed by idling the main looper, so posted work has run before the assertions. Results come
 * from listener maps collected in pages and ends, from the process-wide EventLog.sent list
 * filtered by event name, and from the activity's views and toasts.
 */
package app.reader

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.DispatchWrapper
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.proguard2.book.BookActionManager
import com.bytedance.sdk.djx.proguard2.d.d_2
import com.bytedance.sdk.djx.proguard2.model.CloseMenuEvent
import com.bytedance.sdk.djx.proguard2.page.NonContentPageData
import com.bytedance.sdk.djx.proguard2.report.EventLog
import com.bytedance.sdk.djx.proguard2.t.b
import com.bytedance.sdk.nov.api.iface.INovReaderListener
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams
import com.bytedance.sdk.nov.core.reader.NovReaderActivity
import com.bytedance.sdk.nov.core.reader.end.NovEndPageActivity
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout
import com.dragon.reader.lib.pager.j_2
import com.talvalix.zqshuadjukan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NovReaderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each page selection appends its map here, so size counts selections and last() is the newest
     * one.
     */
    private val pages = ArrayList<Map<String, Any?>>()
    /**
     * Filled once per book-end callback; its storyInfo entry is compared by identity.
     */
    private val ends = ArrayList<Map<String, Any?>>()
    private val config = NovReaderConfig().apply {
        readerListener = object : INovReaderListener {
            override fun onPageSelected(map: Map<String, Any>) { pages += map }
            override fun onBookEnd(map: Map<String, Any>) { ends += map }
        }
    }

    /**
     * Empties the shared log while holding the list's own monitor, so that counts such as single()
     * see only this test's events.
     */
    @Before
    fun clearLog() = synchronized(EventLog.sent) { EventLog.sent.clear() }

    // Opens the reader as the end page does: params in the static field, then the activity.
    private fun open(story: NovStory): NovReaderActivity {
        NovReaderActivity.i0 = NovWidgetReaderParams(story, config)
        return Robolectric.buildActivity(NovReaderActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns params in the order they were sent, which is why last() means the most recent event
     * of that name.
     */
    private fun events(name: String) = EventLog.sent.filter { it.name == name }.map { it.params }

    /**
     * Sends a lone ACTION_UP at x = at × pager width and y = 10; on a pager 1000 px wide, .9 lands
     * at x = 900. In these tests .9 turns forward, .1 turns back and .5 opens the menu.
     */
    private fun tap(a: NovReaderActivity, at: Float) {
        val p = a.layout.pager
        val t = SystemClock.uptimeMillis()
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at * p.width, 10f, 0))
        idle()
    }

    /**
     * Relies on the middle tap showing a MenuDialog; the latest dialog is taken as that menu
     * without checking that it is new.
     */
    private fun menu(a: NovReaderActivity): MenuDialog {
        tap(a, .5f)
        return ShadowDialog.getLatestDialog() as MenuDialog
    }

    private fun click(m: MenuDialog, id: Int) {
        m.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun layoutFindsPagerRegistersActionsFollowsFocusAndFooter() {
        val a = open(NovStory(1, "一", 1, 2))
        val l = a.layout
        assertSame(l.findViewById(R.id.animation_viewpager), l.pager)
        // Counts intent actions across every receiver registered with the layout's observer: 8
        // while the layout is attached and 0 once it has been removed from its parent.
        fun actions() = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver === l.eventObserver }
            .sumOf { it.intentFilter.countActions() }
        assertEquals(8, actions())
        val p = l.pager
        val decor = a.window.decorView
        // The value set here is checked after each focus change. Losing focus moves it to 2,
        // regaining focus while the selecting flag is set leaves it at 2, and regaining focus with
        // the flag clear brings it back to 1.
        p.C0.b = 1
        decor.dispatchWindowFocusChanged(false)
        assertEquals(2, p.C0.b)
        p.D0.selecting = true
        decor.dispatchWindowFocusChanged(true)
        assertEquals(2, p.C0.b)
        p.D0.selecting = false
        decor.dispatchWindowFocusChanged(true)
        assertEquals(1, p.C0.b)
        val footer = l.findViewById<View>(R.id.lib_view_reader_footer)
        assertEquals(View.VISIBLE, footer.visibility)
        // Turning the footer off and binding the client again must hide the footer and also reset
        // the top padding, set to 9 just before, to 0.
        l.readerClient.a().showFooter = false
        l.setPadding(0, 9, 0, 0)
        l.bindClient()
        idle()
        assertEquals(View.GONE, footer.visibility)
        assertEquals(0, l.paddingTop)
        (l.parent as ViewGroup).removeView(l)
        assertEquals(0, actions())
    }

    @Test
    fun tapsTurnPagesUnlessConsumedAndMiddleOpensMenu() {
        val a = open(NovStory(2, "二", 1, 2))
        val l = a.layout
        // From page index 0 a right tap goes to 1, and a left tap goes back to 0.
        tap(a, .9f)
        assertEquals(1, l.currentPageData.index)
        tap(a, .1f)
        assertEquals(0, l.currentPageData.index)
        // With a consumer that accepts the value 3, the right tap is swallowed and the index stays
        // at 0.
        l.readerClient.c().consumer = b.Gate.Consumer { it == 3 }
        tap(a, .9f)
        assertEquals(0, l.currentPageData.index)
        val m = menu(a)
        assertTrue(m.isShowing)
        // The close event hides the shown menu at once, without idling.
        l.readerClient.m().post(CloseMenuEvent())
        assertFalse(m.isShowing)
        idle()
        // After the menu is shown again, a second close event leaves it showing; the test expects
        // only the first event to act.
        m.show()
        l.readerClient.m().post(CloseMenuEvent())
        assertTrue(m.isShowing)
        // A layout whose client was built with a null story must not show a menu on a middle
        // click, so the latest dialog is still m.
        val bare = NovReaderLayout(app).apply { readerClient = b(app, null) }
        bare.handleMiddleClick(j_2(bare.pager, 0f, 0f))
        assertSame(m, ShadowDialog.getLatestDialog())
    }

    @Test
    fun menuButtonsSeekChaptersToggleNightAndShelveTheBook() {
        val story = NovStory(3, "三", 1, 3)
        val a = open(story)
        val l = a.layout
        val index = l.readerClient.getIndexProvider()
        var m = menu(a)
        // Chapter ids read book id, underscore, chapter number. Starting at chapter 1 of three,
        // two nexts reach 3_3 and the third leaves it there; prev then goes to 3_2, which the
        // progress bar shows as position 1.
        click(m, R.id.reader_menu_next)
        click(m, R.id.reader_menu_next)
        click(m, R.id.reader_menu_next)
        assertEquals("3_3", index.currentId)
        click(m, R.id.reader_menu_prev)
        assertEquals(1, m.chapterProgress.progress)
        assertEquals("3_2", index.currentId)
        click(m, R.id.reader_menu_settings)
        assertEquals(View.VISIBLE, m.settingsPanel.visibility)
        assertNotNull(m.settingsPanel.getTag(2131232573))
        // With saved mode 2, the night toggle switches to mode 5, and a second toggle returns to
        // the saved 2.
        l.readerClient.a().savedMode = 2
        click(m, R.id.reader_menu_night)
        assertEquals(5, m.getMode())
        click(m, R.id.reader_menu_night)
        assertEquals(2, m.getMode())
        // Shelving shows the success toast, marks the story as favorite and turns the button into
        // a disabled label.
        click(m, R.id.reader_menu_shelf)
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        assertTrue(story.isFavorite)
        val shelf = m.findViewById<TextView>(R.id.reader_menu_shelf)
        assertEquals("已在书架", shelf.text.toString())
        assertFalse(shelf.isEnabled)
        // Back, settings-back and the blank area each dismiss the menu; a fresh menu is opened for
        // the next button.
        for (id in intArrayOf(R.id.reader_menu_back, R.id.reader_menu_settings_back, R.id.reader_menu_blank)) {
            click(m, id)
            assertFalse(m.isShowing)
            m = menu(a)
        }
        // The catalog button closes the menu and opens the drawer with one row per chapter (3
        // here). It also logs one catalog_open event whose book id is a Long.
        click(m, R.id.reader_menu_catalog)
        assertFalse(m.isShowing)
        assertTrue(l.drawerOpen)
        assertEquals(3, l.findViewById<ListView>(R.id.reader_catalog).adapter.count)
        assertEquals(3L, events("catalog_open").single().get("book_id"))
        // A client for a story with a negative id makes shelving fail, so the failure toast shows
        // instead.
        l.readerClient = b(a, NovStory(-3, "未知", 1, 3))
        click(menu(a), R.id.reader_menu_shelf)
        assertEquals("收藏失败，请稍后重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun readerEventsReportChaptersPagesDrawerResetAndTopActivity() {
        val a = open(NovStory(4, "四", 7, 2))
        val l = a.layout
        // Opening the reader logs exactly one chapter_read for chapter 4_1 from homepage, and the
        // listener gets one content page reporting pageCount 3.
        val read = events("chapter_read").single()
        assertEquals(4L, read.get("book_id"))
        assertEquals("4_1", read.get("chapter_id"))
        assertEquals("homepage", read.get("enter_from"))
        assertEquals(true, pages.single()["isContentPage"])
        assertEquals(3, pages.single()["pageCount"])
        // A forward tap logs one story_read and reports a second page.
        tap(a, .9f)
        assertEquals(1, events("story_read").size)
        assertEquals(2, pages.size)
        val hint = l.contentHintView
        assertNotNull(hint.getTag(2131232569))
        // Showing a non-content page hides the content hint, and the listener reports
        // isContentPage false.
        l.pager.show(NonContentPageData("4_1", 2, 3))
        assertEquals(View.GONE, hint.visibility)
        assertNotNull(hint.getTag(2131232570))
        assertEquals(false, pages.last()["isContentPage"])
        // Opening and closing the drawer without animation brings the value back from 2 to 1 and
        // leaves drawerOpen false.
        l.pager.C0.b = 2
        l.drawerLayout.openDrawer(GravityCompat.START, false)
        l.drawerLayout.closeDrawer(GravityCompat.START, false)
        assertEquals(1, l.pager.C0.b)
        assertFalse(l.drawerOpen)
        // A text-size broadcast makes the reader log a t2w_first_frame event whose frame JSON
        // names the current chapter 4_1.
        app.sendBroadcast(Intent("reader_lib_action_text_size_changed").setPackage(app.packageName))
        idle()
        assertEquals("4_1", (events("t2w_first_frame").last().get("frame") as org.json.JSONObject).get("chapter_id"))
        // Another activity is started on top and the reader loses focus. One simulated second
        // later, exactly one t_external_ad_check event with visibility_rate 1 is expected.
        Robolectric.buildActivity(Activity::class.java).setup()
        a.window.decorView.dispatchWindowFocusChanged(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, events("t_external_ad_check").single().get("visibility_rate"))
    }

    @Test
    fun endPageOpensAfterLastPageShowsShelfAndReopensReader() {
        val story = NovStory(5, "五", 1, 1)
        val a = open(story)
        // With this story, three forward taps go past the last page. The next started activity
        // must be the end page, and the book-end map carries the same story object.
        repeat(3) { tap(a, .9f) }
        val toEnd = shadowOf(app).nextStartedActivity
        assertEquals(NovEndPageActivity::class.java.name, toEnd.component!!.className)
        assertSame(story, ends.single()["storyInfo"])
        // Requests book 5 with callbacks that ignore the outcome, before the end page is built
        // from the captured intent.
        BookActionManager.INSTANCE.request(5, true, object : IApiCallback<Any?> {
            override fun onApiSuccess(rsp: Any?) {}
            override fun onApiFailure(error: DJXError, rsp: Any?) {}
        })
        val e = Robolectric.buildActivity(NovEndPageActivity::class.java, toEnd).setup().get()
        assertEquals(View.VISIBLE, e.h0.value.visibility)
        assertTrue(e.l0.items.contains(story))
        // Finds the list row for the story. A long click must be handled, and a plain click
        // restarts the reader with key_from 2, stores the same story in the static params and
        // finishes the end page.
        val row = e.findViewById<RecyclerView>(R.id.nov_end_list).findViewHolderForAdapterPosition(e.l0.items.indexOf(story))!!.itemView
        assertTrue(row.performLongClick())
        row.performClick()
        val again = shadowOf(app).nextStartedActivity
        assertEquals(2, again.getIntExtra("key_from", 0))
        assertSame(story, NovReaderActivity.i0.storyInfo)
        assertTrue(e.isFinishing)
        // An empty success result dispatched to the end page hides the view that was visible
        // before.
        DispatchWrapper(e, 3).onApiSuccess(d_2(emptyList()))
        assertEquals(View.GONE, e.h0.value.visibility)
        // A story with 0 as its last argument fails to load chapters. The error toast shows, the
        // activity finishes and the last t2w_req_end event reports success 0.
        val failed = open(NovStory(6, "空", 1, 0))
        assertEquals("章节数据加载失败，请重试", ShadowToast.getTextOfLatestToast())
        assertTrue(failed.isFinishing)
        assertEquals(0, events("t2w_req_end").last().get("success"))
    }
}
