// Stand-in for the short-video feed SDK's feed listener (com.bytedance.sdk.dp.IDPDrawListener): the
// app overrides the events it wants. Maps describe the video concerned.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public abstract class IDPDrawListener {
    public void onChannelTabChange(int position) {
    }

    public void onDPClickAuthorName(Map data) {
    }

    public void onDPClickAvatar(Map data) {
    }

    public void onDPClickComment(Map data) {
    }

    public void onDPClickLike(boolean isLike, Map data) {
    }

    public void onDPClickShare(Map data) {
    }

    public void onDPClose() {
    }

    /** The feed settled on the video at position. */
    public void onDPPageChange(int position) {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPRequestFail(int code, String msg, Map data) {
    }

    public void onDPRequestStart(Map data) {
    }

    public void onDPRequestSuccess(List data) {
    }

    public void onDPVideoCompletion(Map data) {
    }

    public void onDPVideoContinue(Map data) {
    }

    public void onDPVideoOver(Map data) {
    }

    public void onDPVideoPause(Map data) {
    }

    public void onDPVideoPlay(Map data) {
    }
}
