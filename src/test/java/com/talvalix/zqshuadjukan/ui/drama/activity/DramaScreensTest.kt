/*
 * Robolectric tests for the drama detail, play and search screens. Before each test the drama SDK
 * is started and a new CenterApiServer is brought up. The AdQuota singleton, which counts today's
 * watched seconds and tells its listeners, is reset after each test so its timer and listeners do
 * not carry over. The helpers build screens from intent extras and then drain the looper, so
 * loaded data is on screen before anything is asserted. The idle(ms) calls move time forward so
 * that second-based counting, hiding and rewards can be seen.
 */
package com.talvalix.zqshuadjukan.ui.drama.activity

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.AdQuota
import app.cache.CacheManager
import app.drama.idle
import app.drama.ids
import app.drama.openedDetail
import app.drama.row
import app.drama.startDramaSdk
import app.monitor.GoldUtil
import drama.detail.DramaDetailLoadCallback
import drama.detail.DramaWatchTimeListener
import drama.detail.FetchDramaCallback
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.util.DateFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.CenterApiServer

@RunWith(RobolectricTestRunner::class)
class DramaScreensTest {
    private lateinit var server: CenterApiServer

    @Before
    fun start() {
        startDramaSdk()
        server = CenterApiServer.start()
    }

    @After
    fun stop() {
        server.stop()
        // AdQuota.instance is shared by every screen and test. Stopping the count, cancelling the
        // timer, zeroing todayCount and dropping the listeners keeps one test's screens from
        // ticking into the next.
        AdQuota.instance.run { counting = false; timer?.cancel(); todayCount = 0; listeners.clear() }
    }

    private fun detail(id: Long): DramaDetailActivity = detailScreen(id).get()

    private fun detailScreen(id: Long): ActivityController<DramaDetailActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity::class.java)
        // The bean extra is a JSON string that holds only the id. The screen loads the rest, and
        // the idle() after setup lets that load finish.
        return Robolectric.buildActivity(DramaDetailActivity::class.java, intent.putExtra("bean", "{\"id\":$id}"))
            .setup().also { idle() }
    }

    private fun play(id: Long, index: Int = -1, icp: String? = null): DramaDetailPlayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DramaDetailPlayActivity::class.java)
            .putExtra("id", id).putExtra("index", index).putExtra("icpNumber", icp)
        // An index of -1 and a null icpNumber stand for "not given", which the record-number test
        // relies on.
        return Robolectric.buildActivity(DramaDetailPlayActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun icp(p: DramaDetailPlayActivity) = p.mBinding!!.tvContent.text.toString()

    /** What the drama widget says it plays. */
    private fun episode(p: DramaDetailPlayActivity) =
        ((p.widget!!.fragment.requireView() as ViewGroup).getChildAt(1) as TextView).text.toString()

    @Test
    fun detailShowsDramaEpisodesAndTogglesFavourite() {
        val a = detail(1002)
        val head = row(a.recyclerView!!, 0)
        assertEquals("总裁的替身秘书", text(head, R.id.tv_title))
        assertEquals("全27集·已完结", text(head, R.id.tv_status))
        assertEquals("2024-01-10", text(head, R.id.tv_update_time))
        assertEquals("都市", text(head, R.id.tv_type))
        assertEquals("小职员被误认成总裁的新秘书，只好硬着头皮上岗。", text(head, R.id.tv_description))
        assertEquals("开始播放", a.mBinding.tvPlay.text.toString())
        // The grid below the header holds 20 items, while the header's episode list has all 27.
        assertEquals(20, a.gridAdapter!!.data.size)
        val episodes = head.findViewById<RecyclerView>(R.id.rv_episodes)
        assertEquals(27, episodes.adapter!!.itemCount)
        // Row 2 is the third episode, and it starts play with index 3, so the index sent is one
        // more than the row.
        row(episodes, 2).performClick()
        val played = shadowOf(a).nextStartedActivity
        assertEquals(DramaDetailPlayActivity::class.java.name, played.component!!.className)
        assertEquals(1002L to 3, played.getLongExtra("id", 0) to played.getIntExtra("index", 0))
        a.mBinding.flPlay.performClick()
        assertEquals(1002L, shadowOf(a).nextStartedActivity.getLongExtra("id", 0))

        val favourite = head.findViewById<ImageView>(R.id.iv_favorite)
        // Two clicks flip the favourite: first 638 with the filled icon, then back to 637 with the
        // empty one.
        for ((count, toast, icon) in listOf(Triple("638", "收藏成功", R.mipmap.ic_fav), Triple("637", "取消收藏成功", R.mipmap.ic_fav_un))) {
            favourite.performClick()
            idle()
            assertEquals(count, text(head, R.id.tv_favorite_count))
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertEquals(icon, shadowOf(favourite.drawable).createdFromResId)
        }
        // A successful answer with no drama in it shows the same toast as a failed one.
        FetchDramaCallback(a).onSuccess(emptyList(), null)
        assertEquals("短剧获取失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun longDescriptionExpandsAndCollapses() {
        // Drama 1007's description is long enough to be cut short and given a clickable label.
        val desc = row(detail(1007).recyclerView!!, 0).findViewById<TextView>(R.id.tv_description)
        idle()
        // Each pass checks the label, then clicks the only clickable span to flip it. After
        // collapse, expand and collapse again, the text ends as it began.
        for (label in listOf("... 展开", " 收起")) {
            assertTrue(desc.text.endsWith(label))
            (desc.text as Spanned).getSpans(0, desc.text.length, ClickableSpan::class.java).single().onClick(desc)
            idle()
        }
        assertTrue(desc.text.endsWith("... 展开"))
    }

    @Test
    fun detailContinuesLastEpisodeAndHidesTaskLineAfter25Minutes() {
        // todayCount counts watched seconds, so 1499 plus the one second from idle(1000) reaches
        // 1500 seconds, or 25 minutes.
        AdQuota.instance.todayCount = 1499
        // Playing episode index 4 first records it, so the detail screen then offers "continue
        // playing".
        play(1005, 4)
        val a = detail(1005)
        assertEquals("继续播放", a.mBinding.tvPlay.text.toString())
        assertEquals(View.VISIBLE, a.descriptionContainer!!.visibility)
        idle(1000)
        assertEquals(View.GONE, a.descriptionContainer!!.visibility)
        // A detail screen opened after the 25 minutes starts with the task line already hidden.
        val other = detailScreen(1006)
        assertEquals(View.GONE, other.get().descriptionContainer!!.visibility)
        // a closed detail screen leaves the shared quota's listeners
        val watchers = { AdQuota.instance.listeners.count { it is DramaWatchTimeListener } }
        val open = watchers()
        other.destroy()
        assertEquals(open - 1, watchers())
    }

    @Test
    fun playShowsEpisodeAndRecordNumberThenHidesIt() {
        val p = play(1002, 2)
        // The drama widget's fragment is the one hosted in fl_container.
        assertSame(p.widget!!.fragment, p.supportFragmentManager.findFragmentById(R.id.fl_container))
        // Index 2 is shown as episode 2, so play takes the 1-based number that the detail screen
        // sends.
        assertEquals("第2集 / 共27集", episode(p))
        assertEquals("备案号：网剧备20240100313号", icp(p))
        assertEquals(View.VISIBLE, p.mBinding!!.tvContent.visibility)
        // The record number hides itself after five seconds.
        idle(5000)
        assertEquals(View.GONE, p.mBinding!!.tvContent.visibility)
        // an answer with no drama is told like a failed request
        DramaDetailLoadCallback(p, null).onSuccess(emptyList(), null)
        assertEquals("短剧获取失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recordNumberGivenCachedOrMadeUp() {
        // A given icpNumber is shown as is. Drama 1008 gets its number without one, and drama
        // 1012, which has none, gets a made-up one: a year from 2015 to 2027 followed by nine
        // digits.
        assertEquals("备案号：京ICP备1号", icp(play(1004, icp = "京ICP备1号")))
        assertEquals("备案号：网剧备20240102191号", icp(play(1008)))
        assertTrue(icp(play(1012)).matches(Regex("备案号：ICP备20(1[5-9]|2[0-7])\\d{9}")))
    }

    @Test
    fun lockedEpisodeUnlocksThroughRewardVideo() {
        val p = play(1002, 6)
        // Episode 6 is locked, so the unlock dialog opens as soon as the screen loads.
        val pop = p.unlockPop!!
        assertTrue(pop.isShowing)
        assertEquals("看完即可解锁2集剧集", pop.messageView.text.toString())
        // fl_1 goes through the reward video. After it, episode 6 plays and the dialog closes.
        pop.findView(R.id.fl_1).performClick()
        idle()
        assertFalse(pop.isShowing)
        assertEquals("第6集 / 共27集", episode(p))
        val next = (p.widget!!.fragment.requireView() as ViewGroup).getChildAt(3)
        // One reward unlocks two episodes, so moving to 7 plays at once, while the move to 8 shows
        // the dialog again.
        next.performClick()
        idle()
        assertEquals("第7集 / 共27集", episode(p))
        assertFalse(pop.isShowing)
        next.performClick()
        idle()
        assertTrue(pop.isShowing)
    }

    @Test
    fun watchedSecondsClaimRewardWhileResumed() {
        // The key is today's date with "1" appended. Zeroing it keeps earlier tests' seconds from
        // counting here.
        val key = DateFormatter.format("yyyy-MM-dd") + "1"
        CacheManager.getInstance().putLong(key, 0)
        // Starting at 298 seconds, one second shows progress 299 and the next reaches 300. That
        // grants 100 gold and stores 300 under the key.
        AdQuota.instance.todayCount = 298
        val gold = GoldUtil.getStoredGold()
        val controller = Robolectric.buildActivity(DramaDetailPlayActivity::class.java,
            Intent().putExtra("id", 1002L)).setup()
        val p = controller.get()
        idle(1000)
        assertEquals(299, p.mBinding!!.progress.progress)
        idle(1000)
        assertEquals(gold + 100, GoldUtil.getStoredGold())
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertEquals(300L, CacheManager.getInstance().mmkv.decodeLong(key, 0))
        // Paused, the count stands still: three idle seconds leave it at 300.
        controller.pause()
        idle(3000)
        assertEquals(300L, AdQuota.instance.todayCount)
        // With 1500 stored under the key, the reward row is hidden after resume.
        CacheManager.getInstance().putLong(key, 1500)
        controller.resume()
        idle(1000)
        assertEquals(View.GONE, p.mBinding!!.llReward.visibility)
        controller.destroy()
        // Destroying the screen removes it from the quota's listeners.
        assertFalse(AdQuota.instance.listeners.contains(p))
    }

    @Test
    fun searchSendsTypedKeywordOnly() {
        val s = Robolectric.buildActivity(DramaSearchActivity::class.java).setup().get()
        // An empty keyword leaves the grid empty.
        s.mBinding.tvSearch.performClick()
        idle()
        assertEquals(0, s.gridAdapter!!.itemCount)
        // The spaces around the keyword are trimmed, and only drama 1003 matches.
        s.mBinding.etSearch.setText(" 长安 ")
        s.mBinding.tvSearch.performClick()
        idle()
        assertEquals(listOf(1003L), ids(s.gridAdapter!!.data))
        assertEquals(3, (s.recyclerView!!.layoutManager as GridLayoutManager).spanCount)
        row(s.recyclerView!!, 0).performClick()
        assertEquals(1003L, openedDetail(shadowOf(s).nextStartedActivity))
    }
}
