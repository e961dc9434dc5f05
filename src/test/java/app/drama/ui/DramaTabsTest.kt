/*
 * Runs the main activity under Robolectric against the drama SDK's stub catalogue and drives its
 * four tabs: recommend (0), rank (1), priced list (2) and video (3). Each test opens the activity
 * and picks a tab with tab(). It taps rows obtained through row() and lets queued main-looper work
 * finish with idle(). Then it checks adapter data or the activity started next. noSdk() undoes the
 * SDK start to reach the failure paths, and start() is called again to recover.
 */
package app.drama.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.cache.CacheManager
import app.drama.DramaCache
import app.drama.DramaListAdapter
import app.drama.idle
import app.drama.ids
import app.drama.openedDetail
import app.drama.row
import app.drama.startDramaSdk
import app.monitor.GoldUtil
import app.rank.RankFragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.MainActivity
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.fragment.tools.WithdrawalActivity
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sdk.DJXSdkHelper

@RunWith(RobolectricTestRunner::class)
class DramaTabsTest {
    private lateinit var main: MainActivity

    /**
     * Every test needs the SDK initialised before MainActivity is built.
     */
    @Before
    fun start() = startDramaSdk()

    private fun open() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /**
     * Selects tab i, lets the switch run on the main looper and looks the fragment up by its
     * "tab$i" tag. The cast is unchecked, so a wrong T only fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> tab(i: Int): T {
        main.selectTab(i)
        idle()
        return main.supportFragmentManager.findFragmentByTag("tab$i") as T
    }

    private fun list(f: Fragment, id: Int = R.id.recycler_view): RecyclerView = f.requireView().findViewById(id)

    /**
     * Takes the next started activity off the shadow queue, so each call sees a new one. Returns
     * null when nothing was started.
     */
    private fun started(): String? = shadowOf(main).nextStartedActivity?.component?.className

    /**
     * Runs tap and returns the drama id carried by the detail intent. openedDetail asserts that
     * the intent targets the detail screen, and a tap that starts nothing fails on the missing
     * intent.
     */
    private fun opened(tap: () -> Unit): Long {
        tap()
        return openedDetail(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun recommendTab() {
        open()
        val f = tab<RecommendFragment>(0)
        assertEquals("欢喜冤家上错门", f.titleView!!.text.toString())
        assertTrue(f.descView!!.text.startsWith("阴差阳错"))
        // f.recyclerView is a separate grid of three, not the main list that list(f) returns.
        val grid = f.recyclerView!!.adapter as DramaListAdapter
        assertEquals(listOf(1004L, 1005L, 1006L), ids(grid.data))
        assertEquals(1004L, opened { row(f.recyclerView!!, 0).performClick() })
        val rv = list(f)
        assertEquals(20, f.adapter!!.data.size)
        assertEquals(1002L, opened { row(rv, 2).performClick() })
        // Row 0 holds the header, which opens 1001; row 2 opens 1002.
        assertEquals(1001L, opened { row(rv, 0).findViewById<View>(R.id.header_item_layout).performClick() })
        // Scrolling far past the end loads the next page, which takes the list from 20 to 25
        // items.
        rv.scrollBy(0, 100000)
        idle()
        assertEquals(25, f.adapter!!.data.size)
        // Refresh replaces the data with the first page again instead of appending to it.
        f.onRefresh()
        idle()
        assertEquals(20, f.adapter!!.data.size)
        // The watch button switches MainActivity to the video tab instead of starting an activity.
        row(rv, 0).findViewById<View>(R.id.btn_watch).performClick()
        idle()
        assertEquals(3, main.currentTab)
        assertTrue(main.supportFragmentManager.findFragmentByTag("tab3") is VideoFragment)
    }

    @Test
    fun failedPagesShowMessageAndRetry() {
        // With the SDK context cleared before the activity opens, the first page load fails.
        noSdk()
        open()
        val f = tab<RecommendFragment>(0)
        val rv = list(f)
        row(rv, 0).findViewById<View>(R.id.header_item_layout).performClick()
        // A failed header lookup starts nothing and only shows a toast.
        assertNull(started())
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast())
        // Row 1 holds the error item. Tapping it after start() loads the first page again.
        val fail = row(rv, 1)
        assertEquals("网络请求失败，请稍后重试", fail.findViewById<TextView>(R.id.tv_msg).text.toString())
        start()
        fail.performClick()
        idle()
        assertEquals(20, f.adapter!!.data.size)
        // Clearing the SDK again makes the next-page load fail this time.
        noSdk()
        rv.scrollBy(0, 100000)
        idle()
        // With 20 items loaded the footer is at adapter position 21, and tapping it retries the
        // same page.
        val footer = row(rv, 21)
        assertEquals("加载失败，点击重试", footer.findViewById<TextView>(R.id.tv_load_more).text.toString())
        start()
        footer.performClick()
        idle()
        assertEquals(25, f.adapter!!.data.size)
    }

    /**
     * Nulls the SDK's static context field by reflection, so SDK calls in the following steps fail
     * until start() runs again.
     */
    private fun noSdk() = DJXSdk::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, null)

    @Test
    fun underReviewListsShowTheCachedDramas() {
        // Set before open(), so the tabs are built with the review flag already in the config.
        LCAppcation.appInstance.configJson = """{"reviewing":1}"""
        open()
        val recommend = tab<RecommendFragment>(0)
        assertEquals(DramaCache.getDramaIds(), ids(recommend.adapter!!.data))
        assertFalse(recommend.adapter!!.featureEnabled)
        assertEquals(DramaCache.getDramaIds(), ids(tab<RankFragment>(1).dramaAdapter!!.data))
    }

    @Test
    fun rankTabFilters() {
        open()
        val f = tab<RankFragment>(1)
        assertEquals(listOf("全部", "喜剧", "都市", "古装"), f.categoryAdapter.data)
        // The unfiltered list arrives ordered by favourite count, highest first.
        val favours = f.dramaAdapter!!.data.map { (it as DJXDrama).favoriteCount }
        assertEquals(20, favours.size)
        assertEquals(favours.sortedDescending(), favours)
        val categories = list(f, R.id.rv)
        // Picking a category clears the list at once; the filtered result only arrives after
        // idle().
        row(categories, 1).performClick()
        assertEquals(0, f.dramaAdapter!!.data.size)
        idle()
        val comedies = f.dramaAdapter!!.data.map { it as DJXDrama }
        assertEquals(9, comedies.size)
        assertTrue(comedies.all { it.type == "喜剧" })
        // The filtered comedies are ordered by creation time, newest first, not by favourites.
        assertEquals(comedies.sortedByDescending { it.createTime }, comedies)
        // Tapping the category that is already selected keeps the nine results without clearing
        // them.
        row(categories, 1).performClick()
        assertEquals(9, f.dramaAdapter!!.data.size)
        val statuses = list(f, R.id.rv_01)
        // Status and year rows filter within the chosen category. Status 1 and year 1 leave
        // nothing; status 2 and year 2 keep all nine.
        row(statuses, 1).performClick()
        assertEquals(1, f.statusAdapter.selected)
        idle()
        assertEquals(0, f.dramaAdapter!!.data.size)
        row(statuses, 2).performClick()
        idle()
        assertEquals(9, f.dramaAdapter!!.data.size)
        val years = list(f, R.id.rv_02)
        // Each pair is a year row and the list size expected after tapping it.
        for ((year, count) in listOf(1 to 0, 2 to 9)) {
            row(years, year).performClick()
            idle()
            assertEquals(count, f.dramaAdapter!!.data.size)
        }
        f.requireView().findViewById<View>(R.id.iv_ss).performClick()
        assertEquals(DramaSearchActivity::class.java.name, started())
    }

    @Test
    fun pricedListTab() {
        open()
        val f = tab<RankListFragment>(2)
        val rv = list(f)
        // The priced list shows the cached dramas in DramaCache order.
        assertEquals(DramaCache.getDramaIds(), ids(f.adapter!!.data))
        val first = row(rv, 0)
        // The expected strings fix both the amount and its formatting for the first two rows.
        assertEquals("3895.38万", first.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("喜剧", first.findViewById<TextView>(R.id.tvTag).text.toString())
        assertTrue(first.findViewById<TextView>(R.id.tvDesc).text.startsWith("阴差阳错"))
        assertEquals("3796.16万", row(rv, 1).findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals(1003L, opened { row(rv, 1).performClick() })
    }

    @Test
    fun videoTabRewardsForwardPagesAndOpensWithdrawal() {
        val store = CacheManager.getInstance().mmkv
        // An old last-watched date makes opening the tab count as a new day.
        store.encode("video_last_date", "2000-01-01")
        store.encode("video_has_shown_tip", false)
        // While DJXSdkHelper.ready is false, nothing is added to the container, even after 300 ms.
        DJXSdkHelper.ready = false
        open()
        val f = tab<VideoFragment>(3)
        val box = f.requireView().findViewById<ViewGroup>(R.id.video_ll_container)
        idle(300)
        assertEquals(0, box.childCount)
        DJXSdkHelper.ready = true
        idle(100)
        // The pager is the first child of the first view added to the container.
        val pager = (box.getChildAt(0) as ViewGroup).getChildAt(0) as ViewPager
        val gold = GoldUtil.getStoredGold()
        // Two forward moves with no time in between pay 200 in total. The gold label and a new
        // last child of the root, showing "+200金币", follow.
        pager.currentItem = 1
        pager.currentItem = 2
        assertEquals(gold + 200, GoldUtil.getStoredGold())
        assertEquals("${gold + 200}", f.mBinding.tvGold.text.toString())
        val root = f.mBinding.root
        assertEquals("+200金币", (root.getChildAt(root.childCount - 1) as TextView).text)
        // After 500 ms, a further forward move pays another 200.
        idle(500)
        pager.currentItem = 3
        assertEquals(gold + 400, GoldUtil.getStoredGold())
        // Setting today's video gold to 20000 stops further rewards. The next two moves add
        // nothing and produce a single limit toast.
        CacheManager.getInstance().putLong("video_today_gold_2", 20000)
        for (page in 4..5) {
            idle(500)
            pager.currentItem = page
        }
        assertEquals(gold + 400, GoldUtil.getStoredGold())
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("今日看视频金币已达上限，明日再来~", ShadowToast.getTextOfLatestToast())

        // The gold line and the hand icon in the dialog opened by relative both lead to the
        // withdrawal screen; tapping the hand also dismisses the dialog.
        f.mBinding.line01.performClick()
        assertEquals(WithdrawalActivity::class.java.name, started())
        f.mBinding.relative.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.iv_hand).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(WithdrawalActivity::class.java.name, started())

        // Reopening with the stored date moved back again resets today's video gold to 0.
        store.encode("video_last_date", "2000-01-01")
        open()
        tab<VideoFragment>(3)
        assertEquals(0L, store.decodeLong("video_today_gold_2", -1))
    }
}
