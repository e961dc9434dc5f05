package app.reader

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout

class DrawerStateListener(val layout: NovReaderLayout) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerClosed(view: View) {
        super.onDrawerClosed(view)
        layout.drawerOpen = false
        // A closed drawer is locked closed, so a swipe cannot reopen it. Opening unlocks it so it
        // can be swiped shut.
        layout.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val framePager = layout.pager
        // Auto paging resumes only when its status is 2.
        if (framePager.C0.b == 2) {
            LG.i("NovReaderLayout", "\u5173\u95ed\u76ee\u5f55\uff0c\u6062\u590d\u81ea\u52a8\u7ffb\u9875")
            framePager.A()
        }
    }

    override fun onDrawerOpened(view: View) {
        super.onDrawerOpened(view)
        layout.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
}
