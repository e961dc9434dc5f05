/*
 * Handles reader events, with the kind fixed at construction. Kind 0 logs chapter_read on a
 * chapter change. Kind 1 handles a page change. Any other kind dismisses the MenuDialog owner.
 * Kinds 0 and 1 cast the owner to NovReaderLayout and do nothing unless it has a reader config.
 * The page-change path reports story_read once, forwards page details to the reader listener, and
 * shows or hides the content hint view.
 */
package app.reader

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import prefs.PreferenceUtils
import app.base.DensityUtil
import com.bytedance.sdk.djx.proguard2.bus.EventListener
import com.bytedance.sdk.djx.proguard2.model.ChapterChangeEvent
import com.bytedance.sdk.djx.proguard2.model.CloseMenuEvent
import com.bytedance.sdk.djx.proguard2.model.PageChangeEvent
import com.bytedance.sdk.djx.proguard2.model.PageData
import com.bytedance.sdk.djx.proguard2.page.NonContentPageData
import com.bytedance.sdk.djx.proguard2.report.EventLog
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout
import com.talvalix.zqshuadjukan.R

class EventReceiver(val owner: Any, val kind: Int) : EventListener {

    override fun onReceive(iEvent: Any?) {
        // This is the book_id sent when the current book data has no story.
        var unexpected = 0;
        when (kind) {
            0 -> {
                val chapterEvent = iEvent as ChapterChangeEvent
                val layout = owner as NovReaderLayout
                if (layout.readerConfig != null) {
                    val novStory: NovStory? = layout.getCurrentBookData().getStory()
                    val entry = layout.enterFrom
                    val chapterId = chapterEvent.getChapterId()
                    var enterFrom = "unknown"
                    // entry 1 maps to homepage and 2 to recommendpage. Any other value stays
                    // unknown.
                    if (entry != 1) {
                        if (entry == 2) {
                            enterFrom = "recommendpage"
                        }
                    } else {
                        enterFrom = "homepage"
                    }

                    EventLog.factory.create("chapter_read")
                        .put("book_id", novStory?.getId() ?: unexpected)
                        .put("chapter_id", chapterId)
                        .put("enter_from", enterFrom).send()
                }
            }
            1 -> {
                val pageEvent = iEvent as PageChangeEvent
                val layout = owner as NovReaderLayout
                val pageData: PageData = pageEvent.getPageData();
                if (layout.readerConfig != null) {
                    // storyRead is sent only once per layout, because of the storyReadReported
                    // flag. It waits until the book provider returns a book.
                    if (layout.readerClient.getBookProvider().getBook() != null && !layout.storyReadReported) {
                        layout.storyReadReported = true
                        // buildEvent can return null, and then nothing is sent.
                        val storyRead = DensityUtil.buildEvent("story_read", layout.enterFrom, layout.readerClient)
                        storyRead?.send()
                    }
                    // The page keys are merged flat into this map. The listener gets one map with
                    // storyInfo, pageCount, pageInfo and isContentPage.
                    val map = LinkedHashMap<String, Any?>()
                    map["storyInfo"] = layout.getCurrentBookData().getStory()
                    val pageMap = LinkedHashMap<String, Any?>()
                    pageMap["pageCount"] = pageData.pageCount()
                    pageMap["pageInfo"] = PreferenceUtils.toPageInfo(pageData)
                    pageMap["isContentPage"] = pageData !is NonContentPageData
                    map.putAll(pageMap)
                    layout.readerConfig.getReaderListener()?.onPageSelected(map)
                    if (layout.contentHintView != null) {
                        val isSpecial = pageData is NonContentPageData
                        val target = layout.contentHintView
                        // Non-content pages hide the hint view. Content pages show it.
                        if (isSpecial) {
                            // The animation is cached in a view tag, so it is loaded once per view
                            // and reused after that.
                            val switchHeader = target?.getTag(R.id.tag_hint_hide_anim)
                            var anim: Animation? = if (switchHeader is Animation) switchHeader else null
                            if (anim == null) {
                                anim = AnimationUtils.loadAnimation(layout.getContext(), R.anim.reader_hint_hide)
                                target?.setTag(R.id.tag_hint_hide_anim, anim)
                            }
                            // The visibility check stops the animation from replaying when the
                            // view is already in the target state.
                            if (target?.getVisibility() != View.GONE) {
                                target?.startAnimation(anim)
                                target?.setVisibility(View.GONE)
                            }
                        } else {
                            val switchFooter = target?.getTag(R.id.tag_hint_show_anim)
                            var anim2: Animation? = if (switchFooter is Animation) switchFooter else null
                            if (anim2 == null) {
                                anim2 = AnimationUtils.loadAnimation(layout.getContext(), R.anim.reader_hint_show)
                                target?.setTag(R.id.tag_hint_show_anim, anim2)
                            }
                            if (target?.getVisibility() != View.VISIBLE) {
                                target?.startAnimation(anim2)
                                target?.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }
            }
            else -> {
                val closeEvent = iEvent as CloseMenuEvent
                val menuDialog = owner as MenuDialog
                // A failing dismiss is caught and printed, so the exception does not leave the
                // event handler.
                try {
                    menuDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
