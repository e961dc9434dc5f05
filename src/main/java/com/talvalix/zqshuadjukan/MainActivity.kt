/*
 * Builds a bottom tab bar from tabTitles and swaps fragments in main_container as tabs are tapped.
 * onCreate inflates one ItemCustomTabBinding per title into ll_tab, wires each one to selectTab,
 * and selects the saved tab or tab 0. selectTab keeps each fragment under the tag "tab<index>" and
 * only hides the others, so each fragment is made once and reused; onSaveInstanceState writes
 * currentTab under "tab".
 */
package com.talvalix.zqshuadjukan

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.drama.ui.RankListFragment
import app.drama.ui.RecommendFragment
import app.drama.ui.VideoFragment
import app.rank.RankFragment
import com.talvalix.zqshuadjukan.databinding.ItemCustomTabBinding
import com.talvalix.zqshuadjukan.fragment.tools.WelfaresFragment
import com.talvalix.zqshuadjukan.fragment.wode.MineFragment

/**
 * 主页面：底部标签切换推荐、分类、排行、刷视频、福利、我的
 */
class MainActivity : AppCompatActivity() {

    /**
     * This order must match newTab and the tabs list, because index i picks both the title and the
     * fragment.
     */
    private val tabTitles = intArrayOf(
        R.string.found_tab_recommend,
        R.string.found_tab_category,
        R.string.found_tab_rank,
        R.string.found_tab_video,
        R.string.found_tab_welfare,
        R.string.found_tab_mine
    )
    private val tabs = ArrayList<ItemCustomTabBinding>()

    /** The tab shown now, -1 before the first selection. */
    var currentTab = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabBar = findViewById<LinearLayout>(R.id.ll_tab)
        for (i in tabTitles.indices) {
            val tab = ItemCustomTabBinding.inflate(layoutInflater, tabBar, true)
            tab.tvTab.setText(tabTitles[i])
            tab.root.setOnClickListener { selectTab(i) }
            tabs.add(tab)
        }
        // After a recreation the fragment manager has already restored the tagged fragments, so
        // selectTab finds and shows them instead of adding new ones.
        selectTab(savedInstanceState?.getInt("tab") ?: 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", currentTab)
    }

    /**
     * Any index above 4, not only 5, yields MineFragment.
     */
    private fun newTab(index: Int): Fragment = when (index) {
        0 -> RecommendFragment()
        1 -> RankFragment()
        2 -> RankListFragment()
        3 -> VideoFragment()
        4 -> WelfaresFragment()
        else -> MineFragment()
    }

    /**
     * Shows the fragment of tab index (made on first use) and resumes it; hides and pauses the others.
     */
    fun selectTab(index: Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        for (i in tabTitles.indices) {
            val fragment = fm.findFragmentByTag("tab$i")
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.main_container, newTab(i), "tab$i")
                } else {
                    // Raising the cap back to RESUMED lets a tab that was paused by an earlier
                    // switch get onResume again.
                    transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                }
            } else if (fragment != null) {
                // Hidden tabs are capped at STARTED, so they are paused but keep their views and
                // state.
                transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
            val color = if (i == index) R.color.found_tab_selected else R.color.found_tab_normal
            tabs[i].tvTab.setTextColor(ContextCompat.getColor(this, color))
        }
        // commitNow applies the changes before it returns, so currentTab is set only once the
        // fragments are in place. Like any commit, it throws if it runs after the state has been
        // saved.
        transaction.commitNow()
        currentTab = index
    }
}
