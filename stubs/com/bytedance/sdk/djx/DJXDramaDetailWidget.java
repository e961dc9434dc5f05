// Stand-in for the drama content SDK's drama player widget (com.bytedance.sdk.djx): a plain
// fragment that shows the drama and its current episode, steps through the episodes, records the
// watch history and runs the unlock flow (IDJXDramaUnlockListener) for a locked episode.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public final class DJXDramaDetailWidget extends Fragment implements IDJXWidget {
    private final DJXWidgetDramaDetailParams params;
    private DJXDrama drama;
    private int current;
    private int pending;
    private int unlockCount;
    private TextView titleView;
    private TextView episodeView;

    private final IDJXDramaUnlockListener.UnlockCallback unlockCallback = new IDJXDramaUnlockListener.UnlockCallback() {
        @Override
        public void onConfirm(int count) {
            unlockCount = Math.max(count, 1);
            listener().showCustomAd(drama, adCallback);
        }

        @Override
        public void onCancel() {
            listener().unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL, null);
        }
    };

    private final IDJXDramaUnlockListener.CustomAdCallback adCallback = new IDJXDramaUnlockListener.CustomAdCallback() {
        @Override
        public void onShow(String adId) {
            Log.d("DJXSdk", "custom ad shown " + adId);
        }

        @Override
        public void onRewardVerify(DJXRewardAdResult result) {
            if (result != null && result.isVerify) {
                DJXSdk.SERVICE.unlock(drama.id, pending + unlockCount - 1);
                listener().unlockFlowEnd(drama, null, null);
                play(pending);
            } else {
                listener().unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, null);
            }
        }
    };

    DJXDramaDetailWidget(DJXWidgetDramaDetailParams params) {
        this.params = params;
        this.current = params.index;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /** Before the view exists the index is kept and played once it does. */
    @Override
    public void setCurrentDramaIndex(int index) {
        if (getView() == null) {
            current = index;
        } else {
            play(index);
        }
    }

    private IDJXDramaUnlockListener listener() {
        return params.config.listener;
    }

    private boolean locked(int index) {
        return index > params.config.freeSet && index > DJXSdk.SERVICE.unlockedUpTo(drama.id);
    }

    /**
     * This stub's player view shows only the title, the episode number and two step buttons, while
     * the real widget plays each episode's video.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        episodeView = new TextView(inflater.getContext());
        Button previous = new Button(inflater.getContext());
        previous.setText("上一集");
        previous.setOnClickListener(v -> play(current - 1));
        Button next = new Button(inflater.getContext());
        next.setText("下一集");
        next.setOnClickListener(v -> play(current + 1));
        root.addView(titleView);
        root.addView(episodeView);
        root.addView(previous);
        root.addView(next);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        drama = DJXSdk.SERVICE.catalogue() == null ? null : DJXSdk.SERVICE.find(params.id);
        if (drama == null) {
            titleView.setText("短剧不存在");
            return;
        }
        titleView.setText(drama.title);
        play(current);
    }

    /** Plays episode index (kept within 1..total); a locked one starts the unlock flow instead. */
    private void play(int index) {
        if (drama == null) {
            return;
        }
        int episode = Math.max(1, Math.min(index, drama.total));
        if (locked(episode)) {
            pending = episode;
            // after the current layout pass, so that the app's popup has a window to attach to
            getView().post(() -> listener().unlockFlowStart(drama, unlockCallback, null));
            return;
        }
        current = episode;
        drama.index = episode;
        episodeView.setText("第" + episode + "集 / 共" + drama.total + "集");
        DJXSdk.SERVICE.recordHistory(drama.id, episode);
    }
}
