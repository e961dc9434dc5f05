/*
 * Binds activity_drama_detail_play, whose root is a FrameLayout, to typed fields for a
 * LinearLayout, a ProgressBar and two TextViews. The inflate overloads hand the inflated root to
 * bind, which checks four ids in declaration order. Only when all four are found does bind call
 * the private constructor, so no field can be null. When a lookup fails, control leaves the
 * labeled block with id still set to the failing id, and that id's resource name goes into the
 * exception message.
 */
package com.talvalix.zqshuadjukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.zqshuadjukan.R;

/**
 * Binding for activity_drama_detail_play. The player fragment goes into fl_container.
 */
public final class ActivityDramaDetailPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReward;

  private ActivityDramaDetailPlayBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llReward, @NonNull ProgressBar progress, @NonNull TextView tvContent,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.llReward = llReward;
    this.progress = progress;
    this.tvContent = tvContent;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaDetailPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaDetailPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step, so a null parent
    // is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drama_detail_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaDetailPlayBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // For example, if ll_reward and progress are found but tv_content is not, id is
    // R.id.tv_content at the break. The message then names tv_content, and tv_reward is never
    // looked up.
    missingId: {
      id = R.id.ll_reward;
      LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // tvContent and tvReward are both TextViews, so swapping their argument positions would
      // still compile but bind each field to the other view.
      return new ActivityDramaDetailPlayBinding((FrameLayout) rootView, llReward, progress,
          tvContent, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
