// Stand-in for the short-video feed SDK's feed widget (com.bytedance.sdk.dp): a plain fragment that
// pages through generated videos ten at a time and reports the requests and page changes to the
// IDPDrawListener.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DPDrawWidget extends Fragment implements IDPWidget {
    private static final int BATCH = 10;
    private final DPWidgetDrawParams params;
    private final List<Map<String, Object>> videos = new ArrayList<>();
    private ViewPager pager;

    DPDrawWidget(DPWidgetDrawParams params) {
        this.params = params;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        pager = new ViewPager(inflater.getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return videos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup parent, int position) {
                TextView video = new TextView(parent.getContext());
                video.setGravity(Gravity.CENTER);
                video.setText(String.valueOf(videos.get(position).get("title")));
                parent.addView(video);
                return video;
            }

            @Override
            public void destroyItem(ViewGroup parent, int position, Object object) {
                parent.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (params.listener != null) {
                    params.listener.onDPPageChange(position);
                    params.listener.onDPVideoPlay(videos.get(position));
                }
                if (position >= videos.size() - 2) {
                    load();
                }
            }
        });
        root.addView(pager);
        if (!params.hideClose) {
            TextView close = new TextView(inflater.getContext());
            close.setText("关闭");
            close.setOnClickListener(v -> {
                if (params.closeListener != null) {
                    params.closeListener.onClick(v);
                }
                if (params.listener != null) {
                    params.listener.onDPClose();
                }
            });
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
        if (params.listener != null) {
            params.listener.onDPRefreshFinish();
            params.listener.onDPVideoPlay(videos.get(0));
        }
    }

    /** Appends the next ten videos. */
    private void load() {
        if (params.listener != null) {
            params.listener.onDPRequestStart(null);
        }
        // Each batch is built locally and always succeeds, so this stub never calls
        // onDPRequestFail, nor the pause, completion, over or click events, unlike the feed SDK,
        // which reports those as they happen.
        List<Map<String, Object>> batch = new ArrayList<>();
        for (int i = 0; i < BATCH; i++) {
            Map<String, Object> video = new HashMap<>();
            int number = videos.size() + i + 1;
            video.put("group_id", (long) number);
            video.put("title", "视频 " + number);
            video.put("content_type", params.contentType);
            batch.add(video);
        }
        videos.addAll(batch);
        pager.getAdapter().notifyDataSetChanged();
        if (params.listener != null) {
            params.listener.onDPRequestSuccess(batch);
        }
    }
}
