/*
 * A single Robolectric test that first plays drama 1005 and marks drama 1003 as a favourite. It
 * then opens the mine tab's history and favourites rows. Each row starts DramaCollectActivity with
 * a mode extra, where 0 means history and 1 means favourites. The test builds that page from the
 * intent, checks its title and its one listed drama, and checks that tapping it opens the detail
 * of that same drama. The server must be started before the screens load, because they read their
 * data from it.
 */
package com.talvalix.zqshuadjukan.ui.mine.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.drama.idle
import app.drama.ids
import app.drama.openedDetail
import app.drama.row
import app.drama.startDramaSdk
import com.talvalix.zqshuadjukan.MainActivity
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.base.adapter.QuickAdapter
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailActivity
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CenterApiServer

@RunWith(RobolectricTestRunner::class)
class DramaCollectActivityTest {
    @Test
    fun historyAndFavouritesOpenFromMineTab() {
        startDramaSdk()
        val server = CenterApiServer.start()
        // Just building the play screen for 1005 is enough to put it in the watch history.
        Robolectric.buildActivity(DramaDetailPlayActivity::class.java, Intent().putExtra("id", 1005L)).setup()
        val detail = Robolectric.buildActivity(DramaDetailActivity::class.java, Intent().putExtra("bean", "{\"id\":1003}")).setup().get()
        idle()
        row(detail.recyclerView!!, 0).findViewById<View>(R.id.iv_favorite).performClick()
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(5)
        val mine = main.supportFragmentManager.findFragmentByTag("tab5")!!.requireView()
        // mode 0 is the watch history, 1 the favourites
        for ((mode, case) in listOf(Triple(R.id.ll_history, "观看历史", 1005L), Triple(R.id.ll_collect, "我的收藏", 1003L)).withIndex()) {
            // Each case holds the mine-tab row to click, the title the page must show, and the one
            // drama id it must list.
            val (link, title, id) = case
            mine.findViewById<View>(link).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(DramaCollectActivity::class.java.name, intent.component!!.className)
            assertEquals(mode, intent.getIntExtra("mode", -1))
            val page = Robolectric.buildActivity(DramaCollectActivity::class.java, intent).setup().get()
            idle()
            assertEquals(title, (page.mBinding.titleView.getChildAt(1) as TextView).text.toString())
            // Each list holds exactly one drama, so the history and favourites are kept apart.
            assertEquals(listOf(id), ids((page.recyclerView!!.adapter as QuickAdapter<*>).data))
            row(page.recyclerView!!, 0).performClick()
            assertEquals(id, openedDetail(shadowOf(page).nextStartedActivity))
        }
        server.stop()
    }
}
