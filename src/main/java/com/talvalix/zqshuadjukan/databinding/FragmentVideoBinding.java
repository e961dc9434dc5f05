/*
 * Binds the video fragment layout: a FrameLayout root plus five required children, namely a
 * container FrameLayout, an ImageView, a BLLinearLayout, a RelativeLayout and a TextView.
 * Inflation always goes through bind, which fetches the children in a fixed order and builds the
 * binding only once all five are found; otherwise it throws, naming the first missing id. The
 * fields are final and public, so holders of the binding read views directly instead of calling
 * findViewById.
 */
package com.talvalix.zqshuadjukan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.talvalix.zqshuadjukan.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgVideoHb;

  @NonNull
  public final BLLinearLayout line01;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvGold;

  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgVideoHb, @NonNull BLLinearLayout line01,
      @NonNull RelativeLayout relative, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgVideoHb = imgVideoHb;
    this.line01 = line01;
    this.relative = relative;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with id still
    // holding the id just tried; e.g. if img_video_hb is absent, id stays R.id.img_video_hb and
    // the message names that resource.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_video_hb;
      ImageView imgVideoHb = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoHb == null) {
        break missingId;
      }

      id = R.id.line_01;
      BLLinearLayout line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      return new FragmentVideoBinding((FrameLayout) rootView, flContainer, imgVideoHb, line01,
          relative, tvGold);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
