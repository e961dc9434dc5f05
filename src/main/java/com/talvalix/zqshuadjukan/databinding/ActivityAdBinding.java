/*
 * Holds typed references to the views of activity_ad, found once by id so that screens need no
 * findViewById. inflate builds the layout and hands its root to bind, which looks up each required
 * view and fails at once, naming the first one missing. getRoot returns the LinearLayout root for
 * setContentView.
 */
package com.talvalix.zqshuadjukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalix.zqshuadjukan.R;

/**
 * Binding for activity_ad, the reward-video page: back, the ad picture and the four counters.
 */
public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCumulative;

  @NonNull
  public final TextView tvHkhd;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvToday;

  private ActivityAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdImg,
      @NonNull ImageView ivBack, @NonNull TextView tvCumulative, @NonNull TextView tvHkhd,
      @NonNull TextView tvNumber, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.ivAdImg = ivAdImg;
    this.ivBack = ivBack;
    this.tvCumulative = tvCumulative;
    this.tvHkhd = tvHkhd;
    this.tvNumber = tvNumber;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards with parent.addView. Passing
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // searched, which skips the return and reaches the throw.
    missingId: {
      id = R.id.iv_ad_img;
      // findChildViewById searches the views under the root, not the root itself.
      ImageView ivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_cumulative;
      TextView tvCumulative = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulative == null) {
        break missingId;
      }

      id = R.id.tv_hkhd;
      TextView tvHkhd = ViewBindings.findChildViewById(rootView, id);
      if (tvHkhd == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ActivityAdBinding((LinearLayout) rootView, ivAdImg, ivBack, tvCumulative, tvHkhd,
          tvNumber, tvToday);
    }
    // getResourceName gives the full name, such as <package>:id/iv_back, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
