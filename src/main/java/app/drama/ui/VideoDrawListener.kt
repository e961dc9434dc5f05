/*
 * Listens to the DP SDK's draw video feed for a VideoFragment and mostly just logs each event.
 * Only page changes act: moving forward to a higher position calls the fragment's rewardGold and
 * then blocks further triggers for 500 ms. A refresh resets the tracking.
 */
package app.drama.ui

import android.util.Log
import com.bytedance.sdk.dp.IDPDrawListener

class VideoDrawListener(private val owner: VideoFragment) : IDPDrawListener() {
    /**
     * Highest position seen since the last reset; -1 means any position, including 0, counts as
     * moving forward.
     */
    var lastPage = -1
    var canTriggerLoad = true
    override fun onChannelTabChange(position: Int) {
        Log.d("VideoFragment", "onChannelTabChange, is $position")
    }

    override fun onDPClickAuthorName(data: Map<*, *>) {
        Log.d("VideoFragment", "onDPClickAuthorName")
    }

    override fun onDPClickAvatar(data: Map<*, *>) {
        Log.d("VideoFragment", "onDPClickAvatar")
    }

    override fun onDPClickComment(data: Map<*, *>) {
        Log.d("VideoFragment", "onDPClickComment")
    }

    override fun onDPClickLike(isLike: Boolean, data: Map<*, *>) {
        Log.d("VideoFragment", "onDPClickLike")
    }

    override fun onDPClickShare(data: Map<*, *>?) {
        Log.d("VideoFragment", "onDPClickShare $data")
    }

    override fun onDPClose() {
        Log.d("VideoFragment", "onDPClose")
    }

    override fun onDPPageChange(position: Int) {
        Log.d("VideoFragment", "onDPPageChange: $position")
        // Example: with lastPage 2, moving to 3 rewards and locks, and moving to 4 within 500 ms
        // does nothing. The timer then sets lastPage back to -1, so the next change rewards even
        // when scrolling back.
        if (position > lastPage && canTriggerLoad) {
            lastPage = position
            canTriggerLoad = false
            owner.rewardGold()
            // The delayed reset is posted on the fragment's root view, so mBinding must already be
            // set.
            owner.mBinding.root.postDelayed({
                canTriggerLoad = true
                lastPage = -1
            }, 500L)

        }
        // Moving back lowers lastPage, so going forward again earns again unless the 500 ms lock
        // is active.
        if (position < lastPage) {
            lastPage = position
        }

    }

    override fun onDPRefreshFinish() {
        Log.d("VideoFragment", "onDPRefreshFinish")
        lastPage = -1
        canTriggerLoad = true
    }

    override fun onDPRequestFail(code: Int, msg: String, data: Map<*, *>?) {
        Log.d("VideoFragment", "onDPRequestFail")
    }

    override fun onDPRequestStart(data: Map<*, *>?) {
        Log.d("VideoFragment", "onDPRequestStart")
    }

    override fun onDPRequestSuccess(data: MutableList<*>) {
        Log.d("VideoFragment", "onDPRequestSuccess")
    }

    override fun onDPVideoCompletion(data: Map<*, *>) {
        Log.d("VideoFragment", "onDPVideoCompletion: ")
    }

    override fun onDPVideoContinue(data: Map<*, *>) {
        Log.d("VideoFragment", "onDPVideoContinue")
    }

    override fun onDPVideoOver(data: Map<*, *>) {
        Log.d("VideoFragment", "onDPVideoOver")
    }


    override fun onDPVideoPause(data: Map<*, *>) {
        Log.d("VideoFragment", "onDPVideoPause")
    }

    override fun onDPVideoPlay(data: Map<*, *>) {
        Log.d("VideoFragment", "onDPVideoPlay")
    }

}
