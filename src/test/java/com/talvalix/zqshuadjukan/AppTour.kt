/*
 * Prints each screen's visible text instead of asserting, with CenterApiServer answering the
 * requests. The main looper is advanced only through idle, so the splash's delayed hand-over and
 * the server answers happen only when the walk asks for them.
 */
package com.talvalix.zqshuadjukan

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.CenterApiServer
import java.time.Duration

/**
 * The README's start command: opens the app from its launcher activity as a person would (the
 * agreement, agree, the splash, the main tabs) and prints what each screen shows.
 * Run with `mvn test -Dtest=AppTour`; the name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppTour {
    /**
     * Collects text depth-first and skips any view that is not VISIBLE, together with its
     * children. Line breaks are flattened so each text stays on one printed line.
     */
    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun show(screen: String, view: View) = println("[$screen] " + texts(view).joinToString(" | "))

    /**
     * Advances the looper clock by ms, sleeps briefly so background threads can post their
     * results, then runs whatever they posted.
     */
    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tour() {
        val server = CenterApiServer.start()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        show("agreement", dialog.window!!.decorView)
        println("> tap 同意")
        dialog.findViewById<View>(R.id.app_confirm_tv).performClick()
        var next = shadowOf(start).nextStartedActivity
        // Polls for at most 100 rounds of 100 ms of looper time, waiting for the splash to start
        // the next activity; next stays null if it never does.
        for (i in 0 until 100) {
            if (next != null) break
            idle(100)
            next = shadowOf(start).nextStartedActivity
        }
        println("> splash done, next screen: ${next?.component?.className}")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        for (tab in 0 until 6) {
            main.selectTab(tab)
            idle(1000)
            // The tabs are found under the tags tab0 to tab5. The 1 s idle before each read lets
            // that tab's requests answer first.
            val fragment = main.supportFragmentManager.findFragmentByTag("tab$tab")!!
            show("tab $tab ${fragment.javaClass.simpleName}", fragment.requireView())
        }
        server.stop()
    }

}
